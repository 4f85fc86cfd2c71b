/*
 * Reads a Polygon as flags and a point count, then a segment list whose length is the header size
 * less those two fields. The flags also go to SegmentReader, which uses bit 2 to decide whether a
 * matrix comes first.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Polygon;
import com.aspose.tasks.private_.model.SegmentList;

/**
 * Reads {@link Polygon} instances.
 */
class PolygonReader {
	private final int headerSize;

	/**
	 * Initializes a new instance of the {@link PolygonReader} class.
	 * 
	 * @param headerSize
	 *            the header size.
	 */
	public PolygonReader(int headerSize) {
		this.headerSize = headerSize;
	}

	/**
	 * Reads the {@link Polygon}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the polygon.
	 */
	public final Polygon readPolygon(BinaryReader reader) {
		Polygon polygon = new Polygon();
		polygon.setFlags(reader.readInt32());
		polygon.setPointCount(reader.readInt32());

		// BrushReader passes the record size minus 8, so a record of 64 leaves 48 bytes for
		// segments.
		int segmentSize = this.headerSize - 8; // minus the two values just read
		SegmentReader segmentReader = new SegmentReader(polygon.getFlags(), segmentSize);
		SegmentList list = segmentReader.readSegments(reader);
		polygon.setSegments(list);
		return polygon;
	}

}
