/*
 * Namespaced descriptor for shared-workbook revision log parts, pairing a fixed content type with
 * the revisionLog relationship URI and a schema set loaded from one schema file.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlSchemaSet;

public class RevisionLogPart extends NamespacedPartBase {

    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
    public final static String[] schemaFiles = {"sml-sharedWorkbookRevisions.xsd"};
    /**
     * Built at class initialization from schemaFiles, which is why schemaFiles is declared first;
     * getSchema is final, so subclasses cannot swap this set.
     */
    public final static XmlSchemaSet schema = RevisionLogPart.loadSchema(RevisionLogPart.schemaFiles);

    @Override
    public String getContentType(){
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml";
    }

    @Override
    public RelationshipType getRelationshipType(){
        return relationshipType;
    }

    @Override
    public final XmlSchemaSet getSchema()
    {
        return schema;
    }
}
