/*
 * Builds the bit pattern of a GS1 DataBar Expanded Stacked symbol as newline-separated lines of
 * '0' and '1'. encode turns the codetext into codewords and decides how many codewords fit in a
 * row from the Columns and Rows settings. It then records finder offsets with measureSegment and
 * cuts the codewords into rows, encoding each row with encodeOddSegment or an alternating form.
 * Between consecutive rows it inserts a separator that mergeRows builds from the previous row and
 * the current one. mergeRows carries two flags from row to row that choose which side uses the
 * shifted offsets. Finally every line is padded with '0' to the longest row.
 */
package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.DataBarExpandedEncoder;
import com.belvovio.signature.internal.barcode.UnitConverter;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.api.barcode.impl.arrays.StringUtils;
import com.belvovio.signature.internal.core.api.barcode.impl.codewords.CodewordList;
import com.belvovio.signature.internal.core.api.barcode.impl.types.IntBits;
import com.belvovio.signature.internal.core.api.barcode.util.text.PatternUtils;

/**
 * Class for GS1 Barcode DataBar Expanded Stacked encoding.
 */
public class DatabarExpandedStacked extends DatabarBase {

  /**
   * private field contain line width.
   */
  private int columnCount;

  /**
   * Initializes a new instance of the DatabarExpandedStacked class.
   * @param builder Codebuilder object
   */
  public DatabarExpandedStacked(BarCodeBuilder builder) {
    super(builder);

    // Replaces the 13 set by DatabarBase. encode scales this value in updateDimensions and passes
    // getRowModules() - 3 as the line count for each data row.
    setRowModules(34);
  }

