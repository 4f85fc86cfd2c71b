/*
 * Converts a chart axis between its document model element and the layout format, in both
 * directions. applyModelToAxis first calls applyAxisStyle for the unit choice, style-holder fields
 * and axis kind. It then copies geometry, visibility, gridlines, number format, tick marks,
 * crossing and units. writeAxisToModel walks the reverse path and ends in writeAxisScaling. Values
 * with no setter on ChartAxisFormat, such as level, id, rotation and extension references, live in
 * the style holder reached by casting the format to AxisImpl, so both directions need that cast to
 * hold.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.CategoryAxisElementData;
import com.belvovio.signature.internal.odf.text.ChartAxisSerializer;
import com.belvovio.signature.internal.odf.text.DateAxis;
import com.belvovio.signature.internal.odf.text.DiagramElementFactory;
import com.belvovio.signature.internal.odf.text.DoubleElement;
import com.belvovio.signature.internal.odf.text.IntValueElement6;
import com.belvovio.signature.internal.odf.text.IntegerValueElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NumFormat;
import com.belvovio.signature.internal.odf.text.ValueAxisElement;
import com.belvovio.signature.internal.c.a.s.i.common.NameTable;
import com.belvovio.signature.internal.c.a.s.i.common.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Model to layout converter for axis
 */
class AxisConverter {

    /**
     * Name lookup shared by two switches. In applyCrossing, crosses and crossesAt are handled. In
     * applyAxisStyle, custUnit and builtInUnit are handled. A name giving any other index in
     * either switch throws, so a unit name reaching applyCrossing also throws.
     */
    private static final NameTable crossElementNames = new NameTable(
            "crosses",
            "crossesAt",
            "custUnit",
            "builtInUnit"
    );

