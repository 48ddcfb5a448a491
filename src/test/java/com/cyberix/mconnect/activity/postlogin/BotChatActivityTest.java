/*
 * Drives the bot chat screen through HostDevice. Each test opens the chat from a screen's bot
 * icon, sends text or taps quick replies, and polls the rendered conversation for an answer
 * holding a given text. The conversation is read by walking the visible TextViews under the
 * content container. The numeric input class of the message box shows when the bot is asking for a
 * mobile number, PIN or OTP. The device field keeps the last opened device so the After hook can
 * back out of the chat.
 */
package com.cyberix.mconnect.activity.postlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.prelogin.LoginViaRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import backend.Customer;

import de.greenrobot.event.EventBus;

/** The chat bot from the first-start screen and the Dashboard header, against the replacement bot. */
@RunWith(RobolectricTestRunner.class)
public class BotChatActivityTest {
    /**
     * Set by open so that leave can find the chat; stays null when a test never opens one.
     */
    private HostDevice device;

    @Test
    public void botAnswersAMessageWithQuickRepliesAndSpeaksIt() throws Exception {
        HostDevice device = open(HostDevice.launch(), LoginViaRegistration.class);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Completes the shadow engine's init as successful before the speaker is switched on, so
        // the answer can be spoken and then compared with the last spoken text.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        device.tap("btnSpeaker");

        send(device, "Which branch is in Chennai?");

        String answer = answer(device, "Our branches");
        // Each branch address must appear in the answer exactly when its city is Chennai, so a
        // missing Chennai branch and an extra branch from another city both fail.
        for (Map<String, Object> branch : device.backend.list("branches")) {
            assertEquals(branch.get("city").equals("Chennai"), answer.contains(String.valueOf(branch.get("address"))));
        }
        assertNotNull(device.find("\"My Accounts\""));
        assertEquals(answer, tts.getLastSpokenText());
    }

    @Test
    public void promptsRestrictTheInputAndTheOtpIsReadFromTheSms() throws Exception {
        HostDevice device = open(HostDevice.launch(), LoginViaRegistration.class);
        Customer asha = device.backend.customer("100001"), meena = device.backend.customer("100003");
        // Opening the chat from the first-start screen requests the SMS receive permission alone,
        // which the OTP step later in this test relies on.
        assertEquals(List.of(Manifest.permission.RECEIVE_SMS), List.of(shadowOf(device.current()).getLastRequestedPermission().requestedPermissions));
        // The box starts as free text, turns numeric while the bot waits for the mobile number,
        // the PIN and the retried PIN, and returns to free text once the EMI answer arrives.
        assertFalse(restricted(device));
        device.tap("\"Next EMI\"");
        answer(device, "10 digit Registered Mobile Number");
        assertTrue(restricted(device));
        send(device, asha.get("mobile"));
        answer(device, "6 digit PIN");
        assertTrue(restricted(device));
        send(device, "111111");
        answer(device, "PIN did not match");
        assertTrue(restricted(device));
        send(device, "123456");
        assertTrue(answer(device, "next EMI").contains(String.valueOf(asha.list("accounts").get(0).get("lan"))));
        assertFalse(restricted(device));

        // Backing out of the chat must unregister that activity from the EventBus before a second
        // chat is opened.
        Activity chat = device.current();
        device.back();
        assertFalse(EventBus.getDefault().isRegistered(chat));
        open(device, LoginViaRegistration.class);
        device.tap("\"Next EMI\"");
        answer(device, "10 digit Registered Mobile Number");
        send(device, meena.get("mobile"));
        answer(device, "enter the OTP");
        assertTrue(restricted(device));
        String otp = device.backend.lastOtp();
        // A six-digit code from another sender must not reach the chat; only the message from the
        // expected sender fills in the OTP.
        device.sms("SHOPIN", "Your code is 135791.");
        assertFalse(chat(device).contains("135791"));
        device.sms("FICCL", "Your OTP for the chat is " + otp + ". Do not share it.");
        // Customer 100003 gets an answer naming them with no EMI due, and the OTP read from the
        // SMS shows in the conversation.
        assertTrue(answer(device, meena.name()).contains("no EMI"));
        assertTrue(chat(device).contains(otp));
        assertFalse(restricted(device));
    }

