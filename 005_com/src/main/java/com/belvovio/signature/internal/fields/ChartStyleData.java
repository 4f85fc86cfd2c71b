/*
 * Holds a chart style: an id, an optional marker, and series styles kept in a GlyphList under
 * integer slots, which ChartStyleParser fills in. copy builds a copy whose series and marker are
 * copied rather than shared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

/**
 * Chart style
 */
final class ChartStyleData extends BaseElement implements
        Cloneable {
    /**
     * Series map
     */
    private GlyphList seriesMap = new GlyphList();
    /**
     * Marker
     */
    private MarkerStyle marker;
    /**
     * Id
     */
    private String id;

    /**
     * Clones this instance
     */
    final ChartStyleData copy() {
        ChartStyleData copy = (ChartStyleData) memberwiseClone();
        // The clone still points at this instance's map, so it gets a new one before the series
        // are copied in.
        copy.seriesMap = new GlyphList();

        // Slots 0 to 29, the same range ChartStyleParser assigns to series element names.
        int[] index = new int[]{0,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                11, 12, 13, 14, 15, 16, 17, 18,
                19, 20, 21, 22, 23, 24, 25, 26,
                27, 28, 29};

        int length=index.length;
        for (int i=0;i<length;i++)
        {
            int key=index[i];
            // Checks the map directly rather than calling getSeries, so slots that are empty here
            // stay empty in the copy instead of gaining default styles.
            if (seriesMap.get(key) != null)
                copy.setSeries(key, getSeries(key).copy());
        }

        if (marker != null)
            copy.marker = marker.copy();

        copy.setExtensions(getExtensions());
        return copy;
    }

    /**
     * Series style
     *
     * @param index Series index
     * @return Series style
     */
    final SeriesStyle getSeries(int index) {
        SeriesStyle result = (SeriesStyle) seriesMap
                .get(index);
        // A missing slot gets a new default SeriesStyle that is stored and returned, except slot
        // 4, which returns null.
        if (result == null && (index != 4)) {
            result = new SeriesStyle();
            seriesMap.set(index, result);
        }

        return result;
    }

    /**
     * Series style
     *
     * @param index Series index
     * @param value Series style
     */
    final void setSeries(int index, SeriesStyle value) {
        seriesMap.set(index, value);
    }

    /**
     * Marker
     *
     * @return Marker
     */
    final MarkerStyle getMarker() {
        return marker;
    }

    /**
     * Marker
     *
     * @param value Marker
     */
    final void setMarker(MarkerStyle value) {
        marker = value;
    }

    /**
     * Id
     *
     * @return Id
     */
    final String getId() {
        return id;
    }

    /**
     * Id
     *
     * @param value Id
     */
    final void setId(String value) {
        id = value;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

    }
}
