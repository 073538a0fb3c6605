/*
 * Tests the coin record screen for a new user. At first the screen shows a zero balance and no
 * records. After an order is bought, paid with 16425 points and received, the refresh button
 * reloads the first page, which then holds two records, the net amount and both rows, newest
 * first.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The coin record: the balance, the records of points spent on an order and earned on its receipt, and the refresh button. */
@RunWith(RobolectricTestRunner.class)
public class CoinRecordTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void recordsOfAnOrderPaidWithPointsAndReceived() throws Exception {
		OubiDetailActivity coins = Robolectric.buildActivity(OubiDetailActivity.class).setup().get();
		final PullLoadMoreRecyclerView list = (PullLoadMoreRecyclerView) coins.findViewById(R.id.recycler_view);
		final TextView count = (TextView) coins.findViewById(R.id.tradeCount);
		// The adapter and curPage fields are read directly from the activity, which shares this
		// package. The wait ends once the first page has loaded with no records.
		waitUntil("empty record", () -> coins.adapter != null && "0".equals(count.getText().toString()) && coins.curPage == 1);
		assertEquals("0", text(coins, R.id.oubiNum));
		assertEquals(0, list.getRecyclerView().getAdapter().getItemCount());

		int order = TestSupport.buyNow(TestSupport.addAddress("张三"));
		// Paying spends 16425 points, and the receipt earns 65 points, as the assertions below
		// expect.
		TestSupport.payWithPointsAndReceive(order, 16425);

		// the refresh button reloads the first page: spent, then earned (newest first)
		click(coins.getWindow().getDecorView(), R.id.refreshTrade);
		waitUntil("two records", () -> "2".equals(count.getText().toString()));
		RecyclerView recycler = list.getRecyclerView();
		assertEquals(2, recycler.getAdapter().getItemCount());
		// tradeAmount shows the net change: 65 − 16425 = −16360.
		assertEquals(String.valueOf(65 - 16425), text(coins, R.id.tradeAmount));
		// The RecyclerView creates its child views only after it is measured and laid out; without
		// this step getChildAt returns null.
		recycler.measure(0, 0);
		recycler.layout(0, 0, 480, 800);
		assertEquals("+65", ((TextView) recycler.getChildAt(0).findViewById(R.id.coin_record_amount)).getText().toString());
		// Row 0 is the later earning (+65) and row 1 the earlier spend, so the newest record is
		// listed first.
		assertEquals("-16425", ((TextView) recycler.getChildAt(1).findViewById(R.id.coin_record_amount)).getText().toString());
	}
}
