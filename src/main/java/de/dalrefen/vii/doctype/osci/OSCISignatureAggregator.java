package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.aggregate.sigg.IdentityAggregator;
import de.dalrefen.vii.aggregate.sigg.SignatureAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIIdentityEntry;

/**
 * A special signature aggregator suitable for content signatures in an OSCI message. 
 */
public class OSCISignatureAggregator extends SignatureAggregator<OSCISignatureEntry>
{
	/**
	 * constructs a new OSCISignatureAggregator.
	 */
	public OSCISignatureAggregator() {
		super(OSCISignatureEntry.class);
	}
	
	/**
	 * Adds OSCI specific results to the system behaviour of {@link SignatureAggregator}.
	 */
	@Override
	public void aggregateResults(OSCISignatureEntry signatureEntry)
	{
		// Runs before the base aggregation so the identity result is present when the base results
		// are cumulated.
		checkIdentityRequiredReEvaluation(signatureEntry);
		super.aggregateResults(signatureEntry);
		// Runs after the base aggregation so the RED for a missing inspection is added on top of
		// what the base class has collected.
		specialHandlingForMissingInspection(signatureEntry);
	}
	
	/**
     * Reevaluates an identity object of a signature's author if the signature chain was previously invalid. <p>
     * This operation is done here as the chain should already been validated for all signatures. So copy 
     * the success/warning information from the first valid identity object to the re-evaluation
     * identity object.
     * 
     * @param signatureEntry the entry containing the identity object to be evaluated
     * 
     * @return true if the identity object was already evaluated, false otherwise.
     */
	private boolean checkIdentityRequiredReEvaluation(OSCISignatureEntry signatureEntry) {
		// A signature without an author has no identity to check, so it reports false.
		VIICertEntry viiCertEntry = signatureEntry.getAuthor();
		if (viiCertEntry == null) {
			return false;
		}
		boolean checkAlsoIdentity = true;
		VIIIdentityEntry identityObject = viiCertEntry.getReIdentityObject();
		if (!identityObject.isEvaluated()) {
			identityObject = viiCertEntry.getIdentityObject();
			checkAlsoIdentity = false;
		}
		if (!identityObject.isEvaluated()) {
			identityObject = viiCertEntry.getReIdentityObject();
			checkAlsoIdentity = false;
		}
		// Reached only when the re-identity object was already evaluated; the author's primary
		// identity object is then checked and true returned.
		if (checkAlsoIdentity) {
			IdentityAggregator.checkIdentityObject(vii, signatureEntry
					.getAuthor().getIdentityObject());
		}
		return checkAlsoIdentity;
	}
	
	/**
	 * checks if there is an InspectionExtension for the signer and propagates a failing check.
	 * <p>
	 * Is no InspectionExtension found, this is marked as an error. Since any FAILING checks already
	 * are taken into the SigaturEntry's cumulated results, these are not tested and the cumulated results
	 * are also not taken into account. 
	 * 
	 * @param signatureEntry
	 * 		signature-entry
	 */
	protected void specialHandlingForMissingInspection(OSCISignatureEntry signatureEntry) {
		// Only a missing inspection changes the result here; a present inspection leaves the
		// signal as the base aggregation set it.
		if (signatureEntry.getInspection() == null)
		{
			signatureEntry.addCumulatedReason(OSCISignalReasons.IDred_NO_INSPECTION);
			cumulate(signatureEntry, Signal.RED);
		}
	}
}
