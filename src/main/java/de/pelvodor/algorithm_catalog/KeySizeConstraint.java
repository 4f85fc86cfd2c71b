package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for KeySizeConstraint complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="KeySizeConstraint"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://pelvodor.de/algorithm-catalog}Constraint"&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeySizeConstraint")
@XmlSeeAlso({RsaKeySizeConstraint.class, EcdsaKeySizeConstraint.class,
		DsaKeySizeConstraint.class })
public abstract class KeySizeConstraint extends Constraint {

}
