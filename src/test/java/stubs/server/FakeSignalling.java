package stubs.server;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * A signalling socket on the loopback that only records the app's requests and lets a test send
 * the server's replies itself, for tests of the app's own handling of exact replies.
 */
public final class FakeSignalling extends WebSocketServer {
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);
    /** The app's socket, once it has connected. */
    public volatile WebSocket app;

    private FakeSignalling() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    public static FakeSignalling begin() throws InterruptedException {
        FakeSignalling server = new FakeSignalling();
        server.start();
        if (!server.started.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("the signalling socket did not start");
        }
        return server;
    }

    /** The first request of that name the app sent, waiting for it. */
    public String nextRequest(String name) throws InterruptedException {
        for (String request; (request = requests.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (request.contains("\"req\":\"" + name + "\"")) {
                return request;
            }
        }
        throw new AssertionError("no " + name + " request");
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        app = conn;
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        requests.add(message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
