/*
 * Robolectric tests that drive the banking, recharge-plan and USSD screens end to end. Each test
 * starts a real activity and idles the main looper, then simulates clicks and reads the intent the
 * screen started, starting the next screen from that intent. Bank tests check that list rows, the
 * bank screen and its call buttons carry matching names, numbers and logos. Recharge tests check
 * plan order, the empty state and that the static plan list is replaced for each operator, and the
 * USSD test checks the dialled URI.
 */
package com.zalvero.truecallerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.newmodule.ussd.SelectUSSDCodeActivity;
import com.zalvero.truecallerlocation.recharge.RechargeDetailActivity;
import com.zalvero.truecallerlocation.recharge.RechargePlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BankModel;

@RunWith(RobolectricTestRunner.class)
public class BankingRechargeTest {

    @Before
    public void setUp() {
        // RechargePlanActivity.plans is static and outlives activities within the test JVM, so it
        // is emptied before each test to stop plans leaking from one test into the next.
        RechargePlanActivity.plans.clear();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume and makes the view visible; idling the main looper
        // then runs posted work before the test reads any views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 480 by 4000 pixels, tall enough for its rows to exist as children for getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bankListOpensBankScreenWhoseButtonsCallItsNumbers() {
        BankingServiceActivity banking = start(BankingServiceActivity.class, null);
        RecyclerView rv = laidOut(banking, R.id.rv_bank);
        View first = rv.getChildAt(0);
        assertEquals("State Bank of India", text(first, R.id.textView1));
        // The click runs the row's listener synchronously, and Robolectric records the started
        // intent instead of launching the screen.
        first.findViewById(R.id.main).performClick();

        Intent opened = shadowOf(banking).getNextStartedActivity();
        assertEquals(Activity_CheckBankBalance.class.getName(), opened.getComponent().getClassName());
        // Starting the bank screen from the intent the list fired checks that the extras the list
        // sends are the ones the screen reads.
        Activity_CheckBankBalance bank = start(Activity_CheckBankBalance.class, opened);
        assertEquals("State Bank of India", text(bank.getWindow().getDecorView(), R.id.txtBankName));
        assertEquals("09223766666", text(bank.getWindow().getDecorView(), R.id.txtEnquiry));
        assertEquals("18001234", text(bank.getWindow().getDecorView(), R.id.txtCustomer));
        assertEquals(R.drawable.img_sbi,
                shadowOf(((ImageView) bank.findViewById(R.id.imgBank)).getDrawable()).getCreatedFromResId());

        // ACTION_CALL with a tel: URI dials directly; the enquiry button must use the enquiry
        // number and the customer button the customer number.
        bank.findViewById(R.id.btnEnquiry).performClick();
        Intent call = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:09223766666"), call.getData());
        bank.findViewById(R.id.btnCustomer).performClick();
        assertEquals(Uri.parse("tel:18001234"), shadowOf(bank).getNextStartedActivity().getData());
    }

