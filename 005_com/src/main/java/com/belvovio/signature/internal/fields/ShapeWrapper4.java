/*
 * Builds the drawing canvas for a shape by picking a renderer from its markup language and parent
 * kind, sets the page context from the shape's owner container, optionally inserts a filled
 * background path at the front of the canvas, and finally attaches the wrapped shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.SolidBrush;

public class ShapeWrapper4 extends ShapeElement2
{
	public ShapeWrapper4(ShapeBase shape) throws Exception
	{
		if (shape == null)
			throw new NullPointerException("shape");

		ShapeWrapper2 shapeInfo;

		if (shape.getMarkupLanguage() == 0)
		{
			// Under a kind-11 parent only an alternate shape is rendered; without one the canvas
			// is an empty clip group.
			if (shape.getParentLink().getKind() == 11)
			{
				boolean fallbackImage = shape.getAlternateShape() != null;
				shapeInfo = fallbackImage
						? new ShapeWrapper2(shape.getAlternateShape())
						: new ShapeWrapper2(shape);

				setCanvas(fallbackImage ? ShapeRenderer.render(shapeInfo) : new ClipGroup());
			}
			else
			{
				shapeInfo = new ShapeWrapper2(shape);
				setCanvas(DmlShapeRenderer.renderShape(shapeInfo));
			}
		}
		else
		{
			DrawingShape drawingShape = ((shape) instanceof DrawingShape ? (DrawingShape) shape : null);
			if (drawingShape != null && !drawingShape.getImageData().hasImage())
				if (drawingShape.getOleData() != null && "opendocument.ChartDocument.1".equals(drawingShape.getOleData().getProgId()))
				{
					ExpressionHandler visitor = ShapeUtils.newExpressionHandler();
					visitor.visit(drawingShape);
				}

			shapeInfo = new ShapeWrapper2(shape);
			setCanvas(ShapeRenderer.render(shapeInfo));
		}
		setPageContext(shape.getOwnerContainer());

		Brush2 bgndColor = shapeInfo.getShape().getRunAttributesStore().getBackgroundColor();
		// This reads the wrapped shape, which may be the alternate; the fill is added only for
		// wrap type 0 with a non-empty run background.
		if (shapeInfo.getShape().getWrapType() == 0 && !bgndColor.isEmpty())
		{
			EmfPlusPathData pathData = EmfPlusPathData.create(shapeInfo.getPathSource());

			pathData.add(new SolidBrush(bgndColor));

			getCanvas().insert(0, pathData);
		}

		attach(shapeInfo);
	}

}
