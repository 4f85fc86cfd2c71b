/*
 * Holds one resolved set of text-frame properties, each in a TrackedValue, and fills it from a
 * TextFrameFormat2 source. A new instance starts with every property undefined: NaN for numbers,
 * 255 for byte codes and 0 for the column count. load then copies the source's values, and for
 * text inside a table cell it also offers the cell's anchor settings after the format's own.
 * resolveParent picks the format to inherit from by walking from the source to its text body and
 * that body's parent, and falls back to one shared default instance that createDefault fills
 * during class initialization. The overrides at the end route the base class's generic calls to
 * these typed methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.office.presentation.slides.util.types.TypeHelper;

//Text-frame format properties resolved from a source format and its parents.
class TextFrameFormat3 extends LayeredVisualNode implements VerticalTextView
{
	/**
	 * These initializers run before the constructor body, and its call to reset replaces every one
	 * of them with a new TrackedValue holding the undefined marker.
	 */
	private TrackedValue<Double> marginLeft = new TrackedValue<Double>();
	private TrackedValue<Double> marginRight = new TrackedValue<Double>();
	private TrackedValue<Double> marginTop = new TrackedValue<Double>();
	private TrackedValue<Double> marginBottom = new TrackedValue<Double>();
	private TrackedValue<Byte> wrapText = new TrackedValue<Byte>();
	private TrackedValue<Byte> anchoringType = new TrackedValue<Byte>();
	private TrackedValue<Byte> centerText = new TrackedValue<Byte>();
	private TrackedValue<Byte> textVerticalType = new TrackedValue<Byte>();
	private TrackedValue<Byte> autofitType = new TrackedValue<Byte>();
	private TrackedValue<Integer> columnCount = new TrackedValue<Integer>();
	private TrackedValue<Double> columnSpacing = new TrackedValue<Double>();
	private TrackedValue<Byte> horizontalOverflow = new TrackedValue<Byte>();
	private TrackedValue<Float> rotationAngle = new TrackedValue<Float>();
	private TrackedValue<Byte> verticalOverflow = new TrackedValue<Byte>();
	/**
	 * Unlike the other properties this is a TransitionSnapshot, so copyFrom, load and isEqualTo
	 * handle it through its own copyFrom, loadFrom and equals rather than through TrackedValue.
	 */
	private TransitionSnapshot columnFormat;
	private TrackedValue<Float> insetSpacing = new TrackedValue<Float>();
	private TrackedValue<Float> lineSpacing = new TrackedValue<Float>();
	private TrackedValue<Byte> textDirection = new TrackedValue<Byte>();
	private TrackedValue<Byte> textAlignment = new TrackedValue<Byte>();
	private TrackedValue<Byte> heightMode = new TrackedValue<Byte>();
	private TrackedValue<Byte> bulletMode = new TrackedValue<Byte>();
	private TrackedValue<Byte> autoSize = new TrackedValue<Byte>();
	private TrackedValue<Byte> orientation = new TrackedValue<Byte>();
	/**
	 * Only createDefault sets this to true and reset clears it; neither copyFrom nor isEqualTo
	 * reads it.
	 */
	private boolean isDefault;
	/**
	 * Static initializers run in textual order, so this instance is built before the static block
	 * further down assigns NOT_DEFINED_FORMAT; getDefault hands out this single shared instance.
	 */
	private static final TextFrameFormat3 DEFAULT_FORMAT = TextFrameFormat3.createDefault();
	/**
	 * Assigned in the static block below, it keeps the undefined values from reset and is used
	 * only as the receiver for the calls made in createFor.
	 */
	private static final TextFrameFormat3 NOT_DEFINED_FORMAT;

	TextFrameFormat3(TextFrameFormat2 parent)
	{
		super(parent);
		// super runs first, then reset replaces every tracked value, so a fresh instance reports
		// NaN, 255 or 0 until load or copyFrom fills it.
		this.reset();
	}

	public final double getMarginLeft()
	{
		return this.marginLeft.getValue();
	}

	public final double getMarginRight()
	{
		return this.marginRight.getValue();
	}

	public final double getMarginTop()
	{
		return this.marginTop.getValue();
	}

	public final double getMarginBottom()
	{
		return this.marginBottom.getValue();
	}

	public final boolean getWrapText()
	{
		// Only the code 1 counts as true, so the undefined marker 255 reads as false, just like 0.
		return this.wrapText.getValue() == 1;
	}

	public final byte getAnchoringType()
	{
		return this.anchoringType.getValue();
	}

	public final boolean getCenterText()
	{
		return this.centerText.getValue() == 1;
	}

	@Override
	public final byte getTextVerticalType()
	{
		return this.textVerticalType.getValue();
	}

	public final byte getAutofitType()
	{
		return this.autofitType.getValue();
	}

	final int shouldRebind()
	{
		return this.columnCount.getValue();
	}

	final float getAnchorMode()
	{
		// The stored Double is unboxed before it is narrowed to float; an undefined spacing stays
		// NaN after the cast.
		return (float)((double)this.columnSpacing.getValue());
	}

	final TransitionSnapshot getColumnFormat()
	{
		return this.columnFormat;
	}

	final float getTextScale()
	{
		return this.insetSpacing.getValue();
	}

	final float getTextSpacing()
	{
		return this.lineSpacing.getValue();
	}

	final byte getTextDirection()
	{
		return this.textAlignment.getValue();
	}

	final boolean isUseFontScale()
	{
		// As in getWrapText, only the code 1 gives true.
		return this.heightMode.getValue() == 1;
	}

	private void reset()
	{
		// NaN marks an undefined number and 255 an undefined byte code, while the column count
		// uses 0 as its starting value.
		this.marginLeft = new TrackedValue(Double.NaN);
		this.marginRight = new TrackedValue(Double.NaN);
		this.marginTop = new TrackedValue(Double.NaN);
		this.marginBottom = new TrackedValue(Double.NaN);
		this.wrapText = new TrackedValue((byte)255);
		this.anchoringType = new TrackedValue((byte)255);
		this.centerText = new TrackedValue((byte)255);
		this.textVerticalType = new TrackedValue((byte)255);
		this.autofitType = new TrackedValue((byte)255);
		this.columnCount = new TrackedValue(0);
		this.columnSpacing = new TrackedValue(Double.NaN);
		this.horizontalOverflow = new TrackedValue((byte)255);
		this.rotationAngle = new TrackedValue(Float.NaN);
		this.verticalOverflow = new TrackedValue((byte)255);
		this.columnFormat = new TransitionSnapshot();
		this.insetSpacing = new TrackedValue(Float.NaN);
		this.lineSpacing = new TrackedValue(Float.NaN);
		this.textDirection = new TrackedValue((byte)255);
		this.textAlignment = new TrackedValue((byte)255);
		this.heightMode = new TrackedValue((byte)255);
		this.bulletMode = new TrackedValue((byte)255);
		this.autoSize = new TrackedValue((byte)255);
		this.orientation = new TrackedValue((byte)255);
		this.isDefault = false;
	}

	TextFrameFormat3 resolveParent(TextFrameFormat2 textFrameFormat)
	{
		TextFrameFormat3 result = null;
		// The kind of parent decides the branch: a TextBody is resolved further, a Styled or any
		// other non-null parent ends in NotImplementedException, and a null parent ends in
		// BaseException.
		DocumentHolder parent = textFrameFormat.getParentRef();
		if (TypeHelper.isInstance(parent, TextBody.class))
		{
			IChartElement textBody = (TextBody)parent;
			if (TypeHelper.isInstance(textBody.getParent(), DrawableShape.class))
			{
				// The enclosing shape's drawable is cast to DrawableShape; when that cast yields
				// null, the default format is returned instead.
				DrawableShape autoShape = (DrawableShape)TypeHelper.cast(((DrawableShape)textBody.getParent()).getDrawable(), DrawableShape.class);
				if (autoShape != null)
				{
					TextBody textBody1 = null;
					// Only AutofitShape and SmartArtShape supply a text body to inherit from; for
					// any other shape textBody1 stays null and the default is used.
					if (TypeHelper.isInstance(autoShape, AutofitShape.class))
					{
						textBody1 = ((AutofitShape)autoShape).getShape2();
					}
					else if (TypeHelper.isInstance(autoShape, SmartArtShape.class))
					{
						textBody1 = ((SmartArtShape)autoShape).getEffect();
					}

					// The inherited format is whatever getOrCreateFormat returns for that body's
					// text frame.
					result = (textBody1 != null) ? textBody1.textFrame.getOrCreateFormat() : this.getDefault();
				}
				else
				{
					result = this.getDefault();
				}
			}
			else if (TypeHelper.isInstance(textBody.getParent(), Cell.class))
			{
				// Text in a table cell inherits straight from the default; the cell's own anchor
				// settings are applied later in load.
				result = this.getDefault();
			}
			else if (TypeHelper.isInstance(textBody.getParent(), NamedShapes.class))
			{
				// For NamedShapes the shadow format's reference is taken as a TextFrameFormat2,
				// and its format is used.
				result = (((TextFrameFormat2)((NamedShapes)textBody.getParent()).getShadowFormat().getReference()).getOrCreateFormat());
			}

			// If the body's parent is none of the three checked kinds, result is still null here
			// and null is returned.
			return result;
		}
		else if (TypeHelper.isInstance(parent, Styled.class))
		{
			Chart chart = (Chart)((Styled)parent).getChartModel();
			throw new NotImplementedException();
		}
		else if (parent == null)
		{
			throw new BaseException("textFrameFormatParent must not be null");
		}
		else
		{
			throw new NotImplementedException();
		}
	}

	TextFrameFormat3 getDefault()
	{
		return TextFrameFormat3.DEFAULT_FORMAT;
	}

	private static TextFrameFormat3 createDefault()
	{
		// The null parent means this instance has no source, and isDefault marks it as the shared
		// default.
		TextFrameFormat3 result = new TextFrameFormat3((TextFrameFormat2)null);
		result.isDefault = true;
		// The margins are float literals widened to double, 7.2 on the left and right and 3.6 on
		// the top and bottom, which is why the doubles show trailing digits.
		result.marginLeft.setValue(7.199999809265137);
		result.marginRight.setValue(7.199999809265137);
		result.marginTop.setValue(3.5999999046325684);
		result.marginBottom.setValue(3.5999999046325684);
		// wrapText 1 makes getWrapText return true; the other byte codes start at 0, the column
		// count at 1 and insetSpacing at 1.0.
		result.wrapText.setValue((byte)1);
		result.anchoringType.setValue((byte)0);
		result.centerText.setValue((byte)0);
		result.textVerticalType.setValue((byte)0);
		result.autofitType.setValue((byte)0);
		result.columnCount.setValue(1);
		result.columnSpacing.setValue((double)(float)(0.0D));
		result.horizontalOverflow.setValue((byte)0);
		result.rotationAngle.setValue((float)(0.0D));
		result.verticalOverflow.setValue((byte)0);
		result.columnFormat.typeHolder.setTransitionType((byte)0);
		result.insetSpacing.setValue((float)(1.0D));
		result.lineSpacing.setValue((float)(0.0D));
		result.textDirection.setValue((byte)0);
		result.textAlignment.setValue((byte)0);
		result.heightMode.setValue((byte)0);
		result.bulletMode.setValue((byte)0);
		result.autoSize.setValue((byte)0);
		result.orientation.setValue((byte)0);
		return result;
	}

	void copyFrom(TextFrameFormat3 other)
	{
		// Values pass through other's copy() into this instance's existing TrackedValue objects,
		// so this instance keeps its own holders and takes only their values.
		this.marginLeft.copyValueFrom(other.marginLeft.copy());
		this.marginRight.copyValueFrom(other.marginRight.copy());
		this.marginTop.copyValueFrom(other.marginTop.copy());
		this.marginBottom.copyValueFrom(other.marginBottom.copy());
		this.wrapText.copyValueFrom(other.wrapText.copy());
		this.anchoringType.copyValueFrom(other.anchoringType.copy());
		this.centerText.copyValueFrom(other.centerText.copy());
		this.textVerticalType.copyValueFrom(other.textVerticalType.copy());
		this.autofitType.copyValueFrom(other.autofitType.copy());
		this.columnCount.copyValueFrom(other.columnCount.copy());
		this.columnSpacing.copyValueFrom(other.columnSpacing.copy());
		this.horizontalOverflow.copyValueFrom(other.horizontalOverflow.copy());
		this.rotationAngle.copyValueFrom(other.rotationAngle.copy());
		this.verticalOverflow.copyValueFrom(other.verticalOverflow.copy());
		this.columnFormat.copyFrom(other.columnFormat);
		this.insetSpacing.copyValueFrom(other.insetSpacing.copy());
		this.lineSpacing.copyValueFrom(other.lineSpacing.copy());
		this.textDirection.copyValueFrom(other.textDirection.copy());
		this.textAlignment.copyValueFrom(other.textAlignment.copy());
		this.heightMode.copyValueFrom(other.heightMode.copy());
		this.bulletMode.copyValueFrom(other.bulletMode.copy());
		this.autoSize.copyValueFrom(other.autoSize.copy());
		this.orientation.copyValueFrom(other.orientation.copy());
	}

	void load(TextFrameFormat2 sourceFormat)
	{
		// super.apply handles the base-class part first; calling this.apply here would recurse
		// back into load.
		super.apply(sourceFormat);
		// tableCell is non-null only when the source's parent is a TextBody whose own parent is a
		// Cell.
		IChartElement keepTextBodyLatencyHelper = (TextBody)TypeHelper.cast(sourceFormat.getParent(), TextBody.class);
		Cell tableCell = (keepTextBodyLatencyHelper != null) ? (Cell)TypeHelper.cast(keepTextBodyLatencyHelper.getParent(), Cell.class) : null;
		this.marginLeft.setValueIfDifferent(sourceFormat, sourceFormat.getMarginLeft());
		this.marginRight.setValueIfDifferent(sourceFormat, sourceFormat.getMarginRight());
		this.marginTop.setValueIfDifferent(sourceFormat, sourceFormat.getMarginTop());
		this.marginBottom.setValueIfDifferent(sourceFormat, sourceFormat.getMarginBottom());
		this.wrapText.setValueIfDifferent(sourceFormat, sourceFormat.getWrapText());
		this.anchoringType.setValueIfDifferent(sourceFormat, sourceFormat.getAnchoringType());
		if (tableCell != null)
		{
			// For cell text, the cell's anchor type is offered after the format's value, with the
			// cell as the origin, so the cell's value is the last one given for this property.
			this.anchoringType.setValueIfDifferent(tableCell, tableCell.getTextAnchorType());
		}

		this.centerText.setValueIfDifferent(sourceFormat, sourceFormat.getCenterText());
		if (tableCell != null)
		{
			// The cell's boolean is turned into the same 1 or 0 code that getCenterText tests.
			this.centerText.setValueIfDifferent(tableCell, tableCell.getAnchorCenter() ? (byte)1 : (byte)0);
		}

		this.textVerticalType.setValueIfDifferent(sourceFormat, sourceFormat.getTextVerticalType());
		this.autofitType.setValueIfDifferent(sourceFormat, sourceFormat.getAutofitType());
		this.columnCount.setValueIfDifferent(sourceFormat, sourceFormat.getColumnCount());
		this.columnSpacing.setValueIfDifferent(sourceFormat, sourceFormat.getColumnSpacing());
		this.horizontalOverflow.setValueIfDifferent(sourceFormat, sourceFormat.getHorizontalOverflow());
		this.rotationAngle.setValueIfDifferent(sourceFormat, sourceFormat.getRotationAngle());
		this.verticalOverflow.setValueIfDifferent(sourceFormat, sourceFormat.getVerticalOverflow());
		// columnFormat loads from the source's shadow format instead of going through
		// setValueIfDifferent.
		this.columnFormat.loadFrom(sourceFormat.getShadowFormat());
		this.insetSpacing.setValueIfDifferent(sourceFormat, sourceFormat.getInsetSpacing());
		this.lineSpacing.setValueIfDifferent(sourceFormat, sourceFormat.getLineSpacing());
		this.textDirection.setValueIfDifferent(sourceFormat, sourceFormat.getTextDirection());
		this.textAlignment.setValueIfDifferent(sourceFormat, sourceFormat.getTextAlignment());
		this.heightMode.setValueIfDifferent(sourceFormat, sourceFormat.getHeightMode());
		this.bulletMode.setValueIfDifferent(sourceFormat, sourceFormat.getBulletMode());
		// The flag is stored inverted: a source with isAutoSizeEnabled true yields 0, and false
		// yields 1.
		this.autoSize.setValueIfDifferent(sourceFormat, sourceFormat.isAutoSizeEnabled() ? (byte)0 : (byte)1);
		this.orientation.setValueIfDifferent(sourceFormat, sourceFormat.getOrientation());
	}

	@Override
	void readChild(ISlide slide)
	{
	}

	@Override
	void readChildWith(ISlide slide, RenderOptions2 option)
	{
	}

	boolean isEqualTo(TextFrameFormat3 other)
	{
		if (other == null)
		{
			return false;
		}
		else
		{
			// Fields are compared in declaration order, and the && chain stops at the first
			// mismatch; isDefault is not compared, so the default can equal a loaded instance with
			// the same values.
			return TrackedValue.areEqual(this.marginLeft, other.marginLeft)
				&& TrackedValue.areEqual(this.marginRight, other.marginRight)
				&& TrackedValue.areEqual(this.marginTop, other.marginTop)
				&& TrackedValue.areEqual(this.marginBottom, other.marginBottom)
				&& TrackedValue.areEqual(this.wrapText, other.wrapText)
				&& TrackedValue.areEqual(this.anchoringType, other.anchoringType)
				&& TrackedValue.areEqual(this.centerText, other.centerText)
				&& TrackedValue.areEqual(this.textVerticalType, other.textVerticalType)
				&& TrackedValue.areEqual(this.autofitType, other.autofitType)
				&& TrackedValue.areEqual(this.columnCount, other.columnCount)
				&& TrackedValue.areEqual(this.columnSpacing, other.columnSpacing)
				&& TrackedValue.areEqual(this.horizontalOverflow, other.horizontalOverflow)
				&& TrackedValue.areEqual(this.rotationAngle, other.rotationAngle)
				&& TrackedValue.areEqual(this.verticalOverflow, other.verticalOverflow)
				&& this.columnFormat.equals(other.columnFormat)
				&& TrackedValue.areEqual(this.insetSpacing, other.insetSpacing)
				&& TrackedValue.areEqual(this.lineSpacing, other.lineSpacing)
				&& TrackedValue.areEqual(this.textDirection, other.textDirection)
				&& TrackedValue.areEqual(this.textAlignment, other.textAlignment)
				&& TrackedValue.areEqual(this.heightMode, other.heightMode)
				&& TrackedValue.areEqual(this.bulletMode, other.bulletMode)
				&& TrackedValue.areEqual(this.autoSize, other.autoSize)
				&& TrackedValue.areEqual(this.orientation, other.orientation);
		}
	}

	//Resolves a format for a source whose own values are not defined.
	static TextFrameFormat3 createFor(TextFrameFormat2 attr)
	{
		// A source whose helper's attach() returns true is rejected with
		// InvalidOperationException2 before anything is resolved.
		if (attr.getHelper().attach())
		{
			throw new InvalidOperationException2("This method should be called only for NotDefined formats.");
		}
		else
		{
			// When NOT_DEFINED_FORMAT reports the source as applicable or excluded, null comes
			// back instead of the resolved parent.
			return !NOT_DEFINED_FORMAT.isApplicable(attr) && !NOT_DEFINED_FORMAT.isExcluded(attr) ? NOT_DEFINED_FORMAT.resolveParent(attr) : null;
		}
	}

	static
	{
		NOT_DEFINED_FORMAT = new TextFrameFormat3((TextFrameFormat2)null);
	}

	@Override
	LayeredVisualNode resolveTarget(ColorTransformSource style)
	{
		// The style must be a TextFrameFormat2; otherwise the cast throws ClassCastException.
		return this.resolveParent((TextFrameFormat2)style);
	}

	@Override
	LayeredVisualNode resolveAlternate()
	{
		// The shared default is the fallback offered to the base class.
		return this.getDefault();
	}

	@Override
	boolean isEqualTo(PropertyBase other)
	{
		return this.isEqualTo((TextFrameFormat3)other);
	}

	@Override
	void apply(Object source)
	{
		this.load((TextFrameFormat2)source);
	}

	@Override
	void applyTo(PropertyBase other)
	{
		// Copies other's values into this instance, not the reverse.
		this.copyFrom((TextFrameFormat3)other);
	}
}
