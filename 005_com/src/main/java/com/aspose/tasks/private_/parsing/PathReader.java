/*
 * Reads the variable part of a path: floats counted by the PathInfo's point count, then one
 * BrushHeader per its header count. FontReader fills both counts before creating this reader.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushHeader;
import com.aspose.tasks.private_.model.PathData;
import com.aspose.tasks.private_.model.PathInfo;

/**
 * Reads path data.
 */
class PathReader {
	private final PathInfo info;

	/**
	 * Initializes a new instance of the {@link PathReader} class.
	 * 
	 * @param info
	 *            Path info.
	 */
	public PathReader(PathInfo info) {
		this.info = info;
	}

	/**
	 * Reads the path data.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the path data.
	 */
	public final PathData readPath(BinaryReader reader) {
		PathData pathData = new PathData();
		int pointCount = this.info.getPointCount();
		// A count of zero or less skips the read and leaves the points unset rather than empty; a
		// count of 4 reads four floats.
		if (pointCount > 0) {
			float[] points = PrimitiveArrayReader.readFloats(this.info.getPointCount(), reader);
			pathData.setPoints(points);
		}

		int headerCount = this.info.getHeaderCount();
		// Headers follow the points: a header count of 3 reads three start and length pairs after
		// the floats.
		if (headerCount > 0) {
			BrushHeader[] headers = new BrushHeader[this.info.getHeaderCount()];
			for (int i = 0; i < headers.length; i++) {
				headers[i] = BrushHeaderReader.readBrushHeader(reader);
			}

			pathData.setHeaders(headers);
		}

		return pathData;
	}

}
