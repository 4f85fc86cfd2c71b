/*
 * Stand-in for the schema-generated class of this name (OASIS DSS core schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.core.schema;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import oasis.names.tc.saml._1_0.assertion.NameIdentifierType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TstInfo", propOrder = {"serialNumber", "creationTime", "policy", "tsa"})
public class TstInfo {

    @XmlElement(name = "SerialNumber")
    protected BigInteger serialNumber;
    @XmlElement(name = "CreationTime")
    protected XMLGregorianCalendar creationTime;
    @XmlElement(name = "Policy")
    protected String policy;
    @XmlElement(name = "TSA")
    protected NameIdentifierType tsa;

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public XMLGregorianCalendar getCreationTime() {
        return creationTime;
    }

    public String getPolicy() {
        return policy;
    }

    public NameIdentifierType getTSA() {
        return tsa;
    }
}
