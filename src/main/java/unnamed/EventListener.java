package unnamed;

/**
 * A listener for {@link Event}s.
 */
public interface EventListener {

    /**
     * Called when an event is delivered.
     *
     * @param event the event that was fired
     */
    void onEvent(Event event);
}
