/*
 * Builds a DrawingShape for a draw:frame element from the reader, the graphic style and the
 * frame's child element. readFrame copies the importer's link and target, then reads attributes
 * into a separate frameAttrs set and merges the graphic style and run properties into the shape.
 * Only when the parent is neither a DrawingShape nor a ShapeContainer does it dispatch the child
 * to the image, object, OLE or text-box readers. The frame attributes are merged after the
 * children are read, and applyFrameGeometry then adjusts position, size and scaling.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Reader for the &lt;draw:frame&gt; element.
 */
final class FrameReader {

    static void readFrame(OdfImporter odf, CompositeNode parent, RunProperties2 runProps) throws Exception {
        DrawingShape frame = new DrawingShape(odf.getDocument());
        ShapeDefaults props = frame.getShapeAttributes();
        props.setValue(0x1FC, false);
        props.remove(0x1CB);
        if (StringHelper2.isNotNullOrEmpty(odf.getHRef())) {
            frame.setHRef(odf.getHRef());
        }
        if (StringHelper2.isNotNullOrEmpty(odf.getTarget())) {
            frame.setTarget(odf.getTarget());
        }

        odf.setCurrentTarget(null);
        XmlReader reader = odf.getReader();
        // Frame attributes are kept apart from props until after the children are read; shouldSkip
        // tests them for each child.
        ShapeDefaults frameAttrs = new ShapeDefaults();

        while (reader.hasNext()) {
            if (odf.handleFrameAttribute(odf, frameAttrs, "frame")) {
                continue;
            }
            switch (frameNames.indexOf(reader.getLocalName())) {
                case 0: //copy-of
                case 1: //class
                case 2: //placeholder
                case 3: //user-transformed
                case 4: //rel-height
                case 5: //rel-width
                    odf.report(256, false, "frame");
                    break;
                default:
                    odf.reportUnknown("frame", reader.getLocalName());
                    break;
            }
        }

        // Looked up before the children are read; the same result is later passed to
        // applyFrameGeometry.
        ShapeGeometry geometry = (ShapeGeometry) odf.getStyles().find(odf.getStyleKey(), "graphic", odf.getStyleScope(), true);

        applyGraphicProperties(odf, props);
        if (runProps != null) {
            runProps.mergeInto(frame.getRunAttributesStore());
        }

        if (!(parent instanceof DrawingShape) && !(parent instanceof ShapeContainer)) {
            reader = odf.getReader();
            while (reader.isAt("frame")) {
                if (!odf.shouldSkip(frameAttrs)) {
                    switch (frameNames.indexOf(reader.getLocalName())) {
                        case 7: // image
                            // Unless the shape type is already -2, an image sets the rounded flag
                            // to 75 before parsing; an OLE object always sets it to -2.
                            if (frame.getShapeType() != -2) {
                                frame.setRoundedFlag(75);
                            }
                            DrawObjectReader.parseDrawObject(odf, parent, frame);
                            break;
                        case 8: //object-ole
                            frame.setRoundedFlag(-2);
                            DrawObjectReader.parseDrawObject(odf, parent, frame);
                            break;

                        case 9: //object
                            EmbeddedObjectReader embedded = new EmbeddedObjectReader(odf);
                            embedded.write(odf, parent, frame);
                            break;

                        case 6: //text-box
                            readTextBox(odf, parent, frame);
                            break;

                        case 10: // applet
                        case 11: // contour-path
                        case 12: // contour-polygon
                        case 13: // floating-frame
                        case 14: // glue-point
                        case 15: // image-map
                        case 16: // plugin
                        case 17: // event-listeners
                        case 18: // table
                            odf.report(1, true, "frame");
                            break;
                        // Children whose names are not in the table, and the attribute names at
                        // indexes 0 to 5, are skipped unread.
                        default:
                            reader.skip();
                            break;
                    }
                }
            }
        }

        frameAttrs.mergeInto(props);
        applyFrameGeometry(frame, geometry);

        // The wrap mode is set to 2 only when the merged properties lack key 4131.
        if (!props.contains(4131)) {
            frame.getTextBoxFormat().setTextBoxWrapMode(2);
        }
    }

    /**
     * When content is being skipped, the whole text box is consumed unread; otherwise the
     * in-text-box flag is set only around the nested read.
     */
    private static void readTextBox(OdfImporter odf, CompositeNode parent, DrawingShape frame) throws Exception {
        XmlReader reader = odf.getReader();
        if (odf.isSkippingContent()) {
            reader.skip();
            return;
        }

        odf.setInTextBox(true);
        frame.setRoundedFlag(202);
        TextBoxReader.readTextBox(odf, parent, frame);
        odf.setInTextBox(false);
    }

