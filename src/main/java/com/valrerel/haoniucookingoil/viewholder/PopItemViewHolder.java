/*
 * Binds one option in a popup list, showing its name in red when selected and black otherwise. A
 * click on the row goes to the adapter's shared listener, tagged with the position.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.PopBean;

import java.util.List;

public class PopItemViewHolder extends BaseViewHolder2<PopBean> {
    public PopItemViewHolder(View v) {
        super(v);
    }


    @Override
    public void bind(PopBean data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView popItem = (TextView)getView(R.id.pop_item);
        View rootView = getView(R.id.root_view);
        popItem.setText(data.getItemName());
        // Both branches set a color, so a recycled row that was selected does not stay red.
        if (data.isSelected()){

            popItem.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        }else {
            popItem.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
