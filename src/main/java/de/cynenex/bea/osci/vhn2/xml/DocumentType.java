package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

import lombok.Getter;
import lombok.Setter;

/**
 * The hash value of one document, with its algorithm.
 */
@Getter
@Setter
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentType {

    @XmlValue
    protected String hashValue;
    @XmlAttribute(required = true)
    protected HashAlgorithm algorithm;
}
