/*
 * Ties one package part to the context it needs for reading or for writing. The reading
 * constructor creates only a SerializationContext and the writing constructor only a PartContext,
 * so the other getter returns null. On the write side, the constructor also brings the slide's
 * item records into line with the presentation's animation store. applyThemeOverrides reads a
 * theme override when the part has a theme relationship, and addShapesTo registers shape positions
 * by id through nested shapes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.ThemeType;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

import java.util.Iterator;

class SlideTreeBuilder extends ResourceCacheItemBase
{
	public SerializationContext getSlideContext()
	{
		return slideContext;
	}

	private SerializationContext slideContext;

	public PartContext getLayoutContext()
	{
		return layoutContext;
	}

	private PartContext layoutContext;

	public SlideTreeBuilder(PackagePart part, ResourceCache cache)
	{
		super(part, cache);
		slideContext = new SerializationContext(cache, getPartPath());
	}

	public SlideTreeBuilder(PackagePart part, PresentationExportContext ctx, final ISlide slide)
	{
		super(part, ctx);
		this.layoutContext = new PartContext(slide, ctx, getPartPath());

		// Sync the slide's item records.
		SlideShapeBase slideShape = ((ArrayUtil) slide).getShapeBase();
		ItemSynchronizer.syncItems(part, ((Presentation2) ctx.getOwner()).getAnimationStore().getItems(),
				slideShape.getChildren());
	}

	protected void applyThemeOverrides(FillContextA ctx)
	{
		// Disabled first, so a part with no theme relationship leaves overrides off; otherwise
		// only the first related theme is read.
		ctx.setOverrideThemeEnabled(false);
		Relationship[] rs = getCacheManager().getRelationships().findByType(ThemeType.relationshipType);
		if (rs.length > 0)
		{
			PackagePart part = rs[0].getTargetPart();
			ThemeSerializer themeSerializer = new ThemeSerializer(part, getCacheManager());
			themeSerializer.readThemeOverride(ctx);
		}
	}

	void addShapesTo(FillFormat7 s, PartContext context)
	{
		Iterator<Shape3> enumerator = s.iterator();

		while (enumerator.hasNext())
		{
			// The cast requires every shape in the collection to be a BaseShape.
			BaseShape shape = (BaseShape) enumerator.next();
			{
				context.registerPosition(shape, shape.getIdentity().getId());

				// Nested shapes.
				if (TypeHelper.isInstance(shape, ShapeLocks4.class))
				{
					// Recurses so shapes inside ShapeLocks4 containers are registered too, each
					// after its container.
					addShapesTo(((ShapeLocks4) shape).getShapes(), context);
				}
			}
		}
	}
}
