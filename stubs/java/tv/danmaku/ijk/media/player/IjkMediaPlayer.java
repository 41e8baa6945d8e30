/*
 * Stand-in for ijkplayer-java's IjkMediaPlayer (not served, nor its native libraries): a player is
 * a renderer, and nothing is decoded or shown here. It keeps the play state (idle, preparing,
 * prepared, playing, paused, stopped, released), counts the playing time as the position,
 * and fires the listeners that are set on the main thread as the real player's event loop does:
 * after prepareAsync "prepared", then the info MEDIA_INFO_VIDEO_RENDERING_START.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, STOPPED = 5, RELEASED = 6;

    private final Handler eventHandler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    private String dataSource;
    private long position;
    private long playingSince;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;

    /** No native library here: nothing to load. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /** No native library here: nothing to profile. */
    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDataSource(String path) {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null || (state != IDLE && state != STOPPED)) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        eventHandler.post(() -> {
            if (state != PREPARING) {
                return;
            }
            state = PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (onInfoListener != null && (state == PREPARED || state == PLAYING)) {
                onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void start() {
        if (state == PREPARED || state == PAUSED) {
            state = PLAYING;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        if (state == PLAYING) {
            position = getCurrentPosition();
            state = PAUSED;
        }
    }

    @Override
    public void stop() {
        if (state == PREPARING || state == PREPARED || state == PLAYING || state == PAUSED) {
            position = 0;
            state = STOPPED;
        }
    }

    @Override
    public void release() {
        state = RELEASED;
        eventHandler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return state == PLAYING;
    }

    /** Nothing plays to an end here, so looping changes nothing. */
    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public long getCurrentPosition() {
        return state == PLAYING ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** Nothing is decoded, so the length is unknown: 0, as the real player answers before it knows it. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
