/*
 * Owns at most one IjkMediaPlayer at a time. setVideoPath releases any previous player and creates
 * a new one with the data source; the caller then calls prepareAsync, and when the player reports
 * prepared, start begins playback and a progress loop posted on this view every 500 ms. The loop
 * ends by itself once the player is not playing, so pause stops it and start restarts it.
 * stopPlayback cancels the loop and releases the player, after which every control method does
 * nothing until the next setVideoPath.
 */
package com.synovex.bhz.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 列表里的视频控件：setVideoPath 时新建播放器，准备好后开始播放，stopPlayback 时释放；
 * 播放中每 500ms 回调一次进度
 */
public class ListVideoView extends View {

    private static final long PROGRESS_INTERVAL = 500;

    private IjkMediaPlayer mediaPlayer;
    private OnVideoProgressListener onVideoProgressListener;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            long currentTime = mediaPlayer.getCurrentPosition();
            long duration = mediaPlayer.getDuration();
            if (onVideoProgressListener != null) {
                // Progress is position over duration, so 1500 ms of 6000 ms gives 0.25; while the
                // duration is still unknown (0 or less) it reports 0.
                onVideoProgressListener.onProgress(duration > 0 ? (float) currentTime / duration : 0, currentTime);
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> start());
        mediaPlayer.setDataSource(path);
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener onVideoProgressListener) {
        this.onVideoProgressListener = onVideoProgressListener;
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void prepareAsync() {
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Clearing any pending tick first keeps a repeated start from running two loops at
            // once.
            removeCallbacks(progressRunnable);
            post(progressRunnable);
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 停止并释放播放器，之后需重新 setVideoPath
     */
    public void stopPlayback() {
        removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public interface OnVideoProgressListener {
        void onProgress(float progress, long currentTime);
    }
}
