/*
 * Splits consecutive text runs into segments that are drawn through UnderlineRenderer. reset
 * starts a group from a run, capturing its cached character format, a brush, two colors from
 * LayoutPainter and a horizontal extent, and append extends the current group with another run.
 * differsFrom and hasFontChange report whether a run breaks away from the group. addSegment
 * freezes the current group as a renderer, and layoutSegments adds the last group and draws every
 * segment. maxWidth, the measurer and the segment list carry over across resets.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import java.util.ArrayList;

final class RunSegmenter
{
    private TextRun4 lastRun;
    private CharacterFormat charFormat;
    private UnderlineMetrics measurer;
    private Brush2 fontInfo;
    /**
     * Taken in reset from LayoutPainter's shadow fallback color and shading color for the group's
     * starting run.
     */
    private Brush2 leftLimit;
    private Brush2 rightLimit;
    private float maxWidth;
    /**
     * Horizontal extent of the current group; reset sets the two to opposite extremes so the first
     * updateBounds replaces both.
     */
    private float minPos;
    private float maxPos;
    private ArrayList segments;
    
    RunSegmenter(final TextRun4 textRun4, final Brush2 brush2) throws Exception {
        super();
        this.maxWidth = 0.0f;
        this.segments = new ArrayList();
        this.measurer = new UnderlineMetrics(textRun4);
        this.reset(textRun4, brush2);
    }
    
    final void append(final TextRun4 textRun4) throws Exception {
        // maxWidth keeps the widest run appended so far, measured by Metrics.widthOf on the packed
        // location, and reset never lowers it.
        this.maxWidth = Math.max(this.maxWidth, Metrics.widthOf(textRun4.getPackedLocation()));
        this.measurer.addSpan(textRun4);
        this.lastRun = textRun4;
        this.updateBounds(textRun4, true);
    }
    
    final void reset(final TextRun4 textRun4, final Brush2 fontInfo) throws Exception {
        this.charFormat = textRun4.getCachedMetrics();
        this.fontInfo = fontInfo;
        this.leftLimit = LayoutPainter.getShadowFallbackColor(textRun4);
        this.rightLimit = LayoutPainter.getShadingColor(textRun4);
        this.minPos = Float.MAX_VALUE;
        this.maxPos = -3.4028235E+38f;
        this.updateBounds(textRun4, true);
    }
    
    final void addSegment(final TextRun4 textRun4, final boolean b) throws Exception {
        this.updateBounds(textRun4, b);
        // The extent is passed as float values, so a later reset does not move segments that were
        // already added.
        final UnderlineRenderer underlineRenderer = new UnderlineRenderer(this, this.charFormat, this.fontInfo, this.leftLimit, this.rightLimit, this.minPos, this.maxPos);
        Adapters.add(this.segments, underlineRenderer);
    }
    
    final void layoutSegments(final TextRun4 textRun4, final boolean b, final GraphicsContextStack graphicsContextStack) throws Exception {
        this.addSegment(textRun4, b);
        // Segments are drawn in the order they were added, with the group closed just above drawn
        // last.
        for (int i = 0; i < this.segments.size(); ++i) {
            ((UnderlineRenderer)this.segments.get(i)).draw(graphicsContextStack);
        }
    }
    
    /**
     * Classifies vertical placement: 0 for a negative position or an unshifted non-subscript run,
     * 2 for any other subscript or superscript run, and 1 for a raised run with neither flag. E.g.
     * position 3 with no flags gives 1, position 0 with subscript gives 2, and position -2 gives 0
     * even when subscript is set.
     */
    private static int getRunType(final TextRun4 textRun4) {
        if (textRun4.getCachedMetrics().getPosition() < 0.0 || (textRun4.getCachedMetrics().getPosition() == 0.0 && !textRun4.getCachedMetrics().getSubscript())) {
            return 0;
        }
        if (textRun4.getCachedMetrics().getSubscript() || textRun4.getCachedMetrics().getSuperscript()) {
            return 2;
        }
        return 1;
    }
    
    /**
     * A run breaks away if its hidden flag differs from the group's format, if both are visible
     * and the underline differs, if its placement type differs from the last appended run, if it
     * is sub- or superscript at all, or if it is raised to a different position than the last run.
     * This needs a prior append, since lastRun is set only there.
     */
    final boolean differsFrom(final TextRun4 textRun4) {
        final int runType = getRunType(textRun4);
        final int runType2 = getRunType(this.lastRun);
        return textRun4.getCachedMetrics().getHidden() != this.charFormat.getHidden() || (!textRun4.getCachedMetrics().getHidden() && !this.charFormat.getHidden() && textRun4.getCachedMetrics().getUnderline() != this.charFormat.getUnderline()) || runType != runType2 || runType == 2 || (runType == 1 && !MathHelper.equals(textRun4.getCachedMetrics().getPosition(), this.lastRun.getCachedMetrics().getPosition()));
    }
    
    /**
     * Compares the brush with the group's brush through Brush2.isSameBrush, and the emboss,
     * engrave and shadow flags with the group's starting format.
     */
    final boolean hasFontChange(final TextRun4 textRun4, final Brush2 brush2) {
        return !Brush2.isSameBrush(brush2, this.fontInfo) || textRun4.getCachedMetrics().getEmboss() != this.charFormat.getEmboss() || textRun4.getCachedMetrics().getEngrave() != this.charFormat.getEngrave() || textRun4.getCachedMetrics().getShadow() != this.charFormat.getShadow();
    }
    
    final float getMaxWidth() {
        return this.maxWidth;
    }
    
    final UnderlineMetrics getMeasurer() {
        return this.measurer;
    }
    
    /**
     * Reads from the last appended run, so this too needs a prior append.
     */
    final TextEffectsRenderer getFontInfo() {
        return this.lastRun.getRunData().getFontInfo();
    }
    
    private void updateBounds(final TextRun4 textRun4, final boolean b) throws Exception {
        // The low 32 bits of the packed location hold the run's start as float bits; the run's end
        // adds the leading offset to that start.
        final float n = Float.intBitsToFloat((int)textRun4.getPackedLocation());
        final float n2 = Float.intBitsToFloat((int)textRun4.getPackedLocation()) + textRun4.getLeadingOffset();
        // With b true the extent widens to cover the run; otherwise the right edge moves to the
        // run's start, and only when the run's end passes the current right edge, e.g. a right
        // edge of 50 and a run from 40 to 60 give 40.
        if (b) {
            this.minPos = Math.min(this.minPos, n);
            this.maxPos = Math.max(this.maxPos, n2);
        }
        else if (n2 > this.maxPos) {
            this.maxPos = n;
        }
    }
}
