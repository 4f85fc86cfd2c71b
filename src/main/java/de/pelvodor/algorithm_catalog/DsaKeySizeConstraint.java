package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DsaKeySizeConstraint complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="DsaKeySizeConstraint"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://pelvodor.de/algorithm-catalog}KeySizeConstraint"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="minP" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="minQ" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DsaKeySizeConstraint", propOrder = { "minP", "minQ" })
public class DsaKeySizeConstraint extends KeySizeConstraint {

	// Boxed, so a missing minP element leaves null, while minQ is a primitive and falls back to 0.
	// Values that need more than 32 bits do not fit, even though xs:integer is unbounded.
	protected Integer minP;
	// A missing element leaves 0, which looks the same as an explicit minimum of 0.
	protected int minQ;

	/**
	 * Gets the value of the minP property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMinP() {
		return minP;
	}

	/**
	 * Sets the value of the minP property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMinP(Integer value) {
		this.minP = value;
	}

	/**
	 * Gets the value of the minQ property.
	 * 
	 */
	public int getMinQ() {
		return minQ;
	}

	/**
	 * Sets the value of the minQ property.
	 * 
	 */
	public void setMinQ(int value) {
		this.minQ = value;
	}

}
