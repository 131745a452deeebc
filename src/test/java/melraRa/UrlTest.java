/*
 * Serves a script from a throwaway local HTTP server and checks that InitInvocable accepts the URL
 * and that its function can be called afterwards.
 */
package melraRa;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UrlTest {

	@Test
	public void downloadsScriptFromHttp() throws Exception {
		byte[] body = "def hi(n):\n    return 'hi ' + n\n".getBytes();
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/s.py", x -> {
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		melraRa_2.InitInvocable("http://localhost:" + server.getAddress().getPort() + "/s.py");
		// The server stops before Invoke runs, so the script must already be fetched by
		// InitInvocable.
		server.stop(0);
		assertEquals("hi Bo", melraRa_2.Invoke("hi", "Bo"));
	}
}
