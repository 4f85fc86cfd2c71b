/*
 * Builds CMS SignedData over one content blob and adds one signer per computeSignature call. On
 * every call after the first, the generator is rebuilt from the signers and certificates of the
 * previous SignedData, so earlier signatures are carried into the new output. The new signer is
 * then located in the regenerated SignerInfos by issuer and serial, or else by key identifier, and
 * recorded as a SignerResult. The two-argument constructor must supply content before
 * computeSignature, and getEncoded needs at least one successful computeSignature.
 */
package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IList;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.api.shared.crypto.asn1.Asn1Node;
import com.belvovio.signature.internal.core.api.shared.crypto.certificates.Certificate;
import com.belvovio.signature.internal.core.api.shared.crypto.certificates.CertificateCollection;
import com.belvovio.signature.internal.core.api.shared.crypto.holders.CertID;
import com.belvovio.signature.internal.shaded.lib.core.internals.pairs.StringPair;
import com.belvovio.signature.internal.core.api.shared.crypto.interop.ConversionHelper;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.ProcessableContent;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.SignedData;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.SignedDataGenerator;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.SignerId;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.SignerInformation;
import com.belvovio.signature.internal.core.api.shared.crypto.stores.CollectionStoreParameters;
import com.belvovio.signature.internal.core.api.shared.crypto.stores.Store;
import com.belvovio.signature.internal.core.api.shared.crypto.stores.StoreFactory;
import com.belvovio.signature.internal.crypto.transform.CryptoConfig;
import com.belvovio.signature.internal.core.api.shared.crypto.transform.Sha1;
import com.belvovio.signature.internal.core.api.shared.crypto.util.HexConverter;
import com.belvovio.signature.internal.core.api.shared.crypto.x509.X509Certificate;
import com.belvovio.signature.internal.core.api.shared.crypto.x509.X509Extension;
import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.CryptographicException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.external.crypto.core.params.KeyParameter;
import com.belvovio.signature.internal.external.crypto.util.encoders.Encoder;

import java.util.Iterator;

/**
 * Implements signature creation for CMS/PKCS #7 signatures.
 */
public final class CmsSignatureBuilder {
    /**
     * Stays null with the no-argument constructor, in which case computeSignature always throws.
     */
    private ContentInfo content;
    /**
     * When true, generate is told not to encapsulate the content, so only signatures are produced.
     */
    private boolean detached;
    /**
     * Gets one SignerResult appended per successful computeSignature call.
     */
    private SignerResultCollection signerResults;
    /**
     * Signing certificates added by computeSignature, each kept once.
     */
    private CertificateCollection certificates = new CertificateCollection();
    /**
     * Generator used for the next output; after the first call it is replaced on each call.
     */
    private SignedDataGenerator cmsBuilder;
    /**
     * Latest generated output; null until the first successful call, and its presence switches
     * computeSignature into merge mode.
     */
    private SignedData signedData;

    /**
     * Initializes a new instance of the CmsSignatureBuilder class.
     */
    public CmsSignatureBuilder() {
        signerResults = new SignerResultCollection();
        cmsBuilder = new SignedDataGenerator();
    }

    /**
     * Initializes a new instance of the CmsSignatureBuilder class with signed content.
     */
    public CmsSignatureBuilder(ContentInfo content, boolean detached) {
        // Runs the no-argument constructor first so that signerResults and cmsBuilder exist before
        // the content check.
        this();
        if (content == null) {
            throw new ArgumentNullException("content");
        }
        this.content = content;
        this.detached = detached;
    }

    /**
     * Gets the collection of certificates used to create this signature.
     */
    public CertificateCollection getCertificates() {
        return certificates;
    }

