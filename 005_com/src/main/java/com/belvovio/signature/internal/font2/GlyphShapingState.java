/*
 * Builds an output string by sorting each input char, or up to three replacement codes from its
 * cmap range row, into single-char slots chosen by bits of its glyph value from a CmapSubtable.
 * The filled slots are then appended on the caller's commit calls, in the order the caller makes
 * them. Every append stores the char's source index and flags in two lists at the char's output
 * position. commitOwner reports the resulting range to the RangeCollector.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.ext.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.ext.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class GlyphShapingState {
	private RangeCollector owner;

	/**
	 * Next output position; it equals the number of chars appended so far and is never reset.
	 */
	private int position;

	private char fieldChar;

	private int fieldIndex;

	private char wordChar;

	private int wordIndex;

	private char ligChar;

	private int ligIndex;

	private char markChar;

	private int markIndex;

	private char posChar;

	private int posIndex;

	private long currentFlags;

	/**
	 * Output position of the last committed field char, or -1 when none; commitOwner reports
	 * nothing while it is negative.
	 */
	private int outIndex;

	private char pendingChar;

	private char pendingMark;

	private int pendingIndex;

	private long pendingFlags;

	private char nextChar;

	private char nextMarkChar;

	private int nextIndex;

	private long nextFlags;

	private final ManagedStringBuilder buffer;

	private final GenericList<Long> charFlags;

	private final GenericList<Integer> outIndexes;

	public GlyphShapingState(RangeCollector rangeCollector, int maxOutputLen) {
		buffer = new ManagedStringBuilder();
		charFlags = new GenericList<Long>();
		outIndexes = new GenericList<Integer>();
		owner = rangeCollector;
		position = 0;
		fieldChar = '\0';
		fieldIndex = 0;
		wordChar = '\0';
		wordIndex = 0;
		ligChar = '\0';
		ligIndex = 0;
		markChar = '\0';
		markIndex = 0;
		posChar = '\0';
		posIndex = 0;
		currentFlags = 0;
		outIndex = -1;
		pendingIndex = 0;
		pendingFlags = 0;
		nextChar = '\0';
		nextMarkChar = '\0';
		nextIndex = 0;
		nextFlags = 0L;
		// Prefills both lists with -1 and encodeValue(0, 9) up to maxOutputLen; a zero or negative
		// length leaves them empty, to grow on demand.
		for (int i = 0; i < maxOutputLen; i++) {
			outIndexes.addItem(-1);
			charFlags.addItem(TypeHelper.encodeValue(0, 9));
		}
	}

	private void setIndexAt(int outIndexParam, int value) {
		if (outIndexParam < 0) {
			throw new ArgumentOutOfRangeException2(
					StringUtils.format("parameter outIndexParam = {0} must be greater than 0", outIndexParam));
		}
		// Grows the list with -1 padding to reach the position: with size 3 and position 5, delta
		// is 3, giving size 6 before the set.
		if (outIndexParam > (outIndexes.size() - 1)) {
			long delta = (outIndexParam + 1) - outIndexes.size();
			for (int i = 0; i < (int) delta; i++) {
				outIndexes.addItem(-1);
			}
		}
		outIndexes.set_Item(outIndexParam, value);
	}

	private void setFlagsAt(int outIndexParam, long flags) {
		if (outIndexParam < 0) {
			throw new ArgumentOutOfRangeException2(
					StringUtils.format("parameter outIndexParam = {0} must be greater than 0", outIndexParam));
		}
		if (outIndexParam > (charFlags.size() - 1)) {
			long delta = (outIndexParam + 1) - charFlags.size();
			for (int i = 0; i < (int) delta; i++) {
				charFlags.addItem(TypeHelper.encodeValue(0, 9));
			}
		}
		charFlags.set_Item(outIndexParam, TypeHelper.encodeValue(flags, 10));
	}

	/**
	 * Values with hasFlag4000000 go to the pos slot. Otherwise bits 0x300000 pick mark (0), lig
	 * (0x100000), word (0x200000) or field (0x300000). Each slot holds one char, so a later emit
	 * into the same slot overwrites the earlier one.
	 */
	private void emitAt(char c, int idx, long glyphId) {
		if (CmapSubtable.hasFlag4000000(glyphId)) {
			posChar = c;
			posIndex = idx;
		} else {
			switch ((int) (((int) (glyphId & 0x300000)) & 0xFFFFFFFFl)) {
				case 0:
					markChar = c;
					markIndex = idx;
					break;
				case 0x100000:
					ligChar = c;
					ligIndex = idx;
					break;
				case 0x200000:
					wordChar = c;
					wordIndex = idx;
					break;
				case 0x300000:
					this.fieldChar = c;
					this.fieldIndex = idx;
					break;
				default:
			}
		}
	}

	/**
	 * Clears the slot chars and outIndex only; the buffer, position and both lists stay, so output
	 * keeps accumulating across calls.
	 */
	public final void reset() {
		posChar = '\0';
		markChar = '\0';
		ligChar = '\0';
		wordChar = '\0';
		fieldChar = '\0';
		outIndex = -1;
		pendingMark = '\0';
		pendingChar = '\0';
		nextMarkChar = '\0';
		nextChar = '\0';
	}

	/**
	 * Returns false without touching any slot when the glyph value fails isFormat8to11, though
	 * currentFlags is still replaced by origIndex.
	 */
	public final boolean processChar(CmapSubtable subtable, char c, int idx, long origIndex) {
		long glyphId = subtable.getGlyph(c);
		currentFlags = origIndex;
		if (CmapSubtable.isFormat8to11(glyphId)) {
			if (CmapSubtable.hasTypeBits(glyphId)) {
				long[] codes = subtable.getRangeRow(glyphId);
				// Routes at most three codes and stops at the first zero: with codes {a, b, 0},
				// only a and b are emitted, each by its own glyph value.
				for (int i = 0; i < 3 && (codes[i] & 0xFFFFFFFFl) != 0; ++i) {
					char cDec = (char) (int) codes[i];
					emitAt(cDec, idx, subtable.getGlyph(cDec));
				}
			} else {
				emitAt(c, idx, glyphId);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only isFormat1 values fill a slot: bits 0 go to pendingMark, 0x100000 to pendingChar, and
	 * others are dropped. Both slots share one index and flag value, which is set even when
	 * nothing is stored.
	 */
	public final void processPending(CmapSubtable subtable, char c, int idx, long index) {
		long glyphId = subtable.getGlyph(c);
		pendingIndex = idx;
		pendingFlags = index;
		if (CmapSubtable.isFormat1(glyphId)) {
			switch ((int) (((int) (glyphId & 0x300000)) & 0xFFFFFFFFl)) {
				case 0:
					pendingMark = c;
					break;
				case 0x100000:
					pendingChar = c;
					break;
				default:
			}
		}
	}

	public final void processNext(CmapSubtable subtable, char c, int idx, long index) {
		long glyphId = subtable.getGlyph(c);
		nextIndex = idx;
		nextFlags = index;
		if (CmapSubtable.isFormat2(glyphId)) {
			switch ((int) (((int) (glyphId & 0x300000)) & 0xFFFFFFFFl)) {
				case 0x100000:
					nextChar = c;
					break;
				case 0x200000:
					nextMarkChar = c;
					break;
				default:
			}
		}
	}

	/**
	 * Reports the range from the current position back to outIndex. If commitMark ran at position
	 * 4 and three chars were appended since, the call is addRange(7, 4).
	 */
	public final void commitOwner() {
		if ((owner != null) && (outIndex >= 0)) {
			owner.addRange(position, outIndex);
		}
	}

	/**
	 * Sets outIndex before appending, so it records where the field char lands.
	 */
	public final void commitMark() {
		if (fieldChar != 0) {
			outIndex = position;
			appendChar(fieldChar, fieldIndex, currentFlags);
		}
	}

	public final void commitWord() {
		if (wordChar != 0) {
			appendChar(wordChar, wordIndex, currentFlags);
		}
	}

	public final void commitLig() {
		if (ligChar != 0) {
			appendChar(ligChar, ligIndex, currentFlags);
		}
	}

	/**
	 * Each commit method appends its slot only when the slot char is not '\0', so a NUL char never
	 * reaches the buffer through them.
	 */
	public final void commitChar() {
		if (markChar != 0) {
			appendChar(markChar, markIndex, currentFlags);
		}
	}

	public final void commitPos() {
		if (posChar != 0) {
			appendChar(posChar, posIndex, currentFlags);
		}
	}

	public final void commitPending() {
		if (pendingChar != 0) {
			appendChar(pendingChar, pendingIndex, pendingFlags);
		}
	}

	public final void commitPendingMark() {
		if (pendingMark != 0) {
			appendChar(pendingMark, pendingIndex, pendingFlags);
		}
	}

	public final void commitNext() {
		if (nextChar != 0) {
			appendChar(nextChar, nextIndex, nextFlags);
		}
	}

	public final void commitNextMark() {
		if (nextMarkChar != 0) {
			appendChar(nextMarkChar, nextIndex, nextFlags);
		}
	}

	public final void appendChar(char c, int idx, long index) {
		buffer.appendChar(c);
		setIndexAt(position, idx);
		setFlagsAt(position, index & 0xFFFFFFFFl);
		position++;
	}

	public final GenericList<Long> getFlags() {
		return charFlags;
	}

	public final GenericList<Integer> getIndexes() {
		return outIndexes;
	}

	public final String getText() {
		return buffer.toString();
	}

}
