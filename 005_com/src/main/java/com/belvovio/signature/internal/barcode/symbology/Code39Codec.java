/*
 * Decodes plain Code 39 text: the codes between the guards become text, the last two characters
 * are split off as the suffix, the four shift markers are expanded, resolveSuffix checks the
 * joined string, and the markers are then stripped from the prefix. match and isValidData run the
 * same split and check, while buildSymbolChecked wraps buildSymbol and adds the stripping step.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.shaded.engine.barcode.core.text.TextBuilder;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Code39Codec extends ResolverBase
{
	@Override
	public ResolverBase copy() {
		return new Code39Codec();

	}

	@Override
	public ResolverBase.MatchResult match(Integer[] data, BarCodeTypeBase detectedType, DecodeOptions options) {
		//  greater than 2 GUARDS + 1 symbol + 1 checksumm
		MatchResult result = new MatchResult(CodeConstants.CODE39, data);
		String ascii = CodeText.toCharString(data, 1, data.length - 2);
		if (StringUtils.isNullOrEmpty(ascii)) {
			return null;
		}

		// The last two characters are read as the suffix, so text shorter than two cannot be
		// split.
		if (ascii.length() < 2) {
			return null;
		}
		// SUFFIX & CHECKSUM
		ResolveResult symbol = this.buildSymbolChecked(ascii, options);
		if (null == symbol) {
			return null;
		}

		result.suffix = symbol.format;
		result.prefix = symbol.baseName;
		// offset is 3 after a passed checksum and stays at its default when depth 2 skips the
		// check.
		result.level = symbol.offset;

		return result;
	}

	public boolean isValidData(Integer[] values) {
		if (values.length < 5) {
			return false;
		}
		String sourceValue = CodeText.toCharString(values, 1, values.length - 2);
		if (StringUtils.isNullOrEmpty(sourceValue)) {
			return false;
		}

		String sourcePrefix = this.expandEscapes(StringUtils.substring(sourceValue, 0, sourceValue.length() - 2));
		String sourceSuffix = this.expandEscapes(StringUtils.substring(sourceValue, sourceValue.length() - 2, 2));
		String checkValue = this.resolveSuffix(StringUtils.concat(new String[] { sourcePrefix, sourceSuffix }), CodeConstants.CODE39, sourceSuffix.length());

		// Only whether resolveSuffix returns a value counts here; the value itself is dropped.
		boolean success = (null != checkValue);
		return success;
	}

	protected ResolveResult buildSymbol(String ascii, BarCodeType detectedType, DecodeOptions options) {
		ResolveResult result = new ResolveResult();
		String sourcePrefix = this.expandEscapes(StringUtils.substring(ascii, 0, ascii.length() - 2));
		String sourceSuffix = this.expandEscapes(StringUtils.substring(ascii, ascii.length() - 2, 2));
		// depth 2 skips the checksum check
		if (2 != options.depth) {
			String checkValue = this.resolveSuffix(StringUtils.concat(new String[] { sourcePrefix, sourceSuffix }), detectedType, sourceSuffix.length());
			if (null == checkValue) {
				return null;
			}
			result.format = sourceSuffix;
			result.baseName = sourcePrefix;
			result.offset = 3;
		}
		else {
			// Without the check only the prefix is set, and format stays at its default.
			result.baseName = sourcePrefix;
		}
		return result;
	}

	protected String expandEscapes(String value) {
		TextBuilder sb = new TextBuilder();
		for (int i = 0; i < value.length(); i++) {
			switch (value.charAt(i)) {
				case '\u0100':
					sb.append("($)");
					break;

				case '\u0101':
					sb.append("(%)");
					break;

				case '\u0102':
					sb.append("(/)");
					break;

				case '\u0103':
					sb.append("(+)");
					break;

				default:
					sb.appendChar(value.charAt(i));
					break;
			}
		}
		return sb.toString();
	}

	protected ResolveResult buildSymbolChecked(String value, DecodeOptions options) {
		ResolveResult tempResult = this.buildSymbol(value, CodeConstants.CODE39, options);
		if (null == tempResult) {
			return null;
		}
		String correctedFileName = this.stripEscapes(tempResult.baseName);
		tempResult.baseName = correctedFileName;
		return tempResult;
	}

	/**
	 * Removes the bracketed forms that expandEscapes adds, so 'A(%)B' becomes 'AB';
	 * buildSymbolChecked applies it to the prefix only, and the suffix stays expanded.
	 */
	protected String stripEscapes(String value) {
		String result = value;
		result = StringUtils.replace(result, "($)", "");
		result = StringUtils.replace(result, "(%)", "");
		result = StringUtils.replace(result, "(/)", "");
		result = StringUtils.replace(result, "(+)", "");
		return result;
	}
}
