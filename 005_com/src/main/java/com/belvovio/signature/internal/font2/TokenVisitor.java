/*
 * Callback called for each token with its character code and the current glyph iterator.
 */
package com.belvovio.signature.internal.font2;

public interface TokenVisitor
{

	void visitToken( int ch, GlyphIterator i );
}
