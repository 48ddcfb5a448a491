/*
 * Builds the chat transcript in code: a vertical list inside a ScrollView, with a hidden typing
 * label below it. Outgoing requests come in through updateContentListOnSend and become user
 * bubbles. Bot responses come in through addMessageToBotChatAdapter, which hides the typing label
 * and, for each message, appends its text bubble and then, when the payload holds an element list,
 * a CarouselFragment in its own holder. The three setters should run before messages arrive,
 * because each bubble and carousel captures the listener present when it is built. Every adding
 * method needs onCreateView to have run first.
 */
package com.cyberix.mconnect.Bot.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyberix.mconnect.Bot.Listener.listener.BotContentFragmentUpdate;
import com.cyberix.mconnect.Bot.Listener.listener.InvokeGenericWebViewInterface;
import com.cyberix.mconnect.Bot.Listener.listener.TTSUpdate;
import com.cyberix.mconnect.Bot.view.viewUtils.BubbleViewUtil;
import com.cyberix.mconnect.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kore.botssdk.models.BotRequest;
import kore.botssdk.models.BotResponse;
import kore.botssdk.models.BotResponseMessage;
import kore.botssdk.models.ComponentModel;

public class BotContentFragment extends Fragment implements BotContentFragmentUpdate {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private ComposeFooterFragment.ComposeFooterInterface composeFooterInterface;
    private InvokeGenericWebViewInterface invokeGenericWebViewInterface;
    private TTSUpdate ttsUpdate;
    private ScrollView scroll;
    private LinearLayout botList;
    private TextView txtTyping;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored state only exists after recreation; on a first launch this block is skipped.
        if (savedInstanceState != null) {
            // The chat list is rebuilt empty, so carousels restored by the fragment manager have no holder to live in.
            FragmentTransaction restoredCarousels = getChildFragmentManager().beginTransaction();
            // Any restored CarouselFragment would also come back with its default empty element
            // list, since setElements is not called again.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof CarouselFragment) restoredCarousels.remove(child);
            }
            // commitNow runs the removals before this method returns, so the new, empty list never
            // meets a leftover carousel.
            restoredCarousels.commitNowAllowingStateLoss();
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(getActivity());
        botList = new LinearLayout(getActivity());
        botList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(botList);
        // Height 0 with weight 1 lets the scroll area take all space left over after the typing
        // label.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        txtTyping = new TextView(getActivity());
        txtTyping.setText(R.string.bot_typing);
        txtTyping.setVisibility(View.GONE);
        root.addView(txtTyping);
        return root;
    }

    public void setComposeFooterInterface(ComposeFooterFragment.ComposeFooterInterface composeFooterInterface) {
        this.composeFooterInterface = composeFooterInterface;
    }

    public void setInvokeGenericWebViewInterface(InvokeGenericWebViewInterface invokeGenericWebViewInterface) {
        this.invokeGenericWebViewInterface = invokeGenericWebViewInterface;
    }

    public void setTtsUpdate(TTSUpdate ttsUpdate) {
        this.ttsUpdate = ttsUpdate;
    }

    public void showTypingStatus(BotResponse botResponse) {
        // Stays visible until the next bot response reaches addMessageToBotChatAdapter.
        txtTyping.setVisibility(View.VISIBLE);
    }

    /** The bot's text, then a template's elements as a carousel. */
    public void addMessageToBotChatAdapter(BotResponse botResponse) {
        // Hidden even when the response holds nothing to show.
        txtTyping.setVisibility(View.GONE);
        if (botResponse.getMessage() != null) {
            for (BotResponseMessage message : botResponse.getMessage()) {
                ComponentModel component = message.getComponent();
                // Messages without a component or payload are skipped and do not stop the loop.
                if (component == null || component.getPayload() == null) continue;
                if (component.getPayload().getText() != null) addMessage(component.getPayload().getText(), false);
                // A null elements value fails instanceof, so no carousel is built; the text bubble
                // above still appears.
                if (component.getPayload().getPayload() != null && component.getPayload().getPayload().getElements() instanceof List) {
                    FrameLayout holder = new FrameLayout(getActivity());
                    // A unique id per holder lets each carousel be attached to its own container.
                    holder.setId(View.generateViewId());
                    // The holder goes into the list before the transaction, so the container
                    // exists when the carousel is attached.
                    botList.addView(holder);
                    CarouselFragment carousel = new CarouselFragment();
                    carousel.setElements((List<?>) component.getPayload().getPayload().getElements());
                    carousel.setComposeFooterInterface(composeFooterInterface);
                    // commitAllowingStateLoss lets the carousel be added even after the activity
                    // has saved its state, instead of throwing.
                    getChildFragmentManager().beginTransaction().add(holder.getId(), carousel).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void updateContentListOnSend(BotRequest botRequest) {
        // Converts the request to a JSON tree and reads message.body; when there is no body,
        // nothing is added.
        JsonElement body = new Gson().toJsonTree(botRequest).getAsJsonObject().getAsJsonObject("message").get("body");
        if (body != null) {
            addMessage(body.getAsString(), true);
        }
    }

    /** User messages on the right, bot messages on the left; a tapped bot link opens in the web view. */
    private void addMessage(String text, boolean user) {
        TextView txtMessage = new TextView(getActivity());
        txtMessage.setText(text);
        // User and bot bubbles get separate maximum widths from BubbleViewUtil.
        txtMessage.setMaxWidth(user ? BubbleViewUtil.getBubbleContentWidth() : BubbleViewUtil.getBotBubbleContentWidth());
        final Matcher link = LINK.matcher(text);
        // Only bot bubbles become clickable, only when they contain a link, and only if the web
        // view listener was already set when the bubble was built; a tap opens the first link in
        // the text.
        if (!user && link.find() && invokeGenericWebViewInterface != null) {
            txtMessage.setOnClickListener(v -> invokeGenericWebViewInterface.invokeGenericWebView(link.group()));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = user ? Gravity.END : Gravity.START;
        botList.addView(txtMessage, params);
        // Posting defers the scroll until after layout, so the height of the new bubble is
        // included.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }
}
