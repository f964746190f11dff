/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here): a plain solid-colour
 * view that prints each call it gets to standard output, so that what reaches the game can be seen.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class UnityPlayer extends View {
	private final Bundle settings = new Bundle();

	public UnityPlayer(Activity activity) {
		super(activity);
		setBackgroundColor(Color.rgb(30, 60, 90));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public Bundle getSettings() {
		return settings;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	public void quit() {
		System.out.println("UnityPlayer quit");
	}

	public void pause() {
		System.out.println("UnityPlayer pause");
	}

	public void resume() {
		System.out.println("UnityPlayer resume");
	}

	public void configurationChanged(Configuration newConfig) {
		System.out.println("UnityPlayer configurationChanged orientation=" + newConfig.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		System.out.println("UnityPlayer windowFocusChanged " + hasFocus);
	}

	/** The engine takes every event it is given. */
	public boolean injectEvent(KeyEvent event) {
		System.out.println("UnityPlayer injectEvent key action=" + event.getAction() + " code=" + event.getKeyCode());
		return true;
	}

	public boolean injectEvent(MotionEvent event) {
		System.out.println("UnityPlayer injectEvent motion action=" + event.getActionMasked() + " x=" + event.getX() + " y=" + event.getY());
		return true;
	}
}
