/*
 * Starts RadioService whenever the widget host sends an update for this provider's widgets, after
 * the base class has handled that update.
 */
package com.ts.widgetMx_001;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public class RadioWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// 启动收音机服务
		context.startService(new Intent(context, RadioService.class));
	}
}
