package standin.management;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Stand-in for the management system (a server that commands other machines, not rebuilt), on
 * this machine only. It holds the management key (EC) whose certificate the licence names, and
 * the card information files of the cards it knows. It answers the calls the operations make:
 * apdu/card-infos, signature/get-certificate-type (every certificate counts as qualified),
 * signature/sign-hash (SHA512withECDSA over the hash), signature/verify-signature-certificates (an
 * OASIS verification report whose result is Success exactly when the operations' own mathematical
 * check passed; certificate paths are not checked), and takes telemetry without answer.
 */
public class ManagementStandin {

    private static final String SUCCESS = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
    private static final String REQUESTER_ERROR = "urn:oasis:names:tc:dss:1.0:resultmajor:RequesterError";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final KeyPair managementKey;
    private final X509Certificate managementCertificate;
    private final List<String> cardInfos;

    public ManagementStandin(int port, KeyPair managementKey, X509Certificate managementCertificate, List<String> cardInfos) throws IOException {
        this.managementKey = managementKey;
        this.managementCertificate = managementCertificate;
        this.cardInfos = cardInfos;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = "application/json";
        byte[] answer;
        try {
            if (path.endsWith("/apdu/card-infos")) {
                answer = mapper.writeValueAsBytes(cardInfos.stream()
                        .map(cif -> Base64.getEncoder().encodeToString(cif.getBytes(StandardCharsets.UTF_8))).toList());
            } else if (path.endsWith("/signature/get-certificate-type")) {
                answer = mapper.writeValueAsBytes(Map.of("type", "QUALIFIED"));
            } else if (path.endsWith("/signature/sign-hash")) {
                Signature signer = Signature.getInstance("SHA512withECDSA");
                signer.initSign(managementKey.getPrivate());
                signer.update(Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim()));
                answer = Base64.getEncoder().encode(signer.sign());
                type = "text/plain";
            } else if (path.endsWith("/signature/verify-signature-certificates")) {
                answer = mapper.writeValueAsBytes(report(mapper.readTree(body)));
            } else if (path.contains("/telemetry/")) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            type = "text/plain";
            answer = ("de.pelvodor.pronext.secureframework.client.exception.UnexpectedException:" + e).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(500, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * One individual report per signature; the report is signed (detached CMS) with the
     * management key.
     */
    private Map<String, String> report(JsonNode parameters) throws Exception {
        StringBuilder xml = new StringBuilder("<vr:VerificationReport xmlns:vr=\"urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:schema#\""
                + " xmlns:dss=\"urn:oasis:names:tc:dss:1.0:core:schema\">");
        for (JsonNode parameter : parameters) {
            boolean valid = parameter.path("mathematicalCheckOK").asBoolean(false);
            xml.append("<vr:IndividualReport><vr:SignedObjectIdentifier/><dss:Result><dss:ResultMajor>")
                    .append(valid ? SUCCESS : REQUESTER_ERROR)
                    .append("</dss:ResultMajor>")
                    .append(valid ? "" : "<dss:ResultMessage xml:lang=\"en\">signature value does not match the signed data</dss:ResultMessage>")
                    .append("</dss:Result></vr:IndividualReport>");
        }
        byte[] report = xml.append("</vr:VerificationReport>").toString().getBytes(StandardCharsets.UTF_8);

        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(managementKey.getPrivate()), managementCertificate));
        generator.addCertificates(new JcaCertStore(List.of(managementCertificate)));
        byte[] signature = generator.generate(new CMSProcessableByteArray(report), false).getEncoded();
        return Map.of("report", Base64.getEncoder().encodeToString(report), "signature", Base64.getEncoder().encodeToString(signature));
    }
}
