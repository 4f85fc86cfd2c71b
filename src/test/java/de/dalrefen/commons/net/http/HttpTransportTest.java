package de.dalrefen.commons.net.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.dalrefen.commons.net.http.conf.SslCertificateProvider;
import de.dalrefen.commons.net.http.conf.TransportConfiguration;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * GET and POST through the HttpTransportFactory to a local HTTPS server whose certificate the
 * ssl factory trusts; a server with another certificate is refused.
 */
class HttpTransportTest {

	private HttpsServer trusted;
	private HttpsServer untrusted;

	@AfterEach
	void stop() {
		for (HttpsServer s : new HttpsServer[] { trusted, untrusted }) {
			if (s != null) {
				s.stop(0);
			}
		}
	}

	/** A server on a free port answering GET with "hello", POST with the body turned upper case, /fail with 500. */
	private static HttpsServer start(KeyPair keys, X509Certificate cert) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("server", keys.getPrivate(), "pw".toCharArray(), new X509Certificate[] { cert });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "pw".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			byte[] in = exchange.getRequestBody().readAllBytes();
			String method = exchange.getRequestMethod();
			byte[] out = (method.equals("POST") ? new String(in, StandardCharsets.UTF_8).toUpperCase() : "hello")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			int status = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
			exchange.sendResponseHeaders(status, method.equals("HEAD") ? -1 : out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				if (!method.equals("HEAD")) {
					os.write(out);
				}
			}
		});
		server.start();
		return server;
	}

	private static KeyPair keys() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		return gen.generateKeyPair();
	}

	private static X509Certificate selfSigned(KeyPair keys, String cn) throws Exception {
		X500Name name = new X500Name("CN=" + cn);
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
				new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L), name, keys.getPublic());
		b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
				new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost") }));
		return new JcaX509CertificateConverter().getCertificate(
				b.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
	}

	private static URI uri(HttpsServer s, String path) {
		return URI.create("https://127.0.0.1:" + s.getAddress().getPort() + path);
	}

	@Test
	void getAndPostOverTrustedTlsAndRefuseAnUntrustedServer() throws Exception {
		KeyPair keys = keys();
		X509Certificate cert = selfSigned(keys, "trusted test server");
		trusted = start(keys, cert);
		KeyPair otherKeys = keys();
		untrusted = start(otherKeys, selfSigned(otherKeys, "untrusted test server"));

		KeyStore trust = KeyStore.getInstance("JKS");
		trust.load(null, null);
		trust.setCertificateEntry("server", cert);
		HttpTransportFactory factory = new JdkHttpTransportFactory(
				new TransportConfiguration("TLS", new SslCertificateProvider(null, null, trust)));

		try (HttpTransportGetResponse get = factory.get(new RequestParameter(uri(trusted, "/doc")))) {
			assertEquals(200, get.getStatusCode());
			assertEquals("hello", get.getResponseBodyAsString());
		}

		RequestParameter post = new RequestParameter(uri(trusted, "/echo"), 5);
		post.setContentType("text/plain");
		HttpTransport transport = factory.getHttpTransport(post);
		transport.getRequestStream().write("grüße".getBytes(StandardCharsets.UTF_8));
		assertEquals("GRÜSSE", transport.getResponseAsString());
		assertEquals(cert, transport.getServerCertificates().get(0));

		assertEquals(HttpConnectionState.ONLINE, factory.checkConnectionByHead(new RequestParameter(uri(trusted, "/"))).getState());

		ConnectionException refused = assertThrows(ConnectionException.class,
				() -> factory.get(new RequestParameter(uri(untrusted, "/doc"))));
		assertInstanceOf(SSLHandshakeException.class, refused.getCause());
		assertEquals(HttpConnectionState.OFFLINE,
				factory.checkConnectionByHead(new RequestParameter(uri(untrusted, "/"))).getState());

		// an error status carries the server's answer
		RequestParameter failing = new RequestParameter(uri(trusted, "/fail"));
		failing.setRequestMethod(RequestParameter.RequestMethod.GET);
		ServerErrorException error = assertThrows(ServerErrorException.class,
				() -> factory.getHttpTransport(failing).getResponseStream());
		assertEquals(500, error.getResponseCode());
		assertEquals("hello", error.getServerResponse());
	}

	@Test
	void postToAnUntrustedServerOrAClosedPortThrowsConnectionException() throws Exception {
		KeyPair keys = keys();
		untrusted = start(keys, selfSigned(keys, "untrusted test server"));
		HttpTransportFactory factory = new JdkHttpTransportFactory();
		URI echo = uri(untrusted, "/echo");
		HttpTransport refused = factory.getHttpTransport(new RequestParameter(echo, 2));
		refused.getRequestStream().write("hi".getBytes(StandardCharsets.UTF_8));
		assertInstanceOf(SSLHandshakeException.class,
				assertThrows(ConnectionException.class, refused::getResponseAsString).getCause());

		untrusted.stop(0);
		untrusted = null;
		HttpTransport closed = factory.getHttpTransport(new RequestParameter(echo, 2));
		closed.getRequestStream().write("hi".getBytes(StandardCharsets.UTF_8));
		assertThrows(ConnectionException.class, closed::getResponseAsString);
	}

	@Test
	void checkConnectionOfAServerThatIsGoneThrows() throws Exception {
		KeyPair keys = keys();
		trusted = start(keys, selfSigned(keys, "gone"));
		URI gone = uri(trusted, "/");
		trusted.stop(0);
		trusted = null;
		assertThrows(ConnectionException.class, () -> AbstractTransportFactory.checkConnection(gone));
	}
}