    @Test
    public void afterLoginTheBotAnswersFromTheAccountsWithACarousel() throws Exception {
        // A null screen skips the wait, since loginAs already lands on the Dashboard, whose bot
        // icon open then taps.
        HostDevice device = open(HostDevice.loginAs("100001", "123456"), null);
        Customer asha = device.backend.customer("100001");
        // After login the first message in the conversation greets the customer by name.
        assertTrue(chat(device).get(0).startsWith("Hello " + asha.name()));

        device.tap("\"My Accounts\"");
        answer(device, "loans with us");
        String lan = String.valueOf(asha.list("accounts").get(0).get("lan"));
        assertTrue(chat(device).contains("LAN " + lan + ", outstanding Rs " + asha.list("accounts").get(0).get("total_outstanding")));
        device.tap("\"Next EMI\"");
        String answer = answer(device, "next EMI");
        // The next-EMI answer must name the first account's LAN and not the second's.
        assertTrue(answer.contains(lan) && !answer.contains(String.valueOf(asha.list("accounts").get(1).get("lan"))));
    }

    /** Leaves the chat, so that its websocket closes as a person's leaving closes it. */
    @After
    public void leave() {
        // Backs out only while the chat is on top, so a test that already left it does not also
        // leave the screen beneath.
        if (device != null && device.current() instanceof BotChatActivity) device.back();
    }

    /** From the screen (the Dashboard when null) through its bot icon to the bot's greeting with the quick replies. */
    private HostDevice open(HostDevice device, Class<? extends Activity> screen) throws Exception {
        this.device = device;
        // The greeting ends the wait, so every caller starts at a chat whose quick replies are
        // shown.
        if (screen != null) assertTrue(device.waitForScreen(screen, 20));
        device.tap("txtBot");
        assertTrue(device.waitForScreen(BotChatActivity.class, 10));
        answer(device, "What would you like to know?");
        return device;
    }

    /**
     * Types into the message box and presses send; callers then use answer to wait for the reply.
     */
    private static void send(HostDevice device, String text) {
        device.type("edtMessage", text);
        device.tap("btnSend");
    }

    /** Waits for a message holding the text, and returns the last such one. */
    private static String answer(HostDevice device, String text) throws Exception {
        // Polls up to 100 times with 0.1-second pauses, about ten seconds, rescanning the whole
        // conversation each time; scanning from the end returns the newest match, so a prompt
        // asked twice, such as the PIN question, yields its latest copy.
        for (int i = 0; i < 100; i++) {
            List<String> chat = chat(device);
            for (int m = chat.size() - 1; m >= 0; m--) if (chat.get(m).contains(text)) return chat.get(m);
            device.waitSeconds(0.1);
        }
        // On timeout the failure carries device.show(), so the screen's state at that moment is in
        // the report.
        throw new AssertionError("no answer with " + text + "\n" + device.show());
    }

    /** The texts shown in the conversation, in order. */
    private static List<String> chat(HostDevice device) {
        List<String> texts = new ArrayList<>();
        collect(device.current().findViewById(R.id.chatLayoutContentContainer), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Only shown TextViews count, so hidden views in the layout are skipped; the walk is
        // depth-first in child order, which gives the order of the returned texts.
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private static boolean restricted(HostDevice device) {
        // Masking with TYPE_MASK_CLASS compares only the class bits, so TYPE_CLASS_NUMBER combined
        // with TYPE_NUMBER_VARIATION_PASSWORD still counts as restricted.
        return (((EditText) device.find("edtMessage")).getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
    }
}
