/*
 * Builds the list of shapes for a whole stamp and draws them. The constructor scales the content
 * rectangle and adds one shape per accepted outer line through StampLayout.createStampShape,
 * sharing a running inset. It then centers the inner text lines vertically in the area that
 * remains. draw hands every shape the list's iterator yields to that shape's draw, and
 * StampOutline reads the same list through getLines.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.drawing.StampLayout;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.stampsignature.StampSignOptions;

import java.util.Iterator;

public class StampComposer {
    private StampSignOptions signOptions;

    private void setSignOptions(StampSignOptions value) {
        signOptions = value;
    }

    private q renderContext;

    private void setRenderContext(q value) {
        renderContext = value;
    }

    private r contentBounds = new r();

    private r getContentBounds() {
        return contentBounds;
    }

    private void setContentBounds(r value) {
        contentBounds = value;
    }

    /**
     * Shapes are added in this order: the accepted outer lines, then the placed inner text lines.
     */
    private n<StampLineShape> lines;

    n<StampLineShape> getLines() {
        return lines;
    }

    void setLines(n<StampLineShape> value) {
        lines = value;
    }

    double scale = 1.0;

    public StampComposer(StampSignOptions signOptions, q renderContext, r contentBounds, double scale) {
        setSignOptions(signOptions);
        setRenderContext(renderContext);
        setLines(new n<StampLineShape>());

        this.scale = scale;

        setContentBounds(StampLayout.scaleRectangle(contentBounds, this.scale));

        int currentInset = 0;
        // Outer lines stop being accepted once the inset reaches half the smaller side. The test
        // is made before each line, so the last one accepted may push the inset past this limit;
        // e.g. 100x60 gives 30, and lines adding 10 each are accepted at insets 0, 10 and 20.
        int contentDeflate = aO.min(getContentBounds().getWidth() / 2, getContentBounds().getHeight() / 2);

        StampLine iStampLine = null;
        for (int i = 0; i < signOptions.getOuterLineItems().size(); i++) {
            iStampLine = signOptions.getOuterLineItems().get_Item(i);
            if (iStampLine != null && iStampLine.getVisible() && iStampLine.getHeight() > 0 && currentInset < contentDeflate) {
                // The one-element array lets createStampShape return the raised inset, which is
                // copied back before the next line.
                int[] x = new int[1];
                x[0] = currentInset;
                StampLineShape stampItem = StampLayout.createStampShape(signOptions.getStampType(), iStampLine, getContentBounds(), x, this.scale);
                currentInset = x[0];
                getLines().addItem(stampItem);
            }
        }

        r bounds = new r(
                currentInset,
                currentInset,
                getContentBounds().getWidth() - currentInset * 2, getContentBounds().getHeight()
                - currentInset * 2);
        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
            int totalDescentHeight = 0;
            for (int i = 0; i < signOptions.getInnerLineItems().size(); i++) {
                iStampLine = signOptions.getInnerLineItems().get_Item(i);
                if (iStampLine != null && iStampLine.getVisible() && iStampLine.getHeight() > 0) {
                    totalDescentHeight += StampLayout.scaleInt(iStampLine.getHeight(), this.scale);
                }
            }

            // yPos is the bottom of the inner area, and descentHeight starts at its top plus half
            // the unused height, which centers the lines. E.g. height 60 and inset 10 leave 40;
            // two lines of 10 total 20, so they start at 20 and 30, and yPos is 50.
            int yPos = bounds.getY() + bounds.getHeight();
            int descentHeight = currentInset;
            if (totalDescentHeight < bounds.getHeight()) {
                descentHeight += (bounds.getHeight() - totalDescentHeight) / 2;
            }
            for (int i = 0; i < signOptions.getInnerLineItems().size(); i++) {
                iStampLine = signOptions.getInnerLineItems().get_Item(i);
                if (iStampLine != null && iStampLine.getVisible() && iStampLine.getHeight() > 0) {
                    int paddedDescent = StampLayout.scaleInt(iStampLine.getHeight(), this.scale);
                    // A line that fails this test is left out and does not advance descentHeight;
                    // the lines after it are still tried.
                    if (descentHeight + iStampLine.getHeight() <= yPos) {
                        TextStampLine textItem = new TextStampLine(iStampLine, this.scale);
                        // The line's rectangle comes from StampLayout.computeStampBounds with the
                        // current offset and its scaled height, and is set after construction.
                        textItem.bounds = StampLayout.computeStampBounds(signOptions, getContentBounds(), bounds, descentHeight, paddedDescent);
                        getLines().addItem(textItem);
                        descentHeight += paddedDescent;
                    }
                }
            }
        }
    }

    /**
     * Draw.
     * 
     * @param renderContext2
     *            the context
     */
    public void draw(i renderContext2) {
        // The finally block disposes the iterator when it is a U, also when a shape's draw throws.
        Iterator iterator = getLines().fiM();
        try {
            while (iterator.hasNext()) {
                StampLineShape shape = (StampLineShape) iterator.next();
                shape.draw(renderContext2);
            }
        } finally {
            if (c.is(iterator, U.class)) {
                ((U) iterator).dispose();
            }
        }
    }
}
