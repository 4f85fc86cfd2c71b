/*
 * Holds one effective set of text-frame properties as plain fields, alongside four nested state
 * objects, and counts changes in a version number. A private constructor builds DEFAULT_SNAPSHOT
 * with every value undefined (NaN, 255, 0 or false). The package constructor takes the owner and
 * the nested states from the caller and copies its starting values from that snapshot. Each setter
 * writes its field and calls markChanged, while copyFrom writes fields directly from either a
 * TextFrameFormat2 or another snapshot and calls markChanged once at the end. getVersion combines
 * this counter with the counters of three nested states, so a change in any of them alters the
 * result.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.presentation.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.office.presentation.slides.util.types.TypeHelper;

//Stores effective text-frame formatting properties.
final class TextFrameFormatSnapshot implements Versioned, TextBodyProperties, TextFrameFormat
{
	private double marginLeft;
	private double marginRight;
	private double marginTop;
	private double marginBottom;
	/**
	 * In DEFAULT_SNAPSHOT every byte code starts at 255, the undefined marker.
	 */
	private byte wrapText;
	private byte anchoringType;
	private byte centerText;
	private byte textVerticalType;
	private byte autofitType;
	private int columnCount;
	private double columnSpacing;
	private byte horizontalOverflow;
	private float rotationAngle;
	private byte verticalOverflow;
	private float insetSpacing;
	private float lineSpacing;
	private byte textDirection;
	private byte textAlignment;
	private byte heightMode;
	private byte bulletMode;
	/**
	 * autoSize has no undefined marker; DEFAULT_SNAPSHOT starts it at false.
	 */
	private boolean autoSize;
	private byte orientation;
	/**
	 * The four nested states are final: the package constructor takes them from the caller, while
	 * the private one creates them with this snapshot as their owner.
	 */
	private final TextFrameTabHolder tabHolder;
	private final TextStyleState styleState;
	private final TextLevelStyles levelStyles;
	private final TransitionState transitionState;
	/**
	 * Null for DEFAULT_SNAPSHOT, whose constructor never sets it; getParent returns it.
	 */
	private IChartElement owner;
	/**
	 * Raised by one in markChanged; it starts at 0.
	 */
	private long version;

	//Default values copied into every new snapshot.
	static final TextFrameFormatSnapshot DEFAULT_SNAPSHOT = new TextFrameFormatSnapshot();

	/**
	 * Parameter names differ from the fields they fill: fontState goes to levelStyles, columnState
	 * to transitionState, tabState to tabHolder and borderState to styleState.
	 */
	TextFrameFormatSnapshot(IChartElement textFrame, TextLevelStyles fontState, TransitionState columnState, TextFrameTabHolder tabState, TextStyleState borderState)
	{
		this.owner = textFrame;
		this.levelStyles = fontState;
		this.transitionState = columnState;
		this.tabHolder = tabState;
		this.styleState = borderState;
		// The values come from DEFAULT_SNAPSHOT, so a new snapshot starts undefined, for example
		// marginLeft NaN and wrapText 255. version stays 0 because the fields are written directly
		// rather than through the setters.
		this.marginLeft = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginLeft();
		this.marginRight = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginRight();
		this.marginTop = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginTop();
		this.marginBottom = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginBottom();
		this.wrapText = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getWrapText();
		this.anchoringType = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAnchoringType();
		this.centerText = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getCenterText();
		this.textVerticalType = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextVerticalType();
		this.autofitType = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAutofitType();
		this.columnCount = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnCount();
		this.columnSpacing = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnSpacing();
		this.horizontalOverflow = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getHorizontalOverflow();
		this.rotationAngle = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getRotationAngle();
		this.insetSpacing = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getInsetSpacing();
		this.lineSpacing = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getLineSpacing();
		this.textDirection = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextDirection();
		this.verticalOverflow = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getVerticalOverflow();
		this.textAlignment = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextAlignment();
		this.heightMode = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getHeightMode();
		this.bulletMode = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getBulletMode();
		this.autoSize = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.isAutoSizeEnabled();
		this.orientation = TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getOrientation();
	}

	private TextFrameFormatSnapshot()
	{
		this.marginLeft = Double.NaN;
		this.marginRight = Double.NaN;
		this.marginTop = Double.NaN;
		this.marginBottom = Double.NaN;
		this.wrapText = (byte) 255;
		this.anchoringType = (byte) 255;
		this.centerText = (byte) 255;
		this.textVerticalType = (byte) 255;
		this.autofitType = (byte) 255;
		this.columnCount = 0;
		this.columnSpacing = (double) (float) Double.NaN;
		this.horizontalOverflow = (byte) 255;
		this.rotationAngle = (float) Double.NaN;
		this.verticalOverflow = (byte) 255;
		this.insetSpacing = (float) Double.NaN;
		this.lineSpacing = (float) Double.NaN;
		this.textDirection = (byte) 255;
		this.textAlignment = (byte) 255;
		this.heightMode = (byte) 255;
		this.bulletMode = (byte) 255;
		this.autoSize = false;
		this.orientation = (byte) 255;
		// Each nested state receives the snapshot under construction as its owner.
		this.levelStyles = new TextLevelStyles(this);
		this.transitionState = new TransitionState(this);
		this.tabHolder = new TextFrameTabHolder(this);
		this.styleState = new TextStyleState(this);
	}

	@Override
	public final TextFrameColumns getTextFrameColumns()
	{
		// Returns the level-styles object, which copyFrom casts back to TextLevelStyles when it
		// reads another snapshot.
		return this.getFontState();
	}

	@Override
	public final double getMarginLeft()
	{
		return this.marginLeft;
	}

	@Override
	public final void setMarginLeft(double value)
	{
		this.marginLeft = value;
		// Every setter bumps the version after writing, so a caller comparing getVersion values
		// sees the change.
		this.markChanged();
	}

	@Override
	public final double getMarginRight()
	{
		return this.marginRight;
	}

	@Override
	public final void setMarginRight(double value)
	{
		this.marginRight = value;
		this.markChanged();
	}

	@Override
	public final double getMarginTop()
	{
		return this.marginTop;
	}

	@Override
	public final void setMarginTop(double value)
	{
		this.marginTop = value;
		this.markChanged();
	}

	@Override
	public final double getMarginBottom()
	{
		return this.marginBottom;
	}

	@Override
	public final void setMarginBottom(double value)
	{
		this.marginBottom = value;
		this.markChanged();
	}

	@Override
	public final byte getWrapText()
	{
		return this.wrapText;
	}

	@Override
	public final void setWrapText(byte value)
	{
		this.wrapText = value;
		this.markChanged();
	}

	@Override
	public final byte getAnchoringType()
	{
		return this.anchoringType;
	}

	@Override
	public final void setAnchoringType(byte value)
	{
		this.anchoringType = value;
		this.markChanged();
	}

	@Override
	public final byte getCenterText()
	{
		return this.centerText;
	}

	@Override
	public final void setCenterText(byte value)
	{
		this.centerText = value;
		this.markChanged();
	}

	@Override
	public final byte getTextVerticalType()
	{
		return this.textVerticalType;
	}

	@Override
	public final void setTextVerticalType(byte value)
	{
		this.textVerticalType = value;
		this.markChanged();
	}

	@Override
	public final byte getAutofitType()
	{
		return this.autofitType;
	}

	@Override
	public final void setAutofitType(byte value)
	{
		this.autofitType = value;
		this.markChanged();
	}

	public final int getColumnCount()
	{
		return this.columnCount;
	}

	public final void setColumnCount(int value)
	{
		this.columnCount = value;
		this.markChanged();
	}

	public final double getColumnSpacing()
	{
		return this.columnSpacing;
	}

	public final void setColumnSpacing(double value)
	{
		this.columnSpacing = value;
		this.markChanged();
	}

	@Override
	public final float getRotationAngle()
	{
		return this.rotationAngle;
	}

	@Override
	public final void setRotationAngle(float value)
	{
		this.rotationAngle = value;
		this.markChanged();
	}

	final TextStyleState getBorderState()
	{
		return this.styleState;
	}

	final TextLevelStyles getFontState()
	{
		return this.levelStyles;
	}

	/**
	 * Reads and writes the same autofitType field as getAutofitType and setAutofitType.
	 */
	final byte getAutofitMode()
	{
		return this.autofitType;
	}

	final void setAutofitMode(byte value)
	{
		this.autofitType = value;
		this.markChanged();
	}

	final byte getHorizontalOverflow()
	{
		return this.horizontalOverflow;
	}

	final void setHorizontalOverflow(byte value)
	{
		this.horizontalOverflow = value;
		this.markChanged();
	}

	final byte getVerticalOverflow()
	{
		return this.verticalOverflow;
	}

	final void setVerticalOverflow(byte value)
	{
		this.verticalOverflow = value;
		this.markChanged();
	}

	final TransitionState getColumnState()
	{
		return this.transitionState;
	}

	final float getInsetSpacing()
	{
		return this.insetSpacing;
	}

	final void setInsetSpacing(float value)
	{
		this.insetSpacing = value;
		this.markChanged();
	}

	final float getLineSpacing()
	{
		return this.lineSpacing;
	}

	final void setLineSpacing(float value)
	{
		this.lineSpacing = value;
		this.markChanged();
	}

	final byte getTextDirection()
	{
		return this.textDirection;
	}

	final void setTextDirection(byte value)
	{
		this.textDirection = value;
		this.markChanged();
	}

	final byte getTextAlignment()
	{
		return this.textAlignment;
	}

	final void setTextAlignment(byte value)
	{
		this.textAlignment = value;
		this.markChanged();
	}

	final byte getHeightMode()
	{
		return this.heightMode;
	}

	final void setHeightMode(byte value)
	{
		this.heightMode = value;
		this.markChanged();
	}

	final byte getBulletMode()
	{
		return this.bulletMode;
	}

	final void setBulletMode(byte value)
	{
		this.bulletMode = value;
		this.markChanged();
	}

	final boolean isAutoSizeEnabled()
	{
		return this.autoSize;
	}

	final void setAutoSizeEnabled(boolean value)
	{
		this.autoSize = value;
		this.markChanged();
	}

	final byte getOrientation()
	{
		return this.orientation;
	}

	final void setOrientation(byte value)
	{
		this.orientation = value;
		this.markChanged();
	}

	final void copyFrom(TextFrameFormat other)
	{
		// The source's level styles are assigned first; the cast requires getTextFrameColumns to
		// return a TextLevelStyles.
		this.levelStyles.assign((TextLevelStyles) other.getTextFrameColumns());
		// Properties declared on TextFrameFormat are read through that interface, while the
		// remaining ones need the concrete type.
		this.marginLeft = other.getMarginLeft();
		this.marginRight = other.getMarginRight();
		this.marginTop = other.getMarginTop();
		this.marginBottom = other.getMarginBottom();
		this.wrapText = other.getWrapText();
		this.anchoringType = other.getAnchoringType();
		this.centerText = other.getCenterText();
		this.textVerticalType = other.getTextVerticalType();
		this.autofitType = other.getAutofitType();
		this.rotationAngle = other.getRotationAngle();
		// Each remaining line uses TextFrameFormat2 when it matches and otherwise casts to
		// TextFrameFormatSnapshot, so any other implementation throws ClassCastException here.
		this.transitionState.copyFrom(TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getShadowFormat() : ((TextFrameFormatSnapshot) other).getColumnState());
		this.columnCount = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getColumnCount() : ((TextFrameFormatSnapshot) other).getColumnCount();
		this.columnSpacing = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getColumnSpacing() : ((TextFrameFormatSnapshot) other).getColumnSpacing();
		this.horizontalOverflow = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getHorizontalOverflow() : ((TextFrameFormatSnapshot) other).getHorizontalOverflow();
		this.insetSpacing = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getInsetSpacing() : ((TextFrameFormatSnapshot) other).getInsetSpacing();
		this.lineSpacing = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getLineSpacing() : ((TextFrameFormatSnapshot) other).getLineSpacing();
		this.textDirection = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getTextDirection() : ((TextFrameFormatSnapshot) other).getTextDirection();
		this.verticalOverflow = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getVerticalOverflow() : ((TextFrameFormatSnapshot) other).getVerticalOverflow();
		this.textAlignment = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getTextAlignment() : ((TextFrameFormatSnapshot) other).getTextAlignment();
		this.heightMode = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getHeightMode() : ((TextFrameFormatSnapshot) other).getHeightMode();
		this.bulletMode = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getBulletMode() : ((TextFrameFormatSnapshot) other).getBulletMode();
		this.autoSize = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).isAutoSizeEnabled() : ((TextFrameFormatSnapshot) other).isAutoSizeEnabled();
		this.orientation = TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getOrientation() : ((TextFrameFormatSnapshot) other).getOrientation();
		// styleState takes the source's line format or, from another snapshot, its border state.
		this.getBorderState().copyFrom(TypeHelper.isInstance(other, TextFrameFormat2.class) ? ((TextFrameFormat2) other).getLineFormat() : ((TextFrameFormatSnapshot) other).getBorderState());
		// The fields above were written directly, so version rises here by exactly one for the
		// whole copy.
		this.markChanged();
	}

	final boolean isEqualTo(TextBodyProperties other)
	{
		// The argument is cast to TextFrameFormat2, so passing a snapshot or any other
		// implementation throws ClassCastException.
		TextFrameFormat2 that = (TextFrameFormat2)other;
		// Fifteen scalar fields are compared: byte codes with ==, and the rotation angle and
		// margins through ObjectHelper.objectEquals. Column count and spacing, horizontal
		// overflow, inset and line spacing, height mode and autoSize are not part of the test.
		if (this.anchoringType == that.getAnchoringType() && this.centerText == that.getCenterText() && this.textVerticalType == that.getTextVerticalType() && ObjectHelper.objectEquals(this.rotationAngle, that.getRotationAngle()) && this.verticalOverflow == that.getVerticalOverflow() && this.textDirection == that.getTextDirection() && this.textAlignment == that.getTextAlignment() && this.bulletMode == that.getBulletMode() && this.orientation == that.getOrientation() && this.wrapText == that.getWrapText() && this.autofitType == that.getAutofitType() && ObjectHelper.objectEquals(this.marginTop, that.getMarginTop()) && ObjectHelper.objectEquals(this.marginRight, that.getMarginRight()) && ObjectHelper.objectEquals(this.marginBottom, that.getMarginBottom()) && ObjectHelper.objectEquals(this.marginLeft, that.getMarginLeft()))
		{
			// Only when all fifteen match does the border state decide, by comparing its style
			// data with the other's line format.
			return this.getBorderState().hasSameStyleData(that.getLineFormat());
		}
		else
		{
			return false;
		}
	}

	//Sum of the own and the nested versions, kept within 32 bits.
	@Override
	public final long getVersion()
	{
		// Each term is masked to its low 32 bits and each partial sum is masked again, so the
		// result is the total modulo 2^32. For example, an own version of 0xFFFFFFFF plus a
		// level-styles version of 2 gives 1 before the next term is added. tabHolder does not
		// enter the sum.
		return (((this.version & 4294967295L) + (this.levelStyles.getVersion() & 4294967295L) & 4294967295L) + (this.transitionState.getChangeCount() & 4294967295L) & 4294967295L) + (this.styleState.getRevision() & 4294967295L) & 4294967295L;
	}

	final void markChanged()
	{
		// Every setter and copyFrom route through here, and getVersion folds this count into 32
		// bits.
		++this.version;
	}

	@Override
	public final IChartElement getParent()
	{
		// Returns the textFrame passed to the package constructor, or null for DEFAULT_SNAPSHOT.
		return this.owner;
	}
}
