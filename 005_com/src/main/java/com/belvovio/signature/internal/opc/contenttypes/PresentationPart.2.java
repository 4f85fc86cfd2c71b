/*
 * Abstract base for the main presentation document part. It binds the officeDocument relationship
 * type and a schema set loaded from pml-presentation.xsd. Both getters are final, so subclasses
 * cannot change either value.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.Xml.XmlSchemaSet;

public abstract class PresentationPart extends PresentationPartBase
{

    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

    public static final String[] schemaFiles = new String[] {"pml-presentation.xsd"};

    /**
     * Depends on schemaFiles being initialized first, because static fields initialize in
     * declaration order; the set is built once and shared by every subclass.
     */
    public static final XmlSchemaSet schema = loadSchema(PresentationPart.schemaFiles);

    @Override
    public final RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    @Override
    public final XmlSchemaSet getSchema()
    {
        return schema;
    }

}
