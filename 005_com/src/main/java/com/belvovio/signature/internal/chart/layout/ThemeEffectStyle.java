/*
 * One entry of an EffectStyleCollection. It owns an effect list and a 3D format, both created with
 * this style as their owner. Changes in either part are forwarded through this style's changed
 * event, which the collection subscribes to. getVersion combines the version counters of the two
 * parts.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.util.MulticastEvent;

/**
 * Represents a theme effect style.
 */
public class ThemeEffectStyle implements IChartElement, ShapeContainer
{
    private FillNotifier changedHandler;
    /**
     * EffectStyleCollection subscribes here when it adds the style and unsubscribes when the
     * styles are cleared.
     */
    final MulticastEvent<FillNotifier> changed = new MulticastEvent<FillNotifier>()
    {
        {
            changedHandler = new FillNotifier()
            {
                @Override
                public void notifyChanged()
                {
                    for (FillNotifier handler : handlers)
                    {
                        handler.notifyChanged();
                    }
                }
            };
        }
    };

    /**
     * Two forwarding handlers are needed because the effect list and the 3D format expect
     * different listener types. Both call notifyChanged.
     */
    private final ShapeBase styleChangedHandler = new ShapeBase() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.EffectStyle.OnEffectStyleChanged()";
        }

        @Override
        public void describe() {
            notifyChanged();
        }
    };

    private final ChangeListener styleChangedListener = new ChangeListener() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.EffectStyle.OnEffectStyleChanged()";
        }

        @Override
        public void onChanged() {
            notifyChanged();
        }
    };

    private EffectStyleCollection theme;
    private EffectFormat effectList;
    private ThreeDFormatImpl scene3D;

    ThemeEffectStyle(EffectStyleCollection theme)
    {
        this.theme = theme;
        this.effectList = new EffectFormat(this);
        this.scene3D = new ThreeDFormatImpl(this);

        // Subscribing in the constructor means every change to either part reaches the collection
        // from the moment the style exists.
        effectList.changed.add(styleChangedHandler);
        scene3D.listenerHolder.add(styleChangedListener);
    }

    /**
     * Returns the representing style effect list.
     *
     * @return The effect list.
     */
    @Override
    public final ShapeEffects getShapeEffects()
    {
        return effectList;
    }

    /**
     * Returns the representing style 3D effect.
     *
     * @return The effect.
     */
    @Override
    public final ThreeDFormat2 getShapeProperties()
    {
        return scene3D;
    }

    /**
     * Returns the effect style collection which this effect style belongs to.
     */
    @Override
    public final IChartElement getOwner()
    {
        return theme;
    }

    // Sum of both versions as an unsigned 32-bit value.
    final long getVersion()
    {
        // The sum wraps at 32 bits. For example, an effect version of 0xFFFFFFFF plus a 3D version
        // of 2 gives 0x100000001, which is masked to 1.
        return (effectList.getVersion() & 0xffffffffL) + (scene3D.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void notifyChanged()
    {
        if (changedHandler != null)
        {
            changedHandler.notifyChanged();
        }
    }
}
