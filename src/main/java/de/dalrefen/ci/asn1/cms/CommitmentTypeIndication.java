package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;

/**
 * The commitment a signer declares (ETSI CAdES).
 */
public class CommitmentTypeIndication extends ANY {

    private final OBJECTIDENTIFIER commitmentTypeId;
    private final List<CommitmentTypeQualifier> qualifiers = new ArrayList<>();

    public CommitmentTypeIndication(ASN1Encodable v) throws ParseException {
        super(v);
        org.bouncycastle.asn1.esf.CommitmentTypeIndication cti = org.bouncycastle.asn1.esf.CommitmentTypeIndication.getInstance(v);
        this.commitmentTypeId = OBJECTIDENTIFIER.valueOf(cti.getCommitmentTypeId().getId());
        if (cti.getCommitmentTypeQualifier() != null) {
            for (ASN1Encodable q : cti.getCommitmentTypeQualifier()) {
                qualifiers.add(new CommitmentTypeQualifier(q));
            }
        }
    }

    public OBJECTIDENTIFIER getCommitmentTypeId() {
        return commitmentTypeId;
    }

    /**
     * @return the qualifiers; empty if there are none
     */
    public List<CommitmentTypeQualifier> getCommitmentTypeQualifier() {
        return qualifiers;
    }
}
