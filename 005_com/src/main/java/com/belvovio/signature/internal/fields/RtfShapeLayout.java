/*
 * Lays out a text-box node with a fixed layout type, an X of 0 and the node's own width. For
 * anchor type 1, getY aligns the layout to the bottom of the box: a box height of 1000 and a
 * layout height of 200 give 800. For other anchor types it uses the computed offset.
 */
package com.belvovio.signature.internal.fields;

final class RtfShapeLayout extends TextBoxLayout
{
	@Override
	final int getLayoutType()
	{
		return 256;
	}

	@Override
	final int getWidth() throws Exception
	{
		return getNode().getWidth();
	}

	@Override
	final int getX()
	{
		return 0;
	}

	@Override
	final int getY() throws Exception
	{
		ParentNode box = (ParentNode) getNode();

		if (((FrameProperties) ((FrameNode) box.getFrameNode()).getFrameProperties()).getAnchorType() == 1)
			return box.getHeight() - getHeight();
		else
			return ShapeUtils.computeOffset(box, true);
	}

	@Override
	final LayoutPart findLayoutPart() throws Exception
	{
		ParentNode box = (ParentNode) getNode();
		ParentNode target;
		// The target is the container for a top-level box or when the parent has a layout owner,
		// and the parent itself otherwise.
		if (box.isTopLevel())
			target = (ParentNode) box.getContainer();
		else if (((ParentNode) box.parent).getLayoutOwner() == null)
			target = (ParentNode) box.parent;
		else
			target = (ParentNode) box.getContainer();

		return ((LayoutContainer) getLayoutParent()).findPart(target, true);
	}

	@Override
	protected final int getTrailingIndex()
	{
		return 12;
	}

	@Override
	protected final int getLeadingIndex()
	{
		return 13;
	}

	@Override
	protected final int getSecondaryIndex()
	{
		return 14;
	}

	@Override
	protected final boolean isLeadingFrame()
	{
		return Position.isLeadingFrame((ParentNode) getNode());
	}
}
