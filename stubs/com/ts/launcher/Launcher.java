/*
 * Stand-in for the head unit's launcher, the home screen that hosts the widget, run in Robolectric
 * (Android's host here). It does the host's part only: it registers MainUI (TsCommonService) as the
 * one service for android.intent.action.MAIN_UI, places the widget through AppWidgetManager, runs
 * the service that the widget's provider started and lets its timer tick. Then it takes steps:
 *   bg, prev, band, next   a click on that view of the widget
 *   mode=N, step=N         MainUI's own source and tuning changes
 * and after each prints what the widget shows and any activity that a click started.
 * Run: mvn -q test-compile exec:exec -Dsteps="band next next step=130 band band band mode=0"
 */
package com.ts.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.ts.main.common.TsCommonService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static final String MAIN_UI = "android.intent.action.MAIN_UI";
	public static final ComponentName MAIN_UI_SERVICE =
			new ComponentName("com.ts.MainUI", "com.ts.main.common.TsCommonService");

	public final Application app = RuntimeEnvironment.getApplication();
	public final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
	public ServiceController<? extends Service> service;
	private final int widgetId = 1;

	public static void main(String[] args) {
		System.setProperty("steps", String.join(" ", args));
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		TsCommonService mainUi = new TsCommonService();
		installMainUi(MAIN_UI_SERVICE, mainUi);
		placeWidget();
		tick();
		System.out.println("placed: " + shows());
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			String[] set = step.split("=");
			if (step.isEmpty()) {
				continue;
			} else if (set[0].equals("mode")) {
				mainUi.setWorkMode(Integer.parseInt(set[1]));
			} else if (set[0].equals("step")) {
				mainUi.setStep(Integer.parseInt(set[1]));
			} else {
				click(app.getResources().getIdentifier("radio_" + step, "id", app.getPackageName()));
			}
			tick();
			Intent started = shadowOf(app).getNextStartedActivity();
			System.out.println(step + ": " + shows()
					+ (started == null ? "" : "  started " + started.getComponent().flattenToShortString()));
		}
	}

	/** Registers a MainUI service for MAIN_UI, as installing MainUI would. */
	public void installMainUi(ComponentName name, IBinder binder) {
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
		shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(MAIN_UI));
		shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
	}

	/** Binds a widget to the app's provider, shows its initial layout, sends it APPWIDGET_UPDATE and runs the service it started. */
	public void placeWidget() throws Exception {
		PackageManager pm = app.getPackageManager();
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
		ActivityInfo provider = pm.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).get(0).activityInfo;
		ComponentName name = new ComponentName(provider.packageName, provider.name);
		XmlResourceParser info = provider.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
		while (info.next() != XmlPullParser.START_TAG) {
		}
		int initialLayout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
		widgets.bindAppWidgetIdIfAllowed(widgetId, name);
		widgets.updateAppWidget(widgetId, new RemoteViews(app.getPackageName(), initialLayout));
		app.sendBroadcast(update.setComponent(name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		if (started != null) {
			service = Robolectric.buildService(
					Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
					.create().startCommand(0, 1);
		}
	}

	/** Lets the service's 200 ms timer run once. */
	public void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	public void click(int viewId) {
		shadowOf(widgets).getViewFor(widgetId).findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the widget shows: band, the five FM places with the colon, the four AM places, unit; _ is blank. */
	public String shows() {
		View widget = shadowOf(widgets).getViewFor(widgetId);
		return place(widget, "txt_band") + " "
				+ place(widget, "fmnum1") + place(widget, "fmnum2") + place(widget, "fmnum3") + place(widget, "colon")
				+ place(widget, "fmnum4") + place(widget, "fmnum5") + " "
				+ place(widget, "amnum1") + place(widget, "amnum2") + place(widget, "amnum3") + place(widget, "amnum4") + " "
				+ place(widget, "mhz_khz");
	}

	private String place(View widget, String name) {
		ImageView view = widget.findViewById(app.getResources().getIdentifier("radio_" + name, "id", app.getPackageName()));
		Drawable drawable = view.getDrawable();
		if (drawable == null) {
			return "_";
		}
		return app.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId())
				.replace("main_radio_", "").replace("band_", "").replace("num0", "").replace("colon", ".");
	}
}
