/*
 * Stand-in for the schema-generated class of this name (ETSI XAdES 1.3.2 schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.etsi.uri._01903.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponderIDType", propOrder = {"byName", "byKey"})
public class ResponderIDType {

    @XmlElement(name = "ByName")
    protected String byName;
    @XmlElement(name = "ByKey")
    protected byte[] byKey;

    public void setByName(String value) {
        this.byName = value;
    }

    public void setByKey(byte[] value) {
        this.byKey = value;
    }
}
