/*
 * Base holder that caches child views by id in a SparseArray, so repeated binds of the same holder
 * reuse earlier lookups instead of searching the tree each time. Subclasses put their per-item
 * logic in bind.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;

import java.util.List;

/**
 * 项目中通用的ViewHolder的基类
 *
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    private View rootView;

    private SparseArray<View> views;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        rootView = itemView;
    }

    /**
     * Searches the item view once per id and caches the result. A null result is stored too, but
     * get returns null for it, so that search repeats on the next call.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public abstract void bind(T data, int position, VisitableAdapter adapter, List<Integer> payloads);

}
