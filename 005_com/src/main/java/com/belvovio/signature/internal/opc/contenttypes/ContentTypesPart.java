/*
 * Describes the content-types part itself, which has a schema set but no content type or
 * relationship type of its own.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class ContentTypesPart extends ContentTypeDescriptor {
    public static final String[] schemaFiles = new String[] {"opc-contentTypes.xsd"};

    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        // Plain text rather than a MIME type, so comparing it with a real content type never
        // matches.
        return "not applicable";
    }

    @Override
    public RelationshipType getRelationshipType() {
        // Always throws, so this descriptor must not be used where a relationship type is
        // required.
        throw new InvalidOperationException2("not applicable");
    }

    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }
}
