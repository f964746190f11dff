package com.ixdelin.Runningzombies.egame;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric plays Android. It creates the manifest's application and resumes the launcher
 * activity, then plays the Unity engine: each line of standard input is a call of the game's scripts
 * on the activity (a public method with its int arguments, such as "Order 3"), "key N", "touch X Y",
 * "pause" or "resume". At the end of input the activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity activity = controller.get();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("pause")) {
					controller.pause();
				} else if (words[0].equals("resume")) {
					controller.resume();
				} else if (words[0].equals("key")) {
					int code = Integer.parseInt(words[1]);
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				} else if (words[0].equals("touch")) {
					activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0));
				} else if (!words[0].isEmpty()) {
					call(activity, words);
				}
			} catch (Exception e) {
				System.out.println(line + ": " + e);
			}
		}
		controller.pause().stop().destroy();
	}

	private static void call(UnityPlayerActivity activity, String[] words) throws Exception {
		for (Method method : UnityPlayerActivity.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getDeclaringClass() == UnityPlayerActivity.class && method.getName().equals(words[0]) && types.length == words.length - 1 && Arrays.stream(types).allMatch(int.class::equals)) {
				Object[] values = new Object[types.length];
				for (int i = 0; i < values.length; i++) {
					values[i] = Integer.parseInt(words[i + 1]);
				}
				System.out.println(words[0] + " -> " + method.invoke(activity, values));
				return;
			}
		}
		System.out.println("unknown call: " + words[0]);
	}
}
