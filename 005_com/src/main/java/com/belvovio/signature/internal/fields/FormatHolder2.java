/*
 * Declares a read-write Options format property for an element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

interface FormatHolder2
{
	Options getFormat();

	void setFormat(Options value);
}
