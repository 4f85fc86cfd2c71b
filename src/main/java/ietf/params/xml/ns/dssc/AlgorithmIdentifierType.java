package ietf.params.xml.ns.dssc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AlgorithmIdentifierType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AlgorithmIdentifierType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ObjectIdentifier" maxOccurs="unbounded"/>
 *         &lt;element name="URI" type="{http://www.w3.org/2001/XMLSchema}anyURI" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlgorithmIdentifierType", propOrder = { "name", "objectIdentifier", "uri" })
public class AlgorithmIdentifierType {

    // With field access, JAXB reads and writes these fields directly and never calls the getters.
    // propOrder must name every element field, and its order is the order elements are written.
    // Adding a field without listing it makes context creation fail.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // The schema demands at least one ObjectIdentifier, but required=true does not fill the list.
    // An empty or null list writes no ObjectIdentifier element.
    @XmlElement(name = "ObjectIdentifier", required = true)
    protected List<String> objectIdentifier;
    // Optional and repeatable. anyURI only affects the schema type, so the strings are stored
    // without syntax checks.
    @XmlElement(name = "URI")
    @XmlSchemaType(name = "anyURI")
    protected List<String> uri;

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the objectIdentifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectIdentifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObjectIdentifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getObjectIdentifier() {
        // The list is created on first access, so callers can add to it without a null check. The
        // getter never returns null, and the empty list it creates marshals to no elements.
        if (objectIdentifier == null) {
            objectIdentifier = new ArrayList<String>();
        }
        return this.objectIdentifier;
    }

    /**
     * Gets the value of the uri property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uri property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getURI().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getURI() {
        // Same lazy creation as getObjectIdentifier. An untouched or empty list writes no URI
        // element.
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
    }

}
