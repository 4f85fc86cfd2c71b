/*
 * Decrypts a Base64-encoded CMS enveloped-data document using a key held on a smart card,
 * returning the plaintext bytes. decrypt checks the input and the key object, then finds the
 * recipient entry whose issuer and serial number match the key object's certificate. It passes
 * that entry's encrypted content key to the smart card service and strips leading bytes from the
 * card's answer for one card identifier. It then decrypts the content locally with the recovered
 * key. Parsing and cipher failures become DecryptionException, while missing inputs and a
 * non-enveloped container become IllegalParameterException.
 */
package de.pelvodor.pronext.secureframework.operations.digest.decryption;

import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.DecryptionException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DecryptionParameter;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientOperator;
import org.bouncycastle.util.io.Streams;

/**
 * The DecryptionService is responsible for the decryption CMS document.
 *
 *
 */
public class DecryptionService {

	/**
	 * Card identifier compared in checkForSmartCardHsm; only for this card is the smart card's
	 * result trimmed before use as the content key.
	 */
	private static final String BEA_CARD_ID = "https://www.bea.de/mitarbeiterkarte";
	private final SmartCardService smartCardService;
	private final Pkcs7Parser pkcs7Parser;
	private final X509CertificateFactory certificateFactory;
	private final ByteUtils byteUtils;

	public DecryptionService(SmartCardService smartCardService, Pkcs7Parser pkcs7Parser,
			X509CertificateFactory certificateFactory, ByteUtils byteUtils) {
		this.smartCardService = smartCardService;
		this.pkcs7Parser = pkcs7Parser;
		this.certificateFactory = certificateFactory;
		this.byteUtils = byteUtils;
	}

	public byte[] decrypt(DecryptionParameter decryptionParameter)
			throws IllegalParameterException, WrongDecryptKeyException, DecryptionException,
			CorruptKeyObjectException, InvalidCertificateException, SystemCommunicationException,
			CardCommunicationException, InvalidPINException, NoActivatedCardException {
		// The whole container is decoded into memory before the type check, so the size of the
		// document limits memory use.
		byte[] pkcs7 = byteUtils
				.safeConvertBase64ToBytes(decryptionParameter.getEncryptedDocument());
		if (pkcs7Parser.isPkcs7EnvelopedData(pkcs7)) {
			try {
				KeyObject keyObject = decryptionParameter.getKeyObject();
				if (keyObject == null) {
					throw new IllegalParameterException(
							"No KeyObject is given - check DecryptionParameter.");
				}
				String keyObjectCertificate = keyObject.getCertificate();
				if ((keyObjectCertificate == null) || keyObjectCertificate.isEmpty()) {
					throw new IllegalParameterException(
							"No certificate is given inside the KeyObject - check DecryptionParameter.");
				}

				// Serial number and issuer are read from the key object's certificate because
				// recipients are matched by issuer and serial number, not by public key.
				X509Certificate x509Certificate = certificateFactory.create(keyObjectCertificate);
				BigInteger x509CertificateSerialNumber = x509Certificate.getSerialNumber();
				X500Name x509CertificateName = new X500Name(
						x509Certificate.getIssuerX500Principal().getName());

				// Both getInstance calls can reject malformed ASN.1 with IllegalArgumentException,
				// which the catch below turns into DecryptionException.
				ContentInfo contentInfo = ContentInfo.getInstance(pkcs7);
				EnvelopedData envelopedData = EnvelopedData
						.getInstance(contentInfo.getContent());

				// check if the encrypted symmetric key used issuer and serial number
				// of the certificate for encryption target identification.
				byte[] encryptedKey = findEncryptedSymmetricKey(x509CertificateSerialNumber,
						x509CertificateName, envelopedData.getRecipientInfos());
				// A null result means no recipient entry named this certificate, so the card would
				// hold the wrong private key for this document.
				if (encryptedKey == null) {
					throw new WrongDecryptKeyException(
							"It is not possible to decrypt the data. Issuer and serial number does not match.");
				}

				// pass the encrypted symmetric key to the smartcard to get the decrypted
				// symmetric key
				byte[] symmetricKey = decryptSymmetricKey(keyObject, encryptedKey);
				// check whether the smartcard used was a smardcard/hsm then retrieve the
				// decrypted key, otherwise take the complete result as the symmetric key
				symmetricKey = checkForSmartCardHsm(keyObject, symmetricKey);
				// The content key comes from the card and the bulk content is decrypted in this
				// process, so the card never sees the document itself.
				return decryptContent(envelopedData, symmetricKey);

			} catch (IOException | CMSException | IllegalArgumentException e) {
				throw new DecryptionException(e);
			}
		} else {
			throw new IllegalParameterException("Encrypted document is no valid PKCS7 container");
		}
	}

