/*
 * Stand-in for the schema-generated class of this name (W3C XML-DSig schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.w3._2000._09.xmldsig_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DigestMethodType", propOrder = {})
public class DigestMethodType {

    @XmlAttribute(name = "Algorithm")
    protected String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }
}
