/*
 * Holds paragraph formatting values where any field may be unset, and combines such partial
 * formats with other paragraph formats. Setters write a field only when the value differs and then
 * bump a local counter. getVersion folds that counter together with the versions of the child
 * objects (borders, frame, tab stops, line-spacing state) and of an enclosing table cell's format,
 * so callers can spot changes by comparing versions. copyFrom overwrites everything, applyTo
 * pushes only the set values onto another format, and the mergeFrom variants fill only the fields
 * still unset here, from another paragraph, a style, or a pair of paragraphs. The child objects
 * come in through the constructors and are assigned only in initialize; the shared DEFAULT
 * instance has no owner and every value unset.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.text.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.api.text.util.reflection.TypeHelper;

class ParagraphFormat2 implements Versioned, ParagraphFormatView, ParagraphFormat4
{
	// -1 and NaN mark values that are not set
	private short m_Depth;
	private int m_Alignment;
	private float m_SpaceWithin;
	private float m_SpaceBefore;
	private float m_SpaceAfter;
	private byte m_EastAsianLineBreak;
	private byte m_RightToLeft;
	private byte m_LatinLineBreak;
	private byte m_HangingPunctuation;
	private float m_MarginLeft;
	private float m_MarginRight;
	private float m_Indent;
	private float m_DefaultTabSize;
	private int m_FontAlignment;
	/**
	 * A separate flag is needed because the cell lookup may find nothing; once loaded, a null
	 * m_HyphenCell stays cached and is not searched again.
	 */
	private boolean m_IsHyphenCellLoaded;
	private Cell m_HyphenCell;
	private BulletProperties m_Borders;
	private StyledPortion m_Frame;
	private TabStopCollection m_TabStops;
	private ParagraphFlags m_Indentation;
	private ParagraphVersionState m_LineSpacing;
	private IChartElement m_Owner;
	/**
	 * Counts only this object's own field changes; getVersion adds the child objects' counters on
	 * top of it.
	 */
	private long m_Version;
	/**
	 * Every field is unset and the owner is null; assigned in the static block at the end of the
	 * class.
	 */
	static final ParagraphFormat2 DEFAULT;
	
	/**
	 * The caller builds and owns the child objects; the values start unset and the version starts
	 * at zero.
	 */
	ParagraphFormat2(IChartElement owner, BulletProperties borders, StyledPortion frame, TabStopCollection tabStops, ParagraphFlags indentation, ParagraphVersionState spacing)
	{
		initialize(owner, borders, frame, tabStops, indentation, spacing);
	}
	
	/**
	 * initialize must run first so the child objects exist before copyFrom writes into them;
	 * copyFrom then bumps the version to 1.
	 */
	ParagraphFormat2(ParagraphFormat4 other, IChartElement owner, BulletProperties borders, StyledPortion frame, TabStopCollection tabStops, ParagraphFlags indentation, ParagraphVersionState spacing)
	{
		initialize(owner, borders, frame, tabStops, indentation, spacing);
		copyFrom(other);
	}
	
	/**
	 * Each child object gets this format as its parent, so the DEFAULT instance owns its own
	 * children.
	 */
	private ParagraphFormat2()
	{
		initialize(null, new BulletProperties(this), new StyledPortion(this), new TabStopCollection(this), new ParagraphFlags(this), new ParagraphVersionState(this));
	}
	
	/**
	 * Resets every scalar to its unset marker and stores the given owner and children; it does not
	 * touch m_Version or the hyphen-cell cache.
	 */
	private void initialize(IChartElement owner, BulletProperties borders, StyledPortion frame, TabStopCollection tabStops, ParagraphFlags indentation, ParagraphVersionState spacing)
	{
		this.m_Depth = -1;
		this.m_Alignment = -1;
		this.m_SpaceWithin = Float.NaN;
		this.m_SpaceBefore = Float.NaN;
		this.m_SpaceAfter = Float.NaN;
		this.m_EastAsianLineBreak = -1;
		this.m_RightToLeft = -1;
		this.m_LatinLineBreak = -1;
		this.m_HangingPunctuation = -1;
		this.m_MarginLeft = Float.NaN;
		this.m_MarginRight = Float.NaN;
		this.m_Indent = Float.NaN;
		this.m_DefaultTabSize = Float.NaN;
		this.m_FontAlignment = -1;
		this.m_Owner = owner;
		this.m_Borders = borders;
		this.m_Frame = frame;
		this.m_TabStops = tabStops;
		this.m_Indentation = indentation;
		this.m_LineSpacing = spacing;
	}
	
	@Override
	public final BulletSettings getBorders()
	{
		return this.m_Borders;
	}
	
	/**
	 * Any negative raw depth, including the unset -1, reads as 0; use getDepthValue to tell unset
	 * apart from 0.
	 */
	@Override
	public final short getDepth()
	{
		return this.m_Depth < 0 ? (short)0 : this.m_Depth;
	}
	
	/**
	 * Clamps to the range 0 to 9, so -3 is stored as 0 and 12 as 9; this setter can therefore
	 * never restore the unset -1.
	 */
	@Override
	public final void setDepth(short value)
	{
		if (value < 0)
			value = 0;
		else if (value > 9)
			value = 9;
		if (this.m_Depth != value)
		{
			this.m_Depth = value;
			this.incrementVersion();
		}
	}
	
	/**
	 * Returns the raw value, so -1 means unset here, unlike getDepth.
	 */
	@Override
	public final int getAlignment()
	{
		return this.m_Alignment;
	}
	
	@Override
	public final void setAlignment(int value)
	{
		if (this.m_Alignment != value)
		{
			this.m_Alignment = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getSpaceWithin()
	{
		return this.m_SpaceWithin;
	}
	
	/**
	 * The inequality check keeps the version from moving when the same value is set again. Because
	 * NaN never equals itself, passing NaN while the field is already NaN still counts as a change
	 * and bumps the version.
	 */
	@Override
	public final void setSpaceWithin(float value)
	{
		if (this.m_SpaceWithin != value)
		{
			this.m_SpaceWithin = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getSpaceBefore()
	{
		return this.m_SpaceBefore;
	}
	
	@Override
	public final void setSpaceBefore(float value)
	{
		if (this.m_SpaceBefore != value)
		{
			this.m_SpaceBefore = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getSpaceAfter()
	{
		return this.m_SpaceAfter;
	}
	
	@Override
	public final void setSpaceAfter(float value)
	{
		if (this.m_SpaceAfter != value)
		{
			this.m_SpaceAfter = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final byte getEastAsianLineBreak()
	{
		return this.m_EastAsianLineBreak;
	}
	
	@Override
	public final void setEastAsianLineBreak(byte value)
	{
		if (this.m_EastAsianLineBreak != value)
		{
			this.m_EastAsianLineBreak = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final byte getRightToLeft()
	{
		return this.m_RightToLeft;
	}
	
	@Override
	public final void setRightToLeft(byte value)
	{
		if (this.m_RightToLeft != value)
		{
			this.m_RightToLeft = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final byte getLatinLineBreak()
	{
		return this.m_LatinLineBreak;
	}
	
	@Override
	public final void setLatinLineBreak(byte value)
	{
		if (this.m_LatinLineBreak != value)
		{
			this.m_LatinLineBreak = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final byte getHangingPunctuation()
	{
		return this.m_HangingPunctuation;
	}
	
	@Override
	public final void setHangingPunctuation(byte value)
	{
		if (this.m_HangingPunctuation != value)
		{
			this.m_HangingPunctuation = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getMarginLeft()
	{
		return this.m_MarginLeft;
	}
	
	@Override
	public final void setMarginLeft(float value)
	{
		if (this.m_MarginLeft != value)
		{
			this.m_MarginLeft = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getMarginRight()
	{
		return this.m_MarginRight;
	}
	
	@Override
	public final void setMarginRight(float value)
	{
		if (this.m_MarginRight != value)
		{
			this.m_MarginRight = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getIndent()
	{
		return this.m_Indent;
	}
	
	@Override
	public final void setIndent(float value)
	{
		if (this.m_Indent != value)
		{
			this.m_Indent = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final float getDefaultTabSize()
	{
		return this.m_DefaultTabSize;
	}
	
	@Override
	public final void setDefaultTabSize(float value)
	{
		if (this.m_DefaultTabSize != value)
		{
			this.m_DefaultTabSize = value;
			this.incrementVersion();
		}
	}
	
	/**
	 * Returns the same collection as getTabStopCollection, typed through the interface.
	 */
	@Override
	public final TickCollection getTabStops()
	{
		return this.m_TabStops;
	}
	
	@Override
	public final int getFontAlignment()
	{
		return this.m_FontAlignment;
	}
	
	@Override
	public final void setFontAlignment(int value)
	{
		if (this.m_FontAlignment != value)
		{
			this.m_FontAlignment = value;
			this.incrementVersion();
		}
	}
	
	@Override
	public final BookmarkField getFrame()
	{
		return this.m_Frame;
	}
	
	final ParagraphFlags getIndentation()
	{
		return this.m_Indentation;
	}
	
	final ParagraphVersionState getLineSpacing()
	{
		return this.m_LineSpacing;
	}
	
	final TabStopCollection getTabStopCollection()
	{
		return this.m_TabStops;
	}
	
	/**
	 * Raw depth, which can be -1; copyFrom reads it this way so an unset depth stays unset when
	 * copied.
	 */
	final short getDepthValue()
	{
		return this.m_Depth;
	}
	
	/**
	 * Writes the raw value without clamping and without bumping the version.
	 */
	final void setDepthValue(short value)
	{
		this.m_Depth = value;
	}
	
	/**
	 * Resolves the cell lazily on first call by searching the owner's ancestors. getVersion calls
	 * this, so reading the version is what triggers the lookup.
	 */
	final Cell getHyphenCell()
	{
		if (!this.m_IsHyphenCellLoaded)
		{
			// One-element array used as an out parameter for the ancestor search, seeded with the
			// current cached value.
			Cell[] tmp = new Cell[] { this.m_HyphenCell };
			OdpAncestorFinder.findAncestor(Cell.class, this.m_Owner, tmp);
			this.m_HyphenCell = tmp[0];
			this.m_IsHyphenCellLoaded = true;
		}
		
		return this.m_HyphenCell;
	}
	
	/**
	 * Overwrites every value from other, whether set or not, and bumps the version once at the
	 * end. other must be a ParagraphFormat6 or a ParagraphFormat2 for the casts below; any other
	 * type throws ClassCastException.
	 */
	final void copyFrom(ParagraphFormat4 other)
	{
		this.m_Borders.copyFrom(other.getBorders());
		// A ParagraphFormat6 supplies its outline level; a ParagraphFormat2 supplies its raw depth
		// so -1 carries over instead of becoming 0.
		this.m_Depth = TypeHelper.isInstance(other, ParagraphFormat6.class) ? ((ParagraphFormat6)other).getOutlineLevel() : ((ParagraphFormat2)other).getDepthValue();
		this.m_Alignment = other.getAlignment();
		this.m_SpaceWithin = other.getSpaceWithin();
		this.m_SpaceBefore = other.getSpaceBefore();
		this.m_SpaceAfter = other.getSpaceAfter();
		this.m_EastAsianLineBreak = other.getEastAsianLineBreak();
		this.m_RightToLeft = other.getRightToLeft();
		this.m_LatinLineBreak = other.getLatinLineBreak();
		this.m_HangingPunctuation = other.getHangingPunctuation();
		this.m_MarginLeft = other.getMarginLeft();
		this.m_MarginRight = other.getMarginRight();
		this.m_Indent = other.getIndent();
		this.m_DefaultTabSize = other.getDefaultTabSize();
		// The cast requires other's tab stops to be a TabStopCollection.
		this.m_TabStops.copyFrom((TabStopCollection)other.getTabStops());
		this.m_FontAlignment = other.getFontAlignment();
		this.m_Frame.copyFrom(other.getFrame());
		// For a ParagraphFormat6 source the line-spacing state comes from its shading object; for
		// a ParagraphFormat2 source it comes from that format's own line-spacing state.
		this.getLineSpacing().setChanged(TypeHelper.isInstance(other, ParagraphFormat6.class) ? ((ParagraphFormat6)other).getShading().getChanged() : ((ParagraphFormat2)other).getLineSpacing().getChanged());
		this.getLineSpacing().setStateData(TypeHelper.isInstance(other, ParagraphFormat6.class) ? ((ParagraphFormat6)other).getShading().getStateData() : ((ParagraphFormat2)other).getLineSpacing().getStateData());
		// The indentation enabled and visible flags are copied the same way, from whichever of the
		// two types other turns out to be.
		this.getIndentation().setEnabled(TypeHelper.isInstance(other, ParagraphFormat6.class) ? ((ParagraphFormat6)other).getIndentation().getEnabled() : ((ParagraphFormat2)other).getIndentation().getEnabled());
		this.getIndentation().setVisible(TypeHelper.isInstance(other, ParagraphFormat6.class) ? ((ParagraphFormat6)other).getIndentation().getVisible() : ((ParagraphFormat2)other).getIndentation().getVisible());
		this.incrementVersion();
	}
	
	/**
	 * Compares raw fields, so unset markers must match exactly. The depth test casts other to
	 * ParagraphFormat6. Floats go through ArrayHelper.floatEquals, while tab stops and frame use
	 * their own equals.
	 */
	final boolean matches(ParagraphFormat4 other)
	{
		return this.m_Borders.isSameAs(other.getBorders()) && this.m_Depth == ((ParagraphFormat6)other).getOutlineLevel() && this.m_Alignment == other.getAlignment() && ArrayHelper.floatEquals(this.m_SpaceWithin, other.getSpaceWithin()) && ArrayHelper.floatEquals(this.m_SpaceBefore, other.getSpaceBefore()) && ArrayHelper.floatEquals(this.m_SpaceAfter, other.getSpaceAfter()) && this.m_EastAsianLineBreak == other.getEastAsianLineBreak() && this.m_RightToLeft == other.getRightToLeft() && this.m_LatinLineBreak == other.getLatinLineBreak() && this.m_HangingPunctuation == other.getHangingPunctuation() && ArrayHelper.floatEquals(this.m_MarginLeft, other.getMarginLeft()) && ArrayHelper.floatEquals(this.m_MarginRight, other.getMarginRight()) && ArrayHelper.floatEquals(this.m_Indent, other.getIndent()) && ArrayHelper.floatEquals(this.m_DefaultTabSize, other.getDefaultTabSize()) && this.m_TabStops.equals(other.getTabStops()) && this.m_FontAlignment == other.getFontAlignment() && this.m_Frame.equals(other.getFrame());
	}
	
	/**
	 * Same checks as matches minus borders, depth and frame, since those are not read from the
	 * view here.
	 */
	final boolean matchesView(ParagraphFormatView other)
	{
		return this.m_Alignment == other.getAlignment() && ArrayHelper.floatEquals(this.m_SpaceWithin, other.getSpaceWithin()) && ArrayHelper.floatEquals(this.m_SpaceBefore, other.getSpaceBefore()) && ArrayHelper.floatEquals(this.m_SpaceAfter, other.getSpaceAfter()) && this.m_EastAsianLineBreak == other.getEastAsianLineBreak() && this.m_RightToLeft == other.getRightToLeft() && this.m_LatinLineBreak == other.getLatinLineBreak() && this.m_HangingPunctuation == other.getHangingPunctuation() && ArrayHelper.floatEquals(this.m_MarginLeft, other.getMarginLeft()) && ArrayHelper.floatEquals(this.m_MarginRight, other.getMarginRight()) && ArrayHelper.floatEquals(this.m_Indent, other.getIndent()) && ArrayHelper.floatEquals(this.m_DefaultTabSize, other.getDefaultTabSize()) && this.m_TabStops.equals(other.getTabStops()) && this.m_FontAlignment == other.getFontAlignment();
	}
	
	/**
	 * Pushes only the set values of this format onto other and leaves other's remaining fields
	 * alone. Tab stops are appended to other's list, not swapped in for it, so calling this twice
	 * adds each stop twice. Unlike copyFrom, it does not bump this format's version.
	 */
	final void applyTo(ParagraphFormat4 other)
	{
		this.m_Borders.mergeFrom(other.getBorders());
		// other must be a ParagraphFormat6, since depth is written as its outline level.
		if (this.m_Depth != -1)
			((ParagraphFormat6)other).setOutlineLevel(this.m_Depth);
		
		if (this.m_Alignment != -1)
			other.setAlignment(this.m_Alignment);
		
		if (!DoubleUtils.isNaN(this.m_SpaceWithin))
			other.setSpaceWithin(this.m_SpaceWithin);
		
		if (!DoubleUtils.isNaN(this.m_SpaceBefore))
			other.setSpaceBefore(this.m_SpaceBefore);
		
		if (!DoubleUtils.isNaN(this.m_SpaceAfter))
			other.setSpaceAfter(this.m_SpaceAfter);
		
		if (this.m_EastAsianLineBreak != -1)
			other.setEastAsianLineBreak(this.m_EastAsianLineBreak);
		
		if (this.m_RightToLeft != -1)
			other.setRightToLeft(this.m_RightToLeft);
		
		if (this.m_LatinLineBreak != -1)
			other.setLatinLineBreak(this.m_LatinLineBreak);
		
		if (this.m_HangingPunctuation != -1)
			other.setHangingPunctuation(this.m_HangingPunctuation);
		
		if (!DoubleUtils.isNaN(this.m_MarginLeft))
			other.setMarginLeft(this.m_MarginLeft);
		
		if (!DoubleUtils.isNaN(this.m_MarginRight))
			other.setMarginRight(this.m_MarginRight);
		
		if (!DoubleUtils.isNaN(this.m_Indent))
			other.setIndent(this.m_Indent);
		
		if (!DoubleUtils.isNaN(this.m_DefaultTabSize))
			other.setDefaultTabSize(this.m_DefaultTabSize);
		
		// Each stop is rebuilt as a new TabStop from position and alignment rather than shared
		// between collections.
		for (int i = 0; i < this.m_TabStops.size(); i++)
			other.getTabStops().add(new TabStop(this.m_TabStops.getTickAt(i).getPosition(), this.m_TabStops.getTickAt(i).getAlignment()));
		
		if (this.m_FontAlignment != -1)
			other.setFontAlignment(this.m_FontAlignment);
		
		this.m_Frame.applyTo(other.getFrame());
	}
	
	/**
	 * Fills each still-unset field from other and keeps every field that is already set. other
	 * must be a ParagraphFormat6 for the depth and tab-count casts. The version is not bumped
	 * here.
	 */
	final void mergeFrom(ParagraphFormat4 other)
	{
		this.m_Borders.subtractFrom(other.getBorders());
		if (this.m_Depth == -1)
			this.m_Depth = ((ParagraphFormat6)other).getOutlineLevel();
		
		if (this.m_Alignment == -1)
			this.m_Alignment = other.getAlignment();
		
		if (DoubleUtils.isNaN(this.m_SpaceWithin))
			this.m_SpaceWithin = other.getSpaceWithin();
		
		if (DoubleUtils.isNaN(this.m_SpaceBefore))
			this.m_SpaceBefore = other.getSpaceBefore();
		
		if (DoubleUtils.isNaN(this.m_SpaceAfter))
			this.m_SpaceAfter = other.getSpaceAfter();
		
		if (this.m_EastAsianLineBreak == -1)
			this.m_EastAsianLineBreak = other.getEastAsianLineBreak();
		
		if (this.m_RightToLeft == -1)
			this.m_RightToLeft = other.getRightToLeft();
		
		if (this.m_LatinLineBreak == -1)
			this.m_LatinLineBreak = other.getLatinLineBreak();
		
		if (this.m_HangingPunctuation == -1)
			this.m_HangingPunctuation = other.getHangingPunctuation();
		
		if (DoubleUtils.isNaN(this.m_MarginLeft))
			this.m_MarginLeft = other.getMarginLeft();
		
		if (DoubleUtils.isNaN(this.m_MarginRight))
			this.m_MarginRight = other.getMarginRight();
		
		if (DoubleUtils.isNaN(this.m_Indent))
			this.m_Indent = other.getIndent();
		
		if (DoubleUtils.isNaN(this.m_DefaultTabSize))
			this.m_DefaultTabSize = other.getDefaultTabSize();
		
		// Runs for every call, not only when this list is empty, so other's stops are appended
		// after any existing ones.
		for (int i = 0; i < ((ParagraphFormat6)other).getTabCount(); i++)
			this.m_TabStops.add(new TabStop(other.getTabStops().getTickAt(i).getPosition(), other.getTabStops().getTickAt(i).getAlignment()));
		
		if (this.m_FontAlignment == -1)
			this.m_FontAlignment = other.getFontAlignment();
		
		this.m_Frame.mergeFrom(other.getFrame());
	}
	
	/**
	 * Fills unset fields from a style. The two line-break bytes, right-to-left, hanging
	 * punctuation and tab stops are not taken from the style.
	 */
	final void mergeFromStyle(ParagraphFormat5 other)
	{
		this.m_Borders.mergeFromStyle(other.getBaseBorders());
		if (this.m_Depth == -1)
			this.m_Depth = other.getDepth();
		
		if (this.m_Alignment == -1)
			this.m_Alignment = other.getAlignment();
		
		if (DoubleUtils.isNaN(this.m_SpaceWithin))
			this.m_SpaceWithin = other.getSpaceWithin();
		
		if (DoubleUtils.isNaN(this.m_SpaceBefore))
			this.m_SpaceBefore = other.getSpaceBefore();
		
		if (DoubleUtils.isNaN(this.m_SpaceAfter))
			this.m_SpaceAfter = other.getSpaceAfter();
		
		if (DoubleUtils.isNaN(this.m_MarginLeft))
			this.m_MarginLeft = other.getMarginLeft();
		
		if (DoubleUtils.isNaN(this.m_MarginRight))
			this.m_MarginRight = other.getMarginRight();
		
		if (DoubleUtils.isNaN(this.m_Indent))
			this.m_Indent = other.getIndent();
		
		if (DoubleUtils.isNaN(this.m_DefaultTabSize))
			this.m_DefaultTabSize = other.getDefaultTabSize();
		
		if (this.m_FontAlignment == -1)
			this.m_FontAlignment = other.getFontAlignment();
		
		this.m_Frame.mergeFromStyle(other.getBaseFrame());
	}
	
	/**
	 * For each unset field, takes first's value when first has one. When only second has one, a
	 * fixed value is used instead, for example 100 for space within, 72 for default tab size and 1
	 * for the East Asian break. When neither is set, the field stays unset.
	 */
	final void mergeFromPair(ParagraphFormat4 first, ParagraphFormat4 second)
	{
		this.m_Borders.applyRange(first.getBorders(), second.getBorders());
		// An unset depth is filled only when first has an outline level other than -1; when only
		// second has one, depth is still stored as -1.
		if (this.m_Depth == -1)
		{
			if (((ParagraphFormat6)first).getOutlineLevel() != -1)
				this.m_Depth = ((ParagraphFormat6)first).getOutlineLevel();
			else if (((ParagraphFormat6)second).getOutlineLevel() != -1)
				this.m_Depth = -1;
		}
		
		if (this.m_Alignment == -1)
		{
			if (first.getAlignment() != -1)
				this.m_Alignment = first.getAlignment();
			else if (second.getAlignment() != -1)
				this.m_Alignment = 0;
		}
		
		if (DoubleUtils.isNaN(this.m_SpaceWithin))
		{
			if (!DoubleUtils.isNaN(first.getSpaceWithin()))
				this.m_SpaceWithin = first.getSpaceWithin();
			else if (!DoubleUtils.isNaN(second.getSpaceWithin()))
				this.m_SpaceWithin = 100f;
		}
		
		if (DoubleUtils.isNaN(this.m_SpaceBefore))
		{
			if (!DoubleUtils.isNaN(first.getSpaceBefore()))
				this.m_SpaceBefore = first.getSpaceBefore();
			else if (!DoubleUtils.isNaN(second.getSpaceBefore()))
				this.m_SpaceBefore = 0f;
		}
		
		if (DoubleUtils.isNaN(this.m_SpaceAfter))
		{
			if (!DoubleUtils.isNaN(first.getSpaceAfter()))
				this.m_SpaceAfter = first.getSpaceAfter();
			else if (!DoubleUtils.isNaN(second.getSpaceAfter()))
				this.m_SpaceAfter = 0f;
		}
		
		if (this.m_EastAsianLineBreak == -1)
		{
			if (first.getEastAsianLineBreak() != -1)
				this.m_EastAsianLineBreak = first.getEastAsianLineBreak();
			else if (second.getEastAsianLineBreak() != -1)
				this.m_EastAsianLineBreak = 1;
		}
		
		if (this.m_RightToLeft == -1)
		{
			if (first.getRightToLeft() != -1)
				this.m_RightToLeft = first.getRightToLeft();
			else if (second.getRightToLeft() != -1)
				this.m_RightToLeft = 0;
		}
		
		if (this.m_LatinLineBreak == -1)
		{
			// Only first's Latin line-break value is taken; when only second has one, the field is
			// still stored as -1.
			if (first.getLatinLineBreak() != -1)
				this.m_LatinLineBreak = first.getLatinLineBreak();
			else if (second.getLatinLineBreak() != -1)
				this.m_LatinLineBreak = -1;
		}
		
		if (this.m_HangingPunctuation == -1)
		{
			if (first.getHangingPunctuation() != -1)
				this.m_HangingPunctuation = first.getHangingPunctuation();
			else if (second.getHangingPunctuation() != -1)
				this.m_HangingPunctuation = 0;
		}
		
		if (DoubleUtils.isNaN(this.m_MarginLeft))
		{
			if (!DoubleUtils.isNaN(first.getMarginLeft()))
				this.m_MarginLeft = first.getMarginLeft();
			else if (!DoubleUtils.isNaN(second.getMarginLeft()))
				this.m_MarginLeft = 0f;
		}
		
		if (DoubleUtils.isNaN(this.m_MarginRight))
		{
			if (!DoubleUtils.isNaN(first.getMarginRight()))
				this.m_MarginRight = first.getMarginRight();
			else if (!DoubleUtils.isNaN(second.getMarginRight()))
				this.m_MarginRight = 0f;
		}
		
		if (DoubleUtils.isNaN(this.m_Indent))
		{
			if (!DoubleUtils.isNaN(first.getIndent()))
				this.m_Indent = first.getIndent();
			else if (!DoubleUtils.isNaN(second.getIndent()))
				this.m_Indent = 0f;
		}
		
		if (DoubleUtils.isNaN(this.m_DefaultTabSize))
		{
			if (!DoubleUtils.isNaN(first.getDefaultTabSize()))
				this.m_DefaultTabSize = first.getDefaultTabSize();
			else if (!DoubleUtils.isNaN(second.getDefaultTabSize()))
				this.m_DefaultTabSize = 72f;
		}
		
		// Tab stops come only from first, and only when this format has none yet; second's stops
		// are never read.
		if (this.m_TabStops.size() == 0 && ((ParagraphFormat6)first).getTabCount() != 0)
			for (int i = 0; i < ((ParagraphFormat6)first).getTabCount(); i++)
				this.m_TabStops.add(new TabStop(first.getTabStops().getTickAt(i).getPosition(), first.getTabStops().getTickAt(i).getAlignment()));
		
		if (this.m_FontAlignment == -1)
		{
			if (first.getFontAlignment() != -1)
				this.m_FontAlignment = first.getFontAlignment();
			else if (second.getFontAlignment() != -1)
				this.m_FontAlignment = 0;
		}
		
		// The frame applies the same first-then-second rule through its own mergeFromPair.
		this.m_Frame.mergeFromPair(first.getFrame(), second.getFrame());
	}
	
	// Sums the component versions with unsigned 32-bit wraparound
	@Override
	public final long getVersion()
	{
		// Every term and every partial sum is masked to 32 bits. For example, m_Version of
		// 0xFFFFFFFF plus a tab-stop count of 2 wraps to 1 before the frame is added. The table
		// term is 0 when no enclosing cell exists, and calling getHyphenCell here may run the
		// first cell lookup.
		return (((((this.m_Version & 0xffffffffL) + (this.m_TabStops.getModificationCount() & 0xffffffffL) & 0xffffffffL)
				+ (this.m_Frame.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.m_Borders.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ (this.getLineSpacing().getVersion() & 0xffffffffL) & 0xffffffffL)
				+ ((this.getHyphenCell() != null ? ((Table)this.getHyphenCell().getContainer()).getFormat().getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
	}
	
	private void incrementVersion()
	{
		++this.m_Version;
	}
	
	@Override
	public final IChartElement getOwner()
	{
		return this.m_Owner;
	}
	
	/**
	 * Compares through the public getters, so an unset depth equals depth 0 and other unset
	 * markers compare as their raw values. Tab stops are compared by count only, not by position.
	 * A ParagraphFormat6 argument is checked against its shading and indentation in place of line
	 * spacing.
	 */
	@Override
	public boolean equals(Object other)
	{
		ParagraphFormat4 paragraph = TypeHelper.tryCast(other, ParagraphFormat4.class);
		if (paragraph == null)
			return false;
		
		// The type decides which line-spacing and indentation flags are compared; other
		// ParagraphFormat4 types skip this check and go straight to the value comparison.
		if (TypeHelper.isInstance(paragraph, ParagraphFormat2.class))
		{
			if (this.getIndentation().getEnabled() != ((ParagraphFormat2)paragraph).getIndentation().getEnabled() || this.getIndentation().getVisible() != ((ParagraphFormat2)paragraph).getIndentation().getVisible() || this.getLineSpacing().getChanged() != ((ParagraphFormat2)paragraph).getLineSpacing().getChanged())
				return false;
		}
		else if (TypeHelper.isInstance(paragraph, ParagraphFormat6.class))
		{
			if (this.getIndentation().getEnabled() != ((ParagraphFormat6)paragraph).getIndentation().getEnabled() || this.getIndentation().getVisible() != ((ParagraphFormat6)paragraph).getIndentation().getVisible() || this.getLineSpacing().getChanged() != ((ParagraphFormat6)paragraph).getShading().getChanged())
				return false;
		}
		
		// Integer and byte values widen to float for ArrayHelper.floatEquals; borders and frame go
		// through ArrayHelper.objectEquals.
		return ArrayHelper.floatEquals(this.getDepth(), paragraph.getDepth()) && ArrayHelper.floatEquals(this.getAlignment(), paragraph.getAlignment()) && ArrayHelper.floatEquals(this.getSpaceAfter(), paragraph.getSpaceAfter()) && ArrayHelper.floatEquals(this.getSpaceBefore(), paragraph.getSpaceBefore()) && ArrayHelper.floatEquals(this.getSpaceWithin(), paragraph.getSpaceWithin()) && ArrayHelper.floatEquals(this.getEastAsianLineBreak(), paragraph.getEastAsianLineBreak()) && ArrayHelper.floatEquals(this.getRightToLeft(), paragraph.getRightToLeft()) && ArrayHelper.floatEquals(this.getLatinLineBreak(), paragraph.getLatinLineBreak()) && ArrayHelper.floatEquals(this.getHangingPunctuation(), paragraph.getHangingPunctuation()) && ArrayHelper.floatEquals(this.getMarginLeft(), paragraph.getMarginLeft()) && ArrayHelper.floatEquals(this.getMarginRight(), paragraph.getMarginRight()) && ArrayHelper.floatEquals(this.getIndent(), paragraph.getIndent()) && ArrayHelper.floatEquals(this.getDefaultTabSize(), paragraph.getDefaultTabSize()) && ArrayHelper.floatEquals(this.getFontAlignment(), paragraph.getFontAlignment()) && ArrayHelper.floatEquals(this.getTabStops().size(), paragraph.getTabStops().size()) && ArrayHelper.objectEquals(this.getBorders(), paragraph.getBorders()) && ArrayHelper.objectEquals(this.getFrame(), paragraph.getFrame());
	}
	
	/**
	 * Identity-based, from Object, so two formats that are equal under equals can still give
	 * different hash codes.
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/**
	 * Runs once on class load and builds the shared instance through the private constructor.
	 */
	static
	{
		DEFAULT = new ParagraphFormat2();
	}
}
