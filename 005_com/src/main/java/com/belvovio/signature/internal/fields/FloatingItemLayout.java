/*
 * Lays out a floating layout item by building its frame rectangle and, when text wraps around it,
 * a wrap outline, then placing that frame against its block or table cell. computeFrameBounds
 * fills frameBounds and wrapPolygon on its first call. It must run before applyWrapBounds,
 * computeExtraOffset, getLeftOffset and getTopOffset, which read those fields. getPosition returns
 * a packed left/right range, which getClearanceAt can push right past earlier items in the block's
 * ItemLayout. Nested items, whose parent is a table cell, take separate paths, and rotated cells
 * branch on the table orientation.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.IntRectangle;
import com.belvovio.signature.internal.pdf.StringHelper;

final class FloatingItemLayout extends DocProperty
{
	/**
	 * Set on the first computeFrameBounds call and reused afterwards; null before that call.
	 */
	private Polygon frameBounds;
	/**
	 * Set only when wrap-text-around is on: either the same object as frameBounds or an outline
	 * built from the shape's point chain.
	 */
	private Polygon wrapPolygon;

	/**
	 * Builds a layout only for LayoutItem2 nodes whose frame format is floating; any other node
	 * yields null, which ItemList2.add ignores.
	 */
	static DocProperty createFor(final TreeNode node) {
		if (node instanceof LayoutItem2 && ((LayoutItem2)node).getPropertiesHolder().getFrameFormat().isFloating()) {
			return new FloatingItemLayout((LayoutItem2)node);
		}
		return null;
	}

	@Override
	final void reset() {
	}

	@Override
	final int getType() {
		// getClearanceAt and ItemList2.indexOf test for this same value to pick out items
		// reporting this type.
		return 25604;
	}

	@Override
	final Polygon getOuterBounds() throws Exception {
		return this.getBounds();
	}

	@Override
	final int getLeadingOffset() {
		return 0;
	}

	@Override
	final int getTrailingOffset() {
		return 0;
	}

	/**
	 * getClearanceAt compares this width with how far an item's outer x lies past the left inset
	 * when deciding whether text must clear it.
	 */
	@Override
	final int getWrapWidth() {
		switch (((LayoutItem2)this.getNode()).getPropertiesHolder().getFrameFormat().getWrapType()) {
			case 4:
			case 5: {
				return Adapters.toInt(9.0);
			}
			default: {
				return Adapters.toInt(((LayoutItem2)this.getNode()).getLayoutSource().isCompact() ? 19.2 : 18.3);
			}
		}
	}

	/**
	 * Uses the base adjustment only while wrapping; otherwise the value passes through unchanged,
	 * in step with isFixedSize and isAnchored, which also follow isWrapping.
	 */
	@Override
	protected final int adjustPosition(final int value, final int offset) {
		if (this.isWrapping()) {
			return super.adjustPosition(value, offset);
		}
		return value;
	}

	@Override
	protected final boolean isFixedSize() {
		return this.isWrapping();
	}

	@Override
	protected final boolean isAnchored() {
		return this.isWrapping();
	}

	/**
	 * Needs wrapping to be enabled, plus either a nested item or a wrap side setting equal to 2; a
	 * non-nested item with neither side at 2 never counts as wrapping.
	 */
	private boolean isWrapping() {
		final boolean wrapsSide = this.isNested() || this.getWrapSettings().getWrapSideLeft() == 2 || this.getWrapSettings().getWrapSideRight() == 2;
		return wrapsSide && this.isWrapEnabled();
	}

	/**
	 * The rectangle comes from the shape layout's bounds when ShapeLayout returns one, otherwise
	 * from the node's layout size at (0,0). The cache is filled once, but the translation by
	 * clampWidth/clampHeight and the clampToFrame step run on every call, and frameBounds is never
	 * reassigned by them.
	 */
	@Override
	protected final Polygon computeFrameBounds() throws Exception {
		if (this.frameBounds == null) {
			final ShapeWrapper2 layout = ShapeLayout.createLayout((LayoutItem2)this.getNode());
			IntRectangle rectangle;
			if (layout != null) {
				final EmfPlusPoint bounds = layout.getBounds();
				rectangle = new IntRectangle(Adapters.toInt(bounds.getX()), Adapters.toInt(bounds.getY()), Adapters.toInt(bounds.getWidth()), Adapters.toInt(bounds.getHeight()));
			}
			else {
				rectangle = new IntRectangle(0, 0, ((LayoutItem2)this.getNode()).getLayoutWidth(), ((LayoutItem2)this.getNode()).getLayoutHeight());
			}
			this.frameBounds = new Polygon(rectangle);
			if (this.getWrapSettings().isWrapTextAround()) {
				// Without a shape layout or its point chain, text wraps around the plain frame
				// rectangle; otherwise the chain is set clockwise before it becomes the wrap
				// outline.
				if (layout == null || layout.getLayoutInfo() == null) {
					this.wrapPolygon = this.frameBounds;
				}
				else {
					final PointChain layoutInfo;
					(layoutInfo = layout.getLayoutInfo()).setClockwise(true);
					this.wrapPolygon = new Polygon(layoutInfo);
				}
			}
		}
		return ShapeUtils.clampToFrame(this, this.frameBounds.translate(this.clampWidth(this.frameBounds.getWidth(), this.frameBounds.getX()), this.clampHeight(this.frameBounds.getHeight(), this.frameBounds.getY())));
	}

	/**
	 * The parent must be an ElementBox with TableColumn layout data, or the casts throw. The floor
	 * is half the cell width plus any positive offset: width 200 with offset 30 gives min(0,-30) =
	 * -30, so the floor is 100 + 30 = 130; a negative offset adds nothing.
	 */
	@Override
	protected final int computeMinOffset(final int value, final int offset) {
		if (this.isNested()) {
			this.isWrapEnabled();
		}
		final TableColumn layoutData = (TableColumn)((ElementBox)this.getParent()).getLayoutData();
		return Math.max(value, layoutData.getCellWidth() / 2 - Math.min(0, -offset));
	}

	@Override
	protected final int computeExtraOffset(final int value, final int offset) throws Exception {
		this.isNested();
		// Only nested, wrap-enabled items are clamped; every other item gets value back unchanged.
		if (this.isNested() && this.isWrapEnabled()) {
			this.isNested();
			final ElementBox elementBox = (ElementBox)this.getParent();
			final TableColumn layoutData = (TableColumn)elementBox.getLayoutData();
			final int halfDx = layoutData.getCellWidth() / 2;
			final int halfDy = layoutData.getCellHeight() / 2;
			final int deltaX = ((TableData)layoutData.getTableData()).getOffsetX() - halfDx;
			final int deltaY = ((TableData)layoutData.getTableData()).getOffsetY() - halfDy;
			int overlap = 0;
			// Overlap counts only when the two deltas have opposite signs: deltaX = -20 and deltaY
			// = 30 give a product of -600 and an overlap of min(20, 30) = 20, which raises the
			// upper bound by 20.
			if (deltaX * deltaY < 0) {
				overlap = Math.min(Math.abs(deltaX), Math.abs(deltaY));
			}
			// The lower bound adds the frame's x, so frameBounds must already be filled; the upper
			// bound is the cell width minus half the cell height plus the overlap.
			return clampToRange(value, offset + this.frameBounds.getX(), elementBox.getWidth() - halfDy + overlap);
		}
		return value;
	}

	@Override
	protected final Polygon applyWrapBounds(final Polygon polygon) {
		Polygon translated = polygon;
		if (this.getWrapSettings().isWrapTextAround()) {
			// Moves the cached wrap outline by the distance between the incoming polygon and the
			// cached frame, so the outline follows the frame's final position.
			translated = this.wrapPolygon.translate(polygon.getX() - this.frameBounds.getX(), polygon.getY() - this.frameBounds.getY());
		}
		Polygon clipped = translated.clipSide(this.getWrapSettings().getWrapType(), 4);
		// Wrap margins are added when text-around is off, when the clipped shape still has
		// positive width and height, or when the document content is empty; a text-around shape
		// clipped to nothing stays uninflated.
		if (!this.getWrapSettings().isWrapTextAround() || (clipped.getHeight() > 0 && clipped.getWidth() > 0) || this.getParent().getConnection().getDocumentContext().isEmptyContent()) {
			clipped = clipped.inflate(this.getWrapSettings().getWrapLeft(), this.getWrapSettings().getWrapTop(), this.getWrapSettings().getWrapRight(), this.getWrapSettings().getWrapBottom());
		}
		return clipped;
	}

	/**
	 * Builds the vertical origin from the top of the last linked block that shares the parent (or,
	 * for rotated cell text, a value chosen by orientation). It then adds the block's properties
	 * offset for top-level blocks, or the high 32 bits of the parent's packed offset for
	 * non-nested items.
	 */
	@Override
	final int computeOrigin() throws Exception {
		if (!this.isNested()) {
			this.getLayoutOwner().setKind(16);
		}
		ContainerBox block = (ContainerBox)((LayoutItem2)this.getNode()).getParent();
		// Follow the linked blocks as long as they share the same parent.
		while (block.linkedBlock != null && block.linkedBlock.getParent() == block.getParent()) {
			block = (ContainerBox)block.linkedBlock;
		}
		int top;
		if (!this.isRotatedText()) {
			top = ShapeUtils.computeTop(block);
		}
		else {
			final ElementBox elementBox = (ElementBox)this.getParent();
			// Orientations 1 and 5 measure from the cell's content offset and 3 from
			// getVerticalDelta; any other orientation gives 0.
			switch (((TableData)((TableColumn)elementBox.getLayoutData()).getTableData()).getOrientation()) {
				case 1:
				case 5: {
					top = elementBox.getContentOffset();
					break;
				}
				case 3: {
					top = this.getVerticalDelta();
					break;
				}
				default: {
					top = 0;
					this.textOrientationError();
					break;
				}
			}
		}
		if (ShapeUtils.isTopLevel(block)) {
			return top + block.getPropertiesOffset();
		}
		return top + (this.isNested() ? 0 : (int)(block.getParent().getPackedOffset() >> 32));
	}

	/**
	 * Returns 0 unless the parent's node type is 16. Otherwise it returns the cell bottom minus a
	 * frame height, taken from the enclosing frame for cell type 1 and from the cell's parent
	 * container for other cell types.
	 */
	private int getVerticalDelta() throws Exception {
		if (this.getParent().getNodeType() != 16) {
			return 0;
		}
		final ElementBox elementBox = (ElementBox)this.getParent();
		elementBox.getHeight();
		final int bottom = ShapeUtils.getBottom(elementBox);
		final ContainerNode frame = ShapeUtils.getFrame(elementBox);
		int frameHeight;
		if (((TableColumn)elementBox.getLayoutData()).getCellType() == 1) {
			frameHeight = frame.getFrameHeight();
		}
		else {
			frameHeight = ((ContainerNode)elementBox.getParent()).getFrameHeight();
		}
		return bottom - frameHeight;
	}

	@Override
	final boolean supportsWrapping() {
		return true;
	}

	@Override
	final void initPosition() {
	}

	@Override
	protected final long computeFrameExtent(final FrameNode frameNode, final boolean flag) {
		return frameNode.getExtent(3, flag);
	}

	/**
	 * Left travels in the low 32 bits and right in the high 32 bits, as the unpacking of
	 * super.getPosition below shows.
	 */
	@Override
	protected final long getPosition() throws Exception {
		if (this.isNested()) {
			this.isNested();
			final ElementBox elementBox = (ElementBox)((ContainerBox)((LayoutItem2)this.getNode()).getParent()).getParent();
			final TableColumn layoutData = (TableColumn)elementBox.getLayoutData();
			int left;
			int right;
			// In an unrotated cell, left is the larger of half the span and the x offset when
			// centered, else the left inset. Right is the larger of half the cell width and the x
			// offset, plus the cell width left after the larger of the offset sum and half-width
			// plus half-height.
			if (!layoutData.isRotated()) {
				final int halfSpan = ShapeUtils.getSpan(layoutData, 2) / 2;
				final int offsetX = ((TableData)layoutData.getTableData()).getOffsetX();
				if (layoutData.isCentered()) {
					left = Math.max(halfSpan, offsetX);
				}
				else {
					left = elementBox.getLeftInset();
				}
				this.isNested();
				final ElementBox cellBox = (ElementBox)((ContainerBox)((LayoutItem2)this.getNode()).getParent()).getParent();
				final TableColumn cellData = (TableColumn)cellBox.getLayoutData();
				final int halfWidth = cellData.getCellWidth() / 2;
				final int halfSum = halfWidth + cellData.getCellHeight() / 2;
				final int offsetY = ((TableData)cellData.getTableData()).getOffsetY();
				final int cellOffsetX = ((TableData)cellData.getTableData()).getOffsetX();
				final int available = cellBox.getWidth() - Math.max(cellOffsetX + offsetY, halfSum);
				right = Math.max(halfWidth, cellOffsetX) + available;
				final int clearance;
				// A nonzero clearance shifts the range to start there and keeps its width: left
				// 50, right 250 and clearance 80 give 80..280.
				if ((clearance = this.getClearanceAt(left)) != 0) {
					final int width = right - left;
					left = clearance;
					right = clearance + width;
				}
			}
			else {
				// A rotated cell maps the host block's top, taken relative to the cell content,
				// onto the horizontal axis, and the range shrinks to one point because right
				// equals left.
				final ContainerBox hostBlock = ((LayoutContext2)((ContainerBox)((LayoutItem2)this.getNode()).getParent()).getLayoutData()).getHostBlock();
				((ContainerBox)((LayoutItem2)this.getNode()).getParent()).getElementBox();
				hostBlock.getElementBox();
				final int shift = ShapeUtils.computeTop(hostBlock) - elementBox.getContentOffset();
				switch (((TableData)layoutData.getTableData()).getOrientation()) {
					case 1:
					case 5: {
						left = elementBox.getInnerWidth() - shift;
						break;
					}
					case 3: {
						left = elementBox.getLeftInset() + shift;
						break;
					}
					default: {
						left = 0;
						this.textOrientationError();
						break;
					}
				}
				right = left;
			}
			return Adapters.packInts(left, right);
		}
		final long position = super.getPosition();
		int left = (int)position;
		int right = (int)(position >> 32);
		final ContainerBox block = (ContainerBox)((LayoutItem2)this.getNode()).getParent();
		LayoutElement parent = block.getParent();
		ContainerNode container = null;
		// Climbs out of chains of node-type-16 parents, so container ends as the outermost
		// enclosing container, or stays null when the block's parent is not of that type.
		while (parent.getNodeType() == 16) {
			container = (ContainerNode)((ElementBox)parent).getParent();
			parent = container.getParent();
		}
		final DocProperty properties = (container == null) ? block.getProperties() : container.getProperties();
		if (properties != null) {
			int x = properties.getBounds().getX();
			if (properties.getType() == 21595) {
				x += ((ElementBox)((ContainerNode)properties.getLayoutOwner()).getFirstChild()).getLeftInset();
			}
			// Moves the range to start at x and keeps its width: left 10, right 110 and x 40 give
			// 40..140.
			right += x - left;
			left = x;
		}
		else if (block.getParent().getNodeType() == 16) {
			if (((LayoutItem2)this.getNode()).hasPositionedAnchor()) {
				final ElementBox elementBox = (ElementBox)block.getParent();
				left = (int)this.getPackedPosition(elementBox) + ((TableData)((TableColumn)elementBox.getLayoutData()).getTableData()).getOffsetX();
				right = left + elementBox.getWidth() - ((TableData)((TableColumn)elementBox.getLayoutData()).getTableData()).getOffsetY();
			}
		}
		else {
			final int clearance = this.getClearanceAt((int)position);
			if (clearance != 0) {
				final int width = right - left;
				left = clearance;
				right = clearance + width;
			}
			// Alignment 1 moves the left edge in by the block's left space and 3 moves the right
			// edge in by its right space; other alignments, and documents with empty content,
			// leave the range as it is.
			if (!block.getDocumentContext().isEmptyContent()) {
				switch (this.getWrapSettings().getHorizontalAlignment()) {
					case 1: {
						left += ((LayoutContext2)block.getLayoutData()).getLeftSpace();
						break;
					}
					case 3: {
						right -= ((LayoutContext2)block.getLayoutData()).getRightSpace();
						break;
					}
				}
			}
		}
		return Adapters.packInts(left, right);
	}

	/**
	 * For rotated cells the orientation swaps the axes and uses the top edge as the shift;
	 * orientations 1 and 5 also subtract the frame's right edge, so frameBounds must already be
	 * filled.
	 */
	final int getLeftOffset() throws Exception {
		this.isNested();
		final ElementBox elementBox = (ElementBox)this.getParent();
		if (!((TableColumn)elementBox.getLayoutData()).isRotated()) {
			return this.getLeftEdge();
		}
		final int shift = this.getTopEdge() - elementBox.getContentOffset();
		switch (((TableData)((TableColumn)elementBox.getLayoutData()).getTableData()).getOrientation()) {
			case 1:
			case 5: {
				return elementBox.getInnerWidth() - shift - this.frameBounds.getMaxX();
			}
			case 3: {
				return elementBox.getLeftInset() + shift;
			}
			default: {
				this.textOrientationError();
				return 0;
			}
		}
	}

	private String textOrientationError() {
		return StringHelper.format("{0} text orientation not handled", ((TableData)((TableColumn)((ElementBox)this.getParent()).getLayoutData()).getTableData()).getOrientation());
	}

	private int getLeftEdge() throws Exception {
		this.isNested();
		// Subtracts the parent's x from the node's x, taking x from the low half of each packed
		// position.
		return (int)this.getPackedPosition((LayoutItem2)this.getNode()) - (int)this.getPackedPosition(this.getParent());
	}

	/**
	 * The vertical counterpart of getLeftOffset: a rotated cell turns the horizontal shift past
	 * the left inset into a vertical offset, and orientation 3 measures up from getVerticalDelta
	 * by that shift and the frame height.
	 */
	final int getTopOffset() throws Exception {
		if (!this.isRotatedText()) {
			return this.getTopEdge();
		}
		final ElementBox elementBox = (ElementBox)this.getParent();
		final int shift = this.getLeftEdge() - elementBox.getLeftInset();
		switch (((TableData)((TableColumn)elementBox.getLayoutData()).getTableData()).getOrientation()) {
			case 1:
			case 5: {
				return elementBox.getContentOffset() + shift;
			}
			case 3: {
				return this.getVerticalDelta() - shift - this.frameBounds.getHeight();
			}
			default: {
				this.textOrientationError();
				return 0;
			}
		}
	}

	private boolean isRotatedText() {
		return this.isNested() && ((TableColumn)((ElementBox)this.getParent()).getLayoutData()).isRotated();
	}

	private int getTopEdge() throws Exception {
		final ContainerBox block = (ContainerBox)((LayoutItem2)this.getNode()).getParent();
		return ShapeUtils.computeTop(block) + block.getPropertiesOffset();
	}

	/**
	 * Returns the largest right edge among visible items in the block's ItemLayout, from its first
	 * pending index, that start at or before the block's x, end after left, overlap the block
	 * vertically and may wrap. 0 means nothing to clear, and empty documents, disabled layout,
	 * empty or placeholder blocks and a missing layout all give 0.
	 */
	private int getClearanceAt(final int left) throws Exception {
		final ContainerBox block = (ContainerBox)((LayoutItem2)this.getNode()).getParent();
		if (block.getDocumentContext().isEmptyContent() || !this.isLayoutEnabled()) {
			return 0;
		}
		if (block.isEmptyBlock() || ItemLayout.isPlaceholder(block)) {
			return 0;
		}
		ItemLayout layout;
		long position;
		int leftInset;
		// Nested blocks use their own x,y inside the cell and the cell's left inset; other blocks
		// use their packed position and their parent's x.
		if (this.isNested()) {
			final ElementBox elementBox = (ElementBox)block.getParent();
			layout = elementBox.ensureSpacing(false);
			position = Adapters.packInts(block.getX(), block.getY());
			leftInset = elementBox.getLeftInset();
		}
		else {
			layout = block.getElementBox().ensureSpacing(false);
			position = this.getPackedPosition(block);
			leftInset = block.getParent().getX();
		}
		if (layout == null) {
			return 0;
		}
		int clearance = 0;
		// The low half of the packed position holds x, the high half holds y.
		final int top = (int)(position >> 32);
		int height = block.getHeight();
		final int topSpacing = block.getSpacing().getTopSpacing();
		final int bottomSpacing = block.getSpacing().getBottomSpacing();
		final int contentTop = top + topSpacing;
		int contentHeight = Math.max(0, height - topSpacing - bottomSpacing);
		// A collapsed block counts as one unit tall, because overlapsRange rejects zero lengths
		// and would never match it.
		if (block.isCollapsed()) {
			height = 1;
			contentHeight = 1;
		}
		for (int i = layout.findFirstPendingIndex(); i < layout.getItems().getCount(); ++i) {
			final DocProperty item;
			if ((item = layout.getItems().getItem(i)).isVisible()) {
				final LayoutContext2 context = (LayoutContext2)block.getLayoutData();
				LayoutContext2 itemContext = null;
				if (item.getType() == 25604) {
					itemContext = ((LayoutItem2)item.getNode()).getWrapContext();
				}
				boolean sharesContext;
				// An item is skipped when it reports this type, wraps in this block's layout
				// context, and this item's wrap type is 1, 2, 4 or 5.
				if (context == itemContext) {
					boolean wraps;
					switch (((LayoutItem2)this.getNode()).getPropertiesHolder().getFrameFormat().getWrapType()) {
						case 1:
						case 2:
						case 4:
						case 5: {
							wraps = true;
							break;
						}
						default: {
							wraps = false;
							break;
						}
					}
					sharesContext = wraps;
				}
				else {
					sharesContext = false;
				}
				if (!sharesContext) {
					final Polygon layoutPolygon = item.getLayoutPolygon();
					final boolean startsBefore = layoutPolygon.getX() <= (int)position;
					final boolean endsAfter = layoutPolygon.getMaxX() > left;
					// Text-around items are tested against the block's content band inside its top
					// and bottom spacing; other items against its full height.
					final boolean overlaps = item.getWrapSettings().isWrapTextAround() ? overlapsRange(layoutPolygon.getY(), layoutPolygon.getHeight(), contentTop, contentHeight) : overlapsRange(layoutPolygon.getY(), layoutPolygon.getHeight(), top, height);
					boolean canWrap = true;
					// In constrained blocks, an item with wrap type 2 whose outer x lies more than
					// its wrap width past the left inset is not cleared.
					if (block.isConstrained()) {
						canWrap = !(layoutPolygon.getOuterX() - leftInset > item.getWrapWidth() && item.getWrapSettings().getWrapType() == 2);
					}
					final int right;
					if (overlaps && startsBefore && endsAfter && canWrap && (right = layoutPolygon.getMaxX()) > clearance) {
						clearance = right;
					}
				}
			}
		}
		return clearance;
	}

	/**
	 * Treats both as inclusive ranges [start, start+length-1] and needs both lengths positive.
	 * Start 10 with length 5 covers 10..14, so it overlaps a range starting at 14 but not one
	 * starting at 15.
	 */
	private static boolean overlapsRange(final int start, final int length, final int otherStart, final int otherLength) {
		return length > 0 && otherLength > 0 && ((start + length - 1 < otherStart || otherStart + otherLength - 1 < start) ^ true);
	}

	/**
	 * Only createFor builds instances, after its floating check, handing the node and its frame
	 * format to DocProperty.
	 */
	private FloatingItemLayout(final LayoutItem2 layoutItem2) {
		super(layoutItem2, layoutItem2.getPropertiesHolder().getFrameFormat(), layoutItem2, layoutItem2);
	}
}
