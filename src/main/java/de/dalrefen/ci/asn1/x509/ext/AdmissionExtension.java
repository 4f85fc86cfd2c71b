package de.dalrefen.ci.asn1.x509.ext;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.AdmissionSyntax;
import de.dalrefen.ci.asn1.x509.Extension;

/**
 * The admission extension of Common PKI, naming the holder's profession.
 */
public class AdmissionExtension extends Extension {

    public static final String OID = "1.3.36.8.3.3";

    private final AdmissionSyntax syntax;

    public AdmissionExtension(org.bouncycastle.asn1.x509.Extension ext) throws ParseException {
        super(ext);
        this.syntax = new AdmissionSyntax(org.bouncycastle.asn1.isismtt.x509.AdmissionSyntax.getInstance(ext.getParsedValue()));
    }

    public AdmissionSyntax getSyntax() {
        return syntax;
    }
}
