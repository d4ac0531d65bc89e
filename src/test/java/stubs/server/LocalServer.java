package stubs.server;

import java.io.IOException;

/**
 * The one stand-in server of a test JVM, on a free port, named in the system property
 * elnelio.server. NetworkConstants reads that once, when it is first loaded, so every test that
 * uses the server calls start() before it touches NetworkConstants; a later Robolectric sandbox
 * finds the property set and keeps to the server already running.
 */
public final class LocalServer {

    private LocalServer() {
    }

    public static synchronized String start() throws IOException {
        if (System.getProperty("elnelio.server") == null) {
            System.setProperty("elnelio.server", StandInServer.start(0).url());
        }
        return System.getProperty("elnelio.server");
    }
}
