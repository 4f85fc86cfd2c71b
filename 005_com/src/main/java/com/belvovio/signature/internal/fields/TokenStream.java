/*
 * Declares a token source that exposes the current token, character, node, line, column and
 * position, with end and pending-state queries.
 */
package com.belvovio.signature.internal.fields;

interface TokenStream
{
	NodeCursor getTokenValue();

	int getLine();

	char getCurrentChar();

	int getColumn();

	boolean hasPendingToken();

	boolean isClosed();

	Node4 getCurrentNode();

	int getCurrentToken();

	int getPosition();

	boolean isEof();

	boolean hasMore();
}
