/*
 * Converts a Reference into a ByteSource stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;

interface StreamConverter
{
	ByteSource convertToStream(Reference fo) throws Exception;
}
