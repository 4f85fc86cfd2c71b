package com.belvovio.signature.internal.chart.layout;

/**
 * Provides arguments for events that occur when shape is exported to HTML format.
 */
public interface SlideContext2 {
    /**
     * Adds html for html format export.
     *
     * @param htmlCont Html content.
     */
    void addHtml(String htmlCont);

    /**
     * The slide index which is being processed.
     */
    int getSlideIndex();

    /**
     * Returns the next slide index to be processed.
     */
    int getNextSlideIndex();
}
