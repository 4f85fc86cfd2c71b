package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.core.api.barcode.impl.arrays.CharConvert;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.api.barcode.impl.arrays.StringUtils;
import com.belvovio.signature.internal.core.api.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.api.barcode.util.text.PatternUtils;

/**
 * DataBar Expanded and Stacked pattern producer class.
 */
class BinaryRowEncoder {

  /**
   * Encode two strings into binary pattern.
   * @param aRowFirst The first string for encoding.
   * @param aRowSecond The second string for encoding.
   * @param aCurrentFirst Finder positions of the first row.
   * @param aCurrentSecond Finder positions of the second row.
   * @param vertPos Line height.
   * @return Binary pattern.
   */
  public static String encodeRows(String aRowFirst, String aRowSecond, 
      int[] aCurrentFirst, int[] aCurrentSecond, int vertPos) {
    String binaryPattern = "";
    // Rows are strings of '0' and '1', turned into digits 0 and 1.
    ObjectList<Integer> codesFirst = parseDigits(aRowFirst);
    ObjectList<Integer> codesSecond = parseDigits(aRowSecond);
    int maxPattern = MathHelper.max(codesFirst.size(), codesSecond.size());
    boolean currentSecondPattern = false;
    // The first and last 4 positions are never written, so they stay '0' from initBuffers.
    final int EMPTY_FREE_SPACE_WIDTH = 4;
    char[] pattern = null;
    char[] tempUpper = null;
    char[] tempLower = null;
    char[][] ppattern = { pattern };
    char[][] ptempUpper = { tempUpper };
    char[][] ptempLower = { tempLower };
    initBuffers(maxPattern, codesSecond, codesFirst, EMPTY_FREE_SPACE_WIDTH, ppattern, ptempUpper, ptempLower);
    pattern = ppattern[0];
    tempUpper = ptempUpper[0];
    tempLower = ptempLower[0];

    // With fewer than 8 positions the loop body never runs, and all three lines are all '0'.
    for (int bitPosition = EMPTY_FREE_SPACE_WIDTH; bitPosition < maxPattern - EMPTY_FREE_SPACE_WIDTH; bitPosition++) {
      boolean currentFirstPattern = false;

      for (int currentInLen = 0; currentInLen < aCurrentFirst.length; currentInLen++) {
        ppattern[0] = pattern;
        final boolean[] _currentFirstPattern = { currentFirstPattern };
        fillRow(bitPosition, currentInLen, aCurrentFirst, codesFirst, ppattern, _currentFirstPattern);
        pattern = ppattern[0];
        currentFirstPattern = _currentFirstPattern[0];
      }

      currentSecondPattern = false;

      for (int secondPattern = 0; secondPattern < aCurrentSecond.length; secondPattern++) {
        // Positions past the end of the shorter second row are set to '0'.
        if (bitPosition < codesSecond.size()) {
          ptempLower[0] = tempLower;
          final boolean[] _currentSecondPattern = { currentSecondPattern };
          fillRow(bitPosition, secondPattern, aCurrentSecond, codesSecond, ptempLower, _currentSecondPattern);
          tempLower = ptempLower[0];
          currentSecondPattern = _currentSecondPattern[0];
        } else {
            tempLower[bitPosition] = 0x30;
        }
      }

      // 48 is '0', so even positions get '0' and odd positions get '1'. For example, positions 4,
      // 5 and 6 give "010".
      tempUpper[bitPosition] = (char) (bitPosition % 2 + 48);
    }

    final String[] _binaryPattern = { binaryPattern };
    // Output order: the first-row separator, the alternating line, then the second-row separator,
    // each with vertPos as its line count.
    PatternUtils.appendLines(_binaryPattern, StringUtils.fromChars(pattern), vertPos);
    binaryPattern = _binaryPattern[0];
    PatternUtils.appendLines(_binaryPattern, StringUtils.fromChars(tempUpper), vertPos);
    binaryPattern = _binaryPattern[0];
    PatternUtils.appendLines(_binaryPattern, StringUtils.fromChars(tempLower), vertPos);
    binaryPattern = _binaryPattern[0];

    return binaryPattern;
  }

