/*
 * Renders a PSD text layer into an ARGB CachedImage. Text is first broken into FontInstance runs:
 * either from the engine data's style and paragraph runs, or from the layer's plain text split
 * into lines and words. Each run is rasterized into its own pixel block as soon as it is created.
 * Runs are grouped into LineState entries in the lines dictionary, keyed by line index, whose
 * metrics addToLine accumulates. composeImage then calls computeBounds, which drops trailing blank
 * lines, optionally rewraps, and fixes each line's vertical placement. It then blends every run's
 * pixels onto one canvas, so layoutText must run before composeImage, as render does.
 */
package com.belvovio.signature.internal.c.a.i.internal.layout;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.Graphics;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.drawing.brushes.LinearBlendBrush;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.layers.TextLayer;
import com.belvovio.signature.internal.imageloadoptions.EffectsLoadOptions;
import com.belvovio.signature.internal.drawing.bridge.FontConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.cache.CachedImage;
import com.belvovio.signature.internal.c.a.i.internal.cache.CompositeBoundsTracker;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.ColorBlender;
import com.belvovio.signature.internal.c.a.i.internal.parser.EngineDictParser;
import com.belvovio.signature.internal.c.a.i.internal.parser.LayoutSettings;
import com.belvovio.signature.internal.c.a.i.internal.parser.Options;
import com.belvovio.signature.internal.c.a.i.internal.parser.TokenState;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.EngineDataTextLayer;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class TextLayerRenderer {
    /**
     * ARGB int form of the same known color whose copy fills every scratch image before text is
     * drawn on it.
     */
    public static final int defaultArgb = Color2.ofKnownId27().toArgb();
    /**
     * Shared fill color for scratch text images; fitRunBounds passes this instance itself,
     * renderGlyph passes a duplicate.
     */
    private static final Color2 defaultBrush = Color2.ofKnownId27().duplicate();
    /**
     * Index 0, the carriage return, is the break used everywhere; index 1 is rewritten to it
     * before splitting, and both are trimmed from segment ends.
     */
    private final char[] breakChars = new char[]{'\r', (char) 3};
    private final TextLayer layer;
    private final PsdImage psdDocument;
    /**
     * Keyed by zero-based line index. computeBounds and composeImage read keys 0 to size-1 in
     * order, so the code that adds or removes lines keeps the keys contiguous.
     */
    private final Dictionary2<Integer, LineState> lines = new Dictionary2<>();
    /**
     * Runs for empty paragraphs that come before any text in buildRuns; they never enter lines and
     * only add height through computeBounds.
     */
    private final ObjectList<FontInstance> deferredRuns = new ObjectList<>();
    /**
     * Engine bounding box scaled by the layer's point value; it stays empty without engine data,
     * which turns off the height limit, the width override and rewrapping.
     */
    private Size bounds = new Size();
    /**
     * Taken from the hidden flag of style sheet 0. When true, composeImage stops at the first line
     * wider than bounds; when false, rewrapFrom may move runs to the next line.
     */
    private boolean wrapEnabled = true;
    /**
     * Set by render and also by layoutText when the engine text differs from the layer text; it
     * enables rewrapping and the bounds-width override in composeImage.
     */
    private boolean forceRelayout = false;
    /**
     * Defaults for the plain-text path; the engine-data path overwrites superScale, superOffset,
     * subScale and splitScale from the dictionary before any run is built.
     */
    private float superScale = 0.583f;
    private float superOffset = 0.333f;
    private float subScale = 0.583f;
    private float subOffset = 0.333f;
    private float splitScale = 0.7f;
    /**
     * When true, composeImage keeps the content or layer width even on a forced relayout instead
     * of switching to the bounds width.
     */
    private boolean ignoreWidthOnUpdate = false;

    public TextLayerRenderer(TextLayer layer) {
        this.layer = layer;
        // The container is used as a PsdImage here and in the font fallback checks, so the layer
        // must belong to one.
        this.psdDocument = TypeHelper.as(layer.getContainer(), PsdImage.class);
        RenderState renderState = this.psdDocument.getLayerAndMaskInfo().getRenderState();
        // The flag is read only when a render state exists; it is then used as EffectsLoadOptions.
        this.ignoreWidthOnUpdate = renderState != null && (TypeHelper.as(renderState, EffectsLoadOptions.class)).getIgnoreTextLayerWidthOnUpdate();
    }

    /**
     * Entry point; the relayout flag both forces relayout and is passed to layoutText as
     * plainOnly, so a relayout request always lays out the layer's plain text with its single
     * font.
     */
    public CachedImage render(boolean relayout) {
        this.forceRelayout = relayout;
        this.layoutText(relayout);
        return this.composeImage();
    }

    /**
     * Reads bounds and the wrap flag from engine data when present, then picks either the
     * style-run path or the plain-text path.
     */
    private void layoutText(boolean plainOnly) {
        EngineDataTextLayer textData = TypeHelper.as(this.layer.getTextResource(), EngineDataTextLayer.class);
        if (textData != null) {
            this.wrapEnabled = textData.getEngineDict().getStyleSheet(0).isHidden();
            float scale = 1.0F;
            // The fourth point value is the scale; for example a value of 2.0 doubles the bounding
            // box here and every font size in the builders.
            double[] points = this.layer.getPointValues();
            if (points != null) {
                scale = (float) points[3];
            }

            textData.getEngineDict().getBoundingBox(scale).copyTo(this.bounds);
        }

        // Plain layout is used when the caller asks for it or when the layer has no engine data.
        if (plainOnly || textData == null) {
            this.layoutPlainText();
        } else {
            EngineDictParser dict = textData.getEngineDict();
            this.superScale = (float) dict.getSuperscriptSize();
            this.superOffset = (float) dict.getSuperscriptPosition();
            this.subScale = (float) dict.getSubscriptSize();
            this.splitScale = (float) dict.getSmallCapSize();
            dict.getText();
            // One-element array acting as an out parameter for isTextChanged.
            boolean[] runsCoverText = new boolean[]{false};
            // A text mismatch forces relayout, which later switches on rewrapping and the bounds
            // width.
            boolean textChanged = this.isTextChanged(textData, runsCoverText);
            if (textChanged) {
                this.forceRelayout = true;
            }

            // Style runs are used only when their total length covers the text that will be drawn.
            if (runsCoverText[0]) {
                this.buildRuns(textChanged);
            } else {
                this.layoutPlainText();
            }
        }

    }

    /**
     * Compares engine text and layer text after turning break char 3 into a carriage return and
     * then removing carriage returns, so differing line breaks alone do not count. Equal text
     * still counts as changed when the merged style-run lengths do not add up to the engine text
     * length. runsCoverText is true when nothing changed or the runs are at least as long as the
     * layer text. Example: engine text "Ab\r" with runs 2 and 1 against layer text "Abc": the
     * texts differ, so changed is true; the total of 3 is at least 3, so the runs still cover it.
     */
    private boolean isTextChanged(EngineDataTextLayer textData, boolean[] runsCoverText) {
        EngineDictParser dict = textData.getEngineDict();
        String engineText = dict.getText();
        boolean changed = !StringHelper.areEqual(StringHelper.replace(StringHelper.replace(StringHelper.replaceChar(engineText, this.breakChars[1], this.breakChars[0]), "\r", StringHelper.EMPTY), "", StringHelper.EMPTY), StringHelper.replace(StringHelper.replace(StringHelper.replaceChar(this.layer.getText(), this.breakChars[1], this.breakChars[0]), "\r", StringHelper.EMPTY), "", StringHelper.EMPTY));
        int totalLength = 0;
        ObjectList lengths = null;
        ObjectList[] runsHolder = new ObjectList[]{null};
        ObjectList[] lengthsHolder = new ObjectList[]{lengths};
        // splitRuns merges equal neighbouring runs, which changes the list but not the sum of its
        // lengths.
        this.splitRuns(dict, runsHolder, lengthsHolder);
        ObjectList runs = runsHolder[0];
        // Iterators are disposed in a finally block when they implement Disposable; the same
        // pattern is repeated throughout.
        Iterator iterator = lengthsHolder[0].getEnumerator();

        try {
            while (iterator.hasNext()) {
                int length = (Integer) TypeHelper.unbox(iterator.next(), Integer.TYPE);
                totalLength += length;
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        // Catches engine text whose length disagrees with its own style runs.
        if (!changed) {
            changed = engineText.length() != totalLength;
        }

        // Uses the layer text length because buildRuns switches to the layer text when the text
        // changed.
        runsCoverText[0] = !changed || totalLength >= this.layer.getText().length();
        return changed;
    }

    /**
     * Builds one run per piece of a style run that falls inside a paragraph, walking style runs
     * and paragraphs in parallel over the same text. Per-paragraph spacing and alignment are
     * collected first, keyed by paragraph index.
     */
    private void buildRuns(boolean textChanged) {
        EngineDictParser dict = TypeHelper.as(this.layer.getTextResource(), EngineDataTextLayer.class).getEngineDict();
        ObjectList runs = null;
        ObjectList[] runsHolder = new ObjectList[]{null};
        ObjectList[] lengthsHolder = new ObjectList[]{runs};
        this.splitRuns(dict, runsHolder, lengthsHolder);
        runs = runsHolder[0];
        ObjectList runLengths = lengthsHolder[0];
        ObjectList paragraphLengths = dict.getParagraphRunLengths();
        ObjectList fontSet = dict.getFontSet();
        Dictionary2 alignments = new Dictionary2();
        Dictionary2 spacings = new Dictionary2();
        int totalLength = 0;
        Iterator iterator = runLengths.getEnumerator();

        try {
            while (iterator.hasNext()) {
                int length = (Integer) TypeHelper.unbox(iterator.next(), Integer.TYPE);
                totalLength += length;
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        // Paragraph sheets are read for getRunCount entries, and spacings and alignments are keyed
        // by that index.
        int paragraphCount = dict.getRunCount();

        for (int paragraph = 0; paragraph < paragraphCount; ++paragraph) {
            LayoutSettings settings = dict.getParagraphSheet(paragraph);
            spacings.addItem(paragraph, (float) settings.getSpacing());
            int alignmentValue;
            // Sheet codes are remapped to the values composeImage reads: 1 becomes 2
            // (right-aligned) and 2 becomes 1 (centered); 0 and unknown codes become 0, which is
            // left-aligned.
            switch (settings.getAlignment()) {
                case 0:
                    alignmentValue = 0;
                    break;
                case 1:
                    alignmentValue = 2;
                    break;
                case 2:
                    alignmentValue = 1;
                    break;
                default:
                    alignmentValue = 0;
            }

            alignments.addItem(paragraph, alignmentValue);
        }

        float scale = 1.0F;
        double[] points = this.layer.getPointValues();
        if (points != null) {
            scale = (float) points[3];
        }

        String text = dict.getText();
        // With changed text, the layer text is drawn. When the runs are longer than it, trimToText
        // cuts the run and paragraph lists so both sum to its length; for example, runs totalling
        // 10 for a 7-char text are cut by 3.
        if (textChanged) {
            text = this.layer.getText();
            if (totalLength > text.length()) {
                this.trimToText(runLengths, runs, paragraphLengths, alignments, spacings);
            }
        }

        int hasText = 0;
        int consumed = 0;
        int runIndex = 0;
        int position = 0;
        int emptyLines = 0;
        String[] textHolder = new String[]{text};
        // Must run before the walk below because it can uppercase the text and split runs,
        // changing the run list and lengths.
        this.splitRunsByText(runs, runLengths, textHolder);
        text = textHolder[0];
        int lineCount = paragraphLengths.size();

        // consumed counts how much of the current run earlier paragraphs used up. Example: run
        // lengths 5,4 and paragraph lengths 3,6. Paragraph 0 takes 3 of run 0 (consumed becomes
        // 3). Paragraph 1 takes the remaining 2 of run 0, then all 4 of run 1.
        for (int paragraph = 0; paragraph < lineCount; ++paragraph) {
            int done = 0;
            int paragraphLength = (Integer) paragraphLengths.get_Item(paragraph);

            while (done < paragraphLength) {
                Options style = (Options) runs.get_Item(runIndex);
                // Font name comes from the font-set entry chosen by the style's level; getOpacity
                // and getFlags supply the other two constructor values.
                FontDetails font = new FontDetails(((TokenState) fontSet.get_Item(style.getLevel())).getText(), (float) style.getOpacity(), style.getFlags());
                font = TextLayer.adjustFont(font, font.getSize(), scale);
                // Falls back to the configured replacement font name when the font does not match
                // and the render state is EffectsLoadOptions.
                if (!TextLayer.isFontMatch(font) && this.psdDocument.getLayerAndMaskInfo() != null && TypeHelper.is(this.psdDocument.getLayerAndMaskInfo().getRenderState(), EffectsLoadOptions.class)) {
                    font = TextLayer.withName(font, ((EffectsLoadOptions) this.psdDocument.getLayerAndMaskInfo().getRenderState()).getDefaultReplacementFont());
                }

                // Flipped runs are raised by superOffset times the full size before shrinking, and
                // clipped runs are lowered by subOffset. Example: size 20 with the defaults gives
                // a shift of +6.66 and a new size of 11.66.
                float baselineShift = (float) style.getScale() * scale;
                if (style.isFlipped()) {
                    baselineShift += font.getSize() * this.superOffset;
                    font = new FontDetails(font.getName(), font.getSize() * this.superScale, font.getStyle(), font.getUnit());
                } else if (style.isClipped()) {
                    baselineShift -= font.getSize() * this.subOffset;
                    font = new FontDetails(font.getName(), font.getSize() * this.subScale, font.getStyle(), font.getUnit());
                }

                String segment;
                // Case where the rest of the current run fits in this paragraph: the whole
                // remainder is taken and the walk moves to the next run.
                if ((Integer) runLengths.get_Item(runIndex) + done - consumed <= paragraphLength) {
                    segment = StringHelper.substring(text, position, (Integer) runLengths.get_Item(runIndex) - consumed);
                    position += (Integer) runLengths.get_Item(runIndex) - consumed;
                    done += (Integer) runLengths.get_Item(runIndex) - consumed;
                    ++runIndex;
                    consumed = 0;
                } else {
                    // Otherwise the run spills over, so only what the paragraph still needs is
                    // taken and consumed remembers it for the next paragraph.
                    int rest = paragraphLength - done;
                    segment = StringHelper.substring(text, position, rest);
                    position += rest;
                    done += rest;
                    consumed += rest;
                }

                // A segment that is only break chars is handled as an empty paragraph only when it
                // spans the whole paragraph; otherwise it is dropped by the check below.
                if (!StringHelper.isNullOrEmpty(StringHelper.trim(segment, this.breakChars)) || paragraphLength != segment.length()) {
                    if (!StringHelper.isNullOrEmpty(StringHelper.trimEnd(segment, this.breakChars))) {
                        hasText = 1;
                        // Width and count are in thousandths of the font size; for example size 20
                        // with width 50 gives 1. The line index subtracts deferred leading empty
                        // paragraphs so line keys stay contiguous.
                        this.addSegment(StringHelper.trimEnd(StringHelper.trimEnd(segment, this.breakChars), this.breakChars), paragraph - emptyLines, font, style.getTransform().duplicate(), style.isLocked() ? 1 : 2, BooleanUtil.toInt32(Float.valueOf(font.getSize() * style.getWidth() / 1000.0F)), BooleanUtil.toInt32(Float.valueOf(font.getSize() * style.getCount() / 1000.0F)), style.isRotated() ? 0 : 1, TypeHelper.toInt(style.getAngle() * scale), (Float) spacings.get_Item(paragraph), BooleanUtil.toInt32(Float.valueOf(baselineShift)), (Integer) alignments.get_Item(paragraph));
                    }
                } else {
                    // a paragraph made of line breaks only
                    if (hasText != 0) {
                        // Once text has been seen, an empty paragraph becomes its own standalone
                        // line so it keeps its height.
                        this.addRun(style, font, paragraph - emptyLines, (Float) spacings.get_Item(paragraph), (Integer) alignments.get_Item(paragraph), scale, false);
                    } else {
                        // Empty paragraphs before any text are deferred and shift later line
                        // indexes up; their height is still counted through deferredRuns.
                        this.addRun(style, font, paragraph, (Float) spacings.get_Item(paragraph), (Integer) alignments.get_Item(paragraph), scale, true);
                        ++emptyLines;
                    }
                }
            }
        }

    }

    /**
     * Carriage returns split the text into lines after leading breaks are trimmed and char 3 and
     * newline become carriage returns. A final break is appended when missing so every line ends
     * in one; for example "Hi\rthere" becomes "Hi\rthere\r" with 2 lines.
     */
    private void layoutPlainText() {
        String text = StringHelper.replaceChar(StringHelper.trimStart(this.layer.getText(), this.breakChars), this.breakChars[1], this.breakChars[0]);
        float scale = 1.0F;
        double[] points = this.layer.getPointValues();
        if (points != null) {
            scale = (float) points[3];
        }

        // Uses the layer's single font scaled by the point value, with the same replacement-font
        // fallback as buildRuns.
        FontDetails font = TextLayer.adjustFont(this.layer.getFont(), this.layer.getFont().getSize(), scale);
        if (!TextLayer.isFontMatch(font) && this.psdDocument.getLayerAndMaskInfo() != null && TypeHelper.is(this.psdDocument.getLayerAndMaskInfo().getRenderState(), EffectsLoadOptions.class)) {
            font = TextLayer.withName(font, ((EffectsLoadOptions) this.psdDocument.getLayerAndMaskInfo().getRenderState()).getDefaultReplacementFont());
        }

        // Blank lines get a transparent block 1 pixel wide and as tall as the font size.
        Size emptyLineSize = new Size(1, TypeHelper.toInt(font.getSize()));
        int alignment = this.layer.getStringFormat() != null ? this.layer.getStringFormat().getLineAlignment() : 0;
        String remaining = StringHelper.replaceChar(text, '\n', this.breakChars[0]);
        int lineCount = remaining.length() - StringHelper.replace(remaining, "\r", StringHelper.EMPTY).length();
        if (!StringHelper.endsWith(remaining, "\r")) {
            remaining = StringHelper.concat(remaining, TypeHelper.asString(Character.valueOf(this.breakChars[0])));
            ++lineCount;
        }

        for (int line = 0; line < lineCount; ++line) {
            // next is one past the break, or 0 when none is left.
            int next = StringHelper.indexOf(remaining, this.breakChars[0]) + 1;
            String lineText;
            if (next > 0) {
                lineText = StringHelper.substring(remaining, 0, next - 1);
                // The third argument of StringHelper.substring is a length, so this keeps
                // everything after the break.
                remaining = StringHelper.substring(remaining, next, remaining.length() - next);
            } else {
                lineText = remaining;
            }

            // Each word becomes its own run so rewrapFrom can break between words. A space is
            // appended to every word but the last, and to the last too if the line ended with a
            // space. Example: "a b" gives runs "a " and "b". Repeated spaces give empty words,
            // which are skipped.
            if (!StringHelper.isNullOrEmpty(StringHelper.trim(lineText))) {
                boolean endsWithSpace = StringHelper.endsWith(lineText, " ");
                String trimmed = StringHelper.trimEnd(lineText, this.breakChars);
                String[] words;
                int splitByWords;
                if (StringHelper.contains(StringHelper.trim(trimmed), " ")) {
                    words = StringHelper.split(trimmed, ' ');
                    splitByWords = 1;
                } else {
                    words = new String[]{trimmed};
                    splitByWords = 0;
                }

                int wordCount = words.length;

                for (int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
                    String word = words[wordIndex];
                    if (!StringHelper.isNullOrEmpty(word)) {
                        this.addSegment(StringHelper.concat(new String[]{word, splitByWords != 0 && (wordIndex != wordCount - 1 || endsWithSpace) ? " " : StringHelper.EMPTY}), line, font, this.layer.getTextColor().duplicate(), 1, 0, 0, 0, 0, 1.2F, 0, alignment);
                    }
                }
            } else {
                // Blank line: a transparent "\r" run whose ascent is the font height. It is added
                // standalone, so it still sets the line's height even though its text is blank.
                FontInstance run = new FontInstance("\r", line, font, this.layer.getTextColor().duplicate(), 1, 0, 0, 0, 0, 1.2F, 0, alignment);
                run.setSpacing(BooleanUtil.toInt32(Float.valueOf(FontConverter.getFontHeight(font))));
                run.setGlyphWidths(new int[emptyLineSize.getWidth() * emptyLineSize.getHeight()]);
                run.setBaselineShift(emptyLineSize.getWidth());
                run.setHorizontalScale(emptyLineSize.getHeight());
                this.addToLine(run, true);
            }
        }
    }

    /**
     * Removes the excess from the end. Whole trailing runs are dropped while they fit in the
     * excess, then the last one is shortened; paragraphs are handled the same way, together with
     * their alignment and spacing entries. Example: run lengths 4,3,3 with excess 5 become 4,1.
     */
    private void trimToText(ObjectList runLengths, ObjectList runs, ObjectList paragraphLengths, Dictionary2 alignments, Dictionary2 spacings) {
        int totalLength = 0;
        Iterator iterator = runLengths.getEnumerator();

        try {
            while (iterator.hasNext()) {
                int length = (Integer) TypeHelper.unbox(iterator.next(), Integer.TYPE);
                totalLength += length;
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        String text = this.layer.getText();
        int excess = totalLength - text.length();
        int remaining = excess;

        // Runs and their lengths are removed together so the two lists stay index-aligned.
        while (remaining > 0) {
            int lastLength = (Integer) runLengths.get_Item(runLengths.size() - 1);
            if (lastLength <= remaining) {
                runs.removeAt(runLengths.size() - 1);
                runLengths.removeAt(runLengths.size() - 1);
                remaining -= lastLength;
            } else {
                runLengths.set_Item(runLengths.size() - 1, (Integer) runLengths.get_Item(runLengths.size() - 1) - remaining);
                remaining = 0;
            }
        }

        remaining = excess;

        while (remaining > 0) {
            int lastLength = (Integer) paragraphLengths.get_Item(paragraphLengths.size() - 1);
            if (lastLength <= remaining) {
                alignments.removeItemByKey(paragraphLengths.size() - 1);
                spacings.removeItemByKey(paragraphLengths.size() - 1);
                paragraphLengths.removeAt(paragraphLengths.size() - 1);
                remaining -= lastLength;
            } else {
                paragraphLengths.set_Item(paragraphLengths.size() - 1, (Integer) paragraphLengths.get_Item(paragraphLengths.size() - 1) - remaining);
                remaining = 0;
            }
        }

        boolean appendedBreak = false;
        // Paragraphs are recounted from the layer text with newline and char 3 both normalized to
        // carriage returns.
        String normalized = StringHelper.replaceChar(StringHelper.replaceChar(text, '\n', this.breakChars[0]), this.breakChars[1], this.breakChars[0]);
        int lineCount = normalized.length() - StringHelper.replace(normalized, "\r", StringHelper.EMPTY).length();
        if (!StringHelper.endsWith(normalized, "\r")) {
            normalized = StringHelper.concat(normalized, TypeHelper.asString(Character.valueOf(this.breakChars[0])));
            ++lineCount;
            appendedBreak = true;
        }

        // Paragraph lengths are rebuilt only when the counts disagree. Each length includes its
        // break, and the last one loses the appended break. Example: "ab\rc" becomes "ab\rc\r",
        // giving 3 and then 2 reduced to 1, so 3,1, which sums to the text length.
        if (lineCount != paragraphLengths.size()) {
            paragraphLengths.clear();

            for (int line = 0; line < lineCount; ++line) {
                // Without a break, indexOf gives -1, so length is 0 and the loop stops without
                // adding an entry.
                int length = MathUtils.min(StringHelper.indexOf(normalized, this.breakChars[0]) + 1, normalized.length());
                if (length > 0) {
                    paragraphLengths.addItem(length);
                }

                if (length <= 0 || length == normalized.length()) {
                    if (appendedBreak) {
                        paragraphLengths.set_Item(paragraphLengths.size() - 1, (Integer) paragraphLengths.get_Item(paragraphLengths.size() - 1) - 1);
                    }
                    break;
                }

                normalized = StringHelper.substring(normalized, length, normalized.length() - length);
            }

            // paragraphs added by the text reuse the settings of the last one
            while (paragraphLengths.size() > alignments.size()) {
                alignments.addItem(alignments.size(), alignments.get_Item(alignments.size() - 1));
            }

            while (paragraphLengths.size() > spacings.size()) {
                spacings.addItem(spacings.size(), spacings.get_Item(spacings.size() - 1));
            }
        }
    }

    /**
     * Builds a "\r" run for an empty paragraph from the same style-derived values addSegment uses.
     * It draws nothing, so its pixel block is a zeroed column 1 wide and as tall as the font size.
     * As composeImage reads runs, glyphWidths holds the pixels, baselineShift the block width,
     * horizontalScale its height and spacing the distance from the block top to the baseline.
     */
    private void addRun(Options style, FontDetails font, int lineIndex, float spacing, int alignment, float scale, boolean deferred) {
        FontInstance run = new FontInstance("\r", lineIndex, font, style.getTransform().duplicate(), style.isLocked() ? 1 : 2, BooleanUtil.toInt32(Float.valueOf(font.getSize() * style.getWidth() / 1000.0F)), BooleanUtil.toInt32(Float.valueOf(font.getSize() * style.getCount() / 1000.0F)), style.isRotated() ? 0 : 1, TypeHelper.toInt(style.getAngle() * scale), spacing, BooleanUtil.toInt32(Double.valueOf(style.getScale() * scale)), alignment);
        run.setSpacing(BooleanUtil.toInt32(Float.valueOf(FontConverter.getFontHeight(font))));
        Size size = new Size(1, BooleanUtil.toInt32(Float.valueOf(FontConverter.getFontSize(font))));
        run.setGlyphWidths(new int[size.getWidth() * size.getHeight()]);
        run.setBaselineShift(size.getWidth());
        run.setHorizontalScale(size.getHeight());
        // Deferred runs stay out of lines; only computeBounds reads them, for height.
        if (deferred) {
            this.deferredRuns.addItem(run);
        } else {
            this.addToLine(run, true);
        }

    }

    /**
     * Modes 0 and 1 drop the width offset and mode 2 keeps it. Callers in this class pass only 1
     * or 2, so run is always built before placeRun.
     */
    private void addSegment(String text, int lineIndex, FontDetails font, Color2 color, int mode, int widthOffset, int countOffset, int rotation, int angle, float spacing, int baselineShift, int alignment) {
        FontInstance run = null;
        switch (mode) {
            case 0:
            case 1:
                run = new FontInstance(text, lineIndex, font, color.duplicate(), mode, 0, countOffset, rotation, angle, spacing, baselineShift, alignment);
                break;
            case 2:
                run = new FontInstance(text, lineIndex, font, color.duplicate(), mode, widthOffset, countOffset, rotation, angle, spacing, baselineShift, alignment);
                break;
            default:
                break;
        }

        this.placeRun(run);
    }

    /**
     * Runs whose getAscent() is 2 are rendered glyph by glyph; all others are rasterized as one
     * string, then placed on their line.
     */
    private void placeRun(FontInstance run) {
        if (run.getAscent() == 2) {
            this.composeGlyphs(run);
        } else {
            this.fitRunBounds(run);
        }

        this.addToLine(run, false);
    }

    /**
     * Draws the whole run into a scratch image sized to its measured string and finds the painted
     * area with CompositeBoundsTracker. The crop is widened by one rounded-up space width for each
     * leading or trailing char that trimStart or trimEnd removes, so spaces keep their width.
     * Example: "word " with a space width of 4.3 adds 5 pixels on the right.
     */
    private void fitRunBounds(FontInstance run) {
        String text = run.getName();
        FontDetails font = run.getFont();
        Color2 color = run.getBrush();
        SizeF textSize = Graphics.measureString(font, text);
        int fontHeight = BooleanUtil.toInt32(Float.valueOf(FontConverter.getFontHeight(font)));
        int leadingSpace = 0;
        int trailingSpace = 0;
        if (StringHelper.startsWith(text, " ") || StringHelper.endsWith(text, " ")) {
            SizeF spaceSize = Graphics.measureString(font, " ");
            int spaceWidth = TypeHelper.toInt(MathUtils.ceiling((double) spaceSize.getWidth()));
            leadingSpace = spaceWidth * (text.length() - StringHelper.trimStart(text, new char[0]).length());
            trailingSpace = spaceWidth * (text.length() - StringHelper.trimEnd(text, new char[0]).length());
        }

        CachedImage image = new CachedImage(null, TypeHelper.toInt(MathUtils.ceiling((double) textSize.getWidth())), TypeHelper.toInt(MathUtils.ceiling((double) textSize.getHeight())));

        try {
            Graphics graphics = new Graphics(image);
            graphics.fillShape(defaultBrush);
            graphics.drawStringAt(text, font, new LinearBlendBrush(color), 0.0F, 0.0F);
            CompositeBoundsTracker tracker = new CompositeBoundsTracker(image, 0);
            RegionTiler.processArea(image.getBounds().copy(), tracker);
            // Primary values give the top-left and secondary values the bottom-right of the
            // painted area; with nothing painted the whole image is kept.
            int top = tracker.hasBounds() ? tracker.getPrimaryBottom() : 0;
            int left = tracker.hasBounds() ? tracker.getPrimaryRight() : 0;
            int bottom = tracker.hasBounds() ? tracker.getSecondaryBottom() : image.getBounds().getBottom();
            int right = tracker.hasBounds() ? tracker.getSecondaryRight() : image.getBounds().getRight();
            // The space padding is clamped so the crop stays inside the image.
            int cropLeft = MathUtils.max(0, left - leadingSpace);
            int cropRight = MathUtils.min(image.getBounds().getRight(), right + trailingSpace);
            // Ascent for the line is the font height minus the crop top.
            run.setSpacing(fontHeight - top);
            // Tracker coordinates are inclusive, hence the +1 on width and height.
            Rectangle2 area = new Rectangle2(cropLeft, top, cropRight - cropLeft + 1, bottom - top + 1);
            run.setBaselineShift(area.getWidth());
            run.setHorizontalScale(area.getHeight());
            run.setGlyphWidths(image.readArgb(area.copy()));
            // Advance is the crop width plus leading, and the run starts offset by its leading.
            run.setWordSpacing(area.getWidth() + run.getLeading());
            run.setKerning(run.getLeading());
        } finally {
            // The pixels have been copied out by readArgb before the scratch image is closed.
            image.close();
        }

    }

    /**
     * Renders each character separately, then packs them into one pixel block so slanted glyphs
     * can overlap. The slant factor is 1.3 for italic and 1.365 for bold italic. Every glyph after
     * the first has its padding reduced by the previous frame width times (slant - 1); for example
     * a 10-pixel frame at 1.3 pulls the next glyph 3 pixels left.
     */
    private void composeGlyphs(FontInstance run) {
        float slant = 1.0F;
        if (run.getFont().getItalic()) {
            slant *= 1.3F;
            if (run.getFont().getBold()) {
                slant *= 1.05F;
            }
        }

        String text = run.getName();
        ObjectList glyphs = new ObjectList();
        LineRun previous = null;
        int minOffset = -1;
        int cursor = 0;
        int minX = 0;
        int maxX = 0;
        int maxHeight = 0;
        int length = text.length();
        int firstShift = 0;
        // When the line already holds runs, the first run's slant sets a starting shift: its
        // average char width times (slant - 1). Example: 60 pixels over 6 chars at 1.3 gives -3.
        if (this.lines.containsKey(run.getIndex())) {
            float firstSlant = 1.0F;
            FontInstance first = (FontInstance) this.lines.get_Item(run.getIndex()).getItems().get_Item(0);
            if (first.getFont().getItalic()) {
                firstSlant *= 1.3F;
                if (first.getFont().getBold()) {
                    firstSlant *= 1.05F;
                }
            }

            if (firstSlant > 1.0F) {
                firstShift -= TypeHelper.toInt((float) first.getBaselineShift() / first.getName().length() * (firstSlant - 1.0F));
            }
        }

        for (int index = 0; index < length; ++index) {
            LineRun glyph = this.renderGlyph(index, run);
            if (glyph.getOffset() != -1 && (minOffset == -1 || minOffset > glyph.getOffset())) {
                minOffset = glyph.getOffset();
            }

            if (maxHeight < glyph.getFrame().getHeight()) {
                maxHeight = glyph.getFrame().getHeight();
            }

            // slanted glyphs overlap their neighbours
            if (previous != null && slant > 1.0F) {
                glyph.setPadding(glyph.getPadding() - TypeHelper.toInt(previous.getFrame().getWidth() * (slant - 1.0F)));
            } else if (previous == null && firstShift != 0) {
                if (slant > 1.0F) {
                    int shift = -TypeHelper.toInt(glyph.getFrame().getWidth() * (slant - 1.0F));
                    if (shift < firstShift) {
                        firstShift = shift;
                    }
                }

                glyph.setPadding(glyph.getPadding() + firstShift);
            }

            // cursor tracks the right edge of the laid-out glyphs and minX the leftmost start,
            // which goes negative when padding pulls glyphs left of the origin; the block width is
            // maxX - minX.
            if (index == 0) {
                run.setKerning(glyph.getPadding());
                cursor = glyph.getTotalWidth();
                maxX = glyph.getTotalWidth();
                minX = 0;
            } else {
                cursor += glyph.getTotalWidth() + glyph.getPadding();
                if (maxX < cursor) {
                    maxX = cursor;
                }

                int start = cursor - glyph.getTotalWidth();
                if (start < minX) {
                    minX = start;
                }
            }

            glyphs.addItem(glyph);
            previous = glyph;
        }

        int width = maxX - minX;
        run.setWordSpacing(cursor);
        // Uses the smallest glyph getOffset() other than -1, never below 0.
        int top = MathUtils.max(0, minOffset);
        int[] pixels = new int[maxHeight * width];
        new Rectangle2();
        Rectangle2 target = new Rectangle2(0, 0, width, maxHeight);
        // Drawing starts at |minX| so glyphs pulled left of the origin still land inside the
        // block.
        int x = MathUtils.abs(minX);

        for (int glyphIndex = 0; glyphIndex < glyphs.size(); ++glyphIndex) {
            LineRun glyph = (LineRun) glyphs.get_Item(glyphIndex);
            if (glyph.getIndent() > 0) {
                x += glyph.getIndent();
            }

            if (glyphIndex > 0) {
                x += glyph.getPadding();
            }

            Rectangle2 area = new Rectangle2(x, top - glyph.getOffset(), glyph.getFrame().getWidth(), glyph.getFrame().getHeight());
            int[][] pixelsHolder = new int[][]{pixels};
            // The glyph rectangle is passed as both source bounds and blend area.
            this.blendPixels(pixelsHolder, target.copy(), glyph.getValues(), area.copy(), area.copy());
            pixels = pixelsHolder[0];
            x += glyph.getTotalWidth();
        }

        // Ascent is the font height minus the top of the packed block, matching fitRunBounds.
        run.setSpacing(BooleanUtil.toInt32(Float.valueOf(FontConverter.getFontHeight(run.getFont()))) - top);
        run.setGlyphWidths(pixels);
        run.setBaselineShift(width);
        run.setHorizontalScale(maxHeight);
    }

    /**
     * Draws one character into its own scratch image and crops it to the painted area, like
     * fitRunBounds. Padding is the run's descent plus leading, but the first char gets no leading.
     * The last constructor value is the padding when it is negative and 0 otherwise.
     */
    private LineRun renderGlyph(int index, FontInstance run) {
        String glyphText = CharUtil.charToString(run.getName().charAt(index));
        FontDetails font = run.getFont();
        Color2 color = run.getBrush().duplicate();
        SizeF glyphSize = Graphics.measureString(font, glyphText);
        new Size();
        CachedImage image = new CachedImage(null, TypeHelper.toInt(MathUtils.ceiling((double) glyphSize.getWidth())), TypeHelper.toInt(MathUtils.ceiling((double) glyphSize.getHeight())));

        int top;
        Size frame;
        int[] pixels;
        try {
            Graphics graphics = new Graphics(image);
            graphics.fillShape(defaultBrush.duplicate());
            graphics.drawStringAt(glyphText, font, new LinearBlendBrush(color), 0.0F, 0.0F);
            CompositeBoundsTracker tracker = new CompositeBoundsTracker(image, 0);
            RegionTiler.processArea(image.getBounds(), tracker);
            int bottom = tracker.hasBounds() ? tracker.getSecondaryBottom() : image.getBounds().getBottom();
            int right = tracker.hasBounds() ? tracker.getSecondaryRight() : image.getBounds().getRight();
            int left = tracker.hasBounds() ? tracker.getPrimaryRight() : 0;
            top = tracker.hasBounds() ? tracker.getPrimaryBottom() : 0;
            Rectangle2 area = new Rectangle2(left, top, right - left + 1, bottom - top + 1);
            frame = new Size(area.getWidth(), area.getHeight());
            pixels = image.readArgb(area.copy());
        } finally {
            image.close();
        }

        int leading = run.getLeading();
        int padding = run.getDescent() + (index > 0 ? leading : 0);
        return new LineRun(pixels, frame, top, padding, padding < 0 ? padding : 0);
    }

    /**
     * The first run of a line creates its LineState with the run's flags. Later non-standalone
     * runs add the previous run's leading to their start offset and advance. The line keeps the
     * largest effectiveSize, ascent and height of its runs, and startOffset sums run widths; for
     * example runs 30 and 20 wide give 50.
     */
    private void addToLine(FontInstance run, boolean standalone) {
        int lineIndex = run.getIndex();
        // Computed before the LineState is created, so the creating run counts as first.
        boolean isFirst = !this.lines.containsKey(lineIndex) || this.lines.get_Item(lineIndex).getItems().size() <= 0;
        if (!this.lines.containsKey(lineIndex)) {
            this.lines.addItem(lineIndex, new LineState(lineIndex, run.getFlags()));
        } else if (!standalone && !isFirst) {
            ObjectList items = this.lines.get_Item(lineIndex).getItems();
            FontInstance last = (FontInstance) items.get_Item(items.size() - 1);
            run.setKerning(run.getKerning() + last.getLeading());
            run.setWordSpacing(run.getWordSpacing() + last.getLeading());
        }

        int spacing = run.getSpacing();
        int height = run.getHorizontalScale();
        // Ascent is clamped to the block height so the part below the baseline never goes
        // negative.
        if (spacing > height) {
            spacing = height;
            run.setSpacing(height);
        }

        int effectiveSize = run.getEffectiveSize();
        if (isFirst || this.lines.get_Item(lineIndex).getEndOffset() < effectiveSize) {
            this.lines.get_Item(lineIndex).setEndOffset(effectiveSize);
        }

        // Whitespace-only word runs add width but do not raise the line's ascent or height;
        // standalone blank runs do.
        boolean blankRun = StringHelper.isNullOrEmpty(StringHelper.trim(run.getName())) && !standalone;
        if (!blankRun && (isFirst || this.lines.get_Item(lineIndex).getSpaceCount() < spacing)) {
            this.lines.get_Item(lineIndex).setSpaceCount(spacing);
        }

        if (!blankRun && (isFirst || this.lines.get_Item(lineIndex).getCharCount() < height)) {
            this.lines.get_Item(lineIndex).setCharCount(height);
        }

        this.lines.get_Item(lineIndex).setStartOffset(this.lines.get_Item(lineIndex).getStartOffset() + run.getBaselineShift());
        this.lines.get_Item(lineIndex).getItems().addItem(run);
    }

    /**
     * Outputs use one-element arrays. deferredHeight adds the deferred runs' heights plus the gaps
     * between them. Each line's height is then charCount plus the extra space above (getLineIndex)
     * and below (getWordCount). For later lines, tabStop = endOffset - previous below-baseline
     * part - own ascent. This makes each baseline exactly endOffset below the previous one: top =
     * prevTop + prevLengthLimit + tabStop, so baseline = prevBaseline + endOffset.
     */
    private void computeBounds(Size[] size, int[] topOffset, int[] deferredHeight) {
        Object placeholder = null;
        topOffset[0] = 0;
        deferredHeight[0] = 0;
        int deferredCount = this.deferredRuns.size();

        for (int index = 0; index < deferredCount; ++index) {
            FontInstance run = this.deferredRuns.get_Item(index);
            if (index == 0) {
                deferredHeight[0] += run.getHorizontalScale();
            } else {
                FontInstance previous = this.deferredRuns.get_Item(index - 1);
                int gap = previous.getEffectiveSize() - (previous.getHorizontalScale() - previous.getSpacing()) - run.getSpacing();
                deferredHeight[0] += gap + run.getHorizontalScale();
            }
        }

        // Trailing blank lines go first, and rewrapping happens before metrics, because both
        // change which runs sit on which line.
        this.removeEmptyLines();
        this.rewrapFrom(0);
        int y = 0;
        int height = 0;
        int width = 0;
        int lineCount = this.lines.size();

        for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            LineState line = this.lines.get_Item(lineIndex);
            ObjectList items = line.getItems();
            if (width < line.getStartOffset()) {
                width = line.getStartOffset();
            }

            Iterator iterator = items.getEnumerator();

            try {
                while (iterator.hasNext()) {
                    FontInstance run = (FontInstance) iterator.next();
                    // below is the part of the run under its baseline; the line height grows when
                    // its current below part is too small to hold it.
                    int below = run.getHorizontalScale() - run.getSpacing();
                    int extra = below - (line.getCharCount() - line.getSpaceCount());
                    if (extra > 0) {
                        line.setCharCount(line.getCharCount() + extra);
                    }

                    // Runs with a positive pixel size add space above the line and negative ones
                    // add space below, keeping only the largest need of each.
                    if (run.getPixelSize() > 0) {
                        extra = -(line.getSpaceCount() - run.getPixelSize() + below - run.getHorizontalScale());
                        if (extra > 0 && line.getLineIndex() < extra) {
                            line.setLineIndex(extra);
                        }
                    } else if (run.getPixelSize() < 0) {
                        extra = line.getSpaceCount() + below - run.getPixelSize() - line.getCharCount() + 1;
                        if (extra > 0 && line.getWordCount() < extra) {
                            line.setWordCount(extra);
                        }
                    }
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            // lengthLimit is the full line height, and the ascent is pushed down by the extra
            // space above.
            line.setLengthLimit(line.getCharCount() + line.getLineIndex() + line.getWordCount());
            line.setSpaceCount(line.getSpaceCount() + line.getLineIndex());
            if (lineIndex > 0) {
                LineState previousLine = this.lines.get_Item(lineIndex - 1);
                line.setTabStop(line.getEndOffset() - (previousLine.getLengthLimit() - previousLine.getSpaceCount()) - line.getSpaceCount());
                // When a line would start above the canvas top, the overlap is added to topOffset.
                if (y + line.getTabStop() < 0) {
                    topOffset[0] += -(previousLine.getLengthLimit() + line.getTabStop());
                }

                y += line.getLengthLimit() + line.getTabStop();
                if (height < y) {
                    height = y;
                }
            } else if (lineIndex == 0) {
                // The first line starts at y 0; its extra space above becomes the initial
                // topOffset.
                topOffset[0] = line.getLineIndex();
                height = line.getLengthLimit();
                y = height;
            }
        }

        size[0] = new Size(width, height);
    }

    /**
     * Walks lines from the last one back and removes each line whose runs all trim to blank,
     * stopping at the first line with text. Only trailing lines are removed, so the keys stay
     * contiguous.
     */
    private void removeEmptyLines() {
        boolean hasText = false;
        int lineCount = this.lines.size();

        for (int lineIndex = lineCount - 1; lineIndex >= 0; --lineIndex) {
            ObjectList items = this.lines.get_Item(lineIndex).getItems();

            for (int itemIndex = items.size() - 1; itemIndex >= 0; --itemIndex) {
                if (!StringHelper.isNullOrEmpty(StringHelper.trim(((FontInstance) items.get_Item(itemIndex)).getName()))) {
                    hasText = true;
                    break;
                }
            }

            if (hasText) {
                break;
            }

            this.lines.removeItemByKey(lineIndex);
            --lineCount;
        }

    }

    /**
     * Runs only on a forced relayout with non-empty bounds and wrapping flag off. For each line
     * wider than the bounds width, runs are taken from the end, adding each width plus any
     * negative start offset, until the rest fits. Those tail runs move to the front of the next
     * line. Example: max 100 and runs 40,40,40 (120 total): dropping the last gives 80, so one run
     * moves. A line whose first run alone is too wide is left as is.
     */
    private void rewrapFrom(int startLine) {
        boolean rewrap = this.forceRelayout && !this.bounds.isEmpty() && !this.wrapEnabled;
        int maxWidth = this.bounds.getWidth();
        int lineCount = this.lines.size();
        if (rewrap) {
            for (int lineIndex = startLine; lineIndex < lineCount; ++lineIndex) {
                LineState line = this.lines.get_Item(lineIndex);
                int lineWidth = line.getStartOffset();
                ObjectList items = line.getItems();
                if (lineWidth > maxWidth) {
                    int itemCount = items.size();
                    int tailWidth = 0;

                    for (int itemIndex = itemCount - 1; itemIndex >= 0; --itemIndex) {
                        FontInstance item = (FontInstance) items.get_Item(itemIndex);
                        tailWidth += item.getBaselineShift();
                        if (item.getKerning() < 0) {
                            tailWidth -= item.getKerning();
                        }

                        if (lineWidth - tailWidth < maxWidth) {
                            if (itemIndex > 0) {
                                // move the overflowing tail to the next line
                                if (lineIndex < lineCount - 1) {
                                    LineState nextLine = this.lines.get_Item(lineIndex + 1);

                                    // Each pass takes the current last run and inserts it at
                                    // position 0, so the moved runs keep their order.
                                    for (; itemIndex < itemCount; ++itemIndex) {
                                        FontInstance moved = (FontInstance) items.get_Item(items.size() - 1);
                                        moved.setIndex(moved.getIndex() + 1);
                                        nextLine.getItems().insertItem(0, moved);
                                        items.removeItem(moved);
                                    }

                                    // Both lines are reset and their runs fed through addToLine
                                    // again so their stored widths and heights match the new
                                    // contents.
                                    this.lines.get_Item(lineIndex).reset();
                                    Iterator iterator = items.getEnumerator();

                                    try {
                                        while (iterator.hasNext()) {
                                            this.addToLine((FontInstance) iterator.next(), false);
                                        }
                                    } finally {
                                        if (TypeHelper.is(iterator, Disposable.class)) {
                                            ((Disposable) iterator).dispose();
                                        }

                                    }

                                    LineState following = this.lines.get_Item(lineIndex + 1);
                                    ObjectList followingItems = following.getItems();
                                    following.reset();
                                    Iterator followingIterator = followingItems.getEnumerator();

                                    try {
                                        while (followingIterator.hasNext()) {
                                            this.addToLine((FontInstance) followingIterator.next(), false);
                                        }
                                    } finally {
                                        if (TypeHelper.is(followingIterator, Disposable.class)) {
                                            ((Disposable) followingIterator).dispose();
                                        }

                                    }
                                } else {
                                    // On the last line, moved runs get index + 1 and go through
                                    // addToLine, which creates the next LineState.
                                    int splitIndex = itemIndex;

                                    for (; itemIndex < itemCount; ++itemIndex) {
                                        FontInstance moved = (FontInstance) items.get_Item(splitIndex);
                                        moved.setIndex(moved.getIndex() + 1);
                                        items.removeItem(moved);
                                        this.addToLine(moved, false);
                                    }

                                    line.reset();
                                    Iterator iterator = items.getEnumerator();

                                    try {
                                        while (iterator.hasNext()) {
                                            this.addToLine((FontInstance) iterator.next(), false);
                                        }
                                    } finally {
                                        if (TypeHelper.is(iterator, Disposable.class)) {
                                            ((Disposable) iterator).dispose();
                                        }

                                    }
                                }

                                // Restarts from this line so the next line, now possibly wider, is
                                // checked again.
                                this.rewrapFrom(lineIndex);
                            }
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Canvas width is the larger of content and layer width, or the bounds width on a forced
     * relayout unless ignoreWidthOnUpdate is set. With bounds, lines whose baseline passes the
     * bounds height minus (deferred - top) plus 1 are not drawn; for example height 100, deferred
     * 10 and top 2 give a limit of 93.
     */
    private CachedImage composeImage() {
        Size contentSize = new Size();
        int topOffset = 0;
        int deferredHeight = 0;
        Size[] sizeHolder = new Size[]{contentSize};
        int[] topHolder = new int[]{topOffset};
        int[] deferredHolder = new int[]{deferredHeight};
        this.computeBounds(sizeHolder, topHolder, deferredHolder);
        sizeHolder[0].copyTo(contentSize);
        int top = topHolder[0];
        int deferred = deferredHolder[0];
        int y = 0;
        int width = MathUtils.max(contentSize.getWidth(), this.layer.getWidth());
        int height = contentSize.getHeight();
        boolean noBounds = this.bounds.isEmpty();
        int maxBaseline;
        if (!noBounds) {
            maxBaseline = this.bounds.getHeight() - (deferred - top) + 1;
            if (this.forceRelayout && !this.ignoreWidthOnUpdate) {
                width = this.bounds.getWidth();
            }
        } else {
            maxBaseline = this.layer.getHeight();
        }

        new Rectangle2();
        Rectangle2 canvas = new Rectangle2(0, 0, width, height);
        int[] pixels = new int[width * height];
        int lineCount = this.lines.size();

        for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            LineState line = this.lines.get_Item(lineIndex);
            int lineWidth = line.getStartOffset();
            int lineTop = y + line.getTabStop();
            // With bounds and wrapping on, drawing stops at the first line wider than the bounds,
            // so all lines after it are left out too.
            if (!noBounds && this.wrapEnabled && lineWidth > this.bounds.getWidth()) {
                break;
            }

            int lineStart = 0;
            // getCapacity holds the line alignment: 1 centers and 2 right-aligns, anything else is
            // left. Example: width 200 and a 150-wide line start at 25 when centered.
            int alignment = line.getCapacity();
            if (alignment == 1) {
                lineStart = (width - lineWidth) / 2;
            } else if (alignment == 2) {
                lineStart = width - lineWidth;
            }

            ObjectList items = line.getItems();
            int x = lineStart;
            int baseline = line.getSpaceCount() + lineTop;
            Iterator iterator = items.getEnumerator();

            try {
                while (iterator.hasNext()) {
                    FontInstance run = (FontInstance) iterator.next();
                    if (noBounds || baseline <= maxBaseline) {
                        // Each run's block goes above the baseline by its ascent and is shifted by
                        // its pixel size, with x clamped at 0. The block is clipped to the canvas
                        // before blending.
                        Rectangle2 area = new Rectangle2(MathUtils.max(0, x + run.getKerning()), baseline - run.getSpacing() - run.getPixelSize(), run.getBaselineShift(), run.getHorizontalScale());
                        Rectangle2 visible = Rectangle2.intersect(area.copy(), canvas.copy()).copy();
                        // When the area is not valid, the run is neither drawn nor advances x.
                        if (area.isValid()) {
                            int[][] pixelsHolder = new int[][]{pixels};
                            this.blendPixels(pixelsHolder, canvas.copy(), run.getGlyphWidths(), area.copy(), visible.copy());
                            pixels = pixelsHolder[0];
                            x += run.getWordSpacing();
                        }
                    } else {
                        x += run.getWordSpacing();
                    }
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            // The next line starts below this one's full height; its own tabStop is added when it
            // is read.
            y = lineTop + line.getLengthLimit();
        }

        CachedImage image = null;

        try {
            // The caller owns the returned image; it is disposed here only if writing the pixels
            // throws.
            image = new CachedImage(null, width, height);
            image.writeArgb(canvas.copy(), pixels);
            return image;
        } catch (RuntimeException exception) {
            if (image != null) {
                image.dispose();
            }

            throw exception;
        }
    }

    /**
     * Blends every pixel of area, column by column, into the row-major target. The target index
     * uses the target width, for example (5,3) in a 200-wide target gives 605. The source index is
     * offset from area's origin and uses the source bounds width. Callers keep area inside the
     * target.
     */
    private void blendPixels(int[][] target, Rectangle2 targetBounds, int[] source, Rectangle2 sourceBounds, Rectangle2 area) {
        int x = area.getLeft();

        columnLoop:
        while (true) {
            if (x >= area.getRight()) {
                return;
            }

            int y = area.getTop();

            while (true) {
                if (y >= area.getBottom()) {
                    ++x;
                    continue columnLoop;
                }

                int targetIndex = x + y * targetBounds.getWidth();
                int sourceIndex = x - area.getX() + (y - area.getY()) * sourceBounds.getWidth();
                target[0][targetIndex] = ColorBlender.blendColor(target[0][targetIndex], source[sourceIndex], 1.0F);
                ++y;
            }
        }
    }

    /**
     * Reads the style-run lengths and merges neighbouring runs whose styles equal the first style
     * of their group, editing the lengths in place and returning one style per merged group.
     * Example: styles A,A,B with lengths 2,3,4 give runs A,B with lengths 5,4. The loop expects at
     * least one style run.
     */
    private void splitRuns(EngineDictParser dict, ObjectList[] runs, ObjectList[] lengths) {
        lengths[0] = dict.getStyleRunLengths();
        int count = lengths[0].size();
        Options current = dict.getStyleSheet(0);
        if (count == 1) {
            runs[0] = new ObjectList();
            runs[0].addItem(current);
        } else {
            runs[0] = new ObjectList();
            Object placeholder = null;
            int index = 1;
            int merged = 0;
            int merging = 0;
            Options next;

            // neighbouring runs with equal styles are merged into one
            do {
                next = dict.getStyleSheet(index);
                if (merging == 0) {
                    runs[0].addItem(current);
                }

                if (Options.areEqual(next, current)) {
                    // merged counts removed entries, so index - merged maps the dictionary index
                    // to its current position in the shrinking list.
                    lengths[0].set_Item(index - 1 - merged, (Integer) lengths[0].get_Item(index - 1 - merged) + (Integer) lengths[0].get_Item(index - merged));
                    lengths[0].removeAt(index - merged);
                    ++merged;
                    merging = 1;
                } else {
                    merging = 0;
                    current = next;
                }
            } while (++index < count);

            // The final style is added only when it did not merge into the group before it.
            if (merging == 0) {
                runs[0].addItem(next);
            }
        }
    }

    /**
     * For smoothed runs with visible text, all-lowercase text is uppercased and the run's opacity
     * value scaled by splitScale. All-uppercase text is left unchanged. Mixed text is replaced by
     * alternating runs; for example "Abc" with opacity 20 becomes a run "A" and a run "BC" with
     * 14. text, runs and lengths are all edited in place.
     */
    private void splitRunsByText(ObjectList runs, ObjectList lengths, String[] text) {
        int count = runs.size();
        int position = 0;

        for (int index = 0; index < count; ++index) {
            int length = (Integer) lengths.get_Item(index);
            Options style = (Options) runs.get_Item(index);
            String part = StringHelper.substring(text[0], position, length);
            // position advances by the original run length, so it stays correct after text is
            // rewritten, because each rewrite keeps the length.
            if (style.isSmoothed() && !StringHelper.isNullOrEmpty(StringHelper.trim(part, this.breakChars))) {
                if (StringHelper.areEqual(StringHelper.toLower(part), part)) {
                    style.setOpacity(MathUtils.round(style.getOpacity() * this.splitScale));
                    text[0] = StringHelper.insert(StringHelper.remove(text[0], position, length), position, StringHelper.toUpper(part));
                } else if (!StringHelper.areEqual(StringHelper.toUpper(part), part)) {
                    // mixed case: lower case letters become a separate, smaller upper case run
                    lengths.removeAt(index);
                    runs.removeAt(index);
                    int offset = 0;

                    while (offset < length) {
                        String regular = StringHelper.EMPTY;
                        // Collects the next stretch of chars that are not lowercase; it goes into
                        // a copy of the style with smoothing off.
                        for (; offset < length && !CharUtil.isLower(part.charAt(offset)); ++offset) {
                            regular = StringHelper.concat(regular, TypeHelper.asString(Character.valueOf(part.charAt(offset))));
                        }

                        if (regular.length() > 0) {
                            lengths.insertItem(index, regular.length());
                            Options regularStyle = new Options(style);
                            regularStyle.setSmoothed(false);
                            runs.insertItem(index, regularStyle);
                            ++count;
                            ++index;
                        }

                        String lowercase = StringHelper.EMPTY;
                        // Collects the following lowercase stretch; it becomes an uppercased,
                        // smaller run at the same place in the text.
                        for (; offset < length && CharUtil.isLower(part.charAt(offset)); ++offset) {
                            lowercase = StringHelper.concat(lowercase, TypeHelper.asString(Character.valueOf(part.charAt(offset))));
                        }

                        if (lowercase.length() > 0) {
                            lengths.insertItem(index, lowercase.length());
                            Options smallStyle = new Options(style);
                            smallStyle.setSmoothed(false);
                            smallStyle.setOpacity(MathUtils.round(style.getOpacity() * this.splitScale));
                            runs.insertItem(index, smallStyle);
                            ++count;
                            text[0] = StringHelper.insert(StringHelper.remove(text[0], position + offset - lowercase.length(), lowercase.length()), position + offset - lowercase.length(), StringHelper.toUpper(lowercase));
                            ++index;
                        }
                    }

                    // Undoes the last increments so the outer loop's ++index lands after the
                    // inserted runs; count grows by the number of pieces minus the removed run.
                    --index;
                    --count;
                }
            }

            position += length;
        }

    }
}
