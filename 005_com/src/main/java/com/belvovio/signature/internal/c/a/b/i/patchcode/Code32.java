/*
 * Encodes Code32 by turning eight digits plus a check digit into a six-character base-32 string,
 * which the Code39 encoder in the superclass then encodes. encode first calls validate. It then
 * either computes the check digit, for eight digits, or takes the supplied ninth digit, and
 * records it with setChecksum. The display text set with setEncodedText is "A", the first eight
 * input digits and the check digit. The returned value is the superclass's encoding of the base-32
 * string.
 */
package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.BarcodeText;
import com.belvovio.signature.internal.barcode.BarcodeTypes2;
import com.belvovio.signature.internal.barcode.Code39Barcode;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.core.api.barcode.impl.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.core.api.barcode.impl.exceptions.ArgumentException;

/**
 * Class for Code32 barcode
 */
public class Code32 extends Code39Barcode {

  /**
   * Initializes a new instance of the Code32 class.
   * @param codeBuilder BarCodeBuilder - Common properties of barcode.
   */
  public Code32(BarCodeBuilder codeBuilder) {
    super(codeBuilder);
  }

  /**
   * Encode input codetext.
   * @param codetext The input codetext.
   * @return The encoded codetext.
   */
  @Override
  public String encode(String codetext) {
    validate(codetext);
    String sourceCodetext = codetext;

    // Only an 8-digit input needs a computed check digit. When the factory returns no calculator
    // or no checksum, sourceCodetext stays at eight digits.
    if (sourceCodetext.length() == 8) {
      ChecksumCalculator checksumCalculator = new ChecksumFactory().createChecksum(
          getSettings().getSymbology(), sourceCodetext);

      if (checksumCalculator != null) {
        String checksum = checksumCalculator.calculateChecksum();

        if (checksum != null) {
            setChecksum(checksum);
            sourceCodetext = StringUtils.concat(sourceCodetext, checksum);
        }
      }
    } else {
        // A 9-digit input reaches here only after validate has matched its last digit, so that
        // digit is used as the checksum directly.
        setChecksum(CharClass.charToString(sourceCodetext.charAt(8)));
    }

    int number, reminder;
    // The text has at most nine digits, so the value is below 1,000,000,000 and fits in an int. It
    // is also below 32^6 = 1,073,741,824, so six base-32 digits are always enough.
    number = CharStringUtils.parseInt(sourceCodetext);
    int value = 1 << 25; // 32^5, weight of the highest base-32 digit
    int[] charPos = new int[6];

    // Repeated division takes base-32 digits from the highest weight down and stores the most
    // significant one in charPos[5]. For 100 the loop leaves charPos = {4, 3, 0, 0, 0, 0}.
    for (int charIndex = 5; charIndex >= 0; charIndex--) {
      charPos[charIndex] = number / value;
      reminder = number % value;
      value /= 32;
      number = reminder;
    }

    String alphabet32 = "0123456789BCDFGHJKLMNPQRSTUVWXYZ";
    String encodingBase = "";
    // Reading from index 5 down puts the most significant digit first, so 100 becomes "000034".
    for (int charIndex = 5; charIndex >= 0; charIndex--) {
      encodingBase += alphabet32.charAt(charPos[charIndex]);
    }

    String encodedBase = super.encode(encodingBase);
    // Uses the original codetext, not sourceCodetext, so the display text shows exactly the eight
    // input digits without any appended check digit.
    String cSymbolR = StringUtils.substring(codetext, 0, 8);
    String cSymbolA = getChecksum();
    setEncodedText(StringUtils.concatObjects(new Object[] { "A", cSymbolR,
        Character.valueOf(cSymbolA.charAt(0)) }));

    return encodedBase;
  }

  /**
   * Validate input text.
   * @param codetext The input text.
   */
  public String validate(String codetext) {
    if (codetext.length() != 8 && codetext.length() != 9) {
        throw new ArgumentException("Incorrect codetext for Code32 symbology. Input string must consist of 8 or 9 (with checksum) digits.");
    }

    if (!BarcodeText.isNumeric(codetext)) {
        throw new ArgumentException("Incorrect codetext for Code32 symbology. Input string must consist of 8 or 9 (with checksum) digits.");
    }

    // A ninth digit is accepted only if it equals the first character of the CODE32 checksum
    // computed over the first eight digits.
    if (codetext.length() == 9) {
      ChecksumCalculator checksumCalculator = new ChecksumFactory()
          .createChecksum(BarcodeTypes2.CODE32, StringUtils.substring(codetext, 0, 8));
      if (checksumCalculator.calculateChecksum().toCharArray()[0] != codetext.charAt(8)) {
          throw new ArgumentException("Incorrect check digit for Code32. Correct check digit is " + 
              checksumCalculator.calculateChecksum().toCharArray()[0] + ".");
      }
    }

    return codetext;
  }
}
