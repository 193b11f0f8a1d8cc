/*
 * Checks the radio screen's three stations against Robolectric's ShadowMediaPlayer: playing,
 * switching, pausing, errors and taps while a stream prepares. Player state lives in
 * App.getRadio() rather than in the activity, so a reopened screen must show what the last one
 * left. open builds the activity before each test and again to check that. shownPlaying reads
 * which station the icons mark as playing. state reads a player's shadow state through its private
 * map. register tells the shadow how to answer each stream URL.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.RadioType;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

    /**
     * Replaced by each open() call; the players behind it stay in App.getRadio() across reopens.
     */
    private RadioActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
    }

    /** The station rows in layout order: RMF, RMF MAXXX, RMF Classic; play icon then pause icon. */
    private View icon(int row, int icon) {
        // Assumes each station row keeps the play icon at index 1 and the pause icon at index 2 of
        // its children.
        return ((ViewGroup) ((ViewGroup) activity.getContentBinding().getRoot()).getChildAt(row)).getChildAt(icon);
    }

    /** The station whose pause icon shows (every other shows only its play icon). */
    private RadioType shownPlaying() {
        // Pending data bindings are run first so the icons reflect the latest click.
        activity.getContentBinding().executePendingBindings();
        RadioType playing = null;
        for (int row = 0; row < 3; row++) {
            boolean pause = icon(row, 2).getVisibility() == View.VISIBLE;
            // In every row exactly one of play or pause is shown.
            assertEquals(pause, icon(row, 1).getVisibility() != View.VISIBLE);
            // The pause icon's tag holds its RadioType; the result is null when no row shows
            // pause.
            playing = pause ? (RadioType) icon(row, 2).getTag() : playing;
        }
        return playing;
    }

    private static State state(RadioType type) {
        // Reads the private mediaPlayers map, one player per station, by reflection.
        Map<RadioType, MediaPlayer> players = ReflectionHelpers.getField(App.getRadio(), "mediaPlayers");
        return shadowOf(players.get(type)).getState();
    }

    private static void register(RadioType type, int preparationDelay) {
        // Without media info the shadow rejects the URL; here the stream lasts 3600000 ms (one
        // hour) and prepares after preparationDelay ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(type.getUrl()), new MediaInfo(3600000, preparationDelay));
    }

    @Test
    public void playSwitchPauseAndReopen() {
        register(RadioType.RMF, 0);
        register(RadioType.RMF_MAXXX, 0);
        assertNull(shownPlaying());

        // The station shows as playing at once, while its player is still PREPARING until the
        // looper runs.
        icon(0, 1).performClick();
        assertEquals(RadioType.RMF, shownPlaying());
        assertEquals(State.PREPARING, state(RadioType.RMF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.STARTED, state(RadioType.RMF));

        // Choosing another station pauses the previous one.
        icon(1, 1).performClick();
        assertEquals(RadioType.RMF_MAXXX, shownPlaying());
        assertEquals(State.PAUSED, state(RadioType.RMF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.STARTED, state(RadioType.RMF_MAXXX));

        icon(1, 2).performClick();
        assertNull(shownPlaying());
        assertEquals(State.PAUSED, state(RadioType.RMF_MAXXX));

        // A player already prepared starts without waiting for the looper.
        icon(0, 1).performClick(); // prepared: resumes at once
        assertEquals(State.STARTED, state(RadioType.RMF));

        // The new screen shows RMF as playing because that state is kept outside the activity.
        open();
        assertEquals(RadioType.RMF, shownPlaying());
    }

    @Test
    public void streamErrorsShowToastAndClearOnlyTheShownStation() {
        // Makes setting the Classic station's URL throw, which the screen turns into the error
        // toast and no playing station.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RadioType.RMF_CLASSIC.getUrl()), new IOException("unreachable"));
        icon(2, 1).performClick();
        assertNull(shownPlaying());
        assertEquals(activity.getString(R.string.radio_error), ShadowToast.getTextOfLatestToast());

        // A late error from a station the user has left keeps the one now shown.
        register(RadioType.RMF_MAXXX, 1000);
        // MAXXX prepares for 1000 ms while RMF prepares at once, so MAXXX is still preparing when
        // the user switches away.
        register(RadioType.RMF, 0);
        icon(1, 1).performClick();
        Map<RadioType, MediaPlayer> players = ReflectionHelpers.getField(App.getRadio(), "mediaPlayers");
        icon(0, 1).performClick();
        // Clearing toasts proves the late error below raises its own toast.
        ShadowToast.reset();
        shadowOf(players.get(RadioType.RMF_MAXXX)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(RadioType.RMF, shownPlaying());
        assertEquals(activity.getString(R.string.radio_error), ShadowToast.getTextOfLatestToast());

        // An error on the station that is shown clears it.
        shadowOf(players.get(RadioType.RMF)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(shownPlaying());
        open(); // a reopened screen shows no failed station as playing
        assertNull(shownPlaying());
    }

    @Test
    public void tapsWhileAStationPreparesDoNotBreakIt() {
        Map<RadioType, MediaPlayer> players = ReflectionHelpers.getField(App.getRadio(), "mediaPlayers");
        // As on a device, a call in a wrong state puts the player into its error state.
        players.values().forEach(p -> shadowOf(p).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // A 1000 ms preparation keeps RMF preparing through the next three taps.
        register(RadioType.RMF, 1000);
        icon(0, 1).performClick();
        icon(0, 1).performClick(); // the same station again before it is prepared
        icon(0, 2).performClick(); // pause before it is prepared
        // Two seconds cover the 1000 ms preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The last tap was pause, so the player ends PREPARED rather than STARTED, and no toast
        // means no call put it into its error state.
        assertEquals(State.PREPARED, state(RadioType.RMF));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Play after preparation starts the player at once.
        icon(0, 1).performClick();
        assertEquals(State.STARTED, state(RadioType.RMF));
        assertEquals(RadioType.RMF, shownPlaying());
    }
}
