package email.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Runs teste's main in its own JVM against GreenMail on 127.0.0.1:993 (IMAP over TLS), with the
 * host name teste names mapped to this machine by a hosts file, and the server's certificate made
 * for that name and trusted by that run. Port 993 needs root.
 */
class ImapConnectionTest {
	static final String USER = "user@mail.example";
	@TempDir
	static Path dir;
	static GreenMail server;

	@BeforeAll
	static void startServer() throws Exception {
		Path keystore = dir.resolve("imap.p12");
		Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-alias", "imap", "-keyalg", "RSA", "-dname", "CN=imap.gmail.com",
				"-ext", "SAN=dns:imap.gmail.com", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", keystore.toString(), "-storepass", "changeit").inheritIO().start();
		assertEquals(0, keytool.waitFor());
		Files.writeString(dir.resolve("hosts"), "127.0.0.1 imap.gmail.com\n");
		System.setProperty("greenmail.tls.keystore.file", keystore.toString());
		System.setProperty("greenmail.tls.keystore.password", "changeit");
		server = new GreenMail(new ServerSetup(993, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS));
		server.start();
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	static String[] runTeste() throws Exception {
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djdk.net.hosts.file=" + dir.resolve("hosts"),
				"-Djavax.net.ssl.trustStore=" + dir.resolve("imap.p12"), "-Djavax.net.ssl.trustStorePassword=changeit",
				"-cp", System.getProperty("java.class.path"), "email.code.teste").redirectErrorStream(true).start();
		// Waits before reading, so a run that hangs (its timeout is Integer.MAX_VALUE) fails the test.
		if (!p.waitFor(30, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("teste still runs after 30 seconds");
		}
		String out = new String(p.getInputStream().readAllBytes());
		return new String[] { String.valueOf(p.exitValue()), out };
	}

	@Test
	void connectsAndPrintsMarkers() throws Exception {
		server.setUser(USER, USER, "YOUR_APP_PASSWORD");
		String[] run = runTeste();
		assertEquals("0", run[0], run[1]);
		assertEquals(String.join(System.lineSeparator(), "hihi", "gkggj", "hi", ""), run[1]);
	}

	@Test
	void wrongPasswordFailsWithServersRefusal() throws Exception {
		server.setUser(USER, USER, "another password");
		String[] run = runTeste();
		assertNotEquals("0", run[0]);
		assertTrue(run[1].contains("IllegalStateException: LOGIN failed. Invalid login/password"), run[1]);
		assertFalse(run[1].contains(System.lineSeparator() + "hi" + System.lineSeparator()), run[1]);
	}
}
