/*
 * Abstract base for chart elements. It holds accumulate and additive values, both -1 until set,
 * plus bullet settings, a label collection and a timing object. getParent always returns null, so
 * instances act as the top of their element tree.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract class ChartOptionsBase implements IChartElement, ChartDataBase {
    byte accumulate = -1;
    int additive = -1;

    /**
     * The no-argument constructor creates fresh settings; the other constructor stores whatever it
     * is given, including null.
     */
    private BulletSettings2 shapeSettings;
    ShapeCollection fillFormat = new ShapeCollection();
    AnimationTiming effectFormat = new TimingOptions();

    protected ChartOptionsBase() {
        shapeSettings = new BulletSettings2();
    }

    ChartOptionsBase(BulletSettings2 shapeSettings) {
        this.shapeSettings = shapeSettings;
    }

    BulletSettings2 getShapeSettings() {
        return shapeSettings;
    }

    @Override
    public IChartElement getParent() {
        return null;
    }

    @Override
    public byte getAccumulate() {
        return accumulate;
    }

    @Override
    public void setAccumulate(byte value) {
        accumulate = value;
    }

    @Override
    public int getAdditive() {
        return additive;
    }

    @Override
    public void setAdditive(int value) {
        additive = value;
    }

    /**
     * Returns the same ShapeCollection created at construction, typed as a StringCollection, so
     * callers edit it in place.
     */
    @Override
    public final StringCollection getLabels() {
        return fillFormat;
    }

    @Override
    public AnimationTiming getFormatting() {
        return effectFormat;
    }
}
