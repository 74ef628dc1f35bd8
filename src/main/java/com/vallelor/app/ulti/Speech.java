/*
 * Speaks a text aloud in a given language. It builds a text-to-speech request URL from the
 * URL-encoded text and language code, then has a MediaPlayer stream and play it. The AsyncTask
 * wrapper runs this blocking work off the calling thread.
 */
package com.vallelor.app.ulti;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void> {


    private String input;
    private String language;

    public Speech(String input, String language) {
        this.input = input;
        this.language = language;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // prepare() below blocks while the audio loads, so this call runs on the background
        // thread.
        textToSpeech(input, language);
        return null;
    }


    public static void textToSpeech(String input, String language) {
        String GOOGLE_TRANSLATE = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
        String LANGUAGE_TARGET = "&tl=";
        String QUERRY = "&q=";
        String query = "";
        try {
            // Encoding puts spaces and symbols into URL form, so "hi there" becomes "hi+there".
            query = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LANGUAGE_TARGET += language;
        QUERRY += query;
        String url_name = GOOGLE_TRANSLATE + QUERRY + LANGUAGE_TARGET;

        // Streams the spoken audio straight from the text-to-speech URL
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Each call creates its own player, which is released when playback ends or when setup
        // fails below.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url_name);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }
}
