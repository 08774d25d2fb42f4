/*
 * Binds one company entry in a selection list. A check image and a recent label are shown or
 * hidden from the item's two flags, and the company name is set. A click anywhere on the row goes
 * to the adapter's shared listener, with the row position as the tag.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemSelectCompany;

import java.util.List;

public class CompanySelectViewHolder extends BaseViewHolder2<ItemSelectCompany> {
    public CompanySelectViewHolder(View v) {
        super(v);
    }



    @Override
    public void bind(ItemSelectCompany data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView companyName = (TextView)getView(R.id.company_name);
        TextView recentFlag = (TextView)getView(R.id.recent_flag);
        ImageView selectImg = (ImageView)getView(R.id.select_img);
        View rootView = getView(R.id.root_view);
        // INVISIBLE rather than GONE keeps each view's space, so rows line up whether or not a
        // flag is set.
        selectImg.setVisibility(data.isSelected()?View.VISIBLE:View.INVISIBLE);
        recentFlag.setVisibility(data.isRecentFlag()?View.VISIBLE:View.INVISIBLE);
        companyName.setText(data.getCompanyName());
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
