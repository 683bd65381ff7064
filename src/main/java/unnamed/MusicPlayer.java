/*
 * Holds the play queue and a single MediaPlayer, and drives the player through reset, asynchronous
 * prepare, start, pause, seek and release while keeping an int state and the current queue index
 * in step. playFromList, playFromSource, playNext and playPrevious replace the queue or move
 * through it, then call prepare. prepare resets the player, sets the current song's path as the
 * data source and prepares asynchronously. The prepared callback seeks, starts playback only if
 * state is then 10, and reports through SongPreparedListener. Queue changes are saved through
 * LocalMusicStore, and the completion listener moves on according to playMode.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong;

/**
 * 播放队列管理类，控制当前播放时的状态，封装了MediaPlayer类
 */
public class MusicPlayer {


    /**
     * 歌曲切换回调
     */
    public interface SongChangeListener {
        /**
         * Called by playFromSource and playFromList after a new queue is installed, with the
         * chosen index and source id.
         */
        void onSongChanged(PlaySong song, int position, int sourceId);
    }

    /**
     * 歌曲准备完成（或播放列表为空）时的回调
     */
    public interface SongPreparedListener {
        /**
         * Called from prepare: with null and -1 when the queue is empty, and otherwise from the
         * prepared callback with the current song, its index and the autoNext flag of the last
         * move.
         */
        void onSongPrepared(PlaySong song, int index, boolean autoNext);
    }
    /**
     * Created lazily by getInstance; volatile so that the double-checked lock publishes a fully
     * built object.
     */
    public volatile static MusicPlayer instance = null;
    public final Context context;
    public final PlaybackNotifier notifier;
    public final PlaybackListener playListener;
    public final SongPreparedListener preparedListener;
    public final SongChangeListener songSwitchListener;
    /**
     * 获取当前播放器的状态
     */
    public int state;
    /**
     * Replaced by recreatePlayer and set to null by releasePlayer, so a reference kept elsewhere
     * can go stale after those calls.
     */
    public MediaPlayer mediaPlayer;

    /**
     * prepare reads the path at this index, so it must be in range whenever the queue is
     * non-empty.
     */
    public int currentIndex = 0;

    /**
     * 播放来源ID
     */
    public int sourceId;

    /**
     * 歌曲列表
     * ConcurrentModificationException
     */
    public List<PlaySong> playlist = Collections.synchronizedList(new ArrayList<PlaySong>());

    public final PlaybackSettings settings;
    /**
     * 是否自动播放下一首
     */
    public boolean autoNext = true;

    /**
     * 是否已设置过数据源
     */
    public boolean prepared = false;
    /**
     * 播放模式
     * 默认为列表循环
     */
    public int playMode = 21;

    public MusicPlayer(Context context, PlaybackSettings settings, PlaybackNotifier notifier, PlaybackListener playListener, SongPreparedListener preparedListener,
                       SongChangeListener songSwitchListener) {
        this.context = context;
        this.settings = settings;
        this.notifier = notifier;
        this.playListener = playListener;
        this.preparedListener = preparedListener;
        this.songSwitchListener = songSwitchListener;

        mediaPlayer = new MediaPlayer();

        // 14 is also the state releasePlayer sets, so a new player starts in the same state as a
        // released one.
        state = 14;
        // 保持CPU唤醒状态
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

        // 播放完成后根据当前模式的规则决定接下来的操作
        mediaPlayer.setOnCompletionListener(mediaPlayer -> { if (playMode == 22) playCurrent(); else playNext(); });
    }

