/*
 * Callback contract that applies an action at a given BarcodeResult cursor.
 */
package com.belvovio.signature.internal.fields;

interface Applier
{
	void apply(BarcodeResult cursor) throws Exception;
}
