/*
 * Reuses the CMS parsing machinery only to turn the content and signature time-stamp tokens of one
 * PAdES signature into time-stamp signature entries. The constructor decodes the signature's
 * embedded revocation data once, and both time stamps use it. The source-document methods do
 * nothing, so the helper is used only through fillSignatureEntry.
 */
package de.dalrefen.vii.doctype.pades;

import de.dalrefen.ci.BRun;
import de.dalrefen.ci.BSource;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.crl.RevocationInfoChoices;
import de.dalrefen.ci.asn1.ocsp.RevocationValues;
import de.dalrefen.ci.asn1.tsp.SignatureTimeStampToken;
import de.dalrefen.pdftoolbox.schema.ecardpades.Timestamp;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;
import de.dalrefen.vii.doctype.cms.AbstractCMSParser;
import de.dalrefen.vii.doctype.cms.CMSController;
import de.dalrefen.vii.doctype.cms.CMSDocument;
import de.dalrefen.vii.doctype.cms.CMSDocumentEntry;
import de.dalrefen.vii.doctype.cms.CMSHelper;
import de.dalrefen.vii.doctype.pades.pdftoolbox.PAdESSignature;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

/**
 * Helper class for parsing PAdES plugin.
 *
 */
public class PAdESParserHelper extends AbstractCMSParser<CMSController,CMSDocument,CMSDocumentEntry> {

	private final PAdESSignature signature;

	/**
	 * Stays null when the signature carries no revocation bytes. The null is then passed on to
	 * parseTimestampInternal.
	 */
	private RevocationValues revocationValues;

	public PAdESParserHelper(VIIConfiguration config, PAdESSignature signature) throws ParseException {
		super(config);
		this.signature = signature;

		byte[] revInfoBytes = signature.getRevocationInfoChoices();

		if (revInfoBytes != null) {
			RevocationInfoChoices revInfos = new RevocationInfoChoices(BRun.create(new BSource(revInfoBytes)), false);

			revocationValues = CMSHelper.collectRevocationValues(revInfos, null);
		}
	}

	public void fillSignatureEntry(PAdESSignatureEntry sigEntry) throws NoSuchAlgorithmException, ParseException, IOException, GeneralSecurityException {
		// Either time stamp is set to null when the signature has none.
		sigEntry.setContentTimestamp(getContentTimestamp());
		sigEntry.setSignatureTimestamp(getSignatureTimestamp());

	}

	private VIITimestampSignatureEntry getContentTimestamp() throws ParseException, NoSuchAlgorithmException, IOException, GeneralSecurityException {

		return parseTimestamp(signature.getContentTimestamp());
	}

	private VIITimestampSignatureEntry parseTimestamp(Timestamp timestamp) throws ParseException, IOException,
			GeneralSecurityException, NoSuchAlgorithmException {
		if (timestamp != null) {

			// The raw token bytes are parsed as a bare time-stamp token, not as a time-stamp
			// response.
			BSource bSource = new BSource(timestamp.getTimestampToken());
			SignatureTimeStampToken sigTST = new SignatureTimeStampToken(bSource);
			VIITimestampSignatureEntry timestampSigEntry = parseTimestampInternal(revocationValues,sigTST);

			// A null check result counts as failed, just like false, and gives the message-digest
			// mismatch reason.
			if(Boolean.TRUE.equals(timestamp.isMathCheckValid())) {

				timestampSigEntry.setMatchingSignalReason(SignalReasons.VALID);
			} else {
				timestampSigEntry.setMatchingSignalReason(SignalReasons.LEVELT_INVALID_MESSAGE_DIGEST_DONTMATCH);
			}
			return timestampSigEntry;
		}

		return null;
	}

	private VIITimestampSignatureEntry getSignatureTimestamp() throws NoSuchAlgorithmException, ParseException, IOException, GeneralSecurityException {

		return parseTimestamp(signature.getSignatureTimestamp());
	}

	/**
	 * Always returns false, so this helper is never chosen to open a source document.
	 */
	@Override
	public boolean canOpen(SourceDocument source) {
		// noOp
		return false;
	}

	@Override
	public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
		//noOp
	}
}
