package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EcdsaKeySizeConstraint complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="EcdsaKeySizeConstraint"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://pelvodor.de/algorithm-catalog}KeySizeConstraint"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="type" type="{http://pelvodor.de/algorithm-catalog}EcdsaType"/&gt;
 *         &lt;element name="minP" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="minM" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="minQ" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EcdsaKeySizeConstraint", propOrder = { "type", "minP", "minM",
		"minQ" })
public class EcdsaKeySizeConstraint extends KeySizeConstraint {

	// Selects between F_P and F_2_M. It is null if the element is missing and no schema validation
	// runs.
	@XmlElement(required = true)
	protected EcdsaType type;
	// minP and minM are boxed, so each one is null when its element is absent. Both are limited to
	// the int range, although xs:integer is unbounded.
	protected Integer minP;
	protected Integer minM;
	// Primitive, so a missing minQ reads as 0 and cannot be told apart from an explicit 0. On
	// marshalling, propOrder writes type, minP, minM and minQ in that order.
	protected int minQ;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link EcdsaType }
	 * 
	 */
	public EcdsaType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link EcdsaType }
	 * 
	 */
	public void setType(EcdsaType value) {
		this.type = value;
	}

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
	 * Gets the value of the minM property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMinM() {
		return minM;
	}

	/**
	 * Sets the value of the minM property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMinM(Integer value) {
		this.minM = value;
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
