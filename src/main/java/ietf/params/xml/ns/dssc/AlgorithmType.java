package ietf.params.xml.ns.dssc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AlgorithmType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AlgorithmType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AlgorithmIdentifier" type="{urn:ietf:params:xml:ns:dssc}AlgorithmIdentifierType"/>
 *         &lt;element name="Evaluation" type="{urn:ietf:params:xml:ns:dssc}EvaluationType" maxOccurs="unbounded"/>
 *         &lt;element name="Information" type="{urn:ietf:params:xml:ns:dssc}InformationType" minOccurs="0"/>
 *         &lt;any processContents='lax' minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlgorithmType", propOrder = { "algorithmIdentifier", "evaluation", "information", "any" })
public class AlgorithmType {

    // propOrder fixes the output order: AlgorithmIdentifier, Evaluation, Information, then the
    // wildcard element. Reordering it reorders the XML.
    @XmlElement(name = "AlgorithmIdentifier", required = true)
    protected AlgorithmIdentifierType algorithmIdentifier;
    // At least one Evaluation is expected, but nothing here enforces it. An empty list writes
    // none.
    @XmlElement(name = "Evaluation", required = true)
    protected List<EvaluationType> evaluation;
    // Optional. Null means no Information element is written.
    @XmlElement(name = "Information")
    protected InformationType information;
    // With lax handling, a wildcard child whose name is known to the JAXBContext becomes its bound
    // object; anything else stays a DOM Element. This single field holds only one such child,
    // matching the schema's single optional any.
    @XmlAnyElement(lax = true)
    protected Object any;

    /**
     * Gets the value of the algorithmIdentifier property.
     *
     * @return
     *     possible object is
     *     {@link AlgorithmIdentifierType }
     *
     */
    public AlgorithmIdentifierType getAlgorithmIdentifier() {
        return algorithmIdentifier;
    }

    /**
     * Sets the value of the algorithmIdentifier property.
     *
     * @param value
     *     allowed object is
     *     {@link AlgorithmIdentifierType }
     *
     */
    public void setAlgorithmIdentifier(AlgorithmIdentifierType value) {
        this.algorithmIdentifier = value;
    }

    /**
     * Gets the value of the evaluation property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the evaluation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEvaluation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EvaluationType }
     *
     *
     */
    public List<EvaluationType> getEvaluation() {
        // Created on first access so callers can add entries directly. The getter never returns
        // null.
        if (evaluation == null) {
            evaluation = new ArrayList<EvaluationType>();
        }
        return this.evaluation;
    }

    /**
     * Gets the value of the information property.
     *
     * @return
     *     possible object is
     *     {@link InformationType }
     *
     */
    public InformationType getInformation() {
        return information;
    }

    /**
     * Sets the value of the information property.
     *
     * @param value
     *     allowed object is
     *     {@link InformationType }
     *
     */
    public void setInformation(InformationType value) {
        this.information = value;
    }

    /**
     * Gets the value of the any property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getAny() {
        // The value may be a bound JAXB object, a DOM Element, or null, so callers must check its
        // type before casting.
        return any;
    }

    /**
     * Sets the value of the any property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setAny(Object value) {
        this.any = value;
    }

}
