/*
 * Builds a CMS SignedData signature in two steps around an outside signer. The caller first gets
 * the DER-encoded signed attributes to sign with generateTbsAttributes, then passes the signature
 * back to generateCmsSignature, which wraps it with the signer identity, certificates and optional
 * embedded content into a DER ContentInfo. Both steps rebuild the attributes from the same final
 * fields, so the set embedded in the signer info matches the one that was signed. EC signatures
 * are converted between raw r||s and DER form to fit the signature algorithm OID.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.bsi.BSIObjectIdentifiers;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.digests.SHA256Digest;

public class CmsGenerator {

	/**
	 * Supplies the content to embed; when null, the encapsulated content is left out and only the
	 * digest attribute ties the signature to the data.
	 */
	private final Supplier<InputStream> data;

	/**
	 * Placed as given in the messageDigest attribute; it is not computed here, so the caller must
	 * supply the content digest under digestAlgorithm.
	 */
	private final byte[] messageDigest;

	/**
	 * Used both in the SignedData digest algorithm set and in the signer info.
	 */
	private final AlgorithmIdentifier digestAlgorithm;

	/**
	 * Optional; when present it becomes a friendlyName attribute encoded as a BMPString.
	 */
	private final String filename;

	private final Calendar signingTime;

	/**
	 * Optional; when present it is added as a signed attribute under OriginalDocumentDigest.OID.
	 */
	private final OriginalDocumentDigest originalDigest;

	/**
	 * Identifies the signer, is listed first in the certificate set, and its SHA-256 hash goes
	 * into the signingCertificateV2 attribute.
	 */
	private final Certificate signingCertificate;

	public CmsGenerator(Supplier<InputStream> data, byte[] messageDigest, AlgorithmIdentifier digestAlgorithm,
	    String filename, Calendar signingTime, OriginalDocumentDigest originalDigest, Certificate signingCertificate) {
		this.data = data;
		this.messageDigest = messageDigest;
		this.digestAlgorithm = digestAlgorithm;
		this.filename = filename;
		this.signingTime = signingTime;
		this.originalDigest = originalDigest;
		this.signingCertificate = signingCertificate;
	}

	/**
	 * These are the exact bytes the outside signer must sign: the DER encoding of the attribute
	 * SET, which generateCmsSignature later embeds unchanged.
	 */
	public byte[] generateTbsAttributes() throws IOException {
		return tbsAttributes().getEncoded();
	}

	/**
	 * Chain certificates may be empty and are added after the signing certificate. The content
	 * supplier is read again on every call.
	 */
	public byte[] generateCmsSignature(AlgorithmIdentifier signatureAlgorithm, byte[] signature,
	    Certificate... chainCertificates) throws IOException {
		signature = normalizeSignature(signature, signatureAlgorithm.getAlgorithm());
		var encapContentInfo = new ContentInfo(PKCSObjectIdentifiers.data, encapsulatedData());
		var signerInfo = buildSignerInfo(signatureAlgorithm, signature);
		var certificates = new ASN1EncodableVector();
		certificates.add(signingCertificate);
		for (var certificate : chainCertificates) {
			certificates.add(certificate);
		}
		// The CRL field is null, so no revocation data is embedded.
		var signedData = new SignedData(new DERSet(digestAlgorithm), encapContentInfo, new DERSet(certificates), null,
		    new DERSet(signerInfo));
		var contentInfo = new ContentInfo(PKCSObjectIdentifiers.signedData, signedData);
		return contentInfo.getEncoded("DER");
	}

	/**
	 * Calls the supplier once per call and closes the stream. The whole content is read into
	 * memory.
	 */
	private DEROctetString encapsulatedData() throws IOException {
		if (Objects.isNull(data)) {
			return null;
		}
		try (var in = data.get()) {
			return new DEROctetString(in.readAllBytes());
		}
	}

	/**
	 * A DER signature under a BSI plain-ECDSA OID becomes raw r||s, and a raw signature under an
	 * X9 ECDSA OID becomes DER. Any other combination, such as RSA or an already matching format,
	 * is returned unchanged.
	 */
	static byte[] normalizeSignature(byte[] signature, ASN1ObjectIdentifier signatureAlgorithm) {
		Objects.requireNonNull(signature, "signature");
		Objects.requireNonNull(signatureAlgorithm, "signatureAlgorithm");
		if (signatureAlgorithm.on(BSIObjectIdentifiers.ecdsa_plain_signatures) && isDerEcSignature(signature)) {
			signature = der2plainEcSignature(signature);
		} else if (signatureAlgorithm.on(X9ObjectIdentifiers.id_ecSigType) && !isDerEcSignature(signature)) {
			signature = plain2derEcSignature(signature);
		}
		return signature;
	}

	private static boolean isDerEcSignature(byte[] signature) {
		// A DER SEQUENCE must start with tag 0x30. Checking that byte first skips parsing for most
		// raw signatures.
		if (signature[0] != (byte) 0x30) {
			return false;
		}
		try {
			var sequence = ASN1Sequence.getInstance(signature);
			var elements = Collections.list(sequence.getObjects());
			if (elements.size() != 2) {
				return false;
			}
			return elements.stream().allMatch(e -> e instanceof ASN1Integer);
		} catch (RuntimeException e) {
			var logger = Logger.getLogger(CmsGenerator.class.getName());
			logger.log(Level.FINE, "[expected] failed to parse ASN1 signature", e);
			return false;
		}
	}

	/**
	 * Example: r as 33 bytes with a leading 00 and s as 31 bytes give size 32, so r keeps its 32
	 * value bytes and s gets one zero in front, for 64 bytes in all. The width comes from the
	 * longer component, not from the curve.
	 */
	private static byte[] der2plainEcSignature(byte[] derEncoded) {
		var sequence = ASN1Sequence.getInstance(derEncoded);
		var rInt = (ASN1Integer) sequence.getObjectAt(0);
		var sInt = (ASN1Integer) sequence.getObjectAt(1);
		var r = ByteBuffer.wrap(rInt.getValue().toByteArray());
		var s = ByteBuffer.wrap(sInt.getValue().toByteArray());
		// BigInteger.toByteArray adds a 00 sign byte when the top bit is set. get() skips that
		// byte, and rewind restores the position when the first byte is a value byte.
		if (r.get() != 0) {
			r.rewind();
		}
		if (s.get() != 0) {
			s.rewind();
		}
		var size = Math.max(r.remaining(), s.remaining());
		var plain = ByteBuffer.allocate(2 * size);
		// left-pad each component with zeros to the common size
		for (int i = r.remaining(); i < size; i++) {
			plain.put((byte) 0);
		}
		plain.put(r);
		for (int i = s.remaining(); i < size; i++) {
			plain.put((byte) 0);
		}
		plain.put(s);
		return plain.array();
	}

	/**
	 * The first half of the array is r and the second half is s, so a 64-byte input gives two
	 * 32-byte integers.
	 */
	private static byte[] plain2derEcSignature(byte[] plainSignature) {
		var size = plainSignature.length / 2;
		var signature = ByteBuffer.wrap(plainSignature);
		var r = new byte[size];
		var s = new byte[size];
		signature.get(r).get(s);
		try {
			// The signum of 1 reads each half as unsigned, so a set top bit does not make the
			// integer negative.
			return new DERSequence(new ASN1Encodable[] { new ASN1Integer(new BigInteger(1, r)),
			    new ASN1Integer(new BigInteger(1, s)) }).getEncoded();
		} catch (IOException e) {
			throw new IllegalStateException("failed to encode signature", e);
		}
	}

	/**
	 * The DER encoding of a SET sorts its elements by their encodings, so the order in which
	 * attributes are added does not fix their order in the output.
	 */
	private DERSet tbsAttributes() {
		var attributes = new ASN1EncodableVector();
		var signingCertificateV2 = new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
		    new DERSet(signingCertificateV2(signingCertificate)));
		attributes.add(signingCertificateV2);
		var contentType = new Attribute(PKCSObjectIdentifiers.pkcs_9_at_contentType,
		    new DERSet(PKCSObjectIdentifiers.data));
		attributes.add(contentType);
		var localMessageDigest = new Attribute(PKCSObjectIdentifiers.pkcs_9_at_messageDigest,
		    new DERSet(new DEROctetString(messageDigest)));
		attributes.add(localMessageDigest);
		var localSigningTime = new Attribute(PKCSObjectIdentifiers.pkcs_9_at_signingTime,
		    new DERSet(new Time(signingTime.getTime())));
		attributes.add(localSigningTime);
		if (originalDigest != null) {
			attributes.add(new Attribute(OriginalDocumentDigest.OID,
			    new DERSet(originalDigest)));
		}
		if (filename != null) {
			var friendlyName = new Attribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName,
			    new DERSet(new DERBMPString(filename)));
			attributes.add(friendlyName);
		}
		return new DERSet(attributes);
	}

	private SignerInfo buildSignerInfo(AlgorithmIdentifier signatureAlgorithm, byte[] signature) {
		var signerId = buildSignerId(signingCertificate);
		// Rebuilt rather than cached. It matches what was signed only because it comes from the
		// same fields as generateTbsAttributes.
		var signedAttributes = tbsAttributes();
		// The unsigned attributes are null, so none are written.
		return new SignerInfo(signerId, digestAlgorithm, signedAttributes, signatureAlgorithm,
		    new DEROctetString(signature),
		    null);
	}

	/**
	 * The signer is identified by the issuer name plus serial number, not by key identifier.
	 */
	private static SignerIdentifier buildSignerId(Certificate signingCertificate) {
		var issuer = signingCertificate.getIssuer();
		var serialNumber = signingCertificate.getSerialNumber().getValue();
		return new SignerIdentifier(new IssuerAndSerialNumber(issuer, serialNumber));
	}

	private static SigningCertificateV2 signingCertificateV2(Certificate signingCertificate) {
		try {
			byte[] encodedCert = signingCertificate.getEncoded();

			// The hash covers the whole DER certificate. The ESSCertIDv2 states SHA-256 explicitly
			// with NULL parameters and carries no issuerSerial.
			var sha256 = new SHA256Digest();
			sha256.update(encodedCert, 0, encodedCert.length);

			byte[] certHash = new byte[sha256.getDigestSize()];
			sha256.doFinal(certHash, 0);
			var cert = new ESSCertIDv2(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE),
			    certHash);
			return new SigningCertificateV2(cert);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

}
