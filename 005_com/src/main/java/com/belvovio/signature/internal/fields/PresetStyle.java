/*
 * Picks its layout by looking up the owner's style number in a static StyleRegistry2 filled once
 * in the static initializer. Eighteen numbers are registered, in triples starting at 1, 9, 17, 25,
 * 33 and 41. findStyle searches downward, so any other number takes the nearest lower registered
 * layout; for example style 7 resolves to entry 3 and style 48 to entry 43.
 */
package com.belvovio.signature.internal.fields;

final class PresetStyle extends BaseStyle
{
	/**
	 * Shared by every instance, and filled by the static block before any constructor runs.
	 */
	private static StyleRegistry2 styles = new StyleRegistry2();

	PresetStyle(RenderContext5 owner) {
		super(owner);
		// The owner's style must be 1 to 48, or findStyle throws IllegalArgumentException.
		setStyle(styles.findStyle(owner.getStyle()));
	}

	static
	{
	    // In each triple the first two use index 0 with fractions of 85 and 95 percent, and the
	    // third uses altIndices with a 25 percent ratio; entries 1–3 and 33–35 pass null as the
	    // last argument.
	    styles.setStyle(1, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, 0, StyleDefaults.createFraction(85.0)), null));
	    styles.setStyle(2, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, 0, StyleDefaults.createFraction(95.0)), null));
	    styles.setStyle(3, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), null));
	    styles.setStyle(9, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, 0, StyleDefaults.createFraction(85.0)), new FixedDataPointSpec(0, 0, null)));
	    styles.setStyle(10, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, 0, StyleDefaults.createFraction(95.0)), new FixedDataPointSpec(0, 0, null)));
	    styles.setStyle(11, new ElementLayout(new StyleEntry(0, 12, null), new StyleParams(0, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), new FixedDataPointSpec(0, 0, null)));
	    // From entry 17 onward the first constructor argument is null and the second starts with
	    // 2.
	    styles.setStyle(17, new ElementLayout(null, new StyleParams(2, 0, StyleDefaults.createFraction(85.0)), new FixedDataPointSpec(1, 0, null)));
	    styles.setStyle(18, new ElementLayout(null, new StyleParams(2, 0, StyleDefaults.createFraction(95.0)), new FixedDataPointSpec(1, 0, null)));
	    styles.setStyle(19, new ElementLayout(null, new StyleParams(2, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), new FixedDataPointSpec(1, 0, null)));
	    styles.setStyle(25, new ElementLayout(null, new StyleParams(2, 0, StyleDefaults.createFraction(85.0)), new FixedDataPointSpec(2, 0, null)));
	    styles.setStyle(26, new ElementLayout(null, new StyleParams(2, 0, StyleDefaults.createFraction(95.0)), new FixedDataPointSpec(2, 0, null)));
	    styles.setStyle(27, new ElementLayout(null, new StyleParams(2, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), new FixedDataPointSpec(2, 0, null)));
	    styles.setStyle(33, new ElementLayout(new StyleEntry(0, 0, null), new StyleParams(0, 0, StyleDefaults.createFraction(85.0)), null));
	    styles.setStyle(34, new ElementLayout(new StyleEntry(0, 0, null), new StyleParams(0, 0, StyleDefaults.createFraction(95.0)), null));
	    styles.setStyle(35, new ElementLayout(new StyleEntry(0, StyleDefaults.altIndices, StyleDefaults.createFraction(25.0)), new StyleParams(0, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), null));
	    styles.setStyle(41, new ElementLayout(null, new StyleParams(2, 0, StyleDefaults.createFraction(85.0)), new FixedDataPointSpec(2, 0, null)));
	    // Unlike the others, entry 42 passes a null transform to its StyleParams.
	    styles.setStyle(42, new ElementLayout(null, new StyleParams(2, 0, null), new FixedDataPointSpec(2, 0, null)));
	    styles.setStyle(43, new ElementLayout(null, new StyleParams(2, StyleDefaults.altIndices, StyleDefaults.createRatio(25.0)), new FixedDataPointSpec(2, 0, null)));
	}
}
