/*
 * Licence types whose XML form is the short name given in @XmlEnumValue, e.g. PRODUCTIV as Prod.
 */
package de.pelvodor.licence.model;

import javax.xml.bind.annotation.XmlEnumValue;

public enum TypeAttributes {
        @XmlEnumValue("Test")
        TEST,

        @XmlEnumValue("Prod")
        PRODUCTIV,

        @XmlEnumValue("Cluster")
        CLUSTER,
}
