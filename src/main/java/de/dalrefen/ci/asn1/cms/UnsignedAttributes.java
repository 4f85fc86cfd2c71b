package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.asn1.cms.AttributeTable;

/**
 * The unsigned attributes of a signer, such as its signature time-stamps.
 */
public class UnsignedAttributes extends SignedAttributes {

    public UnsignedAttributes(AttributeTable table) throws ParseException {
        super(table);
    }
}
