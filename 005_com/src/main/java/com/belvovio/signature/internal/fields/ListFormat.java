/*
 * Settable numbering style, restart rule, start number and location, all held as ints.
 */
package com.belvovio.signature.internal.fields;

interface ListFormat
{
	int getNumberStyle();
	void setNumberStyle(int value);

	int getRestartRule();
	void setRestartRule(int value);

	int getStartNumber();
	void setStartNumber(int value);

	int getLocation();
	void setLocation(int value);
}
