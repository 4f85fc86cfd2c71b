/*
 * Breaks a string into laid-out lines and reports their size, padding and alignment transforms.
 * The constructor does all the work. It reads font metrics, builds the measurers, creates a
 * LineState and picks one of four line breakers from whether tabs apply and whether wrapping is
 * off. It then calls buildNextElement until that yields null, storing each line. Each step checks
 * fitsWithin, lets the breaker advance the shared LineState, then turns the queued runs into a
 * TextPortion or a CompositeTextElement. Callers then read lines through nextElement and the size
 * methods, which rely on LineState.segmentIndex holding the number of lines built.
 */
package com.belvovio.signature.internal.text.layout2;

import com.belvovio.signature.internal.core.api.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.linebreak.CharWrapLineBreaker;
import com.belvovio.signature.internal.linebreak.SimpleLineBreaker;
import com.belvovio.signature.internal.linebreak.TabAwareLineBreaker;
import com.belvovio.signature.internal.linebreak.WrapLineBreaker;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.core.api.shared.impl.textlayout.CompositeTextElement;
import com.belvovio.signature.internal.core.api.shared.impl.textlayout.LayoutElement;
import com.belvovio.signature.internal.core.api.shared.impl.textlayout.TextPortion;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.core.api.shared.impl.textmeasure.AwtTextMeasure;
import com.belvovio.signature.internal.core.api.shared.impl.textmeasure.GlyphTextMeasure;
import com.belvovio.signature.internal.core.api.shared.impl.textmeasure.TextMeasure;
import com.belvovio.signature.internal.textlayout.MeasuredTextRun;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Environment;

import java.awt.font.FontRenderContext;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class stores information about blocks of text.
 * Responsible for laying out text in a block.
 */
public final class TextBlockLayout {
    private static String lineSeparator;
    private static final AffineTransform rotate90;
    /**
     * When true, no TextMeasurer is built, so measurer stays null and each MeasuredTextRun is
     * handed null for it.
     */
    private final boolean skipMeasure;
    private final float leftMargin;
    private final float rightMargin;
    private final boolean defaultFormat;
    private final StringFormat format;
    private final FontRenderContext renderContext;
    private final String text;
    protected final FontSpec font;
    protected final FontSpec fallbackFont;

    private final boolean fallbackDisabled = false;

    protected final GraphicsRenderer context;
    private LineState lineState;
    private LineStepper stepper;
    private TextMeasurer measurer;
    private TextMeasure glyphMeasurer;

    /**
     * Filled once during construction; elementIndex is the read cursor for nextElement and never
     * moves back.
     */
    private List<TextElement> elements = new ArrayList<>();
    private int elementIndex = 0;
    private float ascent;
    private float descent;
    private float lineGap;  // Internal line leading
    private float lineHeight;   // Line spacing

    public TextBlockLayout(GraphicsRenderer renderer, String text, FontSpec font, FontSpec fallbackFont,
                           FontRenderContext renderContext, StringFormat format, float leftMargin,
                           float rightMargin, boolean skipMeasure) {
        if (font == null) {
            throw new ArgumentNullException("Value of 'font' cannot be null");
        } else {
            this.skipMeasure = skipMeasure;
            this.context = renderer;
            // Null text becomes empty, and every U+FFFF is replaced by U+FFFE before any
            // measuring.
            this.text = text != null ? text.replaceAll("\uffff", "\ufffe") : "";
            this.font = font;
            this.fallbackFont = fallbackFont;
            this.renderContext = renderContext;
            // Records whether the caller gave no format, because createLineState then takes
            // default tab stops instead of the format's own.
            this.defaultFormat = format == null;
            this.format = format != null ? format : new StringFormat();
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            // Runs last because it reads the font, format, margins and text set above.
            this.computeMetrics();
        }
    }

