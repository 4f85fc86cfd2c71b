/*
 * Groups positioned text runs into blocks and writes them to an OutputTarget. addRun joins a run
 * to the current WordGroup, with a leading space, when it overlaps the previous run vertically and
 * starts no more than a space width before that run's right edge. Any other run closes the group
 * and offers it to the LineBuffer, whose tryAppend accepts it only if it stays aligned and evenly
 * spaced with the groups already held. A refused group makes the buffer write itself as one
 * beginLine/endLine block, with each group written as a word, and a new buffer is started. moveTo
 * creates the buffer and flush writes and drops it, so moveTo has to precede runs after a flush,
 * and setFont has to precede addRun.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.calc.Geometry;
import com.aspose.note.internal.drawing.Paint;
import com.aspose.note.internal.elements.Bitmap;
import com.aspose.note.internal.fonts.Font;
import com.aspose.note.internal.geometry.Bounds;
import com.aspose.note.internal.runtime.FloatMath;
import com.aspose.note.internal.runtime.StringHelper;
import com.aspose.note.internal.text.TextBuilder;

import java.util.LinkedList;
import java.util.List;

public class TextLineBuilder implements LineSink {
    private OutputTarget output;
    /**
     * Bounds of the previous run, or of the whole joined group after a continuation; addRun
     * measures the gap and vertical overlap of each new run against it.
     */
    private Bounds previousState = Bounds.EMPTY.copy();
    /**
     * True while currentLine is open and collecting runs.
     */
    private boolean inLine = false;
    private LineBuffer lineBuffer = null;
    private CharMetrics charMetrics;
    /**
     * The group being built; it is offered to lineBuffer only when a run that does not continue it
     * arrives.
     */
    private WordGroup currentLine = null;

    public TextLineBuilder(OutputTarget output) {
        this.output = output;
    }

    private static class LineBuffer {
        private List<WordGroup> segments = new LinkedList<WordGroup>();
        /**
         * Passed to beginLine; set from the refused group's height or from its distance to the
         * block top.
         */
        private float baseline;


        public Bounds getOrigin() {return origin;}

        /**
         * Vertical step between the first two groups, or the first group's height when the second
         * is refused; later steps are compared against it.
         */
        private float height;
        /**
         * Union of the bounds of all accepted groups; word offsets are measured against its left
         * and right edges.
         */
        private Bounds origin = Bounds.EMPTY.copy();

        public void setBaseline(float baseline) {this.baseline = baseline;}

        public boolean tryAppend(WordGroup group) {
            boolean emptyLine = segments.size() == 0;
            if (emptyLine) {
                segments.add(group);
                group.getBounds().include(origin);
                return true;
            }
            WordGroup last = segments.get(segments.size() - 1);
            // Distance between the tops of the last group and the new group, the step that is
            // compared against height.
            float lineHeight = group.getBounds().getTop() -
                    last.getBounds().getTop();
            float rightOffset = FloatMath.abs(segments.get(0).getBounds().getRight() -
                    group.getBounds().getRight());
            float leftOffset = last.getBounds().getLeft() -
                    group.getBounds().getLeft();

            // True when the right edges are within two space widths of the first group, or when
            // the new group ends left of the last one. Example: space width 3, first right 200 and
            // new right 195 give an offset of 5, which is within 6.
            boolean rightAligned = rightOffset <= group.getSpaceWidth() * 2.0f
                    || last.getBounds().getRight() > group.getBounds().getRight();

            // The second group may start anywhere at or left of the first; later ones must start
            // within four space widths of the last.
            boolean leftAligned =
                    (segments.size() == 1 &&
                            leftOffset >= 0.0f)
                            || FloatMath.abs(leftOffset) <= group.getSpaceWidth() * 4.0f;

            // For a third or later group, the ratio of step to stored height must exceed 0.9.
            // Every group must also step less than 1.5 times its own height and have a height
            // ratio above 0.9 with the last one. Example: tops 100 and 114 with heights 12 and 12
            // give a step of 14, and 14/12 < 1.5, so the second group is accepted and height
            // becomes 14.
            boolean evenSpacing = (segments.size() == 1
                    || FloatMath.min(lineHeight,
                    height) / FloatMath.max(lineHeight, height) > 0.9f)
                    && lineHeight /
                    group.getBounds().getHeight() < 1.5f
                    && FloatMath.min(group.getBounds().getHeight(),
                    last.getBounds().getHeight()) /
                    FloatMath.max(group.getBounds().getHeight(),
                            last.getBounds().getHeight()) > 0.9f;

            if (rightAligned
                    && leftAligned
                    && evenSpacing) {
                // The first accepted step fixes the spacing that later groups are measured
                // against.
                if (segments.size() == 1)
                    height = group.getBounds().getTop() -
                            last.getBounds().getTop();

                Bounds.combine(origin.copy(), group.getBounds().copy()).include(origin);
                segments.add(group);
                return true;
            }

            // A refused second group leaves the buffer as a single group whose line height is that
            // group's own height.
            if (segments.size() == 1)
                height = last.getBounds().getHeight();

            return false;
        }

        public void flushTo(OutputTarget output) {
            // An empty buffer writes nothing, not even an empty line.
            if (segments.size() == 0)
                return;

            output.beginLine(baseline,
                    origin.getY(), height);
            // Each word gets a copy of the block bounds, so its first offset and trailing gap are
            // relative to the block.
            for (WordGroup e : segments)
                e.writeTo(output, origin.copy());

            output.endLine();
            segments.clear();
        }
    }

    private static class WordGroup {
        private List<TextSegment> items = new LinkedList<TextSegment>();
        private Bounds bounds = Bounds.EMPTY.copy();

        public Bounds getBounds() {return bounds;}

        public float getSpaceWidth() {
            // An empty group has no metrics, so its width is 0 and every tolerance based on it
            // shrinks to 0.
            if (items.size() == 0)
                return 0;
            // Uses the metrics of the last segment added, so a group with mixed fonts takes the
            // latest one.
            return items.get(items.size() - 1).getMetrics().getSpaceWidth();
        }

        public void addSegment(TextSegment segment) {
            items.add(segment);
            // The first segment's bounds become the group's bounds; later ones are merged in as a
            // union.
            if (bounds.isEmpty())
                segment.getBounds().include(bounds);
            else
                Bounds.combine(bounds.copy(),
                        segment.getBounds().copy()).include(bounds);
        }

        public void writeTo(OutputTarget output, Bounds origin) {
            output.beginWord();

            for (int i = 0; i < items.size(); ++i) {
                TextSegment e = items.get(i);

                // Only the first segment's offset is replaced, by its distance from the block's
                // left edge; later segments keep the advance set in addRun.
                if (i == 0)
                    e.setOffset(e.getBounds().getLeft() - origin.getLeft());

                e.writeTo(output);
            }
            // The trailing value is the gap between the block's right edge and this word's right
            // edge.
            output.endWord(origin.getRight() - bounds.getRight());
        }

        @Override
        public String toString() {
            TextBuilder text = new TextBuilder();

            for (TextSegment e : items) {
                text.append(e.getText());
            }

            return text.toString();
        }
    }

    private static class TextSegment {
        private CharMetrics metrics;
        private Paint color;
        private String text;
        private Bounds bounds = new Bounds();
        private float offset;

        /**
         * Copies the run bounds into its own Bounds; offset is the horizontal advance written
         * before the text.
         */
        public TextSegment(CharMetrics metrics, Paint color, Bounds runBounds, float offset, String text) {
            this.metrics = metrics;
            this.color = color;
            this.text = text;
            runBounds.include(bounds);
            this.offset = offset;
        }

        public String getText() {
            return text;
        }

        public Bounds getBounds() {
            return bounds;
        }

        public CharMetrics getMetrics() {return metrics;}

        public float getOffset() {return offset;}

        public void setOffset(float offset) {this.offset = offset;}

        public void writeTo(OutputTarget output) {
            output.writeText(metrics.getFont(),
                    metrics.getFontName(),
                    metrics.getFontSize(), metrics.getStyle(),
                    color, offset, text);
        }
    }

    private static class CharMetrics {

        public float getSpaceWidth() {return spaceWidth;}

        private Font font;

        public Font getFont() {return font;}

        private float fontSize;

        public float getFontSize() {return fontSize;}

        private int style;

        public int getStyle() {return style;}

        private float spaceWidth;
        private String fontName;

        public String getFontName() {return fontName;}

        public CharMetrics(Font font, float fontSize, int style, String fontName) {
            this.font = font;
            this.fontSize = fontSize;
            this.style = style;
            this.fontName = fontName;
            // Measured once per setFont call and shared by every segment created under that font.
            spaceWidth = font.measure(' ', fontSize);

            // fall back to half the width of 'A' when the font has no width for a space
            if (spaceWidth == 0)
                spaceWidth = font.measure('A', fontSize) * 0.5f;
        }
    }

    @Override
    public void moveTo(float x, float y) {
        output.moveTo(x, y);
        inLine = false;
        // inLine is cleared, so the next run begins a new group instead of joining the previous
        // one.
        lineBuffer = new LineBuffer();
    }

    @Override
    public void flush() {
        // Writes the buffered block, then the pending group on its own as a one-group block;
        // lineBuffer then stays null until the next moveTo.
        if (lineBuffer != null)
            lineBuffer.flushTo(this.output);

        if (currentLine != null) {
            lineBuffer = new LineBuffer();
            lineBuffer.tryAppend(currentLine);
            lineBuffer.flushTo(this.output);
        }

        lineBuffer = null;

        output.flush();
    }

    @Override
    public void setFont(Font font, float fontSize, int style, String fontName) {
        charMetrics = new CharMetrics(font, fontSize, style, fontName);
    }

    @Override
    public void beginSpan() {
    }

    @Override
    public void addSpace(String text) {
    }

    @Override
    public void endSpan() {
    }

    @Override
    public void addRun(Bounds runBounds, Paint color, String text) {
        // Gap from the previous bounds' right edge; it is negative when the run starts before that
        // edge.
        float horizontalDelta = runBounds.getLeft() - previousState.getRight();
        // A vertical overlap above 0.5, as computed by Geometry, counts as the same line.
        boolean sameLine = Geometry.verticalOverlap(previousState.copy(), runBounds.copy())
                > 0.5f;

        boolean isSpace = false;
        float advance = 0;

        // a run close enough to the previous one on the same line continues it after a space
        if (sameLine && horizontalDelta > -charMetrics.getSpaceWidth()) {
            // The advance subtracts one space width because a space is prepended to the text.
            // Example: previous right 100, run left 104 and space width 3 give a delta of 4 and an
            // advance of 1.
            float offset = horizontalDelta - charMetrics.getSpaceWidth();
            text = StringHelper.concat(new String[]{" ", text});
            advance = offset;
            isSpace = true;
        }

        // A run that does not continue the open group closes it and offers it to the buffer.
        if (inLine && !isSpace) {
            if (!lineBuffer.tryAppend(currentLine)) {
                // The default baseline is the refused group's height. If Geometry reports a
                // horizontal overlap above 0.6 with the block, the distance from the block top to
                // the group's bottom is used instead when it is under 100. Example: block top 200
                // and group bottom 230 give 30.
                float baseline = currentLine.getBounds().getHeight();

                if (Geometry.horizontalOverlap(lineBuffer.getOrigin().copy(),
                        currentLine.getBounds().copy()) > 0.6f) {
                    float baseline1 = currentLine.getBounds().getBottom()
                            - lineBuffer.getOrigin().getTop();
                    if (baseline1 < 100.0f)
                        baseline = baseline1;
                }

                // The old block is written before the refused group starts a new buffer, which
                // always accepts its first group.
                lineBuffer.flushTo(output);
                lineBuffer = new LineBuffer();
                lineBuffer.tryAppend(currentLine);
                lineBuffer.setBaseline(baseline);
            }

            currentLine = null;
            inLine = false;
        }

        // Starts a fresh group for a new run, or after the previous group was handed to the
        // buffer.
        if (!inLine) {
            currentLine = new WordGroup();
            inLine = true;
        }


        // The segment keeps the current font metrics, so setFont must have been called.
        currentLine.addSegment(new TextSegment(
                charMetrics, color, runBounds.copy(), advance, text));

        // A continuation widens previousState to cover the joined group; any other run replaces
        // it, so the next gap is measured from this run alone.
        if (isSpace)
            Bounds.combine(previousState.copy(),
                    runBounds.copy()).include(previousState);
        else
            runBounds.include(previousState);
    }

    @Override
    public void addImage(Bitmap bitmap, String id) {

        // Every image is drawn at the fixed position (10, 10) with its id, and no line or word
        // state changes.
        output.drawImage(10.0F, 10.0F, bitmap, id);
    }
}
