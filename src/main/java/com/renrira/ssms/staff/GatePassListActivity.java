/*
 * Loads gate passes from GatePassRepository in pages of PAGE_SIZE and appends them to a
 * RecyclerView, asking for the next page when the last row becomes visible. The passes list is
 * both the adapter's data and the source of the next offset, while loading and lastPage keep
 * requests from overlapping or running past the end. Choosing a new filter in
 * GatePassFilterActivity replaces the filter, empties the list and starts again from offset 0.
 */
package com.renrira.ssms.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.OnLastItemVisibleScrollListener;
import com.renrira.ssms.service.GatePassRepository;

import java.util.ArrayList;
import java.util.List;

/** Gate passes matching the filter (today's by default), a page at a time; a tap opens the pass. */
public class GatePassListActivity extends BaseActivity {
    static final int PAGE_SIZE = 20;

    /**
     * Shared with the adapter; its size is the offset sent with the next page request.
     */
    private final List<GatePassModel> passes = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private GatePassRepository repository;
    private GatePassFilter filter = GatePassFilter.DEFAULT;
    /**
     * True while a request is out, so scroll events don't send the same offset twice.
     */
    private boolean loading;
    /**
     * Set when a page comes back short; no more pages are requested until a new filter clears it.
     */
    private boolean lastPage;
    private ActivityResultLauncher<Intent> filterLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_pass_list);
        setupToolbar("Gate Pass", null, true);
        repository = new GatePassRepository(this);
        RecyclerView list = findViewById(R.id.gate_pass_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Fires whenever the last row is visible; the guards in loadNextPage make extra calls do
        // nothing while a request is out or after the last page.
        list.addOnScrollListener(new OnLastItemVisibleScrollListener(this::loadNextPage));
        filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                filter = GatePassFilter.fromIntent(result.getData());
                // The list is cleared and redrawn before the request, so the next offset is 0 and
                // old rows don't mix with the new filter's rows.
                passes.clear();
                adapter.notifyDataSetChanged();
                lastPage = false;
                loadNextPage();
            }
        });
        loadNextPage();
    }

    private void loadNextPage() {
        if (loading || lastPage) return;
        loading = true;
        // Sends the status and both dates with offset passes.size(); after two full pages the
        // offset is 40.
        repository.gatePassList(filter.getStatus(), new Pair<>(filter.getStartDate(), filter.getEndDate()), passes.size(), PAGE_SIZE, page -> {
            loading = false;
            // A page shorter than 20, e.g. 7 rows, ends paging; a full page of 20 allows one more
            // request, which may come back empty.
            lastPage = page.size() < PAGE_SIZE;
            passes.addAll(page);
            // The inserted range starts at the old size: with 40 rows and a page of 7, it inserts
            // 7 rows at position 40.
            adapter.notifyItemRangeInserted(passes.size() - page.size(), page.size());
            // The message shows only when nothing at all has loaded, not when a later page is
            // empty.
            if (passes.isEmpty()) showMessage("No record found.");
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Filter").setIcon(R.drawable.ic_filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The only menu item opens the filter screen with the current filter; its result arrives
        // in the launcher set up in onCreate.
        filterLauncher.launch(GatePassFilterActivity.makeIntent(this, filter));
        return true;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_pass_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GatePassModel pass = passes.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.studentName)).setText(pass.getStudentName());
            ((TextView) row.findViewById(R.id.className)).setText(pass.getClassName());
            ((TextView) row.findViewById(R.id.timing)).setText(String.format("%s %s", pass.getDate(), pass.getTime()));
            ((TextView) row.findViewById(R.id.gatePassId)).setText(pass.getGatePassId());
            pass.setStatusImageDrawable(GatePassListActivity.this, row.findViewById(R.id.statusIcon));
            // The detail screen gets only the pass's pk.
            row.setOnClickListener(v -> GatePassDetailActivity.start(GatePassListActivity.this, pass.getPk()));
        }

        @Override
        public int getItemCount() {
            return passes.size();
        }
    }
}
