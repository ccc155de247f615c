/*
 * Checks FeesRepository against the test backend while signed in as the principal. Each test
 * starts asynchronous repository calls whose callbacks fill AtomicReferences, then waits until
 * every reference is set before asserting. The first test compares two pages of fee-due rows with
 * each other and with the session-level due totals. The second checks the school summary against
 * its per-class rows and reads one class and one receipt. The third drives FakeFeesRepository with
 * the Robolectric main looper to show its delayed sample answers and the calls it rejects.
 */
package com.renrira.ssms.fees.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.renrira.ssms.TestSupport;
import com.renrira.ssms.fees.collection_summary.SessionSummary;
import com.renrira.ssms.fees.model.FeeDue;
import com.renrira.ssms.fees.model.FeeReceiptCollectionSummary;
import com.renrira.ssms.fees.model.ReceiptDetail;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.fees.model.SchoolFeeSummary;
import com.renrira.ssms.model.ClassFeeDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FeesRepositoryTest {
    /**
     * The Robolectric application context, used by both the real and the fake repository.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private FeesRepository repository;

    /**
     * Runs before every test, so each test gets a fresh principal session and a repository created
     * after that sign-in.
     */
    @Before
    public void signIn() {
        TestSupport.signIn("principal", "school123", false);
        repository = new FeesRepository(context);
    }

    @Test
    public void feeDuePagesByRowsAndAgreesWithTheSessionsDue() {
        // The callbacks arrive outside the test's own flow, so results are captured in
        // AtomicReferences; null means no answer yet.
        AtomicReference<SchoolFeeDue> all = new AtomicReference<>(), second = new AtomicReference<>();
        AtomicReference<FeeDue> session = new AtomicReference<>();
        String today = LocalDate.now().toString();
        // Page 0 of size 100 and page 1 of size 50 overlap from row 50 on. Page 1 skips 1 × 50 =
        // 50 rows, so its first row is row 50 of the larger page.
        repository.feeDue(0, 100, today, 2, 0, null, null, all::set);
        repository.feeDue(1, 50, today, 2, 0, null, null, second::set);
        repository.feeDueSession(session::set);
        TestSupport.waitUntil(() -> all.get() != null && second.get() != null && session.get() != null);
        // Page 1 of 50 starts at the 51st row.
        assertEquals(all.get().getStudents().get(50).getPk(), second.get().getStudents().get(0).getPk());
        // This holds only if there are between 51 and 100 rows. For example, with 80 rows the
        // second page holds rows 50 to 79, which is 30 rows, or 80 - 50.
        assertEquals(all.get().getStudents().size() - 50, second.get().getStudents().size());
        // The session's student count equals the rows on the 100-row page, so that page must hold
        // every student due.
        assertEquals(all.get().getStudents().size(), session.get().getStudent_count());
        assertEquals(all.get().getTotal_amount(), session.get().getTotal_amount());
        assertEquals("2026-2027", session.get().getSession());
    }

    @Test
    public void summariesAndAReceiptsDetailComeFromTheRecords() {
        AtomicReference<SchoolFeeSummary> school = new AtomicReference<>();
        AtomicReference<ClassFeeDetail> nine = new AtomicReference<>();
        AtomicReference<ReceiptDetail> receipt = new AtomicReference<>();
        repository.classFeeSummary(school::set);
        repository.studentFeeSummary(4L, nine::set);
        repository.feeReceiptDetail(1, receipt::set);
        TestSupport.waitUntil(() -> school.get() != null && nine.get() != null && receipt.get() != null);
        // The per-class balances arrive as strings and are summed as doubles. The 0.001 tolerance
        // absorbs rounding from adding decimal values in floating point.
        double balances = 0;
        for (SchoolFeeSummary.ClassFee row : school.get().getClasses()) balances += Double.parseDouble(row.getBalance());
        assertEquals(Double.parseDouble(school.get().getBalance()), balances, 0.001);
        assertEquals("Class 9 A", nine.get().getClass_name());
        assertEquals(16, nine.get().getStudents().size());
        for (ClassFeeDetail.StudentFee student : nine.get().getStudents()) {
            // In this class only student 153 carries a previous balance; every other student shows
            // zero.
            assertEquals(student.getStudent_pk() == 153 ? "12000.00" : "0.00", student.getPrevious_balance());
        }
        // 26,000 paid with 500 discount: the annual charges, then the four terms of tuition.
        assertEquals("R25-0001", receipt.get().getReceiptDetailFields().getReceiptNo());
        assertEquals("Priya Verma", receipt.get().getStudentDetails().getName());
        assertEquals("Annual Charges", receipt.get().getHeads().get(0).getHead());
        assertEquals("24000.00", receipt.get().getHeads().get(1).getAmount());
        assertEquals(4, receipt.get().getHeads().get(1).getItems().size());
    }

    @Test
    public void theFakeRepositoryServesItsSamplesLateAndRefusesTheRest() {
        // The fake answers later on the main looper rather than through the backend, so time is
        // advanced by hand.
        FakeFeesRepository fake = new FakeFeesRepository(context);
        AtomicReference<ReceiptDetail> detail = new AtomicReference<>();
        AtomicReference<FeeReceiptCollectionSummary> receipts = new AtomicReference<>();
        fake.feeReceiptDetail(1, detail::set);
        fake.collectionReceipts(0, 20, null, null, null, false, null, receipts::set);
        // Nothing has arrived after 1000 ms, but the detail is there after 1500 ms. So the fake's
        // delay lies between those two marks.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(detail.get());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("R26-0001", detail.get().getReceiptDetailFields().getReceiptNo());
        assertEquals(2, detail.get().getHeads().size());
        // The collection receipts answer, requested at the same time, has also arrived by 1500 ms.
        assertEquals(2, receipts.get().getReceipts().size());
        SessionSummary session = receipts.get().getSessionSummary().get(0);
        assertEquals("\u20B9 16,000.00", session.getTotal());
        // Calls the fake has no sample for throw at once, so the no-op callbacks are never
        // reached.
        assertThrows(UnsupportedOperationException.class, () -> fake.feeDue(0, 50, null, 2, 0, null, null, r -> { }));
        assertThrows(UnsupportedOperationException.class, () -> fake.classFeeSummary(r -> { }));
    }
}
