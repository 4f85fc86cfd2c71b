/*
 * Holds the data-label settings for either a whole series or a single point, kept as an override
 * on top of DataLabelOptions.DEFAULT. Each public getter reads the own DataLabelOptions only while
 * the component helper reports itself dirty, and otherwise returns the shared default. Each setter
 * first hands the default and the new value to the helper's applyChange, then writes the own
 * format if the helper is dirty. When seriesCollection is set, the setter also pushes the same
 * value onto the format of every point shape from the series' points iterator. The text and shadow
 * formats are created in attach and passed into the options object that getTarget builds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.common.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.common.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.common.chart.layout.util.types.TypeHelper;
import java.util.Iterator;

/**
 * Represents data labels on ChartDataPoint or ChartSeries
 */
public class DataLabelFormat extends PresentationComponent implements DataLabels {
    /**
     * Chart object passed to PointDataLabels.getSupportedOptions when a position is validated; the
     * constructor takes it from the parent's getErrorBars for a SeriesDataLabels parent, or from
     * its getSeries for a PointDataLabels parent.
     */
    private ChartSeries2 positionSource;
    /**
     * Series-level parent whose points iterator the setters walk to copy each value down to the
     * individual point labels; setters skip that step when this is null.
     */
    private SeriesDataLabels seriesCollection;
    /**
     * Text and shadow formats owned by this label; attach creates both, and the getters call the
     * helper's prepare before handing them out.
     */
    private StyleContext textFormat;
    private EffectContainer borderFormat;

    /**
     * Accepts only a SeriesDataLabels or PointDataLabels parent, and throws
     * NotImplementedException for any other type before any field is set, so no half-built
     * instance escapes.
     */
    DataLabelFormat(IChartElement parent) {
        super(parent);
        if (TypeHelper.isInstance(parent, SeriesDataLabels.class)) {
            positionSource = ((SeriesDataLabels) parent).getErrorBars();
        } else if (TypeHelper.isInstance(parent, PointDataLabels.class)) {
            positionSource = ((PointDataLabels) parent).getSeries();
        } else {
            throw new NotImplementedException("Unknown parent type for DataLabelFormat.");
        }
        // Set after the branch above, so it is only reached for one of the two accepted parent
        // types; the setters test it for null before cascading.
        seriesCollection = TypeHelper.cast(parent, SeriesDataLabels.class);
    }

    /**
     * Creates the formats that getTarget packs into the options object; until this has run, both
     * fields are null and getTarget would pass nulls.
     */
    @Override
    void attach() {
        textFormat = new StyleContext(this);
        borderFormat = new EffectContainer(this);
    }

    /**
     * Builds a new DataLabelOptions from the owner and this label's two formats; getOwnFormat
     * reads the helper's target back as that same type.
     */
    @Override
    Object getTarget() {
        return new DataLabelOptions(getOwner(), textFormat, borderFormat);
    }

    /**
     * Casts the helper's target to DataLabelOptions; the getters and setters call it only after
     * isDirty is true, so the defaults are used until a change has been applied.
     */
    final DataLabelOptions getOwnFormat() {
        return (DataLabelOptions) getHelper().getTarget();
    }

    /**
     * Getter pattern shared by every option below: the own format answers only once the helper is
     * dirty, otherwise DataLabelOptions.DEFAULT answers.
     */
    @Override
    public final boolean isNumberFormatLinkedToSource() {
        if (getHelper().isDirty()) {
            return getOwnFormat().isNumberFormatLinkedToSource();
        }
        return DataLabelOptions.DEFAULT.isNumberFormatLinkedToSource();
    }

