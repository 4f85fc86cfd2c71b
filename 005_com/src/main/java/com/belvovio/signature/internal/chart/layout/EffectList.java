/*
 * Holds a shape's eight optional effects, each a child object created with this list as its
 * parent, along with an owner and a change counter. Every mutation bumps the counter. getVersion
 * reports the counter plus each child's counter, so a change counted in a child also raises the
 * total. When a setter or clear drops a child, that child's count is first folded into the counter
 * so the total does not fall. A list can also be marked explicitly empty: it then holds no effects
 * yet hasEffects reports true. reset sets this state and copyFrom carries it over from its source.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.common.types.TypeHelper;

class EffectList implements Versioned, ShapeEffects
{
	/**
	 * Eight effect slots where null means absent; isNoEffects is true only when all eight are
	 * null.
	 */
	private GlowEffect2 blur;
	private BlendFill fillOverlay;
	private GlowEffect3 glow;
	private InnerShadowEffect innerShadow;
	private OuterShadowEffect3 outerShadow;
	private PresetShadow presetShadow;
	private Reflection reflection;
	private ObservableRadius softEdge;
	/**
	 * Set by reset and by copyFrom from a source with no effects. It makes hasEffects true even
	 * when every slot is null.
	 */
	private boolean explicitlyEmpty;
	private IChartElement owner;
	/**
	 * Own change counter; getVersion adds the children's counters to it, modulo 2^32.
	 */
	private long version;
	
	/**
	 * Starts with every slot null and a counter of zero. The flag is copied from the shared empty
	 * instance, whose private constructor leaves it false.
	 */
	EffectList(IChartElement owner)
	{
		this.owner = owner;
		this.explicitlyEmpty = empty.explicitlyEmpty;
	}

	/**
	 * Shared list with no effects, no owner and the flag false.
	 */
	final static EffectList empty = new EffectList();
	
	private EffectList() // for the "empty"
	{
		this.blur = null;
		this.fillOverlay = null;
		this.glow = null;
		this.innerShadow = null;
		this.outerShadow = null;
		this.presetShadow = null;
		this.reflection = null;
		this.softEdge = null;
		
		this.explicitlyEmpty = false;
	}
	
	@Override
	public final boolean isNoEffects()
	{
		// Looks only at the slots and ignores explicitlyEmpty, so after reset both this and
		// hasEffects return true.
		return (this.blur == null 
				&& this.fillOverlay == null 
				&& this.glow == null 
				&& this.innerShadow == null 
				&& this.outerShadow == null 
				&& this.presetShadow == null 
				&& this.reflection == null 
				&& this.softEdge == null);
	}
	
	@Override
	public final SoftEdgeSettings getGlowEffect()
	{
		return this.blur;
	}
	
	/**
	 * Clearing a present slot first folds that child's version into the counter, then bumps it.
	 * Example: a counter of 5 and blur at 3 give a total of 8; setBlur(null) makes the counter 8,
	 * then 9, so the total is 9. The value must be a GlowEffect2 or null, or the cast throws
	 * ClassCastException. The other setters follow the same steps for their own slot.
	 */
	public final void setBlur(SoftEdgeSettings value)
	{
		if (null == value && null != this.blur)
		{
			// Each term and the sum are masked to 32 bits, so the counter wraps to zero past
			// 0xFFFFFFFF.
			this.version = ((this.version & 0xffffffffL)+(this.blur.getVersion()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.blur = (GlowEffect2)value;
		this.incrementVersion();
	}
	
	@Override
	public final FillBlend getInnerShadow()
	{
		return this.fillOverlay;
	}
	
	/**
	 * This overload takes a FillBlend and writes the fillOverlay slot. The OuterShadowEffect2
	 * overload below writes outerShadow.
	 */
	public final void setFillOverlay(FillBlend value)
	{
		if (null == value && null != this.fillOverlay)
		{
			this.version = ((this.version & 0xffffffffL)+(this.fillOverlay.getVersion()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.fillOverlay = (BlendFill)value;
		this.incrementVersion();
	}
	
	@Override
	public final RadiusEffect getOuterShadow()
	{
		return this.glow;
	}
	
	public final void setGlow(RadiusEffect value)
	{
		if (null == value && null != this.glow)
		{
			this.version = ((this.version & 0xffffffffL)+(this.glow.getCombinedVersion()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.glow = (GlowEffect3)value;
		this.incrementVersion();
	}
	
	@Override
	public final ShadowEffect2 getPresetShadow()
	{
		return this.innerShadow;
	}
	
	public final void setInnerShadow(ShadowEffect2 value)
	{
		if (null == value && null != this.innerShadow)
		{
			this.version = ((this.version & 0xffffffffL)+(this.innerShadow.getVersionSum()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.innerShadow = (InnerShadowEffect)value;
		this.incrementVersion();
	}
	
	@Override
	public final OuterShadowEffect2 getFillOverlay()
	{
		return this.outerShadow;
	}

	/**
	 * This overload takes an OuterShadowEffect2 and writes the outerShadow slot, which the
	 * overload above leaves alone.
	 */
	@Override
	public final void setFillOverlay(OuterShadowEffect2 value)
	{
		if (null == value && null != this.outerShadow)
		{
			this.version = ((this.version & 0xffffffffL)+(this.outerShadow.getStateVersion()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.outerShadow = (OuterShadowEffect3)value;
		this.incrementVersion();
	}
	
	@Override
	public final ShadowEffect4 getReflection()
	{
		return this.presetShadow;
	}
	
	public final void setPresetShadow(ShadowEffect4 value)
	{
		if (null == value && null != this.presetShadow)
		{
			this.version = ((this.version & 0xffffffffL)+(this.presetShadow.getChangeStamp()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.presetShadow = (PresetShadow)value;
		this.incrementVersion();
	}
	
	@Override
	public final ShadowEffect5 getSoftEdge()
	{
		return this.reflection;
	}
	
	public final void setReflection(ShadowEffect5 value)
	{
		if (null == value && null != this.reflection)
		{
			this.version = ((this.version & 0xffffffffL)+(this.reflection.getChangeStamp()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.reflection = (Reflection)value;
		this.incrementVersion();
	}
	
	@Override
	public final RadiusHolder getBlur()
	{
		return this.softEdge;
	}
	
	public final void setSoftEdge(RadiusHolder value)
	{
		if (null == value && null != this.softEdge)
		{
			this.version = ((this.version & 0xffffffffL)+(this.softEdge.getVersion()&0xffffffffL)) & 0xffffffffL;
		}
		
		this.softEdge = (ObservableRadius)value;
		this.incrementVersion();
	}
	
	/**
	 * True when any slot is set or the list is marked explicitly empty. False only when every slot
	 * is null and the flag is cleared, as in a new list.
	 */
	public final boolean hasEffects()
	{
		return !isNoEffects() || explicitlyEmpty;
	}

	/**
	 * The blur slot must be set first; with it null, the first call throws NullPointerException.
	 * The list's own counter is not bumped here.
	 */
	@Override
	public final void setBlurEffect(double radius, boolean grow)
	{
		 this.blur.setRadius(radius);
		 this.blur.setGrow(grow);
	}

	@Override
	public final void enableFillOverlayEffect() { }
	@Override
	public final void enableGlowEffect() { }
	@Override
	public final void enableInnerShadowEffect() { }
	@Override
	public final void enableOuterShadowEffect() { }
	@Override
	public final void enablePresetShadowEffect() { }
	@Override
	public final void enableReflectionEffect() { }
	@Override
	public final void enableSoftEdgeEffect() { }
	@Override
	public final void disableOuterShadowEffect() {}
	
	/**
	 * Makes this list match another effect set slot by slot. For a present source effect, it
	 * reuses the existing child or creates one parented to this list and copies the values in; an
	 * absent source effect clears the slot. A reused child keeps its identity, so anything holding
	 * it sees the new values.
	 */
	final void copyFrom(ShapeEffects c)
	{
		// Folding the current total into the counter before the slots change keeps getVersion from
		// falling when children are dropped; the increment then marks the copy itself.
		this.version = this.getVersion();
		this.incrementVersion();

		if (null != c.getGlowEffect())
		{
			if (null == this.blur)
			{
				this.blur = new GlowEffect2(this);
			}

			this.blur.setRadius(c.getGlowEffect().getRadius());
			this.blur.setGrow(c.getGlowEffect().getGrow());
		}
		else
		{
			this.blur = null;
		}

		if (null != c.getInnerShadow())
		{
			if (null == this.fillOverlay)
			{
				this.fillOverlay = new BlendFill(this);
			}

			this.fillOverlay.setBlend(c.getInnerShadow().getBlend());
			((FillFormat4)this.fillOverlay.getFillFormat4()).addFill(c.getInnerShadow().getFillFormat4());
		}
		else
		{
			this.fillOverlay = null;
		}

		if (null != c.getOuterShadow())
		{
			if (null == this.glow)
			{
				this.glow = new GlowEffect3(this);
			}

			// The child's colour format is cast to SolidColorFormat before copyFrom2, so it must
			// be one; the other colour copies below rely on the same cast.
			this.glow.setRadius(c.getOuterShadow().getRadius());
			((SolidColorFormat)this.glow.getColorFormat()).copyFrom2(c.getOuterShadow().getColorFormat());
		}
		else
		{
			this.glow = null;
		}

		if (null != c.getPresetShadow())
		{
			if (null == this.innerShadow)
			{
				this.innerShadow = new InnerShadowEffect(this);
			}

			this.innerShadow.setBlurRadius(c.getPresetShadow().getBlurRadius());
			this.innerShadow.setDirection(c.getPresetShadow().getDirection());
			this.innerShadow.setDistance(c.getPresetShadow().getDistance());
			((SolidColorFormat)this.innerShadow.getShadowColor()).copyFrom2(c.getPresetShadow().getColorFormat());
		}
		else
		{
			this.innerShadow = null;
		}

		if (null != c.getFillOverlay())
		{
			if (null == this.outerShadow)
			{
				this.outerShadow = new OuterShadowEffect3(this);
			}

			this.outerShadow.setBlurRadius(c.getFillOverlay().getBlurRadius());
			this.outerShadow.setDirection(c.getFillOverlay().getDirection());
			this.outerShadow.setDistance(c.getFillOverlay().getDistance());
			this.outerShadow.setRectangleAlign(c.getFillOverlay().getRectangleAlign());
			this.outerShadow.setRotateShadowWithShape(c.getFillOverlay().getRotateShadowWithShape());
			this.outerShadow.setScaleHorizontal(c.getFillOverlay().getScaleHorizontal());
			this.outerShadow.setScaleVertical(c.getFillOverlay().getScaleVertical());
			((SolidColorFormat)this.outerShadow.getEffects()).copyFrom2(c.getFillOverlay().getColorFormat());
			this.outerShadow.setSkewHorizontal(c.getFillOverlay().getSkewHorizontal());
			this.outerShadow.setSkewVertical(c.getFillOverlay().getSkewVertical());
		}
		else
		{
			this.outerShadow = null;
		}

		if (null != c.getReflection())
		{
			if (null == this.presetShadow)
			{
				this.presetShadow = new PresetShadow(this);
			}

			this.presetShadow.setDirection(c.getReflection().getDirection());
			this.presetShadow.setDistance(c.getReflection().getDistance());
			this.presetShadow.setPreset(c.getReflection().getPreset());
			((SolidColorFormat)this.presetShadow.getShadowColor()).copyFrom2(c.getReflection().getShadowColor());
		}
		else
		{
			this.presetShadow = null;
		}

		if (null != c.getSoftEdge())
		{
			if (null == this.reflection)
			{
				this.reflection = new Reflection(this);
			}

			this.reflection.setBlurRadius(c.getSoftEdge().getBlurRadius());
			this.reflection.setDirection(c.getSoftEdge().getDirection());
			this.reflection.setDistance(c.getSoftEdge().getDistance());
			this.reflection.setEndPosAlpha(c.getSoftEdge().getEndPosAlpha());
			this.reflection.setEndReflectionOpacity(c.getSoftEdge().getEndReflectionOpacity());
			this.reflection.setFadeDirection(c.getSoftEdge().getFadeDirection());
			this.reflection.setRectangleAlign(c.getSoftEdge().getRectangleAlign());
			this.reflection.setRotateShadowWithShape(c.getSoftEdge().getRotateShadowWithShape());
			this.reflection.setScaleHorizontal(c.getSoftEdge().getScaleHorizontal());
			this.reflection.setScaleVertical(c.getSoftEdge().getScaleVertical());
			this.reflection.setSkewHorizontal(c.getSoftEdge().getSkewHorizontal());
			this.reflection.setSkewVertical(c.getSoftEdge().getSkewVertical());
			this.reflection.setStartPosAlpha(c.getSoftEdge().getStartPosAlpha());
			this.reflection.setStartReflectionOpacity(c.getSoftEdge().getStartReflectionOpacity());
		}
		else
		{
			this.reflection = null;
		}

		if (null != c.getBlur())
		{
			if (null == this.softEdge)
			{
				this.softEdge = new ObservableRadius(this);
			}

			this.softEdge.setRadius(c.getBlur().getRadius());
		}
		else
		{
			this.softEdge = null;
		}

		// Traced cases: a source EffectFormat or EffectList whose hasEffects is false clears the
		// flag. A source with no effects that passes that test, such as a reset EffectList or a
		// source of another type, sets the flag. A source holding any effect leaves the flag
		// unchanged.
		if ((TypeHelper.isInstance(c, EffectFormat.class)
				&& !((EffectFormat)c).hasEffects()) || (TypeHelper.isInstance(c, EffectList.class)
						&& !((EffectList)c).hasEffects()))
		{
			this.explicitlyEmpty = false;
		}
		else if (c.isNoEffects())
		{
			this.explicitlyEmpty = true;
		}
	}
	
	/**
	 * Performs the same slot-by-slot copy as copyFrom, reading from an EffectFormats style.
	 * Colours go through ArgbColor.fromColor and copyOf before copyFrom2. The counter is folded at
	 * the start and bumped once at the end, and explicitlyEmpty is left unchanged.
	 */
	final void copyFromStyle(EffectFormats d)
	{
		this.version = this.getVersion();

		if (null != d.getGlowSettings())
		{
			if (null == this.blur)
			{
				this.blur = new GlowEffect2(this);
			}

			this.blur.setRadius(d.getGlowSettings().getRadius());
			this.blur.setGrow(d.getGlowSettings().getGrow());
		}
		else
		{
			this.blur = null;
		}

		if (null != d.getInnerShadowSettings())
		{
			if (null == this.fillOverlay)
			{
				this.fillOverlay = new BlendFill(this);
			}

			this.fillOverlay.setBlend(d.getInnerShadowSettings().getBlend());
			((FillFormat4)this.fillOverlay.getFillFormat4()).addFill(d.getInnerShadowSettings().getFill());
		}
		else
		{
			this.fillOverlay = null;
		}

		if (null != d.getOuterShadowSettings())
		{
			if (null == this.glow)
			{
				this.glow = new GlowEffect3(this);
			}

			this.glow.setRadius(d.getOuterShadowSettings().getRadius());
			((SolidColorFormat)this.glow.getColorFormat()).copyFrom2(ArgbColor.fromColor(d.getOuterShadowSettings().getColor()).copyOf());
		}
		else
		{
			this.glow = null;
		}

		if (null != d.getPresetShadowSettings())
		{
			if (null == this.innerShadow)
			{
				this.innerShadow = new InnerShadowEffect(this);
			}

			this.innerShadow.setBlurRadius(d.getPresetShadowSettings().getBlurRadius());
			this.innerShadow.setDirection(d.getPresetShadowSettings().getDirection());
			this.innerShadow.setDistance(d.getPresetShadowSettings().getDistance());
			((SolidColorFormat)this.innerShadow.getShadowColor()).copyFrom2(ArgbColor.fromColor(d.getPresetShadowSettings().getShadowColor()).copyOf());
		}
		else
		{
			this.innerShadow = null;
		}

		if (null != d.getFillOverlaySettings())
		{
			if (null == this.outerShadow)
			{
				this.outerShadow = new OuterShadowEffect3(this);
			}

			this.outerShadow.setBlurRadius(d.getFillOverlaySettings().getBlurRadius());
			this.outerShadow.setDirection(d.getFillOverlaySettings().getDirection());
			this.outerShadow.setDistance(d.getFillOverlaySettings().getDistance());
			this.outerShadow.setRectangleAlign(d.getFillOverlaySettings().getRectangleAlign());
			this.outerShadow.setRotateShadowWithShape(d.getFillOverlaySettings().getRotateShadowWithShape());
			this.outerShadow.setScaleHorizontal(d.getFillOverlaySettings().getScaleHorizontal());
			this.outerShadow.setScaleVertical(d.getFillOverlaySettings().getScaleVertical());
			((SolidColorFormat)this.outerShadow.getEffects()).copyFrom2(ArgbColor.fromColor(d.getFillOverlaySettings().getShadowColor()).copyOf());
			this.outerShadow.setSkewHorizontal(d.getFillOverlaySettings().getSkewHorizontal());
			this.outerShadow.setSkewVertical(d.getFillOverlaySettings().getSkewVertical());
		}
		else
		{
			this.outerShadow = null;
		}

		if (null != d.getReflectionSettings())
		{
			if (null == this.presetShadow)
			{
				this.presetShadow = new PresetShadow(this);
			}

			this.presetShadow.setDirection(d.getReflectionSettings().getDirection());
			this.presetShadow.setDistance(d.getReflectionSettings().getDistance());
			this.presetShadow.setPreset(d.getReflectionSettings().getPreset());
			((SolidColorFormat)this.presetShadow.getShadowColor()).copyFrom2(ArgbColor.fromColor(d.getReflectionSettings().getShadowColor()).copyOf());
		}
		else
		{
			this.presetShadow = null;
		}

		if (null != d.getSoftEdgeSettings())
		{
			if (null == this.reflection)
			{
				this.reflection = new Reflection(this);
			}

			this.reflection.setBlurRadius(d.getSoftEdgeSettings().getBlurRadius());
			this.reflection.setDirection(d.getSoftEdgeSettings().getDirection());
			this.reflection.setDistance(d.getSoftEdgeSettings().getDistance());
			this.reflection.setEndPosAlpha(d.getSoftEdgeSettings().getEndPosAlpha());
			this.reflection.setEndReflectionOpacity(d.getSoftEdgeSettings().getEndReflectionOpacity());
			this.reflection.setFadeDirection(d.getSoftEdgeSettings().getFadeDirection());
			this.reflection.setRectangleAlign(d.getSoftEdgeSettings().getRectangleAlign());
			this.reflection.setRotateShadowWithShape(d.getSoftEdgeSettings().getRotateShadowWithShape());
			this.reflection.setScaleHorizontal(d.getSoftEdgeSettings().getScaleHorizontal());
			this.reflection.setScaleVertical(d.getSoftEdgeSettings().getScaleVertical());
			this.reflection.setSkewHorizontal(d.getSoftEdgeSettings().getSkewHorizontal());
			this.reflection.setSkewVertical(d.getSoftEdgeSettings().getSkewVertical());
			this.reflection.setStartPosAlpha(d.getSoftEdgeSettings().getStartPosAlpha());
			this.reflection.setStartReflectionOpacity(d.getSoftEdgeSettings().getStartReflectionOpacity());
		}
		else
		{
			this.reflection = null;
		}

		if (null != d.getBlurSettings())
		{
			if (null == this.softEdge)
			{
				this.softEdge = new ObservableRadius(this);
			}

			this.softEdge.setRadius(d.getBlurSettings().getRadius());
		}
		else
		{
			this.softEdge = null;
		}
		
		this.incrementVersion();
	}
	
	/**
	 * Drops every effect and marks the list explicitly empty, so isNoEffects and hasEffects both
	 * return true afterwards.
	 */
	final void reset()
	{
		this.clear(true);
	}
	
	@Override
	public final long getVersion()
	{
		// Each present child adds its counter as an unsigned 32-bit value, absent slots add zero,
		// and every partial sum is masked. Example: a counter of 2 with blur at 3 and glow's
		// combined version at 4 gives 9, while 0xFFFFFFFF plus 1 wraps to 0.
		return ((((((((this.version & 0xffffffffL)
				+ ((null != this.blur ? this.blur.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.fillOverlay ? this.fillOverlay.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.glow ? this.glow.getCombinedVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.innerShadow ? this.innerShadow.getVersionSum() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.outerShadow ? this.outerShadow.getStateVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.presetShadow ? this.presetShadow.getChangeStamp() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.reflection ? this.reflection.getChangeStamp() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ ((null != this.softEdge ? this.softEdge.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
	}

	private void incrementVersion()
	{
		// Left unmasked here; getVersion and the folding steps mask the counter when they read it.
		this.version+=1;
	}

	@Override
	public final IChartElement getOwner()
	{
		return this.owner;
	}

	/**
	 * Compares slot by slot with any ShapeEffects through its getters, so other implementations
	 * can be equal. A slot matches when both sides are null or this side's child equals the
	 * other's. Owner, counter and explicitlyEmpty are ignored, and objects that are not
	 * ShapeEffects fall back to Object.equals.
	 */
	@Override
	public boolean equals(Object obj)
	{
		ShapeEffects c = TypeHelper.asType(obj, ShapeEffects.class);

		if (null == c)
		{
			return super.equals(obj);
		}

		return ((null == this.blur
				&& null == c.getGlowEffect())
				|| (null != this.blur
					&& this.blur.equals(c.getGlowEffect())))
			&& ((null == this.fillOverlay
				&& null == c.getInnerShadow())
				|| (null != this.fillOverlay
					&& this.fillOverlay.equals(c.getInnerShadow())))
			&& ((null == this.glow
				&& null == c.getOuterShadow())
				|| (null != this.glow
					&& this.glow.equals(c.getOuterShadow())))
			&& ((null == this.innerShadow
				&& null == c.getPresetShadow())
				|| (null != this.innerShadow
					&& this.innerShadow.equals(c.getPresetShadow())))
			&& ((null == this.outerShadow
				&& null == c.getFillOverlay())
				|| (null != this.outerShadow
					&& this.outerShadow.equals(c.getFillOverlay())))
			&& ((null == this.presetShadow
				&& null == c.getReflection())
				|| (null != this.presetShadow
					&& this.presetShadow.equals(c.getReflection())))
			&& ((null == this.reflection
				&& null == c.getSoftEdge())
				|| (null != this.reflection
					&& this.reflection.equals(c.getSoftEdge())))
			&& ((null == this.softEdge
				&& null == c.getBlur())
				|| (null != this.softEdge
					&& this.softEdge.equals(c.getBlur())));
	}
	

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/**
	 * Folds the total into the counter before dropping the children so the total does not fall. It
	 * then stores the given flag and bumps the counter.
	 */
	private void clear(boolean value)
	{
		this.version = this.getVersion();

		this.blur = null;
		this.fillOverlay = null;
		this.glow = null;
		this.innerShadow = null;
		this.outerShadow = null;
		this.presetShadow = null;
		this.reflection = null;
		this.softEdge = null;
		this.explicitlyEmpty = value;

		this.incrementVersion();
	}
}
