/*
 * Static helpers shared by the app's screens: regex checks for form fields, EditText filters and
 * keyboard hiding, conversion to and from a day-month-year English date text, hashing, RSA and
 * Base64 encoding, runtime-permission requests, an SMS inbox read, device identifiers, and
 * builders for the navigation drawer's ordered header maps. Nearly every method is static and
 * independent of the others; the state they touch lives outside the class, in SharedPreferences
 * files, in the fingerprint setting read by the drawer builders, and in the application context
 * used for device details. Each drawer builder returns a LinkedHashMap whose insertion order is
 * the display order, keyed mostly by each header's own title text. Many methods catch their own
 * exceptions and hand back null, an empty string, -1 or a placeholder instead of throwing, so
 * callers must test for those values.
 */
package com.cyberix.mconnect.Utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Paint;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.encryption.Base64Coder;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.NavigationDrawerHeader;
import com.cyberix.mconnect.list.bean.NavigationDrawerItem;
import com.cyberix.mconnect.notifcation.DeviceDetails;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.gson.Message;
import com.cyberix.mconnect.service.gson.MessageData;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class Utils {

    /**
     * Log tag taken from the class name; in this class only setDataInSharedPrefs uses it.
     */
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Four letters followed by seven letters or digits, eleven characters in all, for example
     * ABCD0123456; it is applied with matches(), so the whole string must fit.
     */
    public static final String VALIDATE_APPLICATION_IFSC = "^[A-Za-z]{4}[0-9A-Za-z]{7}";

    /**
     * One or more digits and nothing else when applied with matches(); no method in this class
     * reads it.
     */
    public static final String INTEGER_PATTERN = "\\d+";
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Exactly ten digits; setMobileEditText caps typing at the same length.
     */
    private static final String MOBILE_PATTERN = "^[0-9]{10}$";
    /**
     * Six to ten digits only, so 123456 passes and 12345 fails.
     */
    private static final String CUSTID_PATTERN = "^[0-9]{6,10}$";
    /**
     * One or more letters, digits, apostrophes, commas, periods, spaces, underscores or hyphens;
     * an empty string fails because at least one character is required.
     */
    private static final String COMMENT_PATTERN = "^[0-9A-Za-z',. _-]+";
    /**
     * Eight or more characters with at least one digit, one lowercase letter, one uppercase letter
     * and one of #?!@$%^&*- enforced by lookaheads; "Abcdef1#" passes, "abcdef1#" fails for lack
     * of an uppercase letter. Characters outside those classes are allowed as filler.
     */
    private static final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[#?!@$%^&*-]).{8,}$";
    /**
     * Eight or more characters drawn only from letters, digits and the listed punctuation; it
     * demands no particular class of character, so the two-argument validPassword adds a separate
     * digit check.
     */
    private static final String OLD_PASSWORD_PATTERN = "^[a-zA-Z0-9_@.#$=!%^)(\\]:\\*;\\?\\/\\,}{'\\|<>\\[&\\+-]{8,}$";
    /**
     * Exactly six digits.
     */
    private static final String PIN_PATTERN = "^[0-9]{6}$";
    /**
     * The surrounding .* lets the digit sit anywhere, so "ab1" matches while "abc" does not.
     */
    private static final String NUMBER_PATTERN = ".*[0-9]+.*";
    /**
     * Same shape as NUMBER_PATTERN for letters: "1a2" matches, "123" does not.
     */
    private static final String ALPHABET_PATTERN = ".*[a-zA-Z]+.*";
    /**
     * Same shape as EMAIL_PATTERN without the required final two-letter label, so "name@bank"
     * passes here while it fails validEmail.
     */
    private static final String VPA_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*$";
    /**
     * Twelve to sixteen digits only.
     */
    private static final String LANID_PATTERN = "^[0-9]{12,16}$";
    /**
     * Eight to thirty letters or digits, with a lookahead demanding at least one letter:
     * "abc12345" passes, "12345678" fails.
     */
    private static final String USERNAME_PATTERN = "^(?=.*[a-zA-Z])([a-zA-Z0-9]{8,30}+)$";


    /**
     * Resolves a color resource through ContextCompat on API 23 and later, and through the older
     * Resources.getColor below that. When the argument's static type is Activity, Java binds the
     * call to the more specific getColor(Activity, int) overload instead of this one.
     */
    public static int getColor(Context context, int id) {
        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context,id);
        } else {
            return context.getResources().getColor(id);
        }
    }


    /**
     * Instance method, so a Utils object is needed to call it. Looks up a fixed package name with
     * its signing certificates, logs that package's installer name, then logs a Base64 SHA-256
     * digest of each certificate; a missing package, missing algorithm or any other exception is
     * only logged, and nothing is returned.
     */
    public void getFacebookSHA( Activity activity)
    {
        try {
            // GET_SIGNATURES is what makes info.signatures populated for the loop below.
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.fullerton.csp.fullerton.com.fullerton.mconnect.fullerton.com", PackageManager.GET_SIGNATURES);
            CustomLogger.error("package "+activity.getPackageManager().getInstallerPackageName("com.fullerton.csp.fullerton.com.fullerton.mconnect.fullerton.com"));
            for (Signature signature : info.signatures) {
                // A fresh digest per certificate keeps each hash independent of the previous
                // signature's bytes.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                CustomLogger.error("hash key "+new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            CustomLogger.error("name not found "+e.toString());
        } catch (NoSuchAlgorithmException e) {
            CustomLogger.error("no such an algorithm "+e.toString());
        } catch (Exception e) {
            CustomLogger.error("exception "+e.toString());
        }
    }


    /**
     * matches() anchors at both ends, so COMMENT_PATTERN, which has no trailing $, still has to
     * cover the whole comment; a null argument makes the matcher throw NullPointerException.
     */
    public static boolean validComment(String comment){
            Pattern pattern = Pattern.compile(COMMENT_PATTERN);
            Matcher matcher = pattern.matcher(comment);
            return matcher.matches();
    }

    /**
     * Tests the argument against VALIDATE_APPLICATION_IFSC; lowercase letters pass too, so
     * abcd0123456 is accepted.
     */
    public static boolean validateApplicationIFSC(String comment){
        Pattern pattern = Pattern.compile(VALIDATE_APPLICATION_IFSC);
        Matcher matcher = pattern.matcher(comment);
        return matcher.matches();
    }
    /**
     * True when the text holds at least one letter anywhere; digits and symbols around it are
     * allowed, so "A1!" passes and "123" fails.
     */
    public static boolean validateApplicationBanName(String comment){
        Pattern pattern = Pattern.compile(ALPHABET_PATTERN);
        Matcher matcher = pattern.matcher(comment);
        return matcher.matches();
    }

    /**
     * Whole-string match, so leading or trailing spaces make an otherwise valid address fail; trim
     * before calling if the field may carry them.
     */
    public static boolean validEmail(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Accepts both full email-style addresses and handles whose domain is a single label, such as
     * name@bank.
     */
    public static boolean isValidVPA(final String vpa) {
        Pattern pattern = Pattern.compile(VPA_PATTERN);
        Matcher matcher = pattern.matcher(vpa);
        return matcher.matches();
    }

    /**
     * Digits only, exactly ten; a leading +, spaces or a country code make it fail.
     */
    public static boolean validMobile(String mobile) {
        Pattern pattern = Pattern.compile(MOBILE_PATTERN);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /**
     * Six to ten digits, nothing else.
     */
    public static boolean validCustId(String mobile) {
        Pattern pattern = Pattern.compile(CUSTID_PATTERN);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /**
     * Both patterns must match the whole string; the NUMBER_PATTERN test repeats the digit
     * requirement that the first lookahead of PASSWORD_PATTERN already enforces.
     */
    public static boolean validPassword(String pwd) {

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(pwd);

        Pattern patternChar = Pattern.compile(NUMBER_PATTERN);
        Matcher matcherChar = patternChar.matcher(pwd);
        return matcher.matches() && matcherChar.matches();
    }

    /**
     * Looser rule: eight or more characters from the OLD_PASSWORD_PATTERN set plus at least one
     * digit, so "abcdefg1" passes and "abcdefgh" fails; no uppercase or symbol is required.
     */
    public static boolean validPassword(String pwd, String old) {

        Pattern pattern = Pattern.compile(OLD_PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(pwd);

        Pattern patternChar = Pattern.compile(NUMBER_PATTERN);
        Matcher matcherChar = patternChar.matcher(pwd);
        return matcher.matches() && matcherChar.matches();
    }

    /**
     * Returns true when any digit appears in the string, not only for all-digit input: "12" and
     * "a1b" both pass, while "" and "abc" fail.
     */
    public static boolean validInteger(String integer) {
        Pattern patternChar = Pattern.compile(NUMBER_PATTERN);
        Matcher matcherChar = patternChar.matcher(integer);
        return matcherChar.matches();
    }


    /**
     * Exactly six digits: 123456 passes, 12345 and 1234567 fail.
     */
    public static boolean validPin(String pinCode) {
        Pattern pattern = Pattern.compile(PIN_PATTERN);
        Matcher matcher = pattern.matcher(pinCode);
        return matcher.matches();
    }

    /**
     * Requires USERNAME_PATTERN (8 to 30 letters or digits with at least one letter) and the
     * any-letter check; each matches() is evaluated once for the log lines and again for the
     * result, which gives the same answer both times.
     */
    public static boolean validUserName(String userName) {
        Pattern pattern = Pattern.compile(USERNAME_PATTERN);
        Matcher matcher = pattern.matcher(userName);
        Pattern patternChar = Pattern.compile(ALPHABET_PATTERN);
        Matcher matcherChar = patternChar.matcher(userName);
        CustomLogger.error( " User name pattern matcher.matches() "+matcher.matches());
        CustomLogger.error(" User name pattern matcherChar.matches()  "+matcherChar.matches());
        return matcher.matches() && matcherChar.matches();
    }

    /**
     * Digits only, twelve to sixteen of them.
     */
    public static boolean validLanId(String lanId) {
        Pattern pattern = Pattern.compile(LANID_PATTERN);
        Matcher matcher = pattern.matcher(lanId);
        return matcher.matches();
    }

    /**
     * Installs a filter that rejects a whole insertion when any of its characters is not a letter
     * or digit, so pasting "ab-c" inserts nothing rather than "abc". setFilters replaces the
     * entire filter array, so calling setMaxLength or setMobileEditText afterwards removes this
     * filter, and the reverse order removes the length cap.
     */
    public static void setAlphanumericFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {

                for (int i = start; i < end; i++) {

                    // Character.isLetterOrDigit follows Unicode, so accented and non-Latin letters
                    // and digits pass; returning "" cancels the change from start to end, while
                    // the null at the end keeps the typed text unchanged.
                    if (src != null && !Character.isLetterOrDigit(src.charAt(i)))
                        return "";
                }
                return null;
            }
        }});
    }

    /**
     * Placeholder shown instead of an empty value.
     */
    public static final String EMPTY_DATA = "--";
    /**
     * The only value isEmptyString treats as empty.
     */
    public static final String EMPTY_DATA_EDIT_TEXT = "";

    /**
     * Maps "" to "--" and any other string to itself; a null argument throws inside equals, is
     * caught and logged, and also yields "--". A string of spaces is returned unchanged.
     */
    public static String isEmptyString(String data) {
        try {
            return data.equals(EMPTY_DATA_EDIT_TEXT) ? EMPTY_DATA : data;
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }
        return EMPTY_DATA;
    }

    /**
     * Parses a two-digit day, a three-letter English month abbreviation and a four-digit year
     * joined by hyphens, at midnight in the default time zone; unparsable text is logged and null
     * is returned, so callers must check for null. The English locale keeps month names fixed
     * whatever the device language, and SimpleDateFormat is lenient by default, so an out-of-range
     * day rolls into the next month instead of failing.
     */
    public static Date getDate(String lastActivityDate) {
        Date date = null;
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        try {
            date = df.parse(lastActivityDate);
        } catch (ParseException e) {
            CustomLogger.error("Date parsing " + e);
        }
        return date;
    }

    /**
     * Drops the time of day: the instant is formatted to day precision and parsed back, giving
     * midnight of that calendar day in the device time zone. If the parse inside getDate(String)
     * fails, its null comes back here unchanged.
     */
    public static Date getDate(long milli_Seconds) {
        Date date = null;
        try {
            date = new Date(milli_Seconds);
            date = getDate(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date.getTime()));
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
            date = null;
        }
        return date;
    }

    /**
     * Uses the same pattern getDate parses, so the two round-trip; a null date throws inside the
     * try and an empty string is returned.
     */
    public static String getFormatedDate(Date date) {
        String string = "";
        try {
            string = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date.getTime());
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }
        return string;
    }

    /**
     * Replaces any click listener the field already had with one that hides the soft keyboard on
     * every tap, then forces the cursor visible so the field still shows where typing would go.
     * The listener keeps a reference to the activity for as long as the field holds it.
     */
    public static void hideSoftKeybordFromEditText(Activity activity, EditText editText) {
        try {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view != null && activity != null) {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
            editText.setCursorVisible(true);
        } catch (Exception e) {
            CustomLogger.error(activity, "" + e.getMessage());
        }
    }

    /**
     * Hides the keyboard for whichever view of the activity has focus; when none does, a new
     * unattached View stands in so the token lookup has an object to call instead of null.
     */
    public static void hideSoftKeyboard(final Activity activity, final View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View activityView = activity.getCurrentFocus();
        if (activityView == null) {
            activityView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(activityView.getWindowToken(), 0);
    }

    /**
     * Replaces every filter on the field with a single length cap; see setAlphanumericFilter for
     * how the two interact.
     */
    public static void setMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Returns epoch milliseconds, or -1 when the date is null, after catching and logging the
     * NullPointerException.
     */
    public static long getDateTime(Date milli_Seconds) {
        try {
            return milli_Seconds.getTime();
        } catch (Exception e) {
            CustomLogger.error("Date parsing " + e);
        }
        return -1;
    }

    /**
     * ORs the underline bit into the current paint flags, so flags already set, such as
     * strike-through, stay set.
     */
    public static void underlineTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Puts the caret after the last character: text of length 5 gets selection index 5.
     */
    public static void EditTextCursorPosition(EditText editText) {
        // set cursor position
        int begin = editText.getText().length();
        Selection.setSelection(editText.getText(), begin);
    }

    /**
     * Ten-character cap to match MOBILE_PATTERN; like setMaxLength it removes any other filter on
     * the field.
     */
    public static void setMobileEditText(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    /**
     * Bound at compile time whenever the argument is typed as Activity, and goes through
     * ContextCompat on every API level.
     */
    public static int getColor(Activity activity, int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Encrypts value with the RSA public key in Constant.RSA_PUBLIC_KEY and returns the ciphertext
     * as Base64 text. The key string is Base64-decoded into X.509 SubjectPublicKeyInfo bytes,
     * turned into a PublicKey, and used with PKCS#1 v1.5 padding, which mixes in random bytes, so
     * the same input gives different output on each call. Any exception, such as a malformed key
     * or oversized input, returns null.
     */
    public static String encryptRSA(Activity activity, String value) {
        String KeyEncryptValue = null;
        byte[] encoded = null;
        try {

            String publicString = Constant.RSA_PUBLIC_KEY;
            byte[] decoded = Base64Coder.decode(publicString);

            Log.e("DecodedKey1", " " + decoded);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
            KeyFactory keyfactory = KeyFactory.getInstance("RSA");
            PublicKey publickey = keyfactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE,publickey);
            // getBytes uses the platform default charset. PKCS#1 v1.5 limits the plaintext to the
            // key length in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input throws
            // and the method returns null.
            encoded = cipher.doFinal(value.getBytes());

            CustomLogger.error(activity, "encoded: " + new String(encoded));
            // Base64 turns the raw ciphertext bytes into text; the new String logged above is only
            // a lossy view of those bytes.
            KeyEncryptValue = new String(Base64Coder.encode(encoded));

            CustomLogger.error(activity, "encoded in string: " + KeyEncryptValue);

        } catch (Exception e) {
            e.printStackTrace();
            KeyEncryptValue = null;
        }
        return KeyEncryptValue;

    }

    /**
     * Hashes with SHA-256: the input's default-charset bytes are digested and rendered as 64
     * lowercase hex characters. An empty string comes back only when the algorithm is unavailable;
     * a null argument throws to the caller.
     */
    public static String sha512Hash(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data.getBytes());
            byte[] hash = digest.digest();
            String calculatedDigestSHA2 = convertByteToHex(hash);
            return calculatedDigestSHA2;


        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        return "";
    }

    /**
     * Two hex digits per byte. The & 0xff turns the signed byte into 0 to 255, and adding 0x100
     * forces a three-digit result so substring(1) keeps a leading zero: byte 0x0A gives 10 + 256 =
     * 266, "10a", then "0a"; byte -1 masks to 255, gives 511, "1ff", then "ff".
     */
    private static String convertByteToHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            sb.append(Integer.toString((data[i] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * Starts a 30-second countdown that rewrites textView once per second and calls
     * callback.otpReceived() when it ends. Tapping textView1 cancels the countdown and calls the
     * same callback at once. The timer starts as soon as this method runs and is not returned, so
     * the textView1 tap is the only way to stop it.
     */
    public static void otpTimer(final TextView textView, final TextView textView1, final OTPCallback callback) {
        final CountDownTimer timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                try {
                    // Formats the remaining milliseconds with the seconds field only, so 29,400 ms
                    // shows as 29; since the total never exceeds 30 seconds, the fixed "00:"
                    // minutes prefix holds. Any exception here, such as a missing string resource,
                    // is printed and the tick is skipped.
                    textView.setText(textView.getContext().getResources().getString(R.string.fetchingotp) + ": 00:"
                            + new SimpleDateFormat("ss", Locale.ENGLISH).format(new Date(millisUntilFinished)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                callback.otpReceived();
            }
        }.start();
        // Replaces any click listener textView1 already had.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                callback.otpReceived();
            }
        });
    }

    /**
     * Sizes a ListView to the sum of its row heights plus dividers so every row fits without
     * internal scrolling. Each row view is built fresh from the adapter (no recycled view) and
     * measured; the list must already have layout params, because they are read and changed in
     * place. A null adapter leaves the list untouched.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, ListAdapter adapter) {
        ListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each row reports its
            // natural height; rows whose height depends on the list's width may measure
            // differently from how they are later laid out.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three rows of 100 px with a 2 px
        // divider give 300 + 2 * 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }




    /**
     * <pre>
     * This function is used to display new generic offers
     */

    public static void genericOffers(final Activity activity, ViewFlipper mViewFlipper, final PayloadGenericOffersRes result) {
        CustomLogger.error(activity," genericOffers image");
        // A view with this flag ignores touches while another window covers it; the flag is set on
        // the flipper and on every offer image.
        mViewFlipper.setFilterTouchesWhenObscured(true);
        try {
            if (result != null && result.getOffer() != null)
                Log.i("android", "offer length " + result.getOffer().length);
            // A null result or offer array throws here and is handled by the outer catch, which
            // logs it and adds no images.
            for (int i = 0; i < result.getOffer().length; i++) {
                // The first offer reuses the image already in the flipper's layout (imgICGalary1);
                // every later offer gets a new ImageView appended as another flipper page.
                final ImageView image = (i == 0) ? (ImageView) mViewFlipper.findViewById(R.id.imgICGalary1) :
                        new ImageView(activity);
                if (i == 0) {
                    final ViewFlipper viewFlipper = mViewFlipper;
                    final ImageView imageViewRef = image;
                    // On each layout pass the flipper is resized to the first image's measured
                    // height; the listener is not removed, so it keeps running on later passes.
                    // Because it creates RelativeLayout.LayoutParams, the flipper's parent has to
                    // be a RelativeLayout.
                    image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            int imageHeight = imageViewRef.getMeasuredHeight();
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
                            viewFlipper.setLayoutParams(params);
                        }
                    });
                    imageViewRef.setFilterTouchesWhenObscured(true);
                } else {
                    image.setFilterTouchesWhenObscured(true);
                    mViewFlipper.addView(image);
                }

                // Copied into a final local so the click listener can index the offer when it
                // fires later.
                final int finalIndex = i;
                image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            String link = result.getOffer()[finalIndex].getLink();
                            CustomLogger.error(activity,"link = " + link);
                            CustomLogger.error(activity,"generic offers = " + result.getOffer()[finalIndex]);
                            if (!link.contains("http"))
                                link = "http://" + link;
                            // If no installed app handles the view intent, startActivity throws
                            // and the surrounding catch logs it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            activity.startActivity(browserIntent);
                        } catch (Exception e) {
                           CustomLogger.error(e.getMessage());
                        }
                    }
                });


                image.setFilterTouchesWhenObscured(true);
                ((ApplicationClass) activity.getApplication()).getPicassoBuilt();
                final ImageView imageViewRef = image;
                // Loads the offer image asynchronously with a placeholder shown meanwhile; on
                // success the view is made visible, and the error callback does nothing.
                Picasso.with(activity)
                        .load(result.getOffer()[i].getDevice_image_path())
                        .placeholder(R.drawable.mob01)
                        .into(image, new Callback() {

                            @Override
                            public void onSuccess() {
                                imageViewRef.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                            }

                        });

            }
        } catch (Exception e) {
            CustomLogger.error(activity,e.getMessage());
        }
    }


    private static boolean checkRootMethod1() {
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkRootMethod2() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean checkRootMethod3() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }


    /**
     * Hides the keyboard attached to the given field's window, whether or not that field currently
     * has focus.
     */
    public static void hideSofeKeyboard(Context context, EditText otp) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(otp.getWindowToken(), 0);
    }

    /**
     * True only when the permission is already granted; no dialog is shown.
     */
    public static boolean checkPermission(Context context, String permission) {

        // If permission not granted return false else true
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the platform says a rationale should be shown, this only shows the rationale text as a
     * short toast and does not request the permission, so the caller must call again to reach the
     * system dialog. Otherwise it requests the single permission with requestCode, and the answer
     * arrives in the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(BaseActivity context, String rationale, int requestCode, String permission) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {

            // This explains user that why this permission is important
            Toast.makeText(context,
                    rationale,
                    Toast.LENGTH_SHORT).show();

        } else {

            //	 Finally, request permissions created array.
            ActivityCompat.requestPermissions(context,
                    new String[]{permission},
                    requestCode);
        }
    }

    /**
     * Same flow as requestPermission, but accepts any Activity instead of requiring BaseActivity.
     */
    public static void requestSMSMPermission(final Activity context, String rationale, final int requestCode, final String permission) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {

            // This explains user that why this permission is important
            Toast.makeText(context,
                    rationale,
                    Toast.LENGTH_SHORT).show();

        } else {

            ActivityCompat.requestPermissions(context,
                    new String[]{permission},
                    requestCode);
        }
    }



    /**
     * Reads every message in the SMS inbox content provider and keeps those whose sender address
     * is 5 to 8 characters long, wrapping them in a Message array inside MessageData. The query
     * runs outside any try block, so a failure there, such as a missing read permission,
     * propagates to the caller; a null cursor yields an empty array.
     */
    public static MessageData getMessage(Context context) {
        Uri uri = Uri.parse("content://sms/inbox");
        // The column order fixes the indexes read below: 0 _id, 1 address, 2 body, 3 date, 4
        // status, 5 type.
        String[] reqColsIOS = new String[]{"_id", "address", "body", "date", "status", "type"};
        Cursor cur = context.getContentResolver().query(uri, reqColsIOS, null, null, null);

        MessageData data = new MessageData();
        com.cyberix.mconnect.service.gson.Message[] messages;
        ArrayList<Message> messages1 = new ArrayList<>();

        if (cur != null) {
            while (cur.moveToNext()) {
                try {
                    // only short sender codes are taken into account
                    if (cur.getString(1).length() >= 5 && cur.getString(1).length() <= 8) {

                        CustomLogger.error("Details: \n Number: " + cur.getString(2) + "\nNumber :" + cur.getString(1));
                        com.cyberix.mconnect.service.gson.Message message = new com.cyberix.mconnect.service.gson.Message();

                        CustomLogger.error("\nID: " + cur.getString(0));
                        CustomLogger.error("\nDate: " + cur.getString(3));
                        CustomLogger.error("\nStatus: " + cur.getString(4));
                        CustomLogger.error("\nType: " + cur.getString(5));

                        message.setMessage(cur.getString(3));
                        message.setMessage(cur.getString(4));
                        message.setMessage(cur.getString(5));
                        message.setMessage(cur.getString(2));
                        message.setNumber(cur.getString(1));

                        messages1.add(message);

                        CustomLogger.error("Details: \n Number: " + cur.getString(2) + "\nNumber :" + cur.getString(1));
                    } else {
                        CustomLogger.error("Details: " + "Not valid number");
                    }

                } catch (Exception e) {
                    CustomLogger.error(e.getMessage());
                }

            }
        }

        // Copies the list into an exactly sized array; with no matching rows the array is empty,
        // not null.
        messages = new com.cyberix.mconnect.service.gson.Message[messages1.size()];
        for (int i = 0; i < messages1.size(); i++) {
            messages[i] = messages1.get(i);
        }
        data.setMessages(messages);
        if (cur != null) {
            cur.close();
        }
        return data;
    }

    /**
     * With set true the field is locked: the text is cleared first, before the blocking filter is
     * installed, because filters also apply to setText and would otherwise stop the clear;
     * TYPE_NULL then stops the soft keyboard, and the new filter undoes every edit. With set false
     * the field gets plain text input and a filter that lets everything through.
     */
    public static void editTextNotEditable(EditText editText, boolean set) {

        if (!set) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setFilters(new InputFilter[]{new InputFilter() {

                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return source;
                }
            }});
        } else {
            editText.setText("");
            editText.setInputType(InputType.TYPE_NULL);
            editText.setFilters(new InputFilter[]{new InputFilter() {

                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // An empty source means a deletion, and returning the removed span from dest
                    // puts those characters back; any non-empty source is replaced by "", so
                    // nothing can be inserted.
                    if (source.length() < 1) return dest.subSequence(dstart, dend);

                    return "";
                }
            }});
        }
    }


    /**
     * Compares a marker in the "MyAPP" preferences with the current value 99: returns 0 when no
     * marker is stored, 1 when it equals 99, and 2 when it holds some other value. Cases 0 and 2
     * write 99 back, so on a fresh install the first call returns 0 and later calls return 1; a
     * stored 98 gives 2 once. Raising appCurrentBuildVersion makes existing installs report 2 on
     * their next call.
     */
    public static int appGetFirstTimeRun(Context context) {
        SharedPreferences appPreferences = context.getSharedPreferences("MyAPP",
                Context.MODE_PRIVATE);
        int appCurrentBuildVersion = 99;
        int appLastBuildVersion = appPreferences.getInt("app_first_time", 0);

        if (appLastBuildVersion == appCurrentBuildVersion) {
            return 1;  //already run before
        } else {
            // apply() writes to disk asynchronously, but the in-memory preferences change at once,
            // so an immediate second call already sees 99 and returns 1.
            appPreferences.edit().putInt("app_first_time", appCurrentBuildVersion).apply();
            if (appLastBuildVersion == 0)
                return 0; //first time
            else
                return 2; //new update
        }
    }






    //region Shared Preferences

    public static void setDataInSharedPrefs(Context context, String key, String value) {

        Log.d(TAG, "setDataInSharedPrefs" + key + "\n Value: " + value);
        // Writes into the "shared_prefrence" file, separate from appGetFirstTimeRun's "MyAPP"
        // file; getDataFromSharedPrefs reads the same file. apply() persists asynchronously, while
        // reads in the same process see the value immediately.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("shared_prefrence", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * Returns "" for a missing key, so a stored empty string and an absent key look the same; a
     * non-string value stored under the key makes getString throw ClassCastException.
     */
    public static String getDataFromSharedPrefs(Context context, String key) {

        SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("shared_prefrence", Context.MODE_PRIVATE);
        sharedPrefs.getString(key, "");
        return sharedPrefs.getString(key, "");
    }
    //endregion   Shared Preferences

    // This method is use to encode data to base64
    public static String encrypt(String value) {
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the result can
        // contain line breaks; the bytes come from the platform default charset, and decrypt
        // reverses the encoding without any key.
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    // This method is use to decode data from base64
    public static String decrypt(String value) {
        // Accepts DEFAULT-encoded text including its line breaks; malformed Base64 throws
        // IllegalArgumentException to the caller.
        byte[] data = Base64.decode(value, Base64.DEFAULT);
        return new String(data);
    }


    /**
     * Builds a drawer map of dashboard, profile, settings with four sub-items, feedback, FAQ,
     * terms with two sub-items, and logout, in that order. Keys are the headers' own localized
     * titles, so a caller looks entries up by title text, and LinkedHashMap insertion order
     * becomes display order.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getNonLANDashboardData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        // If two title resources ever resolve to the same text, the later put overwrites the
        // earlier header but keeps the earlier position in the order.
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 2.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 3.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        // Sub-items carry the literal "noIcon" marker in place of an icon string.
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 4. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 5. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 6. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 7. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }



    /**
     * Same layout as getNonLANDashboardData, with accounts, documents, offers, leads, payments,
     * create-SR, my-SR and language headers inserted between profile and settings.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getDashboardData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 2.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 3.My Accounts header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_accnts), mActivity.getString(R.string.icon_briefcase));
        navDrawerItems.put(mActivity.getString(R.string.header_my_accnts), navDrawerHeader);

        // 4. My documents header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_mydoc), mActivity.getString(R.string.icon_file));
        navDrawerItems.put(mActivity.getString(R.string.header_mydoc), navDrawerHeader);

        // 5.Offers Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.offers), mActivity.getString(R.string.icon_offers));
        navDrawerItems.put(mActivity.getString(R.string.offers), navDrawerHeader);

        // 6.My Leads Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.my_leads), mActivity.getString(R.string.icon_myleads));
        navDrawerItems.put(mActivity.getString(R.string.my_leads), navDrawerHeader);

        // 7. Payments Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_payments), mActivity.getString(R.string.icon_money));
        navDrawerItems.put(mActivity.getString(R.string.header_payments), navDrawerHeader);

        // 8.CREATE SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_create_sr), mActivity.getString(R.string.icon_ticket));
        navDrawerItems.put(mActivity.getString(R.string.header_create_sr), navDrawerHeader);

        // 9. My SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_sr), mActivity.getString(R.string.icon_dashboard_sr_history));
        navDrawerItems.put(mActivity.getString(R.string.header_my_sr), navDrawerHeader);

        // 10. Select Language Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_selectlang), mActivity.getString(R.string.icon_change_lang));
        navDrawerItems.put(mActivity.getString(R.string.header_selectlang), navDrawerHeader);

        // 11.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 12. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 13. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 14. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 15. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }


    /**
     * Builds the same headers, icons and sub-items in the same order as getDashboardData.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getlasDashboardData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 2.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 3.My Accounts header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_accnts), mActivity.getString(R.string.icon_briefcase));
        navDrawerItems.put(mActivity.getString(R.string.header_my_accnts), navDrawerHeader);

        // 4. My documents header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_mydoc), mActivity.getString(R.string.icon_file));
        navDrawerItems.put(mActivity.getString(R.string.header_mydoc), navDrawerHeader);

        // 5.Offers Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.offers), mActivity.getString(R.string.icon_offers));
        navDrawerItems.put(mActivity.getString(R.string.offers), navDrawerHeader);

        // 6.My Leads Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.my_leads), mActivity.getString(R.string.icon_myleads));
        navDrawerItems.put(mActivity.getString(R.string.my_leads), navDrawerHeader);

        // 7. Payments Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_payments), mActivity.getString(R.string.icon_money));
        navDrawerItems.put(mActivity.getString(R.string.header_payments), navDrawerHeader);

        // 8.CREATE SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_create_sr), mActivity.getString(R.string.icon_ticket));
        navDrawerItems.put(mActivity.getString(R.string.header_create_sr), navDrawerHeader);

        // 9. My SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_sr), mActivity.getString(R.string.icon_dashboard_sr_history));
        navDrawerItems.put(mActivity.getString(R.string.header_my_sr), navDrawerHeader);

        // 10. Select Language Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_selectlang), mActivity.getString(R.string.icon_change_lang));
        navDrawerItems.put(mActivity.getString(R.string.header_selectlang), navDrawerHeader);

        // 11.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 12. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 13. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 14. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 15. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }




    /**
     * Home, dashboard, profile, branch locator, customer care and forms headers, then at most one
     * fingerprint toggle, then settings, feedback, FAQ, terms and logout.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getNonLanDrawerData(Activity mActivity) {
        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1. MY HOME header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myhome), mActivity.getString(R.string.icon_dashboard_home));
        navDrawerItems.put(mActivity.getString(R.string.header_myhome), navDrawerHeader);

        // 2.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 3.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 4.Branch Locator Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.branch_locator_caps), mActivity.getString(R.string.icon_map_marker));
        navDrawerItems.put(mActivity.getString(R.string.branch_locator_caps), navDrawerHeader);

        // 5.Customer Care Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.customer_care), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.customer_care), navDrawerHeader);

        // 6.Forms & Documents Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.heading_forms_documents_Caps), mActivity.getString(R.string.icon_file));
        // This header is keyed by R.string.forms_documents while its displayed title comes from
        // heading_forms_documents_Caps, so lookups must use the forms_documents text.
        navDrawerItems.put(mActivity.getString(R.string.forms_documents), navDrawerHeader);

        // The toggle appears only when checkFingerPrint passes. If
        // SharedPrefsManager.checkString("no_fingerprint") is false the disable entry is added,
        // otherwise the enable entry; each is keyed by its own title, so callers have to test for
        // both keys.
        if (Utils.checkFingerPrint(mActivity)) {
            if (!SharedPrefsManager.checkString("no_fingerprint")) {
                // 7. DISABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.disable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.disable_fingerprints), navDrawerHeader);
            } else {
                // 7. ENABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.enable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.enable_fingerprints), navDrawerHeader);
            }
        }

        // 8.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 9. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 10. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 11. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 12. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }


    /**
     * Home, dashboard, profile, accounts, documents, offers, leads, payments, create-SR, my-SR,
     * language, branch locator, customer care and forms headers, then the optional fingerprint
     * toggle, then settings, feedback, FAQ, terms and logout.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getDrawerData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1. MY HOME header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myhome), mActivity.getString(R.string.icon_dashboard_home));
        navDrawerItems.put(mActivity.getString(R.string.header_myhome), navDrawerHeader);

        // 2.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 3.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 4.My Accounts header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_accnts), mActivity.getString(R.string.icon_briefcase));
        navDrawerItems.put(mActivity.getString(R.string.header_my_accnts), navDrawerHeader);

        // 5. My Documents header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_mydoc), mActivity.getString(R.string.icon_file));
        navDrawerItems.put(mActivity.getString(R.string.header_mydoc), navDrawerHeader);

        // 6. Offers Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.offers), mActivity.getString(R.string.icon_offers));
        navDrawerItems.put(mActivity.getString(R.string.offers), navDrawerHeader);

        // 7. My Leads Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.my_leads), mActivity.getString(R.string.icon_myleads));
        navDrawerItems.put(mActivity.getString(R.string.my_leads), navDrawerHeader);

        // 8. Payments Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_payments), mActivity.getString(R.string.icon_money));
        navDrawerItems.put(mActivity.getString(R.string.header_payments), navDrawerHeader);

        // 9.CREATE SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_create_sr), mActivity.getString(R.string.icon_ticket));
        navDrawerItems.put(mActivity.getString(R.string.header_create_sr), navDrawerHeader);

        // 10. My SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_sr), mActivity.getString(R.string.icon_dashboard_sr_history));
        navDrawerItems.put(mActivity.getString(R.string.header_my_sr), navDrawerHeader);

        // 11. Select Language Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_selectlang), mActivity.getString(R.string.icon_change_lang));
        navDrawerItems.put(mActivity.getString(R.string.header_selectlang), navDrawerHeader);

        // 12.Branch Locator Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.branch_locator_caps), mActivity.getString(R.string.icon_map_marker));
        navDrawerItems.put(mActivity.getString(R.string.branch_locator_caps), navDrawerHeader);

        // 13.Customer Care Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.customer_care), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.customer_care), navDrawerHeader);

        // 14.Forms & Documents Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.heading_forms_documents_Caps), mActivity.getString(R.string.icon_file));
        // Keyed by the forms_documents text rather than the displayed heading, as in
        // getNonLanDrawerData.
        navDrawerItems.put(mActivity.getString(R.string.forms_documents), navDrawerHeader);

        // Same rule as getNonLanDrawerData: the disable or enable entry, keyed by its title, only
        // when checkFingerPrint passes.
        if (Utils.checkFingerPrint(mActivity)) {
            if (!SharedPrefsManager.checkString("no_fingerprint")) {
                // 15. DISABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.disable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.disable_fingerprints), navDrawerHeader);
            } else {
                // 15. ENABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.enable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.enable_fingerprints), navDrawerHeader);
            }
        }

        // 16.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 17. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 18. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 19. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 20. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }

    /**
     * Hides the keyboard for the focused view. When nothing has focus, getCurrentFocus() returns
     * null, the NullPointerException is caught and printed, and nothing else happens; a null
     * activity is ignored outright.
     */
    public static void dismissKeyboard(Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Returns early when the focused view is not attached to a window and so has
                    // no token to pass.
                    if (null == activity.getCurrentFocus().getWindowToken())
                        return;
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
    }

    /**
     * True only on API 23 and later when the app holds USE_FINGERPRINT, the device has a sensor
     * and at least one fingerprint is enrolled; any failed check returns false, and older releases
     * always get false. The drawer builders use it to decide whether a fingerprint toggle is
     * shown.
     */
    public static boolean checkFingerPrint(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // needs the permission, fingerprint hardware and at least one enrolled fingerprint
            FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            // The permission is tested first because the FingerprintManager queries below require
            // it.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else if (!fingerprintManager.isHardwareDetected()) {
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True when the package manager knows the package name, false when it throws
     * NameNotFoundException; flag 0 asks for no extra details.
     */
    public static boolean checkPackage(Activity activity, String packages) {
        boolean app_installed;
        try {
            activity.getPackageManager().getApplicationInfo(packages, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed;
    }


    /**
     * Adjusts day using the length of the given month and the day of month of date. month is
     * zero-based as GregorianCalendar expects (0 is January), and date.getDate() reads date's day
     * in the default time zone. 31-day months subtract 30 when date falls on the 31st and 1
     * otherwise; 28-day months add 2 unless date is on the 28th; 29-day months add 1 unless on the
     * 29th; 30-day months return day unchanged.
     */
    public static int daysInMonth(int month, int year, int day, Date date) {
        Calendar calender = new GregorianCalendar(year, month, 1);
        int noOfDays = calender.getActualMaximum(Calendar.DAY_OF_MONTH);

        // With month 0 (31 days), day 10 and date on the 15th the result is 10 - 1 = 9; with day
        // 40 and date on the 31st it is 40 - 30 = 10.
        if (noOfDays == 31) {
            if (date.getDate() == 31) {
                day = day - 30;
            } else {
                day = day - 1;
            }
        } else if (noOfDays == 28) {
            // A 28-day February with day 5 and date on the 10th returns 7; with date on the 28th
            // it returns 5.
            if (date.getDate() != 28) {
                day = day + 2;
            }
        } else if (noOfDays == 29) {
            if (date.getDate() != 29) {
                day = day + 1;
            }
        }
        return day;
    }



    /**
     * Logs at debug level a Base64 SHA-256 digest of each signing certificate of the app's own
     * package; a missing package or algorithm is swallowed and nothing is returned.
     */
    public static void showKeyhash(Context context){

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException  e) {


        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        }
    }





    /*
    * <pre>
    * This method used to fetch the mobile Number if an SMS or phone permission is granted.
    * */
    @SuppressLint("HardwareIds")
    private static String getMobileNo(Context context) {
        String mobileNumber = "";
        try {
            TelephonyManager tMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // Returns "" only when all three permissions are missing; holding any one of READ_SMS,
            // READ_PHONE_NUMBERS or READ_PHONE_STATE lets the lookup go ahead. If the platform
            // still refuses the call, the exception is caught below and "" is returned.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return mobileNumber;
            }
            // getLine1Number can be null or empty when the SIM does not expose the number, which
            // leaves the empty string in place.
            if (!TextUtils.isEmpty(tMgr.getLine1Number())) {
                mobileNumber = tMgr.getLine1Number();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return mobileNumber;
    }



    /**
     * <pre>
     * This method used to fetch the device IMEI.
     * */
    @SuppressLint("HardwareIds")
    private static String getDeviceID (Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the empty string is returned at once; if getDeviceId itself
            // throws, the catch below also yields "".
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return deviceId;
            }
            if (!TextUtils.isEmpty(telephonyManager.getDeviceId())) {
                deviceId = telephonyManager.getDeviceId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     *<pre>
     * This method is used to get device details
     * */
    public static DeviceDetails getDevicDetails(){
        // Fills one DeviceDetails with an OS label, phone number, manufacturer, model, the
        // Settings.Secure ANDROID_ID and the telephony device id, reading the last three through
        // the application context. getDeviceId (ANDROID_ID) and getDeviceID (telephony) differ
        // only by letter case: the first fills the secure id, the second the IMEI field. Phone
        // number and IMEI come back empty when their permissions are missing.
        DeviceDetails deviceDetails = new DeviceDetails();
        deviceDetails.setOs("android");
        deviceDetails.setMobile(getMobileNo(ApplicationClass.getContext()));
        deviceDetails.setDeviceManufacturer(getManufacturer());
        deviceDetails.setDeviceName(getDeviceModel());
        deviceDetails.setDeviceSecureId(getDeviceId(ApplicationClass.getContext()));
        deviceDetails.setImei(getDeviceID(ApplicationClass.getContext()));
        return deviceDetails;
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID is a 64-bit value as hex text; from API 26 it is scoped to the app signing
        // key and user, so other apps on the same device see a different value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }



    /**
     * Full drawer with a securities header after accounts. Here the fingerprint toggle is keyed by
     * the literal "fingerprints" whether it carries the enable or the disable title, so callers
     * find it under one key and read its title to tell which.
     */
    public static final LinkedHashMap<String, NavigationDrawerHeader> getDrawerlasData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1. MY HOME header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myhome), mActivity.getString(R.string.icon_dashboard_home));
        navDrawerItems.put(mActivity.getString(R.string.header_myhome), navDrawerHeader);

        // 2.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 3.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 4.My Accounts header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_accnts), mActivity.getString(R.string.icon_briefcase));
        navDrawerItems.put(mActivity.getString(R.string.header_my_accnts), navDrawerHeader);

        // 5. Securities header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_securities), mActivity.getString(R.string.icon_ticket));
        // The securities header reuses the ticket icon that the create-SR header also uses.
        navDrawerItems.put(mActivity.getString(R.string.header_securities), navDrawerHeader);

        // 6. My Documents header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_mydoc), mActivity.getString(R.string.icon_file));
        navDrawerItems.put(mActivity.getString(R.string.header_mydoc), navDrawerHeader);

        // 7. Offers Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.offers), mActivity.getString(R.string.icon_offers));
        navDrawerItems.put(mActivity.getString(R.string.offers), navDrawerHeader);

        // 8. My Leads Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.my_leads), mActivity.getString(R.string.icon_myleads));
        navDrawerItems.put(mActivity.getString(R.string.my_leads), navDrawerHeader);

        // 9. Payments Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_payments), mActivity.getString(R.string.icon_money));
        navDrawerItems.put(mActivity.getString(R.string.header_payments), navDrawerHeader);

        // 10.CREATE SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_create_sr), mActivity.getString(R.string.icon_ticket));
        navDrawerItems.put(mActivity.getString(R.string.header_create_sr), navDrawerHeader);

        // 11. My SR Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_my_sr), mActivity.getString(R.string.icon_dashboard_sr_history));
        navDrawerItems.put(mActivity.getString(R.string.header_my_sr), navDrawerHeader);

        // 12. Select Language Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_selectlang), mActivity.getString(R.string.icon_change_lang));
        navDrawerItems.put(mActivity.getString(R.string.header_selectlang), navDrawerHeader);

        // 13. Branches Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.branch_locator_caps), mActivity.getString(R.string.icon_map_marker));
        navDrawerItems.put(mActivity.getString(R.string.branch_locator_caps), navDrawerHeader);

        // 14.Customer Care Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.customer_care), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.customer_care), navDrawerHeader);

        // 15.Forms & Documents Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.heading_forms_documents_Caps), mActivity.getString(R.string.icon_file));
        // Keyed by the forms_documents text rather than the displayed heading, as in the other
        // drawer builders.
        navDrawerItems.put(mActivity.getString(R.string.forms_documents), navDrawerHeader);

        // 16. FINGER PRINTS Header
        if (Utils.checkFingerPrint(mActivity)) {

            if (!SharedPrefsManager.checkString("no_fingerprint")) {
                // 16. DISABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.disable_fingerprints), "");
                // Both branches use the same key, so only the header title tells enable and
                // disable apart.
                navDrawerItems.put("fingerprints", navDrawerHeader);
            } else {
                // 16. ENABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.enable_fingerprints), "");
                navDrawerItems.put("fingerprints", navDrawerHeader);
            }
        }

        // 17. Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 18. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 19. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 20. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 21. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }


    /**
     * Home, dashboard, profile, securities, branch locator, customer care and forms headers, then
     * the optional fingerprint toggle keyed by its title, then settings, feedback, FAQ, terms and
     * logout. Securities uses the user icon here, unlike the ticket icon in getDrawerlasData.
     */
    public static LinkedHashMap<String, NavigationDrawerHeader> getNonLANLasDrawerData(Activity mActivity) {

        LinkedHashMap<String, NavigationDrawerHeader> navDrawerItems = new LinkedHashMap<String, NavigationDrawerHeader>();
        NavigationDrawerHeader navDrawerHeader = null;

        // 1. MY HOME header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myhome), mActivity.getString(R.string.icon_dashboard_home));
        navDrawerItems.put(mActivity.getString(R.string.header_myhome), navDrawerHeader);

        // 2.MY DASHBOARD header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_dashboard), mActivity.getString(R.string.icon_dashboard_cube));
        navDrawerItems.put(mActivity.getString(R.string.header_dashboard), navDrawerHeader);

        // 3.MY PROFILE header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_myprofile), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_myprofile), navDrawerHeader);

        // 4.Securities header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.header_securities), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.header_securities), navDrawerHeader);

        // 5.Branch Locator
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.branch_locator_caps), mActivity.getString(R.string.icon_map_marker));
        navDrawerItems.put(mActivity.getString(R.string.branch_locator_caps), navDrawerHeader);

        // 6.Customer cares
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.customer_care), mActivity.getString(R.string.icon_user));
        navDrawerItems.put(mActivity.getString(R.string.customer_care), navDrawerHeader);

        // 7. Forms & Documents
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.heading_forms_documents_Caps), mActivity.getString(R.string.icon_file));
        // Keyed by the forms_documents text rather than the displayed heading.
        navDrawerItems.put(mActivity.getString(R.string.forms_documents), navDrawerHeader);

        // 8. FINGER PRINTS Header
        if (Utils.checkFingerPrint(mActivity)) {

            // The disable entry when SharedPrefsManager.checkString("no_fingerprint") is false,
            // otherwise the enable entry, each keyed by its own title as in getDrawerData.
            if (!SharedPrefsManager.checkString("no_fingerprint")) {
                // 8. DISABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.disable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.disable_fingerprints), navDrawerHeader);
            } else {
                // 8. ENABLE fingerprints Header
                navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.enable_fingerprints), "");
                navDrawerItems.put(mActivity.getString(R.string.enable_fingerprints), navDrawerHeader);
            }
        }

        // 9.Settings Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.settings), mActivity.getString(R.string.icon_cogs));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_mobile), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.update_email), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.reset_pin_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.sync_social_account), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.settings), navDrawerHeader);

        // 10. FEEDBACK HEADER
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.feedback), mActivity.getString(R.string.icon_survey));
        navDrawerItems.put(mActivity.getString(R.string.feedback), navDrawerHeader);

        // 11. FAQ Header
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.faq), mActivity.getString(R.string.icon_faq));
        navDrawerItems.put(mActivity.getString(R.string.faq), navDrawerHeader);

        // 12. TERMS OF USE
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.terms_of_use), mActivity.getString(R.string.icon_general_info));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.privacy_policy_cap), "noIcon"));
        navDrawerHeader.addItem(new NavigationDrawerItem("" + mActivity.getResources().getString(R.string.legal_disclaimer_Cap), "noIcon"));
        navDrawerItems.put(mActivity.getString(R.string.terms_of_use), navDrawerHeader);

        // 13. LOGOUT
        navDrawerHeader = new NavigationDrawerHeader(mActivity.getString(R.string.message_logout), mActivity.getString(R.string.icon_power_off));
        navDrawerItems.put(mActivity.getString(R.string.message_logout), navDrawerHeader);

        return navDrawerItems;
    }



}
