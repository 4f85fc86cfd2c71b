/*
 * Encodes text into an Aztec symbol and returns it as rows of '0' and '1' characters, each row
 * ended by a newline. encode copies the display text into a character list, then hasSupplement
 * takes one of two paths. In symbol mode 3 it packs a number from 0 to 255 into an 11×11 symbol.
 * In every other mode it searches for the cheapest character-mode bit string, picks the first
 * version that fits, cuts the bits into stuffed codewords, appends Reed–Solomon check words and
 * builds a mode message. configure resets the shared grid and draws the fixed core; then
 * placeRemainingBits writes the mode message and placeDataBits spirals the codewords outward. All
 * state lives in fields, so one instance serves one encode call at a time.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.c.a.b.i.segments.CodeSegment;
import com.belvovio.signature.internal.c.a.b.i.segments.SegmentBuilder;
import com.belvovio.signature.internal.c.a.b.i.segments.SegmentList;
import com.belvovio.signature.internal.c.a.b.i.segments.SegmentTables;
import com.belvovio.signature.internal.barcode.generation.symbology.runtime.collections.IntList;
import com.belvovio.signature.internal.barcode.generation.symbology.runtime.generic.ObjectList;
import com.belvovio.signature.internal.barcode.generation.symbology.runtime.operators.IntBits;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.barcode.generation.symbology.runtime.system.CharUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.generation.symbology.runtime.text.TextBuilder;

/**
 * Builds on BarcodeGenerator for settings, measures, font style and the encoded text; each encode
 * call overwrites the grid and the bit buffers below.
 */
class AztecEncoder extends BarcodeGenerator
{
	/**
	 * A bit buffer held as a string of '0'/'1' characters: bits is the unread remainder, and chunk
	 * is the slice last taken by readBits or readBitsFromEnd, which bitsToInt turns into a number.
	 */
	private static class AztecState
	{
		public TextBuilder chunk;
		public TextBuilder bits;
	}

	// Cell values: -1 empty, 0/1 modules, 2/3 reference grid modules
	private final int[][] grid = new int[151][151];
	/**
	 * Set by configure; selects core radius 4 instead of 6 and skips reference grid lines.
	 */
	private boolean compact;
	/**
	 * Bounds are inclusive and centered on (0,0), e.g. size 15 gives -7..7 on both axes.
	 */
	private int maxX;
	private int maxY;
	private int minX;
	private int minY;
	private int height;
	private int width;
	/**
	 * Replaced from the settings in the constructor.
	 */
	private int errorLevel = 23;
	/**
	 * 1 skips compact versions, 2 skips full ones, 3 encodes a number 0–255; any other value lets
	 * every version compete.
	 */
	private int symbolMode = 0;
	/**
	 * Cheapest mode-encoded bit string from isDrawnWithSpecialLayout, read word by word in
	 * hasSupplement.
	 */
	private final AztecState resultBits;
	/**
	 * Count of stuffed data codewords; its value minus one goes into the mode message.
	 */
	private int dataWords;
	private final IntList readWords;
	/**
	 * All codewords flattened to bits, most significant first; placeDataBits reads them from the
	 * tail.
	 */
	private final AztecState outputBits;
	private final ObjectList<Character> codeText2 = new ObjectList<>();
	/**
	 * encode sets this to the character count, and isDrawnWithSpecialLayout loops that many times.
	 */
	private int layers;
	private final IntList codewords;
	/**
	 * Mode message bits, laid around the core by placeRemainingBits.
	 */
	private final AztecState messageBits;
	/**
	 * Target share of check words used when choosing a version.
	 */
	private final int errorPercent;

	public AztecEncoder(BarCodeBuilder $builder)
	{
		super($builder);
		codewords = new IntList();
		readWords = new IntList();
		outputBits = new AztecState();
		resultBits = new AztecState();
		messageBits = new AztecState();
		this.errorLevel = getSettings().getAztectErrorLevel();
		this.symbolMode = getSettings().getAztecSymbolMode();
		layers = 2;
		// Levels outside 5–95 fall back to 23 percent, e.g. 99 becomes 23 while 40 stays 40.
		errorPercent = (errorLevel < 5 || errorLevel > 95) ? 23 : errorLevel;
	}

	@Override
	public void computeYDimension()
	{
		// Modules are square, so the row height equals the module width.
		getMeasures().setYDimension(getMeasures().getXDimension());
	}

	@Override
	protected String formatDisplayText(String $p)
	{
		// When every char is at most 255, each one already fits a single byte and the text is
		// returned unchanged.
		boolean $isLatin1 = true;
		for (char $ch : StringUtils.toCharArray($p))
			if ($ch > 255)
			{
				$isLatin1 = false;
				break;
			}

		if ($isLatin1)
			return $p;
		else
		{
			// Other text goes through the font style's byte encoding so that later steps see only
			// byte values.
			byte[] $bytes = getFontStyle().getBytes($p);
			String $result = "";
			for (byte $b : $bytes)
			{
				// A negative byte widens to a char from 0xFF80 up; isDrawnWithSpecialLayout casts
				// back to byte and masks with 0xFF, which restores the value 0–255.
				$result = StringUtils.concat($result, (char) $b);
			}

			return $result;
		}
	}

