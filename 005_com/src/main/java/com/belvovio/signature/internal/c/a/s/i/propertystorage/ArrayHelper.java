/*
 * Static helpers for value equality, clamping, colour and tick packing, array and list conversion,
 * URI escaping and reading strings from binary streams. No method keeps state between calls. The
 * only shared data are the two static character tables, which are built once when the class loads.
 * toEscapedUri is the only method that uses another private piece, the unsafe-character mask, and
 * it routes its failures into ignoreException.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ApplicationException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.lib.shared.ms.System.CharClass;
import com.belvovio.signature.internal.core.lib.shared.ms.System.DateTime;
import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Predicate;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.core.lib.shared.ms.System.UriScheme;

import java.awt.geom.Point2D;

/**
 * Helper class for array utilities. 
 *
 */
public class ArrayHelper
{
	/**
	 * Builds a lookup table of size entries in which only the listed indices are true; each index
	 * must lie in [0, size) or the store throws ArrayIndexOutOfBoundsException.
	 */
	private static boolean[] createBoolMask(int size, int... indices)
	{
		boolean mask[] = new boolean[size];
		for (int i = 0; i < indices.length; i++)
		{
			mask[indices[i]] = true;
		}

		return mask;
	}

	/**
	 * The 128-entry table covers ASCII only, so callers must check c < 128 before indexing; the
	 * chars widen to their codes, and 0x7f marks DEL.
	 */
	private static final boolean[] unsafeUriChars = createBoolMask(128,
		' ',
		'#',
		'%',
		'&',
		'[',
		']',
		'^',
		'`',
		'{',
		'}',
		0x7f);
	private static final char[] separatorChars = {'/', '\\'};

	/**
	 * Unlike ==, two NaNs compare equal here, and a NaN never equals a number; infinities match
	 * only when their signs agree, and +0 equals -0 through the final ==.
	 */
	public static boolean floatEquals(float a, float b)
	{
		boolean naNa = DoubleUtils.isNaN(a);
		boolean naNb = DoubleUtils.isNaN(b);
		if (naNa != naNb)
		{
			return false;
		}

		if (naNa)
		{
			return true;
		}

		boolean infA = DoubleUtils.isInfinity(a);
		boolean infB = DoubleUtils.isInfinity(b);
		if (infA != infB)
		{
			return false;
		}

		if (infA)
		{
			return (a < 0) == (b < 0);
		}

		return a == b;
	}

	/**
	 * Same rules as floatEquals for doubles, using DoubleUtil instead of DoubleUtils.
	 */
	public static boolean doubleEquals(double a, double b)
	{
		boolean naNa = DoubleUtil.isNaN(a);
		boolean naNb = DoubleUtil.isNaN(b);
		if (naNa != naNb)
		{
			return false;
		}

		if (naNa)
		{
			return true;
		}

		boolean infA = DoubleUtil.isInfinity(a);
		boolean infB = DoubleUtil.isInfinity(b);
		if (infA != infB)
		{
			return false;
		}

		if (infA)
		{
			return (a < 0) == (b < 0);
		}

		return a == b;
	}

	/**
	 * Two nulls are equal and a null left side is unequal to anything else; otherwise the outcome
	 * depends on a.equals(b), including when b is null.
	 */
	public static boolean objectEquals(Object a, Object b)
	{
		if ((a == null) && (b == null))
		{
			return true;
		}

		if (a == null)
		{
			return false;
		}

		return a.equals(b);
	}

