/*
 * Renders a referenced object in a parser context under an object matrix.
 */
package com.belvovio.signature.internal.font2;

/**
 * A high-level command renderer.
 */
public interface MatrixRenderer {
    void render(ParserContext parser, AbstractObjectReference reference, AffineMatrix objectMatrix);
}
