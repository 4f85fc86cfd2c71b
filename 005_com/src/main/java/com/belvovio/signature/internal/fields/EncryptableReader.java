/*
 * Declares a reader that reports encryption, reads, and exposes its page stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

interface EncryptableReader
{
	boolean isEncrypted();

	void read() throws Exception;

	PageSource getStream() throws Exception;
}
