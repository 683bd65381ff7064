package musicplayer.mp3.audioplayer.coolplay.bean

/**
 * The ad settings; its simple name is the MMKV key under which they were stored.
 */
class AdConfig
