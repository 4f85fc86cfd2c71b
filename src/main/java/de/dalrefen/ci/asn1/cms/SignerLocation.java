package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.DirectoryString;

/**
 * Where the signer says the signature was made (ETSI CAdES).
 */
public class SignerLocation extends ANY {

    private final String countryName;
    private final String localityName;
    private final List<String> postalAddress = new ArrayList<>();

    public SignerLocation(ASN1Encodable v) throws ParseException {
        super(v);
        org.bouncycastle.asn1.esf.SignerLocation sl = org.bouncycastle.asn1.esf.SignerLocation.getInstance(v);
        this.countryName = sl.getCountry() == null ? null : sl.getCountry().getString();
        this.localityName = sl.getLocality() == null ? null : sl.getLocality().getString();
        if (sl.getPostal() != null) {
            for (DirectoryString line : sl.getPostal()) {
                postalAddress.add(line.getString());
            }
        }
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public List<String> getPostalAddress() {
        return postalAddress;
    }
}
