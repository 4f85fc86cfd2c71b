/*
 * A ProviderSet whose five collections are shared static EmptyLookup tables. Every lookup misses,
 * add calls are ignored and addAll throws. Each table hands back a fixed no-value instead.
 */
package com.belvovio.signature.internal.chart.layout;

class LookupTableSet implements ProviderSet {

    /**
     * The first table's no-value is null, so callers get null rather than a sentinel object.
     */
    private static final KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> bookmarkTable = new EmptyLookup<BookmarkField,
            RunPropertiesComparer, StyledPortion>(null);
    /**
     * The remaining tables return the ProviderRegistry sentinels for no line format, no 3D format,
     * no effect format and no transform bounds.
     */
    private static final KeyedCollection<FillHolder, LineFormatComparer, LineFormat> fillHolderTable = new EmptyLookup<FillHolder,
            LineFormatComparer, LineFormat>(ProviderRegistry.noLineFormat);
    private static final KeyedCollection<ThreeDFormat2, ByteConverter, ThreeDFormatImpl> threeDFormatTable = new EmptyLookup<ThreeDFormat2,
            ByteConverter, ThreeDFormatImpl>(ProviderRegistry.noThreeDFormat);
    private static final KeyedCollection<ShapeEffects, EffectStyleComparer, EffectFormat> shapeEffectsTable = new EmptyLookup<ShapeEffects,
            EffectStyleComparer, EffectFormat>(ProviderRegistry.noEffectFormat);
    private static final KeyedCollection<TransformBounds, TransformBoundsComparer, TransformBounds> transformBoundsTable = new EmptyLookup<TransformBounds,
            TransformBoundsComparer, TransformBounds>(ProviderRegistry.noTransformBounds);

    /**
     * These fields are static, so every LookupTableSet instance returns the very same table
     * objects.
     */
    @Override
    public final KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> getFirstCollection() {
        return bookmarkTable;
    }

    @Override
    public final KeyedCollection<FillHolder, LineFormatComparer, LineFormat> getSecondCollection() {
        return fillHolderTable;
    }

    @Override
    public final KeyedCollection<ThreeDFormat2, ByteConverter, ThreeDFormatImpl> getThirdCollection() {
        return threeDFormatTable;
    }

    @Override
    public final KeyedCollection<ShapeEffects, EffectStyleComparer, EffectFormat> getFourthCollection() {
        return shapeEffectsTable;
    }

    @Override
    public final KeyedCollection<TransformBounds, TransformBoundsComparer, TransformBounds> getFifthCollection() {
        return transformBoundsTable;
    }
}
