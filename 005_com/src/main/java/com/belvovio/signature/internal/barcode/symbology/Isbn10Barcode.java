/*
 * Accepts EAN-13 style reads whose rebuilt string starts with "977" and tags them ISBN10. After
 * the shared rebuild and optional suffix resolution, the prefix is a seven-character cut of the
 * code followed by a check character from computeCheckDigit.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.engines.vendor.barcode.recognition.system.IntegerUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Isbn10Barcode extends Ean13Base {

    @Override
    public ResolverBase copy() {
        return new Isbn10Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Integer[] filteredDigits = expandDigits(digits);
        if (filteredDigits.length != 12) return null;
        Export match = new Export(CodeConstants.ISBN10, filteredDigits);
        String code = buildCheckString(filteredDigits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        if (code.length() != 13) return null;
        // The test is on the full thirteen-character string, including the derived leading digit.
        if (!StringUtils.startsWith(code, "977")) return null;
        if (2 != options.depth) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.ISBN10, 1);
            if (null == suffixResult) return null;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
            match.level = 2;
        }
        // The input is the resolved base name when depth isn't 2, and otherwise the full
        // thirteen-character string.
        match.prefix = buildCheckedCode(code);
        return match;
    }

    protected String buildCheckedCode(String code) {
        String subCode = StringUtils.substring(code, 0, 10);
        subCode = StringUtils.substring(subCode, subCode.length() - 7, 7);
        // The check character goes after the characters it was computed from.
        return StringUtils.concat(subCode, computeCheckDigit(subCode));
    }

    // Modulo 11 check digit over the last seven digits, weighted from 2 upwards; 10 is written as 'X'.
    protected String computeCheckDigit(String code) {
        char[] codeArr = StringUtils.toCharArray(code);
        // Reversing puts the last character first, so it gets weight 2, the one before it weight
        // 3, and so on.
        SystemArray.reverse(SystemArray.wrap(codeArr));
        String codeText = StringUtils.fromChars(codeArr);
        // With a seven-character input this cut keeps the whole reversed string.
        codeText = StringUtils.substringAt(codeText, codeText.length() - 7, 7);
        int value = 0;
        for (int i = 0; i < codeText.length(); i++)
            value = value + (IntegerUtils.parseDigit(CharClass.charToString(codeText.charAt(i))) * (i + 2));
        // A sum divisible by 11 gives 11, which the switch maps to '0'; a remainder of 1 gives 10,
        // written as 'X'.
        value = 11 - (value % 11);
        char digit = '0';
        switch (value) {
            case 11:
                digit = '0';
                break;
            case 10:
                digit = 'X';
                break;
            default:
                digit = (char)('0' + value);
                break;
        }
        return CharClass.charToString(digit);
    }
}
