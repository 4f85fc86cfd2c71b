/*
 * Stand-in for the schema-generated class of this name (W3C XML-DSig schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.w3._2000._09.xmldsig_;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509IssuerSerialType", propOrder = {"x509IssuerName", "x509SerialNumber"})
public class X509IssuerSerialType {

    @XmlElement(name = "X509IssuerName")
    protected String x509IssuerName;
    @XmlElement(name = "X509SerialNumber")
    protected BigInteger x509SerialNumber;

    public String getX509IssuerName() {
        return x509IssuerName;
    }

    public void setX509IssuerName(String value) {
        this.x509IssuerName = value;
    }

    public void setX509SerialNumber(BigInteger value) {
        this.x509SerialNumber = value;
    }
}
