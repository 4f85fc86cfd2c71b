package de.dalrefen.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.observable_server.ServiceData;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.bea.BeaStandinServer;

/**
 * A verification server's connection state, as its listener sees it, follows a local server that
 * goes away and comes back.
 */
class VerificationServerTest {

    static HttpServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/xkms", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
        return http;
    }

    @Test
    void connectionStateFollowsTheServer() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair key = g.generateKeyPair();
        Certificate cert = Certificate.forX509(BeaStandinServer.selfSignedCertificate(key, "CN=Responder"));
        HttpServer http = start(0);
        int port = http.getAddress().getPort();
        VerificationServer server = new VerificationServer(new ServiceData(URI.create("http://127.0.0.1:" + port + "/xkms"), cert), "local");
        List<Boolean> seen = new ArrayList<>();
        server.addConnectionListener((s, cause) -> seen.add(s.isOnline()));
        try {
            assertTrue(server.checkNow());
            http.stop(0);
            assertFalse(server.checkNow());
            assertFalse(server.isOnline());
            http = start(port);
            assertTrue(server.checkNow());
            assertTrue(server.isOnline());
            assertEquals(List.of(true, false, true), seen);
        } finally {
            http.stop(0);
        }
    }
}
