package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **excel revision headers** part, in Excel documents.
 */
public class RevisionHeadersType extends NamespacedPartBase {

    /**
     * The RevisionHeaders type relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");

    /**
     * The RevisionHeaders type schema files.
     */
    public static final String[] schemaFiles = new String[]{
        "sml-sharedWorkbookRevisions.xsd",};

    /**
     * The RevisionHeaders type schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(schemaFiles);

    /**
     * Instances carry no state; every descriptor value is a class-wide constant.
     */
    public RevisionHeadersType() {
        super();
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns the same static object on every call and for every instance.
        return relationshipType;
    }

    /**
     * Gets the schema set.
     * 
     * @return The schema set.
     */
    @Override
    public final SchemaSet getSchema() {
        // The method is final, so subclasses cannot supply another set. This one is loaded once
        // from sml-sharedWorkbookRevisions.xsd.
        return schemaSet;
    }
}
