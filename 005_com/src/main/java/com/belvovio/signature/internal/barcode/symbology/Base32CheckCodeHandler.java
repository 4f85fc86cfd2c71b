/*
 * Reads a symbol whose six data characters are a base-32 number. It turns them into nine decimal
 * digits and accepts the symbol only if resolveSuffix accepts those digits. The result has the
 * resolved name and format joined as prefix, an empty suffix and level 3.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Base32CheckCodeHandler extends ResolverBase {

	// Decodes six base-32 characters into a zero-padded nine-digit number.
	private static String decodeBase32Value(String txt) {
        // Any character outside this table makes the method return null, and that includes
        // lowercase letters.
        final String BASE32MAP = "0123456789BCDFGHJKLMNPQRSTUVWXYZ";
        int[] letPos = new int[6];
        for(int i = 0; i < 6; i++) {
            int index = StringUtils.indexOf(BASE32MAP, txt.charAt(i));
            if (index == -1) return null;
            letPos[i] = index;
        }

        int powSum = 0;
        int pow = 1;
        // Weights are counted from the last character. For example, "000010" gives positions
        // 0,0,0,0,1,0, so 1*32 = 32, which is padded to "000000032". The largest input reaches
        // 1,073,741,823, which has ten digits, and match rejects it.
        for(int i = 5; i >= 0; --i) {
            powSum += (letPos[i] * pow);
            pow *= 32;
        }

        String textValue = CharStringUtils.digitToString(powSum);
        return StringUtils.padLeft(textValue, 9, '0');
    }

	@Override
    public ResolverBase copy() {
        return new Base32CheckCodeHandler();
    }

	@Override
    public MatchResult match(Integer[] pairs, BarCodeTypeBase codeType, DecodeOptions opts) {
        MatchResult resultData = new MatchResult(CodeConstants.BASE32_CODE, pairs);

        if (pairs.length < 3) return null;

        // Drops the first and last values, so match needs exactly eight values to get six data
        // characters.
        String raw = IntegerArrayUtil.toCharString(pairs, 1, pairs.length - 2);
        if (StringUtils.isNullOrEmpty(raw)) return null;

        if (raw.length() != 6) return null;
        String dec = decodeBase32Value(raw);

        if (StringUtils.isNullOrEmpty(dec)) return null;
        if (dec.length() != 9) return null;

        ResolveResult outcome = resolveSuffix(dec, CodeConstants.BASE32_CODE, 1);
        if (null == outcome) return null;
        resultData.suffix = "";
        resultData.level = 3;
        resultData.prefix = StringUtils.join(new String[]{outcome.baseName, outcome.format});
        return resultData;
    }
}