	@Override
	public String encode(String $codetext)
	{
		try
		{
			setEncodedText($codetext);
			String $text = formatDisplayText($codetext);
			TextBuilder $matrix = new TextBuilder();
			// layers is reused as the character count walked by isDrawnWithSpecialLayout.
			layers = $text.length();
			codeText2.clear();
			for (int $i = 0; $i < layers; $i++)
			{
				codeText2.addItem(Character.valueOf($text.charAt($i)));
			}
			// False when mode-3 text is not a number up to 255, or when no version can hold the
			// bits.
			if (!hasSupplement())
			{
				throw new BarcodeParseException("The codetext is incorrect.");
			}

			// y is the outer loop, so each output line is one grid row from top to bottom.
			for (int $y = minY; $y <= maxY; $y++)
			{
				for (int $x = minX; $x <= maxX; $x++)
				{
					switch (getCell($x, $y))
					{
						// 1 is a dark data module and 3 a dark reference module; 0, 2 and the
						// empty -1 all print as '0'.
						case 1 :
						case 3 :
							//'1'
							$matrix.appendChar('1');
							break;
						default :
							//'0'
							$matrix.appendChar('0');
							break;
					}
				}
				//'\n'
				$matrix.appendChar('\n');
			}
			return $matrix.toString();
		} catch (BarcodeParseException e)
		{
			throw e;
		} catch (RuntimeException $ex)
		{
			// Any runtime failure other than a parse error yields an empty matrix string.
			return "";
		}
	}

	/**
	 * Builds log and antilog tables for a field of num_words elements with generator 2, reduced by
	 * gf_poly. It then forms a generator polynomial with roots 2^1..2^ecc_words and divides the
	 * first data_offset words by it with a shift register. The ecc_words check words are left
	 * right after the data, at data_offset up to data_offset+ecc_words-1.
	 */
	private static void appendEcc(IntList $codewords, int $data_offset,
	                              int $ecc_words, int $num_words,
	                              int $gf_poly)
	{
		int $i;
		int[] $logTable = new int[$num_words];
		int[] $expTable = new int[$num_words];
		// A placeholder log for zero; gfMultiply returns 0 before it can be read.
		$logTable[0] = 1 - $num_words;
		//'\x0001'
		$expTable[0] = 1;
		for ($i = 1; $i < $num_words; $i++)
		{
			// Doubling with reduction, e.g. with 16 words and poly 19: 8*2 = 16, which is at least
			// 16, so 16 ^ 19 = 3.
			$expTable[$i] = $expTable[$i - 1] * 2;
			if ($expTable[$i] >= $num_words) $expTable[$i] ^= $gf_poly;
			$logTable[$expTable[$i]] = $i;
		}
		int[] $gen = new int[$ecc_words + 1];
		for ($i = 1; $i <= $ecc_words; $i++) $gen[$i] = 0;
		//'\x0001'
		$gen[0] = 1;
		// Each pass multiplies gen by (x + 2^i) in place, from the top coefficient down, so each
		// gen[j-1] is read before it is overwritten.
		for ($i = 1; $i <= $ecc_words; $i++)
		{
			$gen[$i] = $gen[$i - 1];
			for (int $j = $i - 1; $j >= 1; $j--)
			{
				$gen[$j] = ($gen[$j - 1] ^
				            gfMultiply($gen[$j], $expTable[$i], $logTable, $expTable, $num_words));
			}
			$gen[0] = gfMultiply($gen[0], $expTable[$i], $logTable, $expTable, $num_words);
		}
		// Zeroes the check slots plus one spare, adding entries when the list is shorter; the
		// spare stays 0 and is the value shifted in by the last step of the division.
		for ($i = $data_offset; $i <= ($data_offset + $ecc_words); $i++)
		{
			if ($i < $codewords.size()) $codewords.set($i, 0);
			else
			{
				//'\0'
				$codewords.add(0);
			}
		}
		// Each data word is XORed with the leading check word to form the feedback, the register
		// shifts left one place, and the feedback times each generator coefficient is folded in.
		for ($i = 0; $i < $data_offset; $i++)
		{
			int $feedback = ($codewords.get($data_offset) ^ $codewords.get($i));
			for (int $j = 0; $j < $ecc_words; $j++)
			{
				$codewords.set(($data_offset + $j),
				               ($codewords.get(($data_offset + $j + 1))
				                ^ gfMultiply($feedback, $gen[($ecc_words - $j - 1)], $logTable, $expTable, $num_words)));
			}
		}
	}

