/*
 * Starts a JDK HttpServer on a free loopback port and points the "seltazo.api" system property at
 * it, so the HttpUtils calls in each test reach it. The echo path answers code 0 with the posted
 * body as data, so a UserRO makes a full round trip. Any other path answers code 7, which must
 * arrive as a MessageException with the server's message and code. A port with nothing listening
 * must fail with an IOException. The earlier value of the property is saved before each test and
 * put back after it.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.seltazo.video.msg.resp.MessageException;
import cn.seltazo.video.msg.resp.model.UserRO;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class HttpUtilsTest {

    private HttpServer server;
    private String before;

    /**
     * "echo" answers code 0 with the posted body as data; "refuse" answers code 7.
     */
    @Before
    public void startServer() throws IOException {
        before = System.getProperty("seltazo.api");
        // Port 0 lets the system pick a free port, so parallel runs or busy ports do not clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // The request body is placed into the reply as raw JSON, so the data sent comes back
            // unchanged as data.
            String answer = exchange.getRequestURI().getPath().endsWith("echo")
                    ? "{\"code\":0,\"msg\":\"ok\",\"data\":" + body + "}"
                    : "{\"code\":7,\"msg\":\"balance too low\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The reply length is known in advance, so the response is sent with that fixed
            // length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The real port is read back from the bound address because 0 was requested.
        System.setProperty("seltazo.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // System.setProperty throws on a null value, so an unset property is cleared instead.
        if (before == null) {
            System.clearProperty("seltazo.api");
        } else {
            System.setProperty("seltazo.api", before);
        }
    }

    @Test
    public void codeZeroGivesTheData() {
        UserRO sent = new UserRO();
        sent.setUid("u1");
        sent.setAccessToken("t1");
        // blockingFirst waits for the first value. The UserRO is sent as the body, echoed back as
        // data and parsed again, so both fields must survive.
        UserRO got = HttpUtils.post("api/echo", UserRO.class, sent).blockingFirst();
        assertEquals("u1", got.getUid());
        assertEquals("t1", got.getAccessToken());
    }

    @Test
    public void otherCodeFailsWithTheServerMessage() {
        // The test observer waits up to 10 s for the call to end, and the first error it recorded
        // is read.
        Throwable error = HttpUtils.get("api/refuse", UserRO.class).test().awaitDone(10, TimeUnit.SECONDS)
                .errors().get(0);
        assertTrue(error instanceof MessageException);
        assertEquals("balance too low", error.getMessage());
        assertEquals(7, ((MessageException) error).getCode());
    }

    @Test
    public void unreachableServerFails() throws IOException {
        int port;
        // The socket is bound to a free port and then closed, leaving a port where nothing
        // listens, so the connection should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("seltazo.api", "http://127.0.0.1:" + port + "/");
        HttpUtils.get("api/echo", UserRO.class).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(IOException.class);
    }
}
