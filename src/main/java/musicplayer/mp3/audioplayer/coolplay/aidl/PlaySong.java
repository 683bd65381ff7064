package musicplayer.mp3.audioplayer.coolplay.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import java.util.Objects;

/**
 * One row of the play queue: the song's file path and its place in the queue. Kept in the
 * PlaySong table and handed to the play service as a Parcelable. Two rows are equal when their
 * paths are, so indexOf and removeAll find a song by its path.
 */
public class PlaySong extends LitePalSupport implements Parcelable {
    public String path;
    public int sortIndex;

    public PlaySong(String path) {
        this.path = path;
    }

    protected PlaySong(Parcel in) {
        path = in.readString();
        sortIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(sortIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlaySong> CREATOR = new Creator<PlaySong>() {
        @Override
        public PlaySong createFromParcel(Parcel in) {
            return new PlaySong(in);
        }

        @Override
        public PlaySong[] newArray(int size) {
            return new PlaySong[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof PlaySong && Objects.equals(path, ((PlaySong) o).path));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
