/*
 * Reads a fixed byte range of a stream, from startPosition for bytesCount bytes, in successive
 * chunks through one reusable buffer. Each readChunk call reads at most the buffer length or the
 * bytes left in the range, whichever is smaller, and advances the tracked position by what was
 * read. The result reports status 0 when data was read, 1 once the range is used up, and 2 when
 * the stream returns nothing.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.io.Stream;

public class BoundedStreamReader
{
	private final Stream stream;
	private final long endPosition;
	private final byte[] buffer;
	private int bytesRead;
	private long position;

	public BoundedStreamReader(Stream stream, long startPosition, long bytesCount)
	{
		if (stream == null)
			throw new ArgumentNullException2("stream");

		if (bytesCount < 0)
			throw new ArgumentOutOfRangeException2("bytesCount", "Must be positive number.");

		this.stream = stream;
		this.position = startPosition;

		if (bytesCount == 0)
			this.buffer = new byte[0];
		else
			this.buffer = ParamException.allocate(bytesCount);

		this.endPosition = this.position + bytesCount;
	}

	public QuadCurveElement readChunk()
	{
		int status = 0;
		String error = null;
		this.bytesRead = 0;

		int winReaderCount;
		{
			// Caps the read at the bytes left in the range. For example, a 10-byte range with a
			// 4-byte buffer reads 4, then 4, then 2, and the next call reports status 1.
			winReaderCount = (int) MathUtils.min(ArrayRef.wrap(this.buffer).getLength(), this.endPosition - this.position);
		}

		if (winReaderCount > 0)
		{
			// Seeking on every call makes the read start at the tracked position, even if the
			// stream was moved between calls.
			this.stream.seek(this.position, 0);
			int res = this.stream.read(this.buffer, 0, winReaderCount);
			
			if (res > 0)
			{
				this.position += res;
				this.bytesRead = res;
			}
			else
			{
				status = 2;
				error = StringUtil.concat(new String[] { "Cannot read ", IntConverter.toString(winReaderCount), " bytes from stream." });
			}
		}
		else if (winReaderCount == 0)
		{
			status = 1;
			error = "There is no more data to read.";
		}				

		QuadCurveElement tupleResult = new QuadCurveElement();
		tupleResult.message = error;
		tupleResult.status = status;
		// The returned buffer is this reader's own array, so the next call overwrites it; only the
		// first length bytes are valid.
		tupleResult.buffer = this.buffer;
		tupleResult.length = this.bytesRead;
		return tupleResult;
	}
}