	/**
	 * Runs the same table, generator and division steps as appendEcc on a fixed array. The array
	 * must hold data_offset+ecc_words+1 entries, e.g. 2 data nibbles, 5 check nibbles and a spare
	 * in the array of 8 used for compact mode messages.
	 */
	private static void fillEcc(int[] $codewords, int $data_offset, int $ecc_words, int $num_words, int $gf_poly)
	{
		int $i;
		int[] $logTable = new int[$num_words];
		int[] $expTable = new int[$num_words];
		$logTable[0] = 1 - $num_words;
		//'\x0001'
		$expTable[0] = 1;
		for ($i = 1; $i < $num_words; $i++)
		{
			$expTable[$i] = $expTable[$i - 1] * 2;
			if ($expTable[$i] >= $num_words) $expTable[$i] ^= $gf_poly;
			$logTable[$expTable[$i]] = $i;
		}
		int[] $gen = new int[$ecc_words + 1];
		for ($i = 1; $i <= $ecc_words; $i++) $gen[$i] = 0;
		//'\x0001'
		$gen[0] = 1;
		for ($i = 1; $i <= $ecc_words; $i++)
		{
			$gen[$i] = $gen[$i - 1];
			for (int $j = $i - 1; $j >= 1; $j--)
			{
				$gen[$j] = ($gen[$j - 1] ^
				            gfMultiply($gen[$j], $expTable[$i], $logTable, $expTable, $num_words));
			}
			$gen[0] = gfMultiply($gen[0], $expTable[$i], $logTable, $expTable, $num_words);
		}
		for ($i = $data_offset; $i <= ($data_offset + $ecc_words); $i++)
		{
			$codewords[$i] = 0;
		}
		for ($i = 0; $i < $data_offset; $i++)
		{
			int $feedback = ($codewords[$data_offset] ^ $codewords[$i]);
			for (int $j = 0; $j < $ecc_words; $j++)
			{
				$codewords[($data_offset + $j)] =
					($codewords[($data_offset + $j + 1)]
					 ^ gfMultiply($feedback, $gen[($ecc_words - $j - 1)], $logTable, $expTable, $num_words));
			}
		}
	}

	private static int gfMultiply(int $a, int $b, int[] $log_table, int[] $exp_table, int $num_words)
	{
		// Zero has no logarithm, so any product with zero is 0.
		if (($a == 0) || ($b == 0)) return 0;
		// Adds logs modulo the group order, e.g. in the 16-element field 2^3 * 2^14 gives
		// exp[(3+14) % 15] = exp[2] = 4.
		return $exp_table[(($log_table[$a] + $log_table[$b]) % ($num_words - 1))];
	}

	/**
	 * Returns the first table index 0–35 allowed by symbolMode whose bit capacity holds the data
	 * words plus check words, or -1 in mode 3 or when none fits. Data words are
	 * ceil(bits/wordSize) and check words are ceil(data*percent/(100-percent)) + 3. E.g. 100 bits,
	 * word size 6, 23%: 17 data words, ceil(391/77) = 6, plus 3 = 9, so the version needs at least
	 * 26*6 = 156 bits.
	 */
	private int computeBarWidthReduction()
	{
		if (symbolMode == 3) return -1;
		int $bits = bitCount(resultBits);
		int $index = -1;
		// The pre-increment makes index 0 the first one tested; when nothing fits, the loop exits
		// with index 36.
		while (($index < 36) && (++$index < 36))
		{
			// Compact versions are skipped in mode 1 and full versions in mode 2.
			if (((symbolMode == 1) && SegmentTables.getVersion($index).isCompact()) ||
			    ((symbolMode == 2) && (!SegmentTables.getVersion($index).isCompact()))
					) continue;
			int $word_size = SegmentTables.getVersion($index).getWordSize();
			int $stuffed_words_count =
					IntBits.castToInt(
					MathHelper.ceiling((double) $bits / $word_size), 14);
			int $count_for_ensure_saturated = IntBits.castToInt(
					MathHelper.ceiling((double) $stuffed_words_count * errorPercent / (100 - errorPercent)),
					14) + 3;
			if (SegmentTables.getVersion($index).getBitCapacity() >=
			    (($stuffed_words_count + $count_for_ensure_saturated) *
			     SegmentTables.getVersion($index).getWordSize()))
				break;
		}
		if ($index == 36) return -1;
		else return $index;
	}