    /**
     * Any exception inside the try, including its own "invalid state", is rethrown as
     * CryptographicException carrying only the message.
     */
    public void computeSignature(SignOptions2 options) {
        if (content == null) {
            throw new CryptographicException("content is empty");
        }
        if (options.getCertificate() == null) {
            throw new CryptographicException("Certificate == null");
        }

        try {
            // A fresh generator seeded with the prior signers and certificate store lets the
            // regenerated output keep every earlier signature.
            if (signedData != null) {
                cmsBuilder = new SignedDataGenerator();
                cmsBuilder.addSigners(signedData.getSignerInfos());
                cmsBuilder.addCertificates(signedData.getStore("Collection"));
            }

            Certificate cert = options.getCertificate();
            CertID certID = ConversionHelper.toCertificateHolder(cert);

            KeyParameter pubKey = ConversionHelper.toKeyInfo(cert.getKeyData()).getKeyParameter();

            cmsBuilder.addSigner(pubKey, certID, options.getDigestAlgorithm().getOid(), ConversionHelper.toAttributeTable(options.getSignedAttributes()), ConversionHelper.toAttributeTable(options.getUnsignedAttributes()));

            // The contains check stops a certificate that signs twice from being listed twice.
            if (!getCertificates().contains(cert)) {
                getCertificates().add(cert);
            }

            // Certificate holders to embed: the signer's own first, then each extra certificate
            // from the options.
            IList collection = new ObjectList();
            collection.addItem(certID);

            if (options.getPublicKeyInfo() != null) {
                Iterator iterator = options.getPublicKeyInfo().iterator();
                while (iterator.hasNext()) {
                    collection.addItem(ConversionHelper.toCertificateHolder((Certificate) iterator.next()));
                }
            }

            // skip certificates already taken over from the previous signed data
            if (signedData != null) {
                // Drops holders already present in the previous store, because that store was
                // added to the generator above and would otherwise be embedded twice.
                for (CertID pubKeyItem : (ICollection<CertID>) signedData.getStore("Collection").getMatches(null)) {
                    if (collection.contains(pubKeyItem)) {
                        collection.removeItem(pubKeyItem);
                    }
                }
            }

            Store pubKeyCollection = StoreFactory.create("Certificate/Collection", new CollectionStoreParameters(collection));
            cmsBuilder.addCertificates(pubKeyCollection);

            // The content is a fresh copy from ContentInfo; it is encapsulated unless the builder
            // is detached.
            signedData = cmsBuilder.generate(new ProcessableContent(content.getContent()), !detached);

            SignerInformation newSigner = null;
            SignatureMatch match = null;

            Certificate signerCert = options.getCertificate();
            // Searches the regenerated signers for the one just added, first by comparing the
            // encoded issuer and the upper-cased hex serial with the certificate.
            Iterator iterator = signedData.getSignerInfos().getSigners().getEnumerator();
            while (iterator.hasNext()) {
                SignerInformation signer = (SignerInformation) iterator.next();
                SignerId sid = signer.getSignerId();
                if (sid.getIssuer() != null && signerCert.getIssuerName() != null
                        && Encoder.encode(sid.getIssuer()).equals(Encoder.encode(signerCert.getX509Certificate().getIssuer().getRawData()))
                        && sid.getSerialNumber() != null && signerCert.getSerialNumber() != null
                        && HexConverter.toHexString(sid.getSerialNumber().toByteArray()).toUpperCase().equals(signerCert.getSerialNumber().toUpperCase())) {
                    newSigner = signer;
                    match = new SignatureMatch(1, new StringPair(signerCert.getIssuerName(), signerCert.getSerialNumber()));
                    break;
                }
                // Entries with no serial cannot match by identifier and are skipped.
                if (sid.getSerialNumber() == null) {
                    continue;
                }
                // Computed per entry; match is set to type 2 with this identifier even before the
                // comparison below succeeds.
                byte[] rawSki = encodeSubjectKeyIdentifier(signerCert.getX509Certificate());
                match = new SignatureMatch(2, HexConverter.toHexString(rawSki).toUpperCase());

                // one more test - check on SKI
                if (HexConverter.toHexString(sid.getSerialNumber().toByteArray()).toUpperCase().equals(HexConverter.toHexString(rawSki).toUpperCase())) {
                    newSigner = signer;
                    match = new SignatureMatch(2, HexConverter.toHexString(rawSki).toUpperCase());
                    break;
                }
            }

            // Reached when no entry matched either way; the catch below rewraps this as well.
            if (newSigner == null) {
                throw new CryptographicException("invalid state");
            }

            // The counter-signer collection starts empty, and the version comes from the generated
            // signer entry, not from the options.
            SignerResult result = new SignerResult(match, options.getCertificate(), options.getDigestAlgorithm(), new SignerResultCollection(), options.getSignedAttributes(), options.getUnsignedAttributes(), newSigner.getVersion(), newSigner);
            signerResults.addEntry(result);
        } catch (Exception ex) {
            throw new CryptographicException(ex.getMessage());
        }
    }

    /**
     * With silent true the null check here is skipped, and computeSignature then throws
     * CryptographicException for a missing certificate instead.
     */
    public void computeSignatureChecked(SignOptions2 options, boolean silent) {
        if (!silent && options.getCertificate() == null) {
            throw new NotSupportedException("This requires that the current process is running in user interactive mode. Try to use ComputeSignature(CmsSigner) method.");
        }
        computeSignature(options);
    }

    /**
     * Returns the certificate's key identifier extension value when present; otherwise it returns
     * the SHA-1 hash of a rebuilt public key structure.
     */
    private static byte[] encodeSubjectKeyIdentifier(X509Certificate cert) {
        X509Extension localCertificateExtension = cert.getExtensions().findByOid("2.5.29.14");
        if (localCertificateExtension != null) {
            // Parses the extension's raw bytes as ASN.1; getValue yields the inner octets without
            // the outer tag and length.
            Asn1Node newSigkoctet = new Asn1Node(localCertificateExtension.getData().getRawData());
            return newSigkoctet.getValue();
        }

        // no key identifier extension: hash the encoded subject public key info
        Asn1Node pspass = new Asn1Node((byte) 0x30);
        // 0x30 is the DER SEQUENCE tag: an outer sequence holding an algorithm sequence (OID plus
        // parameters) and the key.
        Asn1Node d1 = pspass.add(new Asn1Node((byte) 0x30));
        d1.add(new Asn1Node(CryptoConfig.encodeOid(cert.getKeyAlgorithm())));
        d1.add(new Asn1Node(cert.getKeyAlgorithmParameters()));
        byte[] publicKeyBits = cert.getPublicKey();
        // One byte longer than the key, with index 0 left at zero as the BIT STRING unused-bits
        // count; for example, a 270-byte key gives 271 bytes, with the key at 1..270.
        byte[] publicKeyBitString = new byte[publicKeyBits.length + 1];
        SystemArray.copy(SystemArray.wrap(publicKeyBits), 0, SystemArray.wrap(publicKeyBitString), 1, publicKeyBits.length);
        pspass.add(new Asn1Node((byte) 0x03, (publicKeyBitString)));
        byte[] subjectKeyIdentifierBits = pspass.getBytes();

        // SHA-1 always produces a 20-byte identifier.
        Sha1 sha1 = Sha1.create();
        return sha1.computeHash(subjectKeyIdentifierBits);
    }

    /**
     * Gets the encoded signed data.
     */
    public byte[] getEncoded() {
        // No output exists until computeSignature has succeeded once.
        if (signedData == null) {
            throw new NullReferenceException();
        }
        // Encoding failures surface as CryptographicException, matching computeSignature.
        try {
            return signedData.getEncoded();
        } catch (RuntimeException ex) {
            throw new CryptographicException(ex.getMessage());
        }
    }


}
