/*
 * Holds resolved run-level text formatting: a bookmark id, click and mouse-over hyperlinks and a
 * flags word, on top of the property set in PropertyKeys. Instances start from fixed defaults and
 * are filled from a StyledPortion through loadFrom or readFrom. They are copied and compared field
 * by field after the base class has handled its own part. getEffectiveData walks from a portion to
 * the formatting it inherits, falling back to one shared default instance. The overloads taking
 * base types only cast and forward, so passing any other concrete type throws ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

class EffectiveRunProperties extends PropertyKeys implements IRunProperties
{
	/**
	 * These field initializers run before every constructor body, and initDefaults then replaces
	 * all four objects, so the values that are finally used come from initDefaults.
	 */
	TrackedValue2<String> bookmarkId = new TrackedValue2<String>();
	TrackedValue2<Hyperlink> linkStart = new TrackedValue2<Hyperlink>();
	TrackedValue2<Hyperlink> linkEnd = new TrackedValue2<Hyperlink>();
	TrackedValue<Long> flags = new TrackedValue<Long>();
	

	@Override
	public final String getBookmarkId()
	{
		return bookmarkId.getValue();
	}

	@Override
	public final HyperlinkAction getClickHyperlink()
	{
		return linkStart.getValue();
	}

	@Override
	public final HyperlinkAction getMouseOverHyperlink()
	{
		return linkEnd.getValue();
	}

	/**
	 * Unboxes the flags value. It is 0xFFFFFFFF after construction and 0 in both prebuilt
	 * defaults.
	 */
	final long hasBoundChanged()
	{
		return flags.getValue().longValue();
	}

	EffectiveRunProperties(StyledPortion ownerOfDefaultData)
	{
		super(ownerOfDefaultData);
		initDefaults();
	}

	EffectiveRunProperties(ParagraphFormat ownerOfDefaultData)
	{
		super(ownerOfDefaultData);
		initDefaults();
	}

	private void initDefaults()
	{
		// Every constructor resets the tracked values here, after the superclass constructor has
		// run.
		flags = new TrackedValue<Long>(Long.valueOf(0x00000000FFFFFFFFL));
		bookmarkId = new TrackedValue2<String>(null);
		linkStart = new TrackedValue2<Hyperlink>((Hyperlink)null);
		linkEnd = new TrackedValue2<Hyperlink>((Hyperlink)null);
	}

	/**
	 * Order of checks: a missing parent yields the shared default, a non-Accumulator parent throws
	 * NotImplementedException, and an ownerless Accumulator throws InvalidOperationException. Only
	 * after that does the lookup choose between the parent portion's paragraph format and the
	 * paragraph's own fontFormat.
	 */
	EffectiveRunProperties getEffectiveData(StyledPortion sp)
	{
		DocumentHolder parent = sp.getParentRef();

		if (parent == null)
		{
			return getDefault();
		}

		if (!TypeHelper.isOfType(parent, Accumulator.class))
		{
			throw new NotImplementedException();
		}

		Accumulator portion = (Accumulator)parent;
		if (portion.getOwner() == null)
		{
			throw new InvalidOperationException("PortionFormatEffectiveData doesn't make sense because Portion.Parent_Immediate == null");
		}

		// A nested portion inherits through its parent portion's paragraph format, which is
		// created on demand by ensureParagraphFormat.
		if (portion.getParentPortion() != null)
		{
			return portion.getParentPortion().ensureParagraphFormat().getEffectiveRunProperties();
		}

		return portion.getPortionProperties().getParagraph().getParagraphFormat().fontFormat;
	}

	/**
	 * Returns the single static instance, so any change made through this reference is seen by
	 * every caller that falls back to the default.
	 */
	EffectiveRunProperties getDefault()
	{
		return DEFAULT;
	}

	/**
	 * Builds the 18/12 default. It is passed a null owner, and both fill and outline use an
	 * inverted FillStyle.
	 */
	private static EffectiveRunProperties buildDefault()
	{
		EffectiveRunProperties pfED = new EffectiveRunProperties((StyledPortion)null);
		PropertyKeys.setupDefaults(pfED);
		pfED.fillStyle = FillStyle.createInverted();
		pfED.outlineStyle = FillStyle.createInverted();
		pfED.fontSize.setValue(18.0F);
		pfED.secondaryFontSize.setValue(12.0F);
		pfED.flags.setValue(0L);
		pfED.bookmarkId.setValue(null);
		pfED.linkStart.setValue(null);
		pfED.linkEnd.setValue(null);
		return pfED;
	}

	/**
	 * Must stay declared after the static state that buildDefault relies on, because static
	 * initializers run in textual order.
	 */
	private static final EffectiveRunProperties DEFAULT = buildDefault();

	/**
	 * Unlike getDefault, this gives each caller a fresh instance that is safe to modify without
	 * affecting DEFAULT.
	 */
	static EffectiveRunProperties createDefault()
	{
		return buildDefault();
	}

	/**
	 * Same setup as buildDefault except for the smaller sizes, 11 and 10.
	 */
	static EffectiveRunProperties createSmallDefault()
	{
		EffectiveRunProperties pfED = new EffectiveRunProperties((StyledPortion)null);
		PropertyKeys.setupDefaults(pfED);
		pfED.fillStyle = FillStyle.createInverted();
		pfED.outlineStyle = FillStyle.createInverted();
		pfED.fontSize.setValue(11.0F);
		pfED.secondaryFontSize.setValue(10.0F);
		pfED.flags.setValue(0L);
		pfED.bookmarkId.setValue(null);
		pfED.linkStart.setValue(null);
		pfED.linkEnd.setValue(null);
		return pfED;
	}

	/**
	 * Each tracked value is copied from a copy of the source's value, after the base class has
	 * copied its own fields.
	 */
	void copyFrom(EffectiveRunProperties mr)
	{
		super.copyFrom(mr);
		this.flags.copyValueFrom(mr.flags.copy());
		this.bookmarkId.copyFrom(mr.bookmarkId.copy());
		this.linkStart.copyFrom(mr.linkStart.copy());
		this.linkEnd.copyFrom(mr.linkEnd.copy());
	}

	/**
	 * Beyond the base properties, only the bookmark id is refreshed here. Flags and hyperlinks
	 * keep their current values.
	 */
	@Override
	final void readFrom(StyledPortion proxy)
	{
		super.readFrom(proxy);
		this.bookmarkId.updateValue(proxy.getBookmarkId());
	}

	void loadFrom(StyledPortion l)
	{
		// The EMPTY_DEFAULTS sentinel carries nothing to load, so every value is left untouched.
		if (l.equals(com.belvovio.signature.internal.chart.layout.RunPropsWriter.EMPTY_DEFAULTS))
		{
			return;
		}

		super.loadFrom((TextRunPropertiesProxy)l);
		// The flags word is taken from the portion's hyperlink properties value. Each setter is
		// given the source portion l together with the new value.
		flags.setValueIfDifferent(l, l.getHyperlinkProps().getValue());
		this.bookmarkId.updateIfDiffers(l, l.getBookmarkId());
		// Each hyperlink action is cast through TypeHelper to Hyperlink before it is stored.
		this.linkStart.updateIfDiffers(l, (Hyperlink)TypeHelper.castTo(l.getClickHyperlink(), Hyperlink.class));
		this.linkEnd.updateIfDiffers(l, (Hyperlink)TypeHelper.castTo(l.getMouseOverHyperlink(), Hyperlink.class));
	}

	@Override
	void readChild(ISlide slideBase)
	{
		// Stays null when slideBase is null. Otherwise it starts from this object's own font
		// settings.
		FontSettings2 defaultSettings = null;

		if (slideBase != null)
		{
			FontPair fp = slideBase.getColorFormat().getFontPair();
			defaultSettings = fontSettings.getValue();

			if (usesStyleHolder)
			{
				this.styleHolder = resolveStyleHolder();
				// The one-element array acts as an out parameter, letting findAncestorOfType
				// replace styleRef.
				Cell[] styleHolderRef = new Cell[] { this.styleRef };
				OdpAncestorFinder.findAncestorOfType(Cell.class, styleHolder, styleHolderRef);
				this.styleRef = styleHolderRef[0];

				if (this.styleRef != null)
				{
					// A cell whose vertical text type has code 2 takes the minor font of the
					// slide's font pair. Any other cell, including one with no vertical type,
					// takes the major font.
					if (this.styleRef.getBodyProperties().getVerticalTextType() != null && this.styleRef.getBodyProperties().getVerticalTextType().getTypeCode() == 2)
					{
						defaultSettings = fp.getMinor().getFontSettings();
					}
					else
					{
						defaultSettings = fp.getMajor().getFontSettings();
					}
				}
			}
		}

		readChildWithSettings(slideBase, defaultSettings);
	}

	private Cell styleRef;

	boolean isEqualTo(EffectiveRunProperties mr)
	{
		if (!super.isEqualTo(mr))
		{
			return false;
		}

		// The hyperlinks are compared against copies of the other object's values, so this
		// comparison leaves mr unchanged.
		if (TrackedValue.areEqual(flags, mr.flags) && TrackedValue2.areEqual(bookmarkId, mr.bookmarkId) && linkStart.isSameValue(mr.linkStart.copy()) && linkEnd.isSameValue(mr.linkEnd.copy()))
		{
			return true;
		}

		return false;
	}

	@Override
	boolean isEqualTo(PropertyKeys vv1)
	{
		return isEqualTo((EffectiveRunProperties)vv1);
	}

	private IChartElement styleHolder;

	@Override
	void loadFrom(TextRunPropertiesProxy i)
	{
		loadFrom((StyledPortion)i);
	}

	@Override
	void copyFrom(PropertyKeys vv1)
	{
		copyFrom((EffectiveRunProperties)vv1);
	}

	@Override
	LayeredVisualNode getEffectiveData(ColorTransformSource fm)
	{
		return getEffectiveData((StyledPortion)fm);
	}

	@Override
	LayeredVisualNode resolveAlternate()
	{
		return getDefault();
	}

	@Override
	boolean isEqualTo(CameraStateBase vr)
	{
		return isEqualTo((EffectiveRunProperties)vr);
	}

	@Override
	void loadFrom(Object proxy)
	{
		loadFrom((StyledPortion)proxy);
	}

	@Override
	void copyFrom(CameraStateBase vr)
	{
		copyFrom((EffectiveRunProperties)vr);
	}
}