    private void computeMetrics() {
        // Metrics come from the fallback font whenever one is set, even one with the same name as
        // the main font.
        FontSpec metricsFont = this.resolveFont();
        int metricsStyle = metricsFont.getStyle();
        this.ascent = FontHelper.getAscent(metricsFont, metricsStyle);
        this.descent = FontHelper.getDescent(metricsFont, metricsStyle);
        this.lineGap = FontHelper.getLeading(metricsFont, metricsStyle);
        this.lineHeight = FontHelper.getLineSpacing(metricsFont, metricsStyle);
        // With empty text no measurer is built; layout still ends at once, because position 0 is
        // not below length 0, so no line is built.
        if (this.text.length() > 0) {
            this.initMeasurement();
        }

        this.lineState = this.createLineState();
        // Tab-aware breakers are used only when createLineState found a tab and usable stops;
        // isNoWrap then chooses within each pair.
        if (this.lineState.hasTabs) {
            this.stepper = this.format.isNoWrap() ? new TabAwareLineBreaker(this, this.lineState) : new WrapLineBreaker(this, this.lineState);
        } else {
            this.stepper = this.format.isNoWrap() ? new SimpleLineBreaker(this, this.lineState) : new CharWrapLineBreaker(this, this.lineState);
        }

        TextElement element = null;

        // Stops at the first null, which also happens when a step queued no runs, even if text
        // remains.
        while ((element = this.buildNextElement()) != null) {
            this.elements.add(element);
        }
    }

    public float getLeftMargin() {
        return this.leftMargin;
    }

    public float getRightMargin() {
        return this.rightMargin;
    }

    public StringFormat getFormat() {
        return this.format;
    }

    public int getPosition() {
        return this.lineState.position;
    }

    public int getSegmentIndex() {
        return this.lineState.segmentIndex;
    }

    public float getTotalWidth() {
        float maxWidth = 0.0F;

        float width;
        for (Iterator<TextElement> iterator = this.elements.iterator(); iterator.hasNext(); maxWidth = width > maxWidth ? width : maxWidth) {
            TextElement element = iterator.next();
            width = element.getWidth();
        }

        return maxWidth + this.getSpacing(maxWidth);
    }

    public float getExtent() {
        return this.format.isGenericTypographicSet() ? this.singleLineExtent() : this.multiLineExtent();
    }

    // True when a fallback font with a different name than the main font is set.
    private boolean isFallbackNeeded() {
        return this.fallbackFont != null && !this.font.getName().equals(this.fallbackFont.getName());
    }

    /**
     * For exactly one line the line gap is dropped, unless the direction is vertical or
     * right-to-left or a differently named fallback font is set. Otherwise the result is lines
     * times lineHeight, so zero lines give 0.
     */
    private float singleLineExtent() {
        if (this.lineState.segmentIndex == 1) {
            return this.format.isDirectionVertical() || this.format.isDirectionRightToLeft() || this.isFallbackNeeded() ? this.lineHeight : this.lineHeight - this.lineGap;
        } else {
            return (float) this.lineState.segmentIndex * this.lineHeight;
        }
    }

    /**
     * The first line is scaled by adjustLineWidth; later lines add full lineHeight plus one
     * lineGap. Example: lineHeight 20, lineGap 2, three non-italic horizontal lines give 1.08 * 20
     * + 2 * 20 + 2 = 63.6.
     */
    private float multiLineExtent() {
        float extent = this.adjustLineWidth(this.lineHeight);
        if (this.lineState.segmentIndex > 1) {
            extent += (float) (this.lineState.segmentIndex - 1) * this.lineHeight + this.lineGap;
        }

        return extent;
    }

    /**
     * Both delegate to glyphMeasurer, which is only set when the text is non-empty.
     */
    public float measureSpan(int start, int end) {
        return this.glyphMeasurer.getAdvance(start, end);
    }

    public int hitTest(int start, float width) {
        return this.glyphMeasurer.getBreakIndex(start, width);
    }

    /**
     * Returns each stored line once in order, then null on every later call.
     */
    public TextElement nextElement() {
        return this.elementIndex < this.elements.size() ? this.elements.get(this.elementIndex++) : null;
    }

