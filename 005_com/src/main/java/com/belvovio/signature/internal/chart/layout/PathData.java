/*
 * Stores a geometry path as a byte command stream (0 close, 1 moveTo, 2 lineTo, 3 arcTo, 4
 * quadratic, 5 cubic) and a flat long array of operands read in command order, plus a logical
 * width and height. The constructors build this pair from a polyline, a letter-command string, raw
 * arrays, a legacy letter path with formula and literal lookups, or a parsed path element. toPath
 * evaluates every operand through Formula2 and scales it into canvas space to build a DrawingPath.
 * transformPoints rewrites the operands in place, and toPathString writes them back as text. Every
 * reader takes 2, 2, 4, 4 and 6 operands for commands 1 to 5, so all loops must advance their
 * position by exactly these counts to stay in step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.drawing.shapes.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.office.drawing.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.office.drawing.shapes.impl.geometry.ArcToElement;
import com.belvovio.signature.internal.office.drawing.shapes.impl.geometry.CubicBezierToElement;
import com.belvovio.signature.internal.office.drawing.shapes.impl.geometry.GuidePoint;
import com.belvovio.signature.internal.odf.text.LineToElement;
import com.belvovio.signature.internal.odf.text.MoveToElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PathElement3;
import com.belvovio.signature.internal.office.drawing.shapes.impl.geometry.QuadBezierToElement;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.c.a.s.i.regex.MatchList;
import com.belvovio.signature.internal.office.drawing.shapes.impl.regex.RegexMatcher;
import com.belvovio.signature.internal.office.drawing.shapes.impl.util.NameTable;
import com.belvovio.signature.internal.office.drawing.shapes.impl.util.TypeHelper;
import com.belvovio.signature.internal.office.drawing.shapes.ms.System.Convert;
import com.belvovio.signature.internal.office.drawing.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.office.drawing.shapes.ms.System.StringUtils;

// Geometry path: a command stream with its point values and logical coordinate
// space. It can be converted to a drawing path or to a path string.

class PathData {
	/**
	 * Command codes; their order matches commandNames, so a code is also an index into that table.
	 */
	private byte[] verbs;
    /**
     * Operands for all commands, one after another; toPath passes each one to Formula2.getValue,
     * and the polyline and string constructors store plain coordinates here.
     */
    private long[] points;
	public final long[] getPoints()
	{
		return points;
	}
    /**
     * Logical width; when it is not positive, toPath keeps the default 1/12700 scale on x instead
     * of fitting the canvas width.
     */
    private long width;
	public final long getWidth()
	{
		return width;
	}
    private long height;
	public final long getHeight()
	{
		return height;
	}
    /**
     * The defaults for fill, pathMode and stroke hold unless the array or parsed-element
     * constructors overwrite them.
     */
    private boolean fill = true;
	public final boolean getFill()
	{
		return fill;
	}
    private byte pathMode = 1;
	public final byte getPathMode()
	{
		return pathMode;
	}
    private boolean stroke = true;
	public final boolean getStroke()
	{
		return stroke;
	}

	public final byte[] getVerbs()
	{
		return verbs;
	}

	/**
	 * Walks verbs and points together and builds a DrawingPath; x and y hold the current pen
	 * position, which every command starts from. Worked scale: width 21600 and canvasWidth 100
	 * give scaleX = 100/21600/12700, so an operand of 10800 maps to 50/12700 plus the offset nX =
	 * w/12700.
	 */
	public final DrawingPath toPath(Formula2 f2, double[] values, byte[] flags, float w, float h, float canvasWidth, float canvasHeight, boolean[] treatAsLine)
	{
		DrawingPath result = new DrawingPath();
		double nX = w / 12700.0;
		double nY = h / 12700.0;

		int pos = 0;
		float x = 0;
		float y = 0;
		// default scale is 1 / 12700
		double scaleX = 7.874015748031496e-05;
		double scaleY = 7.874015748031496e-05;

		if (width > 0)
		{
			scaleX = canvasWidth / width / 12700f;
		}

		if (height > 0)
		{
			scaleY = canvasHeight / height / 12700f;
		}

		// treatAsLine is an out-parameter: it is cleared here and set once any close command
		// appears.
		treatAsLine[0] = false;
		for (byte command : verbs)
		{
			switch (command)
			{
				case 0:
					result.closeOpenSubpath();
					treatAsLine[0] = true;
					break;

				case 1:
					// A move draws nothing and only replaces the current point; the next line, arc
					// or curve starts from it.
					result.markDirty();
					x = (float) ((f2.getValue(values, flags, points[pos++])) * scaleX + nX);
					y = (float) ((f2.getValue(values, flags, points[pos++])) * scaleY + nY);
					break;

				case 2:
				{
					float endX = (float) ((f2.getValue(values, flags, points[pos++])) * scaleX + nX);
					float endY = (float) ((f2.getValue(values, flags, points[pos++])) * scaleY + nY);
					result.appendLine(x, y, endX, endY);
					x = endX;
					y = endY;
					break;
				}

				case 3:
				{
					// Radii are lengths, so they are scaled but, unlike coordinates, get no nX or
					// nY offset.
					float wR = (float) (f2.getValue(values, flags, points[pos++]) * scaleX);
					float hR = (float) (f2.getValue(values, flags, points[pos++]) * scaleY);

					float sAngle = f2.getAngleValue(values, flags, points[pos++]);
					float swAngle = f2.getAngleValue(values, flags, points[pos++]);

					// Near-zero arcs are skipped after all four operands are read, so pos still
					// lines up with the next command.
					if (MathUtils.abs(wR) + MathUtils.abs(hR) < 0.005)
					{
						break;
					}
					// Zero radii are replaced by a tiny value because the polar-radius formula
					// below divides by both radii.
					if (hR == 0)
					{
						hR = (float) 1e-5;
					}

					if (wR == 0)
					{
						wR = (float) 1e-5;
					}

					double rad = sAngle / 180 * Math.PI;

					// non-uniform scale: map both angles through the scaled ellipse
					if (scaleX / scaleY < 0.9999 || scaleX / scaleY > 1.0001)
					{
						double rad2 = (sAngle + swAngle) / 180 * Math.PI;
						rad = MathUtils.atan2(MathUtils.sin(rad) * scaleY, MathUtils.cos(rad) * scaleX);
						sAngle = (float) (rad * 180 / Math.PI);
						double rad1 = MathUtils.atan2(MathUtils.sin(rad2) * scaleY, MathUtils.cos(rad2) * scaleX);
						float sweep = (float) (rad1 * 180 / Math.PI) - sAngle;

						if (swAngle < 0 && sweep > 0)
						{
							swAngle = sweep - 360;
						}
						else if (swAngle > 0 && sweep < 0)
						{
							swAngle = sweep + 360;
						}
						else
						{
							swAngle = sweep;
						}
					}

					double cos = MathUtils.cos(rad);
					double sin = MathUtils.sin(rad);
					// r is the ellipse's radius toward angle rad, 1/sqrt(cos²/wR² + sin²/hR²);
					// stepping back r from the current point gives the center. With wR = hR = 10
					// and angle 0, r = 10, so the center lies 10 to the left.
					double r = MathUtils.sqrt(1 / (cos * cos / wR / wR + sin * sin / hR / hR));
					x -= cos * r;
					y -= sin * r;

					// The arc is given by its bounding box, the center minus the radii with size
					// twice the radii.
					result.appendArc(x - wR, y - hR, wR * 2, hR * 2, sAngle, swAngle);
					// With fewer than two points there is no arc end to read, so the pen falls
					// back to the origin.
					if (result.getPointCount() < 2)
					{
						y = 0;
						x = 0;
					}
					else
					{
						// The last point the arc appended becomes the pen position, so following
						// commands join the arc's real end.
						PointF ep = result.getPoints()[result.getPointCount() - 1].copy();
						x = ep.getX();
						y = ep.getY();
					}

					break;
				}

				case 4:
				{
					// A quadratic is raised to a cubic: each control point lies two thirds of the
					// way from an end toward the quadratic control. Start (0,0), control (3,3) and
					// end (6,0) give controls (2,2) and (4,2).
					float cpX = (float) (f2.getValue(values, flags, points[pos++]) * scaleX + nX);
					float cpY = (float) (f2.getValue(values, flags, points[pos++]) * scaleY + nY);
					float epX = (float) (f2.getValue(values, flags, points[pos++]) * scaleX + nX);
					float epY = (float) (f2.getValue(values, flags, points[pos++]) * scaleY + nY);

					result.appendCubicCurve(
						x,
						y,
						x + (cpX - x) * 2f / 3f,
						y + (cpY - y) * 2f / 3f,
						epX + (cpX - epX) * 2f / 3f,
						epY + (cpY - epY) * 2f / 3f,
						epX,
						epY);

					x = epX;
					y = epY;
					break;
				}

				case 5:
				{
					float cp1X = (float) (f2.getValue(values, flags, points[pos++]) * scaleX + nX);
					float cp1Y = (float) (f2.getValue(values, flags, points[pos++]) * scaleY + nY);
					float cp2X = (float) (f2.getValue(values, flags, points[pos++]) * scaleX + nX);
					float cp2Y = (float) (f2.getValue(values, flags, points[pos++]) * scaleY + nY);
					float epX = (float) (f2.getValue(values, flags, points[pos++]) * scaleX + nX);
					float epY = (float) (f2.getValue(values, flags, points[pos++]) * scaleY + nY);

					result.appendCubicCurve(
						x,
						y,
						cp1X,
						cp1Y,
						cp2X,
						cp2Y, epX, epY);

					x = epX;
					y = epY;

					break;
				}

				// Unknown codes read no operands, so they leave pos unchanged.
				default:
					break;
			}
		}

		return result;
	}

	/**
	 * Rewrites each coordinate in place through a StreamCipher built from width and height: x
	 * values go through transformLow, y values through transformHigh, and arc radii through mixLow
	 * and mixHigh, while arc angles are left as they are. Width and height are then zeroed, so
	 * toPath later uses its default scale.
	 */
	public final void transformPoints(GenericList<Formula> formulas, byte[] flags)
	{
		int pos = 0;
		StreamCipher mapper = new StreamCipher(width, height);

		for (byte command : verbs)
		{
			switch (command)
			{
				case 1:
				case 2:
					// Java evaluates the target index before the right side, so each assignment
					// writes back into the same slot it read before pos moved on.
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					break;

				case 3:
					points[pos] = mapper.mixLow(formulas, points[pos++], flags);
					points[pos] = mapper.mixHigh(formulas, points[pos++], flags);
					// These two steps skip the start and sweep angles of the arc.
					pos++;
					pos++;
					break;

				case 4:
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					break;

				case 5:
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					points[pos] = mapper.transformLow(formulas, points[pos++], flags);
					points[pos] = mapper.transformHigh(formulas, points[pos++], flags);
					break;

				default:
					break;
			}

		}
		height = 0;
		width = 0;

	}

	// Polyline: a moveTo to the first point, a lineTo to each following one.
	public PathData(GenericList<int[]> polyline, long width, long height)
	{
		// One verb and two operand slots per point; an empty list gives empty arrays, and each
		// int[] must hold at least two values.
		verbs = new byte[polyline.size()];
		points = new long[polyline.size() * 2];
		int verbPos = 0;
		int pos = 0;
		for (int i = 0; i < polyline.size(); i++)
		{
			if (i == 0)
			{
				verbs[verbPos++] = 1;
			}
			else
			{
				verbs[verbPos++] = 2;
			}
			int[] point = polyline.get_Item(i);
			points[pos++] = point[0];
			points[pos++] = point[1];
		}
		this.width = width;
		this.height = height;
	}

	/**
	 * Parses a letter-command string in two passes: the first counts verbs and operand slots to
	 * size the arrays, the second fills them. Uppercase commands are absolute; lowercase ones add
	 * the current point.
	 */
	public PathData(String commands, long width, long height)
	{

		// Each match is one command letter followed by its run of operand characters.
		MatchList m = RegexMatcher.findAll(commands, "[mMZzLlHhVvCcSsQqTtAa][ 0-9?f-]*");
		char[] separator = new char[] {' ', ','};
		char[] type = new char[m.getCount()];
		String[][] segment = new String[m.getCount()][];
		int verbCount = 0;
		int pointCount = 0;

		for (int i = 0; i < m.getCount(); i++)
		{
			type[i] = m.get(i).getValue().charAt(0);
			// The letter is removed, and every '-' gets a space in front, so "10-5" splits into
			// "10" and "-5".
			segment[i] = StringUtils.split(StringUtils.trim(StringUtils.replace(StringUtils.remove(m.get(i).getValue(), 0, 1), "-", " -")), separator);
			switch (type[i])
			{
				case 'M':
				case 'm':
					verbCount += segment[i].length / 2;
					pointCount += segment[i].length;
					break;

				case 'C':
				case 'c':
					verbCount += segment[i].length / 6;
					pointCount += segment[i].length;
					break;

				case 'Z':
				case 'z':
					verbCount++;
					break;

				// H and V give one number per verb but store two slots, as the second pass adds
				// the coordinate that stays the same.
				case 'H':
				case 'h':
					verbCount += segment[i].length;
					pointCount += segment[i].length * 2;
					break;

				case 'V':
				case 'v':
					verbCount += segment[i].length;
					pointCount += segment[i].length * 2;
					break;

				case 'L':
				case 'l':
					verbCount += segment[i].length / 2;
					pointCount += segment[i].length;
					break;

				case 'Q':
				case 'q':
					verbCount += segment[i].length / 4;
					pointCount += segment[i].length;
					break;

				// S stores two extra slots per four numbers for the current point used as first
				// control: "S 1 2 3 4" gives 1 verb and 6 slots.
				case 'S':
				case 's':
					verbCount += segment[i].length / 4;
					pointCount += segment[i].length + segment[i].length / 4 * 2;
					break;

				// T stores four slots per pair: the current point as control, then the end point.
				case 'T':
				case 't':
					verbCount += segment[i].length / 2;
					pointCount += segment[i].length * 2;
					break;

				case 'A':
				case 'a':
					verbCount += segment[i].length / 6;
					pointCount += segment[i].length / 3;
					break;
				default:
					break;
			}
		}

		points = new long[pointCount];
		int pos = 0;
		verbs = new byte[verbCount];
		int verbPos = 0;

		// Current point used as the base for lowercase commands; each stored coordinate updates
		// it.
		long x = 0;
		long y = 0;
		for (int i = 0; i < m.getCount(); i++)
		{
			type[i] = m.get(i).getValue().charAt(0);
			segment[i] = StringUtils.split(StringUtils.trim(StringUtils.replace(StringUtils.remove(m.get(i).getValue(), 0, 1), "-", " -")), separator);

			switch (type[i])
			{
				case 'M':
				case 'm':
					for (int k = 0; k < segment[i].length; k++)
					{

						// Every pair becomes its own moveTo, including pairs after the first.
						if (k % 2 == 0)
						{
							verbs[verbPos++] = 1;

							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'M' ? 0 : x);
							x = points[pos - 1];
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'M' ? 0 : y);
							y = points[pos - 1];
						}
					}
					break;

				case 'L':
				case 'l':
					for (int k = 0; k < segment[i].length; k++)
					{
						if (k % 2 == 0)
						{
							verbs[verbPos++] = 2;

							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'L' ? 0 : x);
							x = points[pos - 1];
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'L' ? 0 : y);
							y = points[pos - 1];
						}
					}
					break;

				case 'H':
				case 'h':
					for (int k = 0; k < segment[i].length; k++)
					{
						verbs[verbPos++] = 2;

						points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'H' ? 0 : x);
						x = points[pos - 1];
						points[pos++] = y;
					}
					break;

				case 'C':
				case 'c':
					for (int k = 0; k < segment[i].length; k++)
					{
						if (k % 6 == 0)
						{
							verbs[verbPos++] = 5;
							// From the second curve of one command on, the relative base moves to
							// the end point of the curve before.
							if (k != 0)
							{
								x = points[pos - 2];
								y = points[pos - 1];
							}
						}

						if (k % 2 == 0)
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'C' ? 0 : x);
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'C' ? 0 : y);
						}
					}
					// The last curve's end point becomes the current point for the next command.
					x = points[pos - 2];
					y = points[pos - 1];
					break;

				case 'Q':
				case 'q':
					for (int k = 0; k < segment[i].length; k++)
					{
						if (k % 4 == 0)
						{
							verbs[verbPos++] = 4;
							if (k != 0)
							{
								x = points[pos - 2];
								y = points[pos - 1];
							}
						}

						if (k % 2 == 0)
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'Q' ? 0 : x);
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'Q' ? 0 : y);
						}
					}
					x = points[pos - 2];
					y = points[pos - 1];
					break;

				case 'S':
				case 's':
					for (int k = 0; k < segment[i].length; k++)
					{
						if (k % 4 == 0)
						{
							verbs[verbPos++] = 5;
							// The current point is stored as the first control point, so the three
							// given points complete a cubic.
							points[pos++] = x;
							points[pos++] = y;

							if (k != 0)
							{
								x = points[pos - 2];
								y = points[pos - 1];
							}
						}

						if (k % 2 == 0)
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'S' ? 0 : x);
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'S' ? 0 : y);
						}
					}
					x = points[pos - 2];
					y = points[pos - 1];
					break;

				case 'T':
				case 't':
					for (int k = 0; k < segment[i].length; k++)
					{
						if (k % 2 == 0)
						{
							verbs[verbPos++] = 4;
							// The control point of the quadratic is set to the current point, and
							// the end point is stored after it.
							points[pos++] = x;
							points[pos++] = y;

							if (k != 0)
							{
								x = points[pos - 2];
								y = points[pos - 1];
							}

							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'T' ? 0 : x);
						}
						else
						{
							points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'T' ? 0 : y);
						}
					}
					x = points[pos - 2];
					y = points[pos - 1];
					break;

				case 'V':
				case 'v':
					for (int k = 0; k < segment[i].length; k++)
					{
						verbs[verbPos++] = 2;
						// Vertical line: x stays the same, and only y is parsed and updated.
						points[pos++] = x;

						points[pos++] = Convert.toInt64FromStringDefault(segment[i][k]) + (type[i] == 'V' ? 0 : y);
						y = points[pos - 1];
					}
					break;

				case 'Z':
				case 'z':
					// The slot is skipped and keeps its default value 0 from array creation, which
					// is the close code.
					verbPos++;
					break;
				// 'A' is counted above but not converted
				default:
					break;
			}
		}

		this.width = width;
		this.height = height;
	}

	/**
	 * Keeps the given arrays without copying them, so changes the caller makes, and writes by
	 * transformPoints, are seen on both sides.
	 */
	public PathData(byte[] pathCommands, long[] pathPoints, long w, long h, byte fillMode, boolean strokeSettings, boolean fillSettings)
	{
		width = w;
		height = h;
		this.verbs = pathCommands;
		this.points = pathPoints;
		pathMode = fillMode;
		stroke = strokeSettings;
		fill = fillSettings;
	}

	/**
	 * Copies count operands starting at startIndex through a boxed buffer; a null element would
	 * throw NullPointerException on unboxing. The verbs array is shared, not copied.
	 */
	public PathData(byte[] pathCommands, GenericList<Long> pathPoints, int startIndex, int count, long w, long h, byte fillMode, boolean strokeSettings, boolean fillSettings)
	{
		width = w;
		height = h;

		this.verbs = pathCommands;

		points = new long[count];

		Long[] tempBuffer = new Long[count];
		pathPoints.copyTo(startIndex, tempBuffer, 0, count);
		for (int i = 0; i < count; i++)
		{
			this.points[i] = tempBuffer[i];
		}

		pathMode = fillMode;
		stroke = strokeSettings;
		fill = fillSettings;
	}

	/**
	 * Parses a legacy letter path in two passes: count, then fill. Operands go through
	 * Formula2.parseValue; tokens not starting with a digit are looked up in literalDefaults. Arc
	 * commands compute radii and angles from numbers. A zero width or height is replaced by 21600.
	 */
	public PathData(String pathName, long width, long height, Dictionary2<String, Integer> formulaOffsets, GenericList<Formula> formulas, Dictionary2<String, Double> literalDefaults)
	{
		// Each match is one command letter followed by every character up to the next command
		// letter.
		MatchList m = RegexMatcher.findAll(pathName, "[ABCFLMNQSTUVWXYZ][^ABCFLMNQSTUVWXYZ]+");
		char[] separator = new char[] {' ', ','};
		char[] type = new char[m.getCount()];
		TextGrid text = new TextGrid(new String[m.getCount()][]);

		// Counting stops at the first command after 'F', 'N' and 'Z' have all been seen.
		int verbCount = 0;
		int pointCount = 0;
		boolean f = false;
		boolean n = false;
		boolean z = false;
		// If F, N and Z are all seen only by the last command, no stop index is set and the second
		// pass reads every command.
		int borderIndex = Integer.MIN_VALUE;

		for (int i = 0; i < m.getCount(); i++)
		{
			if (f && n && z)
			{
				if (borderIndex == Integer.MIN_VALUE)
				{
					borderIndex = i;
					break;
				}
			}
			type[i] = m.get(i).getValue().charAt(0);
			text.setRow(i, StringUtils.split(StringUtils.trim(StringUtils.substring(m.get(i).getValue(), 1)), separator));

			switch (type[i])
			{
				case 'M':
					verbCount += text.getRow(i).length / 2;
					pointCount += text.getRow(i).length;
					break;

				case 'C':
					verbCount += text.getRow(i).length / 6;
					pointCount += text.getRow(i).length;
					break;

				// X and Y take one arc verb per pair, stored as four slots: two radii, a start
				// angle and a sweep.
				case 'X':
				case 'Y':
					verbCount += text.getRow(i).length / 2;
					pointCount += text.getRow(i).length * 2;
					break;

				case 'Z':
					verbCount++;
					z = true;
					break;

				case 'L':
					verbCount += text.getRow(i).length / 2;
					pointCount += text.getRow(i).length;
					break;

				case 'Q':
					verbCount += text.getRow(i).length / 2;
					pointCount += text.getRow(i).length;
					break;

				// A, W, B and V take eight numbers per arc and store four slots.
				case 'A':
				case 'W':
					verbCount += text.getRow(i).length / 8;
					pointCount += text.getRow(i).length / 2;
					break;

				case 'B':
				case 'V':
					verbCount += text.getRow(i).length / 8;
					pointCount += text.getRow(i).length / 2;
					break;

				// U and T take six numbers per arc: the first two are skipped and the next four
				// stored, so six numbers give 4 slots.
				case 'U':
				case 'T':
					verbCount += text.getRow(i).length / 6;
					pointCount += text.getRow(i).length - 2;
					break;

				case 'F':
					f = true;
					break;

				case 'N':
					n = true;
					break;

				default:
					break;
			}
		}

		points = new long[pointCount];
		int pos = 0;
		verbs = new byte[verbCount];
		int verbPos = 0;

		// my receives the first value of each M or L pair and mx the second; X and Y measure their
		// radii from these, and X and Y themselves never update them.
		double x = 0;
		double y = 0;
		double mx = 0;
		double my = 0;

		long[] pt = new long[8];
		// Start angles in the code's 60000-per-degree units (appendArc multiplies degrees by
		// 60000): 16200000 is 270, 10800000 is 180 and 5400000 is 90. The X and Y cases cycle
		// through them with angle2Junk.
		long[] swa = new long[] {16200000, 16200000, 5400000, 5400000};
		long[] swa2 = new long[] {0, 10800000, 10800000, 0};
		int swaPos = 0;
		int angle2Junk = 0;

		for (int i = 0; i < m.getCount(); i++)
		{
			type[i] = m.get(i).getValue().charAt(0);
			text.setRow(i, StringUtils.split(StringUtils.trim(StringUtils.substring(m.get(i).getValue(), 1)), separator));
			// commands from the index where counting stopped are ignored
			if (i == borderIndex)
			{
				break;
			}

			switch (type[i])
			{
				case 'M':
					verbs[verbPos++] = 1;
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						char ch2 = text.getCharAt(i, k, 0);

						// A token counts as a string when its first character is not a digit; only
						// then is literalDefaults consulted.
						boolean isString = (ch2 >= '0' && ch2 <= '9');
						isString = !isString;

						// The first pair of M takes the moveTo set above; every later pair adds a
						// lineTo, so "M 0 0 10 10" gives verbs 1 and 2.
						if (k > 1 && k % 2 == 0)
						{
							verbs[verbPos++] = 2;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
						String szTmpString = text.getText(i, k);
						if (k % 2 == 0)
						{
							my = isString && literalDefaults.containsKey(szTmpString) ? literalDefaults.get_Item(szTmpString).doubleValue() : Convert.toInt32FromStringDefault(szTmpString);
						}
						else
						{
							mx = isString && literalDefaults.containsKey(szTmpString) ? literalDefaults.get_Item(szTmpString).doubleValue() : Convert.toInt32FromStringDefault(szTmpString);
						}
					}
					break;

				case 'C':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						if (k % 6 == 0)
						{
							verbs[verbPos++] = 5;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
					}
					break;

				case 'X':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						char ch = text.getCharAt(i, k, 0);
						boolean isString = (ch >= '0' && ch <= '9');
						isString = !isString;
						if (k % 2 == 0)
						{
							double value = (isString) ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
							verbs[verbPos++] = 3;
							// First X arc: angle2Junk becomes 1, so its start is swa[0] (270
							// degrees) and its sweep -5400000 (-90 degrees); the next X arc sweeps
							// +90.
							angle2Junk++;
							points[pos++] = TypeHelper.castToInt64(MathUtils.abs(my - value), 14);
						}
						else
						{
							double value = isString ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
							points[pos++] = TypeHelper.castToInt64(MathUtils.abs(mx - value), 14);
							points[pos++] = swa[(angle2Junk - 1) % 4];
							points[pos++] = angle2Junk % 2 == 0 ? 5400000 : -5400000;
						}
					}
					break;

				case 'Y':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						char ch = text.getCharAt(i, k, 0);
						boolean isString = (ch >= '0' && ch <= '9');
						isString = !isString;
						if (k % 2 == 0)
						{
							double value = (isString) ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
							verbs[verbPos++] = 3;
							angle2Junk++;
							points[pos++] = TypeHelper.castToInt64(MathUtils.abs(my - value), 14);
							boolean b = value < my;
						}
						else
						{
							double value = isString ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
							points[pos++] = TypeHelper.castToInt64(MathUtils.abs(mx - value), 14);
							// Y uses swa2 and the opposite sweep signs: its first arc starts at 0
							// with sweep +90 degrees.
							points[pos++] = swa2[(angle2Junk - 1) % 4];
							points[pos++] = angle2Junk % 2 == 0 ? -5400000 : 5400000;
						}
					}
					break;

				case 'Z':
					verbs[verbPos++] = 0;
					break;

				case 'L':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						char ch = text.getCharAt(i, k, 0);
						boolean isString = (ch >= '0' && ch <= '9');
						isString = !isString;
						if (k % 2 == 0)
						{
							verbs[verbPos++] = 2;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
						if (k % 2 == 0)
							my = (isString) ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
						else
							mx = (isString) ? literalDefaults.get_Item(text.getText(i, k)).doubleValue() : Convert.toInt32FromStringDefault(text.getText(i, k));
					}
					break;

				case 'Q':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						if (k % 2 == 0)
						{
							verbs[verbPos++] = 4;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
					}
					break;

				case 'W':
				{
					int[] verbPosRef = {verbPos};
					int[] posRef = {pos};
					// Counters are passed in one-element arrays so appendArc can advance them; W
					// asks for a sweep with its sign removed.
					appendArc(verbPosRef, posRef, i, text, pt, literalDefaults, true);
					verbPos = verbPosRef[0];
					pos = posRef[0];
					break;
				}

				case 'A':
				case 'B':
				case 'V':
				{
					int[] verbPosRef = {verbPos};
					int[] posRef = {pos};
					appendArc(verbPosRef, posRef, i, text, pt, literalDefaults, false);
					verbPos = verbPosRef[0];
					pos = posRef[0];
					break;
				}

				case 'T':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						if (k % 6 == 0)
						{
							verbs[verbPos++] = 3;
							// Jumping k by two skips the first two numbers of each group of six,
							// so only four are stored per arc.
							k += 2;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
					}
					break;

				case 'U':
					for (int k = 0; k < text.getRow(i).length; k++)
					{
						if (k % 6 == 0)
						{
							verbs[verbPos++] = 3;
							k += 2;
						}
						points[pos++] = Formula2.parseValue(text.getText(i, k), formulaOffsets, formulas);
					}
					break;

				case 'F':
				case 'N':
					break;
				default:
					break;
			}
		}
		this.width = (width == 0) ? (long) 21600 : width;
		this.height = (height == 0) ? (long) 21600 : height;
	}

	/**
	 * Reads the row's numbers into pt: a bounding box (x1, y1, x2, y2), a start point and an end
	 * point. It emits one arc verb with half-width and half-height radii, the start angle and the
	 * sweep (end angle minus start) in 60000ths of a degree. Box (0,0,200,100), start (200,50) and
	 * end (100,100) give radii 100 and 50, angle 0 and sweep 5400000. A row of more than eight
	 * tokens throws ArrayIndexOutOfBoundsException.
	 */
	private void appendArc(int[] verbPos, int[] pos, int i, TextGrid text, long[] pt, Dictionary2<String, Double> literalDefaults,
								  boolean isWCommand)
	{
		int c2;
		boolean isString;
		c2 = 0;
		for (int k = 0; k < text.getRow(i).length; k++)
		{
			char ch6 = text.getCharAt(i, k, 0);
			isString = !(ch6 >= '0' && ch6 <= '9');

			if (isString)
			{
				pt[c2++] = TypeHelper.castToInt64(lookupDouble(literalDefaults, text.getText(i, k)), 14);
			}
			else
			{
				pt[c2++] = Convert.toInt32FromStringDefault(text.getText(i, k));
			}
		}
		verbs[verbPos[0]++] = 3;

		int a = computeArcAngle(pt[0], pt[1], pt[2], pt[3], pt[4], pt[5]);
		int a2 = computeArcAngle(pt[0], pt[1], pt[2], pt[3], pt[6], pt[7]);

		points[pos[0]++] = (pt[2] - pt[0]) / 2;
		points[pos[0]++] = (pt[3] - pt[1]) / 2;
		points[pos[0]++] = a * 60000;
		points[pos[0]++] = isWCommand ? MathUtils.abs((a2 - a) * 60000) : ((a2 - a) * 60000);
	}

	/**
	 * Removes the prefix with ShapeGuideEvaluator.stripPlaceholderPrefix, then reads the literal
	 * value for that key.
	 */
	private static double lookupDouble(Dictionary2<String, Double> literalDefaults, String text)
	{
		return literalDefaults.get_Item(ShapeGuideEvaluator.stripPlaceholderPrefix(text)).doubleValue();
	}

	/**
	 * Returns the angle, in whole degrees, of point (|ix|, |iy|) around the center of the box. The
	 * center is rounded half to even. The quadrant q picks an offset from addf that is added to
	 * atan(dy/dx), and the result is taken as an absolute value. For dx = dy = 50: q=1 gives 45,
	 * q=2 gives |45-180| = 135, q=3 gives 225 and q=4 gives |45-360| = 315.
	 */
	final int computeArcAngle(long x1, long y1, long x2, long y2, long ix, long iy)
	{
		int[] addf = new int[] {0, -180, 180, -360};
		long x = MathUtils.abs(ix);
		long y = MathUtils.abs(iy);
		int mx =  TypeHelper.castToInt32(MathUtils.roundToEven((x2 + x1) / 2.0), 14);
		int my =  TypeHelper.castToInt32(MathUtils.roundToEven((y2 + y1) / 2.0), 14);
		int q = 0;
		if (x > mx && y >= my)
		{
			q = 1;
		}
		else
		{
			if (x <= mx && y > my)
				q = 2;
			else
			{
				if (x < mx && y <= my)
					q = 3;
				else
				{
					if (x >= mx && y < my)
						q = 4;
				}
			}
		}
		int dy = (int) MathUtils.abs((y - my));
		int dx = (int) MathUtils.abs((x - mx));
		// Points on an axis line return exact right angles without calling atan.
		if (q == 1 && dy == 0)
		{
			return 0;
		}
		if (q == 2 && dx == 0)
		{
			return 90;
		}
		if (q == 3 && dy == 0)
		{
			return 180;
		}
		if (q == 4 && dx == 0)
		{
			return 270;
		}
		// Reached only when the point is the center itself, where q stays 0; this guard also keeps
		// addf[q - 1] from being read.
		if (dx == 0)
		{
			return 0;
		}
		int c = TypeHelper.castToInt32(MathUtils.abs((MathUtils.atan((double) dy / dx) * 180 / Math.PI + addf[q - 1])), 14);
		return c;
	}

	/**
	 * Name order fixes the codes: close is 0, moveTo 1, lnTo 2, arcTo 3, quadBezTo 4, cubicBezTo
	 * 5.
	 */
	public static final StringIndexTable commandNames = new StringIndexTable(new String[] {"close", "moveTo", "lnTo", "arcTo", "quadBezTo",  "cubicBezTo"});
	private static final NameTable commandIndex = new NameTable("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo");

	/**
	 * Builds from a parsed path element in two passes. Every command, known or not, gets a verb
	 * slot, and each of the five drawing commands takes the same operand count toPath reads. Width
	 * and height are scaled by 12700.
	 */
	public PathData(PathElement3 parsedPath, Dictionary2<String,Integer> formulaOffsets,
						   GenericList<Formula> formulas)
	{

		int commandCount = 0;
		int pointCount = 0;
		for (NamedChoice command : parsedPath.getCommands())
		{
			int type = commandIndex.indexOf(command.getName());
			switch (type)
			{
				case 1:
					pointCount += 2;
					break;

				case 2:
					pointCount += 2;
					break;

				case 3:
					pointCount += 4;
					break;

				case 4:
					pointCount += 4;
					break;

				case 5:
					pointCount += 6;
					break;
				default:
					break;
			}
			commandCount++;
		}

		points = new long[pointCount];
		verbs = new byte[commandCount];

		int commandIndex = 0;
		int pointIndex = 0;
		for (NamedChoice command : parsedPath.getCommands())
		{
			// The code comes from commandNames, a separate table from the NameTable used for
			// counting; both list the names in the same order.
			byte commandIndexValue = (byte) commandNames.indexOf(command.getName());
			verbs[commandIndex++] = commandIndexValue;

			switch (commandIndexValue)
			{
				case 1:
					GuidePoint point = ((MoveToElement) command.asElement()).getPoint();
					points[pointIndex++] = resolveValue(point.getXCoord(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(point.getYCoord(), formulaOffsets, formulas);
					break;

				case 2:
					point = ((LineToElement) command.asElement()).getPoint();
					points[pointIndex++] = resolveValue(point.getXCoord(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(point.getYCoord(), formulaOffsets, formulas);
					break;

				case 3:
					ArcToElement arcTo = (ArcToElement) command.asElement();
					points[pointIndex++] = resolveValue(arcTo.getWidthRadius(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(arcTo.getHeightRadius(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(arcTo.getStartAngle(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(arcTo.getSwingAngle(), formulaOffsets, formulas);
					break;

				case 4:
					QuadBezierToElement quad = (QuadBezierToElement) command.asElement();
					points[pointIndex++] = resolveValue(quad.getFirstPoint().getXCoord(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(quad.getFirstPoint().getYCoord(),formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(quad.getSecondPoint().getXCoord(), formulaOffsets, formulas);
					points[pointIndex++] = resolveValue(quad.getSecondPoint().getYCoord(), formulaOffsets, formulas);
					break;

				case 5:
					CubicBezierToElement cubic = (CubicBezierToElement) command.asElement();
					points[pointIndex++] = resolveValue(cubic.getFirstPoint().getXCoord(), formulaOffsets,formulas);
					points[pointIndex++] = resolveValue(cubic.getFirstPoint().getYCoord(),formulaOffsets,formulas);
					points[pointIndex++] = resolveValue(cubic.getSecondPoint().getXCoord(),formulaOffsets,formulas);
					points[pointIndex++] = resolveValue(cubic.getSecondPoint().getYCoord(),formulaOffsets,formulas);
					points[pointIndex++] = resolveValue(cubic.getThirdPoint().getXCoord(),formulaOffsets,formulas);
					points[pointIndex++] = resolveValue(cubic.getThirdPoint().getYCoord(), formulaOffsets,formulas);
					break;
				default:
					break;
			}
		}

		width = TypeHelper.castToInt64(parsedPath.getWidth() * 12700.0, 14);
		height = TypeHelper.castToInt64(parsedPath.getHeight() * 12700.0, 14);
		// pathMode, stroke and fill come from the parsed element; fill takes its extrusion-ok flag
		// as it stands.
		pathMode = parsedPath.getFillMode();
		stroke = parsedPath.getStroke();
		fill = parsedPath.getExtrusionOk();
	}

	private static long resolveValue(String value, Dictionary2<String,Integer> formulaOffsets, GenericList<Formula> formulas)
	{
		return Formula2.parseValue(value, formulaOffsets, formulas);
	}

	/**
	 * Writes each command as a letter followed by its operands, each formatted by Formula2.format:
	 * verbs {1, 2, 0} become "M a b L c d Z". Arcs advance past their four operands and write
	 * nothing. Each token is prefixed with a space, and the final trim removes the leading one.
	 */
	public final String toPathString(Formula[] formulas, TimeOffset[] timeOffsets, String[] typeMappings)
	{
		int pointIndex = 0;
		String str = "";
		for (byte command : verbs)
		{

			switch (command)
			{
				case 1:
					str = StringUtils.concat(str, " M");
					str = StringUtils.concat(str, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					str = StringUtils.concat(str, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					break;

				case 2:
					str = StringUtils.concat(str, " L");
					str = StringUtils.concat(str, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					str = StringUtils.concat(str, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					break;

				case 3:
					pointIndex += 4;
					break;

				case 4:
					String controlPoint = StringUtils.concat(" Q", StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					controlPoint = StringUtils.concat(controlPoint, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					controlPoint = StringUtils.concat(controlPoint, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					controlPoint = StringUtils.concat(controlPoint, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));

					str = StringUtils.concat(str, controlPoint);
					break;

				case 5:
					String point = StringUtils.concat(" C", StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					point = StringUtils.concat(point, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					point = StringUtils.concat(point, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					point = StringUtils.concat(point, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					point = StringUtils.concat(point, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));
					point = StringUtils.concat(point, StringUtils.concatValues(" ", Formula2.format(points[pointIndex++], formulas, timeOffsets, typeMappings)));

					str = StringUtils.concat(str, point);
					break;

				case 0:
					str = StringUtils.concat(str, " Z");
					break;

				default:
					break;
			}
		}
		return StringUtils.trim(str);
	}
}
