/*
 * Declares a single operation that processes a byte buffer, given a source and a target pixel
 * format.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.PixelFormat;

public interface BlockProcessor
{
	void process(byte[] buf, PixelFormat source, PixelFormat target);
	
}
