package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Represents the package part in the package.
 */
public class PackageType extends PackageRelationshipPartBase {

    public PackageType() {
        super();
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // Only the content type is defined here; the other descriptor values come from
        // PackageRelationshipPartBase.
        return "application/vnd.openxmlformats-officedocument.package";
    }
}
