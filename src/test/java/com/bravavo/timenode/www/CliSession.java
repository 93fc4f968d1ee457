/*
 * Runs an interactive session inside one Robolectric test, optionally giving the device a SIM
 * number, then launching the app through AppDriver. Each stdin line becomes one AppDriver or
 * Device call. After every command it prints activities started outside the app, stops once no
 * screen is left, and reports a change of the current screen class. A RuntimeException from a
 * command is printed and the loop goes on; a checked exception, such as one from Device.photo,
 * ends the test, so Cli prints its trace and exits with 1.
 */
package com.bravavo.timenode.www;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (its name matches none of surefire's patterns): Cli runs it through JUnitCore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CliSession {

    @Test
    public void run() throws Exception {
        // Without the property the device has no line number and the app is not granted
        // READ_PHONE_STATE.
        String sim = System.getProperty("timenode.simNumber");
        if (sim != null) {
            // a SIM with this number, readable by the app (the one-key sign-in stand-in reads it)
            Application application = RuntimeEnvironment.getApplication();
            shadowOf(application.getSystemService(TelephonyManager.class)).setLine1Number(sim);
            shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        AppDriver app = new AppDriver().launch();
        System.out.println("screen: " + app.current().getClass().getSimpleName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("commands: texts | click <id or text>[#N] | type <id> <text> | back | idle | wait <seconds> | shot <file.png>"
                + " | push <title> <text> | photo <file> | location <lat> <lng> | quit");
        // The class name is compared rather than the activity object, so a new instance of the
        // same screen is not announced.
        String shown = app.current().getClass().getName();
        // Counts the entries of app.outside already printed, so each one is reported once.
        int seen = 0;
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null || line.trim().equals("quit")) {
                break;
            }
            // The limit of 3 keeps spaces in the last word, so "type et_name hello world" gives
            // "et_name" and "hello world". A blank line trims to "" and reaches the empty case.
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "texts":
                        for (String t : app.settle().texts()) {
                            System.out.println("  " + t);
                        }
                        String toast = AppDriver.lastToast();
                        if (toast != null) {
                            System.out.println("  last toast: " + toast);
                        }
                        break;
                    case "click":
                        // Takes everything after the command word, so a target with spaces such as
                        // "Sign in#2" survives the split.
                        String target = line.trim().substring(w[0].length()).trim();
                        System.out.println("clicked " + target + ": " + app.click(target));
                        break;
                    case "type":
                        // A missing id makes w[1] throw ArrayIndexOutOfBoundsException, which is
                        // printed as an error like a bad number in wait or location.
                        app.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "idle":
                        app.settle();
                        break;
                    case "wait":
                        app.advance(Long.parseLong(w[1]));
                        break;
                    case "push":
                        RuntimeEnvironment.getApplication().sendBroadcast(AppDriver.push(
                                "io.rong.push.intent.MESSAGE_CLICKED", w[1], w.length > 2 ? w[2] : ""));
                        // Settling lets the receiver's work and any screen it opens finish before
                        // the next prompt.
                        app.settle();
                        break;
                    case "shot":
                        System.out.println("wrote " + app.shot(w[1]));
                        break;
                    case "photo":
                        System.out.println("in the gallery: " + Device.photo(w[1]));
                        break;
                    case "location":
                        Device.location(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                        app.advance(2); // AMap hands a fix on at its 2-second interval
                        break;
                    case "":
                        break;
                    default:
                        System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            while (seen < app.outside.size()) {
                System.out.println("started outside the app (not shown here): " + app.outside.get(seen++));
            }
            // A null current activity means the last screen finished, so the session ends as quit
            // would.
            if (app.current() == null) {
                System.out.println("the app has closed");
                break;
            }
            if (!app.current().getClass().getName().equals(shown)) {
                shown = app.current().getClass().getName();
                System.out.println("screen: " + app.current().getClass().getSimpleName());
            }
        }
        System.out.println("bye");
    }
}
