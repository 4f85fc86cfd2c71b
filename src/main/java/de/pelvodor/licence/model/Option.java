package de.pelvodor.licence.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Data;

/**
 * A named setting of a component. Not bound by itself: each subclass writes the name as an
 * attribute and the value through its own typed accessors.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.NONE)
@Data
public abstract class Option {

        @XmlAttribute
        private String name;
        private Object value;
}
