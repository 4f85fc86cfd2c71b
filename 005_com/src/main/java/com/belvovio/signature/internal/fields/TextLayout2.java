/*
 * Breaks text into one label per line, reorders each label's bidi runs, and spreads the labels
 * over groups of anchor figures. The constructor cleans and measures the text, splits it on line
 * feeds, and takes its anchors either from the figures of a single given path or from two default
 * horizontal lines. It then calls computeGroupSizes before layoutLabels, because layout reads the
 * group sizes. Afterwards the getters map a label index to its text, anchors and bounds, and
 * getExtent gives the block size.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.FontResolver;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.LevelTokenizer;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.ShapeGroups;
import com.belvovio.signature.internal.pdf.SplitOptions;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextUtils;
import java.util.ArrayList;

/**
 * Splits text into labels and assigns them to anchor groups.
 */
final class TextLayout2
{
    private String[] labels;
    /**
     * An even count is read as left/right pairs, an odd count as single paths that serve as both
     * sides.
     */
    private EmfPlusFigure[] anchors;
    // Number of labels in each anchor group
    private int[] groupSizes;
    /**
     * Group number of each label, filled by layoutLabels.
     */
    private int[] groupIndex;
    /**
     * Per label: the offset, with x from the alignment and y from the position within its group,
     * plus the measured size.
     */
    private EmfPlusPoint[] labelBounds;

    private FontMetrics2 style;
    /**
     * Measured size of the whole cleaned text; layoutLabels keeps its width and replaces its
     * height.
     */
    private long extent = 0;
    private float maxWidth;
    private boolean reversed;
    private boolean wrapped; // Default anchors were created
    private int alignment;


    final int getLabelCount()
    {
        return labels.length;
    }


    final String getLabel(int i)
    {
        // Indexes past the end give null instead of throwing.
        return (i <= labels.length - 1) ? labels[i] : null;
    }

    final EmfPlusFigure getLeftAnchor(int i)
    {
        // Example: with six anchors group 2 uses anchors 4 and 5; with three anchors group 2 uses
        // anchor 2 for both sides.
        int index = (anchors.length % 2 == 0) ? (groupIndex[i] << 1) : groupIndex[i];
        return anchors[index];
    }

    final EmfPlusFigure getRightAnchor(int i)
    {
        int index = (anchors.length % 2 == 0) ? ((groupIndex[i] << 1) + 1) : groupIndex[i];
        return anchors[index];
    }

    final EmfPlusPoint getLabelBounds(int i)
    {
        return labelBounds[i];
    }


    TextLayout2(int alignment, java.lang.String text, ClipGroup clipGroup, long sz, FontMetrics2 fontData, boolean reversed) throws Exception
    {
        this.alignment = alignment;
        this.style = fontData;
        this.reversed = reversed;

        // Only the cleaned text is measured and split, while the font is registered with the raw
        // text.
        java.lang.String cText = FieldCleaner.cleanText(text);

        // Register font
        FontResolver.register(text, this.style);

        // Measure text after cleaning
        extent = ShapeUtils.measureText(cText, this.style, this.reversed);

        // One label per line
        labels = StringHelper.split(cText, ControlChars.LF.toCharArray(), SplitOptions.DEFAULT);
        // Reversing changes the order of the lines, not the characters within them.
        if (reversed)
        {
            TextUtils.reverseArray(labels);
        }

        // A single path supplies the anchors, otherwise two horizontal lines are created
        EmfPlusPathData p = (clipGroup.getCount() == 1) ? (EmfPlusPathData) clipGroup.getShape(0) : null;
        // The cast assumes the single shape is an EmfPlusPathData; any other shape count takes the
        // default branch.
        if (p != null)
        {
            EmfPlusPathData clean = ShapeGroups.splitFigures(p, true);

            anchors = new EmfPlusFigure[clean.getCount()];
            for (int i = 0; i < anchors.length; i++)
            {
                anchors[i] = (EmfPlusFigure) clean.getFigure(i);
            }
        }
        else
        {
            anchors = new EmfPlusFigure[2];
            anchors[0] = new EmfPlusFigure();
            // The top line runs from (0,0) to (width,0), where width is the float in the low 32
            // bits of sz; the second line sits at the height PageSizeUtil reads from sz.
            anchors[0].addSegment(new PathCurve(0, Metrics.toPoint(Float.intBitsToFloat((int) sz), 0)));

            anchors[1] = new EmfPlusFigure();
            anchors[1].addSegment(new PathCurve(Metrics.toPoint(0, PageSizeUtil.getSizeHeight(sz)), Metrics.toPoint(Float.intBitsToFloat((int) sz), PageSizeUtil.getSizeHeight(sz))));

            wrapped = true;
        }

        // The anchors must be set first, and layoutLabels in turn needs groupSizes.
        computeGroupSizes();

        layoutLabels();
    }