	/**
	 * Walks the recipient list in its encoded order and returns the encrypted key octets of the
	 * first entry whose issuer name and serial number both equal the given ones, or null when none
	 * match. Each entry is read as key-transport recipient info and its identifier is re-parsed as
	 * issuer-and-serial form before comparison.
	 */
	private byte[] findEncryptedSymmetricKey(BigInteger x509CertificateSerialNumber,
			X500Name x509CertificateName, ASN1Set recipientInfos) throws IOException {
		Enumeration<ASN1Encodable> recipientInfoEnumeration = recipientInfos.getObjects();
		while (recipientInfoEnumeration.hasMoreElements()) {
			RecipientInfo recipientInfo = RecipientInfo
					.getInstance(recipientInfoEnumeration.nextElement());
			KeyTransRecipientInfo keyTransRecipientInfo = (KeyTransRecipientInfo) recipientInfo.getInfo();
			RecipientIdentifier recipientIdentifier = keyTransRecipientInfo.getRecipientIdentifier();

			IssuerAndSerialNumber issuerAndSerialNumber = IssuerAndSerialNumber
					.getInstance(recipientIdentifier.getEncoded());
			X500Name recipientX500Name = issuerAndSerialNumber.getName();
			BigInteger recipientSerialNumber = issuerAndSerialNumber.getSerialNumber()
					.getValue();

			// Both parts must match: the same serial number from a different issuer is a different
			// certificate.
			if (recipientX500Name.equals(x509CertificateName)
					&& recipientSerialNumber.equals(x509CertificateSerialNumber)) {
				return keyTransRecipientInfo.getEncryptedKey().getOctets();
			}
		}
		return null;
	}

	/**
	 * Wraps the encrypted key as Base64 together with the key object in a DecryptionInfo and lets
	 * the smart card service decrypt it, returning the card's raw result; card, PIN and
	 * communication errors come from that service and pass through unchanged.
	 */
	private byte[] decryptSymmetricKey(KeyObject keyObject, byte[] encryptedKey)
			throws IllegalParameterException, CardCommunicationException,
			SystemCommunicationException, CorruptKeyObjectException, InvalidCertificateException,
			InvalidPINException, NoActivatedCardException {
		DecryptionInfo decryptionInfo = new DecryptionInfo();
		decryptionInfo.setEncryptedSymmetricKey(byteUtils.safeConvertToBase64String(encryptedKey));
		decryptionInfo.setKeyObject(keyObject);
		return smartCardService.decryptSymmetricKey(decryptionInfo);
	}

	/**
	 * Decrypts the encrypted content with the already recovered content key, using the content
	 * encryption algorithm and parameters named in the container, and returns all plaintext read
	 * into one array.
	 */
	private byte[] decryptContent(EnvelopedData envelopedData, byte[] symmetricKey)
			throws CMSException, IOException {
		EncryptedContentInfo encryptedContentInfo = envelopedData.getEncryptedContentInfo();
		AlgorithmIdentifier contentEncryptionAlgorithm = encryptedContentInfo
				.getContentEncryptionAlgorithm();
		// The key-encryption algorithm and encrypted key are passed as null because
		// KnownKeyTransRecipient ignores them and supplies the given key directly.
		KnownKeyTransRecipient recipient = new KnownKeyTransRecipient(symmetricKey);
		RecipientOperator operator = recipient.getRecipientOperator(null,
				contentEncryptionAlgorithm, null);
		byte[] cipherText = encryptedContentInfo.getEncryptedContent().getOctets();
		InputStream decryptedContent = operator.getInputStream(new ByteArrayInputStream(cipherText));
		return Streams.readAll(decryptedContent);
	}

	/**
	 * For the card identifier in BEA_CARD_ID, drops every byte up to and including the first zero
	 * byte found from index 2 on; for any other card the input is returned unchanged.
	 */
	private byte[] checkForSmartCardHsm(KeyObject keyObject, byte[] symmetricKey) {
		byte[] symKeyNew;
		CardObject cObject = keyObject.getCardObject();
		if (cObject.getCardIdentifier().equals(BEA_CARD_ID)) {
			int zeroPos = 0;
			// The scan starts at index 2 so a zero in the first two bytes never ends the search.
			for (int i = 2; i < symmetricKey.length; i++) {
				if (symmetricKey[i] == 0x00) {
					zeroPos = i;
					break;
				}
			}
			// Example: input 00 02 A1 B2 00 K1 K2 (length 7) gives zeroPos 4, so 7 - 5 = 2 bytes
			// K1 K2 are kept. If no zero byte appears from index 2 on, zeroPos stays 0 and only
			// the first byte is dropped.
			symKeyNew = new byte[symmetricKey.length - (zeroPos + 1)];
			System.arraycopy(symmetricKey, zeroPos + 1, symKeyNew, 0,
					symmetricKey.length - (zeroPos + 1));
			return symKeyNew;
		}
		return symmetricKey;
	}
}
