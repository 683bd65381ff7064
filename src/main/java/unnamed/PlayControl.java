package unnamed;

import android.media.MediaPlayer;
import android.os.Binder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong;

/**
 * The play service's control, handed out by PlayService.onBind and held by PlayControlManager. A
 * Binder of the same process: the app casts the IBinder to it and calls the MusicPlayer through it
 * directly, getMediaPlayer included. States are MusicPlayer's (10 playing, 13 paused, 14 idle or
 * released); modes are 21 list loop, 22 single repeat, 23 shuffle.
 */
public class PlayControl extends Binder {
    private final MusicPlayer player;
    /** Told by the service of each song change and state change. */
    private final List<PlaybackCallback> callbacks = new CopyOnWriteArrayList<>();
    /** What the service restored at its start; each callback gets it as it registers. */
    private final PlayerData data;

    public PlayControl(MusicPlayer player, PlayerData data) {
        this.player = player;
        this.data = data;
    }

    /** The current song of the queue, null while the queue is empty. */
    public PlaySong getPlaySong() {
        return player.getCurrentSong();
    }

    public int getPlayIndex() {
        return player.getCurrentIndex();
    }

    public int getPlayState() {
        return player.getState();
    }

    public int getPlayMode() {
        return player.getPlayMode();
    }

    public void setPlayMode(int playMode) {
        player.setPlayMode(playMode);
    }

    public int play() {
        return player.play();
    }

    public int pause() {
        return player.pause();
    }

    /** Stops for good: the player is released, and the service leaves the foreground and stops. */
    public void stop() {
        player.releasePlayer();
    }

    public PlaySong playNext() {
        return player.playNext();
    }

    public PlaySong playPrevious() {
        return player.playPrevious();
    }

    /** Moves the current song to {@code ms} milliseconds. */
    public int seekTo(int ms) {
        return player.seekTo(ms);
    }

    /** The position in the current song, in milliseconds. */
    public int getProgress() {
        return player.getPosition();
    }

    /**
     * Makes {@code list} the queue and plays its song at {@code index}; sourceId -1 starts it at
     * once, 0 keeps the play state (see MusicPlayer.playFromList).
     */
    public PlaySong setPlayList(List<PlaySong> list, int index, int sourceId) {
        return player.playFromList(list, index, sourceId);
    }

    /** Swaps two songs of the queue; the current song stays current. */
    public void swapItems(int from, int to) {
        player.swapSongs(from, to);
    }

    public MediaPlayer getMediaPlayer() {
        return player.getMediaPlayer();
    }

    /** Adds {@code callback} once and hands it the restored data at once. */
    public void registerCallback(PlaybackCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            callback.dataIsReady(data);
        }
    }

    public List<PlaybackCallback> getCallbacks() {
        return callbacks;
    }
}