	private boolean hasSupplement()
	{
		int $i;
		if (symbolMode == 3)
		{
			// Reads decimal digits and fails on any non-digit or once the running value passes
			// 255; empty text gives 0.
			int $number = 0;
			for ($i = 0; $i < codeText2.size(); $i++)
			{
				if ((codeText2.getItem($i) < '0') || (codeText2.getItem($i) > '9'))
				{
					return false;
				}

				$number = (($number * 10) + (codeText2.getItem($i) - '0'));
				if ($number > 255) return false;
			}

			messageBits.bits = new TextBuilder();
			// The 8-bit number becomes two 4-bit words plus five check nibbles, and each of the
			// seven nibbles is XORed with 10 before it is written, 28 bits in all.
			writeBits(messageBits, $number, 8);
			int[] $modeMessage = new int[8];
			$modeMessage[0] = readBits(messageBits, 4);
			$modeMessage[1] = readBits(messageBits, 4);
			fillEcc($modeMessage, 2, 5, 16, 19);
			//0x13
			for ($i = 0; $i < 7; $i++)
			{
				$modeMessage[$i] ^= 10;
				//0xA
			}
			for ($i = 0; $i < 7; $i++)
			{
				writeBits(messageBits, $modeMessage[$i], 4);
			}

			// Mode 3 always uses an 11×11 compact layout with only the mode message placed.
			configure(11, 11, true);
			placeRemainingBits(messageBits, true);
			return true;
		}
		else
		{
			// Fills resultBits, which the loop below consumes.
			isDrawnWithSpecialLayout();
			int $version = computeBarWidthReduction();
			if ($version < 0) return false;
			int $wordSize = SegmentTables.getVersion($version).getWordSize();
			dataWords = bitCount(resultBits) / $wordSize * 2;
			dataWords = 0;
			readWords.clear();
			codewords.clear();
			// Each word reads wordSize-1 bits. An all-zero prefix becomes 1 and an all-ones prefix
			// gets a 0 appended, without consuming a bit; otherwise one more bit is read. No
			// codeword is all zeros or all ones: with word size 6, 00000 gives 1, 11111 gives 62,
			// and 10110 followed by 1 gives 45. Short tails are padded with ones by readBits.
			while (bitCount(resultBits) > 0)
			{
				int $word = readBits(resultBits, $wordSize - 1);
				int $codeword;
				if ($word == 0) $codeword = $word * 2 + 1;
				else
				{
					if ($word == ((1 << ($wordSize - 1)) - 1)) $codeword = $word * 2;
					else
					{
						$codeword = $word * 2 + readBits(resultBits, 1);
					}
				}

				readWords.add($codeword);
				dataWords++;
			}

			// Check words fill the version's remaining codewords, floored at zero.
			int $eccWords = SegmentTables.getVersion($version).getCodewordCount() - dataWords;
			if ($eccWords < 0) $eccWords = 0;
			for ($i = 0; $i < dataWords; $i++)
			{
				codewords.add(readWords.get($i));
			}

			if ($eccWords > 0)
			{
				// Reduction value for a field of 2^wordSize elements; word sizes other than 8, 10
				// and 12 use 67.
				int $gfPoly = 67;
				//0x43
				switch ($wordSize)
				{
					case 8 :
						$gfPoly = 301;
						//0x12D
						break;
					case 10 :
						$gfPoly = 1033;
						//0x409
						break;
					case 12 :
						$gfPoly = 4201;
						//0x1069
						break;
				}
				appendEcc(codewords, dataWords, $eccWords, 1 << $wordSize, $gfPoly);
			}

			outputBits.bits = new TextBuilder();
			for ($i = 0; $i < (dataWords + $eccWords); $i++)
			{
				writeBits(outputBits, codewords.get($i), $wordSize);
			}
			// Compactness here comes from the index alone: 0, 2, 4 and 6 count as compact.
			boolean $isCompact = ($version == 0) || ($version == 2) || ($version == 4) || ($version == 6);
			// configure must run before any placement, because it sets the bounds used by setCell
			// and clears the grid.
			configure(SegmentTables.getVersion($version).getSize(),
			          SegmentTables.getVersion($version).getSize(), $isCompact);
			int $layerCount = SegmentTables.getVersion($version).getLayers();
			messageBits.bits = new TextBuilder();
			if ($isCompact)
			{
				// Compact message: 2 bits of layers-1 and 6 bits of dataWords-1, split into 2
				// nibbles with 5 check nibbles, 28 bits.
				writeBits(messageBits, $layerCount - 1, 2);
				writeBits(messageBits, dataWords - 1, 6);
				int[] $modeMessage = new int[8];
				$modeMessage[0] = readBits(messageBits, 4);
				$modeMessage[1] = readBits(messageBits, 4);
				fillEcc($modeMessage, 2, 5, 16, 19);
				//0x13
				for ($i = 0; $i < 7; $i++)
				{
					writeBits(messageBits, $modeMessage[$i], 4);
				}
			}
			else
			{
				// Full message: 5 bits of layers-1 and 11 bits of dataWords-1, split into 4
				// nibbles with 6 check nibbles, 40 bits.
				writeBits(messageBits, $layerCount - 1, 5);
				writeBits(messageBits, dataWords - 1, 11);
				int[] $modeMessage = new int[11];
				$modeMessage[0] = readBits(messageBits, 4);
				$modeMessage[1] = readBits(messageBits, 4);
				$modeMessage[2] = readBits(messageBits, 4);
				$modeMessage[3] = readBits(messageBits, 4);
				fillEcc($modeMessage, 4, 6, 16, 19);
				//0x13
				for ($i = 0; $i < 10; $i++)
				{
					writeBits(messageBits, $modeMessage[$i], 4);
				}
			}
			// The mode message goes around the core first, then the data fills the layers outward.
			placeRemainingBits(messageBits, $isCompact);
			placeDataBits(outputBits, $isCompact);
			return true;
		}
	}