    /**
     * Merges the current graphic style's properties into props; a missing style, or one without
     * properties, leaves props unchanged.
     */
    static void applyGraphicProperties(OdfImporter odf, ShapeDefaults props) {

        ShapeGeometry geometry = (ShapeGeometry) odf.getStyles().find(odf.getStyleKey(), "graphic", odf.getStyleScope(), true);
        if (geometry != null && geometry.getProperties() != null) {
            geometry.getProperties().mergeInto(props);
        }
    }

    /**
     * Adjusts a finished frame's position and size and records scale factors relative to its
     * image; returns at once when key 4 has a local value.
     */
    static void applyFrameGeometry(DrawingShape frame, ShapeGeometry geometry) throws Exception {
        if (frame.getShapeAttributes().getLocalValue(4) != null) {
            return;
        }

        // For relative vertical position 3 the top is negated, so 12 becomes -12.
        if (frame.getRelativeVerticalPosition() == 3) {
            frame.setTop(-frame.getTop());
        }

        // A stroked frame moves in by the stroke weight and shrinks by twice it, clamped at zero.
        // Left 5 and width 10 with weight 1 become left 6 and width 8; width 1.5 becomes 0.
        if (frame.getStroked()) {
            double weight = frame.getStrokeWeight();
            frame.setLeft(frame.getLeft() + weight);
            frame.setTop(frame.getTop() + weight);

            double width = frame.getWidth() < (weight * 2) ? 0 : (frame.getWidth() - (weight * 2));
            double height = frame.getHeight() < (weight * 2) ? 0 : (frame.getHeight() - (weight * 2));
            frame.setWidthValue(width);
            frame.setHeightValue(height);
        }

        // A zero width or height sets key 190 to true, unless that key already has a local value.
        boolean hasNoSize = (MathHelper.isZero(frame.getHeight()) || MathHelper.isZero(frame.getWidth())) && frame.getShapeAttributes().getLocalValue(190) == null;
        if (hasNoSize) {
            frame.getShapeAttributes().setValue(190, true);
        }

        ShapeGeometry size = geometry;
        DrawingShape target = frame;
        ImageSize emf = frame.getImageData().getDocumentSize();

        ShapeGeometry source = geometry;
        DrawingShape shape = frame;

        boolean process;
        // Scaling needs a non-zero geometry, a frame with both width and height, and image data;
        // if any of these is missing, the four attributes are left unset.
        if (source == null || MathHelper.isZero(source.getWidth()) && MathHelper.isZero(source.getHeight()) && MathHelper.isZero(source.getOffsetY()) && MathHelper.isZero(source.getOffsetX())) {
            process = false;
        } else if (MathHelper.isZero(shape.getHeight()) || MathHelper.isZero(shape.getWidth())) {
            process = false;
        } else if (!shape.hasImageData() || MathHelper.isZero(shape.getHeight()) && MathHelper.isZero(shape.getWidth())) {
            process = false;
        } else {
            process = true;
        }

        if (process) {
            // Each factor is a geometry value over the image size in points. Width 50 over 200
            // points gives 0.25 before Adapters.toFixed; offset x uses the width and offset y uses
            // the height.
            target.getShapeAttributes().setValue(259, Adapters.toFixed(size.getWidth() / emf.getWidthPoints()));
            target.getShapeAttributes().setValue(256, Adapters.toFixed(size.getHeight() / emf.getHeightPoints()));
            target.getShapeAttributes().setValue(258, Adapters.toFixed(size.getOffsetX() / emf.getWidthPoints()));
            target.getShapeAttributes().setValue(257, Adapters.toFixed(size.getOffsetY() / emf.getHeightPoints()));
        }
    }

    private static final ElementNameTable frameNames = new ElementNameTable(
            new String[]{
                    "copy-of",
                    "class",
                    "placeholder",
                    "user-transformed",
                    "rel-height",
                    "rel-width",
                    "text-box",
                    "image",
                    "object-ole",
                    "object",
                    "applet",
                    "contour-path",
                    "contour-polygon",
                    "floating-frame",
                    "glue-point",
                    "image-map",
                    "plugin",
                    "event-listeners",
                    "table"
            });
}
