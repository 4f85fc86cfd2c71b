/*
 * Gives access to five keyed collections, each typed by item, equality comparer and no-value type.
 */
package com.belvovio.signature.internal.chart.layout;

interface ProviderSet {
    KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> getFirstCollection();
    KeyedCollection<FillHolder, LineFormatComparer, LineFormat5> getSecondCollection();
    KeyedCollection<ThreeDFormat2, ByteConverter, ThreeDFormatImpl> getThirdCollection();
    KeyedCollection<ShapeEffects, EffectStyleComparer, EffectFormat> getFourthCollection();
    KeyedCollection<TransformBounds, TransformBoundsComparer, TransformBounds> getFifthCollection();
}
