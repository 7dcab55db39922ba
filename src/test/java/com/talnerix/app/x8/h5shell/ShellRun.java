package com.talnerix.app.x8.h5shell;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command, not a test: surefire runs it only when -Dtest names it. It runs the app in
 * its host and makes the calls that the game page would make on x8shell, one a line from the file
 * -Dcalls names ("login", "pay {json}", ...), printing the log and each call sent to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellRun {

    @Test
    public void run() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Host host = new Host();
        int shown = printNew(0);
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println(">>> page calls x8shell." + line);
                int space = line.indexOf(' ');
                if (space == -1) {
                    host.page().getClass().getMethod(line).invoke(host.page());
                } else {
                    host.page().getClass().getMethod(line.substring(0, space), String.class)
                            .invoke(host.page(), line.substring(space + 1));
                }
                host.settle();
                shown = printNew(shown);
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("<<< toast: " + ShadowToast.getTextOfLatestToast());
                    ShadowToast.reset();
                }
                Intent started = shadowOf(host.controller.get()).getNextStartedActivity();
                if (started != null) {
                    System.out.println("<<< starts: " + started + " " + started.getExtras());
                }
            }
            host.controller.pause().stop().destroy();
        } finally {
            host.stop();
        }
    }

    private static int printNew(int shown) {
        List<String> calls = Host.jsCalls();
        for (String call : calls.subList(shown, calls.size())) {
            System.out.println("<<< page gets: " + call);
        }
        return calls.size();
    }
}
