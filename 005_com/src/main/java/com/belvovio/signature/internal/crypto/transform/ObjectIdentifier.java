/*
 * Pairs a dotted OID string with a friendly name. The one-argument constructor derives the name
 * from a fixed table of fourteen OIDs, the two-argument form stores both values as given without a
 * null check, and the copy constructor takes both from another instance. With no setters, neither
 * value changes after construction.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.net.lib.security.collections.NameTable;

public final class ObjectIdentifier
{
    private String oid;
    private String friendlyName;

    public ObjectIdentifier()
    {
    }

    public ObjectIdentifier(String oid)
    {
        if (oid == null)
        {
            throw new ArgumentNullException2("oid");
        }
        this.oid = oid;
        // Runs while friendlyName is still null, so an OID outside the table ends up with a null
        // friendly name.
        this.friendlyName = lookupFriendlyName(oid);
    }

    public ObjectIdentifier(String oid, String friendlyName)
    {
        this.oid = oid;
        this.friendlyName = friendlyName;
    }

    public ObjectIdentifier(ObjectIdentifier identifier)
    {
        if (identifier == null)
        {
            throw new ArgumentNullException2("oid");
        }
        this.oid = identifier.getOid();
        this.friendlyName = identifier.getFriendlyName();
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public String getOid()
    {
        return oid;
    }

    private String lookupFriendlyName(String oid)
    {
        // Positions 0 to 13 hold the OIDs and map, in the same order, to the names below; e.g.
        // "1.3.14.3.2.26" sits at position 13 and yields "sha1".
        switch (knownOids.indexOf(oid))
        {
            case 0:
                return "RSA";
            case 1:
                return "PKCS 7 Data";
            case 2:
                return "Content Type";
            case 3:
                return "Message Digest";
            case 4:
                return "Signing Time";
            case 5:
                return "3des";
            case 6:
                return "Basic Constraints";
            case 7:
                return "Key Usage";
            case 8:
                return "Enhanced Key Usage";
            case 9:
                return "Subject Key Identifier";
            case 10:
                return "Subject Alternative Name";
            case 11:
                return "Netscape Cert Type";
            case 12:
                return "md5";
            case 13:
                return "sha1";
        }
        // Any other position, including 14 to 27 where the table holds the names themselves,
        // returns the field's current value instead of a mapped name.
        return friendlyName;
    }

    /**
     * Fourteen OID strings followed by their fourteen friendly names in matching order; only the
     * first fourteen positions are mapped by the switch.
     */
    private static final NameTable knownOids = new NameTable("1.2.840.113549.1.1.1",
            "1.2.840.113549.1.7.1", "1.2.840.113549.1.9.3", "1.2.840.113549.1.9.4", "1.2.840.113549.1.9.5",
            "1.2.840.113549.3.7", "2.5.29.19", "2.5.29.15", "2.5.29.37", "2.5.29.14", "2.5.29.17",
            "2.16.840.1.113730.1.1", "1.2.840.113549.2.5", "1.3.14.3.2.26", "RSA", "PKCS 7 Data", "Content Type",
            "Message Digest", "Signing Time", "3des", "Basic Constraints", "Key Usage", "Enhanced Key Usage",
            "Subject Key Identifier", "Subject Alternative Name", "Netscape Cert Type", "md5", "sha1");
}
