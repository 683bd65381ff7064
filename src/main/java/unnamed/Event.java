package unnamed;

/** What an EventListener hears about: the event's name and what it carries. */
public class Event {
    public final String name;
    public final Object value;

    public Event(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
