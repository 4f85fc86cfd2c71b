/*
 * Extends ByteSink with a flush call and a seek to an integer offset.
 */
package com.aspose.tasks.private_.codec;

public interface ChunkSink extends ByteSink
{
	void flush();
	
	void seek(int offset);
}
