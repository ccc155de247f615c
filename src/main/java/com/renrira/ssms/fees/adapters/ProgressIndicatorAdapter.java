/*
 * Shows one progress-bar row or none, toggled by showProgressIndicator and hideProgressIndicator;
 * a new adapter starts with the row shown.
 */
package com.renrira.ssms.fees.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;

public class ProgressIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constants double as the item count, so GONE must stay 0 and VISIBLE must stay 1.
     */
    @IntDef(value = {Visibility.GONE, Visibility.VISIBLE})
    public @interface Visibility {
        int GONE = 0;
        int VISIBLE = 1;
    }

    private int progressVisibility = Visibility.VISIBLE;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ProgressVH.create(parent);
    }

    @Override
    public int getItemCount() {
        // The visibility value itself is the row count: 0 rows when hidden, 1 when shown.
        return progressVisibility;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /* NOOP */
    }

    public void hideProgressIndicator(){
        setProgressVisibility(Visibility.GONE);
    }

    public void showProgressIndicator(){
        setProgressVisibility(Visibility.VISIBLE);
    }

    private void setProgressVisibility(@Visibility int visibility) {
        progressVisibility = visibility;
        // Redraws the whole adapter on every call, even when the visibility did not change.
        notifyDataSetChanged();
    }

    static class ProgressVH extends RecyclerView.ViewHolder{
        public static final int LAYOUT = R.layout.progress_bar;

        public ProgressVH(@NonNull View itemView) {
            super(itemView);
        }

        public static ProgressVH create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
            return new ProgressVH(view);
        }

    }
}
