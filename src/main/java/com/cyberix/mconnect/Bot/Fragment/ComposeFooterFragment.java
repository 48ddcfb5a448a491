/*
 * The chat input bar: a speaker toggle, a text field and a send button. The send button, the input
 * mode and the speech flag are kept in fields, so callers may set them before the view exists and
 * onCreateView applies them. A send trims the text and passes it to ComposeFooterInterface, and
 * sendMessageText gives other code the same route. Each speaker tap flips ttsEnabled, swaps the
 * icon and reports the new state to TTSUpdate.
 */
package com.cyberix.mconnect.Bot.Fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cyberix.mconnect.Bot.Listener.listener.ComposeFooterUpdate;
import com.cyberix.mconnect.Bot.Listener.listener.TTSUpdate;
import com.cyberix.mconnect.R;

public class ComposeFooterFragment extends Fragment implements ComposeFooterUpdate {

    /**
     * Receives each message the user sends, whether typed or tapped.
     */
    public interface ComposeFooterInterface {
        void onSendClick(String message);
    }

    private ComposeFooterInterface composeFooterInterface;
    private TTSUpdate ttsUpdate;
    private EditText edtMessage;
    private Button btnSend;
    private ImageButton btnSpeaker;
    /**
     * All three start false, so send is disabled, input is plain text and speech is off until
     * changed.
     */
    private boolean sendEnabled, restrictedInput, ttsEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.HORIZONTAL);

        btnSpeaker = new ImageButton(getActivity());
        btnSpeaker.setId(R.id.btnSpeaker);
        btnSpeaker.setContentDescription(getString(R.string.bot_speak_replies));
        btnSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag before showSpeaker, so the icon always matches the new state.
                ttsEnabled = !ttsEnabled;
                showSpeaker();
                if (ttsUpdate != null) {
                    ttsUpdate.ttsUpdateListener(ttsEnabled);
                }
            }
        });
        // Sets the starting icon from the current flag before the first tap.
        showSpeaker();
        root.addView(btnSpeaker);

        edtMessage = new EditText(getActivity());
        edtMessage.setId(R.id.edtMessage);
        edtMessage.setHint(R.string.bot_type_message);
        // Applies any restriction requested before the view was created.
        setInputType(restrictedInput);
        root.addView(edtMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        btnSend = new Button(getActivity());
        btnSend.setId(R.id.btnSend);
        btnSend.setText(R.string.bot_send);
        // Send stays disabled until enableSendButton is called; nothing in this fragment turns it
        // off again.
        btnSend.setEnabled(sendEnabled);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are dropped, so "  hi  " sends "hi", and a field of
                // only spaces sends nothing and keeps its text.
                String message = edtMessage.getText().toString().trim();
                if (!message.isEmpty()) {
                    // The field is cleared before the listener runs.
                    edtMessage.setText("");
                    sendMessageText(message);
                }
            }
        });
        root.addView(btnSend);
        return root;
    }

    private void showSpeaker() {
        // Shows the sound-on icon while speech is enabled and the silent icon otherwise.
        btnSpeaker.setImageResource(ttsEnabled ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
    }

    public void setComposeFooterInterface(ComposeFooterInterface composeFooterInterface) {
        this.composeFooterInterface = composeFooterInterface;
    }

    public void setTtsUpdate(TTSUpdate ttsUpdate) {
        this.ttsUpdate = ttsUpdate;
    }

    public void sendMessageText(String message) {
        // Without a listener, the message is dropped.
        if (composeFooterInterface != null) {
            composeFooterInterface.onSendClick(message);
        }
    }

    /** Mobile number, OTP and PIN prompts take digits only, masked. */
    public void setInputType(boolean restricted) {
        restrictedInput = restricted;
        // Before onCreateView, only the flag is stored; onCreateView applies it later.
        if (edtMessage != null) {
            // Restricted mode shows a numeric keypad and masks the digits; normal mode is text
            // that capitalises the first letter of each sentence.
            edtMessage.setInputType(restricted ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
    }

    public boolean isTTSEnabled() {
        return ttsEnabled;
    }

    @Override
    public void enableSendButton() {
        sendEnabled = true;
        // A null button means the view does not exist yet; the flag set above enables it when it
        // is built.
        if (btnSend != null) {
            btnSend.setEnabled(true);
        }
    }
}
