/*
 * Recognises OSCI stored messages and turns each one into a tree of entries: the message, its
 * content containers, attachments, data, encrypted data, signatures and certificates. canOpen must
 * run before parse, because it loads the message and leaves its outcome in instance fields: the
 * loaded document with its process card bundle, a duplicate refId, or an OSCI error code. parse
 * reads those fields and reports either a red result or the full structure. It walks content
 * containers recursively, verifying each signature and taking identity results from the bundle's
 * inspections. Attachments are copied to temp files and handed to nested parsers that the
 * configuration creates, and the controller decides which optional steps run.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.StreamUtil;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.ContextDependentControllerAware;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.ControllerUtil;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.ContentAttachingController;
import de.dalrefen.vii.doctype.ContextContentAttachingController;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIIIdentityEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.drariren.utils.secutils.SecurityUtils;
import de.osci.osci12.OSCIException;
import de.osci.osci12.common.DialogHandler;
import de.osci.osci12.messageparts.Attachment;
import de.osci.osci12.messageparts.Content;
import de.osci.osci12.messageparts.ContentContainer;
import de.osci.osci12.messageparts.EncryptedDataOSCI;
import de.osci.osci12.messageparts.Inspection;
import de.osci.osci12.messageparts.OSCISignature;
import de.osci.osci12.messagetypes.ContentPackageI;
import de.osci.osci12.messagetypes.StoredMessage;
import de.osci.osci12.roles.Author;
import de.osci.osci12.roles.OSCIRoleException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.security.utils.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class OSCIParser extends AbstractVIIParser<OSCIDocument, OSCIMessageEntry> implements ControllerAware<InnerStructureController, OSCIPlugIn, OSCIParser> {

	/**
	 * Consulted during parse for the OSCI-specific options and for every attachment child, so it
	 * must be set before parse reaches a content container that holds attachments.
	 */
	private InnerStructureController controller;
	/**
	 * Set by canOpen when loading fails because two parts share a refId; parse then reports that
	 * refId as red instead of reading the message.
	 */
	private boolean doubleRefIds;
	private String refId;
	/**
	 * Error code of an OSCIException thrown while loading; parse checks it before the
	 * duplicate-refId flag.
	 */
	private String osciErrorCode;

	/**
	 * Fails with IllegalArgumentException when the configured provider name is not registered. The
	 * provider is installed on DialogHandler only when it differs from the current one. The two
	 * system properties are set for the whole JVM, not just for this parser.
	 */
	public OSCIParser(VIIConfiguration vii) {
		super(vii);
		doubleRefIds = false;
		Provider p = Security.getProvider(vii.getSecurityProviderName());
		if(p == null) {
			throw new IllegalArgumentException("security provider returned by controller must not be null");
		}
		if(!p.equals(DialogHandler.getSecurityProvider())) DialogHandler.setSecurityProvider(p);
		System.getProperties().setProperty("de.osci.SecureContentDataCheck", "false");
		System.getProperties().setProperty("de.osci.SecureTransportDataCheck", "false");
	}

	@Override
	public boolean canOpen(SourceDocument candidate) {
		// Cleared first so a rejected candidate does not keep the name of a previously opened
		// file.
		filename = null;
		OSCIDocument d;
		// An OSCIDocument that already holds a loaded message is accepted as is; otherwise it is
		// reopened from its signature file through the file branch below.
		if(candidate instanceof OSCIDocument) {
			d = (OSCIDocument) candidate;
			if(d.osciMessage != null) {
				currentSource = d;
				try {
					// A message whose process card bundle cannot be read is rejected rather than
					// parsed without it.
					currentSource.processCardBundle = OSCIUtil.getProcessCardBundle(d.osciMessage);
					return true;
				} catch (IllegalArgumentException e) {
					return false;
				}
			}
			candidate = new FileDocument(d.signatureFile);
		}
		if(candidate instanceof FileDocument) {
			File f = ((FileDocument) candidate).signatureFile;
			filename = f.getName();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8))) {
				// Only the first 2048 characters are inspected, so a file whose namespace
				// declaration starts later is rejected. A match at index 0 also counts as absent
				// because the test is "> 0".
				char[] buffer = new char[2048];
				int readBytes = in.read(buffer, 0, buffer.length);
				String s = "";
				if(readBytes > 0) {
					s = new String(buffer, 0, readBytes);
				}
				if(!(s.indexOf("\"http://www.osci.de/2002/04/osci\"") > 0)) {
					LOG.debug("Document '" + f.getAbsolutePath() + "' does not contain the OSCI namespace URI!");
					return false;
				}
			} catch (IOException e) {
				if(LOG.isDebugEnabled()) {
					LOG.debug("Cannot create OSCI parser for source document: " + candidate, e);
				} else {
					LOG.warn("Cannot create OSCI parser for source document: " + candidate);
				}
				return false;
			}
			// A new stream is opened because the reader above has already consumed the start of
			// the file.
			try (InputStream is = new FileInputStream(f)) {
				StoredMessage storedMessage = StoredMessage.loadMessage(is);
				currentSource = new OSCIDocument(storedMessage);
		    	try {
					currentSource.processCardBundle = OSCIUtil.getProcessCardBundle(storedMessage);
				} catch (IllegalArgumentException e) {
					return false;
				}
				return true;
			} catch (IllegalArgumentException iae) {
				if(iae.getMessage() != null && iae.getMessage().startsWith("refId")) {
					Pattern pattern = Pattern.compile("(refId )(.*)( is already in ContentContainer)");
					Matcher matcher = pattern.matcher(iae.getMessage());
					if (matcher.find() && matcher.groupCount() == 3) {
						doubleRefIds = true;
						refId = matcher.group(2);
						return true;
					}
				}
				return false;
			} catch (OSCIException e) {
				osciErrorCode = e.getErrorCode();
				return true;
			} catch (Exception e) {
				if(LOG.isDebugEnabled()) {
					LOG.debug("Cannot create OSCI parser for source document: " + candidate, e);
				} else {
					LOG.warn("Cannot create OSCI parser for source document: " + candidate);
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
		// The new entry is attached under the given parent, and every later entry in this parse
		// hangs below it.
		currentDocumentEntry = OSCIMessageEntry.newInstance(parentDocumentEntry);
		currentDocumentEntry.setFilename(getFilename());
		if(osciErrorCode != null) {
			currentDocumentEntry.setOSCISErrorCode(osciErrorCode);
			currentDocumentEntry.setCumulated(Signal.RED);
			currentDocumentEntry.addCumulatedReason(SignalReasons.OSCI_EXCEPTION);

		} else if(doubleRefIds) {
			currentDocumentEntry.setOSCISDoubleRefIds(refId);
			currentDocumentEntry.setCumulated(Signal.RED);
			currentDocumentEntry.addCumulatedReason(SignalReasons.OSCI_DUPLICATE_REF_ID_IN_COCO);
			return;
		}
		else {
			// Normal path: currentSource holds a message loaded by canOpen.
			currentDocumentEntry.setMessageType(currentSource.osciMessage.getMessageType());
			if (currentSource.processCardBundle != null) {
				currentDocumentEntry.setMessageID(currentSource.processCardBundle.getMessageId());
				currentDocumentEntry.setOSCISubject(currentSource.processCardBundle.getSubject());
				// The reception timestamp comes from the process card bundle; when it carries a
				// certificate, that certificate is listed as a timestamp-provider certificate of
				// the message.
				TimeStampDescription receptionTimeStamp = TimeStampDescription.Factory.createReceptionTimeStamp(
						currentSource.processCardBundle);
				currentDocumentEntry.setReceptionOnOSCIManager(receptionTimeStamp);

				if (receptionTimeStamp != null && receptionTimeStamp.hasCertificate()) {
					FlatCertificate certificate = receptionTimeStamp.getCertificate();
					VIICertEntry timeStampCertEntry = new VIICertEntry(currentDocumentEntry,
							CertificateOwnerTypes.TIMESTAMP_PROVIDER, certificate);
					currentDocumentEntry.addOtherCertificateEntry(timeStampCertEntry);
				}

			}
			currentDocumentEntry.addAddressee(currentSource.osciMessage);
			// Only an OSCIController offers the other-authors and transport-signature options; any
			// other controller skips both.
			if(controller instanceof OSCIController) {
				if(((OSCIController) controller).doShowOtherAuthorsAsFurtherOriginators()
						&& currentSource.osciMessage.getOtherAuthors() != null
						&& currentSource.osciMessage.getOtherAuthors().length > 0) {
					// Authors whose cipher certificate cannot be read are skipped with a debug
					// log. The first readable one becomes the originator and the rest become
					// further authors. For example, with three authors where the second fails, the
					// first is the originator and the third is the only further author.
					List<X509Certificate> otherAuthorsCertList = new ArrayList<>();
					for(Author author : currentSource.osciMessage.getOtherAuthors()) {
						try {
							otherAuthorsCertList.add(author.getCipherCertificate());
						} catch (OSCIRoleException ex) {
							OSCIDocumentEntry.LOG.debug("Cannot parse cipher certificate of " + currentSource.osciMessage.getOriginator(), ex);
						}
					}
					if(!otherAuthorsCertList.isEmpty()) {
						currentDocumentEntry.addOriginatorByCertificate(otherAuthorsCertList.get(0));
					}
					if(otherAuthorsCertList.size() > 1) {
						currentDocumentEntry.addFurtherAuthors(otherAuthorsCertList.subList(1, otherAuthorsCertList.size()));
					}
				}
				// Any failure while reading or evaluating the transport signature is swallowed,
				// and the entry then simply has no transport signature.
				if (((OSCIController)controller).isProcessingOfOSCITransportSignatureDesired()) {
					try {
						X509Certificate x509TSCert = currentSource.osciMessage.getOriginator().getSignatureCertificate();
						TransportSignatureCertEntry viiEntry = parseTransportSignature(x509TSCert);
						currentDocumentEntry.addOriginatorTransportSignature(viiEntry);
					} catch (Exception e) {
						// do nothing
					}
				}
			}
			// Fallback when the other-authors option did not set an originator, including for
			// non-OSCI controllers.
			if (currentDocumentEntry.getOriginator() == null) {
				currentDocumentEntry.addOriginator(currentSource.osciMessage);
			}

			// Only content packages carry containers. Encrypted data is recorded as entries
			// without being decrypted.
			if(currentSource.osciMessage instanceof ContentPackageI) {
				for(ContentContainer coco : ((ContentPackageI) currentSource.osciMessage).getContentContainer()) {
					OSCIContentContainerEntry coCoEntry = OSCIContentContainerEntry.newInstance(coco, currentDocumentEntry);
					parseContentContainer(coCoEntry, new OSCICoCoDescriptor(coco));
				}

				for(EncryptedDataOSCI enda : ((ContentPackageI) currentSource.osciMessage).getEncryptedData()) {
					OSCIEncryptedDataEntry.newInstance(enda, currentDocumentEntry);
				}
			}
		}
	}

	/**
	 * Order matters here: signatures are evaluated first, then contents become child entries, then
	 * encrypted data is added. parseSignedAttachments comes last because it iterates the children
	 * created here.
	 */
	private void parseContentContainer(OSCIContentContainerEntry cocoEntry, OSCICoCoDescriptor descriptor) throws Exception {
		for(OSCISignature osciSignature : descriptor.getSignatures()) {
			VIISignatureEntry sigEntry = parseAndVerifyCoCoSignature(descriptor, osciSignature);
			cocoEntry.addSignatureEntry(sigEntry);
		}
		for(Content innerContent : descriptor.getContents()) {
			// Content types other than 0, 1 and 2 produce no entry.
			switch(innerContent.getContentType()) {
				case 0: // attachment
					Attachment attachment = innerContent.getAttachment();
					OSCIDocumentEntry subEntry = OSCIAttachmentEntry.newInstance(attachment, cocoEntry);
					// The attachment stream is copied to a temp file so that a nested parser can
					// open it by path later.
					subEntry.setCachedFile(streamToTempFile(attachment));
					break;
				case 1: // nested content container
					ContentContainer innerCoCo = innerContent.getContentContainer();
					OSCIContentContainerEntry cocoSubEntry = OSCIContentContainerEntry.newInstance(innerCoCo, cocoEntry);
					// Recursion depth follows the nesting depth of the containers.
					parseContentContainer(cocoSubEntry, new OSCICoCoDescriptor(innerCoCo));
					break;
				case 2: // data
					OSCIDocumentEntry dataSubEntry = OSCIDataEntry.newInstance(innerContent, cocoEntry);
					dataSubEntry.setCachedFile(streamToTempFile(innerContent));
					break;
			}
		}
		for(EncryptedDataOSCI innerEnda : descriptor.getEncryptedData()) {
			OSCIEncryptedDataEntry.newInstance(innerEnda, cocoEntry);
		}
		parseSignedAttachments(cocoEntry);
	}

	/**
	 * Integrity is green when the check passes, yellow when only the algorithm is unsupported, and
	 * red otherwise.
	 */
	private VIISignatureEntry parseAndVerifyCoCoSignature(OSCICoCoDescriptor descriptor, OSCISignature osciSignature) throws Exception {
		OSCISignatureEntry sigEntry = new OSCISignatureEntry();
		sigEntry.setSignatureValue(getSignatureValue(osciSignature));
		sigEntry.setSignatureAlgorithm(descriptor.getSignatureAlgorithmOf(osciSignature));
		// check signature
		SignatureChecks integrity = descriptor.checkSignature(osciSignature, vii.getSecurityProviderName());
		sigEntry.setIntegrityCheck(integrity);
		if(integrity.result) {
			sigEntry.setIntegrity(Signal.GREEN);
		}
		else if(integrity.noSuchAlgorithm) {
			sigEntry.setIntegrity(Signal.YELLOW);
			sigEntry.setIntegrityReason(SignalReasons.INTyellow);
		}
		else {
			sigEntry.setIntegrity(Signal.RED);
			sigEntry.setIntegrityReason(SignalReasons.INTred);
		}
		X509Certificate x509SignerCert = osciSignature.getSigner().getSignatureCertificate();
		Certificate certificate = Certificate.forX509(x509SignerCert);
		// When the signer certificate cannot be converted, a non-red integrity is lowered to the
		// ESSCERT yellow reason. The entry is returned without an author or identity data, and a
		// red result stays red.
		if(certificate == null) {
			if(!Signal.RED.equals(sigEntry.getIntegrity())) {
				sigEntry.setIntegrity(SignalReasons.INT_ESSCERT_IDyellow.getSignal());
				sigEntry.setIntegrityReason(SignalReasons.INT_ESSCERT_IDyellow);
			}
			return sigEntry;
		}
		VIICertEntry authorEntry = new VIICertEntry(sigEntry, CertificateOwnerTypes.SIGNER, certificate);
		sigEntry.setAuthor(authorEntry);
		VIIIdentityEntry idEntry = authorEntry.getIdentityObject();
		idEntry.setEvaluated(true);
		// Identity data is filled only from an inspection in the bundle that matches the signer
		// certificate; without one the identity is marked evaluated but holds no results.
		if (currentSource.processCardBundle != null) {
			// set inspection data
			Inspection[] inspections = currentSource.processCardBundle.getInspections();
			InspectionExtension inspection = InspectionExtension.createForRole(x509SignerCert, inspections);
			if (inspection != null) {
				sigEntry.setInspection(inspection);
				sigEntry.setSigningTime(inspection.getDate());
				// The inspection date serves as signing time and verification time. Indices 0, 2
				// and 3 of the returned array feed revocation, chain and validity.
				Signal[] reasons = inspection.getIdentityReason(certificate, sigEntry.getSigningTime());
				idEntry.setVerificationTime(sigEntry.getSigningTime());
				idEntry.setRevocationState(reasons[0]);
				idEntry.setChainIntegrity(reasons[2]);
				idEntry.setValidityInterval(reasons[3]);
				idEntry.setQuality(inspection.getQuality());
				idEntry.setCumulated(inspection.getIdentityResult());
				idEntry.setValidationMethods(inspection.getValidationMethods());
			}
		}
		return sigEntry;
	}

	/**
	 * Mirrors the identity part of the signature check for the originator's transport certificate;
	 * no integrity check is made here.
	 */
	private TransportSignatureCertEntry parseTransportSignature(X509Certificate transportSignatureCert) throws CertificateEncodingException, ParseException, OSCIRoleException {
		Certificate certificate = Certificate.forX509(transportSignatureCert);
		TransportSignatureCertEntry tsCertEntry = new TransportSignatureCertEntry(currentDocumentEntry,
				CertificateOwnerTypes.OSCI_TRANSPORT_SIGNATURE, certificate);
		VIIIdentityEntry idEntry = tsCertEntry.getIdentityObject();
		idEntry.setEvaluated(true);
		if (currentSource.processCardBundle != null) {
			// set inspection data
			Inspection[] inspections = currentSource.processCardBundle.getInspections();
			InspectionExtension inspection = InspectionExtension.createForRole(transportSignatureCert, inspections);
			if (inspection != null) {
				tsCertEntry.setVerificationTime(inspection.getDate());
				Signal[] reasons = inspection.getIdentityReason(certificate, inspection.getDate());
				idEntry.setVerificationTime(inspection.getDate());
				idEntry.setRevocationState(reasons[0]);
				idEntry.setChainIntegrity(reasons[2]);
				idEntry.setValidityInterval(reasons[3]);
				idEntry.setQuality(inspection.getQuality());
				idEntry.setCumulated(inspection.getIdentityResult());
				idEntry.setValidationMethods(inspection.getValidationMethods());
				idEntry.setCumulated(inspection.getIdentityResult());
			}
		}

		return tsCertEntry;
	}

	/**
	 * Serialises the signature to XML, parses it with an XXE-hardened factory, and takes the first
	 * element whose local name is SignatureValue in any namespace. Its first child text is then
	 * Base64-decoded; any failure along the way yields null.
	 */
	private byte[] getSignatureValue(OSCISignature osciSignature) throws IOException {
		byte[] signature = null;
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			osciSignature.writeXML(baos);
			try (ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray())) {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// use SecurityUtils to protect against XML XXE attacks
				SecurityUtils.protectFactoryAgainstXXE(dbf);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document document = db.parse(bais);
				XPath xpath = XPathFactory.newInstance(XPathConstants.DOM_OBJECT_MODEL).newXPath();
				Node node = (Node) xpath.evaluate("//child::*[local-name()='SignatureValue']", document, XPathConstants.NODE);
				signature = Base64.decode(node.getFirstChild().getNodeValue());
			}
		}
		catch(Exception e) {
			// signature value stays null
		}
		return signature;
	}

	/**
	 * Each attachment child that the controller wants processed gets a parser from the
	 * configuration and is parsed beneath its own entry. A parser that accepts a context
	 * controller of ContentAttachingController type, or one of its supertypes, receives a
	 * ContextContentAttachingController over all sibling entries, so it can see the other contents
	 * of the same container.
	 */
	private void parseSignedAttachments(OSCIDocumentEntry osciDocEntry) throws Exception {
		List<VIIDocumentEntry> entries = osciDocEntry.getDocumentChilds();
		for(VIIDocumentEntry dEntry : entries) {
			OSCIDocumentEntry osciEntry = (OSCIDocumentEntry) dEntry;
			if(osciEntry.getType() == OSCIDocumentEntry.Type.ATT && controller.isProcessingDesiredFor(osciEntry.getCachedFile(), osciEntry)) {
				VIIParser parser = vii.newParser(osciEntry.getCachedFile(), tempFileManager);
				if(ControllerUtil.isContextDependentControllerAware(parser)) {
					Class ctxControllerClass = ControllerUtil.getContextControllerClass(parser);
					if(ctxControllerClass.isAssignableFrom(ContentAttachingController.class)) {
						ContextDependentControllerAware<ContentAttachingController> ctxCtrAwareParser =
							(ContextDependentControllerAware<ContentAttachingController>) parser;
						ctxCtrAwareParser.setContextDependentController(
							new ContextContentAttachingController(entries));
					}
				}
				parser.parse(osciEntry);
			}
		}
	}

	private File streamToTempFile(Attachment att) throws OSCIException, IOException {
		return streamToTempFile(att.getStream(), att.getRefID());
	}

	private File streamToTempFile(Content co) throws OSCIException, IOException {
		return streamToTempFile(co.getContentStream(), co.getRefID());
	}

	/**
	 * A null stream creates no temp file and returns null, leaving the entry without a cached
	 * file. The temp file is named after the refID, and the input stream is closed in the finally
	 * block even when copying fails.
	 */
	private File streamToTempFile(InputStream is, String fileName) throws OSCIException, IOException {
		if(is == null) return null;
		File f = tempFileManager.createNewTempFile(fileName);
		OutputStream os = null;
		try {
			os = new FileOutputStream(f);
			StreamUtil.read(is, os);
		} finally  {
			StreamUtil.close(is);
			StreamUtil.close(os);
		}
		return f;
	}

	@Override
	public void setController(InnerStructureController controller) {
		this.controller = controller;
	}

	@Override
	public InnerStructureController getController() {
		return controller;
	}

}
