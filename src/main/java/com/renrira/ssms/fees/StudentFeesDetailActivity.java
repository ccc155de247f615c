/*
 * Shows one student's fee ledger. start copies the student's pk, name and class name from a
 * StudentFeeDue into the Intent, and onCreate reads them back. The name and class become the
 * toolbar titles, and the pk drives the FeesRepository ledger request. A progress message is shown
 * before that request and hidden in its callback, which gives the transactions to a
 * LedgerFeeTransactionAdapter on the sticky-header list, so the activity expects these extras.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.LedgerFeeTransactionAdapter;
import com.renrira.ssms.fees.model.StudentFeeDue;
import com.renrira.ssms.fees.repository.FeesRepository;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * One student's fee ledger: the fees charged and the receipts of each session, with balances.
 */
public class StudentFeesDetailActivity extends BaseActivity {
    /**
     * start writes these extra keys and onCreate reads them, so renaming one on only one side
     * loses that value.
     */
    private static final String KEY_STUDENT_PK = "student_pk";
    private static final String KEY_NAME = "name";
    private static final String KEY_CLASS_NAME = "class_name";

    public static void start(Context context, StudentFeeDue item) {
        Intent intent = new Intent(context, StudentFeesDetailActivity.class);
        intent.putExtra(KEY_STUDENT_PK, item.getStudent_pk());
        intent.putExtra(KEY_NAME, item.getName());
        intent.putExtra(KEY_CLASS_NAME, item.getClass_name());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_detail);
        setupToolbar(getIntent().getStringExtra(KEY_NAME), getIntent().getStringExtra(KEY_CLASS_NAME), true);
        StickyListHeadersListView ledgerList = findViewById(R.id.ledgerList);
        showProgress("Fetching data...");
        // Without a student_pk extra the id falls back to 0, and the ledger request receives that
        // 0.
        new FeesRepository(this).ledger(getIntent().getLongExtra(KEY_STUDENT_PK, 0), transactions -> {
            hideProgress();
            ledgerList.setAdapter(new LedgerFeeTransactionAdapter(this, transactions));
        });
    }
}
