/*
 * Fills an ItemMsg's title and time and makes the whole row clickable through the adapter's
 * listener, with the position stored as the root view's tag.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemMsg;

import java.util.List;

public class MsgViewHolder extends BaseViewHolder2<ItemMsg> {

    public MsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMsg data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView titleTv = (TextView) getView(R.id.title);
        ImageView readIv = (ImageView) getView(R.id.img);
        TextView timeTv = (TextView) getView(R.id.time);
        View rootView = getView(R.id.root_view);
        titleTv.setText(data.getTitle());
        timeTv.setText(data.getTime());

        // Rewritten on each bind because the holder is reused at other positions.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
