// Stand-in for the Kore bots SDK (not served here): the typed content of a bot message part.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComponentModel {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("payload")
    @Expose
    private PayloadOuter payload;

    public String getType() {
        return type;
    }

    public PayloadOuter getPayload() {
        return payload;
    }
}
