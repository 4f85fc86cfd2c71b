package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerInfo;

/**
 * Fascade class for a {@link SignedData} object, asking its signers about the SigningCertificate
 * attribute.
 */
public class SignedDataFascade {

    private final SignedData delegate;

    public SignedDataFascade(SignedData signedData) {
        this.delegate = signedData;
    }

    /**
     * True when a signer carries the SigningCertificate attribute, version 1 or 2.
     */
    public boolean hasSignedAttributeSigningCertificate() {
        for (SignerInfo signerInfo : delegate.getSignerInfoList()) {
            if (new SignerInfoFascade(signerInfo).hasSignedAttributeSigningCertificate()) {
                return true;
            }
        }
        return false;
    }
}
