/*
 * Gson model of the start configuration, exposing only the nested app object.
 */
package br.com.jalvonor.seminarios.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The start configuration: {"app": {...}}.
 */
public class ApiStart {

    @SerializedName("app")
    @Expose
    private App app;

    public App getApp() {
        return app;
    }
}
