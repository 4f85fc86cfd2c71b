/*
 * Turns packed byte payloads into node trees. Each parser reads an entry count from the first two
 * bytes and then walks 20-byte entries that each begin with a date. It adds a child node for each
 * entry whose fields fit. It stops at a fixed end date or when the bytes run out, then sets totals
 * on the root.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

/** 
 Parses packed value and record series into node collections
*/
class SeriesParser {
	/** 
	 Parses a packed value series
	 
	 @param data the payload bytes
	 @return the parsed node collection
	*/
	static ValueNode parseValueSeries(byte[] data) {
		ValueNode result = new ValueNode();
		// Fewer than two bytes cannot hold the entry count, so an empty root is returned.
		if ((data == null) || (data.length < 2)) {
			return result;
		}

		int entryCount = NumericConverter.ArrayConverter.convert(Integer.valueOf(BinaryConverter.readShort(data, 0)), 8);
		// Value entries start at offset 32, so entry i begins at 32 + 20*i, for example 32, 52,
		// 72.
		int cursor = 32;
		int length = data.length;
		double lastValue = 0;
		DateValue seriesStart = new DateValue();
		DateValue seriesEnd = new DateValue();
		for (int i = 0; (i < entryCount) && (cursor + 4 <= length); i++) {
			DateValue date = BinaryConverter.readDateOffset(data, cursor).toDateValue();
			// Only the first date read becomes the series start.
			if (i == 0) {
				date.copyTo(seriesStart);
			}

			// The end date stops the loop before its entry is added.
			if (DateValue.isEqual(date, new DateValue(2049, 12, 31))) {
				break;
			}

			if (cursor + 12 <= length) {
				double value = BinaryConverter.readDouble(data, cursor + 12);
				lastValue = value;
				date.copyTo(seriesEnd);
				ValueNode node = new ValueNode();
				node.setDate(date.toDateValue());
				node.setValue(value);
				result.getChildren().add(node);
				cursor = cursor + 20;
			}

		}

		// The root keeps the last value, the first date, and the span between the first and last
		// added dates.
		result.setValue(lastValue);
		result.setDate(seriesStart.toDateValue());
		result.setAmount(DateValue.difference(seriesEnd, seriesStart).toAmount());
		return result;
	}

	/** 
	 Parses a packed record series
	 
	 @param data the payload bytes
	 @return the parsed node collection
	*/
	static DetailedNode parseRecordSeries(byte[] data) {
		DetailedNode result = new DetailedNode();
		if ((data == null) || (data.length < 2)) {
			return result;
		}

		int entryCount = NumericConverter.ArrayConverter.convert(Integer.valueOf(BinaryConverter.readShort(data, 0)), 8);
		int cursor = 44;
		int length = data.length;
		// Four or fewer bytes past the 44-byte header leave the root without totals.
		if (length - cursor <= 4) {
			return result;
		}

		Duration totalWork = BinaryConverter.readDurationScaled(data, 8).toAmount();
		Duration eTotalWork = BinaryConverter.readDuration(data, 20).toAmount();
		for (int i = 0; (i < entryCount) && (cursor + 4 <= length); i++) {
			DateValue date = BinaryConverter.readDateOffset(data, cursor).toDateValue();
			if (i == 0) {
				result.setDate(date.toDateValue());
			}

			if (DateValue.isEqual(date, new DateValue(2049, 12, 31))) {
				break;
			}

			Duration work = new Duration();
			if (cursor + 12 <= length) {
				BinaryConverter.readDurationScaled(data, cursor + 4).copyTo(work);
			}

			// The cursor moves only when a child is added.
			if (cursor + 16 <= length) {
				Duration eWork = BinaryConverter.readDuration(data, cursor + 12).toAmount();
				DetailedNode node = new DetailedNode();
				node.setDate(date.toDateValue());
				node.setAmount(eWork.toAmount());
				node.setLocalAmount(work.toAmount());
				result.getChildren().add(node);
				cursor = cursor + 20;
			}

		}

		// The root's totals come from the header at offsets 8 and 20, not from its children.
		result.setAmount(eTotalWork.toAmount());
		result.setLocalAmount(totalWork.toAmount());
		return result;
	}
}
