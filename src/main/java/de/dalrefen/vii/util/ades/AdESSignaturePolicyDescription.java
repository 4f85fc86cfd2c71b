package de.dalrefen.vii.util.ades;

import de.dalrefen.ci.asn1.cms.SignaturePolicyId;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;

/**
 * Names the signature policy a signer follows.
 */
public class AdESSignaturePolicyDescription extends DescriptionLocalizableCaption {

    public AdESSignaturePolicyDescription(SignaturePolicyId policy) {
        this(policy.getSigPolicyId().getOID());
    }

    /**
     * @param policyIdentifier the policy's identifier, such as an OID or URN
     */
    public AdESSignaturePolicyDescription(String policyIdentifier) {
        super("de.dalrefen.vii.util.ades.signaturePolicy", policyIdentifier, AdESSignalReasons.BUNDLE);
    }
}
