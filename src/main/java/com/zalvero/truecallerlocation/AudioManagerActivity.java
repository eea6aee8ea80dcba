/*
 * Gets the AudioManager once, then bindVolume ties one seek bar and one label to each of four
 * streams. Each bar's range is that stream's maximum and its starting position the current volume.
 * Moving a bar writes the volume straight to the stream and updates the label as "current / max".
 */
package com.zalvero.truecallerlocation;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * One seek bar each for the ring, media, alarm and notification volumes. Moving a bar sets that
 * stream's volume.
 */
public class AudioManagerActivity extends BaseActivity {

    public AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_manager);
        AppUtils.initialize(AudioManagerActivity.this);
        AppUtils.setupWindow(this);

        // Must be set before the bindVolume calls below, which read it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bindVolume(R.id.seek_ring, R.id.txt_ring, AudioManager.STREAM_RING);
        bindVolume(R.id.seek_media, R.id.txt_media, AudioManager.STREAM_MUSIC);
        bindVolume(R.id.seek_alarm, R.id.txt_alarm, AudioManager.STREAM_ALARM);
        bindVolume(R.id.seek_notification, R.id.txt_notification, AudioManager.STREAM_NOTIFICATION);
    }

    /**
     * Sets the max before the progress so the current volume lies inside the bar's range. Example:
     * a ring stream at 5 of 7 gives a bar of 0 to 7 at 5 and the label "5 / 7".
     */
    private void bindVolume(int seekBarId, int textId, final int stream) {
        SeekBar seekBar = findViewById(seekBarId);
        final TextView text = findViewById(textId);
        final int max = audioManager.getStreamMaxVolume(stream);
        seekBar.setMax(max);
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        text.setText(seekBar.getProgress() + " / " + max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 changes the volume without showing the system volume panel. fromUser is
                // not checked, but the initial setProgress runs before this listener is attached,
                // so it does not write the volume back.
                audioManager.setStreamVolume(stream, progress, 0);
                text.setText(progress + " / " + max);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes only after any loaded interstitial has closed.
        AppUtils.handleBackPressed(AudioManagerActivity.this);
    }
}