    /**
     * Applies view model to layout
     */
    public static void applyModelToAxis(ChartAxisFormat axisFormat, DiagramElementFactory model, ChartReadContext readContext) {
        // A null model leaves the format untouched, and readContext is not used before this check.
        if (model == null) {
            return;
        }

        // The one resource cache is passed to every sub-converter below and also supplies the
        // document properties used for the visibility rule.
        ResourceCache resourceCache = readContext.getContext().getResourceCache();

        applyAxisStyle(axisFormat, model, resourceCache);

        // Apply dimension settings
        if (model.getGeometry().getMax() != null) {
            // An explicit bound in the model turns the automatic flag off. When the element is
            // absent, neither the flag nor the value is changed, so the format keeps its earlier
            // state.
            axisFormat.setAutomaticMaxValue(false);
            axisFormat.setMaxValue(model.getGeometry().getMax().getValue());
        }

        if (model.getGeometry().getMin() != null) {
            axisFormat.setAutomaticMinValue(false);
            axisFormat.setMinValue(model.getGeometry().getMin().getValue());
        }

        // A log base element alone switches the axis to logarithmic. Its absence never resets an
        // earlier true flag.
        if (model.getGeometry().getLogBase() != null) {
            axisFormat.setLogarithmic(true);
            axisFormat.setLogBase(model.getGeometry().getLogBase().getValue());
        }

        if (model.getGeometry().getOrientation() != null) {
            // Only orientation value 1 counts as reversed. writeAxisToModel writes 1 for reversed
            // and 2 otherwise, so the pair round-trips.
            axisFormat.setPlotOrderReversed(model.getGeometry().getOrientation().getValue() == 1);
        }

        // Visibility is the negation of the line value. The two branches differ only when the line
        // element is missing: PowerPoint documents then treat the axis as visible, and any other
        // document treats it as hidden.
        if (((DocumentFormatInfo) resourceCache.getContext().getDocumentProperties()).isPowerPointDocument()) {
            axisFormat.setVisible(model.getLine() == null || !model.getLine().getValue());
        } else {
            axisFormat.setVisible(model.getLine() != null && !model.getLine().getValue());
        }

        axisFormat.setPosition(model.getEffects().getValue());

        // Apply gridline abstractions
        ShapeFillApplier.applyShapeFill(axisFormat.getMajorGridLines(), model.getTextBody(), resourceCache);
        // Major gridlines come from the text-body element and minor gridlines from the text-style
        // element. writeAxisToModel writes them through the matching factories.
        ShapeFillApplier.applyShapeFill(axisFormat.getMinorGridLines(), model.getTextStyle(), resourceCache);

        ShapeConverter.applyShapeProperties(axisFormat.getScaleFormat(), model.getParagraphProps(), resourceCache);
        // The title flag depends only on whether paragraph props exist, the same element just used
        // for the scale format.
        axisFormat.setTitle(model.getParagraphProps() != null);

        // NumberFormat
        if (model.getRunProps() != null) {
            // Any non-zero sourceLinked byte means linked. The writer stores 1 or 0.
            axisFormat.setNumberFormatLinkedToSource(model.getRunProps().getSourceLinked() != 0);
            axisFormat.setNumberFormat(NumberFormats.fromFormatCode(model.getRunProps().getFormatCode()));
        }

        // Tickmarks
        if (model.getShapeProps() != null) {
            // Tick marks, label position and label offset are copied only when their element
            // exists. Otherwise the format keeps its current values.
            axisFormat.setMajorTickMark(model.getShapeProps().getValue());
        }

        if (model.getShapeStyle() != null) {
            axisFormat.setMinorTickMark(model.getShapeStyle().getValue());
        }

        if (model.getBodyProps() != null) {
            axisFormat.setTickLabelPosition(model.getBodyProps().getValue());
        }

        if (model.getColorOptional() != null) {
            axisFormat.setLabelOffset(model.getColorOptional().getValue());
        }

        ShapeStyleApplier2.applyShapeStyle(axisFormat.getLineFormat(), model.getCustomGeometry(), resourceCache);
        TextFormatConverter.readBodyProperties(axisFormat.getShadowFormat(), model.getPresetGeometry(), resourceCache);

        // Crossing
        applyCrossing(axisFormat, model, readContext);

        ((AxisImpl) axisFormat).getStyleHolder().setLevel(model.getBlipFill().getValue());

        // Axis elements
        if (model.getTransformOptional() != null) {
            axisFormat.setBaseUnitScale(model.getTransformOptional().getValue());
        }

        // Major Unit
        if (model.getSizeOptional() != null) {
            // A major unit of exactly 0.0 marks the unit automatic, but 0.0 is still stored as the
            // unit. For example, 5.0 gives a manual unit of 5.
            axisFormat.setAutomaticMajorUnit(model.getSizeOptional().getValue() == 0.0);
            axisFormat.setMajorUnit(model.getSizeOptional().getValue());
        }

        if (model.getTransform2Optional() != null) {
            axisFormat.setMajorUnitScale(model.getTransform2Optional().getValue());
        }

        // Minor Unit
        if (model.getSize2Optional() != null) {
            // Same rule as the major unit: 0.0 means automatic, and the value is stored either
            // way.
            axisFormat.setAutomaticMinorUnit(model.getSize2Optional().getValue() == 0.0);
            axisFormat.setMinorUnit(model.getSize2Optional().getValue());
        }

        if (model.getTransform3Optional() != null) {
            axisFormat.setMinorUnitScale(model.getTransform3Optional().getValue());
        }

        if (model.getFillOptional() != null) {
            // Only the low 16 bits are kept, so 65537 becomes 1. Any given value also turns
            // automatic spacing off.
            axisFormat.setTickLabelSpacing(model.getFillOptional().getValue() & 0xFFFF);
            axisFormat.setAutomaticTickLabelSpacing(false);
        }

        if (model.getGradientOptional() != null) {
            axisFormat.setTickMarksSpacing(model.getGradientOptional().getValue() & 0xFFFF);
            axisFormat.setAutomaticTickMarksSpacing(false);
        }
    }

    /**
     * Scans every axis choice of the series data. A choice matches when its fill-properties value
     * equals this model's blip-fill value and it has a hyperlink choice. Matches are applied in
     * order, so with several matches the last one wins. For crosses, its integer is copied as the
     * cross type.
     */
    private static void applyCrossing(ChartAxisFormat axisFormat, DiagramElementFactory model, ChartReadContext readContext) {
        NamedChoice[] choices = readContext.getSeriesData().getAxisChoices();
        for (NamedChoice choice : choices) {
            DiagramElementFactory element = (DiagramElementFactory) choice.asElement();
            if (element.getFillProperties().getValue() == model.getBlipFill().getValue() && element.getHyperlink() != null) {
                switch (crossElementNames.indexOf(element.getHyperlink().getName())) {
                    case 0:
                        axisFormat.setCrossType(((IntValueElement6) element.getHyperlink().asElement()).getValue());
                        break;

                    case 1:
                        DoubleElement doubleElement = (DoubleElement) element.getHyperlink().asElement();
                        // crossesAt forces cross type 2 and stores the crossing value narrowed
                        // from double to float.
                        axisFormat.setCrossType(2);
                        axisFormat.setCrossAt((float) doubleElement.getValue());
                        break;

                    default:
                        throw new BaseException(StringUtils.concat("Unknown element \"", element.getHyperlink().getName(), "\""));
                }
            }
        }
    }

