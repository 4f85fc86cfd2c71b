/*
 * Splits a tab-separated line into columns and classifies it. Column 0 is matched against the
 * keyword table to give a row type from 0 to 5, and type-1 rows also get a subtype parsed from
 * column 1. The readers above call the typed getters with column positions taken from their header
 * names. Every getter checks the position against the column count first, and a column past the
 * end yields a fallback such as 0, -1, an empty string or a new value object instead of throwing.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.KeywordIndex;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

/** 
 Line parser.
*/
class RowParser {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private ObjectList<String> values;
	private int type;
	private int subtype;
	
	/**
	 * Type and subtype are computed once here, so getType and getSubtype are plain field reads.
	 */
	public RowParser(String line) {
		if (!StringHelper.isNullOrEmpty(line)) {
			values = splitRows(line);
			type = lookupType();
			subtype = computeSubtype();
		} else {
			values = new ObjectList();
			// A null or empty line gets a one-column list, so the get(0) in lookupType still has a
			// column to read.
			values.append(ByteUtil.decode(new byte[] {}));
			type = lookupType();
			subtype = computeSubtype();
		}
	}
	
	ObjectList<String> getItems() {
		return values;
	}
	
	int getSize() {
		return getItems().size();
	}
	
	int getType() {
		return type;
	}
	
	int computeSubtype() {
		// Only rows of type 1 carry a subtype in column 1; every other row gets 13.
		return type == 1 
				? ValueParser3.parseCode(getItems().get(1))
				: 13;
	}
	
	int getSubtype() {
		return subtype;
	}
	
	/**
	 * Keyword table positions 0 to 4 map to the same type numbers, and any text not in the table,
	 * including an empty column 0, gives type 5.
	 */
	private int lookupType() {
		switch (keyTable.lookup(getItems().get(0))) {
		case 0: return 0;
		case 1: return 1;
		case 2: return 2;
		case 3: return 3;
		case 4: return 4;
		default: return 5;
		}
	}
	
	/**
	 * A missing column yields false, not an exception.
	 */
	boolean isEnabledAt(int idx) {
		return idx < getItems().size()
				&& ValueParser3.isDefaultValue(getItems().get(idx));
	}
	
	int getIntAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseTypeCode(getItems().get(idx))
				: 0;
	}
	
	/**
	 * This and getPaletteEntryAt are identical: both parse through ValueParser3.parseDate and fall
	 * back to a wrapped zero decimal.
	 */
	DecimalNumber getPaletteAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseDate(getItems().getAt(idx))
				: ArrayConverter.wrapDecimal(Integer.valueOf(0), 9);
	}
	
	DateValue getRectAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseAmount(getItems().get(idx))
				: new DateValue();
	}
	
	int getIntOrDefault(int idx, int defVal) {
		return idx < getItems().size()
				? ValueParser3.parseWorkMinutes(getItems().get(idx), defVal)
				: 0;
	}
	
	DateTimeValue getStyleAt(int idx, Project context) {
		return idx < getItems().size()
				? ValueParser3.parseCostWithFlag(getItems().get(idx), context)
				: new DateTimeValue();
	}
	
	double getDoubleAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseNumber(getItems().get(idx))
				: (double)0;
	}
	
	DateTimeValue getBorderAt(int idx, Project context) {
		return idx < getItems().size()
				? ValueParser3.parseCostWithCode(getItems().get(idx), context)
				: new DateTimeValue();
	}
	
	/**
	 * Readers use this for id and index columns, so a missing column looks up id 0.
	 */
	int getLengthAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseIntValue(getItems().get(idx))
				: 0;
	}
	
	BoolFlag getFlagAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseFlag(getItems().get(idx))
				: new BoolFlag(false);
	}
	
	int getShortAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseMinutes(getItems().get(idx))
				: 0;
	}
	
	int getWeightAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parsePercent(getItems().get(idx))
				: 0;
	}
	
	int getAlignAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseIndicator(getItems().get(idx))
				: 0;
	}
	
	DecimalNumber getPaletteEntryAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseDate(getItems().getAt(idx))
				: ArrayConverter.wrapDecimal(Integer.valueOf(0), 9);
	}
	
	/**
	 * A missing column returns StringHelper.empty rather than null, so callers can use string
	 * helpers on it without a null check.
	 */
	String getStringAt(int idx) {
		return idx < getItems().size()
				? getItems().get(idx)
				: StringHelper.empty;
	}
	
	/**
	 * This and getCodeAt fall back to -1 instead of 0, so a missing column can be told apart from
	 * a parsed zero.
	 */
	int getIndexAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseLinkType(getItems().get(idx))
				: -1;
	}
	
	int getCodeAt(int idx) {
		return idx < getItems().size()
				? ValueParser3.parseMode(getItems().get(idx))
				: -1;
	}
	
	/**
	 * out[0] is cleared first, so on every false return the caller sees 0; an empty or missing
	 * column returns false without trying to parse.
	 */
	boolean tryParseAt(int idx, int[] out) {
		out[0] = 0;
		if (idx < getItems().size()) {
			String val = getItems().get(idx);
			if (StringHelper.isNullOrEmpty(val))
				return false;
			return IntParser.tryParseInt(val, out);
		}
		return false;
	}
	
	/**
	 * Each tab starts a new column, so "a\tb" gives two columns, a and b.
	 */
	private ObjectList<String> splitRows(String line) {
		ObjectList<String> cols = new ObjectList();
		if (!StringHelper.isNullOrEmpty(line)) {
			for(String item : StringHelper.splitOn(line, '\t'))
				cols.append(item);
		}
		return cols;
	}
}
