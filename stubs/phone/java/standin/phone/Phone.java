package standin.phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.StandInServer;

/**
 * The start: a headless phone shell. It does the host's part and no more. Robolectric, the app's
 * host here, runs only inside a JUnit runner, so this main starts the stand-in server on this
 * machine, points the app's setting (qns.server.url) at it before any app class loads, and runs
 * PhoneSession, which launches the app and reads commands from standard input.
 */
public class Phone {

    public static void main(String[] args) {
        StandInServer server = new StandInServer();
        server.start(0);
        System.setProperty("qns.server.url", server.baseUrl());
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
