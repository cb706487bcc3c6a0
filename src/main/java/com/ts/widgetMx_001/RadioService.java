/*
 * Keeps a home-screen radio widget in step with a radio engine reached through a bound ITsCommon
 * service. A handler tick every 200 ms first binds to that service if needed. Once connected, each
 * tick rebuilds the widget's RemoteViews, attaches click broadcasts and draws the band, unit and
 * frequency digits, then pushes the views to every RadioWidget instance. Widget taps come back as
 * broadcasts to a receiver registered in onStart, which either opens the radio activity or
 * forwards prev, band and next as MCU key codes while the work mode is radio. prefreq is shared
 * between the tick and onStart to force redraws.
 */
package com.ts.widgetMx_001;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import com.ts.main.common.ITsCommon;

import java.util.List;

public class RadioService extends Service {

	private static final String TAG = "RadioService";


	public static final String Radio_CLASS_NAME = "com.ts.main.radio.RadioMainActivity";

	public static final String Radio_PACKAGE_NAME = "com.ts.MainUI";

	/**
	 * Actions carried by the widget's click PendingIntents and matched by mWidgetClickReceiver;
	 * the three radio keys only act while the work mode is 1.
	 */
	public static final String ENTER_APP = "com.ts.widget.action.ENTER_Radio_APP";
	public static final String RADIO_NEXT = "com.ts.radio.next";
	public static final String RADIO_PREV = "com.ts.radio.prev";
	public static final String RADIO_BAND = "com.ts.radio.band";
	private RemoteViews remoteViews;

	// 定义主界面公共服务接口对象
	private ITsCommon m_CommService;
	// 播放模式标志位
	private int m_MediaMode =-1;

	private Handler mHandler;

	private boolean isClosed = false;

	private boolean isBound = false;

	private boolean isRegistered = false;

