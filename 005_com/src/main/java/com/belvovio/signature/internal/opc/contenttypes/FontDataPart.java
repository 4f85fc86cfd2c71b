/*
 * Describes embedded font data parts, which are reached through the font relationship type and use
 * the content type "application/x-fontdata". isIncluded is overridden to report these parts as not
 * included.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class FontDataPart extends RelationshipBase
{


    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");

    @Override
    public String getContentType()
    {
        return "application/x-fontdata";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    /**
     * Always answers false for this part type, whatever the base class would report.
     */
    @Override
    public boolean isIncluded()
    {
        return false;
    }

}
