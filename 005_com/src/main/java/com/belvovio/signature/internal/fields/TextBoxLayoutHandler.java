/*
 * Measures and lays out the story text of text box shapes for the TextBoxShape interface, using a
 * map from text box sources to layout items built at construction. getTextBoxContent looks up an
 * item and sizes its story, either as a whole chain of linked boxes or as a single box. A single
 * box's width comes from setWidth or from the enclosing column. It then records the measured width
 * and height and returns a five-element state array. layoutText takes that array back, applies the
 * final size, offset and fill to the shape group, and realigns parts when a wrapped box's width
 * changed. The width, the vertical flag and the render settings must be set before
 * getTextBoxContent reads them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;

final class TextBoxLayoutHandler implements TextBoxShape {
	/**
	 * Swapped into a story only while it is measured, and replaced by attachTextBox.
	 */
	private RenderSettings layoutContext = new RenderSettings();
	private float width;
	private float height;
	private boolean verticalLayout;
	/**
	 * True when the element had a next or previous sibling at construction. isTextBoxVisible
	 * reports this value.
	 */
	private boolean chained;
	/**
	 * Set when the available width is not positive. It makes the next height measurement zero and
	 * then clears itself.
	 */
	private boolean zeroExtent;
	/**
	 * Keyed by text box source and filled by containsRenderable. A missing key makes
	 * getTextBoxContent return null and hasTextBox return false.
	 */
	private HashMap nodeMap = new HashMap();
	/**
	 * Int sizes are in thousandths, so this bound is 1073741.823 and serves as the requested
	 * height. The minimum replaces a width that is zero or negative.
	 */
	private static float maxLayoutWidth = 1073741823 / 1000.0f;
	private static float minLayoutWidth = 1 / 1000.0f;
	
	public TextBoxLayoutHandler(LayoutItem2 renderElement)
	{
		if (renderElement.getNode().getParentNode() != null)
		{
			renderElement.getNode().getParentNode().getNodeType();
		}
		
		LayoutItem2.containsRenderable(renderElement, this.nodeMap);
		this.chained = renderElement.getNextSibling() != null || renderElement.getPrevSibling() != null;
	}
	
	@Override
	public final void attachTextBox(RenderSettings settings)
	{
		this.layoutContext = settings;
	}
	
	@Override
	public final boolean isTextBoxVisible()
	{
		return this.chained;
	}
	
	@Override
	public final float getWidth()
	{
		return this.width;
	}
	
	@Override
	public final void setWidth(float value)
	{
		this.width = value;
	}
	
	@Override
	public final void setVisible(boolean value)
	{
		this.verticalLayout = value;
	}
	
	@Override
	public final float getHeight()
	{
		return this.height;
	}
	
	@Override
	public final void setHeight(float value)
	{
		this.height = value;
	}
	
	@Override
	public final Object getTextBoxContent(TextBoxSource text)
	{
		try
		{
			LayoutItem2 renderElement;
			
			if ((renderElement = (LayoutItem2)this.nodeMap.get(text)) == null)
			{
				return null;
			}
			
			LayoutElement layoutBox = (LayoutElement)renderElement.getAncestor(19);
			ShapeStory story = renderElement.getShapeStory(false);
			LayoutItem2 parent = renderElement.getFirstInChain();
			
			// When the item has no story of its own, the first item in the chain supplies it. If
			// that story is already finished, the state is returned without measuring again.
			if (story == null && (story = parent.getShapeStory(false)).isFinished())
			{
				return packState(text, renderElement, story, renderElement.getOrCreateLayoutInfo(), layoutBox);
			}
			// The handler's render settings replace the story's own while it is measured, and the
			// saved settings are restored after both measurements.
			RenderSettings savedContext = story.getRenderSettings();
			story.setRenderSettings(this.layoutContext);
			long[] sizes;
			
			// A chain is measured together, from the first item through every next sibling.
			// Vertical layout is cleared so that measureTextWidth leaves the width alone.
			if (parent.getNextSibling() != null)
			{
				ArrayList nodes = new ArrayList();
				
				for (LayoutItem2 rootElement = parent; rootElement != null; rootElement = rootElement.getNextSibling())
				{
					Adapters.addItem(nodes, rootElement.getNode());
				}
				
				TextBoxSource[] texts = new TextBoxSource[nodes.size()];
				
				for (int i = 0; i < nodes.size(); i++)
				{
					texts[i] = (TextBoxSource)nodes.get(i);
				}
				
				sizes = ShapeUtils.measureChain(texts);
				this.verticalLayout = false;
			}
			else
			{
				float layoutWidth;
				
				// Without vertical layout the width from setWidth is used. Otherwise it comes from
				// the enclosing frame, column or owner in thousandths.
				if (!this.verticalLayout)
				{
					layoutWidth = this.width;
				}
				else
				{
					int columnWidth;
					
					if (text.hasVerticalTextFlow_ITextBox())
					{
						FrameBase frame = (FrameBase)layoutBox.getParent().findParent(2);
						FrameBase owner = frame;
						
						if (((StoryContainer)frame.getParent()).getStoryType() != 1)
						{
							SectionBox section = (SectionBox)layoutBox.getAncestor(1);
							owner = (FrameNode)section.getParent();
						}
						
						FrameSettings settings = (FrameSettings)((FrameNode)owner).getFormat();
						columnWidth = settings.getPageWidth() - settings.getLeftMargin() - settings.getRightMargin();
					}
					else if (layoutBox.getKind() != 16 || !((ChildNode2)((DocumentPart)((TableColumn)((ElementBox)layoutBox).getParent()).getParent()).getParent()).getLayoutProperties().hasFixedWidth())
					{
						columnWidth = getParagraphLineIndex(layoutBox);
					}
					else
					{
						columnWidth = getParagraphLineIndex((LayoutElement)layoutBox.getAncestor(3));
					}
					
					float availableWidth = columnWidth / 1000.0f;
					
					DrawingShape shape;
					float offset;
					
					if ((shape = Adapters.as(text, DrawingShape.class)) == null)
					{
						offset = 0.0f;
					}
					else
					{
						offset = text.hasVerticalTextFlow_ITextBox() ? 0.0f : (float)new TextBoxMetrics(shape).getHorizontalOffset();
					}
					
					// Example: a column width of 150000 gives 150.0, and an offset of 20 leaves
					// 130.0. An offset of 160 leaves a negative width, which becomes
					// minLayoutWidth and sets zeroExtent.
					if ((this.zeroExtent = (availableWidth -= offset) <= 0.0f))
					{
						availableWidth = minLayoutWidth;
					}
					
					layoutWidth = availableWidth;
				}
				
				// A single box gets one packed size, pairing the chosen width with maxLayoutWidth
				// as the height.
				sizes = new long[] { PageSizeUtil.pack(layoutWidth, maxLayoutWidth) };
			}
			
			story.applySizes(sizes);
			// Width is measured before height. The width step reads the vertical flag, and the
			// height step consumes zeroExtent.
			measureTextWidth(renderElement.getOrCreateLayoutInfo());
			measureTextHeight(renderElement.getOrCreateLayoutInfo());
			story.setRenderSettings(savedContext);
			return packState(text, renderElement, story, renderElement.getOrCreateLayoutInfo(), layoutBox);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public final ClipGroup layoutText(Object opaque, long size, float distance, Brush2 fill)
	{
		try
		{
			// The argument must be the five-element array built by packState, with each slot of
			// the expected type. Anything else throws IllegalArgumentException.
			if (!(opaque instanceof Object[]) || ((Object[])opaque).length != 5 || !(((Object[])opaque)[0] instanceof TextBoxSource) || !(((Object[])opaque)[1] instanceof LayoutItem2) || !(((Object[])opaque)[2] instanceof ShapeStory) || !(((Object[])opaque)[3] instanceof ChildShape) || !(((Object[])opaque)[4] instanceof LayoutElement))
			{
				throw new IllegalArgumentException("Invalid object\r\nParameter name: opaque");
			}
			
			ChildShape group = (ChildShape)((Object[])opaque)[3];
			group.setFillColor(fill);
			TextBoxSource text = (TextBoxSource)((Object[])opaque)[0];
			// The check runs before setWidth overwrites the old width. Offsets are recomputed only
			// when the rounded new width differs and the wrap mode is 2.
			boolean resetOffsets = group.getWidth() != Adapters.roundToInt(Float.intBitsToFloat((int)size)) && text.getTextBoxWrapMode_ITextBox() == 2;
			group.setWidth(Adapters.roundToInt(Float.intBitsToFloat((int)size)));
			group.setHeight(Adapters.roundToInt(PageSizeUtil.getHeight(size)));
			group.setGroupIndex(Adapters.roundToInt(distance));
			
			if (resetOffsets)
			{
				// A child of kind 32 or 8 is realigned when its format's alignment differs from 2
				// (reversed) or 0 (otherwise). Kind 32 children also get a new width against the
				// new group width.
				for (TreeNode child = group.getFirstChild(); child != null; child = child.getNextNode())
				{
					if (child.getKind() == 32)
					{
						int currentType;
						
						if (((LineFormat)((LayoutContext2)((ContainerBox)child).getParent()).getFormat()).getAlignment() != (currentType = ((ContainerBox)child).isReversed() ? 2 : 0))
						{
							((ContainerBox)child).setAlignmentOffset(LineAligner.alignedOffset((ContainerBox)child));
							((ContainerBox)child).setWidth(LineAligner.alignedWidth((ContainerBox)child, group.getWidth(), ((ContainerBox)child).getX()));
							ShapeUtils.updateLine((ContainerBox)child);
						}
					}
					else if (child.getKind() == 8)
					{
						int currentType;
						
						if (((DocumentPart)((ContainerNode)child).getParent()).getParagraphFormat().getAlignment() != (currentType = ((ContainerNode)child).isReversed() ? 2 : 0))
						{
							((ContainerNode)child).setAlignmentOffset(ShapeUtils.paragraphOffset((ContainerNode)child));
							
							// Cell content also has its parent's horizontal bounds reset to the
							// span between the group's left and right insets.
							if (((ContainerNode)child).isCellContent())
							{
								((ChildNode2)((DocumentPart)((ContainerNode)child).getParent()).getParent()).setHorizontalBounds(group.getLeftInset(), group.getWidth() - group.getRightInset());
							}
						}
					}
				}
			}
			
			return (ClipGroup)group.getClipGroup();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public final boolean hasTextBox(TextBoxSource text)
	{
		return this.nodeMap.get(text) != null;
	}
	
	/**
	 * Returns a width in thousandths. For owner kind 2 this is the frame format's column width;
	 * for any other owner it is the owner's content width.
	 */
	private static int getParagraphLineIndex(LayoutElement owner) throws Exception
	{
		int width;
		
		if (owner.getKind() == 2)
		{
			width = ((FrameSettings)((FrameNode)((PageBox)owner).getParent()).getFormat()).getColumnWidth();
		}
		else
		{
			width = owner.getContentWidth();
		}
		
		return width;
	}
	
	/**
	 * Under vertical layout only, takes the widest child part, capped at the group width, and
	 * converts thousandths to units. For example, group width 50000 with parts 30000 and 42000
	 * gives 42.0. An unmeasurable kind-32 part counts as the full width, and any other kind throws
	 * IllegalStateException.
	 */
	private void measureTextWidth(ChildShape group) throws Exception
	{
		if (this.verticalLayout)
		{
			int width = group.getWidth();
			int delta = Integer.MIN_VALUE;
			int partWidth;
			
			// stop early once a part already fills the available width
			for (TreeNode child = group.getFirstChild(); child != null && delta < width; child = child.getNextNode())
			{
				switch (child.getKind())
				{
					case 8:
						partWidth = ((ContainerNode)child).getWidth();
						
						// For bidirectional parts, the first item's left indent is subtracted and
						// the layout padding added. Otherwise the first child's x position is
						// subtracted.
						if (child.getFormatting().isBidirectional())
						{
							partWidth -= ((TableData)((TableColumn)((TableColumn)((DocumentPart)((ContainerNode)child).getParent()).getContainer()).getFirstItem()).getFormat()).getLeftIndent();
							partWidth += ((ChildNode2)((DocumentPart)((ContainerNode)child).getParent()).getParent()).getLayoutProperties().getPadding();
						}
						else
						{
							partWidth -= ((ElementBox)((ContainerNode)child).getFirstChild()).getX();
						}
						
						break;
					case 32:
						if (!((ContainerBox)child).isMeasurable())
						{
							partWidth = width;
							break;
						}
						
						// A negative x counts as zero, so a part at x -500 measures just its
						// content width. A positive trailing width of its parent is then added.
						partWidth = ((ContainerBox)child).getX() + ContainerBox.contentWidth((ContainerBox)child) - Math.min(0, ((ContainerBox)child).getX());
						group.getLeftInset();
						partWidth += Math.max(0, ((LayoutContext2)((ContainerBox)child).getParent()).getTrailingWidth());
						break;
					default:
						throw new IllegalStateException("Unexpected content part type in a text box.");
				}
				
				delta = Math.max(delta, partWidth);
			}
			
			width = Math.min(delta, width);
			this.width = width / 1000.0f;
		}
	}
	
	/**
	 * The height is the span from the highest child top to the lowest child bottom, in
	 * thousandths. For example, children at 0..12000 and 12000..30000 give 30.0. With no children,
	 * the int subtraction wraps to 1, giving 0.001.
	 */
	private void measureTextHeight(ChildShape group) throws Exception
	{
		TreeNode child;
		int delta = 2147483647;
		int maxX = Integer.MIN_VALUE;
	
		for (child = group.getFirstChild(); child != null; child = child.getNextNode())
		{
			delta = Math.min(delta, child.getY());
			maxX = Math.max(maxX, child.getY() + child.getHeight());
		}
	
		this.height = (maxX - delta) / 1000.0f;
		
		if (this.zeroExtent)
		{
			this.zeroExtent = false;
			this.height = 0.0f;
		}
		
		this.height = Math.abs(this.height);
	}


	
	/**
	 * Builds the slots in the order layoutText checks them: source, layout item, story, layout
	 * info group, layout box.
	 */
	private static Object packState(TextBoxSource pageRef, LayoutItem2 dataStory, ShapeStory host, ChildShape owner, LayoutElement ownerBox)
	{
		dataStory.findLayoutInfo(false);
		dataStory.getFirstInChain().getShapeStory(false);
		return new Object[] { pageRef, dataStory, host, owner, ownerBox };
	}
}
