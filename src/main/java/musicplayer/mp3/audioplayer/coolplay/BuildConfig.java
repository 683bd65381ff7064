package musicplayer.mp3.audioplayer.coolplay;

/**
 * The build's constants, which the Android build would generate: this is a release build, so
 * logging of ad failures (showLog) is off.
 */
public final class BuildConfig {
    public static final boolean showLog = false;

    private BuildConfig() {
    }
}