    private TextElement buildNextElement() {
        // Layout ends when the text is used up, the start margin is negative, the next line would
        // not fit, or the breaker made no progress.
        if (this.lineState != null && this.lineState.position < this.lineState.text.length() && !(this.lineState.startMargin < 0.0F)) {
            if (!this.fitsNext()) {
                return null;
            } else {
                // Marks where this line starts, so the breaker's new position gives the span
                // [segmentStart, position).
                this.lineState.segmentStart = this.lineState.position;
                this.stepper.advance();
                if (this.lineState.position <= this.lineState.segmentStart) {
                    return null;
                } else {
                    this.lineState.currentText = this.lineState.text.substring(this.lineState.segmentStart, this.lineState.position);
                    return this.buildLine(this.lineState);
                }
            }
        } else {
            return null;
        }
    }

    private TextElement buildLine(LineState state) {
        // Vertical offset of this line. segmentIndex still counts only earlier lines, so the first
        // line gets 0 and the third gets 2 * lineHeight.
        float height = this.lineHeight * (float) state.segmentIndex;
        if (state.pending.isEmpty()) {
            return null;
        } else {
            CompositeTextElement composite = null;
            LayoutElement line;
            // A single run becomes the line itself, and poll also empties the queue.
            if (state.pending.size() == 1) {
                line = this.createRun(state.pending.poll(), height);
            } else {
                // Several runs are wrapped in one composite covering the whole segment, each added
                // with its extra value. The queue is cleared afterwards, since iterating does not
                // remove them.
                composite = new CompositeTextElement(this, state.segmentStart, state.position, this.lineState.currentText);

                LineState.PendingRun run;
                for (Iterator<LineState.PendingRun> iterator = state.pending.iterator(); iterator.hasNext(); composite.addPortion(this.createRun(run, height), run.extra)) {
                    run = iterator.next();
                }

                state.clearPending();
                line = composite;
            }

            // Counts this line; the size methods all read this counter.
            ++state.segmentIndex;
            return line;
        }
    }

    private TextPortion createRun(LineState.PendingRun run, float height) {
        // Run offsets index the full text, not the line's substring.
        String runText = this.text.substring(run.start, run.end);
        return new TextPortion(this, new MeasuredTextRun(this.glyphMeasurer, this.measurer, run.start, run.end), this.glyphMeasurer, run.extra, height, run.start, run.end, runText);
    }

    private boolean fitsNext() {
        return this.fitsWithin(false);
    }

    /**
     * Checks whether the lines already built, plus any added lines, stay within the aligned
     * margin. It raises segmentIndex, measures getExtent, and restores the counter in finally so
     * the check leaves no trace. A margin <= 0 or at least about 2^31 counts as unbounded, so
     * everything fits.
     */
    public boolean fitsWithin(boolean extraLine) {
        float margin = this.getAlignedMargin();
        if (!(margin <= 0.0F) && !(margin >= 2.1474836E09F)) {
            // With LineLimit, NoClip and NoFitBlackBox all set, one more line is counted and an
            // extent equal to the margin still fits; otherwise the extent must be strictly less.
            boolean allowExact = this.lineState.format.isLineLimit() && this.lineState.format.isNoClip() && this.lineState.format.isNoFitBlackBox();
            int addedLines = 0;
            if (allowExact) {
                ++addedLines;
            }

            if (extraLine) {
                ++addedLines;
            }

            float extent;
            try {
                this.lineState.segmentIndex += addedLines;
                // With no lines counted the extent is 0. Example: GenericTypographic, lineHeight
                // 20, lineGap 2, one line built, margin 40 gives extent 18, which fits; with
                // extraLine the extent is 2 * 20 = 40, which does not fit.
                extent = this.lineState.segmentIndex == 0 ? 0.0F : this.getExtent();
                boolean fits = allowExact ? extent <= margin : extent < margin;
                return fits;
            } finally {
                this.lineState.segmentIndex -= addedLines;
            }
        } else {
            return true;
        }
    }

    public float getAscent() {
        return this.ascent;
    }

    public float getDescent() {
        return this.descent;
    }

