package unnamed;

/** Keeps the last state that its StateReceiver heard. */
public class ReceiverOwner {
    public boolean state;

    static void onStateReceived(ReceiverOwner owner, boolean state) {
        owner.state = state;
    }
}