    // Distributes the labels evenly over the anchor groups
    private void computeGroupSizes()
    {
        int labelsSize = labels.length;

        // An even anchor count forms left/right pairs
        int count = (anchors.length % 2 == 0) ? (anchors.length / 2) : anchors.length;

        // Example: five labels over two groups give regularSize 2 and extra 1, so sizes are [3,
        // 2]. Extras go to the leading groups, so sizes never grow and empty groups only trail.
        // With no anchors count would be 0 and this division would throw ArithmeticException.
        int regularSize = labelsSize / count;
        int extra = labelsSize % count;

        this.groupSizes = new int[count];
        for (int i = 0; i < groupSizes.length; i++)
        {
            groupSizes[i] = regularSize;
            if (extra > 0)
            {
                groupSizes[i]++;
                extra--;
            }
        }
    }

    /**
     * Reorders each label by bidi level, measures it and computes its bounds.
     */
    private void layoutLabels()
    {
        maxWidth = 0;
        int gi = 0;
        int gix = 0;
        groupIndex = new int[labels.length];
        labelBounds = new EmfPlusPoint[labels.length];
        float minDelta = 0;
        float maxDelta = -Float.MAX_VALUE;

        for (int i = 0; i < labels.length; i++)
        {
            java.lang.String text = labels[i];

            // Split the label into runs of equal bidi level
            LevelTokenizer levelsZaedno = new LevelTokenizer(text, -1, null);
            // Each token is one run at a single bidi level.
            ArrayList tokens = (ArrayList) levelsZaedno.getTokens();
            LevelToken[] newText = (LevelToken[]) Adapters.toArray(tokens, LevelToken.class);

            StringBuilder result = new StringBuilder();

            // Concatenate text segments in correct order
            boolean firstSequenceWasOdd = false;
            for (int ii = 0; ii < newText.length; ii++)
            {
                LevelToken upk = newText[ii];
                text = upk.getText();

                // Only the first run's level decides whether the whole label is assembled from the
                // front.
                if (ii == 0)
                    firstSequenceWasOdd = upk.isOddLevel();

                TextRunIterator rs = new TextRunIterator(new FieldContext(new java.lang.String[]{text}));

                // Odd levels are reversed
                java.lang.String seq;
                if (upk.isOddLevel())
                {
                    char[] chars = rs.getCurrentText().toCharArray();
                    TextUtils.reverseChars(chars);
                    seq = new java.lang.String(chars);
                }
                else
                {
                    seq = rs.getCurrentText();
                }

                // A label starting with an odd level is built from right to left
                if (firstSequenceWasOdd)
                    result.insert(0, seq);
                else
                    Adapters.append(result, seq);
            }

            // Example: runs A (odd) then B (even) give B followed by A reversed; the reordered
            // label replaces the original before it is measured.
            labels[i] = result.toString();


            // gi is the index of the current group's first label; a single step is enough because
            // empty groups only trail.
            if (i > gi + groupSizes[gix] - 1)
            {
                gi += groupSizes[gix];
                gix++;
            }

            this.groupIndex[i] = gix;

            long m = ShapeUtils.measureText(labels[i], style, this.reversed);

            // Vertical offset of the label inside its group
            int firstGroupSize = (groupSizes.length == 0) ? 0 : groupSizes[0];
            int group = groupIndex[i];
            // A group's first label starts at 0, or at half a label height when its group has one
            // label and the first group has more. Later labels step by
            // (firstGroupSize-1)/(groupSize-1) label heights, so each group spans the first
            // group's height. Example: sizes [3, 2] and height 10 place group 0 at 0, 10, 20 and
            // group 1 at 0, 20.
            minDelta = (i == 0 || groupIndex[i] != groupIndex[i - 1])
                    ? ((groupSizes[group] == 1 && firstGroupSize > 1) ? 0.5f * PageSizeUtil.getSizeHeight(m) : 0.0f)
                    : (minDelta + (float) (firstGroupSize - 1) / (groupSizes[group] - 1) * PageSizeUtil.getSizeHeight(m));

            // maxDelta ends as the largest vertical offset; for example, 20 with a line height of
            // 12 later gives the block a height of 32.
            if (maxDelta < minDelta)
                maxDelta = minDelta;

            // Horizontal alignment: 1 centers, 3 aligns to the far side
            float x;
            switch (this.alignment)
            {
                case 1:
                    x = (Float.intBitsToFloat((int) extent) - Float.intBitsToFloat((int) m)) / 2.0f;
                    break;

                case 3:
                    x = Float.intBitsToFloat((int) extent) - Float.intBitsToFloat((int) m);
                    break;

                default:
                    x = 0.0f;
                    break;
            }

            // The position is relative to the text block, and the size is the label's own
            // measurement.
            labelBounds[i] = new EmfPlusPoint(Metrics.toPoint(x, minDelta), m);

            // Track the widest label
            if (maxWidth < labelBounds[i].getWidth())
                maxWidth = labelBounds[i].getWidth();
        }

        // Height covers the lowest label plus one line
        extent = PageSizeUtil.toSize(Float.intBitsToFloat((int) extent), maxDelta + style.getLineHeight());
    }

    /**
     * True if default anchors were created because no single path was given
     */
    final boolean isWrapped()
    {
        return wrapped;
    }
    /**
     * Size of the whole text block
     */
    final long getExtent()
    {
        return extent;
    }

    final float getMaxWidth()
    {
        return maxWidth;
    }

    final int getAnchorCount()
    {
        return anchors.length;
    }
}
