/*
 * Contract for writing out any pending work on demand.
 */
package com.belvovio.signature.internal.fields;

interface Flusher
{
	void flushPending() throws Exception;
}
