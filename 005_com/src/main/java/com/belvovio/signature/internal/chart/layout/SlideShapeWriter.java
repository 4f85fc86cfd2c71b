/*
 * Moves a slide's shapes between the in-memory slide and its common slide data in both directions.
 * On load, synchronizeShapes reads the background and shape tree, sets the slide's next shape id,
 * gives pending shapes ids, attaches connector ends and then hands off to finalizeShapes for
 * controls, tags, hyperlinks and VML shapes. On save, writeSlideShapes writes the tree, background
 * and name, then finalizeLayoutShapes writes controls, tags, hyperlinks and an optional VML
 * drawing part. The loading steps share the caches of one SerializationContext, and each step
 * relies on entries placed there by the steps before it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.odf.text.CommonSlideData;
import com.belvovio.signature.internal.odf.text.NonVisualConnectorProps;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.VmlDrawingPart;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;

import java.util.Iterator;

class SlideShapeWriter
{

	/**
	 * Applies the background, shape tree, connectors, slide name and user tags.
	 */
	public static void synchronizeShapes(ISlide slide, CommonSlideData slideData, SerializationContext ctx)
	{
		// With no slide data, nothing is read, including the slide name.
		if (slideData == null)
		{
			return;
		}
		BackgroundSerializer.readBackground(slide.getBackground(), slideData.getBackground(), ctx.getContext());

		// Reading the shape tree fills the context caches that the id and connector steps below
		// read.
		ShapeTreeConverter.createShapeTree(slide.getShapes().getTree(), slideData.getShapeTree(), ctx);

		// Set the next shape id above the largest numeric id read.
		{
			long maxId = 0;
			{
				// Max collection.
				{
					{
						// Every string-cache key that parses as an integer is a candidate,
						// compared as an unsigned 32-bit value; for keys "3", "7" and "12x", maxId
						// ends at 7 and the next shape id becomes 8.
						Iterator<String> enu = ctx.getStringCache().getKeys().getEnumerator();

						try
						{
							while (enu.hasNext())
							{
								String k = enu.next();
								{
									long[] value = new long[] { 0 };
									boolean res = Int64Helper.tryParseLong(k, value);
									if (((maxId & 0xFFFFFFFFL) < (long) (value[0] & 0xFFFFFFFFL)) && res)
									{
										maxId = value[0];
									}
								}

							}
						}
						finally
						{
							// Every loop here disposes its enumerator in a finally block, so
							// disposal happens even when the loop throws.
							if (TypeHelper.canCastTo(enu, Disposable.class))
							{
								((Disposable) enu).dispose();
							}
						}
					}
				}
			}
			((ArrayUtil) slide).setNextShapeId((long) ((maxId & 0xFFFFFFFFL) + (long) (1 & 0xFFFFFFFFL)) & 0xFFFFFFFFL, false);
		}

		// Register the pending shapes by their ids.
		Iterator<Fill> enumerator1 = ctx.getDuplicateStrings().getItemEnumerator();

		try
		{
			while (enumerator1.hasNext())
			{
				// These pending shapes are registered only after the next shape id was set, so
				// their ids do not raise it; they are in the string cache before the connector
				// step looks targets up.
				Fill current = enumerator1.next();
				if (TypeHelper.isInstance(current, BaseShape.class))
				{
					((BaseShape) current).prepare();
					ctx.tryAddString(Int64Helper.longToString(((BaseShape) current).getIdentity().getId()), current);
				}
			}
		}
		finally
		{
			if (TypeHelper.canCastTo(enumerator1, Disposable.class))
			{
				((Disposable) enumerator1).dispose();
			}
		}

		// Cleared so that a later pass does not register the same pending shapes again.
		ctx.getDuplicateStrings().clear();
		// Pending shapes get ids only for the slide types tested below; for any other slide type
		// they stay in the list.
		if (ctx.getDuplicateShapes().size() > 0)
		{

			if (TypeHelper.isInstance(slide, LayoutCollection.class) || TypeHelper.isInstance(slide, SlideGroup.class)
					|| TypeHelper.isInstance(slide, OleObject.class))
			{
				long maxId = 0;
				{
					// Max collection.
					{
						// New ids continue after the largest unsigned key in the shape cache; with
						// keys 2 and 5, two pending shapes receive 6 and 7.
						Iterator<Long> enu = ctx.getShapeCache().getKeys().getEnumerator();

						try
						{
							while (enu.hasNext())
							{
								long id = TypeHelper.castTo(enu.next(), long.class);
								if ((maxId & 0xFFFFFFFFL) < (id & 0xFFFFFFFFL))
								{
									maxId = id;
								}
							}
						}
						finally
						{
							if (TypeHelper.canCastTo(enu, Disposable.class))
							{
								((Disposable) enu).dispose();
							}
						}
					}
				}

				// New shapes, simply collect and register.
				{
					// The pending shapes are copied to an array before they are registered and the
					// list is cleared afterwards.
					ShapeRecord[] myArr = ctx.getDuplicateShapes().toArray(new ShapeRecord[0]);
					for (ShapeRecord item : myArr)
					{
						ShapeOrientation cur = (ShapeOrientation) item;
						++maxId;
						cur.setIndex(maxId);
						ctx.addShape(cur.readIndex(), cur);
					}
				}

				ctx.getDuplicateShapes().clear();
			}
			else if (TypeHelper.isInstance(slide, LayoutSlide.class) || TypeHelper.isInstance(slide, SlideContext3.class))
			{
				long maxId = 0;
				{
					// Max collection.
					{
						Iterator<DictionaryEntry> enu = ctx.getShapeCache().getEnumerator();

						try
						{
							while (enu.hasNext())
							{
								// Entries whose wrapper index is 10, 11 or 12 do not count toward
								// maxId, so ids in that range cannot push regular ids upward.
								DictionaryEntry entry = enu.next();
								long id = (Long) entry.getKey();
								ShapeRecord wrapper = (ShapeRecord) entry.getValue();
								// Shapes with the indices 10 to 12 are left out.
								if (((maxId & 0xFFFFFFFFL) < (long) (id & 0xFFFFFFFFL))
										&& (((wrapper.getIndex() & 0xFFFFFFFFL) != 0xA
												&& (wrapper.getIndex() & 0xFFFFFFFFL) != 0xB) && (wrapper.getIndex() & 0xFFFFFFFFL) != 0xC))
								{
									maxId = id;
								}
							}
						}
						finally
						{
							if (TypeHelper.canCastTo(enu, Disposable.class))
							{
								((Disposable) enu).dispose();
							}
						}
					}
				}

				// Search start for the shapes of types 4, 5 and 6, which do not use maxId.
				long freeId = 10;

				// New shapes, simply collect and register.
				{
					Iterator<ShapeRecord> enumerator2 = ctx.getDuplicateShapes().getItemEnumerator();

					try
					{
						while (enumerator2.hasNext())
						{
							ShapeOrientation cur = (ShapeOrientation) enumerator2.next();
							// With maxId at 9, the next regular shape gets 13 instead of 10.
							if ((maxId & 0xFFFFFFFFL) == 9)
							{
								// The ids 10 to 12 are reserved.
								maxId = 12;
							}

							// Shapes of these three types take the lowest free
							// ids from 10 on.

							if (cur.getType() == 4 || cur.getType() == 6 || cur.getType() == 5)
							{
								// Skips ids already in the shape cache; with 10 taken, a type-4
								// shape gets 11 and the next one starts its search at 12.
								while (ctx.getShapeCache().containsKey(freeId))
								{
									++freeId;
								}
								cur.setIndex(freeId++);
							}
							else
							{
								cur.setIndex(++maxId);
							}
							// Registered right away, so a later type-4, 5 or 6 shape in this loop
							// skips the id just given.
							ctx.tryAddShape(cur.readIndex(), cur, false);
						}
					}
					finally
					{
						if (TypeHelper.canCastTo(enumerator2, Disposable.class))
						{
							((Disposable) enumerator2).dispose();
						}
					}
				}

				ctx.getDuplicateShapes().clear();
			}

		}
		// Connect connector ends to their shapes.
		{
			// Each entry pairs a connector with its connection properties; targets are found by
			// the decimal id string in the string cache.
			Iterator<DictionaryEntry> enumerator3 = ctx.getShapeStyles().getEntryEnumerator();

			try
			{
				while (enumerator3.hasNext())
				{
					DictionaryEntry pair = enumerator3.next();
					ConnectorShape con = (ConnectorShape) pair.getKey();
					NonVisualConnectorProps props = (NonVisualConnectorProps) pair.getValue();

					if (props.getStartConnection() != null)
					{

						String id = Int64Helper.longToString(props.getStartConnection().getTargetId());
						if (ctx.getStringCache().containsKey(id))
						{
							Shape3 shape = (Shape3) ctx.getStringCache().get_Item(id);
							long idx = props.getStartConnection().getSiteIndex();

							// An end is attached only when its target shape exists and the site
							// index is below that shape's connection site count; otherwise that
							// end stays as it was.
							if (((idx & 0xFFFFFFFFL) >= 0) && ((idx & 0xFFFFFFFFL) < shape.getConnectionSiteCount()))
							{
								con.setStartShape(shape);
								con.setStartSiteIndex(idx);
							}
						}
					}

					if (props.getEndConnection() != null)
					{
						String id = Int64Helper.longToString(props.getEndConnection().getTargetId());
						if (ctx.getStringCache().containsKey(id))
						{
							Shape3 shape = (Shape3) ctx.getStringCache().get_Item(id);
							long idx = props.getEndConnection().getSiteIndex();

							if (((idx & 0xFFFFFFFFL) >= 0) && ((idx & 0xFFFFFFFFL) < shape.getConnectionSiteCount()))
							{
								con.setEndShape(shape);
								con.setEndSiteIndex(idx);
							}
						}
					}

					// Runs for every connector, whether or not any end was attached.
					con.updateEndpoints();
				}
			}
			finally
			{
				if (TypeHelper.canCastTo(enumerator3, Disposable.class))
				{
					((Disposable) enumerator3).dispose();
				}
			}
		}

		// Read Name and write UserTags.
		slide.setName(slideData.getName());
		finalizeShapes(slide, slideData, ctx);
	}

	/**
	 * Post operations.
	 */
	private static void finalizeShapes(ISlide slide, CommonSlideData slideData, SerializationContext ctx)
	{
		// Runs after the shape tree is read, so the slide's shape base and caches are already
		// populated.
		final SlideShapeBase slideBase = ((ArrayUtil) slide).getShapeBase();
		final ResourceCache cache = ctx.getContext();

		// Read controls and user tags.
		ControlsSerializer.read(slide.getControls(), slideData.getControls(), ctx);
		TagsSerializationHelper.applyShapeTags(slide.getTags(), slideData.getCustomerDataList(), cache);

		// Write Hyperlinks
		slideBase.setHyperlink(slideData.getExtensionList());

		// Read the VML shapes, if any.
		Relationship[] rsVml = cache.getRelationships().findByType(VmlDrawingPart.relationshipType);
		// Only the first VML drawing relationship is read when several exist.
		if (rsVml.length > 0)
		{
			PackagePart part = rsVml[0].getTargetPart();
			new VmlDrawingReader(part, cache).readShapes(slide, ctx);
		}
	}

	/**
	 * Writes the shape tree, background, name and user tags of the slide into
	 * its data.
	 */
	public static void writeSlideShapes(ISlide slide, CommonSlideData slideData, PartContext layoutCtx)
	{
		PresentationExportContext exportCtx = layoutCtx.getIdGenerator();

		// Write shape tree, background, name and/or user tags.
		ShapeTreeConverter.applyShapeTree(slide.getShapes().getTree(), slideData.getShapeTree(), layoutCtx, null);
		BackgroundSerializer.writeBackground(slide.getBackground(), slideData.getBackgroundAdder(), exportCtx);
		// Slides of this type do not write their name into the slide data.
		if (!TypeHelper.isInstance(slide, LayoutCollection.class))
		{
			slideData.setName(slide.getName());
		}

		// Controls, tags, hyperlinks and VML are written after the shape tree, which registers the
		// indices the VML step checks.
		finalizeLayoutShapes(slide, slideData, layoutCtx);
	}

	/**
	 * Post operations: preparations for Vml writing.
	 */
	private static void finalizeLayoutShapes(ISlide slide, CommonSlideData slideData, PartContext layoutCtx)
	{
		final SlideShapeBase slideBase = ((ArrayUtil) slide).getShapeBase();
		final PresentationExportContext exportCtx = layoutCtx.getIdGenerator();

		// Write controls and user tags.
		ControlsSerializer.write(slide.getControls(), slideData.getControlsAdder(), layoutCtx);
		TagsSerializationHelper.applyTagsAndNames(slide.getTags(), slideData.getCustomerDataListAdder(), exportCtx);

		// Write Hyperlinks
		slideData.getExtensionListSetter().copyExtensions(slideBase.getHyperlink());

		// Write VML shapes.
		if (layoutCtx.getIndices().size() > 0)
		{
			// A VML drawing part is created only when the part context has registered indices; the
			// placeholder in the part name takes the export context's next drawing number.
			PackagePart part = exportCtx.getSerializer().createPart("/ppt/drawings/vmlDrawing{0}.vml",
					new DocumentLoader.FormatInfo()
					{
						@Override
						public int invoke()
						{
							return exportCtx.nextVmlDrawingNumber();
						}

						@Override
						public String getDelegateId()
						{
							// The delegate id includes the export context's identity hash, which
							// ties it to this export context instance.
							return System.identityHashCode(exportCtx)
									+ ("Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextVmlDrawingFileNumber()");
						}
					}, new VmlDrawingPart());
			((VmlDrawingReader) new VmlDrawingReader(part, exportCtx)).writeVmlDocument(layoutCtx);
			exportCtx.getCreatedParts().addPart(part);
		}
	}

	static OrderedDictionary<String, Fill> collectShapesByName(ISlide slide)
	{
		// Despite the method name, keys are shape ids as decimal strings, in depth-first order
		// with each group before its members.
		final OrderedDictionary<String, Fill> idsTo = new OrderedDictionary<String, Fill>();
		{
			final GenericList<Shape3> shapes = new GenericList<Shape3>();
			collectShapesRecursive(slide.getShapes(), shapes);

			// Index every shape, nested ones included, by its id.
			Iterator<Shape3> enumerator = shapes.getItemEnumerator();

			try
			{
				while (enumerator.hasNext())
				{
					// Collected shapes that are not BaseShape instances are left out of the map.
					BaseShape shape = TypeHelper.asType(enumerator.next(), BaseShape.class);
					if (shape != null)
					{
						idsTo.set_Item(Int64Helper.longToString(shape.getShapeId()), shape);
					}
				}
			}
			finally
			{
				if (TypeHelper.canCastTo(enumerator, Disposable.class))
				{
					((Disposable) enumerator).dispose();
				}
			}
		}
		return idsTo;
	}

	private static void collectShapesRecursive(FillFormat7 s, GenericList<Shape3> n)
	{
		// Adds each shape before its members, recursing into groups and into the content shapes of
		// ShapeEffects2 instances.
		Iterator<Shape3> enumerator = s.getEnumerator();

		try
		{
			while (enumerator.hasNext())
			{
				Shape3 q = enumerator.next();
				{
					n.addItem(q);
					// Collect the members of groups and nested containers.
					if (TypeHelper.isInstance(q, ShapeGroup.class))
					{
						collectShapesRecursive(((ShapeGroup) q).getShapes(), n);
					}
					else if (TypeHelper.isInstance(q, ShapeEffects2.class))
					{
						collectShapesRecursive(((ShapeEffects2) q).getContent().getShapes(), n);
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.canCastTo(enumerator, Disposable.class))
			{
				((Disposable) enumerator).dispose();
			}
		}
	}
}
