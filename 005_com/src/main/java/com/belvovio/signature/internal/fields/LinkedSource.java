/*
 * Exposes a source name and whether the object is linked.
 */
package com.belvovio.signature.internal.fields;

interface LinkedSource
{
	String getSourceFullName();

	boolean isLinked();
}
