package com.selmebex.drumfreedom;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.selmebex.drumfreedom.platform.Callback;
import com.selmebex.drumfreedom.screens.GameScreen;
import com.selmebex.drumfreedom.screens.TrackSelectScreen;

public final class DrumGame extends Game {
	public Callback platform;

	public int adCounter = 0;
	public int currentCycle = 4;
	public int normalCycle = currentCycle;
	public int altCycle = 5;

	public AssetManager assets;
	public GameScreen screen;
	public TrackSelectScreen trackSelectScreen;
	public FileHandle trackFolder;
	
	public DrumGame(Callback callback) {
		platform = callback;
	}

	@Override
	public void a() {
		assets = new AssetManager();

		GameAssets.game = this;
		GameAssets.json = new Json();
		
		Gdx.d.e();
		
		trackFolder = Gdx.files.d("mid");		
		
		screen = new GameScreen(this);
		this.setScreen(screen);		
	}

	public void showToast(String message) {
		if(platform != null) {
			platform.onMessage(message);
		}
	}
	
	// Asks the platform for an interstitial on the first of every 4 or 5 calls, alternating
	public void tickAd() {
		// With a null platform the counter never advances.
		if(platform != null) {
			if(adCounter == 0) {
				platform.showInterstitial();
			}
	
			adCounter++;
			
			if(adCounter == currentCycle) {	
				// The parity test needs normalCycle even and altCycle odd. Cycles then alternate 4
				// and 5, so showInterstitial fires on calls 1, 5, 10, 14, 19.
				currentCycle = (currentCycle % 2 == 0) ? altCycle : normalCycle;
						
				adCounter = 0;
			}
		}
	}
	
	public void showRate() {
		if(platform != null) {
			platform.showRate();
		}
	}
}
