/*
 * Reads a size-prefixed LogBrush whose data comes from Cell.readCell, then checks the bytes
 * consumed against that size.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.LogBrush;

/**
 * Reads the records containing information for a log brush object.
 */
class LogBrushReader {

	/**
	 * Reads the LogBrush object.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the log brush.
	 */
	public static LogBrush readLogBrush(BinaryReader reader) {
		LogBrush logBrush = new LogBrush();
		logBrush.setSize(reader.readInt32());

		long startPos = reader.getBaseStream().getPosition();
		logBrush.setData(Cell.readCell(reader));

		int bytesRead = (int) ( reader.getBaseStream().getPosition() - startPos );
		// Only overruns throw: a size of 32 with 20 bytes read passes and leaves the stream 12
		// bytes short of the record's end.
		if ( bytesRead > logBrush.getSize() ) {
			throw new ParseException2("Stream position is out of object bounds.");
		}

		return logBrush;
	}

}
