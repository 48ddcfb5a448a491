package com.cyberix.mconnect;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric against the replacement back end and reads commands,
 * one a line, from the file named on the command line (or stdin):
 * show | tap ID|"text" | type ID TEXT | pick ID "item" | rate ID STARS | scroll "text" | entry "text" (tap a list row) | back | wait SECONDS |
 * away MINUTES (leave the app and come back) |
 * sms FROM TEXT | otp | keypad DIGITS (on the OTP keypad) | allow | page |
 * location LAT LONG | network on|off | facebook ID NAME (the account Facebook signs in) | push KEY=VALUE... (a Firebase
 * message with these fields) | notification (open the latest) | jobs (the due background jobs run) | link URL (tap a link
 * on the shown web page) | shot FILE.png;
 * "$otp" in a line stands for the last OTP the back end sent.
 */
public final class AppHost {
    public static void main(String[] args) {
        System.setProperty("app.script", args.length > 0 ? args[0] : "-");
        Result result = new JUnitCore().run(Run.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Run by {@link #main}, not a test of the suite. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            HostDevice device = HostDevice.launch();
            device.waitSeconds(1);
            String script = System.getProperty("app.script");
            try (BufferedReader in = new BufferedReader(script.equals("-")
                    ? new InputStreamReader(System.in) : new FileReader(script))) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    line = line.replace("$otp", device.backend.lastOtp());
                    System.out.println("> " + line);
                    try {
                        command(device, words(line));
                    } catch (IllegalArgumentException e) {
                        System.out.println("! " + e.getMessage());
                    }
                }
            }
            device.backend.stop();
        }

        private static void command(HostDevice device, List<String> w) throws Exception {
            switch (w.get(0)) {
                case "show": System.out.print(device.show()); break;
                case "tap": device.tap(w.get(1)); break;
                case "keypad": device.keypad(w.get(1)); break;
                case "type": device.type(w.get(1), w.size() > 2 ? w.get(2) : ""); break;
                case "pick": device.pick(w.get(1), unquote(w.get(2))); break;
                case "rate": device.rate(w.get(1), Float.parseFloat(w.get(2))); break;
                case "back": device.back(); break;
                case "wait": device.waitSeconds(Double.parseDouble(w.get(1))); break;
                case "away": device.away(Integer.parseInt(w.get(1))); break;
                case "sms": device.sms(w.get(1), unquote(w.get(2))); break;
                case "otp": System.out.println(device.backend.lastOtp()); break;
                case "allow": device.allow(); break;
                case "page": device.runPage(); break;
                case "scroll": device.scrollTo(unquote(w.get(1))); break;
                case "entry": device.tapEntry(unquote(w.get(1))); break;
                case "network": device.network(w.get(1).equals("on")); break;
                case "location": device.location(Double.parseDouble(w.get(1)), Double.parseDouble(w.get(2))); break;
                case "facebook": com.facebook.login.LoginManager.setTestAccount(w.get(1), w.size() > 2 ? w.get(2) : "", ""); break;
                case "push": device.push(fields(String.join(" ", w.subList(1, w.size())))); break;
                case "notification": device.openNotification(); break;
                case "jobs": device.runJobs(); break;
                case "link": device.link(w.get(1)); break;
                case "shot": device.shot(w.get(1)); System.out.println("wrote " + w.get(1)); break;
                default: throw new IllegalArgumentException("unknown command " + w.get(0));
            }
        }

        /** Splits a line into words; a quoted part stays one word (with its quotes); the last word takes the rest. */
        private static List<String> words(String line) {
            List<String> words = new ArrayList<>();
            Matcher m = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
            while (m.find()) {
                if (words.size() == 2 && !words.get(0).equals("tap") && !words.get(0).equals("pick")) {
                    words.add(line.substring(m.start()));
                    break;
                }
                words.add(m.group());
            }
            return words;
        }

        private static java.util.Map<String, String> fields(String text) {
            java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
            Matcher m = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S*)").matcher(text);
            while (m.find()) f.put(m.group(1), unquote(m.group(2)));
            return f;
        }

        private static String unquote(String s) {
            return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
        }
    }
}
