/*
 * Option subtype holding text in the inherited generic value, which JAXB maps as the element's
 * text content.
 */
package de.pelvodor.licence.model.options;

import de.pelvodor.licence.model.Option;

import javax.xml.bind.annotation.XmlValue;

public class StringOption extends Option {

    @XmlValue
    public String getStringValue() {
            // Throws ClassCastException if the inherited value holds a non-String object.
            return (String) getValue();
    }

    public void setStringValue(String value) {
        setValue(value);
    }

    public void setOptionName(String name) {
        setName(name);
    }
}
