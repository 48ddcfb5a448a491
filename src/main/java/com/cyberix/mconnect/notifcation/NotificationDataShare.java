/*
 * Holds four string fields under the JSON keys in their annotations. Each field can be set, and
 * id, type and link also have getters.
 */
package com.cyberix.mconnect.notifcation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDataShare {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * searchType has a setter but no getter, so it only travels through the JSON form, never
     * through this class's API.
     */
    @SerializedName("searchType")
    @Expose
    private String searchType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
