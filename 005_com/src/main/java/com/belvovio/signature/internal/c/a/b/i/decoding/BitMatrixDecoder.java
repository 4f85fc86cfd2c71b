/*
 * Turns a sampled barcode matrix into text. The frame of cells is cut off and the cells are read
 * into a bit list. The first 19 bits pick a mode, and the mode sets how many leading bits are
 * dropped and which DecodeStrategy recovers the payload. The recovered bits start with a 30-bit
 * header: a 5-bit format pattern, 11 check bits and a 9-bit length. The rest is unpacked as
 * grouped codewords (formats 1 to 4) or as 7- or 8-bit characters (formats 5 and 6), and the text
 * is accepted only if re-encoding it lands close to the check bits.
 */
package com.belvovio.signature.internal.c.a.b.i.decoding;

import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.core.engine.barcode.recognition.codes.BitStream;
import com.belvovio.signature.internal.core.engine.barcode.recognition.codes.CodeTables;
import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.PatternSet1;
import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.PatternSet2;
import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.PatternSet3;
import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.PatternSet4;
import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.PatternSet5;
import com.belvovio.signature.internal.core.engine.barcode.recognition.reading.SymbolReader;
import com.belvovio.signature.internal.core.engine.barcode.recognition.formats.FormatCodec;
import com.belvovio.signature.internal.core.engine.barcode.recognition.lists.ObjectList;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.recognition.bits.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.DistanceUtil;
import com.belvovio.signature.internal.c.a.b.i.search.ChainedStrategy;
import com.belvovio.signature.internal.c.a.b.i.search.DecodeStrategy;
import com.belvovio.signature.internal.c.a.b.i.search.IdentityStrategy;

public class BitMatrixDecoder {
	public String decode(BitMatrix input) {
		// Evaluation budget for the strategy; ChainedStrategy counts each path it scores against
		// it, and IdentityStrategy ignores it.
		int maxIterations = 50000;

		byte[][] image = stripBorder(input);
		ObjectList<Byte> bits = new SymbolReader().readSymbols(image);
		BitStream bstr = new BitStream();
		ObjectList<Byte> tmp = new ObjectList<Byte>(bits);
		bstr.load(tmp);

		// Mode 0 means the 19-bit prefix matched none of the known preambles closely enough, so
		// there is nothing to decode.
		int modeId = detectMode(tmp);
		if (modeId == 0)
			return null;
		
		trimPadding(modeId, tmp);

		DecodeStrategy strategy = createStrategy(modeId);

		// Must run before decodeBits: ChainedStrategy stops once its path covers the list length,
		// and alignment makes that length a whole number of blocks.
		strategy.alignToBlock(tmp);

		ObjectList<Byte> re = strategy.decodeBits(tmp, maxIterations);

		int length;
		Byte[] tmpChunk;
		tmpChunk = new Byte[9];
		// Length field: 9 bits from index 21, least significant first, so 0 to 511. It counts
		// characters for formats 5 and 6 and values for formats 1 to 4.
		tmpChunk = re.getRange(21, tmpChunk.length).toArray(new Byte[0]);

		length = bitsToValue(tmpChunk);
		int pattern = 0;
		// Bits 0 to 4 hold the format pattern; matchPattern turns them into a 1-based format
		// number.
		ObjectList<Byte> longPattern = re.getRange(0, 5);
		byte[] longPattern_Array = new byte[longPattern.size()];
		for(int indexL = 0; indexL < longPattern_Array.length; indexL++)
		{
			longPattern_Array[indexL] = longPattern.get(indexL);
		}
		pattern = matchPattern(longPattern_Array);
		ObjectList<Byte> checkByte = new ObjectList<Byte>(re.getRange(5, 16));

		// Drops the whole 30-bit header (bits 16 to 20 are not read) so payload indexes below
		// start at 0.
		re.removeItems(0, 30);
		String txt = "";

		if (pattern >= 1 && pattern <= 4) {
			ObjectList<Integer> tmpList = unpackCodewords(pattern, length, re);

			switch (pattern) {
			case 1:
				txt = decodeDigits(tmpList);
				break;
			case 2:
				txt = decodeUpper(tmpList);
				break;
			case 3:
				txt = decodePunct(tmpList);
				break;
			case 4:
				txt = decodeAlnum(tmpList);
				break;
			default:
				throw new BarcodeException("Unexpected format ID");
			}
		} else if(pattern == 5) {
			// 7-bit characters
			for(int i=0; i < length; i++) {
				if (i * 7 + 7 > re.size())
					return null;
				Byte[] asasdasd = new Byte[7];
				asasdasd = re.getRange(i * 7, 7).toArray(new Byte[0]);               
				txt = StringUtils.appendChar(txt,(char) bitsToValue(asasdasd));
			}
		}else if (pattern == 6) {
			// 8-bit characters
			for (int i = 0; i < length; i++) {
				if (i * 8 + 8 > re.size())
					return null;
				Byte[] tmp_ = new Byte[8];
				tmp_ = re.getRange(i * 8, 8).toArray(new Byte[0]);
				txt = StringUtils.appendChar(txt, (char) bitsToValue(tmp_));
			}
		}

		int delta;
		// Re-encodes the decoded text in the same format and measures its distance from the 11
		// stored check bits. A distance above 8 rejects the result even if every payload step
		// succeeded.
		ObjectList<Byte> shouldBe = FormatCodec.encode(txt, pattern);
		delta = DistanceUtil.computeDistance(shouldBe, checkByte, checkByte.size());
		// Threshold
		if (delta > 8)
		{
			return null;
		}

		return txt;
	}

