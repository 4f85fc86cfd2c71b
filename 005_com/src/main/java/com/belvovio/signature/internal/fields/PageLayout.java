/*
 * Builds and holds a full document layout and gives access to its pages, sections, bookmarks and
 * shape bounds. create runs the save visitor and fills the layout state of the list levels from an
 * edge iterator. It then builds the layout, records the page count on the document and keeps the
 * visitor's font map as the lookup. Shape lookups use a map that is built on first use from the
 * section, header and footer layouts and from each page's own header and footer parts.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class PageLayout extends LayoutElement3
{
	
	private Document2 document;
	private ListLevels layout;
	private HashMap lookup;
	private HashMap shapeMap;

	final RowLayout3 getPage(int pageIndex)
	{
		// Page 0 is the root frame itself. Other indices are read from the pages list of the
		// container two levels above it.
		FrameBase rootNode = this.getRootNode();
		if (pageIndex != 0)
		{
			FrameNode frameNode = (FrameNode)rootNode.getParent();
			rootNode = (FrameBase)((PageContainer)frameNode.getParent()).getPages().get(pageIndex);
		}

		return new RowLayout3(this.document, rootNode);
	}

	final int getCount()
	{
		return this.layout.getSectionLayout().getPages().getCount();
	}

	@Override
	final float getX3()
	{
		// A page layout has no position of its own, so asking for its coordinates throws.
		throw new IllegalStateException();
	}

	@Override
	final float getY3()
	{
		throw new IllegalStateException();
	}

	final void complete() throws Exception
	{
		// Builds the layout again on the existing list levels.
		this.layout.buildLayout();
	}

	final LayoutRenderer createRenderer(UpdateContext next)
	{
		return new FootnoteStoryFactory(this.document, next);
	}

	final SectionLayoutInfo getSection(BinaryDataNode node)
	{
		return (SectionLayoutInfo)this.layout.getIndexMap().get(node);
	}

	final BookmarkProps getBookmark(String tag)
	{
		// The tag is validated before the lookup in the border cache.
		StringHelper2.checkArgument(tag);
		return (BookmarkProps)this.layout.getBorderCache().get(tag);
	}

	/**
	 * Returns null when no indexed layout item exists for the shape. A null shape throws
	 * NullPointerException, and a shape owned by another document throws IllegalArgumentException.
	 */
	final Page getShapeBounds(CmapEntry shape) throws Exception
	{
		if (shape == null)
		{
			throw new NullPointerException("shape");
		}

		if (shape.getOwnerContainer() != this.document)
		{
			throw new IllegalArgumentException("Shape is not from the document used to build this layout.\r\nParameter name: shape");
		}

		LayoutItem2 shapeEntry = this.findShapeEntry(shape);
		Page result;

		if (shapeEntry != null)
		{
			result = shapeEntry.toPage();
		}
		else
		{
			result = null;
		}

		return result;
	}

	final LayoutItem2 findShapeEntry(CmapEntry shape) throws Exception
	{
		// The map is built on the first call and reused by every later call.
		if (this.shapeMap == null)
		{
			this.shapeMap = new HashMap();
			// indexShapes resets and advances the cursor it receives. These three calls pass
			// duplicates, while the per-page calls below pass the owners' cursors directly.
			PageLayout.indexShapes(this.layout.getSectionLayout().getCursor().duplicate(), this.shapeMap);
			PageLayout.indexShapes(this.layout.getHeaderLayout().getCursor().duplicate(), this.shapeMap);
			PageLayout.indexShapes(this.layout.getFooterLayout().getCursor().duplicate(), this.shapeMap);

			for (FrameBase frameNode = this.getRootNode(); frameNode != null; frameNode = (FrameBase)frameNode.nextSibling)
			{
				if (frameNode.getHeaderPart() != null)
				{
					PageLayout.indexShapes(frameNode.getHeaderPart().getOwner().getCursor(), this.shapeMap);
				}

				if (frameNode.getFooterPart() != null)
				{
					PageLayout.indexShapes(frameNode.getFooterPart().getOwner().getCursor(), this.shapeMap);
				}
			}
		}

		return (LayoutItem2)this.shapeMap.get(shape);
	}

	final ListLevels getLayout()
	{
		return this.layout;
	}

	final HashMap getLookup()
	{
		return this.lookup;
	}

	private FrameBase getRootNode()
	{
		return this.layout.getSectionLayout().getRootNode();
	}

	private PageLayout(Document2 document, ListLevels layout)
	{
		super(layout.getSectionLayout().getRootNode());
		this.document = document;
		this.layout = layout;
	}

	static PageLayout create(Document2 document, RenderSettings effects) throws Exception
    {
        FramePartFactory partFactory = new FramePartFactory(document);
        PageLayout pageLayout;
        // partFactory is disposed in the finally block whether or not the build succeeds.
        try
        {
            DocumentSaveVisitor documentSaveVisitor = new DocumentSaveVisitor();
            ShapeLayoutContext shapeLayoutContext = new ShapeLayoutContext(document, null, null, effects.getLayoutOptions());
            documentSaveVisitor.save(shapeLayoutContext);
            // Bookmarks are shown only when the shape layout pass flagged neither relayout nor
            // keep-together.
            effects.setShowBookmarks(!shapeLayoutContext.needsRelayout && !shapeLayoutContext.keepTogether);
            effects.setShowTrackChanges(false);
            ListLevels listLevels = new ListLevels(document);
            listLevels.setState(effects);
            EdgeChain layoutState = listLevels.getState();
            EdgeIterator iterator = new EdgeIterator(document, listLevels.getFontCache(), listLevels.getStyleCache(), listLevels.getBorderCache());
            while (iterator.moveNext())
            {
                layoutState.add(iterator.getCurrentValue(), iterator.getCurrentKey());
                // The interrupt check runs after each entry, so a long build can be stopped
                // between entries.
                ShapeUtils.checkInterrupted();
            }
            listLevels.applyLayouts(document, layoutState);
            listLevels.buildLayout();
            // The computed page count is written to the document's built-in properties before the
            // layout is wrapped.
            document.getBuiltInProperties().setPages(listLevels.getSectionLayout().getPages().getCount());
            pageLayout = new PageLayout(document, listLevels);
            pageLayout.lookup = documentSaveVisitor.getFontMap();
            documentSaveVisitor.finishSave();
        }
        finally
        {
            partFactory.dispose();
        }

        return pageLayout;
    }

	private static void indexShapes(LinkedCursor cursor, HashMap shapeMap) throws Exception
	{
		cursor.reset();
		while (cursor.moveNext())
		{
			LayoutItem layoutItem = (LayoutItem)cursor.getCurrentValid();
			// Only visible atomic shape items are indexed.
			if (!layoutItem.isAtomic() || layoutItem.isHidden() || layoutItem.getTypeCode() != 25604)
			{
				continue;
			}

			Node4 shape = ((LayoutItem2)layoutItem).getNode();

			// A shape that appears again keeps the item indexed first, so the section layout takes
			// precedence over headers, footers and per-page parts.
			if (!shapeMap.containsKey(shape))
			{
				shapeMap.put(shape, layoutItem);
			}
		}
	}
}
