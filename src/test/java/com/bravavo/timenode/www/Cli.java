package com.bravavo.timenode.www;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app's launcher activity under Robolectric and reads commands from stdin. */
public class Cli {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(CliSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