	/**
	 * Appends a space for an extracted 0. For raw values 1 to 10 it appends the extracted value
	 * plus 47, so 1 gives '0' (48) and 10 gives '9' (57). Other values produce nothing.
	 */
	private static String decodeDigits(ObjectList<Integer> bits) {
		String txt = "";

		for (int i = 0; i < bits.size(); i++) {

			char ch = IntBits.extractBits(bits.elementAt(i), 9);
			if (ch == 0)
				txt = StringUtils.appendChar(txt,' ');
			else
				if (bits.elementAt(i) >= 1 && bits.elementAt(i) <= 10)
					txt = StringUtils.appendChar(txt,(char) ((int) ch + 47));
		}

		return txt;
	}

	/**
	 * Letters: raw values 1 to 26 add 64, so 1 gives 'A' and 26 gives 'Z'. A 0 is a space, and
	 * anything else is dropped.
	 */
	private static String decodeUpper(ObjectList<Integer> bits) {
		String txt = "";

		for (int i = 0; i < bits.size(); i++)
		{
			char ch = IntBits.extractBits(bits.elementAt(i), 9);
			if (ch == 0)
				txt = StringUtils.appendChar(txt,' ');
			else
				if (bits.elementAt(i) >= 1 && bits.elementAt(i) <= 26)
					txt = StringUtils.appendChar(txt,(char) ((int) ch + 64));
		}

		return txt;
	}

	/**
	 * Raw values 27 to 36 add 21, giving '0' to '9'. Values 1 to 26 give 'A' to 'Z', and 0 gives a
	 * space.
	 */
	private static String decodeAlnum(ObjectList<Integer> bits) {
		String txt = "";

		for (int i = 0; i < bits.size(); i++)
		{
			char ch = IntBits.extractBits(bits.elementAt(i), 9);

			if (ch == 0)
				txt = StringUtils.appendChar(txt,' ');
			else
				if (bits.elementAt(i) >= 27 && bits.elementAt(i) <= 36)
					txt = StringUtils.appendChar(txt,(char) ((int) ch + 21));
				else
					if (bits.elementAt(i) >= 1 && bits.elementAt(i) <= 26)
						txt = StringUtils.appendChar(txt,(char) ((int) ch + 64));
		}

		return txt;
	}

