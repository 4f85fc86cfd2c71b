/*
 * Reads a SegmentList: a matrix when flag bit 2 is set, then list data sized by the bytes left
 * within the given length.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.SegmentList;

/**
 * Reads the segment information.
 */
class SegmentReader {
	private final int flags;
	private final int length;

	/**
	 * Initializes a new instance of the {@link SegmentReader} class.
	 * 
	 * @param flags
	 *            the flags.
	 * @param length
	 *            the data length.
	 */
	public SegmentReader(int flags, int length) {
		this.flags = flags;
		this.length = length;
	}

	/**
	 * Reads the segment data.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the segment list.
	 */
	public final SegmentList readSegments(BinaryReader reader) {
		long startPosition = reader.getBaseStream().getPosition();
		SegmentList segmentList = new SegmentList();
		if ( ( this.flags & 2 ) > 0 ) {
			segmentList.setMatrix(ColorReader.readColor(reader));
		}

		// Measured from the stream rather than assumed, so it is zero without the matrix and
		// whatever ColorReader consumed with it.
		int bytesRead = (int) ( reader.getBaseStream().getPosition() - startPosition );
		int segmentsToReadSize = this.length - bytesRead;

		// Only more than 24 remaining bytes produce list data; with 24 or fewer, the data stays
		// unset and those bytes are not read here.
		if (segmentsToReadSize > 24) {
			segmentList.setData(new AssignmentList(null, segmentsToReadSize, segmentsToReadSize).readList(reader));
		}

		return segmentList;
	}

}
