package com.belvovio.signature.internal.chart.layout;

/**
 * Represent'n of Author entity of comment.
 */
public interface CommentAuthor2 {
    /**
     * Gets author name.
     */
    String getName();

    /**
     * Gets author initials.
     */
    String getInitials();

    /**
     * Gets the comments of the author.
     */
    CommentCollection2 getAuthorTag();
}
