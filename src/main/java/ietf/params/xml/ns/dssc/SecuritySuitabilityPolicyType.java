package ietf.params.xml.ns.dssc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

/**
 * <p>
 * Java class for SecuritySuitabilityPolicyType complex type: the policy's name and publisher, its
 * issue date and the algorithms it evaluates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecuritySuitabilityPolicyType", propOrder = { "policyName", "publisher", "policyIssueDate",
        "algorithm" })
public class SecuritySuitabilityPolicyType {

    @XmlElement(name = "PolicyName", required = true)
    protected PolicyNameType policyName;
    @XmlElement(name = "Publisher", required = true)
    protected PublisherType publisher;
    @XmlElement(name = "PolicyIssueDate", required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date policyIssueDate;
    @XmlElement(name = "Algorithm", required = true)
    protected List<AlgorithmType> algorithm;
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "lang")
    protected String lang;

    public void setPolicyName(PolicyNameType value) {
        this.policyName = value;
    }

    public void setPublisher(PublisherType value) {
        this.publisher = value;
    }

    public void setPolicyIssueDate(Date value) {
        this.policyIssueDate = value;
    }

    /**
     * The live list of algorithms, in document order; there is no setter.
     */
    public List<AlgorithmType> getAlgorithm() {
        if (algorithm == null) {
            algorithm = new ArrayList<AlgorithmType>();
        }
        return this.algorithm;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public void setLang(String value) {
        this.lang = value;
    }

}
