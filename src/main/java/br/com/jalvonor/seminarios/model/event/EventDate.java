package br.com.jalvonor.seminarios.model.event;

/**
 * Start and end of an event or schedule entry, in epoch milliseconds.
 */
public class EventDate {
    public long start;
    public long end;

    public long getStartTime() {
        return start;
    }

    public long getEndTime() {
        return end;
    }
}
