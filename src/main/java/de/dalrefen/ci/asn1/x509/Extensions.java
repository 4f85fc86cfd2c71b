package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The extensions of a certificate, in their order.
 */
public class Extensions {

    private final List<Extension> extensions = new ArrayList<>();

    public Extensions(org.bouncycastle.asn1.x509.Extensions exts) throws ParseException {
        if (exts != null) {
            for (ASN1ObjectIdentifier oid : exts.getExtensionOIDs()) {
                extensions.add(Extension.create(exts.getExtension(oid)));
            }
        }
    }

    /**
     * @return the extension of this object identifier, or null
     */
    public Extension get(String oid) {
        for (Extension e : extensions) {
            if (e.getOID().equals(oid)) {
                return e;
            }
        }
        return null;
    }

    public List<Extension> getExtensions() {
        return Collections.unmodifiableList(extensions);
    }
}
