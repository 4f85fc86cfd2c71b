package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Represents the **comment authors part**, in Presentation documents.
 */
public class CommentAuthorsType extends CommentsPartType {

    /**
     * The CommentAuthorsType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");

    /**
     * The schema set comes from CommentsPartType (pml-comments.xsd) and is final there. This class
     * supplies only the content and relationship types.
     */
    public CommentAuthorsType() {
        super();
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
