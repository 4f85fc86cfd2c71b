/*
 * Stand-in for the schema-generated class of this name (W3C XML-DSig schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.w3._2000._09.xmldsig_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureValueType", propOrder = {})
public class SignatureValueType {

    @XmlValue
    protected byte[] value;

    public byte[] getValue() {
        return value;
    }
}
