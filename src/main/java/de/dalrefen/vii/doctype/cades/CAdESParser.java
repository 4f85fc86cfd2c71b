/*
 * Parses a CAdES signed-data source into a CAdESDocumentEntry, with CAdESSignatureEntry objects
 * for its signers. parse creates the document entry and records the backing file when the source
 * is file-based. When the CMS carries no content, parse has the content linked through the
 * controller, then passes the SignedData to the inherited parseSignedData. createSignatureEntry
 * and verifySignature override base CMS parser hooks. The first copies CAdES signed attributes and
 * the compliance level into a signature entry, and the second adds a signing-certificate hash
 * check. parse dereferences currentSource without a check, so it must already be set.
 */
package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.FSource;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.CommitmentTypeIndication;
import de.dalrefen.ci.asn1.cms.EncapsulatedContentInfo;
import de.dalrefen.ci.asn1.cms.SignaturePolicyId;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignedAttributes;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.cms.SignerLocation;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.vii.ContextDependentControllerAware;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.ContentAttachingController;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.cms.AbstractCMSParser;
import de.dalrefen.vii.util.ades.AdESComplianceLevel;
import de.dalrefen.vii.util.ades.AdESSignalReasons;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

public class CAdESParser
		extends
		AbstractCMSParser<CAdESController, CAdESDocument, CAdESDocumentEntry>
		implements
		ControllerAware<CAdESController, CAdESPlugIn, CAdESParser>,
		ContextDependentControllerAware<ContentAttachingController> {

	public CAdESParser(VIIConfiguration vii) {
		super(vii, CAdESDocument.class, "CAdES");
	}

	@Override
	public boolean canOpen(SourceDocument source) {
		// Delegates entirely to the inherited format check.
		return canOpenSpecific(source);
	}

	@Override
	protected VIISignatureEntry createSignatureEntry(SignerInfo _info) {
		CAdESSignatureEntry result = new CAdESSignatureEntry(_info);

		ANY signaturePolicy = _info
				.getSignedAttributeValue(SignedAttribute.SIGNATURE_POLICY_IDENTIFIER);

		// The instanceof test also rejects null, and a value of any other ASN.1 type is ignored,
		// so the policy stays unset.
		if (signaturePolicy != null
				&& signaturePolicy instanceof SignaturePolicyId) {
			result.setSignaturePolicy((SignaturePolicyId) signaturePolicy);
		}

		// SignerLocation
		ANY signerLocation = _info
				.getSignedAttributeValue(SignedAttribute.SIGNER_LOCATION);

		if (signerLocation instanceof SignerLocation) {
			result.setSignerLocation((SignerLocation) signerLocation);
		}

		// CommitmentTypeIndications
		SignedAttributes signedAttributes = _info.getSignedAttributes();

		// Attributes are looked up by type, and this group may hold several attributes, each with
		// several values. All matching values are flattened into one list below.
		List<SignedAttribute> signedAttr = signedAttributes.getAttributes()
				.get(SignedAttribute.COMMITMENT_TYPE);

		// When the attribute is absent the list stays unset, which CAdESSignatureEntry reads as no
		// commitment description. When it is present but has no matching values, an empty list is
		// stored.
		if (signedAttr != null) {
			List<CommitmentTypeIndication> commitmentTypeIndications = new LinkedList<CommitmentTypeIndication>();

			for (SignedAttribute sa : signedAttr) {
				for (ANY commitmentType : sa.getValues()) {
					if (commitmentType instanceof CommitmentTypeIndication) {
						CommitmentTypeIndication commitmentTypeIndication = (CommitmentTypeIndication) commitmentType;

						commitmentTypeIndications.add(commitmentTypeIndication);
					}
				}
			}

			result.setCommitmentTypeIndications(commitmentTypeIndications);
		}
				
		// The level is computed from the CMS of the current source rather than from this signer's
		// _info.
		AdESComplianceLevel complianceLevel = CAdESComplianceLevelChecker
				.getComplianceLevel(currentSource.cms);

		result.setComplianceLevel(complianceLevel);

		return result;
	}

	@Override
	public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
		currentDocumentEntry = new CAdESDocumentEntry(parentDocumentEntry);

		// Only file-backed sources expose a File to cache, and other sources leave the cached file
		// unset.
		if (currentSource.cms.getSource() instanceof FSource) {
			File sourceFile = ((FSource) currentSource.cms.getSource()).file;
			currentDocumentEntry.setCachedFile(sourceFile);
		}

		// The content is linked before the SignedData is parsed, so that detached content is in
		// place when signatures are handled.
		if (!currentSource.cms.hasAnyContent()) {
			linkContentByController(currentSource);
		}

		SignedData signedData = currentSource.cms.getSignedData();

		parseSignedData(currentDocumentEntry, signedData);
	}

	@Override
	protected void verifySignature(EncapsulatedContentInfo encapContInfo,
			SignerInfo signerInfo, VIISignatureEntry sigEntry,
			Certificate certificate) throws ParseException,
			GeneralSecurityException, IOException {
		// Base CMS verification runs first. The hash check below sets a separate reason and does
		// not replace that result.
		super.verifySignature(encapContInfo, signerInfo, sigEntry, certificate);

		// Only CAdES entries carry a cert-hash reason, and other entry types get the base check
		// only.
		if (sigEntry instanceof CAdESSignatureEntry) {
			CAdESSignatureEntry cadesSigEntry = (CAdESSignatureEntry) sigEntry;

			SignerInfoFascade signerInfoFascade = new SignerInfoFascade(
					signerInfo);

			// The call throws ParseException when neither signingCertificate nor its V2 form is
			// present, or when the value is not a SigningCertificate. In that case this method
			// exits before any reason is set.
			if (!signerInfoFascade
					.verifySignedAttributeSigningCertificate(certificate)) {
				cadesSigEntry
						.setCertHashIntegrityReason(AdESSignalReasons.CERTHASH_DOESNOTMATCH);
			} else {
				cadesSigEntry.setCertHashIntegrityReason(SignalReasons.VALID);
			}
		}
	}

	@Override
	public void setController(CAdESController controller) {
		this.controller = controller;
	}

	@Override
	public CAdESController getController() {
		return controller;
	}

	@Override
	public void setContextDependentController(
			ContentAttachingController controller) {
		this.contextDependentController = controller;
	}

}
