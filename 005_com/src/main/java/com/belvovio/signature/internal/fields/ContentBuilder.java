/*
 * Walks a ClipGroup tree as a NodeVisitor and flattens every path, image and text element into one
 * ShapeGroup of outlines. Each group start pushes a context holding the group's transform and,
 * when present, its clip outline, and each group end pops it. Leaf elements become shapes, are
 * clipped by the innermost context, moved through every pushed transform and merged into the
 * shared result.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageHolder;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.TextElement;

import java.util.ArrayList;

final class ContentBuilder extends NodeVisitor 
{
	private ArrayList contextStack;
	private ShapeGroup result;
	private EmfPlusPoint imageState;

	/**
	 * A fresh builder is made per call, so the stack and result are never shared between builds;
	 * imageState is read only when an image-filled path is traced.
	 */
	static ShapeGroup build(ClipGroup node, EmfPlusPoint imageState) throws Exception
	{
		ContentBuilder content = new ContentBuilder();

		content.imageState = imageState;

		content.result = new ShapeGroup();
		content.contextStack = new ArrayList<>();

		node.accept(content);

		return content.result;
	}

	@Override
	public final void visitGroupStart(ClipGroup item) throws Exception
	{
		FormatHolder ctx = new FormatHolder(item.getTransform());

		if (null != item.getClipPath())
		{
			PathCloner cloner = new PathCloner();
			// The clip path is copied and given a default fill and a zero-width outline, so only
			// its filled area is outlined; only the first resulting shape becomes the clip, and an
			// empty result leaves the group unclipped.
			EmfPlusPathData path = cloner.copyPath(item.getClipPath(), false, false);

			path.setFill(new EmfPlusImageInfo(Brush2.DEFAULT));
			path.getOutline().setWidth(0.0f);

			ShapeGroup pq = PathOutliner.buildOutline(path);
			ctx.setRelations(pq.size() > 0 ? pq.get(0) : null);
		}
		Adapters.addItem(this.contextStack, ctx);
	}

	@Override
	public final void visitGroupEnd(ClipGroup item)
	{
		this.contextStack.remove(this.contextStack.size() - 1);
	}

	@Override
	public final void visitPath(EmfPlusPathData item) throws Exception
	{
		ShapeGroup pq = null;

		// A path with no outline whose fill is an ImageHolder is traced from its bitmap; if the
		// fill is not an image, or tracing yields null, the path geometry is outlined instead.
		if (item.getOutline() == null)
		{
			ImageHolder imageRef = Adapters.tryCast(item.getFill(), ImageHolder.class);
			if (imageRef != null)
			{
				pq = BitmapPathTracer.traceBitmap(imageRef.getImageBytes(), this.imageState);
			}
		}

		if (pq == null)
		{
			pq = PathOutliner.buildOutline(item);
		}

		this.addParts(pq);
    }

	@Override
	public final void visitImage(ImageElement item) throws Exception
	{
		ShapeGroup pq = BitmapPathTracer.traceBitmap(item.getImageBytes(), item.getBounds());
		this.addParts(pq);
	}

	@Override
	public final void visitText(TextElement item)
	{
		ShapeGroup ps = new ShapeGroup(new PointChain(item.getBounds()));
		this.addParts(ps);
	}

	private void addParts(ShapeGroup pq)
	{
		// Only the innermost context's clip is subtracted; with an empty stack this get(-1) throws
		// IndexOutOfBoundsException.
		FormatHolder ctx = (FormatHolder) this.contextStack.get(this.contextStack.size() - 1);
		if (ctx.getRelations() != null)
		{
			pq.subtract(ctx.getRelations());
		}

		for (int i = 0; i < pq.size(); i++)
		{
			ShapeSequence ps = pq.get(i);
			// Matrices apply from innermost to outermost, so a shape two groups deep gets its own
			// group's matrix first and then the parent's.
			for (int j = this.contextStack.size() - 1; j >= 0; j--)
			{
				ctx = (FormatHolder) this.contextStack.get(j);
				Matrix matrix = null;
				if (ctx.getPart() != null)
				{
					matrix = ctx.getPart();
				}
				if (matrix != null)
				{
					ps.transform(matrix);
				}
			}
			this.result.mergeShape(pq.get(i));
		}
	}

}
