/*
 * Reads a TIFF image whose pixel data is one embedded JPEG stream. applyTags must run before read
 * to record where that stream starts. read gives TileProcessor a JpegStripTask. For each rectangle
 * it receives, the task decodes the whole JPEG from that offset, then composes only the
 * rectangle's pixels into the frame. The stream position is put back after each decode.
 */
package com.aspose.tasks.private_.stripdecoders;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.imaging2.TileProcessor;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.streams.SeekableStream;
import com.aspose.tasks.private_.tiff.IfdEntry;
import com.aspose.tasks.private_.tiff.StripReader;
import com.aspose.tasks.private_.tiff2.TiffTagSet;
import com.aspose.tasks.private_.tiff3.JpegDecoder;

public class JpegStripDecoder extends StripReader {
	private IfdEntry[] tags;
	private long jpegOffset;

	public JpegStripDecoder(TiffTagSet tagSet, int width, int height) {
		super(tagSet, width, height);
	}

	/**
	 * Keeps all entries and takes the first value of tag 513; without that tag jpegOffset stays 0.
	 */
	public void applyTags(IfdEntry[] entries) {
		this.tags = entries;

		for (int index = 0; index < this.tags.length; ++index) {
			switch (this.tags[index].getRawTag()) {
				// offset of the embedded JPEG data
				case 513:
					// The tag value is converted to a long array whatever its stored integer type.
					long[] offsets = ArrayConverter.convert(this.tags[index].getValue(), long[].class);
					this.jpegOffset = offsets[0];
					break;
				default:
					break;
			}
		}

	}

	@Override
	public void read(SeekableStream stream, Rectangle2 rect, FrameComposer composer) {
		// The offset is read when the task is built, so applyTags must run before read.
		JpegStripDecoder.JpegStripTask jpegStripTask = new JpegStripDecoder.JpegStripTask(stream, composer, this.jpegOffset);
		TileProcessor.processRectangle(rect.cloneRect(), jpegStripTask);
	}

	static class JpegStripTask implements FrameReleaser {
		private final FrameComposer output;
		private final long offset;
		private final SeekableStream stream;

		public JpegStripTask(SeekableStream stream, FrameComposer output, long offset) {
			this.stream = stream;
			this.output = output;
			this.offset = offset;
		}

		@Override
		public void release(Rectangle2 rect) {
			JpegDecoder jpegDecoder = new JpegDecoder();
			// The caller's position is saved so it can be restored once the JPEG is decoded.
			long savedPosition = this.stream.getPosition();
			// the offset is treated as an unsigned 32-bit value
			this.stream.seek(this.offset & 4294967295L, 0);
			// The SubStream is built on the base stream right after the seek, so the JPEG decoder
			// reads from the embedded data.
			SubStream subStream = new SubStream(this.stream.getBaseStream());
			JpegImage image = (JpegImage) jpegDecoder.decode(subStream, null);
			this.stream.setPosition(savedPosition);
			// The full image is decoded on every call, and only the requested rectangle's pixels
			// are taken from it.
			int[] ints = image.getPixels(rect.cloneRect());
			this.output.compose(rect.cloneRect(), ints, new Dimension2(rect.getX(), rect.getY()),
					new Dimension2(rect.getRight(), rect.getBottom()));
		}
	}
}
