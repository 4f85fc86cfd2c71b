/*
 * Builds a new default layout Formula2 with empty time offset and formula arrays and two PathData
 * entries whose coordinates all lie between 0 and 10.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetFactory4 {

    /**
     * A fresh Formula2 and fresh arrays are built on every call.
     */
    public static Formula2 createDefaultLayout() {
        return new Formula2(
                new TimeOffset[0], new Formula[0], null, null,
                new PathData[]{
                        new PathData(new byte[] {1, 2, 1, 2}, new long[] {5, 0, 5, 10, 0, 5, 10, 5}, 10, 10, (byte) 0, true, false),
                        new PathData(new byte[] {1, 2, 2, 2, 0}, new long[] {0, 0, 0, 10, 10, 10, 10, 0}, 10, 10, (byte) 1, false, true)},
                null, null);
    }
}
