package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RsaKeySizeConstraint complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RsaKeySizeConstraint"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://pelvodor.de/algorithm-catalog}KeySizeConstraint"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="minModulusSize" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RsaKeySizeConstraint", propOrder = { "minModulusSize" })
public class RsaKeySizeConstraint extends KeySizeConstraint {

	// Primitive, so a missing minModulusSize element reads as 0, a zero minimum. Values beyond the
	// int range do not fit, even though the schema type is an unbounded xs:integer.
	protected int minModulusSize;

	/**
	 * Gets the value of the minModulusSize property.
	 * 
	 */
	public int getMinModulusSize() {
		return minModulusSize;
	}

	/**
	 * Sets the value of the minModulusSize property.
	 * 
	 */
	public void setMinModulusSize(int value) {
		this.minModulusSize = value;
	}

}
