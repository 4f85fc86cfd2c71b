package de.dalrefen.ci.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An object identifier; equal to any other holding the same dotted form.
 */
public class OBJECTIDENTIFIER extends ANY {

    private final String oid;

    protected OBJECTIDENTIFIER(String oid) {
        super(enc(oid));
        this.oid = oid;
    }

    private static byte[] enc(String oid) {
        try {
            return new ASN1ObjectIdentifier(oid).getEncoded();
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(oid, e);
        }
    }

    public static OBJECTIDENTIFIER valueOf(String oid) {
        return new OBJECTIDENTIFIER(oid);
    }

    public String getOID() {
        return oid;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OBJECTIDENTIFIER && oid.equals(((OBJECTIDENTIFIER) obj).oid);
    }

    @Override
    public int hashCode() {
        return oid.hashCode();
    }

    @Override
    public String toString() {
        return oid;
    }
}
