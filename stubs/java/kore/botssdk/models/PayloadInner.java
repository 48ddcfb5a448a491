// Stand-in for the Kore bots SDK (not served here): a template (quick replies, elements).
package kore.botssdk.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayloadInner {

    @SerializedName("template_type")
    @Expose
    private String template_type;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("quick_replies")
    @Expose
    private ArrayList<QuickReplyTemplate> quick_replies;

    @SerializedName("elements")
    @Expose
    private Object elements;

    public String getTemplate_type() {
        return template_type;
    }

    public ArrayList<QuickReplyTemplate> getQuick_replies() {
        return quick_replies;
    }

    public Object getElements() {
        return elements;
    }

    /** Elements sent as a JSON string are parsed, and a single element becomes a list of one. */
    public void convertElementToAppropriate() {
        if (elements instanceof String) {
            elements = new Gson().fromJson((String) elements, Object.class);
        }
        if (elements != null && !(elements instanceof List)) {
            List<Object> list = new ArrayList<>();
            list.add(elements);
            elements = list;
        }
    }
}
