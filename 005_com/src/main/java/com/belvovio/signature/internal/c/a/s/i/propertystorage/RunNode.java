package com.belvovio.signature.internal.c.a.s.i.propertystorage;

/// <summary>
/// Represents a text span starting at a given offset.
/// </summary>
class RunNode {

    /**
     * RunMap keeps nodes sorted by offset and moves offset and span start together.
     */
    int offset;
    TextSpan span;

    public RunNode(int offset, TextSpan span) {
        this.offset = offset;
        this.span = span;
    }
}