	private static String decodePunct(ObjectList<Integer> bits) {
		String txt = "";

		for (int i = 0; i < bits.size(); i++) {
			char ch = IntBits.extractBits(bits.elementAt(i), 9);
			if (ch == 0) {
				txt = StringUtils.appendChar(txt,' ');
			} else if (ch == '&' || ch == '\'') {
				// 38 and 39 plus 6 give 44 and 45, a comma and a hyphen; these checks run before
				// the digit and letter ranges.
				txt = StringUtils.appendChar(txt,(char) ((int) ch + 6));
			} else if (ch == '%') {
				txt = StringUtils.appendChar(txt,'.');
			} else if (ch == '(') {
				txt = StringUtils.appendChar(txt,'/');
			} else if (bits.elementAt(i) >= 27 && bits.elementAt(i) <= 36) {
				txt = StringUtils.appendChar(txt,(char) ((int) ch + 21));
			} else if (bits.elementAt(i) >= 1 && bits.elementAt(i) <= 26) {
				txt = StringUtils.appendChar(txt,(char) ((int) ch + 64));
			}
		}

		return txt;
	}

	private static ObjectList<Integer> toIntegerList(int[] vals) {
		ObjectList<Integer> ret = new ObjectList<Integer>();

		int[] buffer = vals;
		for (int index = 0; index < buffer.length; index++)
		{
			int item = buffer[index];
			ret.add(item);
		}

		return ret;
	}

	/**
	 * Each of the count / groupCount full words holds groupCount digits in base tupleSize, least
	 * significant first. A final shorter word holds the count % groupCount leftover digits. The
	 * sizes come from CodeTables for each format.
	 */
	private static ObjectList<Integer> unpackCodewords(int pattern, int count, ObjectList<Byte> bits) {
		int tupleSize = CodeTables.bases[pattern - 1];
		int groupCount = CodeTables.columns[pattern - 1];
		int wordSize = CodeTables.groupSizes[pattern - 1];
		ObjectList<Integer> vals = new ObjectList<Integer>();
		for (int i = 0; i < count / groupCount; i++) {
			// A word is read only if it ends at or before the end of the list.
			if (i * wordSize + wordSize <= bits.size()) {
				Byte[] wordBits = new Byte[wordSize];

				wordBits = bits.getRange(i * wordSize, wordSize).toArray(new Byte[0]);

				int word = bitsToValue(wordBits);

				int[] tmpVals = new int[groupCount];
				for (int j = 0; j < groupCount; j++) {
					int uVal = (int) MathHelper.pow(tupleSize, j);
					// Takes digit j, then subtracts the lower part so the later digits stay exact.
					// Example with base 3 and 2 digits: word 7 gives 7 % 3 = 1, then 6 % 9 / 3 =
					// 2, so [1, 2], since 1 + 2 * 3 = 7.
					tmpVals[j] = (word % (uVal * tupleSize)) / uVal;
					word -= word % (uVal * tupleSize);
				}
				vals.appendAll(toIntegerList(tmpVals));
			}
		}

		int endUnique = count % groupCount;

		// Counts the bits already used: words read times wordSize. Only words that fit were read,
		// so this never passes the list end and wordSize_ below is not negative.
		int offset = vals.size() * wordSize / groupCount;
		int lastWordSize = CodeTables.lastGroupSizes[pattern - 1][endUnique];
		// The last word's width depends on how many leftover digits it holds, clipped to the
		// remaining bits. With endUnique 0 a word is still read, but no value is added.
		int wordSize_ = Math.min(lastWordSize, bits.size() - offset);

		Byte[] lastWordBits = new Byte[wordSize_];
		lastWordBits = bits.getRange(offset, wordSize_).toArray(new Byte[0]); 
		int lastN = bitsToValue(lastWordBits);
		for (int i = 0; i < endUnique; i++) {
			int uVal = (int) MathHelper.pow(tupleSize, i);
			vals.append((lastN % (uVal * tupleSize)) / uVal);
			lastN -= lastN % (uVal * tupleSize);
		}
		return vals;
	}

	/*
	 * <summary>Strips the outer border lines from the matrix</summary>
	 */
	private static byte[][] stripBorder(BitMatrix bMat) {
		byte[][] bmat_Array = bMat.toByteArray();
		byte[][] newImage = new byte[bMat.getWidth() - 2][];
		for (int buffer = 0; buffer < newImage.length; buffer++)
		{
			newImage[buffer] = new byte[bMat.getHeight() - 2];
		}
		for (int y = 0; y < newImage.length; y++)

			for (int x = 0; x < newImage[0].length; x++)
				newImage[y][x] = (byte) bmat_Array[y + 1][x + 1];

		return newImage;
	}

