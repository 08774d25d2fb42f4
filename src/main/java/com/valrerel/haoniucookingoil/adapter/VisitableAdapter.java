/*
 * One RecyclerView adapter for every list of Visitable rows. Each item names its row layout
 * through the factory, the factory makes the holder for that layout, and the holder binds the item.
 * Clicks in the rows all go to the one listener the screen sets; the clicked view's tag holds the
 * row position.
 */
package com.valrerel.haoniucookingoil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.factory.DefaultItemLayoutFactory;
import com.valrerel.haoniucookingoil.factory.ItemLayoutFactory;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;

import java.util.List;

/**
 * 通用的列表适配器
 *
 */
public class VisitableAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    private List<Visitable> items;
    private Context context;
    private ItemLayoutFactory typeFactory;
    private View.OnClickListener onClickListener;

    public VisitableAdapter(List<Visitable> items, Context context) {
        this.items = items;
        this.context = context;
        this.typeFactory = new DefaultItemLayoutFactory();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type(typeFactory);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return typeFactory.createViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.bind(items.get(position), position, this, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position, List<Object> payloads) {
        holder.bind(items.get(position), position, this, (List) payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Context getContext() {
        return context;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public View.OnClickListener getClickListener() {
        return onClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setItemClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
