/*
 * Describes the digital-signature origin part, pairing its content type with the origin
 * relationship type and exposing both through the PartDescriptor overrides.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class DigitalSignatureOriginPart extends PartDescriptor
{

    /**
     * One instance is created when the class loads and returned by every getRelationshipType call.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-package.digital-signature-origin";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }


}
