package musicplayer.mp3.audioplayer.coolplay.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bilibili.magicasakura.widgets.Tintable;

import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLifecycleLogger;
import unnamed.ThemeSettings;

/**
 * The application: one object, reached as {@code App.instance}, {@code App.getInstance()},
 * {@code App.get()}, {@code App.theme()}, {@code App.getContext()} and {@code App.colorResolver}.
 * Written in Java so that Kotlin callers may use both {@code startedActivities} and {@code getStartedActivities()}.
 */
public class App extends Application {
    public static App instance;
    public static App colorResolver;

    /** Failures counted per ad key; a success clears its key. */
    private static final Map<String, Integer> adFailures = new HashMap<>();

    /** The number of started activities, kept by ActivityLifecycleLogger; 0 when none is started. */
    private int startedActivities;
    /** The colour resource of the accent colour, "second_color" plus the position chosen in the themes screen. */
    private int themeColor;

    public static App getInstance() {
        return instance;
    }

    public static App get() {
        return instance;
    }

    public static App theme() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        colorResolver = this;
        adFailures.clear();
        MMKV.initialize(this);
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
        setSecondThemeColor(getResources().getIdentifier(
                "second_color" + MMKV.defaultMMKV().decodeInt("second_theme_color", 0), "color", getPackageName()));
    }

    public int getStartedActivities() {
        return startedActivities;
    }

    public void setStartedActivities(int startedActivities) {
        this.startedActivities = startedActivities;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setSecondThemeColor(int colorRes) {
        themeColor = colorRes;
    }

    /**
     * The colour of the resource under the current theme: a colour named like it with the theme's
     * name after an underscore ("list_content_1_color_black") stands in for it when one exists.
     */
    public int resolveColor(int colorRes) {
        String themeName = ThemeSettings.Companion.getThemeName(ThemeSettings.Companion.getThemeMode());
        if (!themeName.isEmpty()) {
            int themed = getResources().getIdentifier(
                    getResources().getResourceEntryName(colorRes) + "_" + themeName, "color", getPackageName());
            if (themed != 0) {
                colorRes = themed;
            }
        }
        return ContextCompat.getColor(this, colorRes);
    }

    /** Re-tints every Tintable view of the activity for the current theme. */
    public static void refreshActivityOf(App app, Activity activity) {
        tint(activity.getWindow().getDecorView());
    }

    private static void tint(View view) {
        if (view instanceof Tintable) {
            ((Tintable) view).tint();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tint(((ViewGroup) view).getChildAt(i));
        }
    }

    public static void recordAdFailure(String key) {
        adFailures.put(key, getAdCount(key) + 1);
    }

    public static void recordAdSuccess(String key) {
        adFailures.remove(key);
    }

    public static int getAdCount(String key) {
        Integer count = adFailures.get(key);
        return count == null ? 0 : count;
    }
}
