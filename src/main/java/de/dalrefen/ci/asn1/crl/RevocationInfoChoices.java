package de.dalrefen.ci.asn1.crl;

import de.dalrefen.ci.Run;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * The revocation information of a signed data (RFC 5652): CRLs and other formats such as OCSP
 * responses.
 */
public class RevocationInfoChoices extends ANY {

    private final List<OtherRevocationInfoFormat> others = new ArrayList<>();

    /**
     * @param run      the encoded set
     * @param implicit whether the set carries the implicit tag [1] of its field instead of the SET tag
     */
    public RevocationInfoChoices(Run run, boolean implicit) throws ParseException {
        this(read(run, implicit));
    }

    public RevocationInfoChoices(ASN1Set set) throws ParseException {
        super(set);
        for (ASN1Encodable choice : set) {
            if (choice instanceof ASN1TaggedObject && ((ASN1TaggedObject) choice).getTagNo() == 1) {
                others.add(new OtherRevocationInfoFormat(org.bouncycastle.asn1.cms.OtherRevocationInfoFormat
                        .getInstance((ASN1TaggedObject) choice, false)));
            }
        }
    }

    private static ASN1Set read(Run run, boolean implicit) throws ParseException {
        try {
            ASN1Primitive p = ASN1Primitive.fromByteArray(run.getBytes());
            return implicit ? ASN1Set.getInstance((ASN1TaggedObject) p, false) : ASN1Set.getInstance(p);
        } catch (java.io.IOException | RuntimeException e) {
            throw new ParseException("not revocation information", e);
        }
    }

    /**
     * @return the entries of this format; empty if there is none
     */
    public List<OtherRevocationInfoFormat> getOtherRevocationInfoFormats(OBJECTIDENTIFIER format) {
        List<OtherRevocationInfoFormat> result = new ArrayList<>();
        for (OtherRevocationInfoFormat o : others) {
            if (o.getOtherRevInfoFormat().equals(format)) {
                result.add(o);
            }
        }
        return result;
    }
}
