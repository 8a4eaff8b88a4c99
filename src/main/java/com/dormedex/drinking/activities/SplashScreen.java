package com.dormedex.drinking.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dormedex.drinking.DrinkingApplication;
import com.dormedex.drinking.PremiumUtils;
import com.dormedex.drinking.R;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.drinking.utils.Log;

/**
 * Waits until the application reports it is initialised, then opens HomeActivity and finishes
 * itself.
 */
public class SplashScreen extends Activity {
	private static final String TAG = SplashScreen.class.getSimpleName();
	private static final int LOAD_APP = 0;
	/**
	 * Milliseconds before the first readiness check, and between each later check.
	 */
	private static final int MINIMUM_SPLASH_TIME = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// load the data here
		// check for payment info

		GamesHolder.getInstance().update(getApplicationContext());
		// Runs on every onStart, so coming back to this screen repeats the games update and the
		// purchase setup.
		PremiumUtils.get().initialiseInAppPurchases(this);

		// Fire a handler so the app is loaded
		mHandler.sendEmptyMessageDelayed(LOAD_APP, MINIMUM_SPLASH_TIME);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends this visit's checks: leaving the screen opens nothing, and onStart starts one anew.
		mHandler.removeMessages(LOAD_APP);
	}

	/**
	 * The handler which listens for the loading of the app
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_APP:
				// Checks again every 500 ms with no limit, so the splash stays up for as long as
				// initialisation is unfinished.
				if (((DrinkingApplication) getApplication())
						.isAppInitialised()) {
					startActivity(new Intent(SplashScreen.this,
							HomeActivity.class));
					finish();
				} else {
					mHandler.sendEmptyMessageDelayed(LOAD_APP,
							MINIMUM_SPLASH_TIME);
				}
				break;
			default:
				Log.w(TAG, "Unexpected message revceived");
			}
		}
	};
}
