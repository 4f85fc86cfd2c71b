/*
 * Converts between XML string attributes and Short values: reading parses unprefixed hex within
 * the signed short range, writing emits lowercase hex through Integer.toHexString.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.xml;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class HexShortAdapter extends XmlAdapter<String, Short> {

    @Override
    public Short unmarshal(String v) throws Exception {
        return v == null ? null : Short.parseShort(v, 16);
    }

    @Override
    public String marshal(Short v) throws Exception {
        return v == null ? null : Integer.toHexString(v);
    }
}
