/*
 * Represents an animation effect with a host, a property state, a description collection and
 * timing options, and optionally a range of paragraphs it applies to. setRange requires both
 * paragraphs to share one parent collection and subscribes to that collection's change event. If
 * the start or end paragraph is later removed, both ends are cleared and the subscription is
 * dropped.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.Handler;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;

/**
 * Paragraph effect.
 */
public class ParagraphEffect implements ShapeProvider
{
    /**
     * Stays null when the no-argument constructor is used.
     */
    SeriesDataPoints effectHost;
    /**
     * Initialized before either constructor runs, so initialize can configure it.
     */
    private GraphicsState effectProperties = new GraphicsState();
    /**
     * Replaced with a new collection in initialize.
     */
    SlideCollection effectDescription = new SlideCollection();
    TimingOptions effectTiming = new TimingOptions();

    /**
     * Returns the effect host.
     *
     * @return The effect host.
     */
    public final EffectHost getEffectHost()
    {
        return effectHost;
    }

    /**
     * Gets the shape source of animation.
     */
    @Override
    public final BuildInfo getShapeSource() {
        // The shape source is read from the fill paint of the effect properties.
        return getEffectProperties().getFillPaint();
    }

    /**
     * Gets the preset class of the effect.
     */
    public final int getPresetClassType() {
        // The preset class is stored in the width field of the effect properties.
        return getEffectProperties().getWidth();
    }

    /**
     * Returns the effect description.
     *
     * @return The effect description.
     */
    public final DataPointCollection getEffectDescription() {
        return effectDescription;
    }

    /**
     * Returns the timing of the effect.
     *
     * @return The effect timing.
     */
    public final AnimationTiming getEffectTiming() {
        return effectTiming;
    }

    private final Handler<ParagraphHolder> paragraphRemovedHandler = new Handler<ParagraphHolder>() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Animation.Effect.OnStartEndParagraphRemoved(System.Object,Aspose.Slides.ParagraphEventArgs)";
        }

        @Override
        public void handle(Object sender, ParagraphHolder args) {
            onParagraphRemoved(sender, args);
        }
    }; 

    private void onParagraphRemoved(Object sender, ParagraphHolder e)
    {
        // Reacts only when the paragraph reported as the event's start paragraph is the start or
        // end of this range. Removals of any other paragraph are ignored.
        if (
                !ObjectHelper.referenceEquals(e.getStartParagraph(), startParagraph) &&
                !ObjectHelper.referenceEquals(e.getStartParagraph(), endParagraph)
            )
        {
            return;
        }

        // Both ends are cleared together, so the range is either complete or empty.
        startParagraph = null;
        endParagraph = null;

        ((ParagraphCollection2)sender).changeEvent.remove(paragraphRemovedHandler);
    }

    private Paragraph startParagraph;

    final Paragraph getStartParagraph()
    {
        return startParagraph;
    }

    private Paragraph endParagraph;

    final Paragraph getEndParagraph()
    {
        return endParagraph;
    }

    ParagraphEffect()
    {
        initialize();
    }

    ParagraphEffect(SeriesDataPoints effectHost)
    {
        initialize();
        this.effectHost = effectHost;
        // Links the description back to this effect. The no-argument constructor leaves this link
        // unset.
        this.effectDescription.shapeBinder = this;
    }

    private void initialize()
    {
        // Sets an offset of -1, fresh defaults, new description and timing objects, and flags of
        // 0.
        getEffectProperties().setOffset(-1);
        getEffectProperties().setDefaults(new DefaultEffectProperties());
        effectDescription = new SlideCollection();
        effectTiming = new TimingOptions();
        getEffectProperties().setFlags((byte)0);
    }

    final GraphicsState getEffectProperties()
    {
        return effectProperties;
    }

    final void setRange(Paragraph startParagraph, Paragraph endParagraph)
    {
        // Throws when the two paragraphs have different parent collections, before any field is
        // changed.
        if (!ObjectHelper.referenceEquals(startParagraph.getParentCollection(), endParagraph.getParentCollection()))
        {
            throw new DocumentRuntimeException("Effect start and end paragraphs must belong to the same paragraph collection.");
        }

        this.startParagraph = startParagraph;
        this.endParagraph = endParagraph;

        // Subscribes so that onParagraphRemoved can clear the range when one of its ends leaves
        // the collection. If the collection is null, no subscription is made.
        ParagraphCollection2 collection = startParagraph.getParentCollection();
        if (collection != null)
        {
            collection.changeEvent.add(paragraphRemovedHandler);
        }
    }
}
