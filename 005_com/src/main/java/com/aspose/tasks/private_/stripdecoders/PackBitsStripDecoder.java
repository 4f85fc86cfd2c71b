/*
 * Supplies PackBits decompression to the strip loop in AbstractStripDecoder. For each strip,
 * initDecoder binds a new unpacker to the strip reader. Each unpackStrip call takes the reader's
 * next chunk and either reports its error or expands its bytes into the caller's buffer, returning
 * the byte count.
 */
package com.aspose.tasks.private_.stripdecoders;

import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.ImageData2;
import com.aspose.tasks.private_.imaging2.Settings;
import com.aspose.tasks.private_.codec.ContextProvider;
import com.aspose.tasks.private_.strips.StripDataReader;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public class PackBitsStripDecoder extends AbstractStripDecoder {
	/**
	 * Replaced on every initDecoder call, so unpackStrip always reads from the strip being
	 * decoded.
	 */
	private PackBitsStripDecoder.PackBitsUnpacker packBitsUnpacker;

	public PackBitsStripDecoder(TiffTagSet tagSet, int width, int height, ColorSetting options) {
		super(tagSet, width, height, options);
	}

	@Override
	protected void initDecoder(StripDataReader stripReader) {
		this.packBitsUnpacker = new PackBitsStripDecoder.PackBitsUnpacker(stripReader);
	}

	@Override
	protected Settings unpackStrip(byte[] buffer, int maxBytes) {
		return this.packBitsUnpacker.unpack(buffer);
	}

	private static class PackBitsUnpacker {
		private ContextProvider reader;

		public PackBitsUnpacker(ContextProvider reader) {
			this.reader = reader;
		}

		/**
		 * A non-zero chunk length marks a read error: the chunk's name becomes the failure label
		 * and no bytes are written.
		 */
		public Settings unpack(byte[] target) {
			new Settings();
			ImageData2 chunk = this.reader.getContext().getResult();
			if (chunk.length != 0) {
				Settings failure = new Settings();
				failure.flag = false;
				failure.label = chunk.name;
				return failure;
			} else {
				// Expansion starts at index 0 of both arrays, so each call overwrites the buffer
				// from the start.
				int unpacked = unpackPackBits(chunk.data, 0, target, 0);
				Settings success = new Settings();
				success.flag = true;
				success.count = unpacked;
				return success;
			}
		}

		/**
		 * Returns the number of bytes written. It stops when the target is full or the source runs
		 * out, so a truncated run just ends the output early. Example: source {2, a, b, c, -3, x}
		 * gives a, b, c then x four times, 7 bytes.
		 */
		private static int unpackPackBits(byte[] source, int sourceStart, byte[] target, int targetStart) {
			int sourceIndex = sourceStart;
			int targetBegin = targetStart;
			int targetLength = target.length;
			int sourceLength = source.length;
			int targetIndex = targetBegin;

			while (targetIndex < targetLength && sourceIndex < sourceLength) {
				byte header = source[sourceIndex++];
				// Java bytes are signed, so header values span -128 to 127 and the three branches
				// cover every value.
				if (header >= 0 && header <= 127) {
					// literal run: copy the next header + 1 bytes
					for (int count = 0; count < header + 1 && targetIndex < targetLength
							&& sourceIndex < sourceLength; ++count) {
						target[targetIndex++] = source[sourceIndex++];
					}
				} else if (header <= -1 && header >= -127) {
					// repeat run: the next byte occurs -header + 1 times
					if (sourceIndex >= sourceLength) {
						break;
					}

					byte value = source[sourceIndex++];

					for (int count = 0; count < -header + 1 && targetIndex < targetLength; ++count) {
						target[targetIndex++] = value;
					}
				} else {
					// -128 is a no-op
				}
			}

			return targetIndex - targetBegin;
		}
	}
}
