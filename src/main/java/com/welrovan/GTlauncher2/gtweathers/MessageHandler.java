package com.welrovan.GTlauncher2.gtweathers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherAdapter;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherPageAdapter;

/**
 * Carries out the weather screen's messages (the activity's MSG_ values) on the screen's looper.
 * Messages that arrive after the activity is destroyed (cities null) are dropped.
 */
final class MessageHandler extends Handler {
    private final GTWeatherActivity activity;

    MessageHandler(GTWeatherActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.cities == null) {
            return;
        }
        switch (msg.what) {
            case GTWeatherActivity.MSG_LOAD_CITIES: // the pages show, titled by the indicator, and the progress ends
            case GTWeatherActivity.MSG_ADD:
                activity.loading = false;
                showPages();
                activity.dismissDialog();
                break;
            case GTWeatherActivity.MSG_EDIT: // the city grid
                activity.pageAdapter = new WeatherPageAdapter(activity, activity.cities);
                activity.cityGrid.setAdapter(activity.pageAdapter);
                break;
            case GTWeatherActivity.MSG_REFRESH: // the pages show the fetched city, the button is back
                showPages();
                activity.refreshProgress.setVisibility(View.GONE);
                activity.notifyButton.setVisibility(View.VISIBLE);
                break;
            case GTWeatherActivity.MSG_FINISH: // nothing to show
                activity.loading = false;
                activity.loadingDialog.dismiss();
                break;
            case GTWeatherActivity.MSG_FETCH_WEATHER:
                activity.loadingDialog.show();
                break;
        }
    }

    private void showPages() {
        if (activity.adapter == null) {
            activity.adapter = new WeatherAdapter(activity, activity.cities);
            activity.viewFlow.setAdapter(activity.adapter);
            activity.indicator.setTitleProvider(activity.adapter);
            activity.viewFlow.setFlowIndicator(activity.indicator);
        } else {
            activity.adapter.setWeathers(activity.cities);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
