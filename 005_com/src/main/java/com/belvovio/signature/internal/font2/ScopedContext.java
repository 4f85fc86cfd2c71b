/*
 * A ParserContext that also exposes the element collection that is in scope.
 */
package com.belvovio.signature.internal.font2;

public interface ScopedContext extends ParserContext
{

	ElementCollection getModel();
}