	/**
	 * A cost-driven search over the characters. states[m] is the cheapest encoding so far that
	 * ends in mode m, and index 5 is byte mode. For each character it tries latches via costTable,
	 * offers a closed binary run to the mode it returns to, extends each mode with the character's
	 * code, tries one-character shifts via transitionCosts, and lets newline or space stand where
	 * canAppend allows. At the end, resultBits takes the bits of state 0, replaced by any later
	 * state whose cost is below the current length.
	 */
	private void isDrawnWithSpecialLayout()
	{
		int $i;
		final int $binaryMode = 5;
		SegmentList[] $states = new SegmentList[6];
		for ($i = 0; $i < 6; $i++)
		{
			$states[$i] = new SegmentList($i);
		}

		// Only mode 0 is marked as the starting state.
		$states[0].markStart();
		for ($i = 0; $i < layers; $i++)
		{
			SegmentBuilder[] $latched = new SegmentBuilder[6];
			for (int $mode = 0; $mode < 6; $mode++)
			{
				for (int $target = 0; $target < 6; $target++)
				{
					int $penalty = SegmentTables.costTable[$mode][$target];
					// A latch is kept only when it makes the target state cheaper.
					if (($states[$mode].getCost() + $penalty) < $states[$target].getCost())
					{
						$latched[$target] = new SegmentBuilder($states[$mode]);
						$latched[$target].appendMode($target);
					}
				}
			}
			SegmentList[] $latchedStates = new SegmentList[6];
			for (int $mode = 0; $mode < 6; $mode++)
			{
				if ($latched[$mode] != null)
				{
					$latchedStates[$mode] = $latched[$mode].copy();
				}
			}
			// When byte mode holds pending binary characters, a copy with the run ended is offered
			// to the mode it belongs to if that beats the latched candidate.
			if (($states[$binaryMode].getBinaryCount() > 0) &&
			    (($latchedStates[$states[$binaryMode].getMode()] == null) ||
			     ($states[$binaryMode].getCost() < $latchedStates[$states[$binaryMode].getMode()].getCost())))
			{
				$latchedStates[$states[$binaryMode].getMode()] = new SegmentList($states[$binaryMode]);
				$latchedStates[$states[$binaryMode].getMode()].endBinaryShift();
			}
			for (int $mode = 0; $mode < 6; $mode++)
			{
				if (($latchedStates[$mode] != null) && ($states[$mode].getCost() > $latchedStates[$mode].getCost()))
				{
					$states[$mode] = $latchedStates[$mode];
				}
			}
			SegmentList[] $nextStates = new SegmentList[6];
			// The byte cast and 0xFF mask give values 0–255, matching formatDisplayText.
			byte $c = ((byte) codeText2.getItem($i).charValue());
			for (int $mode = 0; $mode < 6; $mode++)
			{
				CodeSegment $s;
				// Modes without a code for the character get no next state here.
				if (($s = lookupCode(($c & 0xFF), $mode)) != null)
				{
					if (($nextStates[$mode] == null) || (($states[$mode].getCost() + $s.cost) < $nextStates[$mode].getCost()))
					{
						$nextStates[$mode] = new SegmentList($states[$mode]);
						$nextStates[$mode].append($s);
					}
				}
			}
			SegmentBuilder[] $shifted = new SegmentBuilder[6];
			for (int $mode = 0; $mode < 6; $mode++)
			{
				if ($nextStates[$mode] != null)
				{
					$shifted[$mode] = new SegmentBuilder($nextStates[$mode]);
				}
			}
			for (int $mode = 0; $mode < 6; $mode++)
			{
				CodeSegment $s;
				if ((($s = lookupCode(($c & 0xFF), $mode)) != null) &&
				    ($mode != $binaryMode))
				{
					// A shift starts in one of modes 0–4 and encodes just this character in
					// another mode, so byte mode is never the target.
					for (int $target = 0; $target < $binaryMode; $target++)
					{
						if (($target != $mode) &&
						    ((($shifted[$target] == null) &&
						      (SegmentTables.transitionCosts[$target][$mode] <
						       SegmentTables.infinity))
						     || (($shifted[$target] != null) &&
						         (($states[$target].getCost() +
						           SegmentTables.transitionCosts[$target][$mode] +
						           $s.cost) <
						          $shifted[$target].getCost())))
								)
						{
							$shifted[$target] = new SegmentBuilder($states[$target]);
							$shifted[$target].appendExtra($mode);
							$shifted[$target].append($s);
						}
					}
				}
			}
			for (int $mode = 0; $mode < 6; $mode++)
			{
				if ($shifted[$mode] != null)
				{
					$nextStates[$mode] = $shifted[$mode].copy();
				}
			}
			// Newline and space may be absorbed by a state's canAppend without adding a code, when
			// that is cheaper.
			if ((($c & 0xFF) == '\n') || (($c & 0xFF) == ' '))
			{
				for (int $mode = 0; $mode < $binaryMode; $mode++)
				{
					if (($states[$mode].canAppend($c)) &&
					    (($nextStates[$mode] == null) ||
					     ($states[$mode].getCost() < $nextStates[$mode].getCost())))
					{
						$nextStates[$mode] = new SegmentList($states[$mode]);
					}
				}
			}
			// Modes that could not take the character get a fresh list; the others move on to
			// their new state.
			for (int $mode = 0; $mode < 6; $mode++)
			{
				$states[$mode] = new SegmentList($mode);
			}
			for (int $mode = 0; $mode < 6; $mode++)
			{
				if ($nextStates[$mode] != null)
				{
					$states[$mode] = $nextStates[$mode];
				}
			}
		}
		resultBits.bits = new TextBuilder(($states[0].getBits()));
		for ($i = 1; $i < 6; $i++)
		{
			if (resultBits.bits.length() > $states[$i].getCost())
			{
				resultBits.bits = new TextBuilder($states[$i].getBits());
			}
		}
	}

