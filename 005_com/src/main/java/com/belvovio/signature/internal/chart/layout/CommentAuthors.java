package com.belvovio.signature.internal.chart.layout;

/**
 * The collection of authors of comments.
 */
public interface CommentAuthors extends ObjectCollection<CommentAuthor2> {
    /**
     * Finds an author by the specified name and initials.
     */
    CommentAuthor2 findAuthor(String name, String initials);

    /**
     * Finds all authors matching the name and initials conditions, returned as an array.
     */
    CommentAuthor2[] findAuthors(String nameCondition, String initialsCondition);
}
