/*
 * Checks which start-up steps StartApplication runs for a given SIM operator, by reading the lines
 * that Helper, UnicomApplicationWrapper and Ed_Sdk print.
 */
package com.ixdelin.Runningzombies.egame;

import static com.ixdelin.Runningzombies.egame.UnityPlayerActivityTest.output;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApplicationTest {

	/** Starts the manifest's application anew on the running one's base context, as Android would. */
	private static String startWithSim(String operator) {
		Context base = RuntimeEnvironment.getApplication().getBaseContext();
		// The operator is set on the base context's TelephonyManager before the new application is
		// attached, so the start-up code sees it.
		shadowOf((TelephonyManager) base.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		return output(() -> {
			StartApplication application = new StartApplication();
			application.attachBaseContext(base);
			application.onCreate();
		});
	}

	@Test
	public void startRunsTheParentOnCreateOnlyForUnicom() {
		// Only the 46001 run prints UnicomApplicationWrapper onCreate. It lands between Helper
		// install and Ed_Sdk onAppCreate, which fixes the order of the three steps.
		assertEquals("Helper install\nEd_Sdk onAppCreate\n", startWithSim("46000"));
		assertEquals("Helper install\nUnicomApplicationWrapper onCreate\nEd_Sdk onAppCreate\n", startWithSim("46001"));
	}
}
