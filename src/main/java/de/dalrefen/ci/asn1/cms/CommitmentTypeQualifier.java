package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.asn1.ASN1Encodable;

public class CommitmentTypeQualifier extends ANY {

    private final OBJECTIDENTIFIER identifier;

    public CommitmentTypeQualifier(ASN1Encodable v) throws ParseException {
        super(v);
        this.identifier = OBJECTIDENTIFIER.valueOf(
                org.bouncycastle.asn1.esf.CommitmentTypeQualifier.getInstance(v).getCommitmentTypeIdentifier().getId());
    }

    public OBJECTIDENTIFIER getCommitmentTypeIdentifier() {
        return identifier;
    }
}
