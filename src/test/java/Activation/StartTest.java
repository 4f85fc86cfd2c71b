package Activation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import code.Main_Frame;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start and the licence check: a licence the server does not confirm, and activation, leave the tool in demo; About opens. */
class StartTest {

	@TempDir
	File home;

	@Test
	void startsInDemoAndActivationFailsCleanly() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		java.util.List<String> asked = new java.util.ArrayList<>();
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getQuery());
			byte[] answer = "refused".getBytes(StandardCharsets.US_ASCII);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.getPath());
		Starting_Frame.ToolUri = "http://127.0.0.1:" + server.getAddress().getPort() + "/activate?";
		try {
			File licence = Starting_Frame.licenceFile(AllData.messageboxtitle);
			licence.getParentFile().mkdirs();
			Files.write(licence.toPath(), "key=ABCD-1234\norder=42\n".getBytes(StandardCharsets.US_ASCII));
			Starting_Frame.mf = null;
			Starting_Frame.main(new String[0]);
			long end = System.currentTimeMillis() + 30000;
			while ((Starting_Frame.mf == null || !Starting_Frame.mf.isShowing()) && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			Main_Frame frame = Starting_Frame.mf;
			assertTrue(frame.getTitle().endsWith("(DEMO)"));
			assertTrue(Main_Frame.demo);
			assertEquals(AllData.messageboxtitle, new AboutDialog(frame, true, "Demo").getTitle());

			File fresh = new File(home, "fresh.lic");
			OnlineActivation activation = new OnlineActivation(frame, fresh, true);
			assertFalse(activation.activate("ABCD-1234", "42"));
			assertFalse(fresh.exists());
			assertEquals(2, asked.size());
			assertTrue(asked.get(0).startsWith("action=verify&key=ABCD-1234&order=42"));
			server.stop(0);
			assertFalse(activation.activate("ABCD-1234", "42"));
			assertFalse(fresh.exists());
			assertEquals(frame, Starting_Frame.mf);
			frame.dispose();
		} finally {
			server.stop(0);
			System.setProperty("user.home", userHome);
			Starting_Frame.ToolUri = AllData.ToolUri;
		}
	}
}
