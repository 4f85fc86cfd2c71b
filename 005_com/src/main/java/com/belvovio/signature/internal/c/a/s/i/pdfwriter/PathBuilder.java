package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

/**
 Path builder.
 */
public class PathBuilder extends WriterContext
{
	/**
	 The x cursor.
	 */
	private int xCursor;
	/**
	 The y cursor.
	 */
	private int yCursor;

	/**
	 Initializes a new instance of the
	 {@link PathBuilder} class.
	 
	 @param context Renderer context.
	 */
	public PathBuilder(RenderContext context)
	{
		super(context);
	}

	/**
	 Output beginning of path.
	 */
	public final void begin()
	{
		getWriter().writeBit(false, false);
		getWriter().writeUBits(0, 5, true);
	}

	/**
	 Output move to command to output.
	 
	 @param x X coordinate of point
	 @param y Y coordinate of point
	 */
	public final void moveTo(int x, int y)
	{
		// Five zero bits and a set bit precede the coordinates.
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		// x and y share one width, taken from whichever needs more bits. The width must fit the
		// 5-bit field, so it can be at most 31.
		int numBits = BitWriter.getBitsNeeded(new int[] {x, y});
		getWriter().writeUBits(numBits, 5, false);
		getWriter().writeSBits(x, numBits, false);
		getWriter().writeSBits(y, numBits, false);
		// Move coordinates are absolute, so the cursor is set here, not advanced.
		xCursor = x;
		yCursor = y;
	}

	/**
	 Output close path command to output.
	 */
	public final void closePath()
	{
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeUBits(1, 1, false);
	}

	/**
	 Output end of path to output.
	 */
	public final void endPath()
	{
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeUBits(1, 1, false);
	}

	/**
	 Output Cubic Spline Bezier curve to output (relative coordinates).
	 
	 @param p1x X coordinate of 1st control point
	 @param p1y Y coordinate of 1st control point
	 @param p2x X coordinate of 2nd control point
	 @param p2y Y coordinate of 2nd control point
	 */
	public final void curveTo(int p1x, int p1y, int p2x, int p2y)
	{
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		int numBits = BitWriter.getBitsNeeded(new int[] {p1x, p1y, p2x, p2y});
		// The 4-bit field stores numBits minus 2, so numBits must lie in 2..17. For example, a
		// width of 10 stores 8.
		getWriter().writeUBits(numBits - 2, 4, false);
		getWriter().writeSBits(p1x, numBits, false);
		getWriter().writeSBits(p1y, numBits, false);
		getWriter().writeSBits(p2x, numBits, false);
		getWriter().writeSBits(p2y, numBits, false);
		// The cursor advances by both deltas. For example, (10,0) then (5,5) moves it by (15,5).
		xCursor += p1x + p2x;
		yCursor += p1y + p2y;
	}

	/**
	 Output line to output (relative coordinates).
	 
	 @param x X coordinate of point
	 @param y Y coordinate of point
	 */
	public final void lineTo(int x, int y)
	{
		// A zero-length line writes no bits and leaves the cursor unchanged.
		if (x == 0 && y == 0)
		{
			return;
		}

		getWriter().writeBit(true, false);
		getWriter().writeBit(true, false);
		int numBits = BitWriter.getBitsNeeded(new int[] {x, y});
		getWriter().writeUBits(numBits - 2, 4, false);
		boolean generalLine, vertLine;
		// Both deltas non-zero gives a general line. Otherwise one more bit marks vertical (x ==
		// 0) or horizontal, and only the non-zero delta is written. For example, (0,-7) writes 0,
		// 1, then y only.
		generalLine = x != 0 && y != 0;
		vertLine = x == 0;
		getWriter().writeBit(generalLine, false);
		if (!generalLine)
		{
			getWriter().writeBit(vertLine, false);
		}

		if (x != 0)
		{
			getWriter().writeSBits(x, numBits, false);
		}

		if (y != 0)
		{
			getWriter().writeSBits(y, numBits, false);
		}

		xCursor += x;
		yCursor += y;
	}

	/**
	 Gets x coordinate of last point.
	 */
	public final int getXCursor()
	{
		return xCursor;
	}

	/**
	 Gets y coordinate of last point.
	 */
	public final int getYCursor()
	{
		return yCursor;
	}
}
