/*
 * Declares formatting of a Node4 into text, which may throw.
 */
package com.belvovio.signature.internal.fields;

interface TextResolver
{
	String formatText(Node4 node) throws Exception;
}
