package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;

/**
 * Decodes LZW codes into the caller's buffer across several calls. Output that does not fit is
 * kept pending and written at the start of the next call. Subclasses supply the bit reader.
 */
public abstract class LzwDecoder extends BigDecimal2 {
	
	private boolean firstBlock = true;
	private int literalCount; // This value = 2 raised to the initial code width
	private int lastIndex;
	private LzwTableEntry[] table;
	private int prevCode;
	private int codeCount;
	private int pendingCount;
	
	protected LzwDecoder(int initialCodeWidth, int maxCodeWidth) {
		super(initialCodeWidth, maxCodeWidth);
	}
	
	public void reset(){}
	
	// Creates a table of the given size filled with empty entries.
	private static LzwTableEntry[] createTable(int size) {
		LzwTableEntry[] arr = new LzwTableEntry[size];
		for(int i = 0; i < size; i++)
			arr[i] = new LzwTableEntry();
		return arr;
	}
	
	/**
	 * count is the capacity of data. The result's enabled flag reports success, width holds the
	 * bytes written and fontName holds the error message.
	 */
	public GraphicsState decode(byte[] data, int count) {
		boolean gsSuccess = true;
		int outputCount = 0;
		String errorMessage = null;
		// 1. At the very first chunk, we should first init the table. so that, the first
		// input code supposed to be <CC> (except the end of stream, <ED> is the first code )
		// 2. When we get the <ED> code or when the count is 0, that means that the process of decoding is done.
		// 3. If we haven't met the <ED> code and count is not 0 yet, we can continue analysing the codes. But first,
		// if we have some leftovers ( pending string that did not fit into buffer ), then we should first flush it first.
		if (firstBlock) {
				GraphicsState g = readCode().copy();
				if (g.enabled) {
					int code = g.width;
					if (code == getClearCode()) {
						resetCodeWidth();
						// At most 4096 codes, without the reserved ones.
						table = createTable(4096 - getFirstFreeCode());
						codeCount = 0;
						prevCode = -1;
						literalCount = 1 << getInitialCodeWidth();
					} else if (code == getEndCode()) {
						// An end code before any clear code ends decoding with zero bytes written.
						count = 0;
					} else {
						gsSuccess = false;
						errorMessage = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
					}
				} else {
					gsSuccess = false;
					errorMessage = g.fontName;
				}
				firstBlock = false;
		} else {
			int[] position = {outputCount};
			// The pending tail of the previous string goes to the front of data before any new
			// code is read.
			flushPending(data, position, count);
			outputCount = position[0];
		}

		if (gsSuccess) {
			while (outputCount < count) {
				// When the table is full for the current code width, the code width grows.
				if (codeCount >= getMaxCode())
					increaseCodeWidth();
				
				GraphicsState g = readBits().copy();
				if (g.enabled) {
					int code = g.width;
					// <CC> resets the table.
					if (code == getClearCode()) {
						resetCodeWidth();
						codeCount = 0;
						prevCode = -1;
						continue;
					}
					if (code == getEndCode())
						break;
					
					if (code < getClearCode()) {
						data[outputCount++] = (byte) code;
						int[] array = {codeCount};
						addEntry((byte) code, table, array, prevCode, literalCount);
						codeCount = array[0];
						prevCode = code;
						continue;
					}
					
					int index = code - getFirstFreeCode();
					// index == codeCount is the case where a code is used in the same step that
					// defines it. It is accepted only while the table still has room to add that
					// entry.
					if (index < 0 || index > codeCount || (index == codeCount && codeCount >= table.length)) {
						gsSuccess = false;
						errorMessage = "Failed to decode. The compression code is out of range of the string table.";
						break;
					}
					if (index < codeCount) {
						int[] position = {outputCount};
						byte firstByte = outputString(index, data, position, count);
						outputCount = position[0];
						int[] array = {codeCount};
						addEntry(firstByte, table, array, prevCode, literalCount);
						codeCount = array[0];
					} else {
						// The new entry is the previous string plus that string's own first byte.
						// It is added first, so outputString can then walk it.
						index = codeCount;
						if (prevCode >= literalCount) {
							LzwTableEntry entry = table[prevCode - literalCount].resolve();
							int[] array = {codeCount};
							addEntry(entry.firstByte, table, array, prevCode, literalCount);
							codeCount = array[0];
						} else if (prevCode >= 0) {
							int[] array = {codeCount};
							addEntry((byte) prevCode, table, array, prevCode, literalCount);
							codeCount = array[0];
						} else {
							gsSuccess = false;
							errorMessage = "The first compressed code is incorrect. String table is not created yet.";
							break;
						}
						int[] position = {outputCount};
						outputString(codeCount - 1, data, position, count);
						outputCount = position[0];
					}
					
					// Values of prevCode at or above literalCount refer to table entry prevCode -
					// literalCount. Lower values are single bytes, and -1 means no prefix yet.
					prevCode = literalCount + index;
				} else {
					gsSuccess = false;
					errorMessage = g.fontName;
					break;
				}
			}
		}
		GraphicsState result = new GraphicsState();
		result.enabled = gsSuccess;
		result.width = outputCount;
		result.fontName = errorMessage;
		return result;
	}
	
