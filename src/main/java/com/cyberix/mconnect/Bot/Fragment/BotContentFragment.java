package com.cyberix.mconnect.Bot.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.Bot.Listener.listener.BotContentFragmentUpdate;
import com.cyberix.mconnect.Bot.Listener.listener.InvokeGenericWebViewInterface;
import com.cyberix.mconnect.Bot.Listener.listener.TTSUpdate;
import com.cyberix.mconnect.Bot.view.viewUtils.BubbleViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kore.botssdk.models.BotRequest;
import kore.botssdk.models.BotResponse;
import kore.botssdk.models.BotResponseMessage;
import kore.botssdk.models.ComponentModel;

public class BotContentFragment extends Fragment implements BotContentFragmentUpdate {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private final ArrayList<String> messages = new ArrayList<>();
    private final ArrayList<Boolean> fromUser = new ArrayList<>();
    private final ChatAdapter chatAdapter = new ChatAdapter();
    private ComposeFooterFragment.ComposeFooterInterface composeFooterInterface;
    private InvokeGenericWebViewInterface invokeGenericWebViewInterface;
    private TTSUpdate ttsUpdate;
    private RecyclerView botList;
    private TextView txtTyping;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        botList = new RecyclerView(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        botList.setLayoutManager(layoutManager);
        botList.setAdapter(chatAdapter);
        root.addView(botList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        txtTyping = new TextView(getActivity());
        txtTyping.setText("typing…");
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
        if (txtTyping != null) {
            txtTyping.setVisibility(View.VISIBLE);
        }
    }

    public void addMessageToBotChatAdapter(BotResponse botResponse) {
        if (txtTyping != null) {
            txtTyping.setVisibility(View.GONE);
        }
        if (botResponse.getMessage() != null) {
            for (BotResponseMessage message : botResponse.getMessage()) {
                ComponentModel component = message.getComponent();
                if (component != null && component.getPayload() != null && component.getPayload().getText() != null) {
                    addMessage(component.getPayload().getText(), false);
                }
            }
        }
    }

    @Override
    public void updateContentListOnSend(BotRequest botRequest) {
        JsonElement body = new Gson().toJsonTree(botRequest).getAsJsonObject().getAsJsonObject("message").get("body");
        if (body != null) {
            addMessage(body.getAsString(), true);
        }
    }

    private void addMessage(String text, boolean user) {
        messages.add(text);
        fromUser.add(user);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (botList != null) {
            botList.scrollToPosition(messages.size() - 1);
        }
    }

    /** User messages on the right, bot messages on the left; a tapped bot link opens in the web view. */
    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String text = messages.get(position);
            boolean user = fromUser.get(position);
            TextView txtMessage = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            txtMessage.setText(text);
            txtMessage.setMaxWidth(user ? BubbleViewUtil.getBubbleContentWidth() : BubbleViewUtil.getBotBubbleContentWidth());
            txtMessage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    user ? Gravity.END : Gravity.START));
            final Matcher link = LINK.matcher(text);
            txtMessage.setOnClickListener(!user && link.find() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (invokeGenericWebViewInterface != null) {
                        invokeGenericWebViewInterface.invokeGenericWebView(link.group());
                    }
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
