/*
 * Base adapter for the app's lists. A subclass supplies a row layout and a bind method.
 * onCreateViewHolder inflates that layout into a plain holder. onBindViewHolder fills the row from
 * the item at its position and wires click and long-click handlers to the one listener. The list
 * is kept as passed, so getItemCount reflects later changes to it.
 */
package com.lorlatro.baohui.b;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter that inflates one row layout per item and reports row clicks and long clicks.
 */
public abstract class AdapterCallbacks<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected final Context context;
    protected final List<T> items;
    private final int rowLayout;
    /**
     * May stay null: rows then ignore taps, and a long click returns false so it is not consumed.
     */
    private OnItemClickListener listener;

    protected AdapterCallbacks(Context context, List<T> items, int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Fills a row's views from its item. */
    protected abstract void bind(View row, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not captured at bind, so it stays
                    // right after rows move; it is NO_POSITION (-1) for a row being removed.
                    listener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
