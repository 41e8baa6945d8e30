/*
 * Stand-in for ijkplayer-java's IMediaPlayer (tv.danmaku.ijk.media.player is not served, nor its
 * native libraries): the player interface with the members the app and ListVideoView call.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    /** info: the first video frame is shown */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void setDataSource(String path);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    void setLooping(boolean looping);

    long getCurrentPosition();

    long getDuration();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
