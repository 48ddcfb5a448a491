package com.cyberix.mconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.Device;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.database.helper.HelperImplementation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Customer;

/**
 * The device's part, as the host plays it under Robolectric: starts the replacement back end,
 * launches the manifest's launcher activity, starts the activities the app asks for, and lets a
 * person (or a test) look, tap, type, go back, wait and receive an SMS.
 */
public class HostDevice {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private int toastsSeen;
    private final Map<Network, NetworkInfo> networks = new HashMap<>();
    private Network savedActive;
    private Canvas display;
    public final Backend backend;

    private HostDevice() throws Exception {
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = Backend.start();
        Constant.RSA_PUBLIC_KEY = new String(Files.readAllBytes(backend.dir.resolve("rsa-public.txt")),
                StandardCharsets.UTF_8).trim();
        // each test is a new install with its own data dir; FileProvider keeps the paths of the last one
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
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

    /**
     * A registered customer's device at the Login screen: the user stored as the first start stores it (saveUser with what
     * registerdevice answers), this device bound at the back end, the app started from the launcher.
     */
    public static HostDevice toLogin(String custId) throws Exception {
        Customer customer = Backend.start().customer(custId);
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        HelperImplementation helper = new HelperImplementation();
        helper.onCreate(any);
        helper.saveUser(any, custId, customer.name(), customer.pinPattern, customer.mpinSet(), customer.passwordSet(), customer.mDate, "");
        HostDevice device = launch();
        if (!device.waitForScreen(Login.class, 20)) throw new IllegalStateException("no Login screen\n" + device.show());
        String deviceId = Device.getInstance().getDeviceId();
        customer.devices.add(deviceId == null ? "" : deviceId);
        return device;
    }

    /** toLogin, then the MPIN (or password) typed on Login; returns when the Dashboard shows. */
    public static HostDevice loginAs(String custId, String mpin) throws Exception {
        HostDevice device = toLogin(custId);
        device.type("edtTxtPin", mpin);
        device.tap("btnlogin");
        device.waitForDashboard();
        return device;
    }

    /** Waits until the Dashboard shows the accounts, its menu and the user's details (lanaccountinfo and lanuserinfo answered). */
    public void waitForDashboard() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            tick();
            ExpandableListView menu = current() instanceof Dashboard ? current().findViewById(R.id.lstMenuItem) : null;
            if (menu != null && menu.getExpandableListAdapter() != null
                    && ((Dashboard) current()).serviceCall.getResponseList().containsKey("lanuserinfo")) {
                pump();
                return;
            }
        }
        throw new IllegalStateException("no Dashboard\n" + show());
    }

    /** The person leaves the app (home button) and comes back after the given minutes. */
    public void away(int minutes) {
        stack.peek().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(minutes));
        stack.peek().restart().resume();
        pump();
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
        if (clearTop(intent)) return;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup().visible());
        } catch (ClassNotFoundException e) {
            outside.add(intent.toString());
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP to a singleTop (or SINGLE_TOP-flagged) screen in the stack: the screens above it close and it gets the intent. */
    private boolean clearTop(Intent intent) {
        ActivityController<? extends Activity> target = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (target == null && !c.get().isFinishing() && c.get().getClass().getName().equals(intent.getComponent().getClassName())) target = c;
        }
        if (target == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) return false;
        try {
            int mode = target.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            if (mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) return false;
        } catch (Exception e) {
            return false;
        }
        boolean resumed = true;
        while (stack.peek() != target) {
            ActivityController<? extends Activity> done = stack.pop();
            if (resumed) done.pause().stop();
            resumed = false;
            if (!done.get().isDestroyed()) done.destroy();
        }
        target.newIntent(intent);
        if (!resumed) target.restart().resume();
        return true;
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
        frame();
    }

    /** The display draws a frame, which runs the views' scrolling animations (a drawer opening). */
    private void frame() {
        View decor = current() == null ? null : current().getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0) return;
        if (display == null) display = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        try {
            decor.draw(display);
        } catch (RuntimeException | LinkageError e) {
            // a view that can't draw on this host draws nothing
        }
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

    /** The topmost dialog still showing. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            boolean gone = owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed());
            if (shown.get(i).isShowing() && !gone) return shown.get(i);
        }
        return null;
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
            if (item.equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i)).trim())
                    || shows(spinner.getAdapter().getView(i, null, spinner), item)) {
                spinner.setSelection(i);
                pump();
                return;
            }
        }
        throw new IllegalArgumentException(item + " is not in " + target);
    }

    /** Touches the given star of a rating bar. */
    public void rate(String target, float stars) {
        ((android.widget.RatingBar) require(target)).setRating(stars);
        pump();
    }

    /** True when a (not yet shown) row holds a text view with this text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.equalsIgnoreCase(((TextView) v).getText().toString().trim());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The device is at lat,long (its GPS and network providers). */
    public void location(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location at = new Location(provider);
            at.setLatitude(latitude);
            at.setLongitude(longitude);
            at.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
        }
        pump();
    }

    /** The person taps Allow in the system dialog for the permissions the current screen asked for. */
    public void allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        if (asked == null) throw new IllegalArgumentException("no permission was asked for");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        pump();
    }

    /**
     * The current screen's WebView with JavaScript on: it posts the self-submitting form of its page and makes the
     * calls the answer page's script makes to the app's JavaScript interfaces (window.NAME.METHOD('text')).
     */
    public void runPage() throws Exception {
        android.webkit.WebView web = (android.webkit.WebView) ofType(current().getWindow().getDecorView(), android.webkit.WebView.class);
        String page = shadowOf(web).getLastLoadData().data;
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form[^>]*action='([^']*)'").matcher(page);
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("name='([^']*)'\\s+value='([^']*)'").matcher(page);
        if (!form.find()) throw new IllegalArgumentException("no form on the page");
        StringBuilder body = new StringBuilder();
        while (field.find()) {
            body.append(body.length() == 0 ? "" : "&").append(field.group(1)).append('=')
                    .append(java.net.URLEncoder.encode(android.text.Html.fromHtml(field.group(2), 0).toString(), "UTF-8"));
        }
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(android.text.Html.fromHtml(form.group(1), 0).toString()).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("window\\.(\\w+)\\.(\\w+)\\('([^']*)'\\)").matcher(answer);
        while (call.find()) {
            Object js = shadowOf(web).getJavascriptInterface(call.group(1));
            js.getClass().getMethod(call.group(2), String.class).invoke(js, call.group(3));
        }
        pump();
    }

    private static View ofType(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = ofType(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits, as a person does, while a "Loading" progress dialog covers the screen (at most 30 s). */
    private void settle() {
        try {
            for (int i = 0; i < 600 && dialog() != null && dialog().findViewById(android.R.id.progress) != null
                    && dialog().findViewById(android.R.id.progress).isShown(); i++) {
                tick();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private View require(String target) {
        pump();
        settle();
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("no visible view " + target + "\n" + show());
        return v;
    }

    /** Turns the device's network off or on again, as airplane mode does; the system announces the change. */
    public void network(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        if (on) {
            for (Map.Entry<Network, NetworkInfo> n : networks.entrySet()) shadow.addNetwork(n.getKey(), n.getValue());
            shadow.setActiveNetworkInfo(networks.get(savedActive));
            networks.clear();
        } else if (networks.isEmpty()) {
            savedActive = cm.getActiveNetwork();
            for (Network n : cm.getAllNetworks()) networks.put(n, cm.getNetworkInfo(n));
            shadow.clearAllNetworks();
            shadow.setActiveNetworkInfo(null);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump();
    }

    /** Scrolls the topmost shown list holding an entry with the text until that entry is on the screen, as a person does. */
    public void scrollTo(String text) {
        entry(text);
    }

    /** The text that the shown view (ID or "text") holds, as find finds it. */
    public String shownText(String target) {
        return ((TextView) find(target)).getText().toString();
    }

    /** Taps the entry with the text in the topmost shown list holding it (a menu row, not a title that reads the same). */
    public void tapEntry(String text) {
        View row = entry(text);
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        pump();
    }

    private View entry(String text) {
        pump();
        settle();
        for (View root : roots()) {
            List<AbsListView> lists = lists(root, new ArrayList<>());
            for (int l = lists.size() - 1; l >= 0; l--) {
                AbsListView list = lists.get(l);
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    if (holds(list.getAdapter().getView(i, null, list), text)) {
                        list.setSelection(i);
                        pump();
                        return list.getChildAt(i - list.getFirstVisiblePosition());
                    }
                }
            }
        }
        throw new IllegalArgumentException("no list holds " + text + "\n" + show());
    }

    private static List<AbsListView> lists(View v, List<AbsListView> found) {
        if (!v.isShown()) return found;
        if (v instanceof AbsListView) found.add((AbsListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the digits on the app's on-screen keypad (tvNo0 .. tvNo9), as a person enters an OTP. */
    public void keypad(String digits) {
        for (char d : digits.toCharArray()) tap("tvNo" + d);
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
        if (inbox == null) inbox = Robolectric.setupContentProvider(Inbox.class, "sms");
        inbox.rows.add(new Object[] {inbox.rows.size() + 1, from, text, System.currentTimeMillis(), -1, 1});
        pump();
    }

    private Inbox inbox;

    /** The phone's SMS inbox (content://sms/inbox), which keeps what arrives; reading it needs READ_SMS. */
    public static final class Inbox extends android.content.ContentProvider {
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            if (getContext().checkCallingOrSelfPermission(android.Manifest.permission.READ_SMS) != 0) throw new SecurityException("READ_SMS");
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {"_id", "address", "body", "date", "status", "type"});
            for (Object[] r : rows) c.addRow(r);
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /**
     * A push arrives: Firebase gives the app's messaging service, off the main thread, a message whose one data entry holds
     * the fields as JSON; the phone has a notification sound.
     */
    public void push(Map<String, String> fields) throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        com.cyberix.mconnect.service.MyFirebaseMessagingService service =
                Robolectric.setupService(com.cyberix.mconnect.service.MyFirebaseMessagingService.class);
        com.google.firebase.messaging.RemoteMessage message = new com.google.firebase.messaging.RemoteMessage(
                java.util.Collections.singletonMap("data", new org.json.JSONObject(fields).toString()));
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
        pump();
    }

    /** The notifications the tray shows: since Android 8 one whose channel was never created is dropped. */
    private static List<android.service.notification.StatusBarNotification> tray() {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        List<android.service.notification.StatusBarNotification> shown = new ArrayList<>();
        for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications()) {
            String channel = n.getNotification().getChannelId();
            if (channel != null && manager.getNotificationChannel(channel) != null) shown.add(n);
        }
        return shown;
    }

    /** The person opens the latest notification: its intent is sent and, being auto-cancel, it leaves the tray. */
    public void openNotification() throws Exception {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        android.service.notification.StatusBarNotification latest = null;
        for (android.service.notification.StatusBarNotification n : tray()) {
            if (latest == null || n.getPostTime() >= latest.getPostTime()) latest = n;
        }
        if (latest == null) throw new IllegalArgumentException("no notification");
        latest.getNotification().contentIntent.send();
        if ((latest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(latest.getTag(), latest.getId());
        pump();
    }

    /**
     * Time passes: the system's job scheduler runs every pending job through its JobService (a one-off job is then
     * dropped), until the jobs are done and those they scheduled have run once too. Robolectric keeps no enqueued work:
     * the work of android-job's PlatformAlarmService is its requests to start now, each given as the library gives it.
     */
    public void runJobs() throws Exception {
        android.app.job.JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(android.app.job.JobScheduler.class);
        java.util.Set<Integer> ran = new java.util.HashSet<>();
        for (boolean more = true; more; ) {
            more = false;
            for (android.app.job.JobInfo job : scheduler.getAllPendingJobs()) {
                android.app.Service service = Robolectric.setupService(Class.forName(job.getService().getClassName()).asSubclass(android.app.Service.class));
                if (!job.isPeriodic()) scheduler.cancel(job.getId());
                if (service instanceof android.app.job.JobService && ran.add(job.getId())) {
                    ((android.app.job.JobService) service).onStartJob(new android.app.job.JobParameters(null, null, job.getId(), job.getExtras(),
                            job.getTransientExtras(), null, 0, false, false, false, null, null, null));
                    for (long end = System.currentTimeMillis() + 20_000; !shadowOf((android.app.job.JobService) service).getIsJobFinished() && System.currentTimeMillis() < end; ) tick();
                    more = true;
                }
                if (!(service instanceof com.evernote.android.job.v14.PlatformAlarmService)) continue;
                java.lang.reflect.Method work = service.getClass().getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                for (com.evernote.android.job.JobRequest r : com.evernote.android.job.JobManager.instance().getAllJobRequests()) {
                    if (r.getStartMs() != 1 || !ran.add(r.getJobId())) continue;
                    Thread t = new Thread(() -> {
                        try {
                            work.invoke(service, new Intent().putExtra("EXTRA_JOB_ID", r.getJobId()));
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    t.start();
                    for (long end = System.currentTimeMillis() + 20_000; t.isAlive() && System.currentTimeMillis() < end; ) tick();
                    more = true;
                }
            }
        }
    }

    /** The person taps a link on the shown web page: the WebView asks its client, and loads the link itself unless the client took it. */
    public void link(String url) {
        android.webkit.WebView web = web(current().getWindow().getDecorView());
        if (web == null) throw new IllegalArgumentException("no web page shown");
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
        pump();
    }

    private static android.webkit.WebView web(View v) {
        if (!v.isShown()) return null;
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static java.net.URLConnection opened(String url) throws java.io.IOException {
        java.net.URLConnection c = new java.net.URL(url).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        return c;
    }

    /** What a WebView shows: its URL, then the page's title and links, fetched as the WebView fetches them. */
    private static String page(String url) {
        if (url == null) return "";
        try (java.io.InputStream in = url.startsWith("file:///android_asset/")
                ? RuntimeEnvironment.getApplication().getAssets().open(url.substring(22)) : opened(url).getInputStream()) {
            StringBuilder s = new StringBuilder(url);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>([^<]*)|<a href=\"([^\"]*)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) s.append(" | ").append(m.group(1) != null ? m.group(1) : "link " + m.group(2));
            return s.toString();
        } catch (Exception e) {
            return url + " | not loaded: " + e;
        }
    }

    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            try {
                java.lang.reflect.Field text = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                texts.add(String.valueOf(text.get(shadowOf(t))));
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
        for (android.service.notification.StatusBarNotification n : tray()) {
            android.os.Bundle e = n.getNotification().extras;
            out.append("notification: ").append(e.getCharSequence("android.title")).append(" | ").append(e.getCharSequence("android.text"))
                    .append(e.get("android.picture") != null ? " [picture]" : "").append('\n');
        }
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
        if (v instanceof android.webkit.WebView) text = page(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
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
