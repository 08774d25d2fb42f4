/*
 * Binds a row of share targets: six views, each tagged with the row position and given the
 * adapter's shared click listener, so one listener receives every share action. The copy-link view
 * is the only one whose visibility depends on the item.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ShareItem;

import java.util.List;

public class ShareViewHolder extends BaseViewHolder2<ShareItem> {
    public ShareViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(ShareItem data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        View weixin = getView(R.id.weixin);
        View pengyouquan = getView(R.id.pengyouquan);
        View sina = getView(R.id.sina);
        View qq = getView(R.id.qq);
        View copyLink = getView(R.id.copy_link);
        View savePic = getView(R.id.save_pic);

        // The copy-link view is GONE when isCopyLink() is true and VISIBLE otherwise. It gets a
        // tag and listener either way, but a GONE view receives no clicks.
        copyLink.setVisibility(data.isCopyLink() ? View.GONE : View.VISIBLE);

        weixin.setTag(position);
        pengyouquan.setTag(position);
        sina.setTag(position);
        qq.setTag(position);
        copyLink.setTag(position);
        savePic.setTag(position);

        weixin.setOnClickListener(adapter.getClickListener());
        pengyouquan.setOnClickListener(adapter.getClickListener());
        sina.setOnClickListener(adapter.getClickListener());
        qq.setOnClickListener(adapter.getClickListener());
        copyLink.setOnClickListener(adapter.getClickListener());
        savePic.setOnClickListener(adapter.getClickListener());


    }
}