    public float getLineGap() {
        return this.lineGap;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    private FontSpec resolveFont() {
        return this.fallbackFont != null ? this.fallbackFont : this.font;
    }

    private LineState createLineState() {
        LineState state = new LineState();
        state.text = this.text;
        state.font = this.font;
        state.format = this.format;
        // Vertical text swaps the margins, so the start margin comes from rightMargin.
        if (this.format.isDirectionVertical()) {
            state.endMargin = this.leftMargin;
            state.startMargin = this.rightMargin;
        } else {
            state.startMargin = this.leftMargin;
            state.endMargin = this.rightMargin;
        }

        float[] firstTab;
        // Without a caller-supplied format, stops come from TabWidthCalculator for this font and
        // the first tab offset is 0. Otherwise the format returns its stops and writes the first
        // tab offset into the one-slot array.
        if (this.defaultFormat) {
            state.firstTabWidth = 0.0F;
            state.tabStops = TabWidthCalculator.defaultTabStops(this.context, this.font);
        } else {
            firstTab = new float[1];
            state.tabStops = this.format.getTabStops(firstTab);
            state.firstTabWidth = firstTab[0];
        }

        // Tabs are handled only if the text holds a tab and the stops are neither empty nor a lone
        // zero. For example, stops {0} give false and {0, 40} give true.
        state.hasTabs = this.text.contains("\t") && (state.tabStops.length > 1 || state.tabStops.length == 1 && state.tabStops[0] != 0.0F);
        state.lineSeparator = lineSeparator;
        state.segmentStart = 0;
        state.position = 0;
        return state;
    }

    private void initMeasurement() {
        FontSpec secondaryFont = null;
        // A fallback font with the same name as the main font is not passed on as a secondary
        // font.
        if (this.isFallbackNeeded()) {
            secondaryFont = this.fallbackFont;
        }

        TextMeasurerFactory factory = new TextMeasurerFactory(this.text, this.font, secondaryFont, this.renderContext);
        if (!this.skipMeasure) {
            this.measurer = factory.createMeasurer();
        }

        // AwtTextMeasure over a tracking-free TextMeasurer is used when usesSimpleMetrics holds;
        // otherwise GlyphTextMeasure is built from the text and both fonts.
        if (this.usesSimpleMetrics(this.font, this.text)) {
            this.glyphMeasurer = new AwtTextMeasure(factory.createNoTrackingMeasurer());
        } else {
            this.glyphMeasurer = new GlyphTextMeasure(this.text, secondaryFont == null ? this.text : this.text, this.font, secondaryFont);
        }

    }

    /**
     * True when the fallback font's family has no style data for its style, the main font's family
     * has none, or FontHelper reports the text as not renderable in the main font.
     */
    private boolean usesSimpleMetrics(FontSpec spec, String value) {
        if (this.fallbackFont != null && this.fallbackFont.getFamily().getStyleData(this.fallbackFont.getStyle()) == null) {
            return true;
        } else {
            return spec.getFamily().getStyleData(spec.getStyle()) == null ? true : !FontHelper.isRenderable(spec, value);
        }
    }

    /**
     * The margin that fitsWithin and getAlignmentTransform compare the stacked-line extent
     * against: the left margin for vertical text, the right margin otherwise.
     */
    public float getAlignedMargin() {
        float margin = this.format.isDirectionVertical() ? this.getLeftMargin() : this.getRightMargin();
        if (!this.format.isGenericTypographicSet()) {
        }

        return margin;
    }

    /**
     * Padding is one sixth of the font size as FontHelper adjusts it for the renderer, or 0 for
     * GenericTypographic; size does not change it.
     */
    public float getPadding(float size) {
        return computePadding(this.context, this.format, this.font);
    }

    /**
     * One padding plus the size-scaled gap.
     */
    public float getExtraWidth(float size) {
        return computePadding(this.context, this.format, this.font) + this.scaleByGap(size);
    }

    /**
     * Padding on both sides plus the gap for size.
     */
    public float getSpacing(float size) {
        float gap = this.scaleByGap(size);
        float padding = 2.0f * computePadding(this.context, this.format, this.font);
        return padding + gap;
    }

    /**
     * Solves size = content * 1.003 + 2 * padding for content, always with the multi-line ratio.
     * Example: size 104.3 and padding 2 give 100.3 / 1.003 = 100.
     */
    public float computeContentSize(float size) {
        float ratio = this.getGapRatio(true);
        float padding = 2.0F * computePadding(this.context, this.format, this.font);
        return (size - padding) / (1.0F + ratio);
    }

    private float scaleByGap(float size) {
        return this.getGapRatio(this.lineState.segmentIndex > 1) * size;
    }

    /**
     * 0 for GenericTypographic; otherwise 3% of the size for a single line and 0.3% once more than
     * one line exists.
     */
    private float getGapRatio(boolean multiLine) {
        return this.format.isGenericTypographicSet() ? 0.0F : (multiLine ? 0.003F : 0.03F);
    }

    private static float computePadding(GraphicsRenderer renderer, StringFormat stringFormat, FontSpec spec) {
        if (stringFormat.isGenericTypographicSet()) {
            return 0.0F;
        } else {
            float paddingRatio = 0.16666667F;
            return FontHelper.getAdjustedSize(spec.getSize(), spec.getUnit(), renderer) * paddingRatio;
        }
    }

    /**
     * Scales the first line's height for multiLineExtent, leaving it unchanged for
     * GenericTypographic. It is times 1.11 with no lines yet or for one vertical or right-to-left
     * line. Italic fonts subtract lineGap and then multiply by 1.11. Otherwise it is times 1.11
     * when lineGap is 0, else times 1.08. Example: height 20, lineGap 2, italic gives 1.11 * 18 =
     * 19.98.
     */
    public float adjustLineWidth(float height) {
        if (this.getFormat().isGenericTypographicSet()) {
            return height;
        } else if (this.lineState.segmentIndex == 0) {
            return 1.11F * height;
        } else if (this.lineState.segmentIndex == 1 && (this.getFormat().isDirectionVertical() || this.getFormat().isDirectionRightToLeft())) {
            return 1.11F * height;
        } else if (this.isItalic()) {
            return 1.11F * (height - this.lineGap);
        } else {
            return this.lineGap == 0.0F ? 1.11F * height : 1.08F * height;
        }
    }

    private boolean isItalic() {
        // Derives style 0 from the resolved font and checks its italic angle, so a font that is
        // slanted in its plain style counts as italic.
        return this.resolveFont().getFont().deriveFont(0).getItalicAngle() != 0.0F;
    }

    public AffineTransform getTransform() {
        // Vertical text is rotated a quarter turn; other text gets the identity.
        return this.getFormat().isDirectionVertical() ? rotate90 : Matrix.IDENTITY.toAffineTransform();
    }

    /**
     * Returns a translation that shifts the block by the space left in the aligned margin. It
     * returns null when line alignment is 0, when a positive margin is already filled, or for
     * non-centered vertical right-to-left text.
     */
    public AffineTransform getAlignmentTransform() {
        if (this.getFormat().getLineAlignment() == 0) {
            return null;
        } else {
            float margin = this.getAlignedMargin();
            // A NaN margin counts as 0, which makes the offset negative.
            if (DoubleUtils.isNaN(margin)) {
                margin = 0.0F;
            }

            // Example: margin 100 and extent 63.6 give offset 36.4, halved to 18.2 when line
            // alignment is 1; other alignments use the whole 36.4.
            float offset = margin - this.multiLineExtent();
            if (margin > 0.0F && offset <= 0.0F) {
                return null;
            } else {
                if (this.getFormat().getLineAlignment() == 1) {
                    offset /= 2.0F;
                } else if (this.getFormat().isDirectionVertical() && this.getFormat().isDirectionRightToLeft()) {
                    return null;
                }

                // Vertical text shifts along x, other text along y.
                return this.getFormat().isDirectionVertical() ? AffineTransform.getTranslateInstance(offset, 0.0) : AffineTransform.getTranslateInstance(0.0, offset);
            }
        }
    }

    static {
        // Falls back to "\n" when the value is null, empty or ends in a newline; the result is
        // copied into each LineState.
        String separator = Environment.osVersion;
        if (separator == null || separator.length() == 0 || separator.charAt(separator.length() - 1) == '\n') {
            separator = "\n";
        }

        lineSeparator = separator;
        // Rotation by pi/2 radians, reused for every vertical layout.
        rotate90 = AffineTransform.getRotateInstance(1.5707963267948966);
    }
}