	/**
	 * Compares element by element with floatEquals, so arrays holding NaN at the same positions
	 * count as equal; two null arrays are equal and one null array is not.
	 */
	public static boolean floatArrayEquals(float[] a, float[] b)
	{
		if ((a == null) && (b == null))
		{
			return true;
		}

		if ((a == null) || (b == null))
		{
			return false;
		}

		if (a.length != b.length)
		{
			return false;
		}

		boolean result = true;
		for (int i = 0; i < a.length; i++)
		{
			if (!floatEquals(a[i], b[i]))
			{
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * Elements are compared with objectEquals, so null elements at matching positions are equal.
	 */
	public static <T> boolean arrayEquals(T[] a, T[] b)
	{
		if ((a == null) && (b == null))
		{
			return true;
		}

		if ((a == null) || (b == null))
		{
			return false;
		}

		if (a.length != b.length)
		{
			return false;
		}

		for (int i = 0; i < a.length; i++)
		{
			if (!objectEquals(a[i], b[i]))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * A value below min becomes min, and only otherwise is it checked against max; e.g.
	 * clampInt(15, 0, 10) gives 10 and clampInt(-3, 0, 10) gives 0.
	 */
	public static int clampInt(int val, int min, int max)
	{
		if (val < min)
		{
			val = min;
		}
		else if (val > max)
		{
			val = max;
		}

		return val;
	}

	public static float clampFloat(float val, float min, float max)
	{
		if (val < min)
		{
			val = min;
		}
		else if (val > max)
		{
			val = max;
		}

		return val;
	}

	public static double clampDouble(double val, double min, double max)
	{
		if (val < min)
		{
			val = min;
		}
		else if (val > max)
		{
			val = max;
		}

		return val;
	}

	/**
	 * Red sits in the low byte, green in bits 8-15 and blue in bits 16-23; e.g. 0xFF8010 gives
	 * r=0x10, g=0x80, b=0xFF. Higher bits are ignored.
	 */
	public static ArgbColor rgbLongToColor(long argb)
	{
		int r = (int) ((argb & 0xFF));
		int g = (int) ((argb >> 8) & 0xFF);
		int b = (int) ((argb >> 16) & 0xFF);

		return ArgbColor.fromRgb(r, g, b);
	}

	public static int longToUnsigned(long intSigned)
	{
		if (intSigned >= 0)
		{
			return (int) intSigned;
		}
		else
		{
			return (int) (0x10000 + intSigned);
		}
	}

	public static int intToUnsigned(int intSigned)
	{
		if (intSigned >= 0)
		{
			return (int) intSigned;
		}
		else
		{
			return (int) (0x10000 + intSigned);
		}
	}

	/**
	 * Non-negative values pass unchanged and negatives are shifted into 0..65535, e.g. -1 becomes
	 * 65535.
	 */
	public static int shortToUnsigned(short intSigned)
	{
		if (intSigned >= 0)
		{
			return (int) intSigned;
		}
		else
		{
			return (int) (0x10000 + intSigned);
		}
	}

	/**
	 * Uses the same byte layout as rgbLongToColor, with alpha supplied separately rather than
	 * taken from argb.
	 */
	public static ArgbColor argbToColor(int a, long argb)
	{
		int r = (int) ((argb & 0xFF));
		int g = (int) ((argb >> 8) & 0xFF);
		int b = (int) ((argb >> 16) & 0xFF);

		return ArgbColor.fromArgbParts(a, r, g, b);
	}

	/**
	 * This is the inverse packing of rgbLongToColor, so the two round-trip the red, green and blue
	 * channels; alpha is dropped.
	 */
	public static long colorToRgbLong(ArgbColor color)
	{
		long result = 0;
		result |= color.getRed() & 0xFF;
		result |= (color.getGreen() & 0xFF) << 8;
		result |= (color.getBlue() & 0xFF) << 16;

		return result;
	}

	/**
	 * Exchanges the high and low 32-bit halves of the tick count; e.g. 0x00000001_00000002 becomes
	 * 0x00000002_00000001. The mask after >>= 32 discards sign-extended bits.
	 */
	public static long toSwappedLong(DateTime time)
	{
		long ticks = time.getTicks();
		long result = ticks & 0xFFFFFFFFL;
		result <<= 32;
		ticks >>= 32;
		result |= (ticks & 0xFFFFFFFFL);

		return result;
	}

	/**
	 * Applies the same half swap as toSwappedLong, which undoes it, so
	 * fromSwappedLong(toSwappedLong(t)) restores the original ticks.
	 */
	public static DateTime fromSwappedLong(long swappedTime)
	{
		long ticks = swappedTime;
		long result = ticks & 0xFFFFFFFFL;
		result <<= 32;
		ticks >>= 32;
		result |= (ticks & 0xFFFFFFFFL);

		return DateTime.fromTicks(result);
	}

	/// <summary>
	/// Searches for an element that matches the conditions defined by a specified predicate,
	/// and returns the zero-based index of the first occurrence within the entire System.Array.
	/// </summary>
	/// <param name="array">The one-dimensional, zero-based System.Array to search.</param>
	/// <param name="match">The predicate that defines the conditions of the element to search for.</param>
	/// <returns>The index of the first occurrence of an element that matches the conditions defined by match, if found; otherwise, –1.</returns>
	public static <T> int findIndex(T[] array, Predicate<T> match)
	{
		// A null or empty array returns -1 before match is touched.
		if (array == null || (array != null && array.length == 0))
		{
			return -1;
		}

		for (int i = 0; i < array.length; i++)
		{
			if (match.invoke(array[i]))
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * Throws ArgumentException2 for a null array or predicate, and returns true for an empty
	 * array. match runs on every element even after a false result.
	 */
	public static <T> boolean allMatch(T[] array, Predicate<T> match)
	{
		if (array == null)
		{
			throw new ArgumentException2("array");
		}

		if (match == null)
		{
			throw new ArgumentException2("predicate");
		}

		if (array.length == 0)
		{
			return true;
		}

		boolean result = true;
		for (int i = 0; i < array.length; i++)
		{
			if (!match.invoke(array[i]))
			{
				result = false;
			}
		}

		return result;
	}

	public static void fillBytes(byte[] array, byte value)
	{
		for (int i = 0; i < array.length; i++)
		{
			array[i] = value;
		}
	}

	public static void fillInts(int[] array, int value)
	{
		for (int i = 0; i < array.length; i++)
		{
			array[i] = value;
		}
	}

	/**
	 * Non-file URIs come back in absolute form. File URIs are rebuilt from the local path.
	 */
	public static String toEscapedUri(String path)
	{
		try
		{
			UriScheme uri = new UriScheme(path);
			if (!uri.isFile())
			{
				return uri.getAbsoluteUri();
			}

			// Percent-encode the characters of the local path that are flagged as unsafe
			ManagedStringBuilder sb = new ManagedStringBuilder("file:///");
			String localPath = uri.getLocalPath();
			for (int i = 0; i < localPath.length(); i++)
			{
				char c = localPath.charAt(i);
				// Only flagged ASCII characters are encoded, e.g. a space (0x20) becomes %20.
				// Backslashes and characters from 128 up are copied unchanged.
				if (c < 128 && unsafeUriChars[c])
				{
					sb.append(StringUtils.format("%{0:x2}", (long) c));
				}
				else
				{
					sb.appendChar(c);
				}
			}

			return sb.toString();
		}
		catch (RuntimeException ex)
		{
			ignoreException(ex);
			return path;
		}
	}

	/**
	 * Each item must be a Long, or the cast throws ClassCastException; intValue keeps only the low
	 * 32 bits.
	 */
	public static int[] longListToIntArray(SystemArray longList)
	{
		int[] result = new int[longList.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = ((Long) longList.get_Item(i)).intValue();
		}

		return result;
	}

	/**
	 * Counts set bits with parallel pair, nibble and byte sums over the low 32 bits only, since
	 * the cast drops the upper half; e.g. value 11 (binary 1011) gives 3.
	 */
	public static long bitCount(long value)
	{
		int v = (int) value;
		v = v - ((v >> 1) & 0x55555555);
		v = (v & 0x33333333) + ((v >> 2) & 0x33333333);

		return (((v + (v >> 4)) & 0xF0F0F0F) * 0x1010101) >> 24;
	}

	public static Boolean[] toBooleanObjects(boolean[] values)
	{
		Boolean[] result = new Boolean[values.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = new Boolean(values[i]);
		}

		return result;
	}

	public static Character[] toCharacterObjects(char[] characters)
	{
		Character[] result = new Character[characters.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = new Character(characters[i]);
		}

		return result;
	}

	/**
	 * A null element in the list throws NullPointerException on unboxing, as in the other list
	 * conversions below.
	 */
	public static byte[] listToByteArray(GenericList<Byte> bytes)
	{
		byte[] result = new byte[bytes.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = bytes.get_Item(i).byteValue();
		}

		return result;
	}

	public static int[] listToIntArray(GenericList<Integer> ints)
	{
		int[] result = new int[ints.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = ints.get_Item(i).intValue();
		}

		return result;
	}

	public static double[] listToDoubleArray(GenericList<Double> doubles)
	{
		double[] result = new double[doubles.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = doubles.get_Item(i).doubleValue();
		}

		return result;
	}

	public static Byte[] toByteObjects(byte[] bytes)
	{
		Byte[] result = new Byte[bytes.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = bytes[i];
		}

		return result;
	}

	/**
	 * A null input yields null rather than an empty array.
	 */
	public static Float[] toFloatObjects(float[] floats)
	{
		if (floats != null)
		{
			Float[] result = new Float[floats.length];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = floats[i];
			}

			return result;
		}

		return null;
	}

	/**
	 * Each element must be a Float; a null element throws NullPointerException when it is unboxed.
	 */
	public static float[] toFloatArray(Object[] floats)
	{
		if (floats != null)
		{
			float[] result = new float[floats.length];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = (Float) floats[i];
			}

			return result;
		}

		return null;
	}

	public static float[] listToFloatArray(GenericList<Float> floats)
	{
		float[] result = new float[floats.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = floats.get_Item(i).floatValue();
		}

		return result;
	}

	public static long[] listToLongArray(GenericList<Long> longs)
	{
		long[] result = new long[longs.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = longs.get_Item(i).longValue();
		}

		return result;
	}

	/**
	 * A null input yields an empty array, unlike toFloatObjects, which returns null.
	 */
	public static Point2D.Float[] toPoint2DArray(PointF[] pointFs)
	{
		if (pointFs != null)
		{
			Point2D.Float[] result = new Point2D.Float[pointFs.length];
			for (int i = 0; i < pointFs.length; i++)
			{
				result[i] = PointF.toFloatPoint(pointFs[i]);
			}

			return result;
		}
		else
		{
			return new Point2D.Float[0];
		}
	}

	/**
	 * Reads bytes until a zero byte, which is consumed but not appended; each byte maps to the
	 * char with the same 0-255 code, e.g. 0x41 0x42 0x00 gives "AB".
	 */
	public static String readNullTerminatedString(BinaryReader reader)
	{
		ManagedStringBuilder result = new ManagedStringBuilder();
		byte character = reader.readByte();
		while ((character & 0xFF) != 0)
		{
			result.appendChar((char) (character & 0xFF));
			character = reader.readByte();
		}

		return result.toString();
	}


	/**
	 * Drops only the characters that CharClass.isParagraphSeparator flags; null and empty strings
	 * are returned as given.
	 */
	public static String removeWhitespace(String value)
	{
		if (!StringUtils.isNullOrEmpty(value))
		{
			ManagedStringBuilder sb = new ManagedStringBuilder();
			for (int i = 0; i < value.length(); i++)
			{
				char c = value.charAt(i);
				if (!CharClass.isParagraphSeparator(c))
				{
					sb.appendChar(c);
				}
			}

			return sb.toString();
		}

		return value;
	}

	/**
	 * Throws ApplicationException with the message prefixed by a fixed assertion header.
	 */
	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
		{
			throw new ApplicationException(StringUtils.concatAll("Debug assertion failed.\n", message));
		}
	}


	/**
	 * Intentionally empty; toEscapedUri sends caught exceptions here so that they are discarded.
	 */
	public static void ignoreException(Throwable ex)
	{
	}

	/**
	 * Exchanges element 0 of the two arrays; both must have at least one element.
	 */
	public static <T> void swapFirst(T[] left, T[] right)
	{
		T temp = left[0];
		left[0] = right[0];
		right[0] = temp;
	}

	public static String replaceSpacesWithUnderscore(String value)
	{
		return StringUtils.replaceString(value, " ", "_");
	}
}
