package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.odf.text.CustomShapeElement;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Factory for constructing shapes from ODF custom shape elements.
 *
 * The factory attempts to create the most appropriate shape instance
 * using provided geometry metadata and applies styling/text bodies.
 */
class ShapeFactory {
    /**
     * Creates a shape object for the provided custom shape element.
     *
     * @param shapes The shape collection that will own the created shape.
     * @param customShapeElementData The ODF custom shape element describing geometry and text.
     * @param context Presentation context used for shape resolution and parsing.
     * @return The created shape or {@code null} if no shape can be created.
     */
    public static BaseShape createShape(ShapeCollection5 shapes, CustomShapeElement customShapeElementData, PresentationContext context) {
        if (shapes == null) {
            throw new ArgumentNullException2("shapes");
        }

        if (customShapeElementData == null) {
            throw new ArgumentNullException2("customShapeElementData");
        }

        AutofitShape shape;

        // Without enhanced geometry the method returns null, and no text or style work is done.
        if (customShapeElementData.getEnhancedGeometry() != null) {
            FloatRectangle shapeRectangle = CssValueParser
                    .parseRectangle(customShapeElementData.getX(), customShapeElementData.getY(),
                            customShapeElementData.getWidth(), customShapeElementData.getHeight())
                    .copy();

            // The ellipse type always takes auto shape type 35, whatever preset name it carries.
            if ("ellipse".equals(customShapeElementData.getEnhancedGeometry().getType())) {
                shape = (AutofitShape)shapes.addAutoShape(35, shapeRectangle.getX(), shapeRectangle.getY(), shapeRectangle.getWidth(), shapeRectangle.getHeight(), true);
            } else {
                shape = createPresetShape(customShapeElementData.getEnhancedGeometry().getPresetName(), shapes, shapeRectangle.copy());
                // An unknown preset name falls back to shape type 0, with a geometry built from
                // the enhanced geometry data.
                if (shape == null) {
                    shape = (AutofitShape)shapes.addAutoShape(0, shapeRectangle.getX(), shapeRectangle.getY(), shapeRectangle.getWidth(), shapeRectangle.getHeight(), true);

                    shape.getGeometry().setShapeType(0);

                    // Only DocumentRuntimeArgumentException is caught. It adds a warning and keeps
                    // the shape with whatever geometry was built, while any other exception
                    // propagates.
                    try {
                        GeometryBuilder.buildGeometry(shape.getGeometry(), shapeRectangle.getWidth(), shapeRectangle.getHeight(), customShapeElementData.getEnhancedGeometry(), context);
                    } catch (DocumentRuntimeArgumentException ex) {
                        context.getPresentation().addWarning("Geometry adjustments parse failed", 1);
                    }
                }
            }
        } else {
            return null;
        }

        PropertiesContext t = new PropertiesContext(customShapeElementData);
        // The text frame is reset before styles are applied and runs are appended, so stale text
        // never mixes with the new content.
        ParagraphWriter.resetTextFrame((TextBody) shape.getTextFrame(), context);
        ParagraphWriter.applyTextStyles((TextBody) shape.getTextFrame(), t, context);

        OdpShapeDeserializer.appendRuns((TextBody) shape.getTextFrame(), new PropertiesContext(customShapeElementData), customShapeElementData.getTextElements(),
                context, BorderStyle.getDefault());

        OdpShapeDeserializer.appendTextString(shape, customShapeElementData.getStyleName(), context);

        return shape;
    }

    /**
     * Creates a predefined preset shape.
     *
     * @param simpleGeometry The simple geometry name for the preset shape.
     * @param shapes The shapes collection.
     * @param shapeRectangle The rectangle describing position and size.
     * @return The created autofit shape or {@code null} if the preset does not exist.
     */
    private static AutofitShape createPresetShape(String simpleGeometry, FillFormat7 shapes,
                                                 FloatRectangle shapeRectangle) {
        int index = findPresetIndex(simpleGeometry);

        // -1 is the not-found marker, so presetTypes must never contain -1.
        if (index == -1) {
            return null;
        }

        return (AutofitShape)shapes.addAutoShape(index, shapeRectangle.getX(), shapeRectangle.getY(),
                shapeRectangle.getWidth(), shapeRectangle.getHeight(), true);
    }

    /**
     * Finds the preset shape type for the given geometry name.
     *
     * @param simpleGeometry Geometry identifier.
     * @return Preset shape type or -1 when not found.
     */
    private static int findPresetIndex(String simpleGeometry) {
        // The first matching name wins. Because the comparison is null-safe, a null geometry name
        // matches a null entry in presetNames.
        for (int i = 0; i < DataBindingTarget.presetNames.length; i++) {
            if (StringUtils.equalsNullSafe(DataBindingTarget.presetNames[i], simpleGeometry)) {
                // This returns the mapped preset type, not the position in the array.
                return DataBindingTarget.presetTypes[i];
            }
        }

        return -1;
    }
}
