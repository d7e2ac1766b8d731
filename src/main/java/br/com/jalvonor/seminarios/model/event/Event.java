/*
 * Plain Gson model of one event: public fields filled from JSON, with nested location and
 * subscription-link holders and two derived checks.
 */
package br.com.jalvonor.seminarios.model.event;

import com.google.gson.annotations.SerializedName;

public class Event {
    public long id;
    public String name;
    public String description;
    public String about;
    public String url;
    public String image;
    public String banner;
    public boolean gallery;
    public Location location;
    public EventDate date;
    public URLs urls;

    /**
     * Stays empty when the JSON has no external_url, so the event opens in this app.
     */
    @SerializedName("external_url")
    public String externalURL = "";

    public boolean hasGallery() {
        return gallery;
    }

    /**
     * True only when the urls object and its subscription link are both present; a missing urls
     * object gives false without dereferencing null.
     */
    public boolean isAvalableSubscription() {
        return urls != null && urls.subscription != null;
    }

    public enum EventType {
        ALL, SOON, SCHEDULED
    }

    public static class Location {
        public String address;
    }

    public static class URLs {
        public String subscription;
    }
}
