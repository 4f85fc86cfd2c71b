/*
 * Converts the DML geometry of a shape's parent into parallel arrays of path commands and integer
 * points. The constructor builds a ClipGroup for the given bounds, visits it with this object, and
 * then copies the accumulated lists into arrays; when the parent is not a DmlShapeNode or no group
 * is built, both arrays are empty. beginFigure arms a pending move, so a figure's first point
 * becomes a move command and later points become lines. A bezier adds one command and three
 * points, while a closed figure and a shape end each add a command with no point. Each point adds
 * an x and a y value to pointList, and these are later paired into Point2 entries.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.fields.MediaQueryList;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;

final class PathBuilder4 extends NodeVisitor
{
	
	private DrawingShape shape;
	private Dimensions bounds;
	
	/**
	 * pointList holds x and y values alternately, so its size stays even.
	 */
	private java.util.ArrayList commandList = new java.util.ArrayList();
	private java.util.ArrayList pointList = new java.util.ArrayList();
	
	private PathCommand[] commands;
	private Point2[] curves;
	
	final PathCommand[] getCommands()
	{
		return commands;
	}
	
	final Point2[] getCurves()
	{
		return curves;
	}
	
	PathBuilder4(DrawingShape shape, Dimensions bounds) throws Exception
	{
		this.shape = shape;
		this.bounds = bounds;
		DmlShapeNode dml = Adapters.asType(this.shape.getParentLink(), DmlShapeNode.class);
		if (dml != null)
		{
			ClipGroup clip = ShapeTransformer.buildGroup(dml.getGeometry(), this.bounds);
			if (clip != null)
			{
				clip.accept(this);
			}
		}
		
		this.commands = new PathCommand[this.commandList.size()];
		for (int i = 0; i < this.commandList.size(); i++)
		{
			this.commands[i] = (PathCommand)this.commandList.get(i);
		}
		
		// Values 2i and 2i+1 become point i; for example, six stored values give three points.
		this.curves = new Point2[this.pointList.size() / 2];
		for (int i = 0; i < this.pointList.size() / 2; i++)
		{
			this.curves[i] = new Point2((MarkedValue)this.pointList.get(2 * i),
					(MarkedValue)this.pointList.get(2 * i + 1));
		}
	}
	
	@Override
	public final void endShape(MediaQueryList path)
	{
		Adapters.addItem(this.commandList, new PathCommand(4, 0));
	}
	
	
	/**
	 * Set by beginFigure and cleared by the first point emitted for that figure.
	 */
	private boolean pendingMove;
	
	@Override
	public final void beginFigure(EmfPlusFigure figure)
	{
		this.pendingMove = true;
	}
	
	
	@Override
	public final void endFigure(EmfPlusFigure figure)
	{
		if (figure.isClosed())
		{
			Adapters.addItem(this.commandList, new PathCommand(3, 1));
		}
	}
	
	@Override
	public final void visitPathCurve(PathCurve curve)
	{
		if (curve.getPoints().getCount() <= 0)
		{
			return;
		}
		
		// While a move is pending, point 0 is taken as the move and only points 1 onward become
		// lines; a 3-point curve that opens a figure gives move(p0), line(p1), line(p2).
		for (int i = 0; i < curve.getPoints().getCount(); i++)
		{
			if (this.pendingMove)
			{
				this.addMove(curve.getPoints().get(0));
				this.pendingMove = false;
			}
			else
			{
				this.addLine(curve.getPoints().get(i));
			}
		}
	}
	
	@Override
	public final void visitCurve(EmfPlusCurve curve)
	{
		// The bezier's start point opens the figure or joins it with a line, and then one bezier
		// command is followed by its two control points and its end point.
		if (this.pendingMove)
		{
			this.addMove(curve.getStart());
			this.pendingMove = false;
		}
		else
		{
			this.addLine(curve.getStart());
		}
		
		long[] jointPoints = new long[] { curve.getControl1(), curve.getControl2(),
				curve.getEnd() };
		Adapters.addItem(this.commandList, new PathCommand(1, 1));
		for (int i = 0; i < 3; i++)
		{
			this.addPoint(jointPoints[i]);
		}
	}
	
	private void addMove(long point)
	{
		Adapters.addItem(this.commandList, new PathCommand(2, 0));
		this.addPoint(point);
	}
	
	private void addLine(long point)
	{
		Adapters.addItem(this.commandList, new PathCommand(0, 1));
		this.addPoint(point);
	}
	
	// The packed point keeps x in the low 32 bits as float bits.
	private void addPoint(long point)
	{
		// The y value is extracted with Metrics.getY, and both coordinates are rounded through
		// MathHelper.toInt.
		Adapters.addItem(this.pointList, new MarkedValue(MathHelper.toInt(Float.intBitsToFloat((int)point))));
		Adapters.addItem(this.pointList, new MarkedValue(MathHelper.toInt(Metrics.getY(point))));
	}
}