	// Finds the code of a character in the given mode table; mode 5 takes the raw byte
	private static CodeSegment lookupCode(int $code, int $table)
	{
		int $i;
		// The slot index is the code value. Modes 0–3 give 5-bit codes and digits give 4-bit
		// codes; mode 5 gives the byte itself as an 8-bit code, and null means the mode cannot
		// hold the character.
		for ($i = 0; $i < 32; $i++)
		{
			switch ($table)
			{
				case 0 :
					if (SegmentTables.upperMap[$i] == $code)
					{
						return new CodeSegment($i, 5, CharUtils.toString((char) $code));
					}
					break;
				case 1 :
					if (SegmentTables.lowerMap[$i] == $code)
					{
						return new CodeSegment($i, 5, CharUtils.toString((char) $code));
					}
					break;
				case 2 :
					if (SegmentTables.controlMap[$i] == $code)
					{
						return new CodeSegment($i, 5, CharUtils.toString((char) $code));
					}
					break;
				case 3 :
					if (SegmentTables.punctuationMap[$i] == $code)
					{
						return new CodeSegment($i, 5, CharUtils.toString((char) $code));
					}
					break;
				case 4 :
					if (SegmentTables.digitMap[$i] == $code)
					{
						return new CodeSegment($i, 4, CharUtils.toString((char) $code));
					}
					break;
			}
		}

		if ($table == 5)
		{
			return new CodeSegment($code, 8, CharStringUtils.toString($code));
		}
		return null;
	}

	private void writeBits(AztecState $state, int $value, int $count)
	{
		int $i;
		// Appends bits most significant first, e.g. value 5 with count 4 gives "0101"; bits above
		// count are dropped.
		for ($i = $count - 1; $i >= 0; $i--)
		{
			int $mask = IntBits.castToInt(MathHelper.pow(2.0, $i), 14);
			$state.bits.append((($value & $mask) == 0) ? "0" : "1");
		}
	}

	private int readBits(AztecState $s, int $count)
	{
		// With no buffer it returns 1. When count reaches the remaining length, the rest is taken
		// and right-padded with '1', e.g. "10" read as 4 bits gives "1011" = 11.
		if ($s.bits == null) return 1;
		if ($count < $s.bits.length())
		{
			$s.chunk = new TextBuilder($s.bits.substring(0, $count));
			$s.bits = new TextBuilder($s.bits.substring($count, ($s.bits.length() - $count)));
		}
		else
		{
			$s.chunk = $s.bits;
			$s.bits = new TextBuilder();
			while ($s.chunk.length() < $count)
			{
				$s.chunk.append("1");
			}
		}
		return bitsToInt($s);
	}

	private int bitsToInt(AztecState $s)
	{
		int $result = 0;
		int $i;
		char[] $chars = StringUtils.toCharArray($s.chunk.toString());
		for ($i = 0; $i < $s.chunk.length(); $i++)
		{
			// Plain binary parse of chunk, e.g. "0101" gives 5.
			$result = ((2 * $result) + $chars[$i] - '0');
		}
		return $result;
	}

	private int readBitsFromEnd(AztecState $s, int $count)
	{
		// Takes bits from the tail without padding, so a null or exhausted buffer yields 0;
		// placeDataBits thereby puts the last codeword bits nearest the core.
		if ($s.bits == null) return 0;
		if ($count < $s.bits.length())
		{
			$s.chunk = new TextBuilder($s.bits.substring(($s.bits.length() - $count), $count));
			$s.bits = new TextBuilder($s.bits.substring(0, ($s.bits.length() - $count)));
		}
		else
		{
			$s.chunk = $s.bits;
			$s.bits = new TextBuilder();
		}
		return bitsToInt($s);
	}

	private static int bitCount(AztecState $s)
	{
		if ($s.bits == null) return 0;
		return $s.bits.length();
	}

	private void drawRings()
	{
		// Each cell's ring is its Chebyshev distance max(|x|,|y|): even rings are 1 and odd rings
		// 0, so the center and rings 2 and 4 are dark.
		int $radius = 6;
		if (compact) $radius = 4;
		int $ring;
		int $x;
		int $y;
		for ($x = -1 * $radius; $x <= $radius; $x++)
		{
			for ($y = -1 * $radius; $y <= $radius; $y++)
			{
				$ring = MathHelper.abs($x);
				if (MathHelper.abs($y) > $ring) $ring = MathHelper.abs($y);
				$ring = ((($ring + 1) % 2) == 0) ? 1 : 0;
				setCell($x, $y, (($ring != 0) ? 0 : 1));
			}
		}
	}

