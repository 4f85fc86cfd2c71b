/*
 * Writes document shapes as OpenDocument drawing markup through the exporter's XmlWriter, and what
 * it does depends on the exporter's phase. In the paragraph phase it only emits shape styles, in
 * phase 5 it registers style names taken from shape attributes, and in the remaining phases it
 * opens the XML element for each shape. writeShape opens elements and endShape closes them, and
 * both run the same tests in the same order (skip check, then group, line, connector, rectangle,
 * ellipse, custom shape, frame) so that tags, spans and hyperlink anchors match. The shared
 * context's in-hyperlink flag is set when a custom shape opens and cleared when it closes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class OdfShapeWriter {
    private OdtExporter context;
    /**
     * Every collaborator is built once in the constructor from the same exporter context, so all
     * of them share its writer and phase state.
     */
    private RunWriter3 groupWriter;
    private StyleWriter styleWriter;
    private ImageWriter2 imageWriter;
    private ObjectConverter objectWriter;

    OdfShapeWriter(OdtExporter context) {
        this.context = context;
        this.groupWriter = new RunWriter3(this.context);
        this.styleWriter = new StyleWriter(this.context);
        this.imageWriter = new ImageWriter2(this.context);
        this.objectWriter = new ObjectConverter(this.context);
    }

    /**
     * Returns 1 only after writing a complete text:script element for a JavaScript shape, and 0 on
     * every other path. A custom shape whose text box is on and has text also gets that text
     * exported line by line after the phase branches.
     */
    final int writeShape(ShapeBase shape) throws Exception {
        boolean isScript = false;
        DrawingShape textBoxShape = Adapters.castTo(shape, DrawingShape.class);

        Object value = shape.getShapeAttributes().getValue(952);
        // A shape counts as script only if it is a DrawingShape, the exporter is in neither the
        // paragraph phase nor phase 5, attribute 952 is a true Boolean (null counts as false), and
        // attribute 919 equals "text/javascript".
        if ((textBoxShape != null) && (!context.isParagraphPhase() && (context.getExportPhase() != 5) && ((value != null) && (boolean) (Boolean) (value))) && "text/javascript".equals((String) (Object) (textBoxShape.fetchShapeAttr(919)))) {
            isScript = true;
        }

        if (isScript) {
            XmlWriter writer = context.getXmlWriter();

            writer.openElement("text:script");
            writer.writeAttributeValue("script:language", "JavaScript");
            writer.writeString(((DrawingShape) shape).getScriptText());
            writer.closeElement("text:script");
            return 1;
        }
        // The script test runs before isSkipped, so a script shape is written even where isSkipped
        // would drop it, for example in phase 6.
        if (isSkipped(shape)) {
            return 0;
        }

        if (context.isParagraphPhase()) {
            // A shape that the XML phase will wrap in a span gets an extra style written with the
            // flag true, before its own style.
            if (OdfShapeWriter.needsGroupWrap(shape)) {
                styleWriter.writeShapeStyle(shape, true);
            }

            int shapeType = shape.getShapeType();
            // This is the same test as isRectangle. A type 1 shape counts as a plain rectangle
            // only when it lacks a text box format or has no child nodes; a type 1 shape with both
            // is written as a frame instead.
            boolean isRectangle = (shapeType == 1) && ((((DrawingShape) shape).getTextBoxFormat() == null) || !shape.hasChildNodes());

            // Groups, lines, ellipses and plain rectangles always get a style. Any other shape
            // gets one unless it is an image sitting alone in a grouped text box, which opens no
            // element of its own later.
            if ((shape instanceof Paragraph) || (shapeType == 20) || (shapeType == 3) || (isRectangle
                    || (!OdfShapeWriter.isImageInTextBox(shape)))) {
                styleWriter.writeShapeStyle(shape, false);
            }
        } else if (context.getExportPhase() == 5) {
            // Phase 5 walks the shape's attributes by index and acts only on non-null values with
            // ids 465, 464 and 462; other ids are ignored.
            ShapeDefaults shapeAttributes = shape.getShapeAttributes();
            for (int i = 0; i < shapeAttributes.getCount(); i++) {
                int attrId = shapeAttributes.getKeyAt(i);
                Object oAttrValue = shapeAttributes.getValueAt(i);
                if (oAttrValue != null) {
                    switch (attrId) {
                        case 465: {
                            // Ids 465 and 464 both register the attribute's integer value as a
                            // style name and differ only in the boolean passed: false for 465,
                            // true for 464.
                            context.registerStyleName(shapeAttributes, (int) (Integer) (oAttrValue), false);
                            break;
                        }
                        case 464: {
                            context.registerStyleName(shapeAttributes, (int) (Integer) (oAttrValue), true);
                            break;
                        }
                        case 462:
                            int asInt = (Integer) (oAttrValue);
                            // For a non-zero 462 value, the style that TypeMapper derives for this
                            // shape is added to the master names only if no entry with that name
                            // is found, so repeated shapes add no duplicates.
                            ExtendedStyle style = TypeMapper.styleFor(shape, context.getMasterNames().getNameTable());

                            if ((asInt != 0) && (asInt != 0) && context.getMasterNames().find(style.getName(), null, false, false) == null) {
                                context.getMasterNames().add(style, false, false);
                            }

                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // Start group span if we are going to write inline shape.
            if (OdfShapeWriter.needsGroupWrap(shape)) {
                // The span opened here is closed in endShape under the same needsGroupWrap test.
                groupWriter.openSpan();
            }

            // endShape tests these branches in the same order to choose the close tag, so changing
            // one chain without the other leaves mismatched elements.
            if (shape instanceof Paragraph) {
                context.getXmlWriter().openElement("draw:g");
                writeCommonAttributes(shape);
            } else if (shape.getShapeType() == 20) {
                // Lines (type 20) and connectors (type 32) both go through writeLine, which writes
                // two end points instead of a box.
                writeLine((DrawingShape) shape, "draw:line");
            } else if (OdfShapeWriter.isConnector(shape.getShapeType())) {
                writeLine((DrawingShape) shape, "draw:connector");
            } else if (OdfShapeWriter.isRectangle(shape)) {
                writeRect((DrawingShape) shape, "draw:rect");
            } else if (shape.getShapeType() == 3) {
                writeRect((DrawingShape) shape, "draw:ellipse");
            } else if (OdfShapeWriter.isCustomShape(shape)) {
                DrawingShape drawing = (DrawingShape) shape;
                // The in-hyperlink flag stays set while the custom shape's content is written, and
                // endShape resets it when draw:custom-shape closes.
                context.setInHyperlink(true);

                EnhancedGeometryWriter geoWriter = new EnhancedGeometryWriter(context);

                // writeFrame opens draw:custom-shape with its position, size and common
                // attributes, and the geometry is then written as a child of that element.
                writeFrame(drawing, "draw:custom-shape");
                geoWriter.writeGeometry(drawing);
            } else if (!OdfShapeWriter.isImageInTextBox(shape)) {
                // If there's a hyperlink and the parent is not a group then write it.
                XmlWriter writer = context.getXmlWriter();
                // The anchor wraps the frame: it is opened before draw:frame, and endShape closes
                // it right after draw:frame.
                if (OdfShapeWriter.hasHyperlink(shape)) {
                    writer.openElement("draw:a");
                    writer.addAttribute("xlink:type", "simple");
                    writer.addAttribute("xlink:href", shape.getHRef());
                    writer.writeAttributeValue("office:target-frame-name", shape.getTarget());
                }

                writeFrame(shape, "draw:frame");
            }

            // Write text from TextBox if we have one.
            if (OdfShapeWriter.isTextBoxWrapper(shape)) {
                // draw:text-box is nested inside the element opened above. endShape closes it
                // before writing the title and description and before the shape's own close tag.
                XmlWriter writer = context.getXmlWriter();
                writer.startElement("draw:text-box");
                boolean isMinHeightNeeded = false;

                ShapeDefaults shapeAttributes = shape.getShapeAttributes();
                Object oAllowInCell = shapeAttributes.getValue(190);
                // Min-height equals the shape height only when attribute 190 is true, attribute
                // 4132 is present and the height is positive. This and the zero min-height below
                // never both apply, because one needs a positive height and the other a
                // non-positive one.
                if (((oAllowInCell != null) && (boolean) (Boolean) (oAllowInCell) && shapeAttributes.getValue(4132) != null) && (PageSizeUtil.sizeToFloat(shape.getDimension().getSize()) > 0.0f)) {
                    isMinHeightNeeded = true;
                }

                if (isMinHeightNeeded) {
                    // The packed size gives the height through PageSizeUtil.sizeToFloat and the
                    // width as float bits in its low 32 bits, read with Float.intBitsToFloat on
                    // the int cast; the whole class uses this same split.
                    writer.writeAttribute("fo:min-height", context.formatPoints(PageSizeUtil.sizeToFloat(shape.getDimension().getSize())));
                }

                // Write zero min-height when the height is not positive.
                if (PageSizeUtil.sizeToFloat(shape.getDimension().getSize()) <= 0.0f) {
                    writer.writeAttribute("fo:min-height", context.getZeroMeasure());
                }

                // Write zero min-width when the width is not positive.
                if (Float.intBitsToFloat((int) shape.getDimension().getSize()) <= 0.0f) {
                    writer.writeAttribute("fo:min-width", context.getZeroMeasure());
                }
            }

            // if we have image, then write it.
            DrawingShape drawingShape = Adapters.castTo(shape, DrawingShape.class);
            // Image or embedded content is written inside the shape's element, after any text box
            // start. An OLE object takes precedence over image data and custom fill images.
            if (drawingShape != null) {
                if (drawingShape.isOleObject()) {
                    objectWriter.convertObject(drawingShape);
                } else if (drawingShape.isImage() || drawingShape.hasImageData() || drawingShape.hasCustomFillImage()) {
                    imageWriter.writeImage("draw:image", drawingShape);
                }
            }
        }

        //  Write paragraphs and runs.
        DrawingShape textShape = Adapters.castTo(shape, DrawingShape.class);
        // This block sits after the phase branches, so it runs in the paragraph phase, in phase 5
        // and in the XML phase alike. Example: text "A\nB" becomes two Paragraph2 nodes, each
        // parented to the shape and holding one TextRun8 ("A", then "B"), and each is exported
        // through the context.
        boolean isCustomShapeWithTextBox = (textShape != null) && OdfShapeWriter.isCustomShape(shape) && textShape.getTextBoxInfo().getOn() && StringHelper2.hasText(textShape.getTextBoxInfo().getText());
        if (isCustomShapeWithTextBox) {
            String[] lines = StringHelper.split(((DrawingShape) shape).getTextBoxInfo().getText(), '\n');
            for (String line : lines) {
                Paragraph2 paragraph = new Paragraph2(context.getDocument());
                paragraph.setParentShape(shape);
                paragraph.getShading().add(new TextRun8(context.getDocument(), line));
                paragraph.exportTo(context);
            }
        }

        return 0;
    }

    private static boolean hasHyperlink(ShapeBase shape) {
        // A link is written only for a non-empty href on a shape whose parent is not a group
        // (Paragraph); links on grouped shapes are not emitted here.
        return StringHelper2.hasText(shape.getHRef()) && !(shape.getParentNode() instanceof Paragraph);
    }

    /**
     * writeShape and endShape both call this, so they reach the same skip decision for a given
     * shape in a given phase. Phase 6 skips every shape.
     */
    private boolean isSkipped(ShapeBase shape) throws Exception {
        if (context.getExportPhase() == 6) {
            return true;
        }

        // Skip a group whose child shapes are all skipped.
        boolean allChildrenAreSkipped = false;
        // A group with no ShapeBase children also counts as all skipped, because the flag starts
        // true and only a kept child clears it. The test recurses into nested groups.
        if (shape instanceof Paragraph) {
            allChildrenAreSkipped = true;
            Iterator iterator = shape.getChildren().iterator();
            while (iterator.hasNext()) {
                Node4 node = (Node4) iterator.next();
                if ((node instanceof ShapeBase) && !isSkipped(Adapters.castTo(node, ShapeBase.class))) {
                    allChildrenAreSkipped = false;
                    break;
                }
            }
        }
        if (allChildrenAreSkipped) {
            return true;
        }

        if (!OdtExporter.isMainStory(shape) && context.isTextPhase()) {
            // Skip all shapes in non main story.
            return true;
        } else if (shape.getAncestorByType(19) != null) {
            return true;
        } else {
            // Only a DrawingShape reaches the writability test; any other non-group shape that
            // gets past the checks above is kept.
            DrawingShape temp3 = Adapters.castTo(shape, DrawingShape.class);
            if (temp3 != null) {
                DrawingShape drawingShape = temp3;
                int shapeType = temp3.getShapeType();
                boolean isWritable = (shapeType == 20) || (shapeType == 1) || (shapeType == 3)
                        || OdfShapeWriter.isTextOnlyFrame(drawingShape)
                        || OdfShapeWriter.isImageWritable(drawingShape)
                        || drawingShape.hasImageData()
                        || drawingShape.isOleObject()
                        || OdfShapeWriter.isConnector(shapeType)
                        || OdfShapeWriter.isCustomShape(drawingShape);
                // Being a writable kind is not enough. An image or connector must also pass
                // isImageWritable, and anything inside a footnote reference is skipped.
                if (!isWritable || !OdfShapeWriter.isImageWritable(temp3) || context.isInFootnoteRef()) {
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean isImageWritable(DrawingShape shape) throws Exception {
        // Shapes that are neither images nor connectors return true without looking at the image
        // data; images and connectors need image bytes or a link.
        ImageWrapper imageWrapper = shape.getImageData();

        return (!shape.isImage() && !shape.isConnector()) || imageWrapper.hasImageBytes() || imageWrapper.isLink();
    }

    private static boolean isConnector(int shapeType) {
        return shapeType == 32;
    }

    private static boolean isCustomShape(ShapeBase shape) throws Exception {
        // Types 1, 3 and 20 have their own elements, and the other listed types are also kept out
        // of custom-shape output. Type 32 is not listed, so connectors rely on being tested before
        // this method in both branch chains. Any unlisted type is custom unless it is a
        // DrawingShape carrying image data.
        switch (shape.getShapeType()) {
            case -2:
            case -1:
            case 3:
            case 1:
            case 20:

            case 24:
            case 25:
            case 27:
            case 28:
            case 31:
            case 29:
            case 30:
            case 26:

            case 75:

            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:

            case 196:
            case 197:
            case 198:
            case 199:

            case 37:

            case 200:
            case 202:
            case 201:
                return false;

            default:
                return !((shape instanceof DrawingShape) && Adapters.castTo(shape, DrawingShape.class).hasImageData());
        }
    }

    static boolean isRenderable(DrawingShape shape) throws Exception {
        // Package-visible: true for images, shapes with embedded content, lines, ellipses and
        // custom shapes. isTextOnlyFrame uses its negation.
        return shape.isImage() || shape.hasEmbeddedContent() || (shape.getShapeType() == 20) || (shape.getShapeType() == 3) || OdfShapeWriter.isCustomShape(shape);
    }

    private static boolean isTextOnlyFrame(DrawingShape shape) throws Exception {
        // A type 202 shape without images counts as a text-only frame even without a text box
        // format or children. Other types need a text box format and child nodes, and must not be
        // renderable.
        return !shape.hasImage() && !shape.hasCustomFillImage() && ((shape.getShapeType() == 202) || (shape.getTextBoxFormat() != null && !OdfShapeWriter.isRenderable(shape) && shape.hasChildNodes()));
    }

    final int endShape(ShapeBase shape) throws Exception {
        if (isSkipped(shape)) {
            return 0;
        }

        // Nothing is closed in the paragraph phase or in phase 5, matching writeShape, which opens
        // no elements there.
        if (!context.isParagraphPhase() && (context.getExportPhase() != 5)) {
            XmlWriter writer = context.getXmlWriter();
            if (OdfShapeWriter.isTextBoxWrapper(shape)) {
                writer.endElement("draw:text-box");
            }

            // The title and description go inside the shape element, after any text box is closed
            // and before the shape's close tag.
            if (StringHelper2.hasText(shape.getTitle())) {
                writer.writeElement("svg:title", shape.getTitle());
            }
            if (StringHelper2.hasText(shape.getAlternativeText())) {
                writer.writeElement("svg:desc", shape.getAlternativeText());
            }

            if (shape instanceof Paragraph) {
                writer.closeElement("draw:g");
            } else if (shape.getShapeType() == 20) {
                writer.closeElement("draw:line");
            } else if (OdfShapeWriter.isConnector(shape.getShapeType())) {
                writer.closeElement("draw:connector");
            } else if (OdfShapeWriter.isRectangle(shape)) {
                writer.closeElement("draw:rect");
            } else if (shape.getShapeType() == 3) {
                writer.closeElement("draw:ellipse");
            } else if (OdfShapeWriter.isCustomShape(shape)) {
                writer.closeElement("draw:custom-shape");
                context.setInHyperlink(false);
            } else if (!OdfShapeWriter.isImageInTextBox(shape)) {
                writer.closeElement("draw:frame");
                // Close the hyperlink written around the frame.
                if (OdfShapeWriter.hasHyperlink(shape)) {
                    writer.closeElement("draw:a");
                }
            }

            // Close span if we making an inline shape.
            if (OdfShapeWriter.needsGroupWrap(shape)) {
                groupWriter.closeSpan();
            }
        }
        return 0;
    }

    private void writeCommonAttributes(ShapeBase shape) throws Exception {
        // Every element opened by writeLine, writeRect, writeFrame or the group branch asks the
        // style writer for a frame style name here, one call per element.
        context.getXmlWriter().addAttribute("draw:style-name", styleWriter.nextFrameStyleName());

        XmlWriter writer = context.getXmlWriter();
        // Inline shapes get as-char. Shapes whose relative vertical and horizontal positions are
        // both 1 get page. Images, OLE objects and text-only frames get char, and other shapes get
        // no anchor attribute.
        if (shape.isInline()) {
            writer.addAttribute("text:anchor-type", "as-char");
        } else if ((shape.getRelativeVerticalPosition() == 1) && (shape.getRelativeHorizontalPosition() == 1)) {
            writer.addAttribute("text:anchor-type", "page");
        } else if (shape.isImage() || shape.isOleObject()
                || ((shape instanceof DrawingShape) && OdfShapeWriter.isTextOnlyFrame(Adapters.castTo(shape, DrawingShape.class)))) {
            writer.addAttribute("text:anchor-type", "char");
        }

        // The transform rotates about the shape centre: it moves the centre to the origin, rotates
        // by the negated angle in radians, then moves to the root position plus half the size.
        // Example: root position (10, 20), width 100, height 50 and rotation 90 give translate(-50
        // -25) rotate (-1.5707…) translate(60 45) before unit formatting.
        if (!MathHelper.isZero(shape.getRotation())) {
            long location = shape.transformToRoot(Metrics.packPoint((float) shape.getLeft(), (float) shape.getTop()));
            float halfWidth = Float.intBitsToFloat((int) shape.getDimension().getSize()) / 2.0f;
            float halfHeight = (PageSizeUtil.sizeToFloat(shape.getDimension().getSize())) / 2.0f;
            String angle = NumberFormatter.formatNumber(Math.PI * (-shape.getRotation()) / 180.0d);

            String trTransform = StringHelper.format("translate({0} {1}) rotate ({2}) translate({3} {4})", new Object[]{context.formatPoints(-halfWidth), context.formatPoints(-halfHeight), angle, context.formatPoints(Float.intBitsToFloat((int) location) + halfWidth), context.formatPoints(Metrics.unpackY(location) + halfHeight)});

            context.getXmlWriter().addAttribute("draw:transform", trTransform);
        }

        // Negative z-order values are written as 0.
        context.getXmlWriter().writeAttributeValue("draw:z-index", Integer.toString(shape.getZOrder() < 0 ? 0 : shape.getZOrder()));
    }

    private void writeLine(DrawingShape line, String elementName) throws Exception {
        // Both end points start at the root-transformed top-left, and the flip orientation decides
        // which of them gets the width and height. Example: at (10, 20) with width 100 and height
        // 50, the default gives (10,20)-(110,70), case 1 gives (110,20)-(10,70), case 2 gives
        // (10,70)-(110,20) and case 3 gives (110,70)-(10,20).
        long position = line.transformToRoot(Metrics.packPoint((float) line.getLeft(), (float) line.getTop()));
        double startX = Float.intBitsToFloat((int) position);
        double endX = Float.intBitsToFloat((int) position);
        double startY = Metrics.unpackY(position);
        double endY = Metrics.unpackY(position);
        double widthOffset = OdfShapeWriter.clampLength(line, Float.intBitsToFloat((int) line.getDimension().getSize()));
        double heightOffset = OdfShapeWriter.clampLength(line, PageSizeUtil.sizeToFloat(line.getDimension().getSize()));
        switch (line.getFlipOrientation()) {
            case 1: {
                startX += widthOffset;
                endY += heightOffset;
                break;
            }
            case 2: {
                endX += widthOffset;
                startY += heightOffset;
                break;
            }
            case 3: {
                startX += widthOffset;
                startY += heightOffset;
                break;
            }
            default: {
                endX += widthOffset;
                endY += heightOffset;
                break;
            }
        }
        XmlWriter writer = context.getXmlWriter();

        writer.openElement(elementName);

        // writeCommonAttributes adds the style, anchor, any rotation transform and the z-index
        // after the end points.
        writer.addAttribute("draw:type", TypeMapper.toDrawType(line.getGeometryType()));

        writer.addAttribute("svg:x1", context.formatPoints(startX));
        writer.addAttribute("svg:y1", context.formatPoints(startY));
        writer.addAttribute("svg:x2", context.formatPoints(endX));
        writer.addAttribute("svg:y2", context.formatPoints(endY));

        writeCommonAttributes(line);
    }

    private void writeRect(DrawingShape shape, String elementName) throws Exception {
        XmlWriter writer = context.getXmlWriter();
        writer.openElement(elementName);

        // Rotated shapes already have all coordinates taken into account
        // in "draw:transform" so we don't need to specify them here.
        if (MathHelper.isZero(shape.getRotation())) {
            long transformedPoint = shape.transformToRoot(Metrics.packPoint((float) shape.getLeft(), (float) shape.getTop()));
            writer.addAttribute("svg:x", context.formatPoints(Float.intBitsToFloat((int) transformedPoint)));
            writer.addAttribute("svg:y", context.formatPoints(Metrics.unpackY(transformedPoint)));
        } else {
            writer.addAttribute("svg:x", context.getZeroMeasure());
            writer.addAttribute("svg:y", context.getZeroMeasure());
        }

        // Width and height are always written and capped by clampLength. writeFrame instead writes
        // only positive sizes and adds the stroke.
        writer.addAttribute("svg:width", context.formatPoints(OdfShapeWriter.clampLength(shape, Float.intBitsToFloat((int) shape.getDimension().getSize()))));
        writer.addAttribute("svg:height", context.formatPoints(OdfShapeWriter.clampLength(shape, PageSizeUtil.sizeToFloat(shape.getDimension().getSize()))));

        writeCommonAttributes(shape);
    }

    private void writeFrame(ShapeBase shape, String elementName) throws Exception {
        XmlWriter writer = context.getXmlWriter();

        boolean isRotated = !MathHelper.isZero(shape.getRotation());

        // Enlarge the frame of an unrotated stroked shape by its stroke weight.
        double shapeStroke = 0;
        DrawingShape drawingShape = Adapters.castTo(shape, DrawingShape.class);
        // Example: an unrotated stroked shape at x 10 with width 100 and stroke weight 2 gets
        // svg:x 8 and svg:width 104. The stroke is subtracted from the position and added twice to
        // each size.
        if ((drawingShape != null) && drawingShape.getStroked() && !isRotated) {
            shapeStroke = drawingShape.getStrokeWeight();
        }

        writer.openElement(elementName);

        if (!isRotated) {
            long position = shape.transformToRoot(Metrics.packPoint((float) shape.getLeft(), (float) shape.getTop()));
            writer.addAttribute("svg:x", context.formatPoints(Float.intBitsToFloat((int) position) - shapeStroke));

            double top = Metrics.unpackY(position) - shapeStroke;
            // When attribute 914 holds 3, the top is negated after the stroke has already been
            // subtracted.
            if (shape.getShapeAttributes().containsKey(914) && (((Integer) (shape.getShapeAttributes().getValue(914))) == 3)) {
                top = -top;
            }

            writer.addAttribute("svg:y", context.formatPoints(top));
        } else {
            // Rotated shapes already have all coordinates taken into account
            // in "draw:transform" so we don't need to specify them here.
            writer.addAttribute("svg:x", context.getZeroMeasure());
            writer.addAttribute("svg:y", context.getZeroMeasure());
        }

        long size = shape.getDimension().getSize();
        // Width and height are left out entirely when they are not positive.
        if (Float.intBitsToFloat((int) size) > 0.0f) {
            writer.addAttribute("svg:width", formatLength(shapeStroke, Float.intBitsToFloat((int) size)));
        }

        if (PageSizeUtil.sizeToFloat(size) > 0.0f) {
            writer.addAttribute("svg:height", formatLength(shapeStroke, PageSizeUtil.sizeToFloat(size)));
        }

        writeCommonAttributes(shape);
    }

    private String formatLength(double addend, double length) {
        // Lengths that MathHelper treats as zero are written as the zero measure, with no stroke
        // added.
        if (MathHelper.isZero(length)) {
            return context.getZeroMeasure();
        }

        length += addend * 2;
        return context.formatPoints(length);
    }

    private static boolean isImageInTextBox(ShapeBase shape) throws Exception {
        Paragraph2 paragraph = shape.getDocumentNode();
        // True only for an image whose paragraph holds just this node, inside a text-only frame
        // whose only child is that paragraph and whose parent is a group. This mirrors the
        // single-image case of isTextBoxWrapper, so the frame opens no text box and this image
        // opens no frame of its own.
        if ((shape.isImage() && (paragraph != null) && paragraph.getChildren().getCount() == 1)) {
            if (paragraph.getParentNode() instanceof DrawingShape) {
                if (OdfShapeWriter.isTextOnlyFrame((DrawingShape) (paragraph.getParentNode()))) {
                    if (paragraph.getParentNode().getChildren().getCount() > 1 || !(paragraph.getParentNode().getParentNode() instanceof Paragraph)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean needsGroupWrap(ShapeBase shape) throws Exception {
        Paragraph2 sourcePara = shape.getDocumentNode();

        // Only inline, top-level shapes are wrapped. Among them, anything that is not an image,
        // OLE object or image-data shape is wrapped, while graphic shapes are wrapped only when
        // their paragraph's parent has other children and sits inside a group.
        boolean hasNonGraphicContent = !shape.isImage() && !shape.isOleObject() && (!(shape instanceof DrawingShape) || !Adapters.castTo(shape, DrawingShape.class).hasImageData());
        boolean isInline = shape.isInline() && shape.isTopLevel();
        boolean hasParent = (sourcePara != null) && (sourcePara.getParentNode() != null);

        return isInline && (hasNonGraphicContent || (hasParent && (sourcePara.getParentNode().getChildren().getCount() > 1) && (sourcePara.getParentNode().getParentNode() instanceof Paragraph)));
    }

    private static boolean isTextBoxWrapper(ShapeBase shape) throws Exception {
        // A text-only frame is written as a text box unless it only holds
        // a single image inside a group.
        DrawingShape shape1 = Adapters.castTo(shape, DrawingShape.class);
        // Returns false for shapes that are not text-only frames. It also returns false for a
        // text-only frame in a group whose only child is a paragraph holding a single image.
        if (shape1 != null && OdfShapeWriter.isTextOnlyFrame((DrawingShape) shape)) {
            boolean isImage = false;

            // Inline image in text box.
            if (shape.getChildren().getCount() == 1) {
                Paragraph2 paragraph = Adapters.castTo(shape.getChildren().get(0), Paragraph2.class);
                if ((paragraph != null) && (paragraph.getChildren().getCount() == 1)) {
                    DrawingShape image = Adapters.castTo(paragraph.getChildren().get(0), DrawingShape.class);
                    isImage = (image != null) && image.isImage() && (shape.getParentNode() instanceof Paragraph);
                }
            }

            if (!isImage) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRectangle(ShapeBase shape) {
        // writeShape and endShape both use this to choose draw:rect, which keeps the open and
        // close tags of a rectangle consistent.
        return (shape.getShapeType() == 1) && (((DrawingShape) shape).getTextBoxFormat() == null || !shape.hasChildNodes());
    }

    private static double clampLength(DrawingShape shape, double value) {
        // Limit the length of shapes that have a parent node.
        if (value > 1584.0) {
            boolean isFloatingShape = shape.getParentNode() != null;
            value = isFloatingShape ? 1584.0 : value;
        }

        return value;
    }
}
