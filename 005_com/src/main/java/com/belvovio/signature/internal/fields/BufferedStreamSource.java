/*
 * Resource whose content is a slice of an in-memory byte array. Every constructor funnels into the
 * six-argument one, which passes container, content type and name to Resource and keeps the array
 * reference together with its offset and length. openStream then wraps that same slice in a new
 * ByteSource on each call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.StreamOwner;

/**
 * Represents the resource data as part of the buffered byte array.
 */
final class BufferedStreamSource extends Resource
{
	private byte[] data;
	private int offset;
	private int length;

	/**
	 * Initializes a new instance of the <see cref="BufferedStreamSource"/> class based on the given buffer.
	 *
	 * @param contentType the content type.
	 * @param name        the name.
	 * @param data        the data buffer.
	 */
	BufferedStreamSource(String contentType, String name, byte[] data)
	{
		// Covers the whole array: offset 0, length data.length, with no container.
		this(null, contentType, name, data, 0, data.length);
	}

	/**
	 * Initializes a new instance of the <see cref="BufferedStreamSource"/> class based on the given stream.
	 *
	 * @param contentType the content type.
	 * @param name        the name.
	 * @param stream      the stream.
	 */
	BufferedStreamSource(String contentType, String name, ByteSource stream) throws Exception
	{
		this(null, contentType, name, stream);
	}

	/**
	 * Initializes a new instance of the <see cref="BufferedStreamSource"/> class based on the given buffer.
	 *
	 * @param contentType the content type.
	 * @param name        the name.
	 * @param data        the data buffer.
	 * @param offset      the offset.
	 * @param length      the length.
	 */
	BufferedStreamSource(String contentType, String name, byte[] data, int offset, int length)
	{
		this(null, contentType, name, data, offset, length);
	}

	/**
	 * Initializes a new instance of the <see cref="BufferedStreamSource"/> class based on the given stream.
	 *
	 * @param container   the container.
	 * @param contentType the content type.
	 * @param name        the name.
	 * @param stream      the stream.
	 */
	BufferedStreamSource(StreamOwner container, String contentType, String name, ByteSource stream) throws Exception
	{
		// The stream's buffer is taken from position 0 for getLength() bytes, so any part of a
		// larger buffer past that length is left out.
		this(container, contentType, name, stream.getBuffer(), 0, stream.getLength());
	}

	/**
	 * Initializes a new instance of the <see cref="BufferedStreamSource"/> class based on the given buffer.
	 *
	 * @param container   the container.
	 * @param contentType the content type.
	 * @param name        the name.
	 * @param data        the data buffer.
	 * @param offset      the offset.
	 * @param length      the length.
	 */
	BufferedStreamSource(StreamOwner container, String contentType, String name, byte[] data, int offset, long length)
	{
		super(container, contentType, name);

		// The array is kept by reference here, not copied.
		this.data = data;
		this.offset = offset;
		this.length = (int)length;
	}
	@Override
	final ByteSource openStream() throws Exception
	{
		// A fresh ByteSource is built per call over the stored offset and length, so each caller
		// gets its own stream object.
		return new ByteSource(this.data, this.offset, this.length, false, true);
	}
}
