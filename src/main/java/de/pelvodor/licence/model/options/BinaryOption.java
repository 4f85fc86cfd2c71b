/*
 * Option subtype carrying raw bytes in the inherited generic value; JAXB writes them inline as
 * base64 text content of the element instead of as a separate attachment.
 */
package de.pelvodor.licence.model.options;

import de.pelvodor.licence.model.Option;

import javax.xml.bind.annotation.XmlInlineBinaryData;
import javax.xml.bind.annotation.XmlValue;

public class BinaryOption extends Option {

    @XmlValue
    @XmlInlineBinaryData
    public byte[] getBinaryValue() {
        // Throws ClassCastException if the inherited value holds an object that is not a byte
        // array.
        return (byte[]) getValue();
    }

    public void setBinaryValue(byte[] value) {
        setValue(value);
    }

    public void setOptionName(String name) {
        setName(name);
    }
}
