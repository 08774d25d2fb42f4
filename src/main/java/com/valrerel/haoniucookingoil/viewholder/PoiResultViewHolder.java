/*
 * Binds one place search result. The address goes on top, a detail line is built from the region
 * parts, and a click on the row goes to the adapter's shared listener with the position as the
 * tag.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;

import java.util.List;

public class PoiResultViewHolder extends BaseViewHolder2<ItemPoiResult> {
    public PoiResultViewHolder(View v) {
        super(v);
    }


    @Override
    public void bind(ItemPoiResult data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView address = (TextView)getView(R.id.address);
        TextView detailAddress = (TextView)getView(R.id.detail_address);
        View rootView = getView(R.id.root_view);
        address.setText(data.getAddress());
        // The four parts are joined with no separator. For example, parts "A", "B", "C" and "D"
        // give "ABCD", and a null part appears as the text null.
        detailAddress.setText(data.getProvince()+data.getCity()+data.getDistrict()+data.getStreet());
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
