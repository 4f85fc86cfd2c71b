/*
 * Visits a ClipGroup to fill a SlotHolder chosen by shapeType, then stores the holder's slots back
 * into the group. While visiting, count holds how many path-data nodes have been seen and count2
 * the count of the last figure, and curves and spans are passed to the holder with these values.
 * Unknown shape types return the group untouched, without visiting.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;

final class ShapeRecordHandler extends NodeVisitor
{
	private int count = 0;
	private SlotHolder handler;
	private ErrorHandler listener;
	private int count2;

	ShapeRecordHandler(ErrorHandler listener)
	{
		this.listener = listener;
	}

	final ClipGroup applyShapeHandler(ClipGroup mapping, int shapeType) throws Exception
	{
		SlotHolder slots;
		switch (shapeType)
		{
			case 16:
				slots = new TableRowSplitter();
				break;
			case 22:
				slots = new PathBuilder();
				break;
			case 53:
			case 54:
				slots = new DefaultPairedStateSet();
				break;
			case 65:
				slots = new ColorCollector();
				break;
			case 84:
				slots = new CellBorderRotator();
				break;
			case 97:
			case 98:
				slots = new CodeTable();
				break;
			case 102:
			case 103:
			case 104:
			case 105:
				slots = new PathSegmentHandler();
				break;
			case 107:
			case 108:
				slots = new RangeTable();
				break;
			default:
				slots = null;
				break;
		}
		this.handler = slots;
		if (this.handler == null)
		{
			return mapping;
		}
		try
		{
			// If visiting throws, the optional listener gets a warning and the group is returned
			// without new slots; the exception is not rethrown.
			mapping.accept(this);
		}
		catch (Exception exception)
		{
			if (this.listener != null)
			{
				this.listener.report(new WarningSources(16777216, 4, "Unsupported shape structure encountered."));
			}
			return mapping;
		}
		mapping.setSlots(this.handler.getAllSlots());
		return mapping;
	}

	@Override
	public final void visitPathData(EmfPlusPathData ctx)
	{
		// Never reset between calls to applyShapeHandler, so it keeps counting across groups
		// handled by the same instance.
		this.count++;
	}

	@Override
	public final void visitFigure(EmfPlusFigure table) throws Exception
	{
		this.count2 = table.getCount();
		// Recorded before the children are visited, so spans inside this figure see its count.
		super.visitFigure(table);
	}

	@Override
	public final void visitPathCurve(PathCurve row)
	{
		this.handler.handleVector(this.count, row);
	}

	@Override
	public final void visitCurve(EmfPlusCurve span)
	{
		this.handler.handleSpan(this.count, span, this.count2);
	}
}
