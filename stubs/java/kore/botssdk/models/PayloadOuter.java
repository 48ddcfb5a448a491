// Stand-in for the Kore bots SDK (not served here): the text or template of a component.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadOuter {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("payload")
    @Expose
    private PayloadInner payload;

    public String getText() {
        return text;
    }

    public PayloadInner getPayload() {
        return payload;
    }
}
