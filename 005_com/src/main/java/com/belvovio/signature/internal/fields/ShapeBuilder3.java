package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.ShapeElement;

/// 
/// Builds page for a shape and its child shapes.
/// 
final class ShapeBuilder3 implements PageBuilder
{
	private ShapeElementBase shape;
	private ShapeBase node;

	/// 
	/// Constructs builder.
	/// 
	ShapeBuilder3(ShapeBase node)
	{
		this.node = node;
		// The parent link must be a ShapeElementBase, or the cast throws.
		this.shape = (ShapeElementBase)node.getParentLink();
	}

	/// 
	/// Creates page for specific node.
	/// 
	/// Rendering context.
	@Override
	public final Page build(RenderContext2 context) throws Exception
	{
		// This is pushed before the try and popped in finally, so the transform stack stays
		// balanced even if building throws.
		context.getTransforms().push(this.shape.getTransform());

		try
		{
			/// Kind 12 uses uniform size of the node's frame
			if (this.shape.getKind() == 12)
			{
				// Set before children are built, so they see it. It stays on the context after
				// this returns.
				context.setUniformSize(this.node.getFrame().getSize());
			}

			/// Create group
			ClipGroup group = new ClipGroup();

			group.setTransform(new Matrix());

			/// If this is canvas, render its fill and line
			if (this.shape.getKind() == 10)
			{
				FillBase fill = this.shape.getFill2();

				Annotation2 line = ((Canvas)this.shape).getLine2();

				// Fill type 6 contributes no brush. The canvas image is added only when there is a
				// fill brush or a line.
				if (fill.getFillType() != 6 || line != null)
				{
					/// Create shape offset
					EmfPlusPoint offset = (this.node.getParentNode().getNodeType() == 18) ? this.shape.getTransform().getOffset() : EmfPlusPoint.fromBounds(Adapters.toFloat(this.node.getPosition().getX()), Adapters.toFloat(this.node.getPosition().getY()), Adapters.toFloat(this.node.getPosition().getWidth()), Adapters.toFloat(this.node.getPosition().getHeight()));

					/// Create fill and line
					SeriesContext renderer = new SeriesContext(this.shape, context.getSession(), new ShapeStyles());

					renderer.setOffset(offset);

					renderer.setValueX(context.getValueX());

					renderer.setValueY(context.getValueY());

					renderer.setValueZ(context.getValueZ());

					/// Create image
					ShapeElement image = ShapeElement.create(offset);

					/// Setup attributes
					image.setFill(fill.getFillType() != 6 ? fill.createBrush(renderer) : null);

					image.setStroke((line != null) ? line.createPen(renderer) : null);

					/// Add to group
					group.add(image);
				}
			}

			/// Render all child shapes rooted in this shape.
			for (Object item : this.node.getChildren())
			{
				// Children share this context, so they build under this shape's transform.
				ShapeBase node = (ShapeBase)item;

				PageBuilder builder = ShapeUtils.createBuilder(node);

				Page page = builder.build(context);

				group.add(page);

				/// Remember created page.
				context.getSession().getRenderState().getShapePages().put(node, page);
			}

			/// Apply effects.
			PageState result = EffectsApplier.applyEffectsWithShape(this.shape.getEffects(), (ClipGroup)group, context.getSession(), null, this.shape.isBwRender());

			/// Kind 12 gets its transform scaled by the inverse of the computed size.
			if (this.shape.getKind() == 12)
			{
				TransformStack tr = new TransformStack();

				tr.push(this.shape.getTransform());

				// The low 32 bits of size are read as float bits for the width. For example, a
				// width of 200 gives scaleFactorX 0.005, and a zero dimension gives Infinity
				// rather than an exception.
				long size = ShapeRenderer2.computeSize(this.shape.getContainer());

				float scaleFactorX = 1 / Float.intBitsToFloat((int)size);

				float scaleFactorY = 1 / PageSizeUtil.getHeight(size);

				PointPair srcRect = tr.computeTransform(scaleFactorX, scaleFactorY, true);

				// For kind 12 the result must be a ClipGroup. An existing transform is multiplied
				// in place rather than replaced.
				if (((ClipGroup)result).getTransform() == null)
				{
					((ClipGroup)result).setTransform(srcRect.getEndPoint());
				}
				else
				{
					((ClipGroup)result).getTransform().multiply(srcRect.getEndPoint());
				}
			}

			return result;
		}
		finally
		{
			context.getTransforms().pop();
		}
	}
}
