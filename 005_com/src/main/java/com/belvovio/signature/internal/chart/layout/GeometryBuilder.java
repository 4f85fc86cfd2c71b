/*
 * Fills a ShapeGeometry from enhanced-geometry data. A ShapeGuideEvaluator is built and
 * initialized from that data. It then supplies the guide order, formulas, guide indices, evaluated
 * values, text rectangle and math constants. From these the geometry gets its formula array, path
 * entries stored as handles, one pair of left and right limits, and, when modifiers exist,
 * properties built from the math constants.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.EnhancedGeometryData;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import java.util.Iterator;

class GeometryBuilder {
    public static void buildGeometry(ShapeGeometry geometry, float frameWidth, float frameHeight,
                                     EnhancedGeometryData enhancedGeometryElementData, PresentationContext context) {
        // Only geometry and the geometry data are checked. A null for either throws before any
        // part of the geometry is changed.
        if (geometry == null)
            throw new ArgumentNullException2("geometry");
        if (enhancedGeometryElementData == null)
            throw new ArgumentNullException2("enhancedGeometryElementData");

        // Every later getter on the evaluator depends on initialize having run first.
        ShapeGuideEvaluator shapeGuideEvaluator = new ShapeGuideEvaluator(enhancedGeometryElementData);
        shapeGuideEvaluator.initialize(enhancedGeometryElementData);

        // The capacity comes from the formula count, but the loop runs over the guide order. The
        // guide order fixes both the number and the sequence of the resulting formulas.
        GenericList<Formula> tempFormulas = new GenericList<Formula>(shapeGuideEvaluator.getFormulas().size());
        for (int i = 0; i < shapeGuideEvaluator.getGuideOrder().size(); i++) {
            // A null slot is appended first so that index i exists while its Formula is built.
            // Each Formula receives this same growing list, so it sees the formulas before it and
            // a null at its own slot.
            tempFormulas.addItem(null);
            tempFormulas.set_Item(i, new Formula(shapeGuideEvaluator.getGuideOrder().get_Item(i),
                    shapeGuideEvaluator.getFormulas().get_Item(shapeGuideEvaluator.getGuideOrder().get_Item(i)),
                    shapeGuideEvaluator.getGuideIndices(), tempFormulas));

        }

        // The array is taken after the loop, so it holds every formula in guide order.
        geometry.setFormulas(tempFormulas.toArray(new Formula[0]));

        StringUtils.split(StringUtils.trim(shapeGuideEvaluator.resolveText()), 'N');

        // The path size is the absolute extent of the text rectangle. For example, left 100 and
        // right 400 give width 300, and top 500 with bottom 200 give height 300 after abs.
        GenericList<PathData> tempPathData = new GenericList<PathData>();
        tempPathData.addItem(
                new PathData(enhancedGeometryElementData.getEnhancedPath(),
                        MathUtils.abs(shapeGuideEvaluator.getTextRectangle().getRight() - shapeGuideEvaluator.getTextRectangle().getLeft()),
                        MathUtils.abs(shapeGuideEvaluator.getTextRectangle().getBottom() - shapeGuideEvaluator.getTextRectangle().getTop()),
                        shapeGuideEvaluator.getGuideIndices(),
                        tempFormulas,
                        shapeGuideEvaluator.getEvaluatedValues()));

        geometry.setHandles(tempPathData.toArray(new PathData[0]));

        // Both limit arrays hold one pair. The strings are passed to LongPair together with the
        // guide indices and formulas, which the pair may use to resolve them.
        geometry.setLeftLimits(new LongPair[1]);

        geometry.setRightLimits(new LongPair[1]);

        geometry.getLeftLimits()[0] =
                new LongPair("0",
                        "0",
                        shapeGuideEvaluator.getGuideIndices(),
                        tempFormulas);

        geometry.getRightLimits()[0] =
                new LongPair("w",
                        "h",
                        shapeGuideEvaluator.getGuideIndices(),
                        tempFormulas);

        // When the path is non-empty and the draw type is exactly "non-primitive", the handles are
        // replaced by a new single-element array. That array holds a PathData built from the same
        // path, extent and evaluator values.
        if (DataUtils.hasText(enhancedGeometryElementData.getEnhancedPath()) &&
                "non-primitive".equals(enhancedGeometryElementData.getDrawType())) {
            int pathWidth =
                    MathUtils.abs(shapeGuideEvaluator.getTextRectangle().getRight() - shapeGuideEvaluator.getTextRectangle().getLeft());

            int pathHeight =
                    MathUtils.abs(shapeGuideEvaluator.getTextRectangle().getBottom() - shapeGuideEvaluator.getTextRectangle().getTop());

            PathData path = new PathData(
                    enhancedGeometryElementData.getEnhancedPath(),
                    pathWidth,
                    pathHeight,
                    shapeGuideEvaluator.getGuideIndices(),
                    tempFormulas,
                    shapeGuideEvaluator.getEvaluatedValues());
            geometry.setHandles(new PathData[]{path});
        }

        // The property array is sized by the modifiers' length, but filled from the math constants
        // in iteration order. Slots past the last constant stay null, and the loop relies on there
        // being no more constants than slots.
        if (enhancedGeometryElementData.getModifiers() != null) {
            geometry.setProperties(new TimeOffset[
                    enhancedGeometryElementData.getModifiers().length()]);

            int index = 0;
            Iterator iterator = shapeGuideEvaluator.getMathConstants().entryIterator();
            try {
                while (iterator.hasNext()) {
                    DictionaryEntry mathConstant = (DictionaryEntry) iterator.next();
                    geometry.getProperties()[index] =
                            new TimeOffset((String) mathConstant.getKey(), (String) mathConstant.getValue());
                    index++;
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

        }

    }
}
