/*
 * Converts office math objects while counting nesting depth: tryConvert raises the counter and
 * convertDefault lowers it, so depth 1 marks the outermost object. At that level convertMath
 * creates a shape, records it in both maps and sets attribute 780 to empty. convertDefault later
 * visits the stored shape for the same object.
 */
package com.belvovio.signature.internal.fields;

final class ShapeNestingHandler extends OfficeMathConverter
{
	ShapeNestingHandler(Document2 document)
	{
		super(document, 30);
	}

	@Override
	final int tryConvert(OfficeMathNode mathObject, DocumentSaveVisitor visitor) throws Exception
	{
		this.depth++;
		return super.tryConvert(mathObject, visitor);
	}

	@Override
	final int convertDefault(OfficeMathNode mathObject, DocumentSaveVisitor visitor) throws Exception
	{
		if ((this.depth == 1))
		{
			DrawingShape shape = this.getPendingShapes().get(mathObject);
			shape.accept(visitor);
		}
		this.depth--;
		return super.convertDefault(mathObject, visitor);
	}

	@Override
	protected final void finish(OfficeMathNode mathObject, DrawingShape shape)
	{
	}

	@Override
	protected final boolean convertMath(OfficeMathNode mathObject, DocumentSaveVisitor visitor) throws Exception
	{
		if ((this.depth == 1))
		{
			DrawingShape shape = this.createShape(mathObject);
			this.getPendingShapes().put(mathObject, shape);
			this.getShapeToMath().put(shape, mathObject);
			shape.setShapeAttr(780, "");
		}
		return false;
	}

	private int depth;
}
