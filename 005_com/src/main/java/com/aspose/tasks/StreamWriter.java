/*
 * Declares a write call taking a BaseGraphics stream, a byte buffer and a count.
 */
package com.aspose.tasks;

interface StreamWriter
{
	void write(BaseGraphics pStream, byte[] pBuffer, int pCount);
}