  /**
   * Encode input string
   * @param codeText The input string.
   * @return Encoded string.
   */
  @Override
  public String encode(String codeText) {
    // Multiplies the separator, guard, data and row widths by the current scale before any of them
    // is read below.
    updateDimensions();

    String patternInAPI = StringUtils.EMPTY;
    DataBarExpandedEncoder dataPrefix = new DataBarExpandedEncoder(
        new BarCodeBuilder(codeText));
    CodewordList encodedCodeText = dataPrefix.buildCodewords(codeText);
    CodewordList segment = new CodewordList();
    String oddPrevious = StringUtils.EMPTY;
    int beginRows = 1;
    int paddingCount = 0;
    int limitOfCodesInRow;
    int[] theCurrTags = new int[11];
    String currentPattern = StringUtils.EMPTY;
    boolean isPrevFirst = false;
    boolean isPrevSecond = false;
    int maxLengthOfPair = 0;
    int maxPadding = 0;
    int theNumberOfSegment = 0;
    int columnsLimit = 4;

    // With no Columns setting the default of 4 stays, unless Rows is set, in which case the count
    // is derived from the codewords. An explicit Columns value is rounded up to even and clamped
    // to 2..20, so 5 becomes 6 and 25 becomes 20.
    if (getSettings().getColumns() == 0) {
      if (getSettings().getRows() != 0) {
        columnsLimit = computeColumns(encodedCodeText);
      }
    } else {
      columnsLimit = getSettings().getColumns();

      if (columnsLimit % 2 != 0) {
          columnsLimit++;
      }

      if (columnsLimit < 2) {
          columnsLimit = 2;
      }

      if (columnsLimit > 20) {
          columnsLimit = 20;
      }
    }

    columnCount = columnsLimit;
    // A row holds one and a half times the column count in codewords: 4 columns give 6.
    limitOfCodesInRow = columnCount + (int) (columnCount / 2);

    // Records up to 11 finder offsets in theCurrTags. measureSegment returns 0 once the first
    // 3*i+1 codewords fill a whole row, and the loop also stops when an offset equals the previous
    // one, leaving the remaining entries 0.
    for (int segmentIndex = 0; segmentIndex < 11; segmentIndex++) {
      int segmentWidth = measureSegment(encodedCodeText, 3 * segmentIndex
          + 1, limitOfCodesInRow);

      if (segmentWidth == 0) {
        break;
      }

      if (segmentIndex > 0 && segmentWidth == theCurrTags[segmentIndex - 1]) {
        break;
      }

      theCurrTags[segmentIndex] = segmentWidth;
      theNumberOfSegment++;
    }

    for (int tagIndex = 0; tagIndex < encodedCodeText.size(); tagIndex++) {
      segment.append(encodedCodeText.element(tagIndex));

      // Codewords of size 5 count as padding for the current row, and the count is reset each time
      // a row is closed.
      if (encodedCodeText.element(tagIndex).size() == 5) {
          paddingCount++;
      }

      int[] paddings;
      boolean mustContinue = true;

      // runs at most once: a row is closed when it is full or the input ends
      while (tagIndex > 0
          && (tagIndex == limitOfCodesInRow - 1
          || (tagIndex > limitOfCodesInRow - 1 && segment.size() == limitOfCodesInRow) || tagIndex == encodedCodeText
          .size() - 1) && mustContinue) {
        // The first closed row has no previous row, so it gets no separator and becomes
        // oddPrevious. maxPadding is updated only from this first row.
        if (StringUtils.areEqual(oddPrevious, StringUtils.EMPTY)) {
          if (maxPadding < paddingCount) {
              maxPadding = paddingCount;
          }

          String part = encodeOddSegment(segment);
          final String[] _patternInAPI = { patternInAPI };
          PatternUtils.appendLines(_patternInAPI, part, getRowModules() - 3);
          patternInAPI = _patternInAPI[0];
          segment = new CodewordList();

          if (maxLengthOfPair < part.length()) {
              maxLengthOfPair = part.length();
          }

          beginRows++;
          paddingCount = 0;
          mustContinue = false;
          oddPrevious = part;
        } else {
          mustContinue = false;
          paddings = new int[theCurrTags.length];

          String currentPart;

          // Rows alternate. When beginRows is even, the codewords become alternating bits starting
          // with '1', wrapped in "10" and "01"; when it is odd, they go through encodeOddSegment.
          if (beginRows % 2 == 0) {
            currentPart = StringUtils.concatAll(new String[] { "10",
                DataBarExpandedEncoder.toAlternatingBits(segment, '1'), "01" });
          } else {
              currentPart = encodeOddSegment(segment);
          }

          // An even row whose non-padding codeword count is a non-zero multiple of 4 is written
          // reversed from the '0'-first form. For every offset shorter than that row, paddings
          // gets the row length minus the offset minus 13, and isPrevSecond marks the shift for
          // mergeRows.
          if (segment.size() - paddingCount != 0
              && (segment.size() - paddingCount) % 4 == 0
              && beginRows % 2 == 0) {
            currentPart = StringUtils.concatAll(new String[] {
                "10",
                PatternUtils.reverse(DataBarExpandedEncoder
                    .toAlternatingBits(segment, '0')), "1" });

            for (int index = 0; index < theCurrTags.length; index++) {
              if (theCurrTags[index] < currentPart.length()) {
                  paddings[index] = currentPart.length() - theCurrTags[index] - 13;
              }
            }

            isPrevSecond = true;
          }

          // A final even row with an odd padding count below the first row's, and no shift just
          // applied, is written in the odd form behind a leading '0'.
          if (beginRows % 2 == 0
              && tagIndex == encodedCodeText.size() - 1
              && paddingCount < maxPadding && paddingCount % 2 != 0
              && !isPrevSecond) {
            currentPart = StringUtils.concatAll(new String[] { "0",
                encodeOddSegment(segment) });
          }

          boolean[] prevFirstFlags = { isPrevFirst };
          boolean[] prevSecondFlags = { isPrevSecond };
          // The separator is built before currentPart is appended, so it sits between the previous
          // row's lines and this row's lines. mergeRows may change both flags, which are copied
          // back so the next row sees them.
          currentPattern = mergeRows(oddPrevious, currentPart, theCurrTags,
              theCurrTags, paddings, prevFirstFlags, prevSecondFlags);
          isPrevFirst = prevFirstFlags[0];
          isPrevSecond = prevSecondFlags[0];
          final String[] _patternInAPI = { StringUtils.concat(patternInAPI,
              StringUtils.concatAll(new String[] { "\n", currentPattern })) };
          PatternUtils.appendLines(_patternInAPI, currentPart, getRowModules() - 3);
          patternInAPI = _patternInAPI[0];

          oddPrevious = currentPart;
          segment = new CodewordList();

          if (maxLengthOfPair < oddPrevious.length()) {
              maxLengthOfPair = oddPrevious.length();
          }

          paddingCount = 0;
          beginRows++;
        }
      }
    }

    // beginRows starts at 1 and grows once per closed row, so beginRows - 1 is the number of rows
    // built. A Rows setting smaller than that throws.
    if (getSettings().getRows() != 0
        && getSettings().getRows() < beginRows - 1) {
        throw new BarcodeException(
            "Databar Expanded Stacked - can't create barcode with specified Rows count.");
    }

    String outResult = "";
    int currentLeft = 0;

    // pad every line with '0' up to the longest row
    for (int charIndex = 0; charIndex < patternInAPI.length(); charIndex++) {
      // currentLeft counts characters since the last newline. At each newline the line is filled
      // with '0' up to maxLengthOfPair before the newline is copied.
      if (patternInAPI.charAt(charIndex) != '\n') {
        outResult = StringUtils.concat(outResult,
            IntBits.toStringValue(Character.valueOf(patternInAPI.charAt(charIndex))));
        currentLeft++;
      } else {
        outResult = StringUtils
            .concat(StringUtils.concat(outResult,
                StringUtils.repeat('0', maxLengthOfPair - currentLeft)),
                IntBits.toStringValue(Character.valueOf(patternInAPI.charAt(charIndex))));
        currentLeft = 0;
      }

      // The last line has no trailing newline, so it is padded after its final character. An empty
      // pattern skips the loop and yields an empty string.
      if (charIndex == patternInAPI.length() - 1) {
          outResult = StringUtils.concat(outResult, StringUtils.repeat('0', maxLengthOfPair - currentLeft));
      }
    }

    return outResult;
  }

