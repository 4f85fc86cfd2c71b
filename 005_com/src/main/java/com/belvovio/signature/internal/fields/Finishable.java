/*
 * Declares a single finish call that signals completion of work.
 */
package com.belvovio.signature.internal.fields;

interface Finishable
{
	void finish();
}
