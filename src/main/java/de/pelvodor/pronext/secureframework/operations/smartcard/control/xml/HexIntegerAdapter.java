/*
 * Converts between XML string attributes and Integer values: reading accepts decimal,
 * "0x"/"#"-prefixed hex or 0-prefixed octal via Integer.decode, writing emits unprefixed lowercase
 * hex.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.xml;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class HexIntegerAdapter extends XmlAdapter<String, Integer> {

    @Override
    public Integer unmarshal(String v) throws Exception {
        return v == null ? null : Integer.decode(v);
    }

    @Override
    public String marshal(Integer v) throws Exception {
        return v == null ? null : Integer.toHexString(v);
    }
}
