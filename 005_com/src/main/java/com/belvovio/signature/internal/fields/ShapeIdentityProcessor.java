/*
 * Renumbers collected shapes and rewrites the text links and connector ends that point at them.
 * registerShape queues each shape as a body or header/footer shape, lists connectors, and moves
 * clashing numbered-item ids of drawing shapes; endDocument numbers only shapes registered before
 * it runs. It gives ids in three runs (background and body from 1025, then header/footer shapes,
 * then node-type-18 shapes under each page-settings item), indexing floating and some inline
 * shapes by their old ids in shapesById while state.tabStops maps each new id to its shape. Old
 * link and connector ids are then looked up in that index and replaced by new ids, and invalid
 * ones are warned about and dropped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteArraySet;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.MathHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class ShapeIdentityProcessor
{
	private GlyphList shapesById;
	private GlyphList usedItemIds;
	private ArrayList bodyShapes;
	private ArrayList headerFooterShapes;
	private ArrayList connectorShapes;
	private ShapeLayoutContext state;

	ShapeIdentityProcessor(ShapeLayoutContext state)
	{
		bodyShapes = new ArrayList();
		headerFooterShapes = new ArrayList();
		shapesById = new GlyphList();
		usedItemIds = new GlyphList();
		connectorShapes = new ArrayList();

		this.state = state;

		// Picture bullets are registered first as body shapes, so they take the lowest body ids.
		ListCollection pictureBullets = state.owner.getFields();
		for (int bullet = 0; bullet < pictureBullets.getPictureBulletCount(); bullet++)
		{
			registerShape(pictureBullets.getPictureBullet(bullet), false);
		}
	}

	final void endDocument()
	{
		int nextId = 1025;

		// Without a background shape, the first body shape takes 1025.
		if (state.owner.getBackgroundShape() != null)
		{
			DrawingShape backgroundShape = state.owner.getBackgroundShape();
			nextId++;
			backgroundShape.setId(1025);
		}

		for (Object obj : bodyShapes)
		{
			assignShapeId((ShapeBase) obj, nextId++);
		}

		// With a background and three body shapes, body ids run 1026 to 1028 and nextId is 1029
		// when passed here.
		int id = MathHelper.roundUpToMultiple(nextId, 1024) + 1;
		for (Object obj : headerFooterShapes)
		{
			assignShapeId((ShapeBase) obj, id++);
		}

		Iterator sections = state.owner.getPageSettings().iterator();
		while (sections.hasNext())
		{
			NodeTypeFilter2 pageSettings = (NodeTypeFilter2) sections.next();
			Iterator shapes = pageSettings.getChildNodes(18, true).iterator();
			while (shapes.hasNext())
			{
				ShapeBase shape = (ShapeBase) shapes.next();
				assignShapeId(shape, id++);
			}
		}

		ShapeBase primaryShape;
		ShapeBase linkedShape;
		ByteArraySet seenLinkedShapes = new ByteArraySet();
		// shapesById is keyed by the ids shapes had before renumbering, so a linked id read from a
		// shape still finds its target, whose new id is then written back.
		for (Object obj : (Iterable) shapesById.values())
		{
			primaryShape = (ShapeBase) obj;
			int linkedShapeId = primaryShape.getLinkedShapeId();
			// The old linked id is read before attribute 138 is removed, and a shape failing the
			// checks below gets no new link.
			primaryShape.removeShapeAttr(138);

			if (linkedShapeId == 0 || (linkedShape = (ShapeBase) shapesById.get(linkedShapeId)) == null)
			{
				continue;
			}

			// A target already claimed by another link, or a pair where just one shape has a
			// type-4 ancestor, is rejected.
			if ((seenLinkedShapes.contains(linkedShape.getId())) || (primaryShape.getAncestor(4) == null) != (linkedShape.getAncestor(4) == null))
			{
				ShapeUtils.warn(state.owner.getTemplate(), 17, "Invalid textbox link for shape {0}, removed.",
						primaryShape.getId());
				continue;
			}

			primaryShape.setLinkedShapeId(linkedShape.getId());

			state.tabStopsBackup.set(primaryShape.getId(), (Object) null);
			state.tabStopsBackup.set(linkedShape.getId(), (Object) null);
			seenLinkedShapes.add(linkedShape.getId());
		}

		Bounds shapeIds;
		for (Object obj : connectorShapes)
		{
			primaryShape = (ShapeBase) obj;
			// x and y hold the old ids of the two connected shapes and are overwritten with the
			// new ids once both resolve.
			shapeIds = (Bounds) primaryShape.getShapeAttributes().get(4156);
			ShapeBase sourceShape;
			if ((sourceShape = (ShapeBase) shapesById.get(shapeIds.x)) != null
					&& (linkedShape = (ShapeBase) shapesById.get(shapeIds.y)) != null)
			{
				shapeIds.x = sourceShape.getId();
				shapeIds.y = linkedShape.getId();

				if (primaryShape.getAncestor(3) != null)
				{
					Adapters.addTo(state.deferredNodes, primaryShape);
				}
				else
				{
					Adapters.addTo(state.deferredRuns, primaryShape);
				}
			}
			else
			{
				ShapeUtils.warn(state.owner.getTemplate(), 17, "Invalid connector rule for shape {0}, removed.",
						primaryShape.getId());
				primaryShape.getShapeAttributes().remove(4156);
			}
		}
	}

	final void registerShape(ShapeBase shape, boolean isHeaderFooterShape)
	{
		if (isHeaderFooterShape)
		{
			Adapters.addTo(headerFooterShapes, shape);
		}
		else
		{
			Adapters.addTo(bodyShapes, shape);
		}

		if (shape.getShapeAttributes().get(4156) != null)
		{
			Adapters.addTo(connectorShapes, shape);
		}

		if (shape.isDrawingShape())
		{
			DrawingShape drawingShape = (DrawingShape) shape;
			NumberedItem item;
			if ((item = drawingShape.getDrawingData().getNumberedItem()) != null)
			{
				// Move the id forward until it no longer clashes with one already used.
				while (usedItemIds.containsKey(item.getId()))
				{
					// With ids 5 and 6 already used, an item numbered 5 ends at 7.
					item.setId(item.getId() + 1);
				}
				usedItemIds.set(item.getId(), null);
			}
		}
	}

	private void assignShapeId(ShapeBase shape, int id)
	{
		shape.removeShapeAttr(128);
		if (!DrawingDocument.isLinkValid(shape.getId(), shape.getLinkedShapeId()))
		{
			shape.removeShapeAttr(138);
		}
		if (!shape.isInline())
		{
			// When two shapes share an old id, only the first indexed is found by later lookups.
			if (shapesById.get(shape.getId()) == null)
			{
				shapesById.set(shape.getId(), shape);
			}
		}
		else if (shape.getShapeAttributes().get(133) != null
				|| shape.getShapeAttributes().get(138) == null && shape.getShapeType() == 202)
		{
			if (shapesById.get(shape.getId()) == null)
			{
				shapesById.set(shape.getId(), shape);
			}
		}
		else
		{
			// Remaining inline shapes drop attribute 138 and stay out of the index.
			shape.removeShapeAttr(138);
		}
		shape.setId(id);
		state.tabStops.set(id, shape);
	}
}
