/*
 * Copies slide size between a PageSetup and a SlideSize. applySize pushes width, height and type
 * into the page setup, while captureSize builds a SlideSize from the creator and fills it from the
 * page setup.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.ooxml.SlideSize;

class ShapeSizeCopier {
    public static void applySize(PageSetup documentSize, SlideSize slideSize) {
        // A null slide size leaves the page setup unchanged.
        if (slideSize == null) {
            return;
        }

        // Width and height are set first, then the type, each with a trailing 0 argument.
        documentSize.setSize((float) slideSize.getCx(), (float) slideSize.getCy(), (int) 0);
        documentSize.setSize(slideSize.getType(), 0);
    }

    public static void captureSize(PageSetup documentSize, SlideSize.SlideSizeCreator attributes) {
        if (documentSize == null) {
            return;
        }

        SlideSize size = attributes.build();
        // The page setup must be a PageSetupImpl or the cast throws; a null page setup returns
        // before the creator is used.
        size.setCx(((PageSetupImpl) documentSize).getSizeValue().getWidth());
        size.setCy(((PageSetupImpl) documentSize).getSizeValue().getHeight());
        size.setType(documentSize.getType());
    }
}
