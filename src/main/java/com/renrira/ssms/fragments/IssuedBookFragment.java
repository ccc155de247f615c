/*
 * Lists the user's library books of the type given to newInstance. The type travels in the
 * arguments bundle, and onCreateView sends it with the stored user's token to
 * LibraryService.issuedBooks. The success callback fills the RecyclerView and shows or hides the
 * empty message. Taps reach the host activity only when it implements
 * OnListFragmentInteractionListener; onAttach picks up that listener and onDetach drops it.
 */
package com.renrira.ssms.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.IssuedBookRecyclerViewAdapter;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.library.service.LibraryService;
import com.renrira.ssms.model.Book;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

/**
 * The user's library books of one type: -6 the books still issued, -4 the returned ones.
 */
public class IssuedBookFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";

    private OnListFragmentInteractionListener mListener;

    /**
     * Arguments survive the fragment being re-created by the system, unlike constructor
     * parameters, so the type has to travel in the bundle.
     */
    public static IssuedBookFragment newInstance(int type) {
        IssuedBookFragment fragment = new IssuedBookFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and the adapter then
        // receives null.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issued_book_list, container, false);
        RecyclerView list = view.findViewById(R.id.list);
        TextView empty = view.findViewById(R.id.empty);
        // The request is sent on every onCreateView, so each rebuild of the view fetches the list
        // again.
        ServiceLoader.createService(LibraryService.class)
                .issuedBooks("mobile", Util.getUser(requireContext()).getToken(), requireArguments().getInt(ARG_TYPE))
                .enqueue(new CallbackHandlerImpl<Book[]>(requireContext(), true, true, Book[].class) {
                    @Override
                    protected void success(Book[] books) {
                        // mListener is read when the reply arrives, so it holds whatever onAttach
                        // set, or null once onDetach has run.
                        list.setAdapter(new IssuedBookRecyclerViewAdapter(Arrays.asList(books), mListener));
                        // An empty array shows the empty text, and at least one book hides it.
                        empty.setVisibility(books.length == 0 ? View.VISIBLE : View.GONE);
                    }
                });
        return view;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Book item);
    }
}
