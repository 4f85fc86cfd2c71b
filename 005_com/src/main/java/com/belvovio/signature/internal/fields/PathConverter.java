/*
 * Turns SVG path data into figures appended to the EmfPlusPathData passed at construction.
 * parsePathData splits the string by command letter, clears stored control points that the next
 * command may not reflect, and dispatches to one helper per command. The helpers share
 * currentPoint, figureStart and the two last-control fields, convert relative arguments against
 * currentPoint, and add lines, cubic and quadratic curves or arcs to currentPath. Each moveto and
 * the end of the data pass the finished figure to flushPath, which keeps the first figure and
 * afterwards only figures whose bounds have a non-empty size.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArcSegment;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/*default*/ final class PathConverter
{
	/**
	 * Created the first time flushPath needs it and reused for later figures.
	 */
	private BoundsCalculator boundsTracker;
	// second control point of the last cubic curve
	private long lastControlX = 0L;
	// control point of the last quadratic curve
	private long lastControlY = 0L;
	// packed point: the low 32 bits hold the float bits of x
	private long currentPoint = 0L;
	// packed start point of the current figure
	private long figureStart = 0L;
	/**
	 * Figure under construction; each moveto replaces it with a new one.
	 */
	private EmfPlusFigure currentPath = new EmfPlusFigure();
	private EmfPlusPathData paths;
	/**
	 * Each match is one command letter (group 1) plus the run of non-command text after it (group
	 * 2), which may be absent.
	 */
	private static RegexReplacer commandPattern = new RegexReplacer(
			"(M|m|Z|z|L|l|H|h|V|v|C|c|S|s|Q|q|T|t|A|a)([^MmZzLlHhVvCcSsQqTtAa]+)?");
	/**
	 * Position in this table is the switch key in parsePathData: each uppercase (absolute) letter
	 * sits at an even index, and its lowercase (relative) form at the odd index after it.
	 */
	private final static ElementNameTable commandIndex = new ElementNameTable("M", "m", "L", "l", "H", "h", "V", "v", "A", "a", "C", "c", "S", "s", "Q", "q", "T", "t", "Z", "z");

	/*default*/
	PathConverter(EmfPlusPathData paths)
	{
		this.paths = paths;
	}

	/*default*/
	final void parsePathData(String data, SvgContext context) throws Exception
	{
		// Null or empty data adds nothing to paths, not even an empty figure.
		if (!StringHelper2.isNotNullOrEmpty(data))
		{
			return;
		}
		Iterable commands = commandPattern.matches(data);
		String command = "", previousCommand;
		for (RegexMatch c : (Iterable<RegexMatch>)commands)
		{
			previousCommand = command;
			command = c.getGroups().getGroup(1).getValue();
			float[] args = SvgValueParser.parseFloatsInPoints(c.getGroups().getGroup(2).getValue());
			// Smooth curves reflect only a control point of the same kind. C/c/S/s (10-13) keep
			// the cubic control and clear the quadratic one, Q/q/T/t (14-17) do the reverse, and
			// every other command clears both.
			switch (commandIndex.indexOf(command))
			{
				case 10:
				case 11:
				case 12:
				case 13:
					lastControlY = 0L;
					break;
				case 14:
				case 15:
				case 16:
				case 17:
					lastControlX = 0L;
					break;
				default:
					lastControlX = lastControlY = 0L;
					break;
			}
			switch (commandIndex.indexOf(c.getGroups().getGroup(1).getValue()))
			{
				case 0:
					// A moveto straight after another moveto discards the earlier figure if it
					// holds only a lone point, so that point is never flushed.
					removeLoneMove(previousCommand);
					moveTo(args, true);
					break;
				case 1:
					removeLoneMove(previousCommand);
					moveTo(args, false);
					break;
				case 2:
					lineTo(args, true);
					break;
				case 3:
					lineTo(args, false);
					break;
				case 4:
					lineTo(expandHorizontalVertical(args, true, false), true);
					break;
				case 5:
					lineTo(expandHorizontalVertical(args, false, false), false);
					break;
				case 6:
					lineTo(expandHorizontalVertical(args, true, true), true);
					break;
				case 7:
					lineTo(expandHorizontalVertical(args, false, true), false);
					break;
				case 8:
					// Arc arguments are parsed with parseFloats, not parseFloatsInPoints; arcTo
					// converts the radii and endpoint itself with pixelToPoint.
					arcTo(SvgValueParser.parseFloats(c.getGroups().getGroup(2).getValue()), true);
					break;
				case 9:
					arcTo(SvgValueParser.parseFloats(c.getGroups().getGroup(2).getValue()), false);
					break;
				case 10:
					curveTo(args, true);
					break;
				case 11:
					curveTo(args, false);
					break;
				case 12:
					smoothCurveTo(args, true);
					break;
				case 13:
					smoothCurveTo(args, false);
					break;
				case 14:
					quadTo(args, true);
					break;
				case 15:
					quadTo(args, false);
					break;
				case 16:
					smoothQuadTo(args, true);
					break;
				case 17:
					smoothQuadTo(args, false);
					break;
				case 18:
				case 19:
					// Closing puts the pen back on the figure's first point, so a following
					// relative command is measured from there.
					currentPath.close(true);
					currentPoint = figureStart;
					break;
				default:
					context.reportWarning(16777216,
							StringHelper.format("'{0}' is unexpected path command and will be ignored", c.getGroups().getGroup(1).getValue()));
					break;
			}
		}
		// The last figure is flushed here, because only a later moveto would otherwise pass it on.
		flushPath(currentPath);
	}

	private void removeLoneMove(String previousCommand)
	{
		// Applies only right after a moveto: a first element that is a PathCurve with at most one
		// point means nothing was drawn from it, so the figure is emptied.
		if (("M".equals(previousCommand) || "m".equals(previousCommand)) && currentPath.getCount() > 0)
		{
			PathCurve line = Adapters.cast(currentPath.get(0), PathCurve.class);
			if (line != null && line.getPoints().getCount() <= 1)
			{
				currentPath.clear();
			}
		}
	}

	private void moveTo(float[] args, boolean absolute) throws Exception
	{
		// A non-empty figure goes to flushPath before a new one starts; a figure emptied by
		// removeLoneMove is simply dropped.
		if (currentPath.getCount() > 0)
		{
			flushPath(currentPath);
		}
		currentPath = new EmfPlusFigure();
		if (!absolute)
		{
			// Pairs chain, so "m 1 1 2 2" from (0,0) gives (1,1) then (3,3).
			args = toAbsolute(args, currentPoint, 2);
		}
		// Extra pairs after the first become line points in the same PathCurve. The pen ends at
		// the last pair, while a close returns to the first.
		currentPoint = Metrics.pack(args[args.length - 2], args[args.length - 1]);
		figureStart = Metrics.pack(args[0], args[1]);
		currentPath.add(new PathCurve(args));
	}

	private void lineTo(float[] args, boolean absolute)
	{
		if (!absolute)
		{
			args = toAbsolute(args, currentPoint, 2);
		}
		currentPoint = Metrics.pack(args[args.length - 2], args[args.length - 1]);
		// All pairs form one PathCurve element, so a polyline of several points is a single
		// element.
		currentPath.add(new PathCurve(args));
	}

	private void smoothCurveTo(float[] args, boolean absolute)
	{
		if (!absolute)
		{
			args = toAbsolute(args, currentPoint, 4);
		}
		// Each group of four is the second control point, then the endpoint. The first control
		// mirrors the previous cubic's second control through the current point, and addCubic
		// updates both, so the next group reflects this one.
		for (int i = 0; i < args.length; i += 4)
		{
			long controlPoint = reflectControl(lastControlX, currentPoint);
			long end = Metrics.pack(args[i], args[i + 1]);
			long e2 = Metrics.pack(args[i + 2], args[i + 3]);
			addCubic(currentPoint, controlPoint, end, e2);
		}
	}

	private void curveTo(float[] args, boolean absolute)
	{
		if (!absolute)
		{
			args = toAbsolute(args, currentPoint, 6);
		}
		// Groups of six hold two controls and an endpoint; in relative form all three are measured
		// from the segment's start, because toAbsolute uses batch size 6.
		for (int i = 0; i < args.length; i += 6)
		{
			long controlPoint = Metrics.pack(args[i], args[i + 1]);
			long node = Metrics.pack(args[i + 2], args[i + 3]);
			long end = Metrics.pack(args[i + 4], args[i + 5]);
			addCubic(currentPoint, controlPoint, node, end);
		}
	}

	/**
	 * Arguments arrive as start, first control, second control and end. The end becomes the pen,
	 * and the second control becomes the source that S reflects.
	 */
	private void addCubic(long controlPoint, long node, long end, long e2)
	{
		currentPath.add(new EmfPlusCurve(controlPoint, node, end, e2));
		currentPoint = e2;
		lastControlX = end;
	}

	private void smoothQuadTo(float[] args, boolean absolute)
	{
		if (!absolute)
		{
			args = toAbsolute(args, currentPoint, 2);
		}
		// Each pair is an endpoint. The control is reflected from the previous quadratic control,
		// and addQuad stores the new control, so a chain of T segments keeps reflecting.
		for (int i = 0; i < args.length; i += 2)
		{
			long controlPoint = reflectControl(lastControlY, currentPoint);
			long end = Metrics.pack(args[i], args[i + 1]);
			addQuad(currentPoint, controlPoint, end);
		}
	}

	private void quadTo(float[] args, boolean absolute)
	{
		if (!absolute)
		{
			// Batch size 4 makes both the control and the endpoint of one segment relative to that
			// segment's start.
			args = toAbsolute(args, currentPoint, 4);
		}
		for (int i = 0; i < args.length; i += 4)
		{
			long controlPoint = Metrics.pack(args[i], args[i + 1]);
			long end = Metrics.pack(args[i + 2], args[i + 3]);
			addQuad(currentPoint, controlPoint, end);
		}
	}

	/**
	 * Arguments are start, control and end; the control is kept for a later T.
	 */
	private void addQuad(long controlPoint, long node, long end)
	{
		currentPath.add(new EmfPlusCurve(controlPoint, node, end));
		currentPoint = end;
		lastControlY = node;
	}

	private static long reflectControl(long lastControl, long currentPoint)
	{
		// With no stored control, the current point itself serves as the control.
		if (Metrics.isNull(lastControl))
		{
			return currentPoint;
		}
		// Mirror of the control through the current point: current (10,10) and control (8,6) give
		// (12,14).
		return Metrics.pack(2 * Float.intBitsToFloat((int) currentPoint) - Float.intBitsToFloat((int) lastControl),
				2 * Metrics.yOf(currentPoint) - Metrics.yOf(lastControl));
	}

	private void arcTo(float[] args, boolean absolute)
	{
		double xc = 0;
		double yc;
		double startAngle;
		double sweepAngle;
		double phi;
		double ellipseWidth;
		double ellipseHeight;
		// Each arc takes seven numbers: rx, ry, x-axis rotation in degrees, angleFlag, sweepFlag,
		// then the endpoint x and y.
		for (int i = 0; i < args.length; i += 7)
		{
			double x1 = Float.intBitsToFloat((int) currentPoint);
			double y1 = Metrics.yOf(currentPoint);
			ellipseWidth = UnitConverter.pixelToPoint(args[i]);
			ellipseHeight = UnitConverter.pixelToPoint(args[i + 1]);
			phi = MathHelper.toRadians(args[i + 2]);
			double angleFlag = args[i + 3];
			double sweepFlag = args[i + 4];
			double x2 = UnitConverter.pixelToPoint(args[i + 5]);
			double y2 = UnitConverter.pixelToPoint(args[i + 6]);
			if (!absolute)
			{
				x2 += Float.intBitsToFloat((int) currentPoint);
				y2 += Metrics.yOf(currentPoint);
			}
			// A zero radius returns at once, with nothing added for this arc or any later arc in
			// the list.
			if (MathHelper.isZero(ellipseWidth) || MathHelper.isZero(ellipseHeight))
			{
				return;
			}
			// The half difference of the endpoints is rotated by -phi into the ellipse's own axes;
			// for (0,0) to (2,0) with phi 0 this gives (-1,0).
			double dx = (x1 - x2) / 2d;
			double dy = (y1 - y2) / 2d;
			double x1Ellipse = Math.cos(phi) * dx + Math.sin(phi) * dy;
			double y1Ellipse = -Math.sin(phi) * dx + Math.cos(phi) * dy;
			double rx = Math.abs(ellipseWidth);
			double ry = Math.abs(ellipseHeight);
			double rx2 = rx * rx;
			double ry2 = ry * ry;
			double x1Ellipse2 = x1Ellipse * x1Ellipse;
			double y1Ellipse2 = y1Ellipse * y1Ellipse;
			// Correct rx and ry if they are too small to close the gap.
			double ratio = x1Ellipse2 / rx2 + y1Ellipse2 / ry2;
			// Radii are scaled by sqrt(ratio) so the endpoint lies on the ellipse: rx = ry = 0.5
			// in that example gives ratio 4, and the radii become 1.
			if (ratio > 1d)
			{
				ratio = Math.sqrt(ratio);
				rx *= ratio;
				ry *= ratio;
				rx2 = rx * rx;
				ry2 = ry * ry;
			}
			// square is the squared factor from the midpoint to the center in ellipse axes; with
			// rx = ry = 1 in the example it is 0, so the center is the midpoint.
			double numerator = rx2 * ry2 - rx2 * y1Ellipse2 - ry2 * x1Ellipse2;
			double z = rx2 * y1Ellipse2 + ry2 * x1Ellipse2;
			double square = numerator / z;
			// a negative or undefined square is taken as 0.
			double coeff = MathHelper.equals(angleFlag, sweepFlag) ? -1d : 1d;
			coeff *= Math.sqrt(square < 0 || Double.isNaN(square) ? 0 : square);
			// coeff is negative when angleFlag equals sweepFlag, which puts the center on the
			// other side of the chord.
			double cxPrim = coeff * (rx * y1Ellipse / ry);
			double cyPrim = coeff * -(ry * x1Ellipse / rx);
			double deltaX = (x1 + x2) / 2d;
			double deltaY = (y1 + y2) / 2d;
			// Rotating back by phi and adding the endpoint midpoint gives the center in path
			// coordinates: (1,0) in the example.
			xc = deltaX + (Math.cos(phi) * cxPrim - Math.sin(phi) * cyPrim);
			yc = deltaY + (Math.sin(phi) * cxPrim + Math.cos(phi) * cyPrim);
			// u and v run from the center to the start and end, divided by the radii; in the
			// example u = (-1,0) and v = (1,0).
			double ux = (x1Ellipse - cxPrim) / rx;
			double uy = (y1Ellipse - cyPrim) / ry;
			double vx = (-x1Ellipse - cxPrim) / rx;
			double vy = (-y1Ellipse - cyPrim) / ry;
			double u = Math.sqrt(ux * ux + uy * uy);
			double u1 = uy < 0 ? -1 : 1;
			// The start angle is u's angle to the x axis, made negative when uy is below 0; the
			// example gives acos(-1) = 180 degrees.
			phi = u1 * Math.acos(ux / u);
			startAngle = MathHelper.toDegrees(phi);
			u = Math.sqrt((ux * ux + uy * uy) * (vx * vx + vy * vy));
			u1 = ux * vy - uy * vx < 0 ? -1 : 1;
			// The sweep is the angle between u and v, with its sign from their cross product; the
			// example gives 180 degrees.
			phi = u1 * Math.acos((ux * vx + uy * vy) / u);
			sweepAngle = MathHelper.toDegrees(phi);
			// sweepFlag 0 forces a negative sweep and 1 a positive one, so the example becomes
			// -180 when sweepFlag is 0.
			if (sweepFlag == 0 && sweepAngle > 0d)
			{
				sweepAngle -= 360d;
			}
			else if (MathHelper.equals(sweepFlag, 1d) && sweepAngle < 0d)
			{
				sweepAngle += 360d;
			}
			// The remainder keeps each angle's sign and brings it strictly between -360 and 360.
			sweepAngle %= 360d;
			startAngle %= 360d;
			// The box is built from the center and radii along the x and y axes: (0,-1,2,2) in the
			// example.
			float x = (float)(xc - rx);
			float y = (float)(yc - ry);
			float width = (float)(rx * 2d);
			float height = (float)(ry * 2d);
			EmfPlusPoint bounds = new EmfPlusPoint(x, y, width, height);

			ArcSegment arc = new ArcSegment(bounds, startAngle, sweepAngle);
			currentPath.addArc(arc);
			// The pen moves to the endpoint in the units produced by pixelToPoint.
			currentPoint = Metrics.pack((float)x2, (float)y2);
		}
	}

	private static float[] toAbsolute(float[] args, long relativeTo, int batchSize)
	{
		// Each run of batchSize values shares one origin: the last point written before that run,
		// or relativeTo for the first run. From (10,10), "c 1 1 2 2 3 3 ..." gives
		// 11,11,12,12,13,13, and the next six values are relative to (13,13).
		float[] output = new float[args.length];
		float pt = Float.intBitsToFloat((int) relativeTo), pt2 = Metrics.yOf(relativeTo);
		for (int i = 0; i < output.length; i++)
		{
			if (i % batchSize == 0)
			{
				relativeTo = Metrics.pack(pt, pt2);
			}
			if (i % 2 == 0)
			{
				pt = output[i] = Float.intBitsToFloat((int) relativeTo) + args[i];
			}
			else
			{
				pt2 = output[i] = Metrics.yOf(relativeTo) + args[i];
			}
		}
		return output;
	}

	private float[] expandHorizontalVertical(float[] args, boolean absolute, boolean vertical)
	{
		// Each value becomes an x,y pair. The missing coordinate is the current one when absolute,
		// or 0 when relative so that toAbsolute leaves it unchanged: from (4,7), "H 9" gives (9,7)
		// and "h 2" gives (2,0) before conversion.
		float[] output = new float[args.length << 1];
		for (int i = 0; i < output.length; i++)
		{
			if (vertical)
			{
				output[i] = i % 2 == 0 ? (absolute ? Float.intBitsToFloat((int) currentPoint) : 0) : args[i / 2];
			}
			else
			{
				output[i] = i % 2 == 0 ? args[i / 2] : (absolute ? Metrics.yOf(currentPoint) : 0);
			}
		}
		return output;
	}

	private void flushPath(EmfPlusFigure path) throws Exception
	{
		// The first figure is always kept, even with no elements; later figures are kept only when
		// their bounds size is not empty according to PageSizeUtil.isEmpty.
		if (paths.getCount() == 0)
		{
			paths.add(path);
			return;
		}
		if (boundsTracker == null)
		{
			boundsTracker = new BoundsCalculator();
		}
		EmfPlusPoint bounds = boundsTracker.computeBounds(path);
		if (!PageSizeUtil.isEmpty(bounds.getSize()))
		{
			paths.add(path);
		}
	}
}
