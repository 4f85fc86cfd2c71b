package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Represents the OpenXML relationship type.
 */
public class RelationshipType {

    /**
     * Assigned only in the constructor and never changed, so one instance can be shared as a
     * static constant.
     */
    private String uri;

    /**
     * Used to construct a new instance of the RelationshipType class.
     * 
     * @param uriValue The URI for this relationship type.
     */
    public RelationshipType(String uriValue) {
        uri = uriValue;
    }

    /**
     * Returns a string representation of the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    public String getUri() {
        return this.uri;
    }
}
