package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * A distinguished name.
 */
public class Name extends ANY {

    private final X500Name name;

    /**
     * @param encoded the DER encoding of the name
     * @param copy    whether the bytes are copied rather than kept
     */
    public Name(byte[] encoded, boolean copy) throws ParseException {
        this(parse(copy ? encoded.clone() : encoded));
    }

    /**
     * @param dn the name as RFC 2253 text, most specific part first, such as {@code CN=A,O=B,C=DE}
     */
    public Name(String dn) throws ParseException {
        this(principal(dn));
    }

    public Name(ASN1Encodable name) throws ParseException {
        super(name);
        this.name = X500Name.getInstance(name);
    }

    private static X500Name parse(byte[] encoded) throws ParseException {
        try {
            return X500Name.getInstance(encoded);
        } catch (RuntimeException e) {
            throw new ParseException("not a name", e);
        }
    }

    private static X500Name principal(String dn) throws ParseException {
        try {
            return X500Name.getInstance(new X500Principal(dn).getEncoded());
        } catch (RuntimeException e) {
            throw new ParseException("not a name: " + dn, e);
        }
    }

    /**
     * Compares the names attribute by attribute, ignoring case and repeated blanks.
     */
    public boolean matches(Name other) {
        return other != null && name.equals(other.name);
    }

    public String getDisplayName() {
        return new X500Principal(encoded).getName(X500Principal.RFC2253);
    }

    public String getAsString() {
        return name.toString();
    }

    /**
     * @return the first common name, or null
     */
    public String getCommonName() {
        RDN[] cn = name.getRDNs(BCStyle.CN);
        return cn.length == 0 ? null : IETFUtils.valueToString(cn[0].getFirst().getValue());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Name && matches((Name) obj);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
