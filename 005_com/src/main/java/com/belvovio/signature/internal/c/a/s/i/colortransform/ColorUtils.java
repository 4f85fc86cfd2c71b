/*
 * Static helpers for the colour package: float tolerance and clamping, colour-space grouping and
 * channel counts, in-place 3x3 matrix inversion, and signature-to-name lookups. tagTypeName
 * supplies the name in TagFactory's error message. Signatures are plain ints compared against the
 * listed constants. An unknown signature in channelCount or in either name lookup throws
 * NotSupportedException and never returns a default.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class ColorUtils
{
	/**
	 * True only strictly within 1e-7 of 1.0: 0.99999994 counts, but 0.9999999 itself doesn't.
	 */
	public static boolean isOne(float value)
	{
		return value > 0.9999999f && value < 1.0000001f;
	}

	public static float clampNonNegative(float value)
	{
		return value < 0.0f ? 0.0f : value;
	}

	public static float clampUnit(float value)
	{
		if (value < 0.0f) return 0.0f;
		if (value > 1.0f) return 1.0f;
		return value;
	}

	/**
	 * Clamps only the first three entries to [0,1], so the array needs at least three and any
	 * fourth channel is left as it is.
	 */
	public static void clampAll(float[] color)
	{
		for (int i = 0; i < 3; i++)
		{
			color[i] = clampUnit(color[i]);
		}
	}

	/**
	 * Equal signatures match; otherwise both must fall in the same pair, 'XYZ '/'Lab ' through
	 * isRgbLike or 'CMYK'/'4CLR' through isGrayLike. E.g. 'XYZ ' and 'Lab ' match, but 'RGB ' and
	 * 'XYZ ' don't.
	 */
	public static boolean sameColorSpace(int cs1, int cs2)
	{
		return cs1 == cs2 || (isRgbLike(cs1) && isRgbLike(cs2)) || (isGrayLike(cs1) && isGrayLike(cs2));
	}

	// 'XYZ ' or 'Lab '
	public static boolean isRgbLike(int cs)
	{
		return cs == 1482250784 || cs == 1281450528;
	}

	// 'CMYK' or '4CLR'
	public static boolean isGrayLike(int cs)
	{
		return cs == 1129142603 || cs == 876825682;
	}

	/**
	 * Any space not listed here, including '4CLR', throws NotSupportedException with the signature
	 * in hex.
	 */
	public static byte channelCount(int cs)
	{
		byte channels;
		switch (cs)
		{
			case 1482250784: // 'XYZ '
			case 1380401696: // 'RGB '
			case 1281450528: // 'Lab '
				channels = 3;
				break;
			case 1129142603: // 'CMYK'
				channels = 4;
				break;
			case 1196573017: // 'GRAY'
				channels = 1;
				break;
			default:
				throw new NotSupportedException(StringUtils.format("Not supported ColorSpace: {0}", TypeHelper.toHexString(cs)));
		}

		return channels;
	}

	/**
	 * Inverts a row-major 3x3 matrix in place as adjugate over determinant, with the determinant
	 * expanded along the first row. Returns false and leaves m untouched only for an exact zero
	 * determinant; tiny ones still divide. E.g. diag(2,4,1) has det 8 and becomes
	 * diag(0.5,0.25,1).
	 */
	public static boolean invertMatrix(float[] m)
	{
		float det = (m[0] * (m[4] * m[8] - m[7] * m[5])) - (m[1] * (m[3] * m[8] - m[6] * m[5])) + (m[2] * (m[3] * m[7] - m[6] * m[4]));
		if (det == 0.0f)
		{
			return false;
		}

		float[] inv = new float[9];
		inv[0] = m[4] * m[8] - m[7] * m[5];
		inv[1] = -(m[3] * m[8] - m[6] * m[5]);
		inv[2] = m[3] * m[7] - m[6] * m[4];
		inv[3] = -(m[1] * m[8] - m[7] * m[2]);
		inv[4] = m[0] * m[8] - m[6] * m[2];
		inv[5] = -(m[0] * m[7] - m[6] * m[1]);
		inv[6] = m[1] * m[5] - m[4] * m[2];
		inv[7] = -(m[0] * m[5] - m[3] * m[2]);
		inv[8] = m[0] * m[4] - m[3] * m[1];

		// Cofactors are written back transposed (inv[3] into m[1], inv[1] into m[3]), which turns
		// the cofactor matrix into the adjugate.
		m[0] = inv[0] / det;
		m[1] = inv[3] / det;
		m[2] = inv[6] / det;
		m[3] = inv[1] / det;
		m[4] = inv[4] / det;
		m[5] = inv[7] / det;
		m[6] = inv[2] / det;
		m[7] = inv[5] / det;
		m[8] = inv[8] / det;

		return true;
	}

	/**
	 * Maps a tag type signature to a readable name; a signature not listed throws instead of
	 * returning null.
	 */
	public static String tagTypeName(int sig)
	{
		switch (sig)
		{
			case 1667789421:
				return "ChromaticityType";
			case 1668051567:
				return "ColorantOrderType";
			case 1668051572:
				return "ColorantTableType";
			case 1668441193:
				return "CrdInfoType";
			case 1668641398:
				return "CurveType";
			case 1919120178:
				return "ResponseCurveSet16Type";
			case 1684108385:
				return "DataType";
			case 1685350765:
				return "DateTimeType";
			case 1684371059:
				return "DeviceSettingsType";
			case 1684628340:
				return "DictType";
			case 1835430961:
				return "Lut8Type";
			case 1835430962:
				return "Lut16Type";
			case 1832993312:
				return "LutAtoBType";
			case 1833058592:
				return "LutBtoAType";
			case 1835360627:
				return "MeasurementType";
			case 1835824483:
				return "MultiLocalizedUnicodeType";
			case 1836082548:
				return "MultiProcessElementType";
			case 1852009522:
				return "NamedColor2Type";
			case 1885434465:
				return "ParametricCurveType";
			case 1886610801:
				return "ProfileSequenceDescType";
			case 1886611812:
				return "ProfileSequceIdType";
			case 1936077618:
				return "S15Fixed16ArrayType";
			case 1935897198:
				return "ScreeningType";
			case 1936287520:
				return "SignatureType";
			case 1952807028:
				return "TextType";
			case 1684370275:
				return "TextDescriptionType";
			case 1969632050:
				return "U16Fixed16ArrayType";
			case 1650877472:
				return "UcrBgType";
			case 1969828150:
				return "UInt16ArrayType";
			case 1969828658:
				return "UInt32ArrayType";
			case 1969829428:
				return "UInt64ArrayType";
			case 1969827896:
				return "UInt8ArrayType";
			case 1986618743:
				return "ViewingConditionsType";
			case 1482250784:
				return "XyzType (XyzArrayType)";
		}

		throw new NotSupportedException("Invalid TagTypeSignature");
	}

	/**
	 * Same pattern for profile class signatures.
	 */
	public static String profileClassName(int sig)
	{
		switch (sig)
		{
			case 1633842036:
				return "AbstractClass";
			case 1936744803:
				return "ColorSpaceClass";
			case 1835955314:
				return "DisplayClass";
			case 1935896178:
				return "InputClass";
			case 1818848875:
				return "LinkClass";
			case 1852662636:
				return "NamedColorClass";
			case 1886549106:
				return "OutputClass";
		}

		throw new NotSupportedException("Invalid ProfileClassSignature");
	}
}
