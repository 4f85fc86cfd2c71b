package com.belvovio.signature.internal.chart.layout;

/// <summary>Set of reference-counted collections, one for each shared type.</summary>
/// 
class ProviderRegistry implements ProviderSet
{
    /// <summary>No-value placeholder of the first collection.</summary>
    final static StyledPortion noStyledPortion = new StyledPortion(null);
    /// <summary>No-value placeholder of the third collection.</summary>
    final static ThreeDFormatImpl noThreeDFormat = new ThreeDFormatImpl(null);
    /// <summary>No-value placeholder of the second collection.</summary>
    final static LineFormat5 noLineFormat = new LineFormat5(null);
    /// <summary>No-value placeholder of the fourth collection.</summary>
    final static EffectFormat noEffectFormat = new EffectFormat(null);
    /// <summary>No-value placeholder of the fifth collection.</summary>
    final static TransformBounds noTransformBounds = new TransformBounds();

    /// Returned when no document context is available.
    private final static LookupTableSet emptyProvider = new LookupTableSet();

    /// <summary>Storage for the first collection.</summary>
    private final KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> primaryStore = new CountedSet<BookmarkField, RunPropertiesComparer, StyledPortion>(BookmarkField.class, RunPropertiesComparer.class, StyledPortion.class, RunPropertiesComparer.INSTANCE, noStyledPortion);
    /// <summary>Storage for the second collection.</summary>
    private final KeyedCollection<FillHolder, LineFormatComparer, LineFormat5> secondaryStore = new CountedSet<FillHolder, LineFormatComparer, LineFormat5>(FillHolder.class, LineFormatComparer.class, LineFormat5.class, LineFormatComparer.INSTANCE, noLineFormat);
    /// <summary>Storage for the third collection.</summary>
    private final KeyedCollection<ThreeDFormat2, ThreeDFormatComparer, ThreeDFormatImpl> tertiaryStore = new CountedSet<ThreeDFormat2, ThreeDFormatComparer, ThreeDFormatImpl>(ThreeDFormat2.class, ThreeDFormatComparer.class, ThreeDFormatImpl.class, ThreeDFormatComparer.INSTANCE, noThreeDFormat);
    /// <summary>Storage for the fourth collection.</summary>
    private final KeyedCollection<ShapeEffects, EffectStyleComparer, EffectFormat> quaternaryStore = new CountedSet<ShapeEffects, EffectStyleComparer, EffectFormat>(ShapeEffects.class, EffectStyleComparer.class, EffectFormat.class, EffectStyleComparer.INSTANCE, noEffectFormat);
    /// <summary>Storage for the fifth collection.</summary>
    private final KeyedCollection<TransformBounds, TransformBoundsComparer, TransformBounds> quinaryStore = new CountedSet<TransformBounds, TransformBoundsComparer, TransformBounds>(TransformBounds.class, TransformBoundsComparer.class, TransformBounds.class, TransformBoundsComparer.instance, noTransformBounds);

    /// <summary>Public accessor to the first collection.</summary>
    @Override
    public final KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> getFirstCollection()
    {
        // Each store pairs an item type with its comparer and its no-value placeholder. The
        // placeholders are static fields, so every registry shares the same placeholder objects.
        return this.primaryStore;
    }

    /// <summary>Public accessor to the second collection.</summary>
    @Override
    public final KeyedCollection<FillHolder, LineFormatComparer, LineFormat5> getSecondCollection()
    {
        return this.secondaryStore;
    }

    /// <summary>Public accessor to the third collection.</summary>
    @Override
    public final KeyedCollection<ThreeDFormat2, ThreeDFormatComparer, ThreeDFormatImpl> getThirdCollection()
    {
        return this.tertiaryStore;
    }

    /// <summary>Public accessor to the fourth collection.</summary>
    @Override
    public final KeyedCollection<ShapeEffects, EffectStyleComparer, EffectFormat> getFourthCollection()
    {
        return this.quaternaryStore;
    }

    /// <summary>Public accessor to the fifth collection.</summary>
    @Override
    public final KeyedCollection<TransformBounds, TransformBoundsComparer, TransformBounds> getFifthCollection()
    {
        // This store uses TransformBounds as both the item type and the placeholder type, with
        // noTransformBounds as its no-value.
        return this.quinaryStore;
    }

    /// <summary>Gets the provider set of the presentation's save context, or the shared empty provider.</summary>
    /// <param name="services">The document holder, may be null.</param>
    /// <returns>The ProviderSet instance to use.</returns>

    public static ProviderSet fromContext(DocumentHolder services)
    {
        // A null services and a services without a presentation both fall through to the shared
        // emptyProvider.
        if (services == null)
        {
        }
        else if (services.getPresentation() == null)
        {
        }
        else
        {
            // The cast throws ClassCastException if the presentation is not a Presentation2.
            // getPresentation is called twice, so it must return the same object both times.
            return ((Presentation2)services.getPresentation()).getSaveContext();
        }

        // emptyProvider is a single static instance, so every caller without a context shares it
        // and sees anything stored in it.
        return emptyProvider;
    }
}
