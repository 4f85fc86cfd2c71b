/*
 * Splits the grey samples along one line segment of a render context into alternating run lengths
 * against a stroke level. The constructor fixes the end points and builds a point iterator over
 * them. getLineData fetches the samples lazily, and computeRuns counts the runs and caches them
 * for one level. getThreshold asks the source for a threshold over the same samples and caches it
 * too. An optional sample sink gets each sample value, but only during the first run computation.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.collections.ObjectList;
import com.belvovio.signature.internal.barcode.engine.common.imaging.drawing.Point2;
import com.belvovio.signature.internal.barcode.engine.common.imaging.generic.IntList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileIndexListener;
import com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileMarker;
import com.belvovio.signature.internal.arrays.MathHelper;

/**
 * Consecutive bytes RLE (Run-length Encoding) class
 */
public class RunLengthScanner implements ChannelProvider {

    protected IntList cachedRuns;
    /**
     * Built once by getLineData and kept for the scanner's life, since the end points never
     * change.
     */
    protected PixelLookup lineData;
    private TextRunList runList;
    private RenderContext source;

    public RenderContext getSource() {
        return this.source;
    }

    protected ScanIterator iterator;
    protected int left;
    protected int top;
    protected int right;
    protected int bottom;
    private TileMarker startListener;
    private TileIndexListener sampleSink;

    /**
     * Creates new instance of RLE class
     */
    public RunLengthScanner(int left, int top, int right, int bottom, RenderContext source, TileMarker startListener, TileIndexListener sampleSink) {
        this.source = source;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        this.iterator = new ScanIterator(new LineIterator(left, top, right, bottom), source);
        if (startListener != null) {
            this.startListener = startListener;
        }
        if (sampleSink != null) {
            this.sampleSink = sampleSink;
        }

        this.runList = new TextRunList();
    }

    /**
     * Gets source line data
     */
    public PixelLookup getLineData() {
        if (this.lineData != null)
            return this.lineData;

        // Equal x end points: the view covers the whole frame height at that x, and computeRuns
        // later limits the indices to top..bottom.
        if (this.left == this.right) {
            this.lineData = new RowView(this.source.getFrame(), this.left, this.source.getBounds().getHeight());
        } else if (this.top == this.bottom) {
            this.lineData = new ColumnView(this.source.getFrame(), this.top, this.source.getBounds().getWidth());
        } else {
            // Any other slope: the iterator is rewound and each point it yields is sampled into a
            // byte array, so the data holds only the segment's points in walk order.
            ObjectList<Byte> byteValues = new ObjectList<Byte>();
            this.iterator.reset();
            while (this.iterator.hasNext()) {
                Point2 channel = this.iterator.getChannel().getPoint();
                byteValues.addItem(Byte.valueOf(this.source.getSample(channel.getX(), channel.getY())));
            }
            this.lineData = new ByteArrayBitmapData(byteValues.toArray(new Byte[0]));
        }
        return this.lineData;
    }

    /**
     * Gets stroke level
     */
    public int getLevel() {
        return this.level;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    /**
     * Integer.MIN_VALUE means no level has been set or computed yet.
     */
    private int level = Integer.MIN_VALUE;

    /**
     * Computes and returns single run
     *
     * @param strokeLevel stroke level
     */
    public IntList computeRuns(int strokeLevel) {
        if (this.cachedRuns != null) {
            if (this.level == strokeLevel)
                return this.cachedRuns;
        }
        // The sink is fed only on the first computation, and only when one was supplied;
        // recomputing at another level does not feed it again.
        boolean err = this.level == Integer.MIN_VALUE && this.sampleSink != null;
        this.level = strokeLevel;
        IntList accumulatedData = new IntList();
        // The first entry counts samples in the starting state; each state change appends a zero
        // and moves index to it.
        accumulatedData.add(0);
        int index = 0;
        boolean inStroke = true;
        PixelLookup dataSource = this.getLineData();
        int increment = 0;
        int right = dataSource.getCount();
        int count = right;
        // Axis-aligned lines walk indices top..bottom or left..right of the full view, stepping
        // down when the start is the larger value, and visit count+1 samples; other lines walk
        // 0..getCount().
        if (this.left == this.right) {
            increment = this.top;
            right = this.bottom;
            count = MathHelper.abs(this.top - this.bottom);
        } else if (this.top == this.bottom) {
            increment = this.left;
            right = this.right;
            count = MathHelper.abs(this.left - this.right);
        }
        // The starting state comes from the first sample, so the first entry is at least one; if
        // the start index has no data, the result is just [0].
        if (dataSource.getCount() > increment) {
            inStroke = (dataSource.sampleAt(increment) & 0xFF) >= strokeLevel;
        }
        int j = increment;
        for (int i = 0; (j < dataSource.getCount()) && (i <= count); ++i) {
            j = increment < right ? increment + i : increment - i;
            if ((j >= 0) && (j < dataSource.getCount())) {
                int data = dataSource.sampleAt(j) & 0xFF;
                if (err)
                    this.sampleSink.onIndex(data);
                // Example at level 128 with samples 200, 210, 50, 40, 60, 220: the start state is
                // at-or-above, giving [2, 3, 1].
                if ((data >= strokeLevel) != inStroke) {
                    inStroke = !inStroke;
                    accumulatedData.addItem(0);
                    index++;
                }
                accumulatedData.setItem(index, accumulatedData.getItem(index).intValue() + 1);
            }
        }
        this.cachedRuns = accumulatedData;
        return this.cachedRuns;
    }

    /**
     * Calculates threshold
     */
    private int calculateThreshold() {
        // Computed from the source at most once per scanner and independent of the stroke level;
        // for a ThresholdImage source it is the variance-maximising split of these samples.
        if (this.cachedResult == Integer.MIN_VALUE) {
            if (this.cachedThreshold == Integer.MIN_VALUE) {
                this.cachedThreshold = this.source.getChannelValue(getLineData());
            }
            this.cachedResult = this.cachedThreshold;
        }
        return this.cachedResult;
    }

    /**
     * Gets current threshold
     */
    public int getThreshold() {
        return calculateThreshold();
    }

    /**
     * Gets start point
     */
    @Override
    public Point2 getFirstChannel() {
        return new Point2(this.left, this.top);
    }

    /**
     * Gets end point
     */
    @Override
    public Point2 getSecondChannel() {
        return new Point2(this.right, this.bottom);
    }

    private int cachedThreshold = Integer.MIN_VALUE;
    private int cachedResult = Integer.MIN_VALUE;
}
