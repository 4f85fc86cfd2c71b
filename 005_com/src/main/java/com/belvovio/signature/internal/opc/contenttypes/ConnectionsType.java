package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the connections part, in Excel documents.
 */
public class ConnectionsType extends NamespacedPartBase {

    /**
     * The relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");

    /**
     * The array of schemas to validate the parts.
     */
    public static final String[] schemaFiles = new String[]{
        "sml-externalConnections.xsd",};

    /**
     * The schema set loaded from the schema files.
     */
    public static final SchemaSet schemaSet = loadSchema(schemaFiles);

    /**
     * Creates a new instance of the ConnectionsType class.
     */
    public ConnectionsType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // This content type is in the spreadsheetml family, which matches the sml schema used
        // below.
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns the same static object on every call.
        return relationshipType;
    }

    /**
     * Gets the schema set.
     * 
     * @return The schema set.
     */
    @Override
    public final SchemaSet getSchema() {
        // The method is final, so subclasses cannot replace this set, which is loaded once from
        // sml-externalConnections.xsd.
        return schemaSet;
    }
}
