/*
 * Declares the portal's REST endpoints as Retrofit methods returning RxJava Observables and holds
 * one shared client for them. getInstance returns the client held in the nested Instance class;
 * the JVM initializes that class on its first access, so the Retrofit build runs once, lazily,
 * under class-initialization locking.
 */
package br.com.jalvonor.seminarios.network;

import br.com.jalvonor.seminarios.model.ApiStart;
import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.model.Schedule;
import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.model.Sponsors;
import br.com.jalvonor.seminarios.model.event.Event;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The seminar portal's API. The base URL is the system property seminarios.api.url, read once when
 * the client is first used.
 */
public interface APIClient {

    String BASE_URL = "http://www.seminar-portal.example/api/";

    static APIClient getInstance() {
        return Instance.CLIENT;
    }

    @GET("events")
    Observable<ArrayList<Event>> getEvents();

    /**
     * Retrofit substitutes the long id into the {id} segment; the endpoints below use the same
     * pattern with an event id.
     */
    @GET("events/{id}")
    Observable<Event> getEvent(@Path("id") long id);

    @GET("events/{id}/schedules")
    Observable<ArrayList<Schedule>> getSchedules(@Path("id") long eventId);

    @GET("events/{id}/speakers")
    Observable<ArrayList<Speaker>> getSpeakers(@Path("id") long eventId);

    @GET("speakers/{id}")
    Observable<Speaker> getSpeaker(@Path("id") long id);

    @GET("events/{id}/sponsors")
    Observable<ArrayList<Sponsors>> getSponsors(@Path("id") long eventId);

    @GET("events/{id}/photos")
    Observable<ArrayList<Photo>> getPhotos(@Path("id") long eventId);

    @GET
    Observable<ApiStart> getStart(@Url String url);

    final class Instance {
        /**
         * When the property is unset, BASE_URL is used; Retrofit rejects a base URL whose path
         * does not end in "/", so a property value needs that trailing slash.
         */
        private static final APIClient CLIENT = new Retrofit.Builder()
                .baseUrl(System.getProperty("seminarios.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(APIClient.class);
    }
}
