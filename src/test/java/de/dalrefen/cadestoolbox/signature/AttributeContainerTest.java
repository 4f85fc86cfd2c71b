package de.dalrefen.cadestoolbox.signature;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dalrefen.cadestoolbox.signature.exception.CMSSignCreationException;
import de.dalrefen.cadestoolbox.signature.exception.UnsupportedPropertyException;
import de.dalrefen.ecard.ECardTimeStampSupplier;
import de.dalrefen.ecardmodel.impl.PropertyImp;
import de.dalrefen.ecardmodel.impl.SignOptionalInputsImp;
import de.dalrefen.ecardmodel.model.ByteProperty;
import de.dalrefen.ecardmodel.model.Properties;
import de.dalrefen.ecardmodel.model.PropertyID;
import de.dalrefen.ecardmodel.model.SignatureForm;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.RoleSyntax;
import org.bouncycastle.asn1.x509.X509AttributeIdentifiers;
import org.bouncycastle.cert.AttributeCertificateHolder;
import org.bouncycastle.cert.AttributeCertificateIssuer;
import org.bouncycastle.cert.X509v2AttributeCertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A CMS signature made by BouncyCastle with the attribute tables of an AttributeContainer, built from
 * the optional inputs of an eCard sign request, carries its attributes and verifies; the signature
 * time-stamp covers the signature value.
 */
class AttributeContainerTest {

    private static KeyPair signerKeys;
    private static X509Certificate signer;

    @BeforeAll
    static void signer() throws Exception {
        signerKeys = keys();
        signer = certificate(signerKeys, "Anna Muster", false);
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        return gen.generateKeyPair();
    }

