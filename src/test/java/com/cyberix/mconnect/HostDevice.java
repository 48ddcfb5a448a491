package com.cyberix.mconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.Utility.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The device's part, as the host plays it under Robolectric: starts the replacement back end,
 * launches the manifest's launcher activity, starts the activities the app asks for, and lets a
 * person (or a test) look, tap, type, go back, wait and receive an SMS.
 */
public class HostDevice {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private int toastsSeen;
    public final Backend backend;

    private HostDevice() throws Exception {
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = Backend.start();
        Constant.RSA_PUBLIC_KEY = new String(Files.readAllBytes(backend.dir.resolve("rsa-public.txt")),
                StandardCharsets.UTF_8).trim();
    }

    /** Starts the app from the launcher, as a person does. */
    public static HostDevice launch() throws Exception {
        HostDevice device = new HostDevice();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        device.open(main.setClassName(app, launcher.activityInfo.name));
        return device;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and follows activities started or finished meanwhile. */
    public void pump() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            while (!stack.isEmpty() && (current().isFinishing() || current().isDestroyed())) {
                ActivityController<? extends Activity> done = stack.pop();
                if (!done.get().isDestroyed()) done.pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
            if (!changed) return;
        }
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            outside.add(intent.toString());
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup().visible());
        } catch (ClassNotFoundException e) {
            outside.add(intent.toString());
        }
    }

    /** Waits while the network answers, running the main looper. */
    public void waitSeconds(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            tick();
        } while (System.currentTimeMillis() < end);
        pump();
    }

    /** 50 ms pass, on the device's clock too. */
    private void tick() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        pump();
    }

    /** Waits until the current screen shows the text, at most the given seconds. */
    public boolean waitFor(String text, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            tick();
            if (find(text) != null) return true;
        }
        return false;
    }

    /** Waits until the given screen is the current one, at most the given seconds. */
    public boolean waitForScreen(Class<? extends Activity> screen, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            tick();
            if (screen.isInstance(current())) return true;
        }
        return false;
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** A visible view by id name, or by its text (given in quotes, or plain when no id has that name). */
    public View find(String target) {
        boolean quoted = target.length() > 1 && target.startsWith("\"") && target.endsWith("\"");
        String name = quoted ? target.substring(1, target.length() - 1) : target;
        for (View root : roots()) {
            View v = quoted ? null : byId(root, name);
            if (v == null) v = byText(root, name);
            if (v != null) return v;
        }
        return null;
    }

    private View byId(View v, String name) {
        if (!v.isShown()) return null;
        if (name.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Taps a view: its own click, or the row of a list that holds it. */
    public void tap(String target) {
        View view = require(target);
        for (View v = view; v != null; ) {
            ViewParent parent = v.getParent();
            if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                v.performClick();
                break;
            }
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            v = parent instanceof View ? (View) parent : null;
            if (v == null) view.performClick();
        }
        pump();
    }

    public void type(String target, String text) {
        View v = require(target);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(target + " is no text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        pump();
    }

    /** Chooses a spinner's item by its text. */
    public void pick(String target, String item) {
        Spinner spinner = (Spinner) require(target);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i)).trim())) {
                spinner.setSelection(i);
                pump();
                return;
            }
        }
        throw new IllegalArgumentException(item + " is not in " + target);
    }

    private View require(String target) {
        pump();
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("no visible view " + target + "\n" + show());
        return v;
    }

    public void back() {
        if (dialog() != null) dialog().onBackPressed();
        else current().onBackPressed();
        pump();
    }

    /** Delivers an SMS to the app as the phone does (SMS_RECEIVED with a GSM PDU). */
    public void sms(String from, String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {Pdu.deliver(from, text)}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        pump();
    }

    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            try {
                java.lang.reflect.Field text = Toast.class.getDeclaredField("mText");
                text.setAccessible(true);
                texts.add(String.valueOf(text.get(t)));
            } catch (ReflectiveOperationException e) {
                texts.add(String.valueOf(t));
            }
        }
        return texts;
    }

    /** What a person sees: the screen, its dialog, the views with id or text, the new toasts. */
    public String show() {
        pump();
        StringBuilder out = new StringBuilder("screen: ")
                .append(current() == null ? "none" : current().getClass().getSimpleName()).append('\n');
        if (dialog() != null) {
            out.append("dialog:\n");
            describe(dialog().getWindow().getDecorView(), out);
        }
        if (current() != null) describe(current().getWindow().getDecorView(), out);
        List<String> toasts = toasts();
        for (int i = toastsSeen; i < toasts.size(); i++) out.append("toast: ").append(toasts.get(i)).append('\n');
        toastsSeen = toasts.size();
        for (String intent : outside) out.append("opened outside the app: ").append(intent).append('\n');
        outside.clear();
        return out.toString();
    }

    private void describe(View v, StringBuilder out) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().trim().replace('\n', ' ') : "";
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
            text = "(hint) " + ((EditText) v).getHint();
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            text = ((ViewPager) v).getAdapter().getCount() + " pages";
        }
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) text = "[" + ((Spinner) v).getSelectedItem() + "]";
        if (v instanceof CompoundButton) text += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
        if ((id != null && !id.startsWith("action_bar") && !id.equals("content")) || !text.isEmpty()) {
            out.append("  ").append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The screen as a picture (under GraphicsMode NATIVE), a shown dialog drawn over it. */
    public void shot(String file) throws Exception {
        pump();
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File(file).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, 7-bit text. */
    static final class Pdu {
        static byte[] deliver(String from, String text) {
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(0x00);                       // no service centre
            pdu.write(0x04);                       // SMS-DELIVER
            byte[] sender = pack(from);
            pdu.write((from.length() * 7 + 3) / 4); // address length in semi-octets
            pdu.write(0xD0);                       // alphanumeric address
            pdu.write(sender, 0, sender.length);
            pdu.write(0x00);                       // protocol id
            pdu.write(0x00);                       // 7-bit default alphabet
            byte[] stamp = {0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00};
            pdu.write(stamp, 0, stamp.length);
            pdu.write(text.length());
            byte[] body = pack(text);
            pdu.write(body, 0, body.length);
            return pdu.toByteArray();
        }

        private static byte[] pack(String s) {
            byte[] out = new byte[(s.length() * 7 + 7) / 8];
            for (int i = 0; i < s.length(); i++) {
                int bits = s.charAt(i) & 0x7F, at = i * 7;
                out[at / 8] |= (byte) (bits << (at % 8));
                if (at % 8 > 1 && at / 8 + 1 < out.length) out[at / 8 + 1] |= (byte) (bits >> (8 - at % 8));
            }
            return out;
        }
    }
}
