package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import java.util.ArrayList;

/**
 * Resolves linked shapes & chains.
*/
final class ShapeLinkResolver
{
	/**
	 * Shapes are kept in the order they were added, and validate walks them in that order.
	 */
	private ArrayList shapes;
	private GlyphList linkGroups;
	private ShapeIdAllocator idAllocator;
	
	ShapeLinkResolver()
	{
		this.shapes = new ArrayList();
		this.linkGroups = new GlyphList();
	}
	
	/**
	 * Every shape is recorded. A shape with a nonzero link group ID also joins that group's list
	 * in the order added, so the first shape added keeps the link. Always returns 0.
	 */
	final int addShape(final ShapeBase shape)
	{
		if (shape.getLinkGroupId() != 0)
		{
			int linkGroupId = shape.getLinkGroupId();
			if (!this.linkGroups.containsKey(linkGroupId))
			{
				this.linkGroups.set(linkGroupId, new ArrayList());
			}
			Adapters.add((ArrayList)this.linkGroups.get(linkGroupId), shape);
		}
		Adapters.add(this.shapes, shape);
		return 0;
	}
	
	/**
	 * Call after all shapes are added. One pass reallocates IDs, resolves link groups and collects
	 * chain heads and textbox link references. The chains are then numbered and given IDs.
	 */
	final void validate()
	{
		GlyphList textBoxLinkRefs = new GlyphList();
		GlyphList chainHeads = new GlyphList();
		int firstItemShapeId;
		
		for (ShapeBase currShape : (Iterable<ShapeBase>)this.shapes)
		{
			// Read before the reallocation below, so the link group lookup further down uses the
			// value the shape arrived with.
			int uniqueId = (Integer)currShape.getShapeAttributes().get(4124);
			// Top level shapes get a freshly allocated ID.
			if (currShape.isTopLevel())
			{
				int allocatedId = this.getIdAllocator().allocateId(uniqueId);
				// A zero result from the allocator triggers one more allocation request.
				currShape.getShapeAttributes().set(4124, allocatedId == 0 ? this.getIdAllocator().allocateId(allocatedId) : allocatedId);
			}
			// The shape info of a link target gets a freshly allocated ID as well.
			if (currShape.getParentLink().getLinkTarget() != null && currShape.getParentLink().getLinkTarget().getShapeInfo() != null)
			{
				ShapeInfo3 shapeInfo = currShape.getParentLink().getLinkTarget().getShapeInfo();
				
				int allocatedId = this.getIdAllocator().allocateId(shapeInfo.getId());
				shapeInfo.setId(allocatedId == 0 ? this.getIdAllocator().allocateId(allocatedId) : allocatedId);
			}
			int id = currShape.getId();
			int linkGroupId = uniqueId;
			if (this.linkGroups.containsKey(linkGroupId))
			{
				ArrayList linkGroup = (ArrayList)this.linkGroups.get(linkGroupId);
				// The first shape of the group keeps the link, the others lose it.
				ShapeBase textBoxLink = (ShapeBase) linkGroup.get(0);
				textBoxLink.setId(id);
				for(int itemIndex = 1; itemIndex < linkGroup.size(); ++itemIndex)
				{
					removeInvalidLink((ShapeBase) linkGroup.get(itemIndex));
				}
				// Removed once claimed, so a later shape with the same value does not reprocess
				// the group. Only unclaimed groups remain after the loop.
				this.linkGroups.remove(linkGroupId);
			}
			// A chain head is linkable, has a positive link group ID, and has neither a chain ID
			// nor a back link yet.
			if (currShape.isLinkable() && (currShape.getLinkGroupId() > 0) && (currShape.getChainId() == 0) && (currShape.getBackLinkId() == 0))
			{
				chainHeads.set(currShape.getId(), currShape);
			}
			if (currShape.getParentLink().getLinkType() == 8)
			{
				textBoxLinkRefs.set(currShape.getId(), currShape);
			}
		}
		// Link groups that no shape has claimed are invalid, so their links are removed.
		for (ArrayList invalidGroup : (Iterable<ArrayList>)this.linkGroups.getValues())
		{
			for (ShapeBase textBoxLink : (Iterable<ShapeBase>)invalidGroup)
			{
				removeInvalidLink(textBoxLink);
			}
		}
		// Cleared so shapes added after this call start new groups.
		this.linkGroups.clear();
		// Build the chains starting from each chain head and give them chain IDs.
		GlyphList linkChains = new GlyphList();
		for (ShapeBase chainRoot : (Iterable<ShapeBase>)chainHeads.getValues())
		{
			ShapeBase currShape;
			int chainId = 0;
			// Sequence numbers restart at 1 for each chain. The head itself gets none.
			firstItemShapeId = 1;
			currShape = findNextLinked(chainRoot, textBoxLinkRefs);
			if (currShape != null)
			{
				// A chain ID is drawn only when at least one linked shape follows. A head without
				// followers keeps chain ID 0 and assignLinkedIds finds no entry for it.
				chainId = chainRoot.getOwnerContainer().getNextNodeId();
			}
			while (currShape != null)
			{
				chainRoot.setChainId(chainId);
				currShape.setAnchorId(chainId);
				currShape.setSequenceNumber(firstItemShapeId++);
				if ((linkChains.get(chainRoot.getChainId())) == null)
				{
					linkChains.set(chainRoot.getChainId(), new IntKeyMap());
				}
				((IntKeyMap)linkChains.get(chainRoot.getChainId())).set(currShape.getSequenceNumber(), currShape);
				
				currShape = findNextLinked(currShape, textBoxLinkRefs);
			}
		}
		assignLinkedIds(chainHeads, linkChains);
	}

