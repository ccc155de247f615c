/*
 * Binds a list of Book objects to rows, one per book, and passes the book of a tapped row to the
 * fragment's listener. The adapter keeps the caller's list itself, so changes to that list show
 * only after the usual notify calls.
 */
package com.renrira.ssms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.fragments.IssuedBookFragment.OnListFragmentInteractionListener;
import com.renrira.ssms.model.Book;

import java.util.List;

/**
 * Rows of issued books: title, author and accession number, and the issue, due or return dates.
 */
public class IssuedBookRecyclerViewAdapter extends RecyclerView.Adapter<IssuedBookRecyclerViewAdapter.ViewHolder> {

    private final List<Book> books;
    private final OnListFragmentInteractionListener listener;

    public IssuedBookRecyclerViewAdapter(List<Book> books, OnListFragmentInteractionListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.issued_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Book book = books.get(position);
        holder.title.setText(book.getTitle());
        // One format string joins the author and the accession number into a single line.
        holder.author.setText(holder.itemView.getContext().getString(R.string.book_author, book.getAuthor(), book.getAccession_no()));
        // A null return date means the book is still out, so the row shows the issue and due
        // dates. Otherwise it shows the issue and return dates, and the due date is left out.
        holder.dates.setText(book.getReturn_date() == null
                ? holder.itemView.getContext().getString(R.string.book_issued_due, book.getIssue_date(), book.getDue_date())
                : holder.itemView.getContext().getString(R.string.book_issued_returned, book.getIssue_date(), book.getReturn_date()));
        holder.itemView.setOnClickListener(v -> {
            // The listener may be null, and then taps do nothing.
            if (listener != null) listener.onListFragmentInteraction(book);
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;
        final TextView dates;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            author = view.findViewById(R.id.author);
            dates = view.findViewById(R.id.dates);
        }
    }
}
