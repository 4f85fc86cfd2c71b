/*
 * Context a parser reads from: a kind code, the text, a measurer, a symbol table and a lookup of
 * nodes by key.
 */
package com.belvovio.signature.internal.font2;

public interface ParserContext
{

	int getKind();

	String getText();

	Measurer getProcessor();

	SymbolTable getSymbolTable();

	FontDescriptor lookupNode( AbstractObjectReference key );
}
