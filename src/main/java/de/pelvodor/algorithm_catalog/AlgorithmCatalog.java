package de.pelvodor.algorithm_catalog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="policyIssueDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="rsaNonPssExpirationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element ref="{http://pelvodor.de/algorithm-catalog}algorithm" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="pathValidationStrategy" use="required" type="{http://pelvodor.de/algorithm-catalog}PathValidationStrategy" /&gt;
 *       &lt;attribute name="requiresPositiveOcspStatement" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "policyIssueDate", "rsaNonPssExpirationDate",
		"algorithm" })
@XmlRootElement(name = "algorithmCatalog")
public class AlgorithmCatalog {

	// Adapter1 converts between the dateTime text and Date, and type = String.class tells JAXB the
	// XML side is a string. The required flag is enforced only when a schema is set on the
	// unmarshaller, so a missing element can still leave null.
	@XmlElement(required = true, type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date policyIssueDate;
	// Same adapter and the same null case as policyIssueDate.
	@XmlElement(required = true, type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date rsaNonPssExpirationDate;
	// Algorithms keep their document order. The schema asks for at least one, but the Java list
	// may be empty.
	@XmlElement(required = true)
	protected List<Algorithm> algorithm;
	// Only CHAIN or SHELL bind to a constant. Other text, or a missing attribute without schema
	// validation, leaves this null.
	@XmlAttribute(name = "pathValidationStrategy", required = true)
	protected PathValidationStrategy pathValidationStrategy;
	// Boxed so that a missing attribute stays null rather than false. Callers must check for null
	// before unboxing.
	@XmlAttribute(name = "requiresPositiveOcspStatement")
	protected Boolean requiresPositiveOcspStatement;

	/**
	 * Gets the value of the policyIssueDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getPolicyIssueDate() {
		return policyIssueDate;
	}

	/**
	 * Sets the value of the policyIssueDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setPolicyIssueDate(Date value) {
		this.policyIssueDate = value;
	}

	/**
	 * Gets the value of the rsaNonPssExpirationDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getRsaNonPssExpirationDate() {
		return rsaNonPssExpirationDate;
	}

	/**
	 * Sets the value of the rsaNonPssExpirationDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setRsaNonPssExpirationDate(Date value) {
		this.rsaNonPssExpirationDate = value;
	}

	/**
	 * Gets the value of the algorithm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the algorithm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAlgorithm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Algorithm }
	 * 
	 * 
	 */
	public List<Algorithm> getAlgorithm() {
		// Created on first access so the getter never returns null. There is no setter, so
		// algorithms are added only through this live list.
		if (algorithm == null) {
			algorithm = new ArrayList<Algorithm>();
		}
		return this.algorithm;
	}

	/**
	 * Gets the value of the pathValidationStrategy property.
	 * 
	 * @return possible object is {@link PathValidationStrategy }
	 * 
	 */
	public PathValidationStrategy getPathValidationStrategy() {
		return pathValidationStrategy;
	}

	/**
	 * Sets the value of the pathValidationStrategy property.
	 * 
	 * @param value
	 *            allowed object is {@link PathValidationStrategy }
	 * 
	 */
	public void setPathValidationStrategy(PathValidationStrategy value) {
		this.pathValidationStrategy = value;
	}

	/**
	 * Gets the value of the requiresPositiveOcspStatement property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isRequiresPositiveOcspStatement() {
		return requiresPositiveOcspStatement;
	}

	/**
	 * Sets the value of the requiresPositiveOcspStatement property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setRequiresPositiveOcspStatement(Boolean value) {
		this.requiresPositiveOcspStatement = value;
	}

}
