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

	public int beatCounter = 0;
	public int currentBeats = 4;
	public int normalBeats = currentBeats;
	public int altBeats = 5;

	public AssetManager assets;
	public GameScreen screen;
	public TrackSelectScreen settingsScreen;
	public FileHandle midFile;
	
	public DrumGame(Callback callback) {
		platform = callback;
	}

	@Override
	public void a() {
		assets = new AssetManager();

		GameAssets.game = this;
		GameAssets.json = new Json();
		
		Gdx.d.e();
		
		midFile = Gdx.files.d("mid");		
		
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
			if(beatCounter == 0) {
				platform.onStart();
			}
	
			beatCounter++;
			
			if(beatCounter == currentBeats) {	
				// The parity test needs normalBeats even and altBeats odd. Cycles then alternate 4
				// and 5, so onStart fires on calls 1, 5, 10, 14, 19.
				currentBeats = (currentBeats % 2 == 0) ? altBeats : normalBeats;
						
				beatCounter = 0;
			}
		}
	}
	
	public void showRate() {
		if(platform != null) {
			platform.onStop();
		}
	}
}
