/*
 * Wraps a SecureFrameworkClient in a simpler API that takes raw bytes and JDK certificates,
 * base64-encodes them into the client's parameter objects, and rethrows the checked
 * SecureFrameworkException as the unchecked SecureFrameworkRuntimeException. Instances come from
 * the nested Factory, which builds the delegate from a URL and an X.509 CertificateFactory. Each
 * verification method returns a VerifyReportContainer that pairs the raw report with its XML
 * payload, base64-decoded and unmarshalled through one shared static JAXBContext. Key lookups turn
 * each KeyObject into a SmardCardKey, parsing its base64 certificate with the instance's
 * certificate factory.
 */
package de.pelvodor.pronext.secureframework.client;

import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.CheckedDocument;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.DocumentCheckFailedException;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyPurpose;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.SmardCardKey;
import de.pelvodor.pronext.secureframework.client.model.TrustedTime;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifyReportContainer;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.secureframework.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

public class SimpleSecureFrameworkClient {

	/**
	 * The constructor is package-private, so code outside this package gets instances through this
	 * factory.
	 */
	public static class Factory {
		
		/**
		 * URI.create throws IllegalArgumentException for a malformed URL; if no "X509" certificate
		 * factory is available, the CertificateException is rethrown as IllegalStateException.
		 */
		public SimpleSecureFrameworkClient create(String url) {
			SecureFrameworkClient secureFrameworkClient = new SecureFrameworkClient(URI.create(url));
			try {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				return create(secureFrameworkClient, certificateFactory);
			} catch (CertificateException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		
		/**
		 * Passes both arguments through unchecked; the factory must produce X509Certificate
		 * instances, because toSmartcardKey casts its output.
		 */
		public SimpleSecureFrameworkClient create(SecureFrameworkClient delegate, CertificateFactory x509CertificateFactory) {
			return new SimpleSecureFrameworkClient(delegate, x509CertificateFactory);
		}
		
	}

	/**
	 * Built once by the static initializer and shared by all instances; JAXBContext is
	 * thread-safe, but an Unmarshaller is not, so parseSerializedReport creates a new one for each
	 * call.
	 */
	private static final JAXBContext jaxbContext;

	private final SecureFrameworkClient client;
	private final CertificateFactory x509Factory;
	
	static {
		try {
			jaxbContext = JAXBContext.newInstance(VerificationReportType.class, ObjectFactory.class);
		} catch (JAXBException e) {
			// If the context cannot be built, loading the class fails, so no instance can exist
			// without a working context.
			throw new ExceptionInInitializerError(e);
		}
	}

	SimpleSecureFrameworkClient(SecureFrameworkClient client, CertificateFactory x509Factory) {
		this.client = client;
		this.x509Factory = x509Factory;
	}

	/**
	 * Like the other public delegating methods, this calls the delegate once and only converts its
	 * checked exception to an unchecked one.
	 */
	public Collection<CardObject> scanCards() {
		try {
			return client.getCards();
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	public Collection<X509Certificate> findEncryptionCertificates(CardObject card) {
		try {
			return client.getEncryptionCertificates(card);
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	/**
	 * The delegate's KeyObjects are wrapped with their parsed certificates, so callers can pass
	 * the result back into decryptSymmetricKey, changePin, activateKey or resetRetryCounter.
	 */
	public Collection<SmardCardKey> findDecryptionKeys(CardObject card) {
		try {
			return convertKeyObjects(client.getDecryptionKeys(card));
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	public Collection<SmardCardKey> findSignatureKeys(CardObject card) {
		try {
			return convertKeyObjects(client.getSignatureKeys(card));
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	/**
	 * Only the wrapped KeyObject reaches the delegate, and the delegate takes the key first and
	 * the encrypted bytes second.
	 */
	public byte[] decryptSymmetricKey(byte[] encryptedKey, SmardCardKey key) {
		try {
			return client.decryptSymmetricKey(key.getKeyObject(), encryptedKey);
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	public void changePin(SmardCardKey key) {
		try {
			client.changePin(key.getKeyObject());
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	/**
	 * Forwards to the delegate's activateCard, using the KeyObject held by the key.
	 */
	public void activateKey(SmardCardKey key) {
		try {
			client.activateCard(key.getKeyObject());
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	public void resetRetryCounter(SmardCardKey key) {
		try {
			client.resetRetryCounter(key.getKeyObject());
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	/**
	 * Sends no trusted-time data; a null document skips the document element, leaving only the
	 * signature in the request.
	 */
	public VerifyReportContainer verifyQualifiedSignature(String signatureName, byte[] signature, String documentName, byte[] document) {
		VerifySignatureParameter verifySignatureParameter = toParameter(signatureName, signature, documentName, document);

		try {
			VerifyReport verifyReport = client.verifySignature(verifySignatureParameter);
			return new VerifyReportContainer(verifyReport, parseSerializedReport(verifyReport));
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	/**
	 * Supplies the evidence record and leaves the timestamp null.
	 */
	public VerifyReportContainer verifyAdvancedSignatureWithEvidenceRecord(String signatureName, byte[] signature, String documentName, byte[] document, byte[] evidenceRecord) {
		return verifyAdvancedSignature(signatureName, signature, documentName, document, null, evidenceRecord);
	}

	/**
	 * Supplies the timestamp and leaves the evidence record null.
	 */
	public VerifyReportContainer verifyAdvancedSignatureWithTimestamp(String signatureName, byte[] signature, String documentName, byte[] document, byte[] timestamp) {
		return verifyAdvancedSignature(signatureName, signature, documentName, document, timestamp, null);
	}
	
	/**
	 * With both timestamp and evidence record null, the request still carries an empty TrustedTime
	 * object.
	 */
	public VerifyReportContainer verifyAdvancedSignatureAtCurrentTime(String signatureName, byte[] signature, String documentName, byte[] document) {
		return verifyAdvancedSignature(signatureName, signature, documentName, document, null, null);
	}
	
	/**
	 * The reference date is sent as epoch milliseconds, and every certificate is sent as base64 of
	 * its DER encoding; a null referenceDate fails at getTime before any request.
	 */
	public VerifyReportContainer verifyCertificate(X509Certificate certificate, Date referenceDate, KeyPurpose keyPurpose, X509Certificate ... additionalCertificates) {
		VerifyCertificateParameter certificateParameter = new VerifyCertificateParameter();
		certificateParameter.setKeyUsage(keyPurpose);
		certificateParameter.setValidityDate(referenceDate.getTime());
		
		try {
			certificateParameter.setX509Certificate(toBase64(certificate.getEncoded()));
			// Collecting the intermediate certificates in a set drops duplicates; passing none
			// sends an empty set.
			Set<String> subCAs = new HashSet<>();
			for (X509Certificate x509 : additionalCertificates) {
				subCAs.add(toBase64(x509.getEncoded()));
			}
			certificateParameter.setSubCAs(subCAs);
			
			VerifyReport verifyReport = client.verifyCertificate(certificateParameter);
			return new VerifyReportContainer(verifyReport, parseSerializedReport(verifyReport));
		} catch (CertificateEncodingException e) {
			throw new IllegalStateException(e.getMessage(), e);
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	/**
	 * Raw reports are passed on in argument order; calling with no containers sends an empty
	 * array.
	 */
	public byte[] transformReports(VerifyReportContainer ... reports) {
		List<VerifyReport> reportList = new ArrayList<>(reports.length);
		for (VerifyReportContainer container : reports) {
			reportList.add(container.getRawReport());
		}
		
		try {
			return client.transformVerifyReportsToPDF(reportList.toArray(new VerifyReport[reportList.size()]));
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	/**
	 * Wraps the single document in a one-entry map, so name serves as both id and file name.
	 */
	public ProofReport check(String name, byte[] data) throws DocumentCheckFailedException {
		return check(Collections.singletonMap(name, data));
	}
	
	/**
	 * Each map key becomes both the document id and its file name, so ids are unique because map
	 * keys are.
	 */
	public ProofReport check(Map<String, byte[]> documents) throws DocumentCheckFailedException {
		Collection<Document> documentList = new ArrayList<>();
		
		for (Map.Entry<String, byte[]> entry : documents.entrySet()) {
			Document document = new Document();
			document.setId(entry.getKey());
			document.setFileName(entry.getKey());
			document.setData(toBase64(entry.getValue()));
			documentList.add(document);
		}
		
		try {
		ProofReport proofReport = client.checkDocuments(documentList);
		// Throws at the first document whose proof result is false, carrying that document's error
		// message and the whole report; later failures are not reported separately.
		for (CheckedDocument checkedDocument : proofReport.getCheckedDocuments()) {
			if (!checkedDocument.isProofResult()) {
				throw new DocumentCheckFailedException(checkedDocument.getErrorMessage(), proofReport);
			}
		}
		return proofReport;
		} catch (IllegalParameterException | SystemCommunicationException | CorruptProofReportException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}
	
	public SecureFrameworkClient getClient() {
		return client;
	}
	
	/**
	 * Builds the same base request as verifyQualifiedSignature and wraps it in a trusted-time
	 * request; each of timestamp and evidenceRecord is set only when non-null, and both may be
	 * given.
	 */
	private VerifyReportContainer verifyAdvancedSignature(String signatureName, byte[] signature, String documentName, byte[] document, byte[] timestamp, byte[] evidenceRecord) {
		VerifySignatureParameter verifySignatureParameter = toParameter(signatureName, signature, documentName, document);
	
		VerifySignatureAtTrustedTimeParameter trustedTimeParameter = new VerifySignatureAtTrustedTimeParameter();
		trustedTimeParameter.setVerifySignatureParameter(verifySignatureParameter);
		
		TrustedTime trustedTime = new TrustedTime();
		if (timestamp != null) {
			trustedTime.setTimestamp(toBase64(timestamp));
		}
		if (evidenceRecord != null) {
			trustedTime.setEvidenceRecord(toBase64(evidenceRecord));
		}
		trustedTimeParameter.setTrustedTime(trustedTime);
		
		try {
			VerifyReport verifyReport = client.verifySignature(trustedTimeParameter );
			return new VerifyReportContainer(verifyReport, parseSerializedReport(verifyReport));
		} catch (SecureFrameworkException e) {
			throw new SecureFrameworkRuntimeException(e);
		}
	}

	/**
	 * The report field holds base64 XML; it is decoded to bytes and read through StAX, then
	 * unmarshalled against the declared type, so the root element name is not checked against the
	 * schema.
	 */
	private VerificationReportType parseSerializedReport(VerifyReport verifyReport) {
		try {
			ByteArrayInputStream reportStream = new ByteArrayInputStream(fromBase64(verifyReport.getReport()));
			// DTDs and external entities are not processed
			XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			// A new XMLInputFactory is created on every call, so the two property settings above
			// apply to each parse.
			XMLStreamReader reportReader = xmlInputFactory.createXMLStreamReader(reportStream);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			return unmarshaller.unmarshal(reportReader, VerificationReportType.class).getValue();
		} catch (JAXBException | XMLStreamException e) {
			// Malformed or unreadable report XML surfaces as IllegalStateException, not as
			// SecureFrameworkRuntimeException.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
	
	/**
	 * The signature is always set, together with its name; documentName is used as both id and
	 * file name of the document.
	 */
	private VerifySignatureParameter toParameter(String signatureName, byte[] signature, String documentName, byte[] document) {
		VerifySignatureParameter verifySignatureParameter = new VerifySignatureParameter();
		verifySignatureParameter.setSignature(new Signature(toBase64(signature), signatureName));
		if (document != null) {
			Document documentData = new Document();
			documentData.setData(toBase64(document));
			documentData.setFileName(documentName);
			documentData.setId(documentName);
			verifySignatureParameter.setDocument(documentData);
		}
		return verifySignatureParameter;
	}
	
	/**
	 * Keeps the delegate's order; a single unparseable certificate aborts the whole conversion
	 * with IllegalStateException.
	 */
	private Collection<SmardCardKey> convertKeyObjects (Collection<KeyObject> keyObjects) {
		Collection<SmardCardKey> keys = new ArrayList<>(keyObjects.size());
		for (KeyObject keyObject : keyObjects) {
			SmardCardKey key = toSmartcardKey(keyObject);
			keys.add(key);
		}
		return keys;
	}
	
	/**
	 * The original KeyObject is stored in the key, because the key operations above hand it back
	 * to the delegate; the key object's key holder must be present to read its DN.
	 */
	private SmardCardKey toSmartcardKey(KeyObject keyObject) {
		try {
			SmardCardKey key = new SmardCardKey();
			key.setKeyObject(keyObject);
			key.setCertificateType(keyObject.getCertificateType());
			key.setKeyObjectType(keyObject.getKeyObjectType());
			key.setKeyUsage(keyObject.getUsage());
			key.setSubjectDn(keyObject.getKeyHolder().getDn());
			// The certificate travels as base64; decoding gives the bytes that the certificate
			// factory parses.
			byte[] certificateBytes = fromBase64(keyObject.getCertificate());
			ByteArrayInputStream certificateStream = new ByteArrayInputStream(certificateBytes);
			// The cast relies on the factory created from "X509" or supplied to the Factory
			// returning X509Certificate objects.
			X509Certificate certificate = (X509Certificate) x509Factory.generateCertificate(certificateStream);
			key.setCertificate(certificate);
			return key;
		} catch (CertificateException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Encodes with the standard base64 alphabet and no line breaks; used for every payload sent to
	 * the delegate.
	 */
	private String toBase64(byte[] data) {
		return DatatypeConverter.printBase64Binary(data);
	}
	
	/**
	 * Decodes report and certificate strings received from the delegate.
	 */
	private byte[] fromBase64(String data) {
		return DatatypeConverter.parseBase64Binary(data);
	}

	
}
