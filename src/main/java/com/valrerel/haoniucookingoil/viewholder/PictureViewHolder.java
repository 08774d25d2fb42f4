/*
 * Loads one picture into an image view with Glide and sends taps on it to the adapter's shared
 * listener, tagged with the row position.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemPicture;

import java.util.List;

public class PictureViewHolder extends BaseViewHolder2<ItemPicture> {
    public PictureViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(ItemPicture data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        ImageView image = (ImageView)getView(R.id.image);
        // Glide loads asynchronously. A new load into the same ImageView replaces the request a
        // recycled row started earlier.
        Glide.with(adapter.getContext()).load(data.getPicture()).into(image);
        image.setTag(position);
        image.setOnClickListener(adapter.getClickListener());

    }
}
