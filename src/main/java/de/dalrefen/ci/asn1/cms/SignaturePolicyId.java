package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.asn1.ASN1Encodable;

/**
 * The explicit signature policy a signer names (ETSI CAdES).
 */
public class SignaturePolicyId extends ANY {

    private final OBJECTIDENTIFIER sigPolicyId;

    public SignaturePolicyId(ASN1Encodable v) throws ParseException {
        super(v);
        this.sigPolicyId = OBJECTIDENTIFIER.valueOf(
                org.bouncycastle.asn1.esf.SignaturePolicyId.getInstance(v).getSigPolicyId().getId());
    }

    public OBJECTIDENTIFIER getSigPolicyId() {
        return sigPolicyId;
    }
}
