/*
 * Builds one shared map of default property values for this chart layout, keyed by small integer
 * codes and filled once when the class loads. getInstance always returns that same map.
 */
package com.belvovio.signature.internal.fields;

final class PieChartDefaults extends PropertyMap {
    /**
     * Created eagerly at class load. Every caller of getInstance receives this one object, so any
     * later set on it is visible to all of them.
     */
    private static PieChartDefaults INSTANCE = new PieChartDefaults();

    /**
     * Sets keys 0 to 34 in order, except 28, which gets no default here. Keys 21 to 27 and 34 hold
     * null.
     */
    private PieChartDefaults() {
        this.set(0, 0);
        this.set(1, false);
        this.set(2, 0.0);
        this.set(3, "");
        this.set(4, 0);
        this.set(5, false);
        this.set(6, false);
        this.set(7, false);
        this.set(8, new Percent());
        this.set(9, false);
        this.set(10, 0);
        this.set(11, false);
        this.set(12, false);
        this.set(13, true);
        this.set(14, Integer.MIN_VALUE);
        this.set(15, new Percent());
        this.set(16, 0);
        this.set(17, new Percent(1800));
        this.set(18, 0);
        this.set(19, new DisabledOption());
        this.set(20, new ParagraphFormat());
        this.set(21, (Object) null);
        this.set(22, (Object) null);
        this.set(23, (Object) null);
        this.set(24, (Object) null);
        this.set(25, (Object) null);
        this.set(26, (Object) null);
        this.set(27, (Object) null);
        this.set(29, new DisabledOption());
        this.set(30, false);
        this.set(31, new ParagraphFormat());
        this.set(32, false);
        this.set(33, false);
        this.set(34, (Object) null);
    }

    static PieChartDefaults getInstance() {
        return INSTANCE;
    }
}
