/*
 * Drives UnityPlayerActivity under Robolectric and checks what reaches the Unity player and the
 * SDK classes, by capturing what they print to standard output. The tests cover start-up,
 * lifecycle, input, orders, server switches, intents, messages to Unity, and the exit dialog.
 * ServiceControler.d2 and Ed_ShowActive.huoDong are static and shared, so the tests that change
 * them set them back to their defaults afterwards.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.JiFei.ServiceControler;
import com.LCSDK.Ed_ShowActive;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/** What the stand-ins print while action runs. */
	static String output(Runnable action) {
		// System.out is swapped for an autoflushing buffer and restored in finally, so console
		// output comes back even if the action throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static UnityPlayerActivity start() {
		return Robolectric.setupActivity(UnityPlayerActivity.class);
	}

	private static int waitFor(java.util.function.IntSupplier flag) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds. It returns the last value read,
		// which is still 0 if the flag never turned on.
		for (int i = 0; i < 500 && flag.getAsInt() == 0; i++) {
			Thread.sleep(10);
		}
		return flag.getAsInt();
	}

	@Test
	public void gameScreenStartsFullScreenWithTheUnityPlayer() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
		// setup runs create, start and resume, so the captured text includes what onCreate
		// printed.
		String out = output(controller::setup);
		UnityPlayerActivity activity = controller.get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
		assertEquals(activity, UnityPlayerActivity.activity);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.mUnityPlayer.isFocused());
		assertTrue(out.contains("PaymentCtl initFunction\nUMeng_SDK init\n"));
		assertTrue(out.contains("SDKControler onCreate"));
	}

	@Test
	public void lifecycleReachesUnityAnalyticsAndPurchase() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// Pause reaches analytics, then Unity, then purchase, and resume keeps the same order.
		assertEquals("UMeng_SDK OnPause\nUnityPlayer pause\nGamePurchase onPause\n", output(controller::pause));
		assertEquals("UMeng_SDK OnResume\nUnityPlayer resume\nGamePurchase onResume\n", output(controller::resume));
		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// orientation=2 is Configuration.ORIENTATION_LANDSCAPE.
		assertTrue(output(() -> controller.configurationChange(landscape)).contains("configurationChanged orientation=2"));
		assertTrue(output(() -> controller.windowFocusChanged(false)).contains("windowFocusChanged false"));
		// On destroy, purchase is told before the Unity player quits.
		assertTrue(output(() -> controller.pause().stop().destroy()).contains("GamePurchase onDestroy\nUnityPlayer quit\n"));
	}

	@Test
	public void inputReachesUnity() {
		UnityPlayerActivity activity = start();
		String out = output(() -> {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// This constructor builds an ACTION_MULTIPLE event with an unknown key code, which
			// prints as action=2 code=0.
			activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
			MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 6, 0);
			// A mouse hover goes through dispatchGenericMotionEvent; action 7 is
			// ACTION_HOVER_MOVE.
			hover.setSource(InputDevice.SOURCE_MOUSE);
			activity.dispatchGenericMotionEvent(hover);
		});
		assertEquals("UnityPlayer injectEvent key action=0 code=4\nUnityPlayer injectEvent key action=1 code=4\n"
				+ "UnityPlayer injectEvent key action=2 code=0\nUnityPlayer injectEvent motion action=0 x=12.0 y=34.0\n"
				+ "UnityPlayer injectEvent motion action=7 x=5.0 y=6.0\n", out);
	}

	@Test
	public void orderIsAnsweredUnpaidToUnity() {
		UnityPlayerActivity activity = start();
		String out = output(() -> {
			activity.Order(3);
			activity.Order(12);
		});
		// The pay code is the order type padded to three digits (3 gives 003). The trade id is a
		// random 36-character UUID, hence the pattern.
		assertTrue(out, out.matches("UnitySendMessage UICommunicator OnBillingFinish 003@[-0-9a-f]{36}\n"
				+ "UnitySendMessage UICommunicator OnBillingFinish 012@[-0-9a-f]{36}\n"));
	}

	@Test
	public void gameSettingsFollowTheServerSwitches() {
		UnityPlayerActivity activity = start();
		// Row i holds the expected DropB and PackageType for ServiceControler.d2 = i. Only 1 and 2
		// turn DropB on, and only 2 sets PackageType.
		int[][] dropBAndPackageType = { { 0, 0 }, { 1, 0 }, { 1, 1 }, { 0, 0 } };
		for (int d2 = 0; d2 < dropBAndPackageType.length; d2++) {
			ServiceControler.d2 = d2;
			assertEquals(dropBAndPackageType[d2][0], activity.DropB());
			assertEquals(dropBAndPackageType[d2][1], activity.PackageType());
		}
		// Set back to 0, the static default, so later tests start from it.
		ServiceControler.d2 = 0;
		assertEquals(activity.TouShuPhoneNumber(), activity.PhoneNumTip());
	}

	@Test
	public void customerServiceOpensCallAndQqChat() {
		UnityPlayerActivity activity = start();
		activity.TouShuPhoneUI();
		// Robolectric records started intents instead of launching them, so each one can be read
		// back here.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
		activity.TouShuQQUI();
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, chat.getAction());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", chat.getDataString());
	}

	@Test
	public void eventsReachTheActivityPageAndUnity() {
		UnityPlayerActivity activity = start();
		assertEquals("StartActive start\n", output(activity::GameActStart));
		// GameActGift joins its two numbers with a colon (3 and 5 give "3:5"). FirstGameStart
		// sends an empty message, hence the trailing space.
		assertEquals("UnitySendMessage UICommunicator ActivityGift 3:5\n", output(() -> UnityPlayerActivity.GameActGift(3, 5)));
		assertEquals("UnitySendMessage UICommunicator SetBuyInfo_Start \n", output(UnityPlayerActivity::FirstGameStart));
	}

	@Test
	public void phoneInformationIsSentToUnity() {
		Context app = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("860000000000001");
		shadowOf(telephony).setSubscriberId("460001234567890");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:11:22:33:44:55");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// The message carries the device id, subscriber id and Wi-Fi MAC set on the shadows above,
		// followed by 1 and egame. The activity is started only after the shadows are set, because
		// it sends this message during start-up.
		assertTrue(output(UnityPlayerActivityTest::start).contains("UnitySendMessage UICommunicator PhoneBaseInformation "
				+ "860000000000001,460001234567890,02:11:22:33:44:55,1,egame\n"));
	}

	@Test
	public void activitySwitchesAreReadOffTheUiThread() throws InterruptedException {
		try {
			// huoDong reads as "web,inside": "0,1" turns on only the in-game switch, and "1,1"
			// turns on both.
			Ed_ShowActive.huoDong = "0,1";
			UnityPlayerActivity inside = start();
			// The switches arrive off the UI thread, so the first one is polled and the second is
			// read once the first is set.
			assertEquals(1, waitFor(inside::GameInSideAct));
			assertEquals(0, inside.GameAct());
			Ed_ShowActive.huoDong = "1,1";
			UnityPlayerActivity both = start();
			assertEquals(1, waitFor(both::GameAct));
			assertEquals(1, both.GameInSideAct());
		} finally {
			// Restored to "0,0" so activities started later see both switches off.
			Ed_ShowActive.huoDong = "0,0";
		}
	}

	@Test
	public void quitShowsTheExitDialogWhoseConfirmEndsTheGame() {
		UnityPlayerActivity activity = start();
		activity.QuitGame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// exitGame_Game posts the process's end through UnityPlayerActivity.activity: an activity with no
		// UI thread queues it on the paused main looper, and the test drops it there to keep the JVM alive.
		Activity queued = new Activity();
		UnityPlayerActivity.activity = queued;
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// mHandler is a private field of Activity, read by reflection to find the callback that
		// the confirm click queued.
		Handler handler = ReflectionHelpers.getField(queued, "mHandler");
		assertTrue(handler.hasMessagesOrCallbacks());
		handler.removeCallbacksAndMessages(null);
	}
}
