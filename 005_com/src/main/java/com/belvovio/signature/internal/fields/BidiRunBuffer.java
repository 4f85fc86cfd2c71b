/*
 * Gathers the text runs of one paragraph, each with its character style and bidi level list, and
 * writes them out through the DocumentBuilder3 when flushRuns is called. Runs belong to the
 * paragraph that was current when they were added. If the builder has moved on to another
 * paragraph, the runs still queued are dropped rather than written. At flush, BidiSplitter cuts
 * the runs into level pieces, and each non-marker piece is written with its run's style and
 * direction. After that, the builder's earlier run attributes are restored. Marker runs, which are
 * the characters U+200E and U+200F, take part in splitting but are never written themselves.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.util.BidiSplitter;
import com.belvovio.signature.internal.util.LevelList;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextToken;

import java.util.ArrayList;

final class BidiRunBuffer {
    BidiRunBuffer(DocumentBuilder3 builder, boolean dominantRightToLeft) {
        this.runs = new ArrayList();
        this.builder = builder;
        this.rtl = dominantRightToLeft;
    }

    final void addRun(String text, RunProperties2 style, LevelList ch,
                      boolean suppressSpacesAfter) {
        StringHelper2.hasValue(text);
        // Runs queued for a different paragraph are stale and are discarded before the new run is
        // queued.
        if (this.owner != null &&
            this.owner != this.builder.getCurrentParagraph())

        {
            runs.clear();
        }
        // Records only the flag of the latest call; addMarker always passes false, so a marker
        // resets it.
        this.suppressSpace = suppressSpacesAfter;
        Adapters.addItem(runs,
                     new BidiRun(new TextToken(text,
                                                ch),
                                  style));
        this.owner = this.builder.getCurrentParagraph();
    }

    /**
     * Adds U+200E when the last level in the list is 0 and U+200F otherwise. An empty level list
     * adds nothing.
     */
    final void addMarker(LevelList text) {
        if (text.getLength() <= 0) {
            return;
        }

        if (text.get(text.getLength() - 1) == 0)

        {
            addRun("\u200e", null, text, false);
        } else {
            addRun("\u200f", null, text, false);
        }
    }

    final void flushRuns() {
        RunProperties2 saveCharStyle;
        TextToken[] rawRuns;
        int i;
        LevelToken[] splitRuns;

        if (isEmpty()) {
            return;
        }
        // When the current paragraph is no longer the owner, nothing is written, but the runs are
        // still cleared below.
        if (this.owner == this.builder.getCurrentParagraph()) {
            rawRuns = new TextToken[this.runs.size()];

            for (i = 0; i < this.runs.size(); i++) {
                rawRuns[i] = ((BidiRun) this.runs.get(i))
                                 .getRun();
            }

            // rawRuns is built in the same order as runs, so the offset of each split piece is
            // later read as an index into runs to recover that piece's style.
            splitRuns = BidiSplitter.split(rawRuns,
                                                this.builder.getParagraphFormat()
                                                            .getBidi(),
                                                this.rtl, true);
            saveCharStyle = this.builder.getCurrentRunAttrs();
            for (LevelToken splitRun : splitRuns) {
                BidiRun rawRun1 = (BidiRun) this.runs.get(splitRun.getOffset());
                if (!rawRun1.isMarker()) {
                    // The run's style is applied before the bidi flag and locale are adjusted, so
                    // those adjustments are not overwritten by the style.
                    this.builder.setRunAttrs(rawRun1.getStyle(), true);
                    if (this.builder.getFormatBuilder()
                                    .getBidi() != splitRun.isOddLevel()) {
                        this.builder.getFormatBuilder()
                                    .setBidi(splitRun.isOddLevel());
                    }
                    // Pieces flagged as special get the bidi locale id 1037 before they are
                    // written.
                    if ((splitRun.isSpecial()) &&
                        (this.builder.getFormatBuilder()
                                     .getLocaleIdBi() != 1037)) {
                        this.builder.getFormatBuilder()
                                    .setLocaleIdBi(1037);
                    }
                    this.builder.write(splitRun.getText());
                }
            }
            // Restores the attributes that were active before the flush, so text written later is
            // not affected by the styles of the runs.
            this.builder.setRunAttrs(saveCharStyle, false);
        }
        runs.clear();
        this.owner = null;
    }

    final boolean isEmpty() {
        if (this.runs.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the last run that is not a marker. It returns true when that run's text ends
     * with a plain space and the latest addRun did not ask to suppress following spaces. Returns
     * false when the buffer is empty or holds only markers.
     */
    final boolean endsWithSpace() {
        String text;
        int i;
        BidiRun run;

        for (i = this.runs.size() - 1; i >= 0; i--) {
            run = (BidiRun) this.runs.get(i);
            if (!run.isMarker()) {
                text = run.getRun()
                          .getText();
                if ((!this.suppressSpace) &&
                    (text.length() > 0) &&
                    (text.charAt(text.length() -
                                 1) ==
                     ' ')) {
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    private ArrayList runs;

    private boolean rtl;

    private DocumentBuilder3 builder;

    private Paragraph2 owner;

    private boolean suppressSpace;

    static final class BidiRun {
        BidiRun(TextToken run, RunProperties2 style) {
            this.text = run;
            this.style = style;
        }

        final TextToken getRun() {
            return this.text;
        }

        final RunProperties2 getStyle() {
            return this.style;
        }

        /**
         * A run counts as a marker only when its whole text is exactly one of the two mark
         * characters.
         */
        final boolean isMarker() {
            if (("\u200e".equals(this.text.getText())) ||
                ("\u200f".equals(this.text.getText())))

            {
                return true;
            }
            return false;
        }

        private TextToken text;

        private RunProperties2 style;
    }
}
