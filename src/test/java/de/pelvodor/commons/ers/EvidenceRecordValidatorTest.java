package de.pelvodor.commons.ers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvodor.commons.ers.generate.ReducedHashtreeProvider;
import de.pelvodor.commons.ers.generate.StandardEvidenceRecordGenerator;
import de.pelvodor.commons.ers.generate.StaticReducedHashtreeProvider;
import de.pelvodor.commons.ers.internal.Digester;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.internal.factory.MessageDigestFactory;
import de.pelvodor.commons.ers.model.DigestAlgorithm;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.junit.jupiter.api.Test;

/**
 * Evidence records made for the test: the test's own time-stamp authority stamps the root hashes.
 */
class EvidenceRecordValidatorTest {

    private static final AlgorithmIdentifier SHA256 = DigestAlgorithm.SHA256.getAlgorithmIdentifier();

    private final DigesterFactory digesterFactory = new DigesterFactory(new MessageDigestFactory());

    private final TimeStampTokenGenerator tsa;

    private long serial;

    EvidenceRecordValidatorTest() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Date now = new Date();
        X509CertificateHolder certificate = new JcaX509v3CertificateBuilder(new X500Name("CN=Test TSA"), BigInteger.ONE,
                new Date(now.getTime() - 60_000), new Date(now.getTime() + 3_600_000), new X500Name("CN=Test TSA"),
                keys.getPublic())
                .addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()));
        tsa = new TimeStampTokenGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()), certificate),
                new JcaDigestCalculatorProviderBuilder().build().get(SHA256), new org.bouncycastle.asn1.ASN1ObjectIdentifier("1.2.3.4"));
    }

    private ContentInfo stamp(byte[] hash) throws Exception {
        return tsa.generate(new TimeStampRequestGenerator().generate(SHA256, hash), BigInteger.valueOf(++serial), new Date())
                .toCMSSignedData().toASN1Structure();
    }

    /** A time-stamp over the reduced hashtree [hashes], parent hash last. */
    private ReducedHashtreeProvider tree(Collection<byte[]> hashes) throws Exception {
        byte[] root = digesterFactory.create(SHA256).digest(hashes);
        return new StaticReducedHashtreeProvider(new java.util.ArrayList<>(List.of(hashes, List.of(root))), stamp(root), true);
    }

    /** One chain holding the given time-stamps, in order. */
    private EvidenceRecord generate(EvidenceRecord renewed, ReducedHashtreeProvider... trees) {
        return new StandardEvidenceRecordGenerator(digesterFactory).generateEvidenceRecord(SHA256, () -> List.of(trees).iterator(),
                renewed);
    }

    private EvidenceRecord generate(Collection<byte[]> hashes, EvidenceRecord renewed) throws Exception {
        return generate(renewed, tree(hashes));
    }

    @Test
    void acceptsTheDocumentsTheRecordWasMadeForAndRefusesAChangedOne() throws Exception {
        byte[] document = "the contract, as signed".getBytes(StandardCharsets.UTF_8);
        byte[] signature = "its detached signature".getBytes(StandardCharsets.UTF_8);
        Digester digester = digesterFactory.create(SHA256);
        byte[] record = generate(List.of(digester.digest(document), digester.digest(signature)), null)
                .getEncoded(ASN1Encoding.DER);

        EvidenceRecordValidator validator = new EvidenceRecordValidator(digesterFactory);
        assertTrue(validator.validate(record, document, signature));
        byte[] changed = "the contract, as changed".getBytes(StandardCharsets.UTF_8);
        assertFalse(validator.validate(record, changed, signature));

        // A hash-tree renewal: the new chain covers H(H(d), H(previous sequence)) of each document.
        EvidenceRecord first = EvidenceRecord.getInstance(record);
        Collection<byte[]> renewedHashes = new StandardEvidenceRecordGenerator(digesterFactory)
                .renewDocumentGroupHashValues(DigestAlgorithm.SHA256, first, List.of(document, signature));
        byte[] renewed = generate(renewedHashes, first).getEncoded(ASN1Encoding.DER);
        assertTrue(validator.validate(renewed, document, signature));
        assertFalse(validator.validate(renewed, document, changed));

        assertThrows(IllegalArgumentException.class, () -> validator.validate(new byte[] {1, 2, 3}, document));
    }

    /** A time-stamp over one hash: the generator drops its tree of that one hash. */
    private ReducedHashtreeProvider single(byte[] hash) throws Exception {
        return new StaticReducedHashtreeProvider(new java.util.ArrayList<>(List.of(List.of(hash), List.of(hash))), stamp(hash), true);
    }

    @Test
    void acceptsAOneDocumentRecordRenewedByATimeStampAndByAHashtreeRenewal() throws Exception {
        byte[] document = "the contract, as signed".getBytes(StandardCharsets.UTF_8);
        ReducedHashtreeProvider first = single(digesterFactory.create(SHA256).digest(document));
        // The renewing time-stamp covers H(previous time-stamp).
        ReducedHashtreeProvider renewal = single(
                new StandardEvidenceRecordGenerator(digesterFactory).renewTimestampHashValue(first.getTimeStamp(), SHA256));
        byte[] renewed = generate(null, first, renewal).getEncoded(ASN1Encoding.DER);

        EvidenceRecordValidator validator = new EvidenceRecordValidator(digesterFactory);
        byte[] changed = "the contract, as changed".getBytes(StandardCharsets.UTF_8);
        assertTrue(validator.validate(renewed, document));
        assertFalse(validator.validate(renewed, changed));

        // Then a hash-tree renewal of that one document: its new chain's tree is dropped too.
        EvidenceRecord previous = EvidenceRecord.getInstance(renewed);
        byte[] renewedHash = new StandardEvidenceRecordGenerator(digesterFactory)
                .renewDocumentGroupHashValues(DigestAlgorithm.SHA256, previous, List.of(document)).iterator().next();
        byte[] rehashed = generate(previous, single(renewedHash)).getEncoded(ASN1Encoding.DER);
        assertTrue(validator.validate(rehashed, document));
        assertFalse(validator.validate(rehashed, changed));
    }
}