  /**
   * Encode one odd segment into a bit string.
   * @param theSegment Encoded segment.
   * @return Encoded segment as bit string.
   */
  private String encodeOddSegment(CodewordList theSegment) {
    String outResult;
    String alternate = DataBarExpandedEncoder.toAlternatingBits(theSegment, '0');

    // The result always starts with "01" and always ends in '1': a trailing '0' gets "1" and a
    // trailing '1' gets "01".
    if (alternate.charAt(alternate.length() - 1) == '0') {
      outResult = StringUtils.concatAll(new String[] { "01", alternate, "1" });
    } else {
        outResult = StringUtils.concatAll(new String[] { "01", alternate, "01" });
    }

    return outResult;
  }

  /**
   * Compute the width of the line.
   * @param encodedCodeText Encoded codetext without finder patterns.
   * @return Count of columns.
   */
  private int computeColumns(CodewordList encodedCodeText) {
    // Two thirds of the codewords are spread over the requested rows. This runs only when Rows is
    // non-zero, so the division is defined; 27 codewords over 2 rows give m = 9.0.
    float m = (encodedCodeText.size() - encodedCodeText.size() / 3.0f)
        / getSettings().getRows();
    int n = (int) MathHelper.roundToEven(m);

    // The result is clamped to 2..20 and odd values are raised to even, so the 9 above becomes 10.
    if (n < 2 || n > 20) {
      return (n < 2) ? 2 : 20;
    } else {
      return (n % 2 == 0) ? n : n + 1;
    }
  }

  /**
   * Encode two strings into one string.
   * @param upperRow The upper string for encoding.
   * @param lowerRow The lower string for encoding.
   * @param upperFinders Upper RSS finder-pattern.
   * @param lowerFinders Lower RSS finder-pattern.
   * @param lowerVertical Finder offsets used after a shifted row.
   * @param compArrays1 Flag of the previous row, updated in place.
   * @param compArrays2 Flag of the current shifted row, updated in place.
   * @return Encoded string.
   */
  private String mergeRows(String upperRow, String lowerRow,
      int[] upperFinders, int[] lowerFinders, int[] lowerVertical,
      boolean[] compArrays1, boolean[] compArrays2) {
    String patternInXML = null;

    // With neither flag set, both sides use the same offsets. After a shifted row (first flag) the
    // upper side uses lowerVertical and the flag clears. On a shifted row (second flag) the lower
    // side uses lowerVertical, and the first flag is set for the next call.
    if (compArrays1[0] == false && compArrays2[0] == false) {
        patternInXML = BinaryRowEncoder.encodeRows(upperRow, lowerRow,
            upperFinders, lowerFinders, getMeasures().getScale());
    } else if (compArrays1[0]) {
        patternInXML = BinaryRowEncoder.encodeRows(upperRow, lowerRow,
            lowerVertical, lowerFinders, getMeasures().getScale());
        compArrays1[0] = false;
    } else if (compArrays2[0]) {
        patternInXML = BinaryRowEncoder.encodeRows(upperRow, lowerRow,
            upperFinders, lowerVertical, getMeasures().getScale());
        compArrays1[0] = true;
        compArrays2[0] = false;
    }

    return patternInXML;
  }

  /**
   * Updates the number of modules in one row from the bar height.
   */
  public void updateRowModules() {
    // The module width is the X dimension in points with 0.5 added before conversion to int. The
    // row module count is the bar height divided by twice that width, with 0.5 added before
    // conversion.
    float mil = UnitConverter.toPoints(
        getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiX(),
        getSettings().getxDimension());
    int moduleWidth = IntBits.convertToInt(mil + 0.5f, 13);
    float fRowMos = UnitConverter.toPoints(
        getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(),
        getSettings().getBarHeight());
    setRowModules(IntBits.convertObjectToInt(Float.valueOf(fRowMos / (2.0f * moduleWidth) + 0.5f), 13));
  }
}
