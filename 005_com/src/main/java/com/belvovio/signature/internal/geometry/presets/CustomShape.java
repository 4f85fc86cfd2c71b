/*
 * Ties a geometry to a slide and layer and owns a text body created for it. computeOutline turns
 * the geometry into a placement context, building a path first when the geometry is a builder
 * rather than an existing GraphicsPath2.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.shared.impl.runtime.TypeHelper;

public final class CustomShape extends ShapeAttachment
{

	private final ShapeBase geometry;

	private final ShapeGroup textBody;

	public final ShapeGroup getTextBody()
	{
		return textBody;
	}

	public CustomShape(SlideShapes slide, Layer layer, ShapeBase geometry)
	{
		super(slide, layer);

		if (null == slide)
			throw new ArgumentNullException2("slide");
		if (null == geometry)
			throw new ArgumentNullException2("geometry");

		this.geometry = geometry;
		this.textBody = new ShapeGroup(this);
	}

	final ShapeContext computeOutline()
	{
		GraphicsPath2 path = TypeHelper.as(geometry, GraphicsPath2.class);
		ShapeContext context;
		if (path == null)
		{
			// Geometry that is neither a GraphicsPath2 nor a GeometryBuilderBase fails this cast.
			path = ((GeometryBuilderBase) geometry).buildPath();
			context = path.getTransform().copy();
			// built paths are placed relative to the shape's own position
			context.setPosition(new Point2(path.getTransform().getPosition().getX()
					+ path.getLocalTransform().getPosition().getX(),
					path.getTransform().getPosition().getY() + path.getLocalTransform().getPosition().getY()));
		}
		else
		{
			context = path.getTransform().copy();
			context.setPosition(path.getLocalTransform().getPosition());
		}
		// In both branches the size comes from the path's local transform, while only the position
		// is computed differently.
		context.setSize(path.getLocalTransform().getSize());
		return context;
	}
}
