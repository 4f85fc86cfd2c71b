/*
 * Resolver that accepts a GS1_128 entry only when its parsed base name has a fixed 29-character
 * format. match runs parseEntry and copies the format, offset and base name into the result's
 * suffix, level and prefix. It returns null when parsing fails or the base name is rejected.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class RecordValidator extends TextNormalizer
{
	@Override
	public ResolverBase copy()
	{
		return new RecordValidator();
	}

	@Override
	public ResolverBase.MatchResult match(Integer[] ids, BarCodeTypeBase style, DecodeOptions options)
	{
		ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.GS1_128, ids);
		ResolverBase.ResolveResult resolve = this.parseEntry(ids, options);
		if (null == resolve)
		{
			return null;
		}

		result.suffix = resolve.format;
		result.level = resolve.offset;
		result.prefix = resolve.baseName;
		if (!this.isValidFormat(resolve.baseName))
		{
			return null;
		}

		return result;
	}

	// Fixed 29-character layout: "997" prefix, checked fields, an uppercase alphanumeric block at 8..10 and "0" at 24.
	protected boolean isValidFormat(String format)
	{
		if (format.length() != 29)
		{
			return false;
		}
		// Read as start and length, the fields 3+3+2+3+7+2+2+1+1+1+4 cover all 29 positions, each
		// at a fixed offset.
		String f01 = StringUtils.substring(format, 0, 3);
		String f02 = StringUtils.substring(format, 3, 3);
		String f03 = StringUtils.substring(format, 6, 2);
		String f04 = StringUtils.substring(format, 8, 3);
		String f05 = StringUtils.substring(format, 11, 7);
		String f06 = StringUtils.substring(format, 18, 2);
		String f07 = StringUtils.substring(format, 20, 2);
		String f08 = StringUtils.substring(format, 22, 1);
		String f09 = StringUtils.substring(format, 23, 1);
		String f10 = StringUtils.substring(format, 24, 1);
		String f11 = StringUtils.substring(format, 25, 4);

		// Only the prefix and the field at offset 24 are compared literally. The other fields are
		// checked by character class.
		if (!"997".equals(f01)) return false;
		if (!this.isNumeric(f02) || 3 != f02.length()) return false;
		if (!this.isNumeric(f03) || 2 != f03.length()) return false;
		if (!this.isUpperAlphanumeric(f04) || 3 != f04.length()) return false;
		if (!this.isNumeric(f05) || 7 != f05.length()) return false;
		if (!this.isNumeric(f06) || 2 != f06.length()) return false;
		if (!this.isNumeric(f07) || 2 != f07.length()) return false;
		if (!this.isNumeric(f08) || 1 != f08.length()) return false;
		if (!this.isNumeric(f09) || 1 != f09.length()) return false;
		if (!"0".equals(f10)) return false;
		if (!this.isNumeric(f11) || 4 != f11.length()) return false;
		return true;
	}

	/**
	 * Accepts only '0' to '9'. An empty string passes because the loop never runs.
	 */
	protected boolean isNumeric(String value)
	{
		for (char ch : StringUtils.toCharArray(value))
		{
			if (!(ch >= '0' && ch <= '9'))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Accepts digits and 'A' to 'Z': "A1Z" passes, but "a1Z" fails on the lowercase letter. An
	 * empty string also passes.
	 */
	protected boolean isUpperAlphanumeric(String value)
	{
		for (char ch : StringUtils.toCharArray(value))
		{
			if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z')))
			{
				return false;
			}
		}

		return true;
	}
}
