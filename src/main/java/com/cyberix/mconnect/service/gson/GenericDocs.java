/*
 * Read-only mapping of a document entry: the doc_id, doc_title and path strings. Gson fills them,
 * and the class has getters but no setters.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericDocs {

    @SerializedName("doc_id")
    @Expose
    private String doc_id;
    @SerializedName("doc_title")
    @Expose
    private String doc_title;
    @SerializedName("path")
    @Expose
    private String path;

    public String getDoc_id() {
        return doc_id;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public String getPath() {
        return path;
    }
}
