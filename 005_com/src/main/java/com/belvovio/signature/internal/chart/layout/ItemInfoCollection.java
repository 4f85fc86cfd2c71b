package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.collections.ObjectModel.ItemCollectionBase;

/// <summary>
/// Represents a strongly typed collection of ItemInfo objects.
/// </summary>
class ItemInfoCollection extends ItemCollectionBase<ItemInfo>
{
}