    public static MusicPlayer getInstance(Context context, PlaybackSettings settings, PlaybackNotifier notifier,
                                          PlaybackListener statusListener, SongPreparedListener preparedListener,
                                          SongChangeListener songSwitchListener) {
        // Once an instance exists, later calls return it and ignore all their arguments, including
        // a different context or different listeners.
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer(context, settings, notifier,
                            statusListener, preparedListener, songSwitchListener);
                }
            }
        }
        return instance;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getState() {
        return state;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public List<PlaySong> getPlaylist() {
        return this.playlist;
    }

    public int getPosition() {
        try {
            return this.mediaPlayer.getCurrentPosition();
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void playSongFromList(List<PlaySong> list, PlaySong song, int seek) {
        // The caller's list becomes the queue itself, so later changes to that list change the
        // queue.
        this.playlist = list;
        // indexOf compares with equals; a song that is not in the list gives -1, which is clamped
        // to 0 so the first song plays.
        this.currentIndex = playlist.indexOf(song);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // Saving the queue happens once preparing has started, not after preparing completes.
        prepare(seek);
        // 保存播放数据
        LocalMusicStore.PlaySongDao.INSTANCE.reorderPlaySongs(playlist);
    }

    public int play() {
        // If state is already 10 this does nothing; 1 is returned either way.
        if (state != 10) {
            settings.onPlaybackStart();
            // 发起媒体播放请求！
            startPlayer();
            // 获得当前播放状态--更新！
            state = 10;
            notifier.update();
            // Listeners receive 12 for this change even though the stored state becomes 10.
            playListener.onPlaybackStateChanged(getCurrentSong(), currentIndex, 12);
        }
        return 1;
    }

    public PlaySong playFromSource(int sourceId, int index) {
        List<PlaySong> list;
        // A negative source id loads a song list by type through SongListProvider; any other id
        // queries MediaManager for that id.
        if (sourceId < 0) {
            SongListProvider songListProvider = new SongListProvider(context);
            list = MediaManager.Companion.toPlaySongs(songListProvider.getSongsByType(sourceId));
        } else {
            list = MediaManager.Companion.toPlaySongs(MediaManager.getInstance().querySongs(sourceId, -1, false));
        }
        // With no songs, only source -10 still installs the result as the queue and saves it;
        // playback is left alone and null is returned.
        if (list == null || list.size() == 0) {
            if (sourceId == -10) {
                playlist = list;
                this.sourceId = sourceId;
                this.currentIndex = index;
                LocalMusicStore.PlaySongDao.INSTANCE.reorderPlaySongs(playlist);
            }
            return null;
        }

        playlist = list;
        this.sourceId = sourceId;
        this.currentIndex = index;
        // index must be a valid position in the loaded list; the song is prepared from its start
        // before listeners are told.
        playCurrent();
        PlaySong song = playlist.get(currentIndex);
        songSwitchListener.onSongChanged(song, index, sourceId);
        LocalMusicStore.PlaySongDao.INSTANCE.reorderPlaySongs(playlist);
        return song;
    }
    /**
     * 播放歌单列表
     */
    public PlaySong playFromList(List<PlaySong> list, int seek, int sourceId) {
        if (list.isEmpty()) {
            // An empty list falls back to loading source -10 from index 0.
            return playFromSource(-10, 0);
        }

        int newIndex = seek;
        boolean sourceChanged = true;
        // Songs are compared only while currentIndex is still valid in the old queue. Otherwise
        // playback starts from seek (index 0 when seek is -1).
        if (this.playlist.size() > currentIndex) {
            if (seek != -1) {
                // Example: if the old current path is A and list[3] also has path A, seek 3 keeps
                // the same song, so it is not prepared again.
                sourceChanged = !this.playlist.get(currentIndex).path.equals(list.get(seek).path);
            } else {
                String path = this.playlist.get(currentIndex).path;
                // With seek -1, the current song is looked up by path in the new list; if it is
                // found, playback keeps going at its new index, otherwise it restarts at 0.
                newIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).path.equals(path)) {
                        newIndex = i;
                        sourceChanged = false;
                        break;
                    }
                }
            }
        } else {
            // The old index is out of range here, so seek -1 becomes 0.
            newIndex = Math.max(seek, 0);
        }
        this.playlist = list;
        this.sourceId = sourceId;
        this.currentIndex = newIndex;
        // For source -1, an unchanged song is resumed unless state is 12 or 10. State is then
        // forced to 10 whether or not the song changed, so a following prepare callback starts
        // playback.
        if (!sourceChanged && sourceId == -1) {
            if (state != 12 && state != 10) {
                this.play();
            }
        }
        if (sourceId == -1) {
            state = 10;
        }
        if (sourceChanged) {
            playCurrent();
        }

        // newIndex equals currentIndex here, so listeners get the index of the returned song.
        PlaySong song = playlist.get(currentIndex);
        songSwitchListener.onSongChanged(song, newIndex, sourceId);
        LocalMusicStore.PlaySongDao.INSTANCE.reorderPlaySongs(playlist);
        return song;
    }

    public final void startPlayer() {
        try {
            // Any exception from start is printed and swallowed, so callers carry on as if
            // playback began.
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PlaySong playNext() {
        // The prepared callback receives this flag; playPrevious sets it to false.
        autoNext = true;
        switch (playMode) {
            case 23:
                // 随机播放模式
                if (playlist != null && playlist.size() > 0) {
                    Random random = new Random();
                    // Any other song than the current one; a one-song queue plays it again.
                    currentIndex = (currentIndex + 1 + random.nextInt(Math.max(playlist.size() - 1, 1))) % playlist.size();
                    playCurrent();
                }
                break;
            case 21:
            case 22:
                // Mode 22 repeats the song when it completes (see the completion listener); a
                // skip moves on as in 21.
                // 如果播放的正好是最后一首歌，就跳到第一首
                if (currentIndex == playlist.size() - 1) {
                    currentIndex = 0;
                } else {
                    // 当前播放的位置加一，相当于播放列表的下一首歌
                    currentIndex += 1;
                }
                playCurrent();
                break;
            // Any mode other than 21, 22 and 23 stops at the end of the queue. The first song is
            // prepared and then pause sets state 13 if it was 10, so the prepared callback, which
            // starts only on state 10, leaves it stopped.
            default:
                // 如果播放的是最后一首歌，就回到第一首并暂停
                if (currentIndex == playlist.size() - 1) {
                    currentIndex = 0;
                    playCurrent();
                    pause();
                } else {
                    // 当前播放的位置加一，相当于播放列表的下一首歌
                    currentIndex += 1;
                    playCurrent();
                }
                break;
        }
        // 列表为空时返回空
        return playlist != null && playlist.size() != 0 ? playlist.get(currentIndex) : null;
    }
    public PlaySong getCurrentSong() {
        // Returns null for an empty queue; otherwise currentIndex must be in range.
        return playlist.size() == 0 ? null : playlist.get(currentIndex);
    }
    public int pause() {
        // Acts only when state is 10 and otherwise returns the state unchanged. After pausing,
        // state is 13 and listeners receive 14.
        if (state == 10) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            state = 13;
            notifier.update();
            playListener.onPlaybackStateChanged(getCurrentSong(), currentIndex, 14);
        }
        return state;
    }

    public PlaySong playPrevious() {
        // 与playNext()不同的地方在于自动播放
        autoNext = false;
        // A null or empty queue returns null without moving the index.
        if (playlist != null && playlist.size() != 0) {
            // 判断当前的播放模式
            switch (playMode) {
                // 随机播放模式
                case 23:
                    Random random = new Random();
                    // Any other song than the current one; a one-song queue plays it again.
                    currentIndex = (currentIndex + 1 + random.nextInt(Math.max(playlist.size() - 1, 1))) % playlist.size();
                    playCurrent();
                    break;
                case 21:
                case 22:
                default:
                    // Moves back one song and wraps from the first song to the last; modes 21 and
                    // 22 behave like any other non-shuffle mode here.
                    if (currentIndex == 0) {
                        currentIndex = playlist.size() - 1;
                    } else {
                        currentIndex = currentIndex - 1;
                    }
                    // 不是自动播放
                    playCurrent();
                    break;
            }
            // 列表为空时返回空
            return playlist.size() == 0 ? null : playlist.get(currentIndex);
        }
        return null;
    }

    /**
     * 从头开始准备当前位置的歌曲
     */
    public final int playCurrent() {
        // A seek of 0 means the prepared callback skips seeking.
        return prepare(0);
    }

    /*
     * 重置播放器并异步准备当前歌曲，准备完成后跳转到seek指定的位置
     * prepare()及prepareAsync()方法的主要作用是把MP3等文件解码为PCM数据
     */
    public final synchronized int prepare(int seek) {
        try {
            Log.i("playing", mediaPlayer.isPlaying() + "");
            // A player in state 10 or 13 is stopped before reset. The first prepare skips reset
            // because no data source has been set yet.
            if (state == 10
                    || state == 13) {
                // 进入停止状态
                mediaPlayer.stop();
            }
            //prepared表示已经设置过数据源
            if (prepared) {
                /*
               只有当前MediaPlayer处于Idle/Stopped/Error三状态之一时，reset()才会起作用
                */
                mediaPlayer.reset();
            }
        } catch (IllegalStateException | NullPointerException e) {
            // 播放器状态异常时重新创建播放器
            e.printStackTrace();
            // A player that rejects these calls, or a null one after releasePlayer, is dropped and
            // rebuilt.
            recreatePlayer();
        }

        // Empty queue: the index is reset to 0, the listener gets null and -1, and -4 is returned,
        // with the player left without a source.
        if (playlist.size() == 0) {
            this.currentIndex = 0;
            preparedListener.onSongPrepared(null, -1, autoNext);
            return -4;
        }

        String localPath = playlist.get(currentIndex).path;
        // 存储歌曲最后播放时间
        LocalMusicStore.SongInfoDao.INSTANCE.updateLastPlayTime(localPath, null);
        try {
            notifier.setSongPath(localPath);
            mediaPlayer.setDataSource(localPath);
            if (!prepared) {
                /*
                第一次播放
                 */
                prepared = true;
            }
            mediaPlayer.prepareAsync();
            // The callback captures seek but reads state only when it fires, so a play or pause in
            // between decides whether playback starts.
            mediaPlayer.setOnPreparedListener(mp -> {
                Log.i("初始化完成", "进度:" + seek);
                // 设置到指定播放位置
                if (seek != 0) {
                    seekTo(seek);
                }
                if (state == 10) {
                    settings.onPlaybackStart();
                    notifier.update();
                    // 发起媒体播放请求！
                    startPlayer();
                }
                preparedListener.onSongPrepared(getCurrentSong(), currentIndex, autoNext);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to set the source or to start preparing returns -3.
            return -3;
        }
        return 1;
    }

    public final void recreatePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        // The new player gets the same wake mode and completion rule as the one built in the
        // constructor.
        mediaPlayer = new MediaPlayer();
        //Be sure to holding CPU just when MediaPlayer is playing
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnCompletionListener(mediaPlayer -> { if (playMode == 22) playCurrent(); else playNext(); });

        // Audio effects are applied again only if the stored equalizer_state flag is true and
        // AudioEffects.init(true) returns non-null.
        if (MMKV.defaultMMKV().decodeBool("equalizer_state", false) && AudioEffects.INSTANCE.init(true) != null) {
            AudioEffects.INSTANCE.setEnabled(true);
            AudioEffects.INSTANCE.applyBassBoost();
            AudioEffects.INSTANCE.applyEqualizer();
            AudioEffects.INSTANCE.applyVirtualizer();
            AudioEffects.INSTANCE.applyEnvironmentReverb();
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The field is cleared even if release throws; state then returns to 14 before the
                // notifier is told.
                mediaPlayer = null;
            }
            state = 14;
            notifier.onRelease();
        }
    }


    /**
     * @param pos 跳转到的播放位置
     * @return 固定返回1
     */
    public int seekTo(int pos) {
        // The notifier is updated before the seek, and 1 is returned even if the seek threw.
        notifier.update();
        try {
            mediaPlayer.seekTo(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 播放界面的状态监听
     */
    public interface PlaybackListener {
        /**
         * play calls this with 12 and pause calls it with 14, along with the current song and
         * index.
         */
        void onPlaybackStateChanged(PlaySong song, int position, int state);
    }

    public void swapSongs(int from, int to) {
        // Both indices must be valid for Collections.swap. The current index follows the moved
        // song: with current 2, swap(2,5) makes it 5 and swap(0,2) makes it 0.
        Collections.swap(playlist, from, to);
        if (currentIndex == from) {
            currentIndex = to;
        } else if (currentIndex == to) {
            currentIndex = from;
        }
        LocalMusicStore.PlaySongDao.INSTANCE.reorderPlaySongs(playlist);
    }
}
