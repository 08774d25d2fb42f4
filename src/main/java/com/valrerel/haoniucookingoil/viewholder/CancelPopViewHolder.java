/*
 * Ignores the item's data. It only makes the background view clickable, tags it with the row
 * position and attaches the adapter's shared listener.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemCancelPop;

import java.util.List;

public class CancelPopViewHolder extends BaseViewHolder2<ItemCancelPop> {

    public CancelPopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemCancelPop data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        View viewBg = getView(R.id.bg_view);
        // The tag is the only link from the tapped view back to its position.
        viewBg.setTag(position);
        viewBg.setOnClickListener(adapter.getOnClickListener());
    }
}
