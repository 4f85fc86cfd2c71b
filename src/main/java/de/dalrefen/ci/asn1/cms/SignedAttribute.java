package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.Time;
import de.dalrefen.ci.asn1.tsp.SignatureTimeStampToken;
import de.dalrefen.ci.asn1.tsp.SigningCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.Attribute;

/**
 * An attribute of a signer, with its values read into their types where the type is known.
 */
public class SignedAttribute extends ANY {

    public static final OBJECTIDENTIFIER contentType = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.3");
    public static final OBJECTIDENTIFIER messageDigest = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.4");
    public static final OBJECTIDENTIFIER signingTime = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.5");
    public static final OBJECTIDENTIFIER signingCertificate = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.12");
    public static final OBJECTIDENTIFIER SIGNATURE_POLICY_IDENTIFIER = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.15");
    public static final OBJECTIDENTIFIER COMMITMENT_TYPE = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.16");
    public static final OBJECTIDENTIFIER SIGNER_LOCATION = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.17");
    public static final OBJECTIDENTIFIER SIGNING_CERTIFICATE_V2 = OBJECTIDENTIFIER.valueOf("1.2.840.113549.1.9.16.2.47");

    private final OBJECTIDENTIFIER type;
    private final List<ANY> values = new ArrayList<>();

    public SignedAttribute(Attribute attribute) throws ParseException {
        super(attribute);
        this.type = OBJECTIDENTIFIER.valueOf(attribute.getAttrType().getId());
        for (ASN1Encodable v : attribute.getAttrValues()) {
            values.add(decode(type, v));
        }
    }

    /**
     * A value that cannot be read into its type stays a plain value.
     */
    private static ANY decode(OBJECTIDENTIFIER type, ASN1Encodable v) throws ParseException {
        try {
            if (type.equals(contentType)) {
                return OBJECTIDENTIFIER.valueOf(ASN1ObjectIdentifier.getInstance(v).getId());
            } else if (type.equals(signingTime)) {
                return new Time(v);
            } else if (type.equals(signingCertificate)) {
                return SigningCertificate.v1(v);
            } else if (type.equals(SIGNING_CERTIFICATE_V2)) {
                return SigningCertificate.v2(v);
            } else if (type.equals(SIGNATURE_POLICY_IDENTIFIER)) {
                return new SignaturePolicyId(v);
            } else if (type.equals(COMMITMENT_TYPE)) {
                return new CommitmentTypeIndication(v);
            } else if (type.equals(SIGNER_LOCATION)) {
                return new SignerLocation(v);
            } else if (type.equals(ContentType.id_aa_timeStampToken)) {
                return new SignatureTimeStampToken(new BSource(der(v)));
            }
        } catch (ParseException | RuntimeException e) {
            // a plain value below
        }
        return new ANY(v);
    }

    public OBJECTIDENTIFIER getType() {
        return type;
    }

    public List<ANY> getValues() {
        return Collections.unmodifiableList(values);
    }
}
