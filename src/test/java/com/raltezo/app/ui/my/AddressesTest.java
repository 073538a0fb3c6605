/*
 * Walks a new user through the address screens against a stub server that setUp starts and signs
 * into and tearDown stops. The single test moves from the address list to the add form, the list's
 * default radio buttons, deleting a row and finally the picker, checking both the views and the
 * server's data through ApiUserRequest. The fill helper types every form field and steps through
 * the three-level area popup. shownAreas snapshots the popup's items so fill can tell when the
 * next level has loaded. The order of steps matters: the new default reaches the server only once
 * the list activity is destroyed, so the test checks it after that.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Addresses, as a new user: add two (once with a mistyped phone), set the default, remove one, pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

	/**
	 * Created fresh in setUp and stopped in tearDown, so each test starts with a new server, a new
	 * user and no saved addresses.
	 */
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
	public void addTwoSetDefaultRemoveOneAndPickOne() throws Exception {
		// The controller is kept because later steps pause and resume it to reload the rows, and
		// destroy it to send the chosen default.
		ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class).setup();
		AddressListActivity list = listController.get();
		final LinearLayout rows = (LinearLayout) list.findViewById(R.id.my_address_list_ll);
		settle();
		// A user who has just signed up has no addresses, so the list starts with no rows.
		assertEquals(0, rows.getChildCount());

		// "新增" opens the form; the first try has a phone number the form refuses
		click(list.getWindow().getDecorView(), R.id.frame_text);
		// Robolectric does not launch the started activity by itself. The test takes the intent
		// the list fired and builds the form from it, and it reuses this same intent for every
		// later form.
		Intent add = shadowOf(list).getNextStartedActivity();
		assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());
		AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class, add).setup().get();
		// A five-digit phone number is refused locally: the form shows the telephone_error toast,
		// stays open, and the server still holds no address.
		fill(form, "张三", "12345", 0);
		click(form.getWindow().getDecorView(), R.id.frame_text);
		settle();
		assertEquals(form.getString(R.string.telephone_error), ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertTrue(ApiUserRequest.getAllAddress().getResource().isEmpty());

		type(form, R.id.new_address_telephone_et, "13912345678");
		click(form.getWindow().getDecorView(), R.id.frame_text);
		// Saving goes to the server asynchronously, so the form finishing is the sign that the
		// save succeeded.
		waitUntil("first address saved", form::isFinishing);
		assertEquals(form.getString(R.string.add_new_address_success), ShadowToast.getTextOfLatestToast());

		AddNewAddressActivity form2 = Robolectric.buildActivity(AddNewAddressActivity.class, add).setup().get();
		// Province index 1 rather than 0, so the second address lies in a different area from the
		// first.
		fill(form2, "李四", "13687654321", 1);
		click(form2.getWindow().getDecorView(), R.id.frame_text);
		waitUntil("second address saved", form2::isFinishing);

		// back on the list: both rows, the first one is the default
		listController.pause().resume();
		waitUntil("two rows", () -> rows.getChildCount() == 2);
		assertEquals("张三", ((TextView) rows.getChildAt(0).findViewById(R.id.my_address_list_name_tv)).getText().toString());
		// The expected text is the first province's first city and first district followed by the
		// street that fill typed. The detail-place text is not part of this line.
		assertEquals("上海市上海市静安区天河路1号", ((TextView) rows.getChildAt(0).findViewById(R.id.my_address_list_address_tv)).getText().toString());
		// The first address saved becomes the default, which the list shows as a checked radio
		// button.
		assertTrue(((RadioButton) rows.getChildAt(0).findViewById(R.id.my_address_list_select_rb)).isChecked());

		// choose the second as default: sent when the list closes
		rows.getChildAt(1).findViewById(R.id.my_address_list_select_rb).performClick();
		// The radio buttons act as one group, so checking the second row unchecks the first. At
		// this point the change is only on screen.
		assertFalse(((RadioButton) rows.getChildAt(0).findViewById(R.id.my_address_list_select_rb)).isChecked());
		// Destroying the list is what sends the new default to the server, so the test polls the
		// server until the second receiver is returned.
		listController.pause().stop().destroy();
		waitUntil("default is Li Si", () -> "李四".equals(defaultReceiver()));

		// remove the first (Zhang San)
		AddressListActivity list2 = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		final LinearLayout rows2 = (LinearLayout) list2.findViewById(R.id.my_address_list_ll);
		waitUntil("two rows again", () -> rows2.getChildCount() == 2);
		rows2.getChildAt(0).findViewById(R.id.my_address_list_delete_bt).performClick();
		// The row disappears once the delete has been applied, and the server then holds exactly
		// one address.
		waitUntil("one row left", () -> rows2.getChildCount() == 1);
		assertEquals("李四", ((TextView) rows2.getChildAt(0).findViewById(R.id.my_address_list_name_tv)).getText().toString());
		assertEquals(1, ApiUserRequest.getAllAddress().getResource().size());

		// pick it for an order: the picker hands it back when the user goes back
		AddNewAddressActivity form3 = Robolectric.buildActivity(AddNewAddressActivity.class, add).setup().get();
		// Province index 2 gives a third area, so after this save the picker has two addresses to
		// offer.
		fill(form3, "王五", "13511112222", 2);
		click(form3.getWindow().getDecorView(), R.id.frame_text);
		waitUntil("third address saved", form3::isFinishing);
		SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
		final LinearLayout choices = (LinearLayout) picker.findViewById(R.id.my_select_address_list_ll);
		waitUntil("two choices", () -> choices.getChildCount() == 2);
		// Index 1 is the address just added, as the extras checked below show.
		choices.getChildAt(1).findViewById(R.id.my_select_address_item_select_rb).performClick();
		// Pressing back, not a button, ends the picker with RESULT_OK and puts the chosen address
		// into the result intent.
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("王五", picked.getStringExtra("receiver"));
		assertEquals("13511112222", picked.getStringExtra("phone"));
		// detailsAddress joins the area text, the street and the detail place; here the area is
		// that of province index 2.
		assertEquals("广东省广州市天河区" + "天河路1号" + "3栋101", picked.getStringExtra("detailsAddress"));
	}

	/** Types the form and picks province n, its first city and first district in the area picker. */
	private void fill(AddNewAddressActivity form, String receiver, String phone, int province) throws Exception {
		type(form, R.id.new_address_receiver_et, receiver);
		type(form, R.id.new_address_telephone_et, phone);
		type(form, R.id.new_address_postal_code_et, "200040");
		type(form, R.id.new_address_street_et, "天河路1号");
		type(form, R.id.new_address_detail_place_et, "3栋101");
		// Tapping the area text opens a popup, which Robolectric reports as the application's
		// latest popup window.
		click(form.getWindow().getDecorView(), R.id.my_mange_receive_address_province_city_area_tv);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		final ListView areas = (ListView) popup.getContentView().findViewById(R.id.my_area_list_area_lv);
		// One ListView shows each level in turn: the chosen province, then the first city, then
		// the first district.
		int[] picks = { province, 0, 0 };
		String shown = null;
		for (int level = 0; level < picks.length; level++) {
			final String before = shown;
			// Before each click the test waits for a non-empty list whose items differ from the
			// previous level's snapshot, so it never clicks a list that has not yet changed. At
			// level 0 before is null, and equals(null) is false, so any non-empty list passes.
			waitUntil("areas of level " + level, () -> areas.getAdapter().getCount() > 0 && !shownAreas(areas).equals(before));
			shown = shownAreas(areas);
			// The click is sent to the given position with a null view and id 0.
			areas.performItemClick(null, picks[level], 0);
		}
		// The popup closes by itself once a district is picked.
		waitUntil("area picked", () -> !popup.isShowing());
	}

	/**
	 * Appends each item's toString followed by ';': items A and B give "A;B;", and an empty
	 * adapter gives "".
	 */
	private static String shownAreas(ListView areas) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < areas.getAdapter().getCount(); i++) {
			all.append(areas.getAdapter().getItem(i)).append(';');
		}
		return all.toString();
	}

	private String defaultReceiver() throws Exception {
		MobileJsonEntity<DeliveryAddress> d = ApiUserRequest.getDefaultAddress();
		// Returns null when the server has no default. The caller compares with "李四".equals(...),
		// so a null result simply fails that check.
		return d.getResource().isEmpty() ? null : d.getResource().get(0).getReceiver();
	}
}
