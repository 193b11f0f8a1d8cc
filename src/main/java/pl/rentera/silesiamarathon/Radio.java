package pl.rentera.silesiamarathon;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps one MediaPlayer per station, created up front, so switching stations resumes an already
 * prepared stream instead of reconnecting.
 */
public class Radio {

	public interface OnRadioErrorListener {
		public void onRadioError(RadioType radioType);
	}

	private RadioType currentRadioType;
	private HashMap<RadioType, MediaPlayer> mediaPlayers = new HashMap<>();
	private HashMap<RadioType, Boolean> preparedRadiosMap = new HashMap<>();

	public Radio() {
		for(RadioType type : RadioType.values()) {
			mediaPlayers.put(type, new MediaPlayer());
			preparedRadiosMap.put(type, false);
		}
	}

	public RadioType getCurrentRadioType() {
		return currentRadioType;
	}

	private MediaPlayer getMediaPlayer(RadioType type) {
		return mediaPlayers.get(type);
	}

	private boolean isRadioPrepared(RadioType type) {
		return preparedRadiosMap.get(type);
	}

	/**
	 * Only the current station can be playing, so pausing it is enough to silence all of them. A
	 * station still preparing is not paused; its prepared callback starts it only while current.
	 */
	private void pauseRadios() {
		if(getCurrentRadioType() != null && isRadioPrepared(getCurrentRadioType())) {
			getMediaPlayer(getCurrentRadioType()).pause();
		}
	}

	public void pauseRadio(RadioType type) {
		if(type.equals(getCurrentRadioType())) {
			if(isRadioPrepared(type)) {
				getMediaPlayer(type).pause();
			}
			currentRadioType = null;
		}
	}

	public void playRadio(RadioType type, OnRadioErrorListener listener) {
		// Pause first so two streams never play at once.
		pauseRadios();
		if(isRadioPrepared(type)) {
			currentRadioType = type;
			getMediaPlayer(type).start();
		}
		else {
			prepareRadio(type, listener);
		}
	}

	private void prepareRadio(final RadioType type, final OnRadioErrorListener listener) {
		// Set before preparing so the prepared callback can tell whether this station is still the
		// one wanted.
		currentRadioType = type;
		MediaPlayer mediaPlayer = getMediaPlayer(type);
		try {
			// Reset first: the player may still be preparing or in the error state from a failed stream.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(type.getUrl());
			// A failed stream must be prepared again, and is no longer the playing station.
			mediaPlayer.setOnErrorListener((player,  what, extra) -> { preparedRadiosMap.put(type, false); if(type.equals(getCurrentRadioType())) { currentRadioType = null; } listener.onRadioError(type); return true; });
			// Preparation is async; if the user switched or paused meanwhile, the stream is marked
			// prepared but not started.
			mediaPlayer.setOnPreparedListener(player -> { preparedRadiosMap.put(type, true); if(type.equals(getCurrentRadioType())) { player.start(); } });
			mediaPlayer.prepareAsync();
		}
		catch (IOException e) {
			currentRadioType = null;
			listener.onRadioError(type);
		}
	}
}
