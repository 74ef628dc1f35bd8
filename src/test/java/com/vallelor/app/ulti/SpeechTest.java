/*
 * Runs Speech under Robolectric with shadowed media players and checks the stream URL it plays,
 * the player state after playback completes, and what happens when loading the stream fails.
 */
package com.vallelor.app.ulti;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1"
            + "&idx=0&textlen=100&client=tw-ob&q=hola+mundo+%C2%BFqu%C3%A9%3F&tl=es";

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives every data source a one-second duration and no preparation delay, so preparing
        // never waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        // Each player that Speech creates is added to players, which the tests inspect afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private void speak() throws Exception {
        // get() waits for the result of execute(), so the player's state is settled before the
        // assertions run.
        new Speech("hola mundo ¿qué?", "es").execute().get();
        assertEquals(1, players.size());
    }

    @Test
    public void executeStreamsTheEncodedTextInTheLanguage() throws Exception {
        speak();
        assertEquals(DataSource.toDataSource(URL), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        // Firing completion should make Speech release the player, leaving it in END.
        players.get(0).invokeCompletionListener();
        assertEquals(State.END, players.get(0).getState());
    }

    @Test
    public void streamErrorIsCaughtAndNothingStarts() throws Exception {
        // Setting this URL as the data source now throws, so the player should end up released
        // without ever reaching STARTED.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("offline"));
        speak();
        assertEquals(State.END, players.get(0).getState());
    }
}
