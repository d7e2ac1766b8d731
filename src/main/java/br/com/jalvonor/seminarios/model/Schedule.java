/*
 * Data record for one schedule entry of an event, holding a title, a date and the ids of its
 * speakers.
 */
package br.com.jalvonor.seminarios.model;

import br.com.jalvonor.seminarios.model.event.EventDate;

import java.util.ArrayList;

public class Schedule {
    public long id;
    public long event_id;
    public long created;
    public long changed;
    public String title;
    public String _id;
    public EventDate date;

    /**
     * Starts as an empty list, so a freshly built instance never holds null here.
     */
    public ArrayList<Speaker> speakers = new ArrayList<>();

    public class Moderator {
        public String function;
        public String name;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing Schedule; it holds only a
     * speaker id, not the full speaker record.
     */
    public class Speaker {
        public long speaker_id;
    }
}
