/*
 * Converts objects to and from JSON with Gson, building an identically configured instance on each
 * call so both directions follow the same rules.
 */
package br.com.jalvonor.seminarios.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class JsonConverter {

    public final static String toJson(Object object) {
        // Null fields are written as JSON null, and final, transient and static fields are skipped
        // both when writing and when reading.
        Gson gson = new GsonBuilder()
                                .serializeNulls()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create();
        return gson.toJson(object);
    }

    public final static <T> T fromString(String json, Class<T> object) {
        Gson gson = new GsonBuilder()
                                .serializeNulls()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create();
        return gson.fromJson(json, object);
    }

}
