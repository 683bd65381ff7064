package unnamed;

/** What a ResultListener is handed: a result code (0 for success) and its message. */
public class CallbackResult {
    public final int code;
    public final String message;

    public CallbackResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
