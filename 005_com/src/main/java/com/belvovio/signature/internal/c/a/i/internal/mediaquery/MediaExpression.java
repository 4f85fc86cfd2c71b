package com.belvovio.signature.internal.c.a.i.internal.mediaquery;

/**
 * Describes expressions that can be used in media queries
 */
public interface MediaExpression {
    /**
     * Returns the text form of this expression, which enclosing expressions join into their own
     * text.
     */
    String describe();
}
