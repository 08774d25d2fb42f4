/*
 * Binds one city entry in a selection list: shows its name, gives level 1 entries a white
 * background and sends clicks on the name to the adapter's shared listener.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemSelectCity;

import java.util.List;

public class CitySelectViewHolder extends BaseViewHolder2<ItemSelectCity> {
    public CitySelectViewHolder(View v) {
        super(v);
    }


    @Override
    public void bind(ItemSelectCity data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView name = (TextView)getView(R.id.name);
        View devide = getView(R.id.devide);
        name.setText(data.getName());

        if (data.getLevel()==0){

        }else if (data.getLevel()==1){

            name.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.white));
        }
        // The tag is rewritten on every bind because recycled rows get new positions. A click
        // listener receives only the View, so this is how the shared listener tells rows apart.
        name.setTag(position);
        name.setOnClickListener(adapter.getClickListener());
    }
}
