/*
 * Stand-in for ijkplayer-java's IjkLibLoader (not served): the type of the loader handed to
 * IjkMediaPlayer.loadLibrariesOnce; there is no native library to load here.
 */
package tv.danmaku.ijk.media.player;

/**
 * This stub declares no method, unlike ijkplayer's IjkLibLoader, which has loadLibrary(String).
 */
public interface IjkLibLoader {
}
