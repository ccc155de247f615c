/*
 * Gives subclasses row-tap wiring: each bind attaches click and long-click handlers that forward
 * the tapped view and its position to the single listener passed at construction.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that reports taps and long presses on its rows to one listener.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final OnRecyclerViewListener listener;

    protected BaseRecyclerViewAdapter(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows move without being rebound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> listener.onItemLongClick(v, holder.getAdapterPosition()));
    }

    public interface OnRecyclerViewListener {
        void onItemClick(android.view.View view, int position);

        boolean onItemLongClick(android.view.View view, int position);
    }
}
