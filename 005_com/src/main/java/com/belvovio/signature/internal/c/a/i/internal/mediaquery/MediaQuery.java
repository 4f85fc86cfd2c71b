package com.belvovio.signature.internal.c.a.i.internal.mediaquery;

/**
 * A media query describes the values certain media features must have for style rules to be applied to a document.
 */
public abstract class MediaQuery implements MediaExpression {
    /**
     * Applies the "AND" operator on two expressions within media queries
     */
    public MediaQuery and(MediaExpression expression) {
        // The current query becomes the left operand, so repeated calls nest to the left.
        return new AndExpression(this, expression);
    }
}
