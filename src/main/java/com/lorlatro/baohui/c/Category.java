/*
 * Gson model of one goods category, read from a response's gc_id and gc_name fields.
 */
package com.lorlatro.baohui.c;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("gc_id")
    private String id;

    @SerializedName("gc_name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
