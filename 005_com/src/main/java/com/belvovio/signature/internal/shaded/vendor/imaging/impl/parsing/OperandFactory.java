/*
 * Static helpers that read counted arrays of operands from a BinaryReader, one element after
 * another, so the reader ends just past the last element. Point arrays read their coordinates
 * inline, X then Y. Color and rectangle arrays create one factory per call, pass each element to
 * it and cast what it returns. The FromInt variants accept a signed int count and reinterpret it
 * as unsigned before delegating.
 */
package com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing;

import com.belvovio.signature.internal.c.a.s.i.brush.ShortPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.IntPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.ShortRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.EmfPlusGraphicsVersion;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.SelectionFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.RectangleReader;
import com.belvovio.signature.internal.io.file.BinaryReader;

/// <summary>
/// Operand factory.
/// </summary>
public class OperandFactory
{
	/// <summary>
	/// Reads the colors.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The Colors array.</returns>
	public static ArgbColor[] readColors(long count, BinaryReader reader)
	{
		// The count is cut to its low 32 bits and cast to int, so a count of 2^31 or more turns
		// negative and the allocation throws NegativeArraySizeException; a count of 0 returns an
		// empty array without reading.
		ArgbColor[] geoms = new ArgbColor[((int) (count & 0xffffffffL))];
		// One factory is reused for every element, and its result is cast to ArgbColor, so any
		// other return type fails with ClassCastException.
		RectangleReader factory = new RectangleReader();
		for (int i = 0; i < geoms.length; i++)
		{
			geoms[i] = ((ArgbColor) factory.read(reader));
		}

		return geoms;
	}

	/// <summary>
	/// Reads the GraphicsVersion.
	/// </summary>
	/// <param name="reader">The reader.</param>
	/// <returns>Version object.</returns>
	public static EmfPlusGraphicsVersion readGraphicsVersion(BinaryReader reader)
	{
		EmfPlusGraphicsVersion version = new EmfPlusGraphicsVersion();
		// Only one Int32 is consumed, and it is the only field set on the returned version.
		version.setMetafileSignature(reader.readInt32());
		return version;
	}

	/// <summary>
	/// Reads the short points array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static ShortPoint[] readShortPoints(long count, BinaryReader reader)
	{
		ShortPoint[] points = new ShortPoint[((int) (count & 0xffffffffL))];
		for (int i = 0; i < points.length; i++)
		{
			ShortPoint point = new ShortPoint();
			// X is read before Y, and swapping these would transpose every point.
			point.setPointX(reader.readInt16());
			point.setPointY(reader.readInt16());
			points[i] = point;
		}

		return points;
	}

	/// <summary>
	/// Reads the short points array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static ShortPoint[] readShortPointsFromInt(int count, BinaryReader reader)
	{
		// The int widens to long with sign extension and the mask keeps the low 32 bits, so -1
		// becomes 4294967295, which readShortPoints casts back to -1 and fails on allocation;
		// non-negative counts pass through unchanged.
		return readShortPoints(count & 0xffffffffL, reader);
	}

	/// <summary>
	/// Reads the int points array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static IntPoint[] readIntPoints(long count, BinaryReader reader)
	{
		IntPoint[] points = new IntPoint[((int) (count & 0xffffffffL))];
		for (int i = 0; i < points.length; i++)
		{
			IntPoint point = new IntPoint();
			// Same layout as the short points, X then Y, but each coordinate is read with
			// readInt32.
			point.setPointX(reader.readInt32());
			point.setPointY(reader.readInt32());
			points[i] = point;
		}

		return points;
	}

	/// <summary>
	/// Reads the int points array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static IntPoint[] readIntPointsFromInt(int count, BinaryReader reader)
	{
		return readIntPoints(count & 0xffffffffL, reader);
	}

	/// <summary>
	/// Reads the float pointsF array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static FloatPoint[] readFloatPoints(long count, BinaryReader reader)
	{
		FloatPoint[] points = new FloatPoint[((int) (count & 0xffffffffL))];
		for (int i = 0; i < points.length; i++)
		{
			FloatPoint point = new FloatPoint();
			// Coordinates come from readSingle, again X before Y.
			point.setPointX(reader.readSingle());
			point.setPointY(reader.readSingle());
			points[i] = point;
		}

		return points;
	}

	/// <summary>
	/// Reads the float points array.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The points array.</returns>
	public static FloatPoint[] readFloatPointsFromInt(int count, BinaryReader reader)
	{
		return readFloatPoints(count & 0xffffffffL, reader);
	}

	/// <summary>
	/// Reads the short rectangles.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The Rectangles array.</returns>
	public static ShortRectangle[] readShortRectangles(long count, BinaryReader reader)
	{
		ShortRectangle[] geoms = new ShortRectangle[((int) (count & 0xffffffffL))];
		// As with colors, one factory reads every element, and its result is cast to
		// ShortRectangle.
		SelectionFactory factory = new SelectionFactory();
		for (int i = 0; i < geoms.length; i++)
		{
			geoms[i] = ((ShortRectangle) factory.read(reader));
		}

		return geoms;
	}

	/// <summary>
	/// Reads the float rectangles.
	/// </summary>
	/// <param name="count">The count.</param>
	/// <param name="reader">The reader.</param>
	/// <returns>The Rectangles array.</returns>
	public static FloatRectangle[] readFloatRectangles(long count, BinaryReader reader)
	{
		FloatRectangle[] geoms = new FloatRectangle[((int) (count & 0xffffffffL))];
		// Float rectangles follow the same pattern through an OutlineFactory, so each element
		// consumes whatever that factory's read consumes.
		OutlineFactory factory = new OutlineFactory();
		for (int i = 0; i < geoms.length; i++)
		{
			geoms[i] = ((FloatRectangle) factory.read(reader));
		}

		return geoms;
	}
}