	/**
	 Assigns shape IDs to the head of a chain and to the shapes linked to it.
	 @param top  The chain head.
	 @param chains  The linked shapes of the chain.
	 @param container  The document that allocates the IDs.
	*/
	static void assignIds(DrawingShape top, final IntKeyMap chains, final DrawingDocument container)
	{
		// Only a head that already belongs to a chain gets a fresh chain ID.
		if (top.getChainId() > 0)
		{
			top.setChainId(container.getNextNodeId());
		}
		int oleId = container.allocateIndex(container.getIndexBase(), chains.getCount());
		int shapeId = container.nextShapeId();
		top.getShapeAttributes().setAttribute(4124, oleId);
		top.getShapeAttributes().setAttribute(138, shapeId);
		if (top.getLinkedShape() != null)
		{
			top.getLinkedShape().getShapeAttributes().setAttribute(4124, oleId);
			top.getLinkedShape().getShapeAttributes().setAttribute(138, shapeId);
		}
		// Each chained shape takes the previous shape's attribute 138 as its 4124, and every shape
		// but the last gets a new 138. Example with head 138 = S0 and three shapes: shape0
		// 4124=S0, 138=S1; shape1 4124=S1, 138=S2; shape2 4124=S2 and no new 138.
		int lastShapeId = (Integer)top.getShapeAttributes().get(138);
		for (int shapeIndex = 0; shapeIndex < chains.getCount(); shapeIndex++)
		{
			DrawingShape currShape;
			currShape = (DrawingShape)chains.getAt(shapeIndex);
			currShape.setAnchorId(top.getChainId());
			currShape.getShapeAttributes().setAttribute(4124, lastShapeId);
			ShapeBase linkedShape;
			if ((linkedShape = currShape.getLinkedShape()) != null)
			{
				linkedShape.getShapeAttributes().setAttribute(4124, lastShapeId);
			}
			if (shapeIndex < (chains.getCount() - 1))
			{
				lastShapeId = container.nextShapeId();
				currShape.getShapeAttributes().setAttribute(138, lastShapeId);
				if (linkedShape != null)
				{
					linkedShape.getShapeAttributes().setAttribute(138, lastShapeId);
				}
			}
		}
	}
	
	/** 
	 Assigns IDs to every chain head that has collected linked shapes.
	 @param sections  The chain heads.
	 @param chains  The linked shapes, keyed by chain ID.
	*/
	static void assignLinkedIds(final GlyphList sections, final GlyphList chains)
	{
		for (DrawingShape currShape : (Iterable<DrawingShape>)sections.getValues())
		{
			IntKeyMap chainGroup;
			if ((chainGroup = (IntKeyMap)chains.get(currShape.getChainId())) != null)
			{
				assignIds(currShape, chainGroup, currShape.getOwnerContainer());
			}
		}
	}
	
	// Returns the textbox link reference named by the shape's link group ID, if any.
	private static ShapeBase findNextLinked(final ShapeBase shape, final GlyphList textBoxLinkRefs)
	{
		if (shape.getLinkGroupId() > 0)
		{
			return (ShapeBase)textBoxLinkRefs.get(shape.getLinkGroupId());
		}
		return null;
	}
	
	/**
	 * Created on first use and then reused, so every allocation made by this resolver comes from
	 * one allocator.
	 */
	private ShapeIdAllocator getIdAllocator() {
        if (null == idAllocator) {
            idAllocator = new ShapeIdAllocator();
        }
        return idAllocator;
    }

	/**
	 * Only attribute 138 is dropped and a warning is logged. The shape stays in the list.
	 */
	private static void removeInvalidLink(ShapeBase currShape)
	{
		currShape.removeShapeAttr(138);
		ShapeUtils.logWarning(currShape.getOwnerContainer().getTemplate(), 65536, 17, "Invalid textbox link for shape {0}, removed.", new Object[] { currShape.getId() });
	}
}
