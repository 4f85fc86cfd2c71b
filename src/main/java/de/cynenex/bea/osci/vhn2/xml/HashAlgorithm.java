package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * The hash algorithms of the documents' hash values.
 */
@XmlEnum
public enum HashAlgorithm {

    @XmlEnumValue("SHA-256") SHA_256("SHA-256");

    private final String value;

    HashAlgorithm(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static HashAlgorithm fromValue(String value) {
        for (HashAlgorithm a : values()) {
            if (a.value.equals(value)) {
                return a;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
