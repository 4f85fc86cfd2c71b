/*
 * Reads a four-int header whose third int is the record count. It then reads that many records,
 * passing getStreamId() to ByteReader.readBytes, and collects the qualifying ones in getRecords().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.Convert;
import com.aspose.tasks.private_.io.Stream;

class TaskBlockReader extends GlyphMetrics2 {

	public TaskBlockReader(final Stream inputStream, final int length) {
		super(inputStream, length);
	}

	@Override
	protected void readEntries() {
		// The first, second and fourth header ints only advance the stream.
		ByteReader.readInt(this.readStream());
		ByteReader.readInt(this.readStream());
		int count = ByteReader.readInt(this.readStream());
		ByteReader.readInt(this.readStream());
		for (int i = 0; i < count; ++i) {
			byte[] bytes = ByteReader.readBytes(this.readStream(), this.getStreamId());
			// keep only records whose flag byte is set
			if (Convert.toInt(Byte.valueOf(bytes[8]), 6) != 0) {
				this.getRecords().add(bytes);
			}
		}
	}

}
