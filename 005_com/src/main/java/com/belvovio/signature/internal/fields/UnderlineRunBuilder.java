/*
 * Groups consecutive spans into underline runs and passes each finished run to
 * RunSegmenter.layoutSegments. processSpan must be called for each span in order, and flush must
 * be called at the end to lay out the last open run. currentSpan keeps the latest span for flush.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class UnderlineRunBuilder {
    private GraphicsContextStack renderer;
    private RunSegmenter currentRun = null;
    private TextRun4 currentSpan;

    UnderlineRunBuilder(GraphicsContextStack renderer) {
        this.renderer = renderer;
    }

    /**
     * Falls back to the renderer's paint for the color attribute when the text color is empty.
     */
    private Brush2 resolveColor(CharacterFormat style) {
        Brush2 color = style.getTextColor();

        if (color.isEmpty()) {
            color = renderer.applyPaint(style.getColorAttr());
        }

        return color;
    }

    final void processSpan(TextRun4 span) throws Exception {
        currentSpan = span;

        if (currentRun == null) {
            // A first run starts only on a span with positive width that is underlined or hidden.
            if (span.getWidthPoints() > 0 && (span.isUnderline() || span.getCachedMetrics().getHidden())) {
                currentRun = new RunSegmenter(span, resolveColor(span.getCachedMetrics()));
            }
        } else {
            Brush2 color = resolveColor(span.getCachedMetrics());
            // A matching span continues the run. A font change splits it: the segment so far is
            // added, then the run restarts with the new color.
            if (!currentRun.differsFrom(span) && (span.getCachedMetrics().getHidden() || span.isUnderline())) {
                if (currentRun.hasFontChange(span, color)) {
                    currentRun.addSegment(span, false);
                    currentRun.reset(span, color);
                }
            } else {
                currentRun.layoutSegments(span, false, renderer);
                // After a break, only underlined spans start a new run. Hidden spans do not here,
                // unlike the first branch.
                currentRun = span.isUnderline()
                                ? new RunSegmenter(span, color) : null;
            }
        }

        if (currentRun != null) {
            currentRun.append(span);
        }

        // An underlined span continued from the previous one closes the run at once.
        if (currentRun != null && span.isUnderline() && span.isContinuedFromPrevious()) {
            currentRun.layoutSegments(span, true, renderer);
            currentRun = null;
        }
    }

    final void flush() throws Exception {
        if (currentRun != null) {
            currentRun.layoutSegments(currentSpan, currentSpan.isUnderline() || currentSpan.getCachedMetrics().getHidden(), renderer);
            currentRun = null;
        }
    }

    // underline types drawn as two separate lines
    static boolean isMultiLine(int underline) {
        return underline == 3 || underline == 43;
    }
}
