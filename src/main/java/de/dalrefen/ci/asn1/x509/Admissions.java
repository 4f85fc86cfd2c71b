package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * The admissions given by one authority (Common PKI).
 */
public class Admissions extends ANY {

    private final List<ProfessionInfo> professionInfos = new ArrayList<>();

    public Admissions(org.bouncycastle.asn1.isismtt.x509.Admissions admissions) throws ParseException {
        super(admissions);
        for (org.bouncycastle.asn1.isismtt.x509.ProfessionInfo info : admissions.getProfessionInfos()) {
            professionInfos.add(new ProfessionInfo(info));
        }
    }

    public List<ProfessionInfo> getProfessionInfos() {
        return professionInfos;
    }
}
