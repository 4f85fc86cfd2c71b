/*
 * Parses a PDF file into a tree of PAdES entries. canOpen accepts only file documents and runs the
 * full verification at once. parse then reads the stored verifier result, so parse must follow a
 * successful canOpen on the same instance. Each revision becomes a PAdESRevisionEntry that nests
 * the previous revision's entry, and the final one is attached to the document entry. Attachments
 * of each revision are handed to other parsers when the controller wants them.
 */
package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIAttributeCertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESRevision;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESSignature;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESVerifyException;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESVerifyResult;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESVerifyWorker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAdESParser extends AbstractVIIParser<PAdESDocument, PAdESDocumentEntry> implements ControllerAware<InnerStructureController, PAdESPlugIn, PAdESParser> {

	private InnerStructureController controller;
	/**
	 * Set by canOpen and read by parse. It holds the result of the one verification run.
	 */
	private PAdESVerifyWorker verifier;
	
	protected File file;

	public PAdESParser(VIIConfiguration vii) {
		super(vii);
	}

	@Override
	public boolean canOpen(SourceDocument source) {
		// Cleared first so that a rejected source does not leave the name of an earlier source
		// behind.
		filename = null;
		if (!(source instanceof FileDocument)) {
			return false;
		}
		try {
			this.currentSource = new PAdESDocument(source.signatureFile);
			filename = source.signatureFile.getName();
			verifier = new PAdESVerifyWorker(vii, this);
			// Verification runs here, not in parse. A PAdESVerifyException means this parser does
			// not accept the source.
			verifier.verify(source.signatureFile);
			return true;
		} catch(PAdESVerifyException e) {
			LOG.warn("Cannot create PAdES parser for source document " + source);
			LOG.debug("Cannot create PAdES parser for source document " + source, e);
			filename = null;
			file = null;
			return false;
		}
	}
	@Override
	public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
		currentDocumentEntry = new PAdESDocumentEntry(parentDocumentEntry);
		currentDocumentEntry.setFilename(getFilename());
		currentDocumentEntry.setCachedFile(((PAdESDocument)currentSource).signatureFile);
		// verification already done at this.canOpen()

		PAdESVerifyResult verifyResult = verifier.getResult();

		// An encrypted document gets only the reason. No revisions or attachments are built.
		if (verifyResult.isEncrypted()) {
			currentDocumentEntry.setDocumentEncryptedReason(verifyResult.getIsEncryptedReason());
			return;
		}

		Map<PAdESRevision, PAdESRevisionEntry> revisionMap = new HashMap<PAdESRevision, PAdESRevisionEntry>();
		PAdESRevisionEntry lastRevisionEntry = null;

		// Chaining example: for revisions R1, R2, R3 in the order returned, R2 contains R1, R3
		// contains R2, and the document entry receives R3.
		for (PAdESRevision revision : verifyResult.getRevisions()) {
			PAdESRevisionEntry revisionEntry = new PAdESRevisionEntry();
			revisionEntry.setFilename(revision.getRevisionName());
			revisionEntry.setCachedFile(revision.getRevisionFile());
			revisionMap.put(revision, revisionEntry);
			if (revision.isSigned()) {

				PAdESSignature signature = revision.getSignature();
				PAdESSignatureEntry signatureEntry = parseSignature(signature);
				revisionEntry.addSignatureEntry(signatureEntry);
			}

			if (lastRevisionEntry != null) {
				revisionEntry.addDocumentEntry(lastRevisionEntry);
			}
			lastRevisionEntry = revisionEntry;
		}

		// With no revisions, nothing is added below the document entry.
		if(lastRevisionEntry != null) {
			currentDocumentEntry.addDocumentEntry(lastRevisionEntry);
		}

		// add attachments
		parseAttachments(revisionMap);
	}

	private PAdESSignatureEntry parseSignature(PAdESSignature signature) throws Exception {

		// Each entry gets at most one signature entry, taken from the revision's single signature.
		PAdESSignatureEntry signatureEntry = new PAdESSignatureEntry(null);
		signatureEntry.setSignatureValue(signature.getSignatureDelegate().getSignatureValue());
		signatureEntry.setComplianceLevel(signature.getComplianceLevel());
		signatureEntry.setSignatureAlgorithm(signature.getSignatureAlgorithm());

		signatureEntry.setSigningTime(signature.getSigningTime());

		signatureEntry.setAuthor(signature.getAuthor(signatureEntry));

		List<VIIAttributeCertEntry> attributeCertEntry = signature.getAttrCerts(signatureEntry);
		if (attributeCertEntry != null) {
			for (VIIAttributeCertEntry viiAttributeCertEntry : attributeCertEntry) {
				viiAttributeCertEntry.setAttributeOwner(signatureEntry.getAuthor());
				signatureEntry.addAttCert(viiAttributeCertEntry);
			}
		}

		signatureEntry.setIntegrityReason(signature.getIntegrity());
		signatureEntry.setIntegrity(signature.getIntegrity().getSignal());
		signatureEntry.setPAdESLevel(signature.getPAdESPart());

		// On a parsing error only the basic fields set so far are kept. Compliance, coverage,
		// policy and timestamps are skipped.
		if (signature.hasParsingError()) {
			signatureEntry.setSignatureParsingError(signature.getParsingError());

			return signatureEntry;
		}

		signatureEntry.setStandardCompliance(signature.getStandardCompliance());
		signatureEntry.setPAdESStandardCompliance(signature.getPAdESStandardCompliance());
		signatureEntry.setWholeRevisionSigned(signature.isWholeRevisionSigned());
		signatureEntry.setWholeDocumentSigned(signature.isWholeDocumentSigned());
		signatureEntry.setSignatureName(signature.getSignatureName());
		signatureEntry.setSignatureDictionary(signature.getSignatureDictionary());
		signatureEntry.setCertHashIntegrityReason(signature.getCertHashIntegrity());

		if (signature.hasSignaturePolicy()) {
			signatureEntry.setSignaturePolicy(signature.getSignaturePolicy());
		}

		// The helper adds the content and signature time stamps, using the revocation data
		// embedded in the signature.
		PAdESParserHelper helper = new PAdESParserHelper(vii, signature);
		helper.fillSignatureEntry(signatureEntry);

		return signatureEntry;
	}

	private void parseAttachments(Map<PAdESRevision, PAdESRevisionEntry> revisionMap) throws Exception {

		// HashMap key order is not defined, so revisions are processed in no fixed order.
		for (PAdESRevision revision : revisionMap.keySet()) {

			PAdESRevisionEntry revisionEntry = revisionMap.get(revision);

			for (File attachment : revision.getAttachments()) {

				// The controller must have been set before parse if any revision has attachments.
				// Each accepted attachment is parsed with the revision entry as its parent.
				if (controller.isProcessingDesiredFor(attachment, revisionEntry)) {
					VIIParser parser = vii.newParser(attachment,tempFileManager);
					parser.parse(revisionEntry);
				}
			}
		}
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