    /**
     * Apply properties to layout from view model
     *
     * @param axisFormat - layout model
     * @param model      - view model
     */
    private static void applyAxisStyle(ChartAxisFormat axisFormat, DiagramElementFactory model, ResourceCache resourceCache) {
        // Every holder field written below comes from this one style holder. A format that is not
        // an AxisImpl fails with a ClassCastException.
        ParagraphFormat3 paragraphFormat3 = ((AxisImpl) axisFormat).getStyleHolder();

        // The unit choice is read only when both the scene3d element and its choice exist.
        // custUnit sets display unit 10 and keeps the custom value in the holder's rotation field.
        // builtInUnit copies its integer as the display unit. writeAxisScaling reverses this by
        // testing for 10.
        if (model.getScene3dOptional() != null && model.getScene3dOptional().getUnitChoice() != null) {
            switch (crossElementNames.indexOf(model.getScene3dOptional().getUnitChoice().getName())) {
                case 2:
                    DoubleElement doubleElement = (DoubleElement) model.getScene3dOptional().getUnitChoice().asElement();
                    axisFormat.setDisplayUnit(10);
                    paragraphFormat3.setRotation(doubleElement.getValue());
                    break;

                case 3:
                    axisFormat.setDisplayUnit(((IntegerValueElement) model.getScene3dOptional().getUnitChoice().asElement()).getValue());
                    break;

                default:
                    throw new BaseException(StringUtils.concat("Unknown element \"", model.getScene3dOptional().getUnitChoice().getName(), "\""));
            }

            // Label text format and effect reference are read only inside this branch, so they
            // stay unchanged when there is no unit choice.
            ShapeDataApplier.applyShapeData(((AxisImpl) axisFormat).getTextFormat(), model.getScene3dOptional().getLabel(), resourceCache);
            paragraphFormat3.setEffectRef(model.getScene3dOptional().getExtensionList());
        }

        // Copied unconditionally. writeAxisScaling copies it back into the geometry extension
        // list.
        paragraphFormat3.setLineRef(model.getGeometry().getExtensionList());

        if (model.getLineOptional() != null) {
            paragraphFormat3.setVisible(model.getLineOptional().getValue());
        }

        // Category axes get type 0 and date axes type 1, and other models leave the type as it is.
        // The category check comes first, so a model matching both classes is typed 0.
        if (TypeHelper.isInstanceOf(model, CategoryAxisElementData.class)) {
            axisFormat.setCategoryAxisType(0);
        } else if (TypeHelper.isInstanceOf(model, DateAxis.class)) {
            axisFormat.setCategoryAxisType(1);
        }

        // These optional values overwrite holder fields only when present. The writer treats -1 in
        // index and width as not set.
        if (model.getFontOptional() != null) {
            paragraphFormat3.setIndex(model.getFontOptional().getValue());
        }

        if (model.getOutlineOptional() != null) {
            paragraphFormat3.setEnabled(model.getOutlineOptional().getValue());
        }

        if (model.getPositionOptional() != null) {
            paragraphFormat3.setWidth(model.getPositionOptional().getValue());
        }

        // The id holds this axis' fill-properties value. applyCrossing compares other choices'
        // fill-properties values against this axis' blip-fill value, which is kept as the level.
        paragraphFormat3.setId(model.getFillProperties().getValue());
        paragraphFormat3.setFillRef(model.getExtLst());
    }

