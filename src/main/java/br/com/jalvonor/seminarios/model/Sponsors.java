/*
 * Data record for one event sponsor, with helpers that turn its type string into a localized label
 * and a numeric id. The three constants and "gold" are the recognized types; any other type, null
 * included, falls back to a default.
 */
package br.com.jalvonor.seminarios.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Sponsors {

    public static final String TYPE_ACHIEVEMENT = "achievement";
    public static final String TYPE_SUPPORT = "support";
    public static final String TYPE_PLATINUM = "platinum";

    public long id;
    public long created;
    public long changed;
    /**
     * Defaults to 0 when nothing sets it.
     */
    public int weight = 0;
    public String name;
    public String type;
    public String _id;
    public String image;

    @SerializedName("type_name")
    public String typeName;

    @SerializedName("event_id")
    public long eventId;

    @SerializedName("type_id")
    public long typeId;

    public String getTypeName(Context context) {

        String key = "default";

        ArrayList<String> list = new ArrayList<>();
        list.add(TYPE_ACHIEVEMENT);
        list.add(TYPE_SUPPORT);
        list.add(TYPE_PLATINUM);
        list.add("gold");

        // For example, type "bronze" keeps the key "default" and looks up the string
        // sponsor_default; getIdentifier returns 0 if that resource is missing, and getString(0)
        // then throws Resources.NotFoundException.
        if (list.contains(type)) {
            key = type;
        }

        return context.getString(
                context.getResources().getIdentifier("sponsor_" + key,
                        "string",
                        context.getPackageName()));

    }

    public long getTypeId(){

        long id;

        // A null type falls back to the default, as in getTypeName.
        switch (type != null ? type : "") {
            // Platinum maps to 2 and achievement to 1, support and gold share 3, and any other
            // type maps to 0; the typeId field is not read here.
            case TYPE_PLATINUM:
                id = 2;
                break;

            case TYPE_ACHIEVEMENT:
                id = 1;
                break;

            case TYPE_SUPPORT:
            case "gold":
                id = 3;
                break;

            default:
                id = 0;
                break;
        }

        return id;
    }
}
