// Stand-in for the Kore bots SDK (not served here): one quick reply: its title and the text sent.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickReplyTemplate {

    @SerializedName("content_type")
    @Expose
    private String content_type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("payload")
    @Expose
    private String payload;

    public String getTitle() {
        return title;
    }

    public String getPayload() {
        return payload;
    }
}
