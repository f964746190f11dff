package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.Funny.PaymentCtl;
import com.Funny.TelephoneUtils;
import com.Funny.UMeng_SDK;
import com.JiFei.SDKControler;
import com.JiFei.ServiceControler;
import com.LCSDK.Ed_ShowActive;
import com.LCSDK.StartActive;
import com.Unity.IAP.GamePurchase;
import com.Unity.IAP.IPurchase;
import com.cymetix.sdk.GuDaConnect;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity  implements IPurchase{
	protected UnityPlayer mUnityPlayer;
	/**
	 * Written by the startup thread in onCreate and read by GameAct and GameInSideAct; 1 means
	 * enabled.
	 */
	private static int isHuoDong_Web = 0;
	private static int isHuoDong_GameInside = 0;
	public static Activity activity;
	private String PhoneNumber_KeFu = "4001234567";
	private String QQ_KeFu = "123456789";
	
	@Override protected void onCreate(Bundle savedInstanceState) 
    {
		// Window features must be requested before setContentView, so this call stays at the top.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Set before anything else, because PhoneBasicInformation and the background thread below
		// read this static field.
		activity = this;
		getWindow().setFormat(PixelFormat.RGBX_8888);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mUnityPlayer = new UnityPlayer(this);
		// Fullscreen is applied unless the player settings turn it off; it defaults to on.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		Log.e("dbg", "UnityPlayerActivity onCreate");
		// The context is registered with the purchase manager before Init is called.
		GamePurchase.Instance().RegisterContext(this);
    	GamePurchase.Instance().Init(this);
    	PaymentCtl.initFunction(this,this);
    	UMeng_SDK.init(this);
    	
    	PhoneBasicInformation();
    	
    	SDKControler.onCreate();

    	// Runs off the UI thread. Both flags stay 0 until it finishes, so GameAct and
    	// GameInSideAct return 0 if asked earlier.
    	Thread thread_HD = new Thread(new Runnable() {
            public void run() {
            	// Character 0 equal to '1' enables the web activity. Character 2, parsed as an int
            	// and equal to 1, enables the in-game one. For "1,1" both flags become 1; for
            	// "0,1" only the in-game flag does.
            	String huoDong = Ed_ShowActive.showHuoDong(activity);
            	
            	Log.i("",  "apple-huoDong=" + huoDong);
            	//取值顺序固定
				if("1".equals(huoDong.substring(0, 1))){
					Log.i("",  "apple-huoDong1");
					isHuoDong_Web = 1;
				}
				//验证字符串的长度
				if(huoDong.length() >= 3){
					// A non-digit third character throws NumberFormatException, which ends the
					// thread and leaves the flag at 0.
					if(Integer.parseInt(huoDong.substring(2, 3)) == 1){
						Log.i("",  "apple-huoDong2");
						isHuoDong_GameInside = 1;
					}
				}
            }
        });
    	thread_HD.start();
    }

	@Override protected void onDestroy ()
	{
		// Purchase cleanup runs before the Unity player quits, and super.onDestroy comes last.
		GamePurchase.Instance().onDestroy();
		mUnityPlayer.quit();
		super.onDestroy();
	}
	
	// Pause Unity
	@Override protected void onPause() 
	{
		super.onPause();
		UMeng_SDK.OnPause(this);
		mUnityPlayer.pause();
		GamePurchase.Instance().onPause();
	}

	// Resume Unity
	@Override protected void onResume() 
	{
		super.onResume();
		UMeng_SDK.OnResume(this);
		mUnityPlayer.resume();
		GamePurchase.Instance().onResume();
	}

	@Override public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)    
	{ 
		// Only ACTION_MULTIPLE events bypass normal dispatch. Other key events reach onKeyDown and
		// onKeyUp, which forward them to Unity.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)    
	{ 
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)    
	{ 
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)    
	{ 
		return mUnityPlayer.injectEvent(event);
	}
	
	public void Order(int orderType) {
		Log.e("dbg", "Order orderType=" + orderType);
		GamePurchase.Instance().order(orderType);
	}
	
	@Override
	public void OnInitFinish(int isInited) {}
	
	public int OpenMusic() {
		return 1;
	}
	
	public int LimitTimeGift() {
		return 0;
	}
	
	public int RawPlayerGift() {
		return 1;
	}
	
	public int EGameSpe() {
		return 0;
	}

	public String GameName() {
		return "猪猪侠大冒险";
	}
	
	public String DevelopersTip() {
		return "示范游戏工作室";
	}
	
	public String PhoneNumTip() {
		return PhoneNumber_KeFu;
	}
	
	public String Version() {
		return "";
	}
	
	public String StateMent() {
		return "";
	}
	
	public int AboutInfoShow() {
		return 1;
	}
	public int MoreGame() {
		return 0;
	}
	public int MoreGameStart(){
		Log.e("dbg", "MoreGameStart");
		return 1;
	}
	//游戏外活动
	public int GameAct() {
		return isHuoDong_Web;
	}
	public int GameActStart(){
		Log.e("dbg",  "apple-GameActStart");
		StartActive.start(activity);
		return 1;
	}
	public int GameInSideAct() {
		return isHuoDong_GameInside;
	}
	
	public int TouShu() {
		return ServiceControler.k1;
	}
	
	public String TouShuPhoneNumber() {
		return PhoneNumber_KeFu;
	}
	
	public int TouShuPhoneUI() {
		// 电话
		try {
			// Placing a call needs the call permission. A missing permission or any other failure
			// is swallowed, and 0 is returned either way.
			Intent mIntent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + TouShuPhoneNumber()));
			startActivity(mIntent);
		} catch (Throwable t) {

		}
		return 0;
	}

	public String TouShuQQNumber() {
		return QQ_KeFu;
	}
	
	public String TouShuQQEmail() {
		return QQ_KeFu + "@qq.com";
	}
	
	public int TouShuQQUI() {
		// QQ
		try {
			// An app that handles this scheme must be installed; otherwise the failure is
			// swallowed.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber();// 向指定QQ号发消息  
			Intent mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			startActivity(mIntent);
		} catch (Throwable t) {
			
		}
		return 0;
	}	
	
	public int QuitGameCtr() {
		return 1;
	}
	
	public int V_Image() {
		return 0;
	}
	
	public int DropA() {
		return ServiceControler.d1;
	}
	
	public int DropB() {
		// d2 of 1 or 2 gives 1; anything else gives 0.
		return (ServiceControler.d2 == 1 || ServiceControler.d2 == 2) ? 1 : 0;
	}
	
	public int ShowTip() {
		return ServiceControler.v1;
	}
	public int Buy() {
		return ServiceControler.g1;
	}
	public int ChannelVersion() {
		return 0;
	}
	
	
	// 回调 活动礼包
	public static void GameActGift(int ID, int Count) {
		// The payload is "ID:Count"; for example, ID 3 and Count 5 give "3:5".
		UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID + ":"
				+ Count);
	}
	
	
	public void QuitGame() {
		Log.i("",  "apple-非内置退出");
		// The exit dialog is shown on the UI thread. Its click handler ends the process through
		// exitGame_Game.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				GuDaConnect.displayExit(UnityPlayerActivity.activity,  new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						exitGame_Game();

					}
				});
			}
		});
	}
	
	public static void exitGame_Game(){
		activity.runOnUiThread(new Runnable() {

			public void run() {
				System.exit(0);
				System.gc();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	@Override
	public void onBillingFinish(int result, String payCode, String tradeId) {
		
		// Unity receives only "payCode@tradeId"; the result code is just logged.
		Log.e("dbg", "onBillingFinish code=" + result + " payCode="+ payCode + " tradeId=" + tradeId);
		// 回调 购买
		UnityPlayer.UnitySendMessage("UICommunicator", "OnBillingFinish",
				payCode + "@" + tradeId);
	}

	public static void FirstGameStart() {
		Log.i("", "apple-调用FirstGameStart");
		try {
			UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
		} catch (Throwable ex) {
			Log.i("", "apple-FirstGameStart异常=" + ex);
		}
	}
	
	
	/**
	 * 手机基本信息的收集
	 */
	public void PhoneBasicInformation() {
		try {
			// The five fields are joined by commas in a fixed order: IMEI, IMSI, MAC address,
			// version code, channel ID. Any failure is only logged.
			UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation",
					TelephoneUtils.getIMEI(activity) + "," + TelephoneUtils.getIMSI(activity) + "," + Ed_ShowActive.getMacAddress(activity) + "," + VersionCode() + "," + TelephoneUtils.getChannelID(activity, "channelId"));
		} catch (Throwable ex) {
			Log.i("", "apple-PhoneBasicInformation异常=" + ex);
		}
	}
	
	public String VersionCode(){
		PackageInfo pi = null;
    	try {
			pi = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.i("",  "apple-VersionCode异常=" + e);
		}
    	return String.valueOf(pi.versionCode);
	}

	public int showWeixinShop() {
		return 0;
	}
	
	public float PackageDelayTime() {
		return 1.5f;
	}
	
	public int PackageType() {
		// Differs from DropB: only d2 of 2 gives 1 here, so d2 of 1 gives DropB 1 but PackageType
		// 0.
		return (ServiceControler.d2 == 2) ?  1 : 0;
	}
}
