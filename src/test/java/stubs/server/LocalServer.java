package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/**
 * The one stand-in server of a test JVM, on a free port, named in the system property
 * elnelio.server. NetworkConstants reads that once, when it is first loaded, so every test that
 * uses the server calls start() before it touches NetworkConstants; a later Robolectric sandbox
 * finds the property set and keeps to the server already running.
 */
public final class LocalServer {
    private static StandInServer server;

    private LocalServer() {
    }

    public static synchronized String start() throws IOException {
        if (System.getProperty("elnelio.server") == null) {
            server = StandInServer.start(0);
            System.setProperty("elnelio.server", server.url());
        }
        return System.getProperty("elnelio.server");
    }

    /** Whether every meeting room on the server (if started) has ended: all its participants have left. */
    public static boolean roomsEnded() {
        if (server == null) {
            return true;
        }
        synchronized (server) {
            return server.signalling.rooms.isEmpty();
        }
    }

    /** What the app posted to device-logs, as the server read it (in the sandbox that started it). */
    public static List<JsonObject> deviceLogs() {
        return server.gateway.deviceLogs;
    }
}
