/*
 * Presentation comments descriptor that supplies a content type and a relationship type on top of
 * CommentsPartType.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class PresentationCommentsPart extends CommentsPartType {
    /**
     * Uses the same URI as CommentsPart, so only the content type tells the two descriptors apart.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/comments");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.comments+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
