/*
 * Declares a read call taking a BaseGraphics stream and a byte buffer, returning an int.
 */
package com.aspose.tasks;

interface StreamReader
{
	int read(BaseGraphics pStream, byte[] pBuffer);
}
