/*
 * Stand-in for the schema-generated class of this name (ETSI XAdES 1.3.2 schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.etsi.uri._01903.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifierType", propOrder = {})
public class IdentifierType {

    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }
}
