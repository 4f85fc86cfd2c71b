/*
 * Declares a sink that takes a byte array together with the count of bytes to write.
 */
package com.aspose.tasks.private_.codec;

public interface ByteSink
{
	void write(byte[] data, int length);
}
