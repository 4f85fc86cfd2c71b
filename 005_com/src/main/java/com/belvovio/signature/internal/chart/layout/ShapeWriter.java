/*
 * Converts slide shapes into drawing elements of an OpenDocument presentation through an
 * OdpStyleRegistry. writeShape picks an element kind from the shape's runtime type and, for an
 * AutofitShape, from its shape type, preset geometry and autofit flag. It then creates that
 * element through the creator delegate and hands it to one writer method. Most writers follow the
 * same order: register a "gr" style, name the element after it, copy position attributes, get or
 * create the style's graphic-properties, write fill and line effects into them, and finally fill
 * any text. Groups call writeShape again for each child, so nesting is handled by recursion.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.EnhancedGeometryData;
import com.belvovio.signature.internal.odf.text.StyleElement;

import java.util.Iterator;

class ShapeWriter {
    public static void writeShape(Shape3 shape,
                                  com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate creator,
                                  OdpStyleRegistry registry) {
        // Branch order matters for an AutofitShape. A type 5 shape goes to the rectangle writer
        // only with autofit off and no preset geometry. Type 35 is tested before isFrame, so it
        // stays an ellipse even when it has preset geometry. isFrame is tested before types 1 and
        // 0, so a type 1 shape that has preset geometry becomes a frame, not a line.
        if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape, AutofitShape.class)) {
            AutofitShape autofitShape = (AutofitShape) shape;
            if (autofitShape.getShapeType() == 5
                    && !autofitShape.isAutofitEnabled()
                    && shape.getPresetGeometry() == null) {
                writeRectangle(autofitShape,
                        (com.belvovio.signature.internal.odf.text.RectElement) creator.createPosition("rect").asElement(),
                        registry);
            } else if (autofitShape.getShapeType() == 35) {
                writeEllipse(autofitShape,
                        (com.belvovio.signature.internal.odf.text.EllipseElement) creator.createPosition("ellipse").asElement(),
                        registry);
            } else if (isFrame(autofitShape)) {
                writeFrame(autofitShape,
                        (com.belvovio.signature.internal.odf.text.DrawFrameElement) creator.createPosition("frame").asElement(),
                        registry);
            } else if (autofitShape.getShapeType() == 1) {
                writeLine(autofitShape,
                        (com.belvovio.signature.internal.odf.text.LineElement) creator.createPosition("line").asElement(),
                        registry);
            } else if (autofitShape.getShapeType() == 0) {
                writeCustomShape(autofitShape,
                        (com.belvovio.signature.internal.odf.text.CustomShapeElement) creator.createPosition("custom-shape").asElement(),
                        registry);
            } else {
                // Remaining shape types, including -1 without text, land here, and this writer may
                // create no element at all.
                writePresetOrCustomShape(autofitShape, creator, registry);
            }
        } else if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape, ConnectorShape.class)) {
            writeConnector((ConnectorShape) shape,
                    (com.belvovio.signature.internal.odf.text.OdfConnector) creator.createPosition("connector").asElement(),
                    registry);
        } else if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape, PictureFrame.class)) {
            writePicture((PictureFrame) shape,
                    (com.belvovio.signature.internal.odf.text.DrawFrameElement) creator.createPosition("frame").asElement(),
                    registry);
        } else if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape, Table.class)) {
            // A table is wrapped in a frame that carries the style and position; the table element
            // is then created inside the frame through the frame's own delegate factory.
            com.belvovio.signature.internal.odf.text.DrawFrameElement frameElement = (com.belvovio.signature.internal.odf.text.DrawFrameElement) creator.createPosition("frame").asElement();
            StyleElement style = registry.addTextStyle("gr", 9);
            frameElement.setStyleName(style.getStyleName());
            StyleRecordReader.fillFirstAttributes(shape, frameElement);

            com.belvovio.signature.internal.odf.text.TableElement tableElement = (com.belvovio.signature.internal.odf.text.TableElement) frameElement.getDelegateFactory().createPosition("table").asElement();
            writeTable((Table) shape, tableElement, registry);
        } else if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape,
                ShapeGroup.class)) {
            ShapeGroup groupShape = (ShapeGroup) shape;
            // A group with null children produces no element, because the g element is created
            // only inside this check. A shape that matches none of the five runtime types is
            // likewise skipped without output.
            if (groupShape.getChildren() != null) {
                writeGroup(groupShape,
                        (com.belvovio.signature.internal.odf.text.GroupElement) creator.createPosition("g").asElement(),
                        registry);
            }
        }
    }

    public static void writeShapeProperties(BaseShape shape,
                                            com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties,
                                            OdpStyleRegistry registry) {
        // The fill is written before the line effects, and both go into the same
        // graphic-properties object.
        writeBackgroundFill(shape, properties, registry);
        writeEffects(shape, properties, registry);
    }

    private static void writeBackgroundFill(BaseShape shape,
                                            com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties,
                                            OdpStyleRegistry registry) {
        SolidFill backgroundFill = getBackgroundFill(shape);
        FillWriter.writeFill(backgroundFill, new OdpFillFormatContext(properties), registry.getOwner());
    }

    private static SolidFill getBackgroundFill(BaseShape shape) {
        // The background fill is used only for an AutofitShape whose useBackgroundFill flag is set
        // and whose fill format converts to a PresentationSlide; the fill is then resolved against
        // that slide through its effective layout.
        SolidFill fill = null;
        if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isInstance(shape,
                AutofitShape.class)) {
            AutofitShape autofitShape = (AutofitShape) shape;
            if (autofitShape.getUseBackgroundFill()) {
                PresentationSlide slide = com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.asType(autofitShape.getFillFormat(),
                        PresentationSlide.class);
                if (slide != null) {
                    // The cast throws ClassCastException if the effective layout is not a
                    // ShapeStyle.
                    ShapeStyle style = (ShapeStyle) slide.getEffectiveLayout();
                    fill = style.resolveFill(slide);
                }
            }
        }

        // This is the fallback for every other case, including a background fill that resolves to
        // null: it uses the SolidFill returned by the format's getLineFormat.
        if (fill == null) {
            fill = ((FillFormat4) shape.getFormat()).getLineFormat();
        }

        return fill;
    }

    private static void writeEffects(BaseShape shape,
                                     com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties,
                                     OdpStyleRegistry registry) {
        // Line effects come from the shape's lineHolder field rather than from shape.getFormat().
        LineFormatEffectiveConverter.convertEffectiveLineFormat(shape.lineHolder.getLineFormat(), properties,
                registry);
    }

    public static void writeTable(Table shape,
                                  com.belvovio.signature.internal.odf.text.TableElement element,
                                  OdpStyleRegistry registry) {
        TableWriter.writeTable(shape, element, registry);
    }

    public static void writeRectangle(AutofitShape shape,
                                      com.belvovio.signature.internal.odf.text.RectElement rect,
                                      OdpStyleRegistry registry) {
        // Each call registers a new "gr" style, so every written element gets its own style.
        // fillTextFrame below reads the style name back from the element, so the name has to be
        // set here first.
        StyleElement style = registry.addTextStyle("gr", 9);
        rect.setStyleName(style.getStyleName());
        StyleRecordReader.fillSecondAttributes(shape, rect);
        // Looks up or creates the style's child named graphic-properties, which receives the fill
        // and effect output.
        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties",
                        style.getProperties(),
                        style.getPropertiesHandler());
        writeShapeProperties(shape, properties, registry);

        // getShape2 is the text source; when it is null, the shape is written without any text
        // elements.
        if (shape.getShape2() != null) {
            TextFrameFiller.fillTextFrame(shape.getShape2(),
                    rect.getAddTextElementDelegate(),
                    rect.getStyleName(),
                    registry);
        }
    }

    public static void writeEllipse(AutofitShape shape,
                                    com.belvovio.signature.internal.odf.text.EllipseElement ellipse,
                                    OdpStyleRegistry registry) {
        StyleElement style = registry.addTextStyle("gr", 9);
        ellipse.setStyleName(style.getStyleName());
        // Follows the same sequence as writeRectangle, but with the ellipse attribute filler and
        // the ellipse's own text delegate.
        StyleRecordReader.fillThirdAttributes(shape, ellipse);
        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties graphicProperties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties",
                        style.getProperties(),
                        style.getPropertiesHandler());

        writeShapeProperties(shape, graphicProperties, registry);

        if (shape.getShape2() != null) {
            TextFrameFiller.fillTextFrame(shape.getShape2(), ellipse.getAddTextElementsDelegate(),
                    ellipse.getStyleName(), registry);
        }
    }

    public static void writeFrame(AutofitShape shape,
                                  com.belvovio.signature.internal.odf.text.DrawFrameElement element,
                                  OdpStyleRegistry registry) {
        StyleElement frameStyle = registry.addTextStyle("gr", 9);
        element.setStyleName(frameStyle.getStyleName());
        // Frame writing differs from the other writers in three ways: the text box is created even
        // when there is no text, the fill goes into a separate presentation style, and the graphic
        // style has its fill and stroke flags cleared afterwards.
        StyleRecordReader.fillFirstAttributes(shape, element);
        TextShape textShape = (TextShape) shape.getTextBody();

        com.belvovio.signature.internal.odf.text.TextBox textBox = (com.belvovio.signature.internal.odf.text.TextBox) element.getDelegateFactory().createPosition("text-box").asElement();
        // Text is filled only when the text body is non-null and its plain text is neither null
        // nor empty; otherwise the text box stays empty.
        if (textShape != null
                && !com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils.isNullOrEmpty(textShape.getPlainText())) {
            TextFrameFiller.fillFrameElement(textShape, textBox, element, registry);
        }

        // The fill is written into the presentation style, not into the graphic style set above.
        writeFrameFill(shape, element, registry);

        if (element.getStyleName() != null) {

            // Retrieves the graphic style by the name now stored on the element.
            StyleElement style = (StyleElement) registry.getStyleElements().get_Item(element.getStyleName());
            com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                    DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                            "graphic-properties", style.getProperties(), style.getPropertiesHandler());
            if (properties != null) {
                properties.setFillFlag((byte) 0);
                properties.setStrokeFlag((byte) 0);
            }

            // With preset geometry, the frame is marked as a presentation placeholder and gets its
            // class by looking up the geometry type in byteToIntTableB. Without preset geometry,
            // the draw and text modes are set to 1 instead.
            if (shape.getPresetGeometry() != null) {
                element.setPresentationPlaceholder((byte) 1);

                element.setPresentationClass(NumberMappingTables.byteToIntTableB.get_Item(shape.getPresetGeometry().getType()));

                if (properties != null) {
                    properties.setFillFlag((byte) 0);
                    properties.setStrokeFlag((byte) 0);
                }
            } else {
                if (properties != null) {
                    properties.setDrawMode(1);
                    properties.setTextMode(1);
                }
            }
        }
    }

    private static void writeFrameFill(AutofitShape shape,
                                       com.belvovio.signature.internal.odf.text.DrawFrameElement element,
                                       OdpStyleRegistry registry) {
        StyleElement style;
        // Reuses a presentation style already named on the element. Only when no style is named
        // does it register a new "pr" style with 10 and store its name, so later calls find that
        // style.
        if (DataUtils.hasText(element.getPresentationStyleName())) {
            style = (StyleElement) registry.getStyleElements().get_Item(element.getPresentationStyleName());
        } else {
            style = registry.addTextStyle("pr", 10);
            element.setPresentationStyleName(style.getStyleName());
        }

        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties", style.getProperties(), style.getPropertiesHandler());
        // Unlike getBackgroundFill, this always uses the fill from the format's getLineFormat and
        // never resolves a slide background.
        FillWriter.writeFill(((FillFormat4) shape.getFormat()).getLineFormat(),
                new OdpFillFormatContext(properties), registry.getOwner());
    }

    public static void writeLine(AutofitShape shape,
                                 com.belvovio.signature.internal.odf.text.LineElement line,
                                 OdpStyleRegistry registry) {
        StyleElement style = registry.addTextStyle("gr", 9);
        line.setStyleName(style.getStyleName());
        // The endpoints are (x, y) and (x + width, y + height): with x 1, y 2, width 3 and height
        // 4 they are (1, 2) and (4, 6) before formatCentimeters converts them.
        line.setX1(DataUtils.formatCentimeters(shape.getX()));
        line.setY1(DataUtils.formatCentimeters(shape.getY()));
        line.setX2(DataUtils.formatCentimeters(shape.getX() + shape.getWidth()));
        line.setY2(DataUtils.formatCentimeters(shape.getY() + shape.getHeight()));

        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties",
                        style.getProperties(),
                        style.getPropertiesHandler());
        writeShapeProperties(shape, properties, registry);
        if (shape.getShape2() != null) {
            TextFrameFiller.fillTextFrame(shape.getShape2(), line.getAddTextElementDelegate(),
                    line.getStyleName(), registry);
        }
    }

    public static void writePresetOrCustomShape(AutofitShape shape,
                                                com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate delegate,
                                                OdpStyleRegistry registry) {
        // The shape type selects a predefined geometry. When none exists, the shape is written as
        // a custom shape only if it has adjust values; otherwise nothing is written, because no
        // element has been created yet.
        EnhancedGeometryData geometryData = GeometryConverter.getGeometry(shape.getShapeType());
        if (geometryData != null) {
            com.belvovio.signature.internal.odf.text.CustomShapeElement customShape = (com.belvovio.signature.internal.odf.text.CustomShapeElement) delegate.createPosition("custom-shape").asElement();
            StyleElement styleElement = registry.addTextStyle("gr", 9);

            customShape.setStyleName(styleElement.getStyleName());
            StyleRecordReader.fillFourthAttributes(shape, customShape);

            com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                    DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                            "graphic-properties", styleElement.getProperties(), styleElement.getPropertiesHandler());
            writeShapeProperties(shape, properties, registry);

            if (shape.getShape2() != null) {
                TextFrameFiller.fillTextFrame(shape.getShape2(), customShape.getTextElementFactory(),
                        customShape.getStyleName(), registry);
            }
            // The fill flag and the geometry are set after writeShapeProperties and the text
            // filling, so the flag holds 0 whatever the fill writer left there.
            properties.setFillFlag((byte) 0);
            customShape.getSetGeometryDelegate().setGeometry(geometryData);

        } else if (shape.getGeometryInfo().getAdjustValues() != null &&
                shape.getGeometryInfo().getAdjustValues().length > 0) {
            writeCustomShape(shape, (com.belvovio.signature.internal.odf.text.CustomShapeElement) delegate.createPosition("custom-shape").asElement(), registry);
        }
    }

    public static void writePicture(PictureFrame shape,
                                    com.belvovio.signature.internal.odf.text.DrawFrameElement frameElement,
                                    OdpStyleRegistry registry) {
        StyleElement style = registry.addTextStyle("gr", 9);
        frameElement.setStyleName(style.getStyleName());
        StyleRecordReader.fillFirstAttributes(shape, frameElement);
        // This only makes sure the graphic-properties child exists; pictures get no fill or line
        // effects written.
        DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                "graphic-properties", style.getProperties(), style.getPropertiesHandler());
        com.belvovio.signature.internal.odf.text.DrawImage drawImage =
                (com.belvovio.signature.internal.odf.text.DrawImage) frameElement.getDelegateFactory().createPosition("image").asElement();
        // The blip id is registered with the registry's owner, and the value returned becomes the
        // image link.
        drawImage.setHref(registry.getOwner().registerImage(shape.getShapeProperties().getBlipFill().getBlipId()));
    }

    public static void writeCustomShape(AutofitShape shape,
                                        com.belvovio.signature.internal.odf.text.CustomShapeElement element,
                                        OdpStyleRegistry registry) {
        StyleElement styleElement = registry.addTextStyle("gr", 9);
        element.setStyleName(styleElement.getStyleName());
        StyleRecordReader.fillFourthAttributes(shape, element);

        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties properties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties", styleElement.getProperties(), styleElement.getPropertiesHandler());
        writeShapeProperties(shape, properties, registry);
        if (shape.getShape2() != null) {
            TextFrameFiller.fillTextFrame(shape.getShape2(), element.getTextElementFactory(),
                    element.getStyleName(), registry);
        }
        // Enhanced geometry is added only when the geometry info has at least one adjust value; a
        // null or empty array leaves the element without it.
        if (shape.getGeometryInfo().getAdjustValues() != null &&
                shape.getGeometryInfo().getAdjustValues().length > 0) {
            com.belvovio.signature.internal.odf.text.EnhancedGeometryData enhancedGeometry =
                    element.getAddGeometryDelegate().createEnhancedGeometry();
            GeometryConverter.convertGeometry(shape.getGeometryInfo(), enhancedGeometry, registry);
        }

        // The fill flag is cleared last, after the fill and text are written, as in
        // writePresetOrCustomShape.
        properties.setFillFlag((byte) 0);
    }

    public static void writeConnector(ConnectorShape shape,
                                      com.belvovio.signature.internal.odf.text.OdfConnector connector,
                                      OdpStyleRegistry registry) {
        StyleElement style = registry.addTextStyle("gr", 9);
        connector.setStyleName(style.getStyleName());
        com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties graphicProperties =
                DataUtils.getNamedObjectOrCreate(com.belvovio.signature.internal.core.api.slides.impl.schema.GraphicProperties.class,
                        "graphic-properties", style.getProperties(), style.getPropertiesHandler());

        // The connector type comes from the shape type: 1 and 96 give 3, 97 through 100 give 1,
        // and 101 through 104 give 4. Any other shape type leaves setType uncalled, because there
        // is no default branch.
        switch (shape.getShapeType()) {
            case 1:
            case 96:
                connector.setType(3);
                break;
            case 100:
            case 99:
            case 98:
            case 97:
                connector.setType(1);
                break;
            case 104:
            case 103:
            case 102:
            case 101:
                connector.setType(4);
                break;
        }

        // Endpoints are computed the same way as in writeLine, and the properties are written only
        // after the geometry.
        connector.setX1(DataUtils.formatCentimeters(shape.getX()));
        connector.setY1(DataUtils.formatCentimeters(shape.getY()));
        connector.setX2(DataUtils.formatCentimeters(shape.getX() + shape.getWidth()));
        connector.setY2(DataUtils.formatCentimeters(shape.getY() + shape.getHeight()));
        writeShapeProperties(shape, graphicProperties, registry);
    }

    public static void writeGroup(ShapeGroup shape,
                                  com.belvovio.signature.internal.odf.text.GroupElement element,
                                  OdpStyleRegistry registry) {
        // Each child goes back through writeShape with the group's own shape delegate, so child
        // elements land inside the g element and nested groups recurse.
        Iterator<Shape3> iterator = shape.getChildren().getShapeIterator();
        try {
            while (iterator.hasNext()) {
                Shape3 child = iterator.next();
                writeShape(child, element.getShapeDelegate(), registry);
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, even if writing a
            // child throws.
            if (com.belvovio.signature.internal.core.api.slides.impl.types.TypeHelper.isAssignable(iterator,
                    com.belvovio.signature.internal.core.api.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.core.api.slides.ms.System.Disposable) iterator).dispose();
            }
        }
    }


    private static boolean isFrame(AutofitShape shape) {
        return isFilledRectangle(shape) || isTextBox(shape);
    }

    private static boolean isFilledRectangle(AutofitShape shape) {
        // && binds tighter than ||, so this means (type 5 and autofit on) or any preset geometry;
        // for example, a type 1 shape with preset geometry counts as a frame.
        return (shape.getShapeType() == 5
                && shape.isAutofitEnabled()
                || shape.getPresetGeometry() != null);
    }

    private static boolean isTextBox(AutofitShape shape) {
        // A null plain text passes this test, since only the literal empty string is rejected;
        // writeFrame then leaves such a text box unfilled.
        return (shape.getShapeType() == -1
                && ((TextShape) shape.getTextBody()) != null
                && !"".equals(((TextShape) shape.getTextBody()).getPlainText()));
    }
}