    /**
     * Writes the format into the model through the factory getters, and a null format changes
     * nothing. Many values are written only when they differ from a fixed value, such as tick mark
     * 0, label position 2 or a zero unit scale. The final writeAxisScaling call handles the
     * style-holder fields.
     */
    public static void writeAxisToModel(ChartAxisFormat axisFormat, DiagramElementFactory model, SerializationContext2 context) {
        if (axisFormat == null) {
            return;
        }

        // Orientation is always written: 1 when reversed, 2 otherwise.
        model.getGeometry().getOrientationFactory().getValueAttribute().setValue(axisFormat.isPlotOrderReversed() ? 1 : 2);
        // Bounds and log base are written only when explicit. An automatic bound leaves any
        // element already in the model as it was.
        if (!axisFormat.isAutomaticMaxValue()) {
            model.getGeometry().getMaxFactory().getValueAttribute().setValue(axisFormat.getMaxValue());
        }

        if (!axisFormat.isAutomaticMinValue()) {
            model.getGeometry().getMinFactory().getValueAttribute().setValue(axisFormat.getMinValue());
        }

        if (axisFormat.isLogarithmic()) {
            model.getGeometry().getLogBaseFactory().getValueAttribute().setValue(axisFormat.getLogBase());
        }

        // The line value is stored as the inverse of visibility, mirroring the read side.
        model.getLineFactory().getValueAttribute().setValue(!axisFormat.isVisible());
        model.getEffects().setValue(axisFormat.getPosition());

        // Gridlines are written only when shown, into shape properties obtained through
        // getOrCreateShapeProperties.
        if (axisFormat.getShowMajorGridLines()) {
            ShapeFillApplier.applyShapeFillDefault(axisFormat.getMajorGridLines(), model.getTextBodyFactory().getOrCreateShapeProperties(), context);
        }

        if (axisFormat.getShowMinorGridLines()) {
            ShapeFillApplier.applyShapeFillDefault(axisFormat.getMinorGridLines(), model.getTextStyleFactory().getOrCreateShapeProperties(), context);
        }

        // The scale format is written only with a title, matching the reader, which derives the
        // title flag from the same paragraph props element.
        if (axisFormat.hasTitle()) {
            ShapeConverter.readShapeProperties(axisFormat.getScaleFormat(), model.getParagraphPropsFactory(), context);
        }

        //number format.
        if (!"".equals(StringUtils.trim(axisFormat.getNumberFormat()))) {
            NumFormat numFormat = model.getRunPropsFactory().getNumFormat();
            numFormat.setSourceLinked(axisFormat.isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
            numFormat.setFormatCode(axisFormat.getNumberFormat());
        }

        // Tickmarks
        if (axisFormat.getMajorTickMark() != 0) {
            model.getShapePropsFactory().getValueAttribute().setValue(axisFormat.getMajorTickMark());
        }

        if (axisFormat.getMinorTickMark() != 0) {
            model.getShapeStyleFactory().getValueAttribute().setValue(axisFormat.getMinorTickMark());
        }

        // Label position 2 is left unwritten, as tick mark value 0 is above.
        if (axisFormat.getTickLabelPosition() != 2) {
            model.getBodyPropsFactory().getValueAttribute().setValue(axisFormat.getTickLabelPosition());
        }

        // Tick spacing
        if (model.getFillOptionalFactory() != null && !axisFormat.isAutomaticTickLabelSpacing()) {
            model.getFillOptionalFactory().getValueAttribute().setValue(axisFormat.getTickLabelSpacing() & 0xFFFF);
        }

        if (model.getGradientOptionalFactory() != null && !axisFormat.isAutomaticTickMarksSpacing()) {
            model.getGradientOptionalFactory().getValueAttribute().setValue(axisFormat.getTickMarksSpacing() & 0xFFFF);
        }

        ShapeStyleApplier2.applyShapeStyleAttributes(axisFormat.getLineFormat(), model.getCustomGeometryFactory(), context);
        TextFormatConverter.writeBodyProperties(axisFormat.getShadowFormat(), model.getPresetGeometryFactory(), context);

        //axis types
        if (TypeHelper.isInstanceOf(model, DateAxis.class)) {
            DateAxis dateAxis = (DateAxis) model;
            if (!axisFormat.isAutomaticMajorUnit()) {
                if (axisFormat.getMajorUnitScale() != 0) {
                    dateAxis.getTransform2OptionalFactory().getValueAttribute().setValue(axisFormat.getMajorUnitScale());
                }

                dateAxis.getSizeOptionalFactory().getValueAttribute().setValue(axisFormat.getMajorUnit());
            }

            if (!axisFormat.isAutomaticMinorUnit()) {
                if (axisFormat.getMinorUnitScale() != 0) {
                    dateAxis.getTransform3OptionalFactory().getValueAttribute().setValue(axisFormat.getMinorUnitScale());
                }

                dateAxis.getSize2OptionalFactory().getValueAttribute().setValue(axisFormat.getMinorUnit());
            }

            if (axisFormat.getBaseUnitScale() != 0) {
                dateAxis.getTransformOptionalFactory().getValueAttribute().setValue(axisFormat.getBaseUnitScale());
            }

            dateAxis.getColorOptionalFactory().getValueAttribute().setValue(axisFormat.getLabelOffset());
        }

        // Category axes also always write the label offset.
        if (TypeHelper.isInstanceOf(model, CategoryAxisElementData.class)) {
            ((CategoryAxisElementData) model).getColorOptionalFactory().getValueAttribute().setValue(axisFormat.getLabelOffset());
        }

        // Value axes write major and minor units only when manual, with no unit scales.
        if (TypeHelper.isInstanceOf(model, ValueAxisElement.class)) {
            ValueAxisElement valueAxis = (ValueAxisElement) model;
            if (!axisFormat.isAutomaticMajorUnit()) {
                valueAxis.getSizeOptionalFactory().getValueAttribute().setValue(axisFormat.getMajorUnit());
            }

            if (!axisFormat.isAutomaticMinorUnit()) {
                valueAxis.getSize2OptionalFactory().getValueAttribute().setValue(axisFormat.getMinorUnit());
            }
        }

        // Runs last and also writes level, id, visibility and extension lists from the style
        // holder.
        writeAxisScaling(axisFormat, model, context);
    }

    /**
     * Writes back the style-holder values that the read side filled: level into blip fill, id into
     * fill properties, and the line and fill references into extension lists.
     */
    private static void writeAxisScaling(ChartAxisFormat axisFormat, DiagramElementFactory model, SerializationContext2 context) {
        ParagraphFormat3 paragraphFormat3 = ((AxisImpl) axisFormat).getStyleHolder();
        model.getBlipFill().setValue(paragraphFormat3.getLevel());

        if (TypeHelper.isInstanceOf(model, ValueAxisElement.class)) {
            ValueAxisElement valueAxis = (ValueAxisElement) model;
            // Display unit 0 writes no scene3d element. Unit 10 writes the holder's rotation value
            // under custUnit, and any other non-zero unit writes its number under builtInUnit. For
            // example, display unit 10 with rotation 1000.0 writes custUnit 1000.0.
            if (axisFormat.getDisplayUnit() != 0) {
                valueAxis.getScene3dOptionalFactory().ensureCreated();
                if (axisFormat.getDisplayUnit() == 10) {
                    ((DoubleElement) valueAxis.getScene3dOptional().getUnitChoices().getByName("custUnit").asElement()).setValue(paragraphFormat3.getRotation());
                } else {
                    ((IntegerValueElement) valueAxis.getScene3dOptional().getUnitChoices().getByName("builtInUnit").asElement()).setValue(axisFormat.getDisplayUnit());
                }

                ShapeDataApplier.applyShapeChanges(((AxisImpl) axisFormat).getTextFormat(), valueAxis.getScene3dOptional().getOrCreateLabel(), context);

                valueAxis.getScene3dOptional().getExtensionListFactory().copyFrom(paragraphFormat3.getEffectRef());
            }

            // -1 means the width was never set, so no position element is written.
            if (paragraphFormat3.getWidth() != -1) {
                valueAxis.getPositionOptionalFactory().getValueAttribute().setValue(paragraphFormat3.getWidth());
            }
        } else if (TypeHelper.isInstanceOf(model, CategoryAxisElementData.class)) {
            CategoryAxisElementData categoryAxis = (CategoryAxisElementData) model;
            if (paragraphFormat3.getIndex() != -1) {
                categoryAxis.getFontOptionalFactory().getValueAttribute().setValue(paragraphFormat3.getIndex());
            }

            // The outline flag is always written for category axes, unlike the index, which is
            // skipped at -1.
            categoryAxis.getOutlineOptionalFactory().getValueAttribute().setValue(paragraphFormat3.isEnabled());

        } else if (TypeHelper.isInstanceOf(model, DateAxis.class)
                || TypeHelper.isInstanceOf(model, ChartAxisSerializer.class)) {
            // Nothing extra is written for these axis types
        }

        // Visibility is set both on the factory's value attribute and on the element returned by
        // getLineOptional.
        if (model.getLineOptionalFactory() != null) {
            model.getLineOptionalFactory().getValueAttribute().setValue(paragraphFormat3.isVisible());
            model.getLineOptional().setValue(paragraphFormat3.isVisible());
        }

        model.getFillProperties().setValue(paragraphFormat3.getId());
        model.getGeometry().getExtensionListFactory().copyFrom(paragraphFormat3.getLineRef());
        model.getExtLstSetter().copyFrom(paragraphFormat3.getFillRef());
    }
}
