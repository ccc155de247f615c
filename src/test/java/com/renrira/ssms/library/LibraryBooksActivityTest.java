/*
 * Opens the library screen from its menu entry as the student and checks both pager tabs. Tab 0
 * lists issued books with their issue and due dates. Tab 1 lists the history, showing return
 * dates.
 */
package com.renrira.ssms.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryBooksActivityTest {

    /**
     * Gets the list inside one pager tab by asking the pager's adapter for that position's
     * fragment. requireView throws if the fragment has no view yet.
     */
    private RecyclerView page(LibraryBooksActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager_2);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView().findViewById(R.id.list);
    }

    @Test
    public void theBooksTabListsIssuedBooksAndHistoryTheReturnedOnes() {
        TestSupport.signIn("student", "learn123", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("library").getTargetActivityClass());
        LibraryBooksActivity activity = Robolectric.buildActivity(LibraryBooksActivity.class, intent).setup().get();
        // Both lists fill asynchronously, so the test waits until each has an adapter.
        TestSupport.waitUntil(() -> page(activity, 0).getAdapter() != null && page(activity, 1).getAdapter() != null);
        RecyclerView books = page(activity, 0);
        // The student has two books issued and one returned.
        assertEquals(2, books.getAdapter().getItemCount());
        assertEquals("Mathematics for Class 8", ((TextView) books.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Issued 2026-12-10 · Due 2026-12-24", ((TextView) books.getChildAt(0).findViewById(R.id.dates)).getText().toString());
        RecyclerView history = page(activity, 1);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Issued 2026-11-02 · Returned 2026-11-14", ((TextView) history.getChildAt(0).findViewById(R.id.dates)).getText().toString());
    }
}
