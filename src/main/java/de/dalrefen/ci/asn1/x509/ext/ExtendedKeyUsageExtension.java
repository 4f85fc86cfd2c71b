package de.dalrefen.ci.asn1.x509.ext;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Extension;
import de.dalrefen.ci.asn1.x509.KeyPurposeId;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.x509.ExtendedKeyUsage;

public class ExtendedKeyUsageExtension extends Extension {

    public static final String OID = "2.5.29.37";

    private final List<KeyPurposeId> keyPurposeIDs = new ArrayList<>();

    public ExtendedKeyUsageExtension(org.bouncycastle.asn1.x509.Extension ext) throws ParseException {
        super(ext);
        for (org.bouncycastle.asn1.x509.KeyPurposeId id : ExtendedKeyUsage.getInstance(ext.getParsedValue()).getUsages()) {
            keyPurposeIDs.add(new KeyPurposeId(id.getId()));
        }
    }

    public List<KeyPurposeId> getKeyPurposeIDs() {
        return keyPurposeIDs;
    }
}
