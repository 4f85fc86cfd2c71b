package de.drariren.pcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.bea.BeaStandinServer;

/**
 * A card file holds a certificate as it is or behind an object identifier; both read as the
 * certificate, and what is no X.509 certificate is kept as its bytes.
 */
class PCardLoaderTest {

    @TempDir
    Path dir;

    @Test
    void readsCardFile() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair key = g.generateKeyPair();
        X509Certificate cert = BeaStandinServer.selfSignedCertificate(key, "CN=Card holder");
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1ObjectIdentifier("1.3.36.8.1.1"));
        v.add(ASN1Primitive.fromByteArray(cert.getEncoded()));
        Path card = dir.resolve("card.der");
        Files.write(card, new DERSequence(v).getEncoded(ASN1Encoding.DER));

        PCardLoader loader = new PCardLoader();
        assertEquals(cert, loader.loadCertificate(Files.readAllBytes(card)));
        assertEquals(cert, loader.loadCertificate(cert.getEncoded()));

        byte[] other = new DERSequence(new DERUTF8String("no certificate")).getEncoded();
        assertTrue(loader.loadCertificate(other) instanceof CertificateCover);
    }
}
