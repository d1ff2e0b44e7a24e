/*
 * main runs this Robolectric test with JUnitCore, prints failure traces to stderr and exits 0 only
 * on success. The test reads stdin to its end and passes each line to call, which tries each
 * package prefix and each public method of the given name; arguments decides whether the words
 * fit. After every call the main looper runs the work now due, so posted callbacks land before the
 * next line is read.
 */
package com.zalvazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Does Unity's part and no more: makes the player Activity, then reads lines such as
 * "CSJAdBridge.showAd p1#1#u7#g2#5" from standard input and calls that public static method by
 * name, as AndroidJavaClass.CallStatic does. "wait MS" lets MS milliseconds pass on the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    /**
     * Tried in order; if the class exists in one package but none of its methods fit, the next
     * package is still tried.
     */
    private static final List<String> PACKAGES = Arrays.asList("com.zalvazo.csjsdk.", "com.zalvazo.taptapaccount.");

    public static void main(String[] args) {
        Result result = new JUnitCore().run(UnityHost.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        // Android log output goes to stderr, which keeps stdout for the "-> " results.
        ShadowLog.stream = System.err;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // A blank line splits into one empty word and is skipped.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("wait")) {
                // Moves the looper clock forward so delayed tasks run; a missing or non-numeric
                // count throws and ends the run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                continue;
            }
            // A void method prints "-> null".
            System.out.println("-> " + call(player, words));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Object call(Activity player, String[] words) throws Exception {
        int dot = words[0].lastIndexOf('.');
        List<String> given = Arrays.asList(words).subList(1, words.length);
        for (String pkg : PACKAGES) {
            Class<?> type;
            try {
                type = Class.forName(pkg + words[0].substring(0, dot));
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method method : type.getMethods()) {
                if (!method.getName().equals(words[0].substring(dot + 1))) {
                    continue;
                }
                List<Object> args = arguments(method, player, given);
                if (args != null) {
                    // The receiver is null, so only static methods can be invoked.
                    return method.invoke(null, args.toArray());
                }
            }
        }
        throw new NoSuchMethodException(String.join(" ", words));
    }

    /**
     * The words as the method's arguments, or null when they don't fit its parameters.
     */
    private static List<Object> arguments(Method method, Activity player, List<String> words) {
        List<Object> args = new ArrayList<>();
        int next = 0;
        for (Class<?> type : method.getParameterTypes()) {
            // Activity parameters take the player and use up no word, so bind(Activity, String,
            // String) fits two words.
            if (type == Activity.class) {
                args.add(player);
                continue;
            }
            if (next == words.size()) {
                return null;
            }
            String word = words.get(next++);
            if (type == int.class) {
                args.add(Integer.parseInt(word));
            } else if (type == boolean.class) {
                args.add(Boolean.parseBoolean(word));
            } else {
                // A literal "" word stands for the empty string, which whitespace splitting cannot
                // produce: CSJAdBridge.loadAd 901121365 1 "" passes ("901121365", 1, "").
                args.add(word.equals("\"\"") ? "" : word);
            }
        }
        // Leftover words also reject the method, so the word count must match the non-Activity
        // parameters exactly.
        return next == words.size() ? args : null;
    }
}
