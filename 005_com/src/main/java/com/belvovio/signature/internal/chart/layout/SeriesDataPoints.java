package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Interface which controls all visual animation effects of the chart series at once.
 * <p>
 * You can clear all effects assigned to the series with Clear method.
 * </p>
 */
public final class SeriesDataPoints implements ISeriesPoints {
    /**
     * Holds this series' effects in order. getCount, enumeration and removal all work on these
     * entries.
     */
    private ShapeOptions pointData = new ShapeOptions();

    ShapeOptions getPointData() {
        return pointData;
    }

    @Override
    public int getCount() {
        return getPointData().getEntries().size();
    }

    /**
     * Removes the given animation effect assigned to the data point.
     *
     * @param point The animation effect assigned to the data point which must be removed.
     */
    public void remove(ShapeProvider point) {
        // The point is also detached from its wrapper's effect node, undoing what addPoint added
        // there. A null point skips that step but is still passed to removeItem on the entries.
        if (point != null) {
            // Throws ClassCastException when the point's shape source is not a SeriesEffect.
            SeriesEffect effect = (SeriesEffect) point.getShapeSource();
            effect.getEffectNode().getEffects().removeItem(point);
        }
        getPointData().getEntries().removeItem(point);
    }

    /**
     * Removes all animation effects assigned to the data points.
     */
    @Override
    public void clear() {
        // Wrappers are collected first and removed in a second pass, so the chart's effect list is
        // not changed while it is being enumerated. Only wrappers whose data points are this exact
        // instance are removed.
        GenericList<SeriesEffect> effectsForRemove = new GenericList<SeriesEffect>();
        Iterator iterator = this.chart.effectFormat.getTypedEnumerator();
        while (iterator.hasNext()) {
            SeriesEffect effect = (SeriesEffect) iterator.next();
            if (effect.getDataPoints() == this) {
                effectsForRemove.addItem(effect);
            }
        }

        Iterator removeIterator = effectsForRemove.getEnumerator();
        try {
            while (removeIterator.hasNext()) {
                SeriesEffect effect = (SeriesEffect) removeIterator.next();
                this.chart.effectFormat.getEffects().removeItem(effect);
            }
        } finally {
            if (TypeHelper.isAssignable(removeIterator, IDisposable.class)) {
                ((IDisposable) removeIterator).dispose();
            }
        }

        // The entries are cleared after the wrappers, so both sides end up empty.
        getPointData().getEntries().clear();
    }

    @Override
    public IGenericEnumerator<ShapeProvider> getTypedEnumerator() {
        return getPointData().getEntries().getEnumerator();
    }

    private GraphicsCanvas chart;

    SeriesDataPoints(GraphicsCanvas chart) {
        this.chart = chart;
    }

    public Shape3 getOwner() {
        return owner;
    }

    BaseShape owner;

    public void setOwner(Shape3 value) {
        owner = (BaseShape) value;
    }

    /**
     * Removes all effects related with the given shape owner.
     */
    @Override
    public void removeAllOf(Shape3 styleRule) {
        // Two passes again, because remove changes the entries being enumerated. Matching is by
        // reference to styleRule.
        GenericList<ParagraphEffect> effectsForRemove = new GenericList<ParagraphEffect>();
        Iterator iterator = getPointData().getEntries().getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Every entry must be a ParagraphEffect; any other type throws ClassCastException.
                ParagraphEffect effect = (ParagraphEffect) iterator.next();
                if (effect.getEffectProperties().getStyleRule() == styleRule) {
                    effectsForRemove.addItem(effect);
                }
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator removeIterator = effectsForRemove.getEnumerator();
        try {
            while (removeIterator.hasNext()) {
                remove((ParagraphEffect) removeIterator.next());
            }
        } finally {
            if (TypeHelper.isAssignable(removeIterator, IDisposable.class)) {
                ((IDisposable) removeIterator).dispose();
            }
        }
    }

    /**
     * Gets all effects related with the given shape owner.
     *
     * @param styleRule The shape to get the effects for.
     * @return Array of all animation effects assigned to the given shape.
     */
    @Override
    public ShapeProvider[] getPointsOf(Shape3 styleRule) {
        GenericList<ParagraphEffect> result = new GenericList<ParagraphEffect>();
        Iterator iterator = getPointData().getEntries().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ParagraphEffect effect = (ParagraphEffect) iterator.next();
                if (effect.getEffectProperties().getStyleRule() == styleRule) {
                    result.addItem(effect);
                }
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Always a new array, which is empty when nothing matches.
        ShapeProvider[] array = new ShapeProvider[result.size()];
        result.copyTo(array);
        return array;
    }

    /**
     * Adds a new effect for the given shape to the chart series.
     *
     * @param styleRule    The shape that an effect must be applied.
     * @param presetClass  Effect class.
     * @param presetID     Specific effect id.
     * @param triggerType  The way how the effect starts.
     * @return The added effect.
     */
    @Override
    public ShapeProvider addPoint(Shape3 styleRule, int presetClass, int presetID, int triggerType) {
        // Order matters here. createPoint appends the effect to the entries. Then the wrapper is
        // registered on the chart, pointed at the shape, and linked both ways with the effect, so
        // that remove and clear can undo it.
        ParagraphEffect effect = createPoint(styleRule, presetClass, presetID, ElementWrapper.findEffectType(presetClass, presetID), triggerType);
        SeriesEffect wrapper = new SeriesEffect();
        wrapper.setDataPoints(this);
        chart.effectFormat.addEffect(wrapper);
        wrapper.getEffectNode().setParagraphEffect(effect);
        wrapper.getEffectNode().setTarget(styleRule);
        wrapper.index = 0;
        wrapper.getEffectNode().getEffects().addItem(effect);
        effect.getEffectProperties().setSeriesEffect(wrapper);
        return effect;
    }

    ParagraphEffect createPoint(Shape3 styleRule, int presetClass, int presetID, int effectId, int triggerType) {
        // Renderer and mode are set only for the build in insertPointLayout, and the renderer is
        // reset to null right after it.
        getPointData().setRenderer(styleRule);
        getPointData().setMode(triggerType);

        insertPointLayout(styleRule, presetClass, presetID, effectId);

        getPointData().setRenderer(null);

        // Relies on the build appending the new effect as the last entry. With no entries this
        // lookup fails.
        ParagraphEffect result = (ParagraphEffect) getPointData().getEntries().get_Item(getPointData().getEntries().size() - 1);
        result.getEffectTiming().setTriggerType(triggerType);
        return result;
    }

    private void insertPointLayout(Shape3 styleRule, int idx0, int idx1, int idx2) {
        ExclusiveTimeNode node = TimingNodeFactory.createParTimingNode(StringUtils.format(ElementWrapper.buildEffectXml(idx0, idx1, idx2, (BaseShape) styleRule), "p", "a"));
        OrderedDictionary<String, Shape3> shapes = new OrderedDictionary<String, Shape3>();
        BaseShape shape = TypeHelper.cast(styleRule, BaseShape.class);
        // The shape table is keyed by the shape id as text. A target that is not a BaseShape
        // leaves the table empty.
        if (shape != null) {
            shapes.set_Item(Int64Helper.longToString(shape.getShapeId()), styleRule);
        }

        SlideTimingBuilder.buildEffectNode(this, null, node, new TimingContext(shapes));
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }

}
