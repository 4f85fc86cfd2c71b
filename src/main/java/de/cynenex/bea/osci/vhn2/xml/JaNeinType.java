package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * Yes or no.
 */
@XmlEnum
public enum JaNeinType {
    @XmlEnumValue("ja") JA,
    @XmlEnumValue("nein") NEIN
}