	private void drawGridLines()
	{
		int $parity;
		int $x;
		int $y;
		// Every row or column at a multiple of 16 from the center becomes reference cells
		// alternating 2 and 3 by x+y, e.g. (0,0) gives 3 and (0,1) gives 2. Drawn after the rings,
		// it replaces ring cells on the center row and column.
		for ($x = minX; $x <= maxX; $x++)
		{
			for ($y = minY; $y <= maxY; $y++)
			{
				if ((($x % 16) == 0) || (($y % 16) == 0))
				{
					$parity = ((($x + $y + 1) % 2) == 0) ? 1 : 0;
					setCell($x, $y, (($parity != 0) ? 2 : 3));
				}
			}
		}
	}

	private void drawCornerMarks()
	{
		int $radius = 6;
		if (compact) $radius = 4;
		// Fixed cells one step beyond the ring square mark each corner with its own pattern.
		setCell((-1 * $radius - 1), -$radius, 0);
		setCell((-1 * $radius - 1), $radius + 1, 0);
		setCell((-1 * $radius), $radius + 1, 0);
		setCell($radius + 1, $radius + 1, 0);
		setCell($radius + 1, $radius, 1);
		setCell($radius + 1, $radius + 1, 0);
		setCell($radius + 1, -1 * $radius, 1);
		setCell($radius + 1, (-1 * $radius - 1), 1);
		setCell($radius, (-1 * $radius - 1), 0);
		setCell((-1 * $radius), (-1 * $radius - 1), 1);
		setCell((-1 * $radius - 1), (-1 * $radius - 1), 1);
		setCell((-1 * $radius - 1), (-1 * $radius), 1);
	}

	private int getCell(int $x, int $y)
	{
		// Coordinates must lie within the bounds from configure; abs(minX) and abs(minY) shift the
		// centered coordinates to array indices.
		return grid[$x + MathHelper.abs(minX)][$y + MathHelper.abs(minY)];
	}

	private void configure(int $h, int $w, boolean $isCompact)
	{
		int $i;
		int $j;
		height = $h;
		width = $w;
		compact = $isCompact;
		// Bounds are set before drawing, since setCell uses them, e.g. size 11 gives -5..5.
		minY = (-1 * (($w - 1) / 2));
		minX = (-1 * (($h - 1) / 2));
		maxY = (($w - 1) / 2);
		maxX = (($h - 1) / 2);
		// Only the h×w corner is cleared, to -1.
		for ($i = 0; $i < $h; $i++)
		{
			for ($j = 0; $j < $w; $j++)
			{
				grid[$i][$j] = -1;
			}

		}
		drawRings();
		drawCornerMarks();
		if (!compact) drawGridLines();
	}

	/**
	 * Spirals outward two modules deep per pass, starting just outside the mode message, and
	 * places each side as inner/outer pairs: top left to right, right top to bottom, bottom right
	 * to left, left bottom to top. Coordinates that land on a multiple of 16 shift one step out in
	 * full symbols, while compact symbols ignore lines. E.g. compact with minY -7: top covers x
	 * -5..7 at y -6/-7, right y -5..7 at x 6/7, bottom x 5..-7 at y 6/7, left y 5..-7 at x -6/-7,
	 * then layer -9 ends the loop.
	 */
	private void placeDataBits(AztecState $fullDataBits,
	                           boolean $use_compact)
	{
		int $stop;
		int $layer;
		int $radius = 6;
		if ($use_compact) $radius = 4;
		$layer = -$radius - 3;
		$stop = -$radius - 1;
		while ($layer >= minY)
		{
			// top side
			int $y0 = $layer;
			int $yOuter = $layer;
			int $y0m = $layer + 1;
			if ($y0m % 16 == 0)
			{
				// Adjust for gridlines
				$y0m -= 1;
				$yOuter -= 1;
				$y0 -= 1;
			}
			if ($yOuter % 16 == 0)
			{
				// Adjust for gridlines
				$yOuter -= 1;
				$y0 -= 1;
			}
			int $x = $stop;
			int $data$i;
			int $xinit = MathHelper.abs($stop) + 2;
			if (($x - 1) % 16 == 0 || ($x - 2) % 16 == 0)
			{
				// Adjust for gridlines
				$xinit += 1;
			}
			int $xstop = $xinit;
			for (; $x <= $xstop; $x++)
			{
				if ($x % 16 != 0 || $use_compact)
				{
					// Don't overwrite grid lines
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($x, $y0m, $data$i);
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($x, $yOuter, $data$i);
				}
			}
			// right side
			int $yEnd = MathHelper.abs($yOuter);
			int $y = $y0m + 1;
			int $xRightOuter = MathHelper.abs($stop) + 2;
			int $xRightInner = MathHelper.abs($stop) + 1;
			if ($xRightInner % 16 == 0)
			{
				// Adjust for gridlines
				$xRightInner += 1;
				$xRightOuter += 1;
			}
			if ($xRightOuter % 16 == 0)
			{
				// Adjust for gridlines
				$xRightOuter += 1;
			}

			for (; $y <= $yEnd; $y++)
			{
				if ($y % 16 != 0 || $use_compact)
				{
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($xRightInner, $y, $data$i);
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($xRightOuter, $y, $data$i);
				}
			}
			// bottom side
			int $yf = MathHelper.abs($layer);
			int $yf0 = MathHelper.abs($layer + 1);
			int $x0 = $xRightInner - 1;
			if ($yf0 % 16 == 0)
			{
				// Adjust for gridlines
				$yf0 += 1;
				$yf += 1;
				$layer -= 1;
			}
			if ($yf % 16 == 0)
			{
				// Adjust for gridlines
				$yf += 1;
				$layer -= 1;
			}
			for (; $x0 >= -1 * $xstop; $x0--)
			{
				if ($x0 % 16 != 0 || $use_compact)
				{
					// Don't overwrite grid lines
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($x0, $yf0, $data$i);
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($x0, $yf, $data$i);
				}
			}

			// left side
			int $y0i = $yf0 - 1;
			int $xLeftOuter = $stop - 2;
			int $xLeftInner = $stop - 1;
			if ($xLeftInner % 16 == 0)
			{
				// Adjust for gridlines
				$xLeftInner -= 1;
				$xLeftOuter -= 1;
				$stop -= 1;
			}
			if ($xLeftOuter % 16 == 0)
			{
				// Adjust for gridlines
				$xLeftOuter -= 1;
				$stop -= 1;
			}

			for (; $y0i >= $y0; $y0i--)
			{
				if ($y0i % 16 != 0 || $use_compact)
				{
					// Don't overwrite grid lines
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($xLeftInner, $y0i, $data$i);
					$data$i = readBitsFromEnd($fullDataBits, 1);
					setCell($xLeftOuter, $y0i, $data$i);
				}
			}

			// Each pass moves the spiral two cells outward.
			$layer -= 2;
			$stop -= 2;
		}
	}

