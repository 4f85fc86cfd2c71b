/*
 * Reads a LogPen as a float width and an int flag; any positive int enables the pen, and zero or
 * negative disables it.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.LogPen;

/**
 * Reads the {@link LogPen} data.
 */
public class LogPenReader {

	/**
	 * Reads the LogPen.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the log pen.
	 */
	public static LogPen readLogPen(BinaryReader reader) {
		LogPen logPen = new LogPen();
		logPen.setWidth(reader.readSingle());
		logPen.setEnabled(reader.readInt32() > 0);
		return logPen;
	}

}