    @Test
    public void everyBankRowCarriesTheLogoTheAdapterDrawsForItsPosition() {
        // The adapter picks logos by position; the data file's order must follow its table, and
        // the logo sent to the bank screen must be the one shown in the list. One holder is bound
        // row after row, as the list recycles it, so a row without a logo must not keep the last.
        BankingServiceActivity banking = start(BankingServiceActivity.class, null);
        RecyclerView rv = banking.findViewById(R.id.rv_bank);
        BankListAdapter adapter = (BankListAdapter) rv.getAdapter();
        assertEquals(52, adapter.getItemCount());
        // One holder with a bare FrameLayout parent is bound to each position in turn, imitating
        // how the list recycles holders.
        BankListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(banking), 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(holder, i);
            BankModel bank = adapter.bankModelList.get(i);
            // A missing drawable counts as resource id 0, so a bank whose model image is 0 must
            // show no logo at all.
            int drawn = holder.bankImage.getDrawable() == null ? 0
                    : shadowOf(holder.bankImage.getDrawable()).getCreatedFromResId();
            assertEquals(bank.getBankName(), drawn, bank.getImage());
            // \d* allows an empty number but rejects spaces, dashes and a plus sign, so each
            // non-empty number must be a plain digit string.
            assertTrue(bank.getBankName(), bank.getEnquiry().matches("\\d*") && bank.getCustomer().matches("\\d*"));
        }
    }

    private RechargePlanActivity openPlans(String operator) {
        RechargeDetailActivity detail = start(RechargeDetailActivity.class, null);
        ListView operators = detail.findViewById(R.id.lvOperator);
        // An operator's index in OPERATORS is its row in the list, so clicking that row opens the
        // plans for that operator.
        int position = Arrays.asList(RechargeDetailActivity.OPERATORS).indexOf(operator);
        // performItemClick with a null view calls the list's item listener directly for that
        // position.
        operators.performItemClick(null, position, position);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(RechargePlanActivity.class.getName(), opened.getComponent().getClassName());
        return start(RechargePlanActivity.class, opened);
    }

    private static List<String> amounts(RecyclerView rv) {
        List<String> shown = new ArrayList<>();
        // Only the children the laid-out list has created are read, that is, the rows that fit in
        // its 4000-pixel height.
        for (int i = 0; i < rv.getChildCount(); i++) {
            shown.add(text(rv.getChildAt(i), R.id.txtAmount));
        }
        return shown;
    }

    @Test
    public void operatorPlansAreListedCheapestFirst() {
        RechargePlanActivity plans = openPlans("Jio");
        RecyclerView rv = laidOut(plans, R.id.recyle_Recharge);
        assertEquals(View.GONE, plans.findViewById(R.id.relNoData).getVisibility());
        // 799 comes before 1899, so the sort is by value, not by text; a text sort would give 189,
        // 1899, 249 and so on.
        assertEquals(Arrays.asList("\u20B9189", "\u20B9249", "\u20B9299", "\u20B9349", "\u20B9799", "\u20B91899"),
                amounts(rv));
        View first = rv.getChildAt(0);
        assertEquals("28 days", text(first, R.id.txtValidity));
        assertEquals("2 GB data, unlimited calls, 300 SMS", text(first, R.id.txtDescription));
    }

    @Test
    public void operatorWithoutPlansShowsNoDataView() {
        RechargePlanActivity plans = openPlans("MTNL");
        assertEquals(View.VISIBLE, plans.findViewById(R.id.relNoData).getVisibility());
        // With no plans the screen sets no adapter at all, rather than an empty one.
        assertNull(((RecyclerView) plans.findViewById(R.id.recyle_Recharge)).getAdapter());
    }

    @Test
    public void plansOfAnEarlierOperatorDoNotCarryOver() {
        // plans is static: opening a second operator must replace, not extend, the list.
        openPlans("Jio");
        // Jio's plans fill the static list first, and Airtel's screen must still show only its own
        // five amounts.
        RechargePlanActivity airtel = openPlans("Airtel");
        assertEquals(Arrays.asList("\u20B9199", "\u20B9299", "\u20B9349", "\u20B9859", "\u20B91999"),
                amounts(laidOut(airtel, R.id.recyle_Recharge)));
    }

    @Test
    public void ussdCodeTapCallsTheCodeWithHashEncoded() {
        SelectUSSDCodeActivity ussd = start(SelectUSSDCodeActivity.class, null);
        ListView list = ussd.findViewById(R.id.lvUssd);
        // The row is found by its code text rather than by a fixed index, so reordering the USSD
        // list does not break the test.
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("*111*2#".equals(ussd.codes.get(i).get("code"))) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        Intent call = shadowOf(ussd).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // A raw # in a tel: URI would begin a fragment and cut off the code, so the test expects
        // it percent-encoded as Uri.encode gives it, %23.
        assertEquals("tel:*111*2" + Uri.encode("#"), call.getData().toString());
    }
}
