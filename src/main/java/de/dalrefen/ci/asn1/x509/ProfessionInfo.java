package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.CharString;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.x500.DirectoryString;

/**
 * The professions of one admission (Common PKI).
 */
public class ProfessionInfo extends ANY {

    private final List<CharString> professionItems = new ArrayList<>();

    public ProfessionInfo(org.bouncycastle.asn1.isismtt.x509.ProfessionInfo info) throws ParseException {
        super(info);
        for (DirectoryString item : info.getProfessionItems()) {
            professionItems.add(new CharString(item));
        }
    }

    public List<CharString> getProfessionItems() {
        return professionItems;
    }
}
