/*
 * Checks and splits the decoded symbol values of a patch code. It turns the codes, taken from
 * index 1, into text and normalizes it. It then keeps the result only if it is 7 characters, or 8
 * with a leading '-', and every character is '-' or allowed by CharClass. Unless the depth option
 * is 2, the suffix is resolved and stored, and the rest becomes the prefix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class PatchCodeParser extends CodeParserBase {
	@Override
	public SymbolParser copy() {
		return new PatchCodeParser();
	}

	@Override
	public SymbolParser.MatchResult match(Integer[] codes, BarCodeTypeBase barCodeType, DecodeOptions options) {
		SymbolParser.MatchResult result = new SymbolParser.MatchResult(CodeConstants.PATCH_CODE, codes);
		String text = IntegerArrayUtil.toCharString(codes, 1, codes.length - 2);
		if (StringUtils.isEmpty(text)) {
			return null;
		} else {
			String code = this.normalize(text);
			if (StringUtils.isEmpty(code)) {
				return null;
			} else if (code.length() != 7 && code.length() != 8) {
				return null;
			} else {
				char[] chars = StringUtils.toCharArray(code);
				boolean invalid = false;

				for (int i = 0; i < chars.length; ++i) {
					char c = chars[i];
					if ('-' != c && !CharClass.isAllowed(c)) {
						invalid = true;
						break;
					}
				}

				if (invalid) {
					return null;
				} else if (code.length() == 8 && code.charAt(0) != '-') {
					return null;
				} else {
					// The leading '-' is removed so that suffix resolution sees only the
					// 7-character body, then put back on the prefix afterwards.
					boolean negative = code.length() == 8;
					if (negative) {
						code = code.substring(1);
					}

					// At depth 2 the suffix lookup is skipped and the whole code becomes the
					// prefix. Otherwise a failed lookup rejects the match, and a success sets
					// level 3.
					if (2 != options.depth) {
						SymbolParser.ResolveResult resolved = this.resolveSuffix(code, CodeConstants.PATCH_CODE, 1);
						if (null == resolved) {
							return null;
						}

						result.suffix = resolved.format;
						result.level = 3;
						code = resolved.baseName;
					}

					if (negative) {
						code = StringUtils.concat(new Object[] { IntBits.valueOf('-'), code });
					}

					result.prefix = code;
					return result;
				}
			}
		}
	}
}