	private void placeRemainingBits(AztecState $fullDataBits,
	                                boolean $use_compact)
	{
		int $width = 6;
		// The message is split evenly over four sides, e.g. 28 bits give 7 per side.
		int $extra_bits = bitCount($fullDataBits) / 4;
		if ($use_compact) $width = 4;
		// The top run goes left to right at y = -(width+1), e.g. compact x -3..3 at y -5, and
		// moves past reference cells 2 or 3.
		int $y_start = -$width - 1;
		int $initialleft = -$width + 1;
		int $left_start = $initialleft;
		for (int $i = 0; $i < $extra_bits; $i++)
		{
			if ((getCell(($left_start + $i), $y_start) == 2) ||
			    (getCell(($left_start + $i), $y_start) == 3))
			{
				$left_start++; // skip grid lines
			}
			setCell(($left_start + $i), $y_start, ((readBits($fullDataBits, 1) == 0) ? 0 : 1));
		}

		int $initialtop = -$width + 1;
		// The right column runs top to bottom at x = width+1.
		int $x_start = $width + 1;
		int $y_start2 = $initialtop;
		for (int $i = 0; $i < $extra_bits; $i++)
		{
			if ((getCell($x_start, ($y_start2 + $i)) == 2) ||
			    (getCell($x_start, ($y_start2 + $i)) == 3))
			{
				$y_start2++; // skip grid lines
			}
			setCell($x_start, ($y_start2 + $i), ((readBits($fullDataBits, 1) == 0) ? 0 : 1));
		}
		// The bottom row runs right to left; full symbols start one cell further right, to match
		// their skipped grid line.
		int $y_start3 = $width + 1;
		int $final = -$width + 2;
		if ($use_compact)
		{
			$final = -$width + 1;
		}
		for (int $i = $extra_bits - 1; $i >= 0; $i--)
		{
			if ((getCell(($final + $i), $y_start3) == 2) ||
			    (getCell(($final + $i), $y_start3) == 3))
			{
				$final--; // skip grid lines
			}
			setCell(($final + $i), $y_start3, ((readBits($fullDataBits, 1) == 0) ? 0 : 1));
		}
		int $final_end = -$width + 2;
		if ($use_compact)
		{
			$final_end = -$width + 1;
		}
		// The left column runs bottom to top at x = -(width+1), finishing the ring of mode bits.
		int $x_start2 = -$width - 1;
		for (int $i = $extra_bits - 1; $i >= 0; $i--)
		{
			if ((getCell($x_start2, ($final_end + $i)) == 2) ||
			    (getCell($x_start2, ($final_end + $i)) == 3))
			{
				$final_end--; // skip grid lines
			}
			setCell($x_start2, ($final_end + $i), ((readBits($fullDataBits, 1) == 0) ? 0 : 1));
		}
	}

	private void setCell(int $x, int $y, int $val)
	{
		// Same offset mapping as getCell; writes outside the configured bounds hit other cells or
		// fail.
		grid[$x + MathHelper.abs(minX)][$y + MathHelper.abs(minY)] = $val;
	}
}
