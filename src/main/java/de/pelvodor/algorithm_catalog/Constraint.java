package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Constraint complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Constraint"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="context" type="{http://pelvodor.de/algorithm-catalog}ConstraintContext"/&gt;
 *         &lt;element ref="{http://pelvodor.de/algorithm-catalog}validity"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Constraint", propOrder = { "context", "validity" })
@XmlSeeAlso({UsageConstraint.class, KeySizeConstraint.class })
public abstract class Constraint {

	// Abstract, so each element in the XML must pick a concrete subtype through xsi:type.
	// XmlSeeAlso registers UsageConstraint and KeySizeConstraint so JAXB can resolve those
	// subtypes.
	@XmlElement(required = true)
	protected ConstraintContext context;
	// Required, but as with context, this is null when the element is missing and the unmarshaller
	// does not validate.
	@XmlElement(required = true)
	protected RestrictedValidity validity;

	/**
	 * Gets the value of the context property.
	 * 
	 * @return possible object is {@link ConstraintContext }
	 * 
	 */
	public ConstraintContext getContext() {
		return context;
	}

	/**
	 * Sets the value of the context property.
	 * 
	 * @param value
	 *            allowed object is {@link ConstraintContext }
	 * 
	 */
	public void setContext(ConstraintContext value) {
		this.context = value;
	}

	/**
	 * Gets the value of the validity property.
	 * 
	 * @return possible object is {@link RestrictedValidity }
	 * 
	 */
	public RestrictedValidity getValidity() {
		return validity;
	}

	/**
	 * Sets the value of the validity property.
	 * 
	 * @param value
	 *            allowed object is {@link RestrictedValidity }
	 * 
	 */
	public void setValidity(RestrictedValidity value) {
		this.validity = value;
	}

}
