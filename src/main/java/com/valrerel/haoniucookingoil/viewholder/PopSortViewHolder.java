/*
 * Binds one sort option in a popup: its name, plus a sort image and text color chosen from the
 * sort type. A click on the row goes to the adapter's shared listener, tagged with the position.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.PopSortBean;

import java.util.List;

public class PopSortViewHolder extends BaseViewHolder2<PopSortBean> {
    public PopSortViewHolder(View v) {
        super(v);
    }


    @Override
    public void bind(PopSortBean data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView popItem = (TextView)getView(R.id.pop_item);
        ImageView sortImg = (ImageView)getView(R.id.sort_img);
        View rootView = getView(R.id.root_view);
        popItem.setText(data.getItemName());
        // Type 1 gives the red image and red text, and type 2 the green pair. Every other value,
        // such as 0, gives the default image with black text. Each branch sets both the image and
        // the color, so nothing carries over from a recycled row.
        if (data.getSortType()==1){
            sortImg.setImageResource(R.drawable.sort_red);
            popItem.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        }else if (data.getSortType()==2){
            sortImg.setImageResource(R.drawable.sort_green);
            popItem.setTextColor(adapter.getContext().getResources().getColor(R.color.green));
        }else {
            sortImg.setImageResource(R.drawable.sort_default);
            popItem.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
