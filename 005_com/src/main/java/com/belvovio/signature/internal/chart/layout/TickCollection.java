package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// The collection of tick.
/// </summary>
public abstract interface TickCollection extends ObjectCollection<PositionedTick> {
    /// <summary>
    /// Gets the Tick element with specified index.
    /// </summary>
    PositionedTick getTickAt(int index);

    /// <summary>
    /// Adds tick with specified position and type.
    /// </summary>
    /// <param name="position">Position of tick.</param>
    /// <param name="alignment">Alignment of tick.</param>
    PositionedTick addTick(double position, int alignment);

    /**
     * Looks a tick up by its object. PositionedTick extends the raw Comparable, so its ordering
     * uses compareTo(Object).
     */
    int indexOfTick(PositionedTick item);

    /// <summary>
    /// Removes all ticks in collection.
    /// </summary>
    void clear();
}