	/**
	 * Drops the preamble that identified the mode: 7 bits for mode 1 and 19 for modes 2 to 5. Mode
	 * 0 leaves the list unchanged.
	 */
	private static void trimPadding(int modeId, ObjectList<Byte> bits) {
		if (modeId == 0) {
		} else if (modeId == 1)
			bits.removeItems(0, 7);
		else if (modeId == 2 || modeId == 3 || modeId == 4 || modeId == 5)
			bits.removeItems(0, 19);
	}

	/*
	 * <summary>Converts a byte array (little-endian order) to an
	 * integer</summary>
	 */
	private static int bitsToValue(Byte[] bits) {
		int val = 0;

		for (int i = 0; i < bits.length; i++) {
			double tmp = MathHelper.pow(2.0, i);
			// Bit i has weight 2^i, so [1, 1, 0, 1] gives 1 + 2 + 8 = 11.
			val = (int) (val + tmp * bits[i]);
		}

		return val;
	}

	/**
	 * Returns the 1-based index of the first pattern at distance 0. Otherwise it returns the first
	 * pattern with the smallest distance, so ties keep the earlier entry.
	 */
	private int matchPattern(byte[] inputPattern) {
		int best = 6;
		int bestWeight = Integer.MAX_VALUE;
		byte[][] patterns = CodeTables.patterns;

		for (int i = 0; i < patterns.length; i++) {
			byte[] q = patterns[i];
			int cand = DistanceUtil.byteDistance(inputPattern, q);

			if (cand < bestWeight) {
				if (cand == 0)
					return i + 1;

				bestWeight = cand;
				best = i;
			}
		}

		// If it fails, take the nearest neighbour
		return best + 1;
	}

	/**
	 * Needs at least 19 bits. Modes 2 to 5 are tried in order against the 19-bit prefix and
	 * accepted at distance 1 or less. Mode 1 is tried last and compares only as many bits as its
	 * own pattern holds.
	 */
	private int detectMode(ObjectList<Byte> bits) {

		ObjectList<Byte> buffer = new ObjectList<Byte>();
		for (int local = 0; local < 19; local++)
		{
			buffer.append(bits.elementAt(local));
		}

		PatternSet1 _set1 = new PatternSet1();
		ObjectList<Byte> pattern1 = _set1.toList();

		PatternSet2 _set2 = new PatternSet2();
		ObjectList<Byte> pattern2 = _set2.toList();

		PatternSet3 _set3 = new PatternSet3();
		ObjectList<Byte> pattern3 = _set3.toList();

		PatternSet4 _set4 = new PatternSet4();
		ObjectList<Byte> pattern4 = _set4.toList();

		PatternSet5 _set5 = new PatternSet5();
		ObjectList<Byte> pattern5 = _set5.toList();

		if (DistanceUtil.computeDistance(buffer, pattern2, buffer.size()) <= 1) {
			return 2;
		}

		else if (DistanceUtil.computeDistance(buffer, pattern3, buffer.size()) <= 1) {
			return 3;
		}

		else if (DistanceUtil.computeDistance(buffer, pattern4, buffer.size()) <= 1) {
			return 4;
		}

		else if (DistanceUtil.computeDistance(buffer, pattern5, buffer.size()) <= 1) {
			return 5;
		}
		
		else if (DistanceUtil.computeDistance(buffer, pattern1, pattern1.size()) <= 1) {
			return 1;
		}

		else
			return 0;    
	}

	/**
	 * Returns null for mode 0 and for unknown ids; detectMode returns only 0 to 5, and decode
	 * returns early on 0.
	 */
	static DecodeStrategy createStrategy(int modeId) {
		switch (modeId) {
		case 0:
			return null;
		case 1:
			return new IdentityStrategy();
		case 2:
			return new ChainedStrategy(new PatternSet2());
		case 3:
			return new ChainedStrategy(new PatternSet3());
		case 4:
			return new ChainedStrategy(new PatternSet4());
		case 5:
			return new ChainedStrategy(new PatternSet5());
		default:
			return null;
		}
	}
}
