package standin.phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The start: a headless phone shell. It does the host's part and no more. Robolectric, the app's
 * host here, runs only inside a JUnit runner, so this main starts the stand-in server on this
 * machine and runs the app's process, a second JVM with the app's setting (qns.server.url)
 * pointing at the server, where PhoneSession launches the app and reads commands from standard
 * input. A "restart" ends that process and starts a new one, with the app's stored data kept.
 */
public class Phone {

    /** The app process's exit code that asks for a new one. */
    static final int RESTART = 3;

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            Result result = new JUnitCore().run(PhoneSession.class);
            for (Failure f : result.getFailures()) {
                System.err.println(f.getTrace());
            }
            System.exit(result.wasSuccessful() ? 0 : 1);
        }
        StandInServer server = new StandInServer();
        server.start(0);
        System.err.println("stand-in server: " + server.baseUrl());
        Path kept = Files.createTempDirectory("phone-data");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        int code;
        do {
            code = new ProcessBuilder(java, "-Drobolectric.usePreinstrumentedJars=false",
                    "-Dqns.server.url=" + server.baseUrl(), "-Dphone.data=" + kept,
                    "-classpath", System.getProperty("java.class.path"), Phone.class.getName(), "app")
                    .inheritIO().start().waitFor();
        } while (code == RESTART);
        server.stop();
        try (Stream<Path> all = Files.walk(kept)) {
            all.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        System.exit(code);
    }
}
