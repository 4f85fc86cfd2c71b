package com.belvovio.signature.internal.fields;

/// <summary>
/// Chart element whose properties are held in a property set.
/// </summary>
final class ShapePropertyHolder extends PieChart {
    /// <summary>
    /// Identifies the type of chart this element represents.
    /// </summary>
    @Override
    final int getChartType() {
        return 9;
    }
    
    /// <summary>
    /// Gets the index stored in property 23 of the property set.
    /// </summary>
    final int getIndex() {
        // Unboxing throws if property 23 is missing or is not an Integer.
        return (Integer) getProperties().get(23);
    }
}