	protected GraphicsState readCode() {
		return readBits().copy();
	}
	
	protected abstract GraphicsState readBits();
	
	/**
	 * Does nothing when the table is full or prevCode is -1, the first code after a clear.
	 */
	private static void addEntry(byte value, LzwTableEntry[] table, int[] codeCount, int prevCode, int literalCount) {
		if (codeCount[0] < table.length) {
			if (prevCode >= literalCount) {
				int offset = prevCode - literalCount;
				LzwTableEntry entry = table[offset].resolve();
				LzwTableEntry entry1 = new LzwTableEntry();
				entry1.value = value;
				entry1.length = entry.length + 1;
				// Entries link back by relative offset: prefix index = codeCount - entry.offset.
				entry1.offset = codeCount[0] - offset;
				entry1.firstByte = entry.firstByte;
				entry1.copyTo(table[codeCount[0]++]);
			} else if (prevCode >= 0) {
				LzwTableEntry entry = new LzwTableEntry();
				entry.value = value;
				// Makes the back-walk go negative right after this entry and stop. Example:
				// codeCount 5, prevCode 65 gives offset 71, and 5 - 71 < 0.
				entry.offset = (codeCount[0] + prevCode + 1);
				entry.length = 1;
				entry.firstByte = (byte) prevCode;
				entry.copyTo(table[codeCount[0]++]);
			}
		}
	}
	
	/**
	 * Writes the held-back bytes to the start of tempBuf. If more than count are pending, the
	 * excess stays pending for the next call.
	 */
	private void flushPending(byte[] tempBuf, int[] count0, int count) {
		if (pendingCount > 0) {
			LzwTableEntry resolved = table[lastIndex].resolve();
			int num = lastIndex;
			int num2 = 0;
			while (pendingCount > count) {
				pendingCount--;
				num -= resolved.offset;
				num2++;
				if (num < 0)
					break;
				table[num].copyTo(resolved);
			}
			count0[0] = pendingCount - 1;
			while (count0[0] >= 0) {
				tempBuf[count0[0]--] = resolved.value;
				num -= resolved.offset;
				if (num < 0)
					break;
				table[num].copyTo(resolved);
			}
			count0[0] = pendingCount;
			pendingCount = num2;
		}
	}
	
	/**
	 * Writes the string for table entry index backwards from its last byte and returns its first
	 * byte. A string of entry.length n takes n + 1 bytes. Bytes beyond count1 are not written and
	 * are counted in pendingCount.
	 */
	private byte outputString(int index, byte[] data, int[] count, int count1) {
		
		LzwTableEntry entry = table[index].resolve();
		int num = count[0] + entry.length;
		int num2 = entry.length + 1;
		if (num >= count1) {
			pendingCount = num - count1 + 1;
			num2 -= pendingCount;
			lastIndex = index;
			while (num >= count1) {
				num--;
				index -= entry.offset;
				if (index < 0)
					break;
				table[index].copyTo(entry);
			}
		} else {
			pendingCount = 0;
			data[num--] = entry.value;
			index -= entry.offset;
		}
		while (index >= 0) {
			table[index].copyTo(entry);
			data[num--] = entry.value;
			index -= entry.offset;
		}
		// The walk ends on the entry whose prefix is a literal, so its firstByte is the string's
		// first byte.
		data[count[0]] = entry.firstByte;
		count[0] += num2;
		return entry.firstByte;
	}
}
