/*
 * Extends PartDescriptor with an XML schema set, an optional namespace map and an extended flag
 * that parsers read from each descriptor.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public abstract class ContentTypeDescriptor extends PartDescriptor {
    public abstract XmlSchemaSet getSchema();

    /**
     * Null unless a subclass overrides it.
     */
    public OrderedDictionary<String, String> getNamespaces() {
        return null;
    }

    public boolean isExtended() {
        return false;
    }

    /**
     * Static so subclasses can call it from their static field initializers.
     */
    public static XmlSchemaSet loadSchema(final String[] schemaFiles) {
        return SchemaLoader.createSchemaSet(schemaFiles);
    }
}