  /**
   * Encode rows into one string.
   * @param aRowFirst The first string for encoding.
   * @param aRowSecond The second string for encoding.
   * @param scaleDataBar Line height.
   * @return Binary pattern of string.
   */
  public static String encodeRow(String aRowFirst, String aRowSecond, int scaleDataBar) {
    String binaryPattern = "";
    ObjectList<Integer> codesFirst = parseDigits(aRowFirst);
    ObjectList<Integer> codesSecond = parseDigits(aRowSecond);
    // The second row needs at least 4 digits, or the edge indexes below fall outside the array.
    // The first row needs at least as many as size - 4.
    char[] emptyCodes = new char[codesSecond.size()];

    // create empty
    for (int n = 0; n < 4; n++) {
      // The first and last 4 positions are set to '0'.
      emptyCodes[n] = CharConvert.parseChar("0");
      emptyCodes[codesSecond.size() - 1 - n] = CharConvert.parseChar("0");
    }

    // fill in empty
    for (int n = 4; n < codesSecond.size() - 4; n++) {
      // Items come from Integer.valueOf, and boxed 0 and 1 are cached instances, so == compares
      // their values. Where the rows agree, the complement is written; for example, 0 and 0 give
      // '1'. Otherwise the previous character is flipped.
      if (codesFirst.getItem(n) == codesSecond.getItem(n)) {
          emptyCodes[n] = (char) (1 - codesSecond.getItem(n) + 48);
      } else {
          emptyCodes[n] = (char) (1 - (emptyCodes[n - 1] - 48) + 48);
      }
    }

    final String[] _binaryPattern = { binaryPattern };
    PatternUtils.appendLines(_binaryPattern, StringUtils.fromChars(emptyCodes), scaleDataBar);
    binaryPattern = _binaryPattern[0];

    return binaryPattern;
  }

  /**
   * Prepare temp strings for encoding.
   * @param longString Max length of two codes strings.
   * @param codesFirst Digits of the first code string.
   * @param codesSecond Digits of the second code string.
   * @param emptyStringCount Number of spaces.
   * @param pattern Array with alternate codes.
   * @param tempUpper Upper encodable code string.
   * @param tempLower Lower encodable code string.
   */
  private static void initBuffers(int longString, ObjectList<Integer> codesFirst,
      ObjectList<Integer> codesSecond, int emptyStringCount, char[][] pattern,
      char[][] tempUpper, char[][] tempLower) {
    pattern[0] = new char[longString];
    tempUpper[0] = new char[pattern[0].length];
    tempLower[0] = new char[pattern[0].length];

    // initialization of strings
    for (int n = 0; n < longString; n++) {
      // All three buffers start as '0' everywhere.
      pattern[0][n] = CharConvert.parseChar("0");
      tempUpper[0][n] = CharConvert.parseChar("0");
      tempLower[0][n] = CharConvert.parseChar("0");
    }
  }

  /**
   * Fill each row or column by DataBar finder pattern.
   * @param number Number of row or column.
   * @param current Current reader position.
   * @param indexes Current DataBar finder indexes. May be 0.
   * @param codesReader Digits of the current code string.
   * @param arrayFrame Array of code lines.
   * @param currentPattern Already filled patterns.
   */
  private static void fillRow(int number, int current, int[] indexes,
      ObjectList<Integer> codesReader, char[][] arrayFrame, boolean[] currentPattern) {
    final int SEPARATOR_WIDTH1 = 1;
    final int SEPARATOR_WIDTH2 = 1;
    final int SEPARATOR_WIDTH3 = 1;
    final int FINDER5_WIDTH = SEPARATOR_WIDTH1 + SEPARATOR_WIDTH2 + SEPARATOR_WIDTH3 + 10;

    // An offset of 0 means this slot has no finder.
    if (indexes[current] != 0) {
        // The finder covers 13 positions starting one after the offset.
        if (number >= indexes[current] + SEPARATOR_WIDTH1 && number < indexes[current] + SEPARATOR_WIDTH1 + FINDER5_WIDTH) {
            // there comes a finder
            if (codesReader.getItem(number) == 1) {
                // Inside the finder, a 1 digit gives '0' and other digits flip the previous
                // character. Callers start at position 4, so number - 1 is in range.
                arrayFrame[0][number] = '0';
            } else {
                arrayFrame[0][number] = (char) (1 - (arrayFrame[0][number - 1] - 48) + 48);
            }

            currentPattern[0] = true;
        }
    }

    // add finalizing symbol
    if (current == indexes.length - 1) {
        // On the last slot, a position no finder covered gets the complement of the row digit.
        if (!currentPattern[0]) {
            arrayFrame[0][number] = (char) (1 - codesReader.getItem(number) + 48);
        }
    }
  }

  /**
   * Extract digits from string.
   * @param codeString Input string.
   * @return Obtained digits in ObjectList&lt;Integer&gt;
   */
  private static ObjectList<Integer> parseDigits(String codeString) {
    ObjectList<Integer> tempCodes = new ObjectList<Integer>();

    // The code point minus 48 maps '0' to 0 and '1' to 1. An empty string gives an empty list.
    for (int lenOfCode = 0; lenOfCode < codeString.length(); lenOfCode++) {
        tempCodes.addItem(Integer.valueOf(
            CharConvert.toCodePoint(Character.valueOf(codeString.charAt(lenOfCode))) - 48));
    }

    return tempCodes;
  }
}