	// 定义线程
	private Runnable timeTask = new Runnable() {
		public void run() {

			update();
			// Reposts itself, so the tick repeats from onCreate until onDestroy removes the
			// callback.
			mHandler.postDelayed(this, 200);
		}
	};
	// 收音机频率显示
	private static final int mFreqNum[] = new int[] {
			R.drawable.main_radio_num00, R.drawable.main_radio_num01,
			R.drawable.main_radio_num02, R.drawable.main_radio_num03,
			R.drawable.main_radio_num04, R.drawable.main_radio_num05,
			R.drawable.main_radio_num06, R.drawable.main_radio_num07,
			R.drawable.main_radio_num08, R.drawable.main_radio_num09 };
	// 绑定服务接口方法
	ServiceConnection sconn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			m_CommService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			// Wraps the binder in the AIDL proxy; from the next tick on, update draws instead of
			// binding.
			m_CommService = ITsCommon.Stub.asInterface(service);
		}
	};

	public void onCreate() {
		super.onCreate();
		Log.e("版本：","2018.08.15");
		mHandler = new Handler();
		// Starts the tick at once; the first run only binds, since no service is connected yet.
		mHandler.post(timeTask);

	}

	private void enterRadio() {

			Intent intent = new Intent();
			// Needed because the activity is started from a service context, which has no task of
			// its own.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(new ComponentName(Radio_PACKAGE_NAME,
					Radio_CLASS_NAME));
			if (intent != null) {
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	private void update() {

		// While the connection is pending, each tick asks to bind again.
		if (m_CommService == null) {
			bindCommService();
		} else {
			remoteViews = new RemoteViews(getApplication().getPackageName(),R.layout.radio);
			prefreq = 0;// 新的视图没有频率，每次都要重画

		setClick();

		updateMediaInfo();

		// Updating by provider component replaces the views of every placed RadioWidget instance.
		ComponentName componentName = new ComponentName(getApplication(),RadioWidget.class);
		AppWidgetManager.getInstance(getApplication()).updateAppWidget(componentName, remoteViews);
		}
	}
	 // 收音机band波段
	private String band = "";
	// 收音机频率
	private int max ;
	private int min ;
	// 更新收音机信息
	private void updateMediaInfo() {


		try {

			m_MediaMode = m_CommService.nGetWorkMode();

			// Mode 1 is drawn as radio; any other value clears every digit, unit and band image.
			switch (m_MediaMode) {
				case 1 :// 收音机
					int nowStep = m_CommService.GetRadio_N_Step();
					int freq = m_CommService.StepToFreq(nowStep);

					// Because update resets prefreq for each fresh view, any non-zero frequency is
					// redrawn on every tick, while a frequency of 0 leaves the view empty.
					if (freq != prefreq) {
						prefreq = freq;
						band = m_CommService.GetBand();
						Log.d(TAG,band);
						if(band != null)
						{
							// Any band name containing AM gets the kHz layout; every other
							// non-null name is drawn as FM.
							if (band.contains("AM")) {
								remoteViews.setImageViewResource(R.id.radio_txt_band, R.drawable.main_radio_band_am);
								// 显示单位
								remoteViews.setImageViewResource(R.id.radio_mhz_khz, R.drawable.main_radio_band_khz);
								// 点
								remoteViews.setImageViewResource(R.id.radio_colon, 0);
								// fm
								remoteViews.setImageViewResource(R.id.radio_fmnum1, 0);
								remoteViews.setImageViewResource(R.id.radio_fmnum2, 0);
								remoteViews.setImageViewResource(R.id.radio_fmnum3, 0);
								remoteViews.setImageViewResource(R.id.radio_fmnum4, 0);
								remoteViews.setImageViewResource(R.id.radio_fmnum5, 0);
								// AM uses four slots, e.g. 1530: it is above 999, so slot one
								// shows the digit-one image, then 5, 3 and 0 from the hundreds,
								// tens and units.
								if (freq > 999) {
									// 显示AM频率
									remoteViews.setImageViewResource(R.id.radio_amnum1, R.drawable.main_radio_num01);
								} else {
									remoteViews.setImageViewResource(R.id.radio_amnum1, 0);
								}
								remoteViews.setImageViewResource(R.id.radio_amnum2, mFreqNum[(freq % 1000) / 100]);
								remoteViews.setImageViewResource(R.id.radio_amnum3, mFreqNum[(freq % 100) / 10]);
								remoteViews.setImageViewResource(R.id.radio_amnum4, mFreqNum[(freq % 10)]);

							} else {
								// 显示band
								remoteViews.setImageViewResource(R.id.radio_txt_band, R.drawable.main_radio_band_fm);
			                    // 显示单位
								remoteViews.setImageViewResource(R.id.radio_mhz_khz, R.drawable.main_radio_band_mhz);
								// 点
								remoteViews.setImageViewResource(R.id.radio_colon, R.drawable.main_radio_colon);
								// am
								remoteViews.setImageViewResource(R.id.radio_amnum1, 0);
								remoteViews.setImageViewResource(R.id.radio_amnum2, 0);
								remoteViews.setImageViewResource(R.id.radio_amnum3, 0);
								remoteViews.setImageViewResource(R.id.radio_amnum4, 0);
								// FM uses five slots, e.g. 10110: it is above 9999, so slot one
								// shows the digit-one image, then (10110 % 10000) / 1000 = 0,
								// followed by 1, 1 and 0.
								if (freq > 9999) {
									remoteViews.setImageViewResource(R.id.radio_fmnum1, R.drawable.main_radio_num01);
								} else {
									remoteViews.setImageViewResource(R.id.radio_fmnum1, 0);
								}
								remoteViews.setImageViewResource(R.id.radio_fmnum2, mFreqNum[(freq % 10000) / 1000]);
								remoteViews.setImageViewResource(R.id.radio_fmnum3, mFreqNum[(freq % 1000) / 100]);
								remoteViews.setImageViewResource(R.id.radio_fmnum4, mFreqNum[(freq % 100) / 10]);
								remoteViews.setImageViewResource(R.id.radio_fmnum5, mFreqNum[(freq % 10)]);


							}
						}
					}
					break;

				default :
					// Resetting prefreq makes the next radio-mode tick draw its digits again.
					prefreq = 0;
					// am
					remoteViews.setImageViewResource(R.id.radio_amnum1, 0);
					remoteViews.setImageViewResource(R.id.radio_amnum2, 0);
					remoteViews.setImageViewResource(R.id.radio_amnum3, 0);
					remoteViews.setImageViewResource(R.id.radio_amnum4, 0);
					// fm
					remoteViews.setImageViewResource(R.id.radio_fmnum1, 0);
					remoteViews.setImageViewResource(R.id.radio_fmnum2, 0);
					remoteViews.setImageViewResource(R.id.radio_fmnum3, 0);
					remoteViews.setImageViewResource(R.id.radio_fmnum4, 0);
					remoteViews.setImageViewResource(R.id.radio_fmnum5, 0);
					// 点
					remoteViews.setImageViewResource(R.id.radio_colon, 0);
					remoteViews.setImageViewResource(R.id.radio_txt_band, 0);
					// 显示单位
					remoteViews.setImageViewResource(R.id.radio_mhz_khz, 0);
					break;
			}
		} catch (RemoteException e) {
			// A failed remote call leaves the views as drawn so far, and update still pushes them.
			e.printStackTrace();
		}
	}

	private void setClick() {
		addActiontoView(ENTER_APP, R.id.radio_bg);
		addActiontoView(RADIO_PREV, R.id.radio_prev);
		addActiontoView(RADIO_BAND, R.id.radio_band);
		addActiontoView(RADIO_NEXT, R.id.radio_next);
	}

	private void addActiontoView(String name, int id) {
		Intent intent = new Intent(name);
		// Request code 0 is shared, but each action makes a distinct Intent, so the four
		// PendingIntents stay separate.
		PendingIntent pendIntent = PendingIntent.getBroadcast(this, 0, intent,0);
		remoteViews.setOnClickPendingIntent(id, pendIntent);
	}

	private BroadcastReceiver mWidgetClickReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (m_CommService == null)
			{
				// A tap that arrives before the connection only triggers a bind and is otherwise
				// dropped.
				bindCommService();
			}
			else
			{
				try {
                        String action = intent.getAction();
                        if(action.equals(ENTER_APP))
                        {
                        	// Opening the radio screen works in any work mode.
                        	enterRadio();
                        }
                        // Prev, band and next reach the MCU only in radio mode, as key codes 45,
                        // 43 and 44.
                        if (m_CommService.nGetWorkMode() == 1) {
                        	if(action.equals(RADIO_PREV))
                            {
                            	m_CommService.SendMcuKey(45);

                            }
                        	if(action.equals(RADIO_BAND))
                            {
                            	m_CommService.SendMcuKey(43);

                            }
                        	if(action.equals(RADIO_NEXT))
                            {
                            	m_CommService.SendMcuKey(44);

                            }
                        }
                } catch (RemoteException e) {
                        e.printStackTrace();
                }
			}

		}
	};

	/**
	 * Last frequency drawn; 0 means nothing is drawn yet, so the next non-zero frequency is drawn.
	 */
	int prefreq = 0;

	public void onStart(Intent intent, int startId) {


		// Forces a redraw on each start request.
		prefreq = 0;
		IntentFilter clickFilter = new IntentFilter();
		clickFilter.addAction(ENTER_APP);
		clickFilter.addAction(RADIO_PREV);
		clickFilter.addAction(RADIO_BAND);
		clickFilter.addAction(RADIO_NEXT);


		if (!isRegistered) {// 再次启动时不重复注册，否则按键会发送两次
			registerReceiver(mWidgetClickReceiver, clickFilter);
			isRegistered = true;
		}
		Log.e(TAG,"onStart");

		super.onStart(intent, startId);
	}



	public void onDestroy() {

		Log.e(TAG,"onDestroy");

		if(isBound)
		{
			// Unbinds only if a bind was requested; the tick is then stopped so it cannot bind
			// again after teardown.
			unbindService(sconn);
		}
		mHandler.removeCallbacks(timeTask);
		unregisterReceiver(mWidgetClickReceiver);

		super.onDestroy();
	}

	public IBinder onBind(Intent intent) {

		// The service is only started and never bound, so clients get no binder.
		return null;
	}

	//绑定Service
	private void bindCommService(){
		Intent intent = new Intent();
		// The common service is looked up by this action and must resolve to exactly one service.
		intent.setAction("android.intent.action.MAIN_UI");
		intent = createExplicitFromImplicitIntent(getApplicationContext(),intent);
		if(intent!=null) {
			// Flags 0 bind without auto-creating the target, so onServiceConnected fires only once
			// that service is running.
			bindService(intent,sconn, 0);
			isBound = true;
		}
	}

	public Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent)
	{
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
		if ( (resolveInfo == null) || (resolveInfo.size() != 1) ) {
			// Service not found or multiple services found
			return null;
		}

		ResolveInfo serviceInfo = resolveInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);
		// Copies the implicit intent and pins it to the single match, since newer Android releases
		// reject binding with an implicit intent.
		Intent explicitIntent = new Intent(implicitIntent);
		explicitIntent.setComponent(component);
		return explicitIntent;
	}

}
