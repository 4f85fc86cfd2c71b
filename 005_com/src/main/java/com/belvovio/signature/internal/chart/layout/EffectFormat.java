/*
 * Manages a shape's list of visual effects, which is stored as an EffectList inside the helper
 * that PresentationComponent provides. Read methods return null, or report no effects, when the
 * helper holds no value. Write methods call beginChange first, then create or update an effect
 * object owned by this format and subscribe a forwarding handler to it. They store the object in
 * the EffectList and raise the changed event, so listeners such as ThemeEffectStyle see every
 * edit. EffectListLoader drives this class when a list is loaded and when it is written out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.util.MulticastEvent;
import com.belvovio.signature.internal.util.TypeHelper;

public class EffectFormat extends PresentationComponent implements ColorTransformSource<EffectStyle>, ShapeEffects
{
    /**
     * Assigned by the instance initializer of the anonymous event below. Calling it fans out to
     * every handler subscribed to changed.
     */
    private ShapeBase changedHandler;
    /**
     * Outside listeners subscribe here, and notifyChanged triggers the fan-out through
     * changedHandler.
     */
    final MulticastEvent<ShapeBase> changed = new MulticastEvent<ShapeBase>()
    {
        {
            changedHandler = new ShapeBase()
            {
                @Override
                public void describe()
                {
                    for (ShapeBase handler : handlers)
                    {
                        handler.describe();
                    }
                }
            };
        }
    };

    /**
     * Subscribed to the blur and fill overlay objects created in setBlurEffect and
     * enableFillOverlayEffect, so their edits re-raise this format's change event.
     */
    private final ExportTask effectChangedHandler = new ExportTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.EffectFormat.OnEffectFormatChanged()";
        }

        @Override
        public void execute() {
            notifyChanged();
        }
    };

    /**
     * Subscribed to the other effect objects this class creates or adopts.
     * disableOuterShadowEffect removes it again before the effect is dropped.
     */
    private final ShadeBase formatChangedHandler = new ShadeBase() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.EffectFormat.OnEffectFormatChanged()";
        }

        @Override
        public void describe() {
            notifyChanged();
        }
    };

    EffectFormat(IChartElement parent)
    {
        super(parent);
    }

    /**
     * No work is needed on attach. The backing list comes from getTarget.
     */
    @Override
    void attach()
    {
    }

    /**
     * Supplies a new EffectList bound to the owner. getEffectState casts the helper's value back
     * to this type, so the two must agree.
     */
    @Override
    Object getTarget()
    {
        return new EffectList(getOwner());
    }

    /**
     * Read paths check getHelper().isPresent() before calling this. Write paths call beginChange
     * first.
     */
    final EffectList getEffectState()
    {
        return (EffectList)getHelper().getValue();
    }

    /**
     * Created on the first getFormatCache call and reused after that.
     */
    private EffectStyle formatCache;

    /**
     * Always returns the same EffectStyle instance, refreshed before it is handed out, so callers
     * see current data without allocating a new object each time.
     */
    final EffectStyle getFormatCache()
    {
        if (formatCache == null)
        {
            formatCache = new EffectStyle(this);
        }

        formatCache.refresh();
        return formatCache;
    }

    /**
     * Indicates whether represented shape has any effects.
     */
    @Override
    public final boolean isNoEffects()
    {
        // With no helper value the EffectList is never read, and the result is true.
        return !getHelper().isPresent() || getEffectState().isNoEffects();
    }

    /**
     * Returns the current blur effect data.
     */
    @Override
    public final SoftEdgeSettings getGlowEffect()
    {
        // Each effect getter follows this pattern: it returns null without touching the helper's
        // value when that value is absent.
        return getHelper().isPresent() ? getEffectState().getGlowEffect() : null;
    }

    /**
     * Returns the current fill overlay effect data.
     */
    @Override
    public final FillBlend getInnerShadow()
    {
        return getHelper().isPresent() ? getEffectState().getInnerShadow() : null;
    }

    /**
     * Returns the current glow effect data.
     */
    @Override
    public final RadiusEffect getOuterShadow()
    {
        return getHelper().isPresent() ? getEffectState().getOuterShadow() : null;
    }

    /**
     * Returns the current inner shadow effect data.
     */
    @Override
    public final ShadowEffect2 getPresetShadow()
    {
        return getHelper().isPresent() ? getEffectState().getPresetShadow() : null;
    }

    /**
     * Returns the current outer shadow effect data.
     */
    @Override
    public final OuterShadowEffect2 getFillOverlay()
    {
        return getHelper().isPresent() ? getEffectState().getFillOverlay() : null;
    }

    /**
     * Sets the current outer shadow effect data.
     *
     * @param value The data to be set. If {@code null} the effect will be disabled.
     */
    @Override
    public final void setFillOverlay(OuterShadowEffect2 value)
    {
        // If the helper reports no value after setValue, the method returns before it touches the
        // effect list or raises the change event.
        getHelper().setValue(null, value);
        if (!getHelper().isPresent())
        {
            return;
        }

        OuterShadowEffect3 item = (OuterShadowEffect3)value;
        if (value != null)
        {
            // An effect that already has an owner is duplicated, so this format gets its own copy.
            // An effect with no owner is adopted directly.
            if (((IChartElement)value).getOwner() != null)
            {
                item = ((OuterShadowEffect3)value).duplicate();
            }
            // Ownership and the change subscription always go to the stored item. A null value
            // skips both and is stored as null, which clears the slot.
            item.setOwner(this);
            item.changeEvents.add(formatChangedHandler);
        }
        getEffectState().setFillOverlay(item);
        notifyChanged();
    }

    /**
     * Returns the current preset shadow effect data.
     */
    @Override
    public final ShadowEffect4 getReflection()
    {
        return getHelper().isPresent() ? getEffectState().getReflection() : null;
    }

    /**
     * Returns the current reflection effect data.
     */
    @Override
    public final ShadowEffect5 getSoftEdge()
    {
        return getHelper().isPresent() ? getEffectState().getSoftEdge() : null;
    }

    /**
     * Returns the current soft edge effect data.
     */
    @Override
    public final RadiusHolder getBlur()
    {
        return getHelper().isPresent() ? getEffectState().getBlur() : null;
    }

    @Override
    public final void setBlurEffect(double radius, boolean grow)
    {
        // When the slot read through getGlowEffect is empty, a new GlowEffect2 is created,
        // subscribed and stored. Otherwise the existing effect is updated with the new radius and
        // grow flag. The change event fires in both cases.
        getHelper().beginChange();
        if (getEffectState().getGlowEffect() == null)
        {
            GlowEffect2 blur = new GlowEffect2(radius, grow, this);
            blur.changeNotifier.add(effectChangedHandler);
            getEffectState().setBlur(blur);
        }
        else
        {
            getEffectState().setBlurEffect(radius, grow);
        }
        notifyChanged();
    }

    @Override
    public final void enableFillOverlayEffect()
    {
        // If the slot already holds an effect, nothing is created and no event fires, although
        // beginChange has already run. The other enable methods behave the same way.
        getHelper().beginChange();
        if (getEffectState().getInnerShadow() == null)
        {
            BlendFill overlay = new BlendFill(this);
            overlay.changeNotifier.add(effectChangedHandler);
            getEffectState().setFillOverlay(overlay);
            notifyChanged();
        }
    }

    @Override
    public final void enableGlowEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getOuterShadow() == null)
        {
            GlowEffect3 glow = new GlowEffect3(this);
            glow.changed.add(formatChangedHandler);
            getEffectState().setGlow(glow);
            notifyChanged();
        }
    }

    @Override
    public final void enableInnerShadowEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getPresetShadow() == null)
        {
            InnerShadowEffect shadow = new InnerShadowEffect(this);
            shadow.changed.add(formatChangedHandler);
            getEffectState().setInnerShadow(shadow);
            notifyChanged();
        }
    }

    @Override
    public final void enableOuterShadowEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getFillOverlay() == null)
        {
            OuterShadowEffect3 shadow = new OuterShadowEffect3(this);
            shadow.changeEvents.add(formatChangedHandler);
            getEffectState().setFillOverlay(shadow);
            notifyChanged();
        }
    }

    @Override
    public final void enablePresetShadowEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getReflection() == null)
        {
            PresetShadow shadow = new PresetShadow(this);
            shadow.changeNotifier.add(formatChangedHandler);
            getEffectState().setPresetShadow(shadow);
            notifyChanged();
        }
    }

    @Override
    public final void enableReflectionEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getSoftEdge() == null)
        {
            Reflection reflection = new Reflection(this);
            reflection.changeNotifier.add(formatChangedHandler);
            getEffectState().setReflection(reflection);
            notifyChanged();
        }
    }

    @Override
    public final void enableSoftEdgeEffect()
    {
        getHelper().beginChange();
        if (getEffectState().getBlur() == null)
        {
            ObservableRadius effect = new ObservableRadius(this);
            effect.changeListeners.add(formatChangedHandler);
            getEffectState().setSoftEdge(effect);
            notifyChanged();
        }
    }

    @Override
    public final void disableOuterShadowEffect()
    {
        // The handler is unsubscribed before the slot is cleared, so the dropped shadow stops
        // forwarding changes. When there is nothing to remove, no event fires.
        getHelper().beginChange();
        if (getHelper().isPresent() && getEffectState().getFillOverlay() != null)
        {
            ((OuterShadowEffect3)getEffectState().getFillOverlay()).changeEvents.remove(formatChangedHandler);
            getEffectState().setFillOverlay((OuterShadowEffect2)null);
            notifyChanged();
        }
    }

    /**
     * Unlike isNoEffects, this returns false when the helper has no value.
     */
    final boolean hasEffects()
    {
        return getHelper().isPresent() && getEffectState().hasEffects();
    }

    final void copyFrom(ShapeEffects source)
    {
        // Work is skipped only when both sides are empty: this format has no effects and the
        // source is an EffectFormat or EffectList that has none. Any other kind of source is
        // copied.
        if (!hasEffects())
        {
            boolean sourceHasNoEffects =
                TypeHelper.isInstanceOf(source, EffectFormat.class) && !((EffectFormat)source).hasEffects()
                    || TypeHelper.isInstanceOf(source, EffectList.class) && !((EffectList)source).hasEffects();

            if (sourceHasNoEffects)
            {
                return;
            }
        }

        getHelper().beginChange();
        getEffectState().copyFrom(source);
        notifyChanged();

    }

    /**
     * Replaces the effect list contents with the settings of a read-only style, such as an
     * EffectSnapshot, and then notifies listeners.
     */
    final void applyFrom(EffectFormats format)
    {
        getHelper().beginChange();
        getEffectState().copyFromStyle(format);
        notifyChanged();
    }

    /**
     * Resets the list without raising the change event. EffectListLoader calls this when a list
     * ends up with no effects.
     */
    final void refresh()
    {
        getHelper().beginChange();
        getEffectState().reset();
    }

    /**
     * Fires the changed event. With no subscribers, the fan-out loop does nothing.
     */
    private void notifyChanged()
    {
        if (changedHandler != null)
        {
            changedHandler.describe();
        }
    }
}
