package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;

/// <summary>
/// The collection of Trendline.
/// </summary>
public abstract interface TrendlineCollection extends GenericSource<Trendline> {
    /// <summary>
    /// Gets the Trendline element with specified index.
    /// </summary>
    Trendline getTrendlineAt(int index);

    /// <summary>
    /// Gets the count of Trendline elements in collection.
    /// </summary>
    int getCount();

    /**
     * A second index lookup next to getTrendlineAt. Both take the same int index.
     */
    Trendline getTrendlineByIndex(int index);
}