    /**
     * Setter pattern shared by every option below: register the change against the default, write
     * the own format if the helper is now dirty, then cascade to each point of the series.
     */
    @Override
    public final void setNumberFormatLinkedToSource(boolean value) {
        // The default is passed as the baseline so the helper can compare it with the new value
        // before the own format is touched.
        getHelper().applyChange(DataLabelOptions.DEFAULT.isNumberFormatLinkedToSource(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setNumberFormatLinkedToSource(value);
        }
        // Cascade step: each element from the points iterator is cast to ChartShape and gets the
        // same value on its own format, so series-level and point-level settings agree after the
        // call.
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setNumberFormatLinkedToSource(value);
                }
            } finally {
                // The iterator is disposed in finally only when it implements Disposable, so an
                // exception thrown by a point's setter still releases it.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final String getNumberFormat() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getNumberFormat();
        }
        return DataLabelOptions.DEFAULT.getNumberFormat();
    }

    @Override
    public final void setNumberFormat(String format) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getNumberFormat(), format);
        if (getHelper().isDirty()) {
            getOwnFormat().setNumberFormat(format);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setNumberFormat(format);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Calls prepare on the helper before returning the shared text format, so callers that style
     * the text act on a prepared component.
     */
    @Override
    public final TextFormat getTextFormat() {
        getHelper().prepare();
        return textFormat;
    }

    @Override
    public final int getPosition() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getPosition();
        }
        return DataLabelOptions.DEFAULT.getPosition();
    }

    /**
     * Validates the position for positionSource before any state changes. An empty string from
     * getSupportedOptions means the value is accepted and is stored and cascaded like the other
     * options. A non-empty string lists the allowed values and is appended to the exception
     * message.
     */
    @Override
    public final void setPosition(int position) {
        String possibleValues = PointDataLabels.getSupportedOptions(positionSource, position);
        // The literal is placed on the left of equals, so a null result counts as a rejection
        // rather than raising NullPointerException.
        if (("").equals(possibleValues)) {
            getHelper().applyChange(DataLabelOptions.DEFAULT.getPosition(), position);
            if (getHelper().isDirty()) {
                getOwnFormat().setPosition(position);
            }
            if (seriesCollection != null) {
                //get iterator to concrete collection
                Iterator iterator = seriesCollection.getPointsIterator();

                try {
                    while (iterator.hasNext()) {
                        ChartShape shape = (ChartShape) iterator.next();
                        shape.getFormat().setPosition(position);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        } else {
            // Thrown before applyChange runs, so a rejected position leaves the helper, the own
            // format and every point unchanged.
            throw new InvalidOperationException2(StringUtils.concatAll("Wrong label position for this type of series. Possible values: ", possibleValues));
        }
    }

    /**
     * Same steps as setPosition, except that a position rejected by getSupportedOptions is
     * silently ignored instead of raising InvalidOperationException2.
     */
    final void applyPosition(int position) {
        String possibleValues = PointDataLabels.getSupportedOptions(positionSource, position);
        if (("").equals(possibleValues)) {
            getHelper().applyChange(DataLabelOptions.DEFAULT.getPosition(), position);
            if (getHelper().isDirty()) {
                getOwnFormat().setPosition(position);
            }
            if (seriesCollection != null) {
                //get iterator to concrete collection
                Iterator iterator = seriesCollection.getPointsIterator();

                try {
                    while (iterator.hasNext()) {
                        ChartShape shape = (ChartShape) iterator.next();
                        shape.getFormat().setPosition(position);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    @Override
    public final boolean getShowLegendKey() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowLegendKey();
        }
        return DataLabelOptions.DEFAULT.getShowLegendKey();
    }

    @Override
    public final void setShowLegendKey(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowLegendKey(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowLegendKey(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowLegendKey(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowValue() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowValue();
        }
        return DataLabelOptions.DEFAULT.getShowValue();
    }

    @Override
    public final void setShowValue(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowValue(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowValue(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowValue(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowCategoryName() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowCategoryName();
        }
        return DataLabelOptions.DEFAULT.getShowCategoryName();
    }

    @Override
    public final void setShowCategoryName(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowCategoryName(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowCategoryName(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowCategoryName(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowSeriesName() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowSeriesName();
        }
        return DataLabelOptions.DEFAULT.getShowSeriesName();
    }

    @Override
    public final void setShowSeriesName(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowSeriesName(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowSeriesName(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowSeriesName(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowPercentage() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowPercentage();
        }
        return DataLabelOptions.DEFAULT.getShowPercentage();
    }

    @Override
    public final void setShowPercentage(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowPercentage(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowPercentage(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowPercentage(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowBubbleSize() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowBubbleSize();
        }
        return DataLabelOptions.DEFAULT.getShowBubbleSize();
    }

    @Override
    public final void setShowBubbleSize(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowBubbleSize(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowBubbleSize(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowBubbleSize(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowLeaderLines() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowLeaderLines();
        }
        return DataLabelOptions.DEFAULT.getShowLeaderLines();
    }

    @Override
    public final void setShowLeaderLines(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowLeaderLines(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowLeaderLines(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowLeaderLines(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final boolean getShowLabelValueFromCell() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowLabelValueFromCell();
        }
        return DataLabelOptions.DEFAULT.getShowLabelValueFromCell();
    }

    /**
     * Besides the usual flag cascade, this setter adds or removes the cell-range text in each
     * label's first paragraph through applyCellRangeText.
     */
    @Override
    public final void setShowLabelValueFromCell(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowLabelValueFromCell(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowLabelValueFromCell(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowLabelValueFromCell(value);
                    // Runs per point right after its flag is set, so the point's text follows the
                    // new value.
                    applyCellRangeText(value, shape);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } else {
            // Without a series collection, the owner returned by getSeriesParent is cast to
            // PointDataLabels and treated as the single shape to update.
            applyCellRangeText(value, TypeHelper.cast(getSeriesParent(), PointDataLabels.class));
        }
    }

    /**
     * Acts only when the first paragraph already holds a field named CELLRANGE; nothing is
     * inserted when no such field is found.
     */
    private void applyCellRangeText(boolean value, ChartShape shape) {
        TextFrame label = findCellRangeLabel(shape.getChildShape());
        if (label != null) {
            // Turning the option off removes the field item from the first paragraph, while
            // turning it on resets that item's text to the placeholder below.
            if (!value) {
                shape.getChildShape().getParagraphs().getParagraph(0).getItems().remove(label);
            } else {
                label.setText("[CELLRANGE]");
            }
        }
    }

    /**
     * Returns the first item of the first paragraph whose field name is CELLRANGE, or null when
     * there are no paragraphs or no item matches; later paragraphs are not searched.
     */
    private TextFrame findCellRangeLabel(TextFrame2 childShape) {
        // Guards getParagraph(0), which the search below and applyCellRangeText both rely on.
        if (childShape.getParagraphs().getCount() == 0) {
            return null;
        }

        Iterator iterator = childShape.getParagraphs().getParagraph(0).getItems().getPointsIterator();
        try {
            TextFrame label;
            while (iterator.hasNext()) {
                label = (TextFrame) iterator.next();
                // Items without a field are skipped before the name is read, which avoids
                // dereferencing a null field.
                if (label.getField() != null && "CELLRANGE".equals(label.getField().getName().getInternalString())) {
                    return label;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Reached when the loop ends without a match; applyCellRangeText treats null as "leave the
        // text alone".
        return null;
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getShowLabelAsDataCallout();
        }
        return DataLabelOptions.DEFAULT.getShowLabelAsDataCallout();
    }

    @Override
    public final void setShowLabelAsDataCallout(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getShowLabelAsDataCallout(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setShowLabelAsDataCallout(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setShowLabelAsDataCallout(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final String getSeparator() {
        if (getHelper().isDirty()) {
            return getOwnFormat().getSeparator();
        }
        return DataLabelOptions.DEFAULT.getSeparator();
    }

    @Override
    public final void setSeparator(String value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.getSeparator(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setSeparator(value);
        }
        if (seriesCollection != null) {
            //get iterator to concrete collection
            Iterator iterator = seriesCollection.getPointsIterator();

            try {
                while (iterator.hasNext()) {
                    ChartShape shape = (ChartShape) iterator.next();
                    shape.getFormat().setSeparator(value);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Like getTextFormat, calls prepare on the helper before returning the shadow format created
     * in attach.
     */
    @Override
    public final TextFormatHolder getShadowFormat() {
        getHelper().prepare();
        return borderFormat;
    }

    /**
     * Assumes the owner is a ChartContainer; any other owner type fails with ClassCastException
     * here.
     */
    @Override
    public final ChartModel getChartModel() {
        return ((ChartContainer) getOwner()).getChartModel();
    }

    /**
     * Reads the dirty flag of the own options once the helper is dirty, otherwise that of
     * DataLabelOptions.DEFAULT.
     */
    final boolean getShowFlagState() {
        if (getHelper().isDirty()) {
            return getOwnFormat().isDirty();
        }
        return DataLabelOptions.DEFAULT.isDirty();
    }

    /**
     * Unlike the public setters, this one updates only this label and does not cascade to the
     * series' points.
     */
    final void setShowFlagState(boolean value) {
        getHelper().applyChange(DataLabelOptions.DEFAULT.isDirty(), value);
        if (getHelper().isDirty()) {
            getOwnFormat().setDirty(value);
        }
    }

    /**
     * Same cast as getChartModel; setShowLabelValueFromCell uses it to find the point label when
     * there is no series collection.
     */
    final ChartContainer getSeriesParent() {
        return (ChartContainer) getOwner();
    }
}
