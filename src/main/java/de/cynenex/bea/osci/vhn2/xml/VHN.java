package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

/**
 * The VHN document: the functional part (sender, documents) and the technical part (producers).
 */
@Getter
@Setter
@XmlRootElement(name = "VHN")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "functional", "technical" })
public class VHN {

    protected FunctionalType functional;
    protected TechnicalType technical;
    @XmlAttribute(required = true)
    protected String version;
}
