/*
 * Holds one shared, fixed table of element layouts built once in a static block and keyed by
 * integer style ids. Each constructor call looks up its layout by the engine's style id and
 * installs it as the current style. The layouts come in groups of three consecutive ids, and
 * within a group the entries differ only in the size or default value passed to the data point
 * spec.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents a table of predefined styles looked up by the chart style id.
 */
final class ByteReader extends BaseStyle {
    /**
     * Static and filled only by the static block, so every instance reads the same registry
     * entries; changing an entry affects all charts.
     */
    private static StyleRegistry2 styleTable;

    /**
     * Fills the style table.
     */
    static {
        // Each ElementLayout takes three parts: an optional TrendlineLine, a DataPointSpec, and an
        // optional FixedDataPointSpec; null means that part is absent.
        styleTable = new StyleRegistry2();
        // Ids 1 and 2 differ only in the fraction given to the data point spec (25 against 5), a
        // pattern that repeats for 9/10, 17/18 and 25/26.
        styleTable.setStyle(1, new ElementLayout(new TrendlineLine(0, 12, null),
                new DataPointSpec(0, 0, StyleDefaults.createFraction(25.0d)), null));
        styleTable.setStyle(2, new ElementLayout(new TrendlineLine(0, 12, null),
                new DataPointSpec(0, 0, StyleDefaults.createFraction(5.0d)), null));
        // Id 3 is the only entry built with createRatio instead of createFraction, and it also
        // uses DEFAULT_VALUE as the second argument of the point spec.
        styleTable.setStyle(3,
                new ElementLayout(new TrendlineLine(0, 12, null),
                        new DataPointSpec(0, StyleDefaults.DEFAULT_VALUE,
                                StyleDefaults.createRatio(25.0d)),
                        null));
        // Ids 9 to 11 repeat ids 1 to 3 (with createFraction in place of the ratio for 11) and add
        // a FixedDataPointSpec(0, 0, null) as the third part.
        styleTable.setStyle(9,
                new ElementLayout(new TrendlineLine(0, 12, null),
                        new DataPointSpec(0, 0, StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(0, 0, null)));
        styleTable.setStyle(10,
                new ElementLayout(new TrendlineLine(0, 12, null),
                        new DataPointSpec(0, 0, StyleDefaults.createFraction(5.0d)),
                        new FixedDataPointSpec(0, 0, null)));
        styleTable.setStyle(11,
                new ElementLayout(new TrendlineLine(0, 12, null),
                        new DataPointSpec(0, StyleDefaults.DEFAULT_VALUE,
                                StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(0, 0, null)));
        // From id 17 on, the trendline part is null, the point spec's first argument is 2, and the
        // fixed spec's first argument is 1 here and 2 for ids 25 to 27 and 41 to 43.
        styleTable.setStyle(17,
                new ElementLayout(null, new DataPointSpec(2, 0,
                        StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(1, 0, null)));
        styleTable.setStyle(18,
                new ElementLayout(null, new DataPointSpec(2, 0,
                        StyleDefaults.createFraction(5.0d)),
                        new FixedDataPointSpec(1, 0, null)));
        styleTable.setStyle(19,
                new ElementLayout(null,
                        new DataPointSpec(2, StyleDefaults.DEFAULT_VALUE,
                                StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(1, 0, null)));
        styleTable.setStyle(25,
                new ElementLayout(null, new DataPointSpec(2, 0,
                        StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(2, 0, null)));
        styleTable.setStyle(26,
                new ElementLayout(null, new DataPointSpec(2, 0,
                        StyleDefaults.createFraction(5.0d)),
                        new FixedDataPointSpec(2, 0, null)));
        styleTable.setStyle(27,
                new ElementLayout(null, new DataPointSpec(2, StyleDefaults.DEFAULT_VALUE,
                        StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(2, 0, null)));
        // Ids 33 and 34 are built with identical arguments; only id 35 differs, moving the
        // DEFAULT_VALUE fraction onto the trendline part.
        styleTable.setStyle(33,
                new ElementLayout(new TrendlineLine(0, 0, null), new DataPointSpec(0, 1, null), null));
        styleTable.setStyle(34,
                new ElementLayout(new TrendlineLine(0, 0, null), new DataPointSpec(0, 1, null), null));
        styleTable.setStyle(35,
                new ElementLayout(
                        new TrendlineLine(0, StyleDefaults.DEFAULT_VALUE,
                                StyleDefaults.createFraction(25.0d)),
                        new DataPointSpec(0, 1, null), null));
        styleTable.setStyle(41,
                new ElementLayout(null, new DataPointSpec(2, 0,
                        StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(2, 0, null)));
        // Id 42 breaks the group pattern by passing 1 and a null size to the point spec instead of
        // a fraction.
        styleTable.setStyle(42,
                new ElementLayout(null, new DataPointSpec(2, 1, null),
                        new FixedDataPointSpec(2, 0, null)));
        styleTable.setStyle(43,
                new ElementLayout(null,
                        new DataPointSpec(2, StyleDefaults.DEFAULT_VALUE,
                                StyleDefaults.createFraction(25.0d)),
                        new FixedDataPointSpec(2, 0, null)));
    }

    /**
     * Initializes the table with the style of the given chart.
     */
    ByteReader(ChartStyle engine) {
        super(engine);
        // The base constructor must run first; only then is the layout found for the engine's id
        // applied to this instance.
        setStyle(styleTable.findStyle(engine.getStyle()));
    }
}
