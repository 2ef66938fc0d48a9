/*
 * Sets up a full-screen window and embeds the game view, built from a DrumGame given an
 * AdController. It layers a banner AdView over that view in a RelativeLayout, anchored to the
 * bottom-left, then loads the banner. onDestroy calls the banner's a() before the platform
 * teardown.
 */
package com.selmebex.drumfreedom;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication {
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		try {
			// This can only be requested before content is shown; if it throws, the error is
			// logged and setup goes on with the title bar.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception ex) {
			b("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		cfg.a = false;
		cfg.m = true;
		cfg.n = 64;
		cfg.i = false;
		cfg.j = false;

		a(cfg);

		// The controller gets this activity so its runnables can post to the UI thread and start
		// the rate intent.
		View gv = a(new DrumGame(new AdController(this)), cfg);

		RelativeLayout layout = new RelativeLayout(this);

	    adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adRequest.a("YOUR_TEST_DEVICE_ID");
		
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

	    adView.setLayoutParams(relativeParams);
	    
		layout.addView(gv);
		// Added after the game view, so the banner draws on top of it.
		layout.addView(adView);

		setContentView(layout);
		
	    // The banner request is loaded only after the layout is set as content.
	    adView.a(adRequest);
	}

	@Override
	protected void onDestroy() {
		adView.a();
		super.onDestroy();
	}

	
}
