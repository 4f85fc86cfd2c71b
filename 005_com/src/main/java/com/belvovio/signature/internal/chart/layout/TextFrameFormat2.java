/*
 * Holds a shape's text-frame body properties, such as margins, wrapping, anchoring, columns,
 * rotation and overflow, behind a snapshot that the helper inherited from PresentationComponent
 * creates. Until the helper reports the snapshot as created, the property getters answer from
 * TextFrameFormatSnapshot.DEFAULT_SNAPSHOT. Each setter passes the default and the new value to
 * createIfChanged and writes into the snapshot only once it exists. attach() builds the
 * sub-objects and a ShapeRun.Counter, and hooks paragraph-change listeners that touch that
 * counter. getChangeCount folds the local counter, the parent shape's version and the counter's
 * count into one 32-bit version number.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class TextFrameFormat2 extends PresentationComponent implements ColorTransformSource<TextFrameFormat3>, TextBodyProperties, TextFrameFormat
{
	/**
	 * Both listeners pass the changed format to touch on delegateHolder. attach() registers this
	 * one on the frame's own level styles and the copy on the TextLevelStyles returned by the
	 * presentation's getVbaProject().
	 */
	private final ParagraphFormat6.ChangeHandler parentChangeListener = new ParagraphFormat6.ChangeHandler()
	{
		@Override
		public String getDelegateId()
		{
			// The id starts with the identity hash of delegateHolder, so listeners built over
			// different holders get different ids.
			return System.identityHashCode(delegateHolder) + "Aspose.Slides.Paragraph.TextPropertiesVersion.ParentPropertiesChanded(Aspose.Slides.ParagraphFormat)";
		}

		@Override
		public void onChanged(ParagraphFormat6 format)
		{
			delegateHolder.touch(format);
		}
	};
	/**
	 * A second instance with the same behaviour, so the two registrations in attach() are separate
	 * objects.
	 */
	private final ParagraphFormat6.ChangeHandler parentChangeListenerCopy = new ParagraphFormat6.ChangeHandler()
	{
		@Override
		public String getDelegateId()
		{
			return System.identityHashCode(delegateHolder) + "Aspose.Slides.Paragraph.TextPropertiesVersion.ParentPropertiesChanded(Aspose.Slides.ParagraphFormat)";
		}

		@Override
		public void onChanged(ParagraphFormat6 format)
		{
			delegateHolder.touch(format);
		}
	};

	/**
	 * Filled by getOrCreateFormat only when it builds a new TextFrameFormat3, and emptied by
	 * clearCachedFormat.
	 */
	private TextFrameFormat3 cachedDefaultFormat;

	abstract static class ChangeListener extends Delegate
	{
		public abstract void onChanged();
	}

	/**
	 * Called by onPropertyChanged after changeCounter has been bumped; it may be null, in which
	 * case nothing is notified.
	 */
	ChangeListener changeListener;

	/**
	 * Only its low 32 bits take part in getChangeCount.
	 */
	long changeCounter = 0;

	private ShapeRun.Counter delegateHolder;

	private TextLevelStyles levelStyles;

	private TransitionState shadowFormat;

	private TextFrameTabHolder fillFormat;

	private TextStyleState lineFormat;

	/**
	 * Shared reference format, built once with no owner; isDifferentFrom compares margins against
	 * it.
	 */
	private static TextFrameFormat3 defaultFormat = new TextFrameFormat3(null).getDefault();

	TextFrameFormat2(FormatData owner)
	{
		super(owner);
	}
	
	public TextFrameFormat2()
	{
		super(null);
	}

	@Override
	void attach()
	{
		// These fields stay null until attach() runs, which is why each accessor for them calls
		// ensureAttached first.
		levelStyles = new TextLevelStyles(this);
		shadowFormat = new TransitionState(this);
		fillFormat = new TextFrameTabHolder(this);
		lineFormat = new TextStyleState(this);
		// Created before the listeners are registered, because both listeners touch it when they
		// fire.
		delegateHolder = new ShapeRun.Counter();

		// Listeners are hooked only when a parent with a presentation exists, so a free-standing
		// frame does not see paragraph-style changes.
		if (getParentRef() != null && getParentRef().getPresentation() != null)
		{
			this.levelStyles.levelListeners.add(parentChangeListener);
			((TextLevelStyles) ((Presentation2) getParentRef().getPresentation()).getVbaProject()).levelListeners.add(parentChangeListenerCopy);
		}
	}

	@Override
	Object getTarget()
	{
		// Each call builds a new snapshot over the current sub-objects; getActualFormat casts
		// whatever target the helper holds.
		return new TextFrameFormatSnapshot(getOwner(), levelStyles, shadowFormat, fillFormat, lineFormat);
	}

	final TextFrameFormatSnapshot getActualFormat()
	{
		return ((TextFrameFormatSnapshot) getHelper().getTarget());
	}

	@Override
	public final ColorCollection getTextFrameColumns()
	{
		return getLevelStyles();
	}

	@Override
	public final double getMarginLeft()
	{
		// This two-branch read, live snapshot once created and shared default otherwise, is
		// repeated by every property getter below.
		if (getHelper().isCreated())
		{
			return getActualFormat().getMarginLeft();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginLeft();
		}
	}

	@Override
	public final void setMarginLeft(double value)
	{
		// If the helper is still uncreated after createIfChanged, the value is dropped and reads
		// keep returning the default. Margin setters then call onPropertyChanged, which bumps the
		// change count and notifies changeListener.
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginLeft(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setMarginLeft(value);
			onPropertyChanged();
		}
	}

	@Override
	public final double getMarginRight()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getMarginRight();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginRight();
		}
	}

	@Override
	public final void setMarginRight(double value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginRight(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setMarginRight(value);
			onPropertyChanged();
		}
	}

	@Override
	public final double getMarginTop()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getMarginTop();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginTop();
		}
	}

	@Override
	public final void setMarginTop(double value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginTop(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setMarginTop(value);
			onPropertyChanged();
		}
	}

	@Override
	public final double getMarginBottom()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getMarginBottom();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginBottom();
		}
	}

	@Override
	public final void setMarginBottom(double value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getMarginBottom(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setMarginBottom(value);
			onPropertyChanged();
		}
	}

	@Override
	public final byte getWrapText()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getWrapText();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getWrapText();
		}
	}

	@Override
	public final void setWrapText(byte value)
	{
		// This setter writes without onPropertyChanged, so getChangeCount does not move. The same
		// holds for anchoring, centring, vertical type, rotation and the package-private setters
		// below.
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getWrapText(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setWrapText(value);
		}
	}

	@Override
	public final byte getAnchoringType()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getAnchoringType();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAnchoringType();
		}
	}

	@Override
	public final void setAnchoringType(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAnchoringType(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setAnchoringType(value);
		}
	}

	@Override
	public final byte getCenterText()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getCenterText();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getCenterText();
		}
	}

	@Override
	public final void setCenterText(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getCenterText(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setCenterText(value);
		}
	}

	@Override
	public final byte getTextVerticalType()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getTextVerticalType();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextVerticalType();
		}
	}

	@Override
	public final void setTextVerticalType(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextVerticalType(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setTextVerticalType(value);
		}
	}

	@Override
	public final byte getAutofitType()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getAutofitType();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAutofitType();
		}
	}

	@Override
	public final void setAutofitType(byte value)
	{
		// Autofit, like the margins and the column settings, bumps the change count.
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAutofitType(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setAutofitType(value);
			onPropertyChanged();
		}
	}

	public final int getColumnCount()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getColumnCount();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnCount();
		}
	}

	public final void setColumnCount(int value)
	{
		// Negative counts are clamped, so setColumnCount(-3) works with 0 both for the creation
		// check and for the stored value.
		if (value < 0)
		{
			value = 0;
		}
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnCount(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setColumnCount(value);
			onPropertyChanged();
		}
	}

	public final double getColumnSpacing()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getColumnSpacing();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnSpacing();
		}
	}

	public final void setColumnSpacing(double value)
	{
		// The same clamp applies here: a spacing of -2.5 becomes 0 before it is compared with the
		// default.
		if (value < 0)
		{
			value = 0;
		}
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getColumnSpacing(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setColumnSpacing(value);
			onPropertyChanged();
		}
	}

	@Override
	public final float getRotationAngle()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getRotationAngle();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getRotationAngle();
		}
	}

	@Override
	public final void setRotationAngle(float f)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getRotationAngle(), f);
		if (getHelper().isCreated())
		{
			getActualFormat().setRotationAngle(f);
		}
	}

	final TextFrameTabHolder getFillFormat10()
	{
		// The field is set only in attach(), so ensureAttached comes first; the three accessors
		// below follow the same rule.
		getHelper().ensureAttached();
		return fillFormat;
	}

	final TextStyleState getLineFormat()
	{
		getHelper().ensureAttached();
		return lineFormat;
	}

	final TextLevelStyles getLevelStyles()
	{
		getHelper().ensureAttached();
		return levelStyles;
	}

	final TransitionState getShadowFormat()
	{
		getHelper().ensureAttached();
		return shadowFormat;
	}

	final void setHorizontalOverflow(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getHorizontalOverflow(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setHorizontalOverflow(value);
		}
	}

	final byte getVerticalOverflow()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getVerticalOverflow();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getVerticalOverflow();
		}
	}

	final void setVerticalOverflow(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getVerticalOverflow(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setVerticalOverflow(value);
		}
	}

	final byte getAnchorMode()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getAnchorMode();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAnchorMode();
		}
	}

	final void setAnchorMode(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getAnchorMode(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setAnchorMode(value);
		}
	}

	final float getInsetSpacing()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getInsetSpacing();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getInsetSpacing();
		}
	}

	final void setInsetSpacing(float f)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getInsetSpacing(), f);
		if (getHelper().isCreated())
		{
			getActualFormat().setInsetSpacing(f);
		}
	}

	final float getLineSpacing()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getLineSpacing();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getLineSpacing();
		}
	}

	final void setLineSpacing(float f)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getLineSpacing(), f);
		if (getHelper().isCreated())
		{
			getActualFormat().setLineSpacing(f);
		}
	}

	final byte getTextDirection()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getTextDirection();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextDirection();
		}
	}

	final void setTextDirection(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextDirection(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setTextDirection(value);
		}
	}

	final byte getTextAlignment()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getTextAlignment();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextAlignment();
		}
	}

	final void setTextAlignment(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getTextAlignment(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setTextAlignment(value);
		}
	}

	final byte getHeightMode()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getHeightMode();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getHeightMode();
		}
	}

	final void setHeightMode(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getHeightMode(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setHeightMode(value);
		}
	}

	final byte getBulletMode()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getBulletMode();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getBulletMode();
		}
	}

	final void setBulletMode(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getBulletMode(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setBulletMode(value);
		}
	}

	final boolean isAutoSizeEnabled()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().isAutoSizeEnabled();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.isAutoSizeEnabled();
		}
	}

	final void setAutoSizeEnabled(boolean value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.isAutoSizeEnabled(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setAutoSizeEnabled(value);
		}
	}

	final byte getOrientation()
	{
		if (getHelper().isCreated())
		{
			return getActualFormat().getOrientation();
		}
		else
		{
			return TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getOrientation();
		}
	}

	final void setOrientation(byte value)
	{
		getHelper().createIfChanged(TextFrameFormatSnapshot.DEFAULT_SNAPSHOT.getOrientation(), value);
		if (getHelper().isCreated())
		{
			getActualFormat().setOrientation(value);
		}
	}

	final void applyFormat(TextFrameFormat other)
	{
		// Work is needed only if either side has a snapshot. If neither has one, both read the
		// defaults and nothing is copied. other must be a PresentationComponent, or the cast
		// throws.
		if (getHelper().isCreated() || (((PresentationComponent) other).getHelper().isCreated()))
		{
			getHelper().ensureCreated();
			getActualFormat().applyFormat(other);
		}
	}

	final boolean matchesFormat(TextBodyProperties other)
	{
		// Two uncreated formats both read the defaults, so they count as equal without creating
		// anything. Otherwise this side is forced to create its snapshot before comparing.
		if (getHelper().isCreated() || (((PresentationComponent) other).getHelper().isCreated()))
		{
			getHelper().ensureCreated();
			return getActualFormat().matchesFormat(other);
		}
		else
		{
			return true;
		}
	}

	final void notifyChanged()
	{
		// Forces the snapshot into existence even if no property was ever set.
		getHelper().ensureCreated();
		getActualFormat().notifyChanged();
	}

	final TextFrameFormat3 getOrCreateFormat()
	{
		// There are three outcomes. With a snapshot, a TextFrameFormat3 over this object is built
		// and cached. Without one, the result of createFor is used uncached if it has a base
		// format; otherwise a new one is built and cached. Every result is refreshed before it is
		// returned.
		TextFrameFormat3 iTextFrameFormat = cachedDefaultFormat;

		if (cachedDefaultFormat == null)
		{
			if (getHelper().isCreated())
			{
				iTextFrameFormat = cachedDefaultFormat = new TextFrameFormat3(this);
			}
			else
			{
				iTextFrameFormat = TextFrameFormat3.createFor(this);

				if (iTextFrameFormat == null || iTextFrameFormat.getBaseFormat() == null)
				{
					iTextFrameFormat = cachedDefaultFormat = new TextFrameFormat3(this);
				}
			}
		}

		iTextFrameFormat.refresh();
		return iTextFrameFormat;
	}

	final void clearCachedFormat()
	{
		// Also drops the level-styles cache so both are rebuilt on next use; levelStyles is still
		// null before attach().
		cachedDefaultFormat = null;

		if (levelStyles != null)
		{
			levelStyles.clearCachedLevels();
		}
	}

	final ShapeRun.Counter getDelegateHolder()
	{
		getHelper().ensureAttached();
		return delegateHolder;
	}

	final byte getEffectiveVerticalType()
	{
		// Only the stored value -1 starts the search; any other value is returned as it is.
		if (getTextVerticalType() == -1)
		{
			// The chain runs like this: the Fill ancestor of the parent supplies an ArrayUtil
			// filter, the TextBody ancestor of the owner leads to a BaseShape, and the filter
			// applied to that shape's parent shapes picks the candidates.
			Fill fill = TypeHelper.findAncestor(getParentRef(), Fill.class);
			ArrayUtil lookup;

			if (fill != null)
			{
				lookup = (ArrayUtil) fill.getFillFormat();
			}
			else
			{
				lookup = null;
			}

			TextBody textBody = (TextBody) TypeHelper.findAncestor(getOwner(), TextBody.class);
			BaseShape iSlide;

			if (textBody != null)
			{
				iSlide = TypeHelper.findAncestor(textBody.getOwner(), BaseShape.class);
			}
			else
			{
				iSlide = null;
			}

			if (lookup != null && iSlide != null && iSlide.getParentShapes() != null)
			{
				// Only the first filtered shape is used, and its component's format is asked
				// recursively, so the value can come from several levels up. If any link in the
				// chain is missing, the frame's own -1 is returned.
				BaseShape[] arr = lookup.filter(iSlide.getParentShapes());
				if (arr.length > 0)
				{
					ComponentEntry entry = TypeHelper.findAncestor(arr[0], ComponentEntry.class);
					if (entry != null && entry.getComponent() != null)
					{
						return ((TextFrameFormat2) entry.getComponent().getFormat()).getEffectiveVerticalType();
					}
				}
			}

		}

		return getTextVerticalType();
	}

	final boolean isDifferentFrom(TextFrameFormat[] others)
	{
		// Margins are compared with the reference margins rounded to one decimal. When all four
		// match, the frame counts as not different, whatever others holds.
		if (ArrayHelper.doubleEquals(getMarginLeft(), MathUtils.roundDigits(defaultFormat.getMarginLeft(), 1)) && ArrayHelper.doubleEquals(getMarginRight(), MathUtils.roundDigits(defaultFormat.getMarginRight(), 1))
				&& ArrayHelper.doubleEquals(getMarginTop(), MathUtils.roundDigits(defaultFormat.getMarginTop(), 1)) && ArrayHelper.doubleEquals(getMarginBottom(), MathUtils.roundDigits(defaultFormat.getMarginBottom(), 1)))
		{
			return false;
		}
		else
		{
			for (TextFrameFormat other : others)
			{
				// && binds tighter than ||, so a format is skipped when it is null or when all
				// four of its margins are NaN.
				if (other == null || DoubleUtil.isNaN(other.getMarginLeft()) && DoubleUtil.isNaN(other.getMarginRight()) && DoubleUtil.isNaN(other.getMarginTop()) && DoubleUtil.isNaN(other.getMarginBottom()))
				{
					// no margins set here, look at the next format
				}
				else
				{
					// The first format with any margin set decides the result: true if any of the
					// four margins differs from that format's margin.
					return !(ArrayHelper.doubleEquals(getMarginLeft(), other.getMarginLeft()) && ArrayHelper.doubleEquals(getMarginRight(), other.getMarginRight()) && ArrayHelper.doubleEquals(getMarginTop(), other.getMarginTop()) && ArrayHelper.doubleEquals(getMarginBottom(), other.getMarginBottom()));
				}
			}

			// No format in others had margins set, so non-default margins count as different; this
			// includes an empty array.
			return true;
		}
	}

	final void scaleMargins(float f)
	{
		// Goes through the setters, so each margin may create the snapshot and bumps the change
		// count; a left margin of 7.2 with f = 0.5 becomes 3.6.
		setMarginLeft(getMarginLeft() * f);
		setMarginRight(getMarginRight() * f);
		setMarginTop(getMarginTop() * f);
		setMarginBottom(getMarginBottom() * f);
	}

	final long getChangeCount()
	{
		// Each term is masked to 32 bits and each sum is masked again, giving unsigned 32-bit
		// wrap-around: a counter of 0xFFFFFFFF plus a version of 1 plus a count of 0 gives 0. The
		// version term counts only when the parent is a BaseShape, and getDelegateHolder attaches
		// the frame if needed.
		return ((((changeCounter&0xffffffffL)
			+ (((getParentRef() != null && TypeHelper.isInstance(getParentRef(), BaseShape.class)) ? ((BaseShape)getParentRef()).version : 0L)&0xffffffffL))&0xffffffffL)
			+ (getDelegateHolder().count&0xffffffffL))&0xffffffffL;
	}

	final void onPropertyChanged()
	{
		// The increment comes before the notification, so a listener that reads getChangeCount
		// already sees the new value.
		changeCounter++;
		if (changeListener != null)
		{
			changeListener.onChanged();
		}
	}

}
