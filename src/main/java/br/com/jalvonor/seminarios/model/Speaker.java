/*
 * Data record for one event speaker; BUNDLE_SPEAKER_ID is a Bundle key for passing a speaker id,
 * and both booleans default to false.
 */
package br.com.jalvonor.seminarios.model;

public class Speaker {
    public static final String BUNDLE_SPEAKER_ID = "SpeakerId";
    public long id;
    public String name;
    public String _id;
    public long created;
    public long changed;
    public String picture;
    public boolean status;
    public boolean confirmed;
    public String function;
    public String description;
}
