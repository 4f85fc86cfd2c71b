/*
 * Decodes full-ASCII Code 39. match removes the first and last values, and buildSymbol from the
 * parent class resolves the text. expandEscapes2 then replaces each four-character group that
 * starts with '(' by the character the static EscapeTable gives it. The result is tagged
 * EXTENDED_CODE, with the expanded text as prefix, the resolved format as suffix and the resolved
 * offset as level. The escape table is static and built once, so all instances read the same map.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharConverter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.CharCodeMap;
import com.belvovio.signature.internal.text.TextBuilder;

class Code39FullAsciiReader extends Code39Codec {
	@Override
    public ResolverBase copy() {
        return new Code39FullAsciiReader();
    }

	@Override
    public MatchResult match(Integer[] pairs, BarCodeTypeBase codeType, DecodeOptions opts) {
        MatchResult resultData = new MatchResult(CodeConstants.EXTENDED_CODE, pairs);
        
        // With fewer than two values the end index falls before the start. The helper then returns
        // an empty string, and match returns null.
        String raw = IntegerArrayUtil.toCharString(pairs, 1, pairs.length - 2);
        if (StringUtils.isNullOrEmpty(raw)) return null;

        // At least two data characters are needed, which means four values in all.
        if (raw.length() < 2) return null;

        ResolveResult outcome = decodeWithCheckDigit(raw, codeType, opts);
        if (null == outcome) return null;
        resultData.suffix = outcome.format;
        resultData.prefix = outcome.baseName;
        // The level comes from the resolved offset, unlike the fixed 3 set by Gs1CodeReader and
        // Base32CheckCodeHandler.
        resultData.level = outcome.offset;
        return resultData;
    }

    /**
     * Returns null when buildSymbol fails or when expansion gives an empty string, for example
     * when the text is only an unknown escape group. Otherwise it replaces baseName in place and
     * returns the same ResolveResult.
     */
    protected ResolveResult decodeWithCheckDigit(String raw, BarCodeTypeBase symbology, DecodeOptions opts) {
    	ResolveResult outcome = buildSymbol(raw, CodeConstants.EXTENDED_CODE, opts);
        if (null == outcome) return null;

        String dec = expandEscapes2(outcome.baseName);
        if (StringUtils.isNullOrEmpty(dec)) return null;

        // Nothing was expanded: leave the text to the standard reader if it was requested.
        if (StringUtils.contentEquals(dec, outcome.baseName) && symbology.matchesAny(new BarCodeTypeBase[]{CodeConstants.STANDARD_CODE}))
        	return null;

        outcome.baseName = dec;
        return outcome;
    }

    // Replaces four-character escape sequences such as "($)A" with the characters they stand for.
    protected String expandEscapes2(String base) {
    	TextBuilder resultData = new TextBuilder();

        // marker holds the last looked-up value from one iteration to the next and is passed in as
        // the default for the next lookup.
        char marker = (char) 0;
        int index = 0;
        while (index < base.length()) {
            // Characters other than '(' are copied unchanged. For example, "A($)B" becomes 'A'
            // followed by character 2.
            if (base.charAt(index) != '(') {
                resultData.appendChar(base.charAt(index));
                index++;
                continue;
            }

            // A '(' with fewer than four characters left ends the loop, which drops it and
            // everything after it: "AB($" yields "AB".
            if (base.length() <= index + 3) break;

            // The whole group, including the '(', is the lookup key; the check above makes sure
            // four characters remain from index.
            String piece = StringUtils.substring(base, index, 4);
            Object[] outValue = new Object[] { marker };
            boolean found = escapeHolder.escapeMap.tryGet(piece, outValue);
            marker = CharConverter.toChar(outValue[0]);
            // An unknown group appends nothing, but index still moves on by four, so the group is
            // dropped rather than copied.
            if (found)
            	resultData.appendChar(marker);

            index += 4;
        }
        return resultData.toString();
    }

    protected static EscapeTable escapeHolder = new EscapeTable();

    /**
     * Maps each four-character escape group to one character code. The key is the group, so
     * several groups can share a code: (%)T, (%)X, (%)Y and (%)Z all give 127. Codes 32, 45, 46,
     * the digits and the uppercase letters have no entry, so expansion never produces them; they
     * only reach the output when copied directly.
     */
    protected static class EscapeTable {
        public CharCodeMap<String, Character> escapeMap = null;
        public EscapeTable() {
        	escapeMap = new CharCodeMap<String, Character>();
            // Groups starting "($)" cover codes 1 to 26 in letter order: "($)A" is 1 and "($)Z" is
            // 26.
            putEscape(escapeMap, (char)0, "(%)U");
            putEscape(escapeMap, (char)1, "($)A");
            putEscape(escapeMap, (char)2, "($)B");
            putEscape(escapeMap, (char)3, "($)C");
            putEscape(escapeMap, (char)4, "($)D");
            putEscape(escapeMap, (char)5, "($)E");
            putEscape(escapeMap, (char)6, "($)F");
            putEscape(escapeMap, (char)7, "($)G");
            putEscape(escapeMap, (char)8, "($)H");
            putEscape(escapeMap, (char)9, "($)I");
            putEscape(escapeMap, (char)10, "($)J");
            putEscape(escapeMap, (char)11, "($)K");
            putEscape(escapeMap, (char)12, "($)L");
            putEscape(escapeMap, (char)13, "($)M");
            putEscape(escapeMap, (char)14, "($)N");
            putEscape(escapeMap, (char)15, "($)O");
            putEscape(escapeMap, (char)16, "($)P");
            putEscape(escapeMap, (char)17, "($)Q");
            putEscape(escapeMap, (char)18, "($)R");
            putEscape(escapeMap, (char)19, "($)S");
            putEscape(escapeMap, (char)20, "($)T");
            putEscape(escapeMap, (char)21, "($)U");
            putEscape(escapeMap, (char)22, "($)V");
            putEscape(escapeMap, (char)23, "($)W");
            putEscape(escapeMap, (char)24, "($)X");
            putEscape(escapeMap, (char)25, "($)Y");
            putEscape(escapeMap, (char)(26), "($)Z");
            putEscape(escapeMap, (char)(27), "(%)A");
            putEscape(escapeMap, (char)(28), "(%)B");
            putEscape(escapeMap, (char)(29), "(%)C");
            putEscape(escapeMap, (char)(30), "(%)D");
            putEscape(escapeMap, (char)(31), "(%)E");
            putEscape(escapeMap, (char)33, "(/)A");
            putEscape(escapeMap, (char)34, "(/)B");
            putEscape(escapeMap, (char)35, "(/)C");
            putEscape(escapeMap, (char)36, "(/)D");
            putEscape(escapeMap, (char)37, "(/)E");
            putEscape(escapeMap, (char)38, "(/)F");
            putEscape(escapeMap, (char)39, "(/)G");
            putEscape(escapeMap, (char)40, "(/)H");
            putEscape(escapeMap, (char)41, "(/)I");
            putEscape(escapeMap, (char)42, "(/)J");
            putEscape(escapeMap, (char)43, "(/)K");
            putEscape(escapeMap, (char)44, "(/)L");
            putEscape(escapeMap, (char)47, "(/)O");
            putEscape(escapeMap, (char)58, "(/)Z");
            putEscape(escapeMap, (char)(59), "(%)F");
            putEscape(escapeMap, (char)(60), "(%)G");
            putEscape(escapeMap, (char)(61), "(%)H");
            putEscape(escapeMap, (char)(62), "(%)I");
            putEscape(escapeMap, (char)(63), "(%)J");
            putEscape(escapeMap, (char)(64), "(%)V");
            putEscape(escapeMap, (char)(91), "(%)K");
            putEscape(escapeMap, (char)(92), "(%)L");
            putEscape(escapeMap, (char)(93), "(%)M");
            putEscape(escapeMap, (char)(94), "(%)N");
            putEscape(escapeMap, (char)(95), "(%)O");
            putEscape(escapeMap, (char)(96), "(%)W");
            // Groups starting "(+)" give codes 97 to 122, which are 'a' to 'z' in ASCII.
            putEscape(escapeMap, (char)97, "(+)A");
            putEscape(escapeMap, (char)98, "(+)B");
            putEscape(escapeMap, (char)99, "(+)C");
            putEscape(escapeMap, (char)100, "(+)D");
            putEscape(escapeMap, (char)101, "(+)E");
            putEscape(escapeMap, (char)102, "(+)F");
            putEscape(escapeMap, (char)103, "(+)G");
            putEscape(escapeMap, (char)104, "(+)H");
            putEscape(escapeMap, (char)105, "(+)I");
            putEscape(escapeMap, (char)106, "(+)J");
            putEscape(escapeMap, (char)107, "(+)K");
            putEscape(escapeMap, (char)108, "(+)L");
            putEscape(escapeMap, (char)109, "(+)M");
            putEscape(escapeMap, (char)110, "(+)N");
            putEscape(escapeMap, (char)111, "(+)O");
            putEscape(escapeMap, (char)112, "(+)P");
            putEscape(escapeMap, (char)113, "(+)Q");
            putEscape(escapeMap, (char)114, "(+)R");
            putEscape(escapeMap, (char)115, "(+)S");
            putEscape(escapeMap, (char)116, "(+)T");
            putEscape(escapeMap, (char)117, "(+)U");
            putEscape(escapeMap, (char)118, "(+)V");
            putEscape(escapeMap, (char)119, "(+)W");
            putEscape(escapeMap, (char)120, "(+)X");
            putEscape(escapeMap, (char)121, "(+)Y");
            putEscape(escapeMap, (char)122, "(+)Z");
            putEscape(escapeMap, (char)(123), "(%)P");
            putEscape(escapeMap, (char)(124), "(%)Q");
            putEscape(escapeMap, (char)(125), "(%)R");
            putEscape(escapeMap, (char)(126), "(%)S");
            putEscape(escapeMap, (char)(127), "(%)T");
            putEscape(escapeMap, (char)(127), "(%)X");
            putEscape(escapeMap, (char)(127), "(%)Y");
            putEscape(escapeMap, (char)(127), "(%)Z");
        }
        /**
         * Stores the group as the key and the character as the value, the reverse of the argument
         * order.
         */
        protected void putEscape(CharCodeMap<String, Character> escapeMap, char key, String value) {
        	escapeMap.put(value, Character.valueOf(key));
        }
    }
}