    private static X509Certificate certificate(KeyPair keys, String cn, boolean timeStamping) throws Exception {
        X500Name name = new X500Name("CN=" + cn);
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(System.nanoTime()),
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L),
                name, keys.getPublic());
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        if (timeStamping) {
            b.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        }
        return new JcaX509CertificateConverter().getCertificate(
                b.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }

    @Test
    void signatureCarriesTheAttributesAndVerifies() throws Exception {
        KeyPair tsaKeys = keys();
        X509Certificate tsa = certificate(tsaKeys, "Test TSA", true);
        ContentSigner tsaSigner = new JcaContentSignerBuilder("SHA256withRSA").build(tsaKeys.getPrivate());
        TimeStampTokenGenerator stamps = new TimeStampTokenGenerator(new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().build()).build(tsaSigner, tsa),
                new JcaDigestCalculatorProviderBuilder().build().get(ASN1Helper.getDigestAlgorithmIdentifier("SHA-256")),
                new ASN1ObjectIdentifier("1.2.3.4"));

        Date signingTime = new Date(System.currentTimeMillis() / 1000 * 1000);
        ECardTimeStampSupplier timeStamps = (digestAlgorithm, digest) -> {
            assertEquals("SHA-256", digestAlgorithm);
            try {
                return stamps.generate(new TimeStampRequestGenerator().generate(
                        ASN1Helper.getDigestAlgorithmIdentifier(digestAlgorithm).getAlgorithm(), digest),
                        BigInteger.ONE, new Date()).getEncoded();
            } catch (Exception e) {
                throw new IOException(e);
            }
        };
        // the optional inputs of an eCard sign request: CAdES, signing time given, signature time-stamp asked for
        SignOptionalInputsImp inputs = new SignOptionalInputsImp();
        inputs.setSignatureForm(new SignatureForm("http://uri.etsi.org/01903/v1.2.2#CAdES-T"));
        Properties properties = new Properties();
        properties.getSignedProperties().add(new ByteProperty(PropertyID.SigningTime,
                signingTime.toInstant().toString().getBytes(StandardCharsets.UTF_8)));
        properties.getSignedProperties().add(new PropertyImp(PropertyID.SignatureTimeStamp));
        inputs.setProperties(properties);
        AttributeContainer attributes = AttributeContainer.createAttributeContainer(
                null, timeStamps, "SHA-256", inputs, signer, true, "akte.pdf");

        byte[] encoded = sign(attributes, signerKeys, signer);

        SignerInformation info = new CMSSignedData(encoded).getSignerInfos().getSigners().iterator().next();
        assertTrue(info.verify(new JcaSimpleSignerInfoVerifierBuilder().build(signer)));

        AttributeTable signed = info.getSignedAttributes();
        SigningCertificateV2 certRef = SigningCertificateV2.getInstance(value(signed, OID.SIGNINGCERTIFICATE_V2));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(signer.getEncoded()),
                certRef.getCerts()[0].getCertHash());
        assertEquals("akte.pdf", ((DERBMPString) value(signed, PKCSObjectIdentifiers.pkcs_9_at_friendlyName)).getString());
        assertEquals(signingTime, ASN1UTCTime.getInstance(value(signed, CMSAttributes.signingTime)).getAdjustedDate());

        TimeStampToken stamp = new TimeStampToken(ContentInfo.getInstance(
                value(info.getUnsignedAttributes(), PKCSObjectIdentifiers.id_aa_signatureTimeStampToken)));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(info.getSignature()),
                stamp.getTimeStampInfo().getMessageImprintDigest());
    }

    @Test
    void theAttributeCertificateOfASignerRoleIsFoundByThePkcs7Parser() throws Exception {
        KeyPair authorityKeys = keys();
        X509v2AttributeCertificateBuilder builder = new X509v2AttributeCertificateBuilder(
                new AttributeCertificateHolder(new JcaX509CertificateHolder(signer)),
                new AttributeCertificateIssuer(new X500Name("CN=Test Attribute Authority")), BigInteger.TEN,
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L));
        builder.addAttribute(X509AttributeIdentifiers.id_at_role, new RoleSyntax("Rechtsanwalt"));
        byte[] attributeCertificate = builder.build(
                new JcaContentSignerBuilder("SHA256withRSA").build(authorityKeys.getPrivate())).getEncoded();

        SignOptionalInputsImp inputs = new SignOptionalInputsImp();
        Properties properties = new Properties();
        properties.getSignedProperties().add(new ByteProperty(PropertyID.SignerRole, attributeCertificate));
        inputs.setProperties(properties);
        byte[] encoded = sign(AttributeContainer.createAttributeContainer(
                null, null, "SHA-256", inputs, signer, true, "akte.pdf"), signerKeys, signer);

        assertEquals(Set.of(AttributeCertificate.getInstance(attributeCertificate)),
                new Pkcs7Parser(ByteUtils.INSTANCE, false).parsePkcs7(encoded).getSignerInfos().get(0).getAttributeCertificates());
    }

    @Test
    void noSignerCertificateOrAnUnsupportedPropertyIsRefused() throws Exception {
        SignOptionalInputsImp inputs = new SignOptionalInputsImp();
        assertThrows(CMSSignCreationException.class,
                () -> AttributeContainer.createAttributeContainer(null, null, "SHA-256", inputs, null, true, "a.pdf"));

        Properties properties = new Properties();
        properties.getSignedProperties().add(new PropertyImp(PropertyID.SignerRole));
        inputs.setProperties(properties);
        assertThrows(UnsupportedPropertyException.class,
                () -> AttributeContainer.createAttributeContainer(null, null, "SHA-256", inputs, signer, true, "a.pdf"));
    }

    /** A CMS signature of a document, with the container's attribute tables, the document and the signer's certificate enclosed. */
    private static byte[] sign(AttributeContainer attributes, KeyPair keys, X509Certificate signer) throws Exception {
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addCertificates(new JcaCertStore(List.of(signer)));
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .setSignedAttributeGenerator(attributes.getSignedAttributes())
                .setUnsignedAttributeGenerator(attributes.getUnsignedAttributes())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()), signer));
        return generator.generate(new CMSProcessableByteArray("Schriftsatz".getBytes(StandardCharsets.UTF_8)), true).getEncoded();
    }

    private static ASN1Encodable value(AttributeTable table, ASN1ObjectIdentifier type) {
        return table.get(type).getAttrValues().getObjectAt(0);
    }
}
