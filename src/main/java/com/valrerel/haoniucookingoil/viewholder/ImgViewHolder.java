/*
 * Shows an ItemImg's bitmap, or hides the image view when there is none. The add button is made
 * clickable, with the row position as its tag.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemImg;

import java.util.List;

public class ImgViewHolder extends BaseViewHolder2<ItemImg> {

    public ImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemImg data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        View rootView = getView(R.id.root_view);
        ImageView imgIv = (ImageView) getView(R.id.img);
        View addIv = getView(R.id.add_btn);
        // Both branches set visibility, so a recycled row that showed a bitmap is hidden again for
        // an item without one.
        if (data.getBitmap()==null) {
            imgIv.setVisibility(View.GONE);
        } else {
            imgIv.setVisibility(View.VISIBLE);
            imgIv.setImageBitmap(data.getBitmap());
        }

        // The tap target is the add button, not the whole row, so the position travels on that
        // button.
        addIv.setTag(position);
        addIv.setOnClickListener(adapter.getOnClickListener());
    }
}
