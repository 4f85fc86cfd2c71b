/*
 * Holds one CAdES signer's data on top of the AdES signature entry. The signature policy,
 * commitment type indications and signer location are each stored under their own key in the
 * inherited key-value store. The protected description hooks turn these into AdES descriptions and
 * return null when a value was never set.
 */
package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.cms.CommitmentTypeIndication;
import de.dalrefen.ci.asn1.cms.CommitmentTypeQualifier;
import de.dalrefen.ci.asn1.cms.SignaturePolicyId;
import de.dalrefen.ci.asn1.cms.SignerLocation;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.util.ades.AbstractAdESSignatureEntry;
import de.dalrefen.vii.util.ades.AdESCommitmentTypeIndicationDescription;
import de.dalrefen.vii.util.ades.AdESSignaturePolicyDescription;
import de.dalrefen.vii.util.ades.AdESSignerLocationDescription;

import java.util.List;

public class CAdESSignatureEntry extends AbstractAdESSignatureEntry {

	/**
	 * These keys belong to the inherited store, and each getter casts to the type its setter
	 * accepts.
	 */
	private static final String SIGNATURE_POLICY_VALUE = "SignaturePolicyValue";

	private static final String COMMITMENT_TYPE_INDICATION_VALUE = "CommitmentTypeIndication";

	private static final String SIGNER_LOCATION_VALUE = "SignerLocation";

	public CAdESSignatureEntry(ANY any) {
		super(any);
	}

	public SignaturePolicyId getSignaturePolicy() {
		return (SignaturePolicyId) get(SIGNATURE_POLICY_VALUE);
	}

	public void setSignaturePolicy(SignaturePolicyId signaturePolicy) {
		put(SIGNATURE_POLICY_VALUE, signaturePolicy);
	}

	public List<CommitmentTypeIndication> getCommitmentTypeIndications() {
		// This is an unchecked cast, and the result is null when no commitment-type attribute was
		// found during parsing.
		return (List<CommitmentTypeIndication>) get(COMMITMENT_TYPE_INDICATION_VALUE);
	}

	public void setCommitmentTypeIndications(
			List<CommitmentTypeIndication> commitmentTypeIndications) {
		put(COMMITMENT_TYPE_INDICATION_VALUE, commitmentTypeIndications);
	}

	@Override
	protected Description getSignaturePolicyDescription() {
		SignaturePolicyId signaturePolicy = getSignaturePolicy();

		if (signaturePolicy == null) {
			return null;
		}

		return new AdESSignaturePolicyDescription(signaturePolicy);
	}

	@Override
	protected Description getSignerLocationDescription() {
		SignerLocation signerLocation = getSignerLocation();

		if (signerLocation == null) {
			return null;
		}

		return new AdESSignerLocationDescription(signerLocation);
	}

	@Override
	protected Description getCommitmentTypeIndicationDescription() {
		List<CommitmentTypeIndication> commitmentTypeIndications = getCommitmentTypeIndications();

		// An empty list is not null, so it still yields a description, just with nothing added.
		if (commitmentTypeIndications == null) {
			return null;
		}

		AdESCommitmentTypeIndicationDescription description = new AdESCommitmentTypeIndicationDescription();

		// Each indication adds its commitment type OID and then every qualifier's identifier OID.
		// For example, two indications with one qualifier each add four entries in that order.
		for (CommitmentTypeIndication commitmentTypeIndication : commitmentTypeIndications) {
			description.addDescription(commitmentTypeIndication.getCommitmentTypeId().getOID());

			for (CommitmentTypeQualifier ctq : commitmentTypeIndication.getCommitmentTypeQualifier()) {
				description.addDescription(ctq.getCommitmentTypeIdentifier().getOID());
			}
		}

		return description;

	}

	public SignerLocation getSignerLocation() {
		return (SignerLocation) get(SIGNER_LOCATION_VALUE);	
	}

	public void setSignerLocation(SignerLocation signerLocation) {
		put(SIGNER_LOCATION_VALUE, signerLocation);
	}
	

}
