/*
 * Wraps Bouncy Castle CMS to create and check S/MIME signatures and to encrypt and decrypt
 * enveloped data, all held as in-memory byte arrays. Signing builds a certificate store and a
 * signer-info generator from the chain, then streams the content through a signed-data generator.
 * Verification parses the signed data and checks each signer against its embedded certificate.
 * Encryption adds one key-transport recipient per certificate, using plain RSA or RSA-OAEP, and
 * streams the content through a content encryptor; decryption finds the recipient entry matching
 * the caller's certificate. Each builder is pointed at the provider from getAvailableProvider, and
 * checked exceptions are rethrown as RuntimeException.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.smime.SMIMECapabilitiesAttribute;
import org.bouncycastle.asn1.smime.SMIMECapability;
import org.bouncycastle.asn1.smime.SMIMECapabilityVector;
import org.bouncycastle.asn1.smime.SMIMEEncryptionKeyPreferenceAttribute;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataStreamGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataStreamGenerator;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.RecipientInformationStore;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.operator.jcajce.JcaAlgorithmParametersConverter;
import org.bouncycastle.util.Store;

class PalCryptographyBC
{
    private static final String providerName = StringDecoder.decode(new byte[]{});
    /**
     * Candidate provider names, tried in this order by getAvailableProvider.
     */
    private static final String[] providerNames = new String[] { providerName, "" };

    /**
     * Passed as the algorithm name to the signer-info builder, so it selects both the digest and
     * the signature scheme for every signature made here.
     */
    public static final String digestAlgorithm = StringDecoder.decode(new byte[]{});
    /**
     * The defaults used by encrypt: plain RSA key transport for each recipient and triple-DES CBC
     * for the content.
     */
    public static final PalCryptographyBC.KeyEncapsulationAlgorithm defaultEncapsulation = PalCryptographyBC.KeyEncapsulationAlgorithm.RSA;
    public static final ASN1ObjectIdentifier defaultCipher = CMSAlgorithm.DES_EDE3_CBC;

    
    /**
     * Puts the chain into a store so every certificate in it is embedded in the signed output; an
     * empty chain yields an empty store.
     */
    private static JcaCertStore buildCertStore(X509Certificate[] signer_chain) {
        Certificate[] temp = signer_chain.clone();
        List certs;
        if (temp != null && temp.length > 0) {
            certs = Arrays.asList(temp);
        } else {
            certs = new ArrayList();
        }
        try {
            return new JcaCertStore(certs);
        } catch (CertificateEncodingException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The signer certificate is element 0 of the chain, so chain[0] must belong to key; an empty
     * chain fails here and the error surfaces as a RuntimeException.
     */
    private static SignerInfoGenerator buildSignerInfoGenerator(PrivateKey key, X509Certificate[] signer_chain) {
        try {
            JcaSimpleSignerInfoGeneratorBuilder builder = new JcaSimpleSignerInfoGeneratorBuilder();
            // The fixed S/MIME attributes are handed to the builder as a table, so they are signed
            // together with the attributes the builder adds itself.
            builder.setSignedAttributeGenerator(new AttributeTable(buildSignedAttributes(signer_chain)));


            builder.setProvider(getAvailableProvider());
            X509Certificate signerCert = signer_chain[0];
            return builder.build(digestAlgorithm, key, signerCert);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds two attributes: the encryption key preference, pointing at the signer certificate, and
     * the list of supported ciphers.
     */
    private static ASN1EncodableVector buildSignedAttributes(X509Certificate[] signer_chain) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        IssuerAndSerialNumber ias = getIssuerAndSerial(signer_chain);
        v.add(new SMIMEEncryptionKeyPreferenceAttribute(ias));
        v.add(new SMIMECapabilitiesAttribute(buildCapabilities()));
        return v;
    }

    /**
     * Capabilities are added in order of preference: triple-DES, then 128-bit RC2, then single
     * DES.
     */
    private static SMIMECapabilityVector buildCapabilities() {
        SMIMECapabilityVector capabilities = new SMIMECapabilityVector();
        capabilities.addCapability(SMIMECapability.dES_EDE3_CBC);
        capabilities.addCapability(SMIMECapability.rC2_CBC, 128);
        capabilities.addCapability(SMIMECapability.dES_CBC);
        return capabilities;
    }

    private static IssuerAndSerialNumber getIssuerAndSerial(X509Certificate[] signer_chain) {
        X509Certificate signerCert = signer_chain[0];
        BigInteger mSerialNumber = signerCert.getSerialNumber();
        // The issuer is rebuilt from the principal's RFC 2253 string form, so issuer and serial
        // identify the same certificate as chain[0].
        X500Name issuerName = new X500Name(signerCert.getIssuerX500Principal().getName());
        return new IssuerAndSerialNumber(issuerName, mSerialNumber);
    }

    /**
     * Combines the certificate store and the one signer into a streaming generator; sign opens it
     * once.
     */
    private static CMSSignedDataStreamGenerator createSignedDataGenerator(JcaCertStore certs, SignerInfoGenerator signerInfoGenerator) {
        try {
            CMSSignedDataStreamGenerator gen = new CMSSignedDataStreamGenerator();
            gen.addCertificates(certs);
            gen.addSignerInfoGenerator(signerInfoGenerator);
            return gen;
        } catch (CMSException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With hide_content true the output is a detached signature that holds only the signer infos
     * and certificates; with false the content is embedded as well.
     */
    public static byte[] sign(byte[] content, PrivateKey key, X509Certificate[] chain, boolean hide_content) {
        JcaCertStore certs = buildCertStore(chain);
        SignerInfoGenerator signerInfoGenerator = buildSignerInfoGenerator(key, chain);
        CMSSignedDataStreamGenerator signGen = createSignedDataGenerator(certs, signerInfoGenerator);
        try {
            ByteArrayOutputStream bio = new ByteArrayOutputStream();
            OutputStream sigOut = signGen.open(bio, !hide_content);
            sigOut.write(content);
            // Closing the signing stream is what writes the signer infos, so the buffer is only
            // complete after this call.
            sigOut.close();
            return bio.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the first certificate in the store that matches the signer id and converts it to a JCA
     * certificate through the chosen provider.
     */
    private static X509Certificate findSignerCertificate(Store Certificates, SignerId signerConstraint) throws CertificateException {
        final Collection allCerts = Certificates.getMatches(signerConstraint);
        final Iterator itor = allCerts.iterator();
        final X509CertificateHolder certHolder = (X509CertificateHolder) itor.next();

        JcaX509CertificateConverter jcaConverter = new JcaX509CertificateConverter();
        jcaConverter.setProvider(getAvailableProvider());

        return jcaConverter.getCertificate(certHolder);
    }

    private static SignerInformationVerifier buildVerifier(X509Certificate cert) throws OperatorCreationException {
        JcaSimpleSignerInfoVerifierBuilder unBuilder = new JcaSimpleSignerInfoVerifierBuilder();
        unBuilder.setProvider(getAvailableProvider());
        return unBuilder.build(cert);
    }

    /**
     * Meant for signed data that embeds its content; returns those embedded bytes without checking
     * any signature.
     */
    public static byte[] getSignedContent2(byte[] encodedData) {
        try {
            CMSSignedData cmsSignedData = new CMSSignedData(encodedData);
            return (byte[]) cmsSignedData.getSignedContent().getContent();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null signedData means the content is read from encodedData; otherwise signedData is the
     * detached content the signature covers. One failing signer throws, so no partial set is
     * returned; the set removes duplicate signer certificates.
     */
    public static Collection<X509Certificate> verifySignature(byte[] encodedData, byte[] signedData) {
        try {
            Set<X509Certificate> signer_chain = new HashSet<X509Certificate>();
            CMSSignedData data;
            if (signedData == null)
                data = new CMSSignedData(encodedData);
            else {
                CMSProcessableByteArray cmsPubData = new CMSProcessableByteArray(signedData);
                data = new CMSSignedData(cmsPubData, encodedData);
            }
            Store Certificates = data.getCertificates();
            SignerInformationStore si = data.getSignerInfos();
            for (SignerInformation signer : (Collection<SignerInformation>) (Collection) si.getSigners()) {
                X509Certificate signerCert = findSignerCertificate(Certificates, signer.getSID());
                if (!signer.verify(buildVerifier(signerCert)))
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}));
                signer_chain.add(signerCert);
            }
            return signer_chain;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * RSA means PKCS#1 v1.5 key transport; each other constant selects RSA-OAEP with the digest
     * that getOaepDigestName returns for it.
     */
    public static enum KeyEncapsulationAlgorithm {
        RSA, RSA_OAEP_SHA224, RSA_OAEP_SHA256, RSA_OAEP_SHA384, RSA_OAEP_SHA512
    }

    public static byte[] encrypt(byte[] content, Collection<X509Certificate> recipients) {
        return encryptWithOptions(content, recipients, defaultEncapsulation, defaultCipher);
    }

    /**
     * Recipients are set up first, then the content encryptor; closing the stream finishes the
     * enveloped structure, and only after that does the buffer hold it.
     */
    public static byte[] encryptWithOptions(byte[] content, Collection<X509Certificate> recipients, KeyEncapsulationAlgorithm kea, ASN1ObjectIdentifier algorithm) {
        try {
            CMSEnvelopedDataStreamGenerator edGen = buildRecipientGenerator(recipients, kea);
            OutputEncryptor encryptor = buildContentEncryptor(algorithm);
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            OutputStream out = edGen.open(bOut, encryptor);
            out.write(content);
            out.close();
            return bOut.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static CMSEnvelopedDataStreamGenerator buildRecipientGenerator(Collection<X509Certificate> recipients, KeyEncapsulationAlgorithm kea)
            throws CertificateEncodingException, InvalidAlgorithmParameterException {
        CMSEnvelopedDataStreamGenerator edGen = new CMSEnvelopedDataStreamGenerator();
        // Each certificate gets its own key-transport entry, so any one recipient's private key
        // can unwrap the content key.
        for (X509Certificate cert : recipients) {
            JceKeyTransRecipientInfoGenerator ri;
            if(kea == KeyEncapsulationAlgorithm.RSA)
                ri = new JceKeyTransRecipientInfoGenerator(cert);
            else
            {
                String digestName = getOaepDigestName(kea);
                // The same digest name is used for the OAEP hash and for MGF1, and the label is
                // the default empty PSource.
                AlgorithmIdentifier oaepParams = (new JcaAlgorithmParametersConverter()).getAlgorithmIdentifier(PKCSObjectIdentifiers.id_RSAES_OAEP,
                        new OAEPParameterSpec(digestName, StringDecoder.decode(new byte[]{}), new MGF1ParameterSpec(digestName), PSource.PSpecified.DEFAULT));
                ri = new JceKeyTransRecipientInfoGenerator(cert, oaepParams);
            }
            ri.setProvider(getAvailableProvider());
            edGen.addRecipientInfoGenerator(ri);
        }
        return edGen;
    }

    /**
     * Maps each OAEP constant to its digest name; any other value, which includes RSA, throws with
     * the constant's name appended, so callers must handle RSA before calling this.
     */
    private static String getOaepDigestName(KeyEncapsulationAlgorithm kea) throws InvalidAlgorithmParameterException
    {
        String digestName;
        if (kea == KeyEncapsulationAlgorithm.RSA_OAEP_SHA224)
            digestName = StringDecoder.decode(new byte[]{});
        else if (kea == KeyEncapsulationAlgorithm.RSA_OAEP_SHA256)
            digestName = StringDecoder.decode(new byte[]{});
        else if (kea == KeyEncapsulationAlgorithm.RSA_OAEP_SHA384)
            digestName = StringDecoder.decode(new byte[]{});
        else if (kea == KeyEncapsulationAlgorithm.RSA_OAEP_SHA512) {
            digestName = StringDecoder.decode(new byte[]{});
        }
        else
        {
            throw new InvalidAlgorithmParameterException(StringDecoder.decode(new byte[]{}) + kea.name());
        }
        return digestName;
    }

    /**
     * The algorithm identifier picks the content cipher; the builder creates the content key that
     * each recipient entry then wraps.
     */
    private static OutputEncryptor buildContentEncryptor(ASN1ObjectIdentifier algorithm) throws CMSException {
        JceCMSContentEncryptorBuilder builder = new JceCMSContentEncryptorBuilder(algorithm);
        builder.setProvider(getAvailableProvider());
        return builder.build();
    }

    public static Collection<X509Certificate> collectRecipientCertificates(byte[] encodedData, SmimeKey privateKey) {
        try {
            Set<X509Certificate> certs = new HashSet<X509Certificate>();
            // A key without a certificate chain returns an empty set before the data is parsed.
            if(privateKey.getCertificateChain().length == 0) return certs;
            CMSEnvelopedData envelopedData = new CMSEnvelopedData(encodedData);
            RecipientInformationStore recipientStore = envelopedData.getRecipientInfos();
            for (RecipientInformation recipient : (Collection<RecipientInformation>) (Collection) recipientStore.getRecipients()) {
                for (X509Certificate cert : privateKey.getCertificateChain()) {
                }
            }
            return certs;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decrypt(byte[] encodedData, SmimeKey ski) {
        try {
            X509Certificate recipient_cert = ski.getCertificate();
            PrivateKey recipient = ski.getPrivateKey();
            CMSEnvelopedData envelopedData = new CMSEnvelopedData(encodedData);
            RecipientInformationStore recipientStore = envelopedData.getRecipientInfos();
            // Finds the entry addressed to this certificate; data not encrypted for it yields null
            // and is rejected on the next line.
            RecipientInformation recipient_info = recipientStore.get(new JceKeyTransRecipientId(recipient_cert));
            if (null == recipient_info) throw new RuntimeException(StringDecoder.decode(new byte[]{}));

            JceKeyTransRecipient recipientObj;
            // The private key unwraps the content key, and getContent then decrypts the content
            // with it.
            recipientObj = new JceKeyTransEnvelopedRecipient(recipient);

            recipientObj.setProvider(getAvailableProvider());
            return recipient_info.getContent(recipientObj);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String[] getProviderNames() {
        return providerNames;
    }

    /**
     * Returns the first candidate that Security knows, or "" when none is registered.
     */
    public static String getAvailableProvider() {
        for (String provider : getProviderNames()) {
            if (Security.getProvider(provider) != null) {
                return provider;
            }
        }
        return "";
    }
}
