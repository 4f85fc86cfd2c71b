/*
 * Declares conversion of run font properties into FontMetrics2, which may throw.
 */
package com.belvovio.signature.internal.fields;

interface ItemConverter
{
	com.belvovio.signature.internal.pdf.FontMetrics2 convert(RunProperties3 fontReference) throws Exception;
}
