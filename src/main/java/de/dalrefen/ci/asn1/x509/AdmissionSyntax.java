package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of the admission extension (Common PKI).
 */
public class AdmissionSyntax extends ANY {

    private final List<Admissions> admissions = new ArrayList<>();

    public AdmissionSyntax(org.bouncycastle.asn1.isismtt.x509.AdmissionSyntax syntax) throws ParseException {
        super(syntax);
        for (org.bouncycastle.asn1.isismtt.x509.Admissions a : syntax.getContentsOfAdmissions()) {
            admissions.add(new Admissions(a));
        }
    }

    public List<Admissions> getAdmissions() {
        return admissions;
    }
}
