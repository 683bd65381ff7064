package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import musicplayer.mp3.audioplayer.coolplay.R

/**
 * The play service's notification: the current song's title and artist, and whether it plays.
 * Each update posts it through startForeground, so the service stays in the foreground while it
 * lives; onRelease takes it away and stops the service.
 */
class PlaybackNotifier(private val service: Service, private val playState: () -> Int) {
    private var songPath: String? = null

    /** The song shown from the next update on. */
    fun setSongPath(path: String?) {
        songPath = path
    }

    fun update() {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val song = songPath?.let { LocalMusicStore.SongInfoDao.findByPath(it) }
        val playing = playState() == 10
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_play)
            .setContentTitle(song?.title ?: service.getString(R.string.app_name))
            .setContentText(song?.artist)
            .setOngoing(playing)
            .setOnlyAlertOnce(true)
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    /** The player is released: the notification goes and the service stops. */
    fun onRelease() {
        service.stopForeground(true)
        service.stopSelf()
    }

    companion object {
        const val CHANNEL_ID = "play"
        const val NOTIFICATION_ID = 1
    }
}
