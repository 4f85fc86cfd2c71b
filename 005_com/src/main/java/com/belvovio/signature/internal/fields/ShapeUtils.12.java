/*
 * Serializes DrawingML shape data to XML through the writer held by a WriterContext2: fills of
 * several kinds including image blips, outlines with dashes, joins and arrowheads, hyperlinks,
 * guide lists, and the non-visual properties block with its lock flags. Calls nest: writeOutline
 * calls writeFill, writeBlipFill calls writeBlip, which calls writeBlipRefs, and
 * writeNonVisualProps drives writeCNvPr, writeCNvProps and writeLocks. A compliance value of 2 on
 * the context changes element names, namespace URIs and number formatting, while a boolean flag or
 * an element name switches prefixes between "a" and "w14". Besides writing, it picks a renderer by
 * shape kind, parses numbers with a state fallback and groups preset camera types.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

/**
 * Holds no fields. The writing helpers look up the current writer from the context on each call,
 * so their output lands wherever the caller's enclosing elements have left that writer, and each
 * helper pairs every element it starts with a matching end before returning.
 */
class ShapeUtils implements ContentWriter2 {

    /**
     * Dispatches on getType2(): 0 image, 1 gradient, 2 group, 3 none, 4 pattern and 5 solid, while
     * 6 writes nothing and any other value throws. A null fill writes nothing. The flag switches
     * the prefix from "a" to "w14" only for gradient, no-fill and solid fills; image, group and
     * pattern fills are always written under "a".
     */
    static void writeFill(FillBase fill, WriterContext2 context, boolean includeMicrosoftExtensions) throws Exception {
        if (fill == null)
            return;

        switch (fill.getType2()) {
            case 0:
                writeBlipFill("a", (ImageFill) fill, context);
                break;
            case 1: {
                // gradient fill
                GradientFill gradientFill = (GradientFill) fill;
                // The gradient element gets flip only when it differs from "none", while
                // rotWithShape is always written. Its children follow a fixed order: the stop
                // list, then whatever the shade properties write, then tileRect. Moving one of
                // these steps changes the element order in the output.
                XmlWriter2 xmlWriter = context.getCurrentWriter();
                String elementName = includeMicrosoftExtensions ? "w14:gradFill" : "a:gradFill";
                xmlWriter.startElement(elementName);
                xmlWriter.writeNonDefaultAttribute("flip", ShapeTypeMap.flipModeToString(gradientFill.getFlipMode()), "none");
                xmlWriter.writeBoolAttribute("rotWithShape", gradientFill.isRotateWithShape());

                // Write gradient stops
                Iterable stops = gradientFill.getStops();
                XmlWriter2 stopListWriter = context.getCurrentWriter();
                String stopListName = includeMicrosoftExtensions ? "w14:gsLst" : "a:gsLst";
                stopListWriter.startElement(stopListName);
                // Each stop becomes one gs element carrying pos and a single color child, written
                // through writeColor with the same prefix; with the flag set the attribute itself
                // is named w14:pos rather than pos.
                for (GradientStop stop : (Iterable<GradientStop>) stops) {
                    boolean isMicrosoftCompliant = context.getCompliance() == 2;
                    XmlWriter2 stopWriter = context.getCurrentWriter();
                    String stopPrefix = includeMicrosoftExtensions ? "w14" : "a";
                    String stopName = includeMicrosoftExtensions ? "w14:gs" : "a:gs";
                    stopWriter.startElement(stopName);
                    // Under compliance 2 only the written text uses the converted position; the
                    // position stored on the stop itself is left as it is.
                    stopWriter.writeAttribute(includeMicrosoftExtensions ? "w14:pos" : "pos",
                            UnitConverter.formatValue(isMicrosoftCompliant
                                    ? UnitConverter.toStrictPosition(stop.getPosition())
                                    : stop.getPosition(), isMicrosoftCompliant));
                    writeColor(stopPrefix, stop.getColor(), context);
                    stopWriter.endElement(stopName);
                }
                stopListWriter.endElement(stopListName);

                // The shade properties receive the same flag, so their output can follow the
                // gradient's prefix choice.
                gradientFill.getShadeProperties().write(xmlWriter, includeMicrosoftExtensions);
                xmlWriter.writeBorders(gradientFill.getTileRect(), includeMicrosoftExtensions ? "w14" : "a", "tileRect", false);
                xmlWriter.endElement(elementName);
                break;
            }
            case 2:
                // group fill
                context.getCurrentWriter().writeEmptyElement("a:grpFill");
                break;
            case 3:
                // no fill
                context.getCurrentWriter().writeEmptyElement(includeMicrosoftExtensions ? "w14:noFill" : "a:noFill");
                break;
            case 4: {
                // pattern fill
                ColorPair patternFill = (ColorPair) fill;
                XmlWriter2 xmlWriter = context.getCurrentWriter();
                xmlWriter.startElement("a:pattFill");
                xmlWriter.writeAttribute("prst", ShapeTypeMap.patternTypeToString(patternFill.getPatternType()));
                xmlWriter.startElement("a:fgClr");
                writeColorElement(patternFill.getForegroundColor(), context);
                xmlWriter.endElement("a:fgClr");
                xmlWriter.startElement("a:bgClr");
                writeColorElement(patternFill.getBackgroundColor(), context);
                xmlWriter.endElement("a:bgClr");
                xmlWriter.endElement("a:pattFill");
                break;
            }
            case 5: {
                // solid fill
                FunctionHandler solidFill = (FunctionHandler) fill;
                XmlWriter2 xmlWriter = context.getCurrentWriter();
                String nsPrefix = includeMicrosoftExtensions ? "w14" : "a";
                // With the w14 prefix this builds "w14:solidFill", otherwise "a:solidFill".
                String elementName = StringHelper.format("{0}:solidFill", nsPrefix);
                // An empty color falls back to the default one unless its type is 3
                ColorValue color = solidFill.getColor().isEmpty() && solidFill.getColor().getColorType() != 3
                        ? ColorValue.DEFAULT_COLOR
                        : solidFill.getColor();
                xmlWriter.startElement(elementName);
                writeColor(nsPrefix, color, context);
                xmlWriter.endElement(elementName);
                break;
            }
            // Type 6 is accepted and produces no output, unlike unknown types, which throw.
            case 6:
                break;
            default:
                throw new IllegalArgumentException("Unexpected Dml fill type.");
        }
    }

    /**
     * Writes a blipFill named from the given prefix, for example "a" gives "a:blipFill".
     * Attributes come first (dpi, then rotWithShape), then the children in order: the blip, the
     * srcRect crop taken from getEffects(), and finally the fill mode, which writes itself.
     */
    static void writeBlipFill(String nsPrefix, ImageFill fill, WriterContext2 context) throws Exception {
        XmlWriter2 xmlWriter = context.getCurrentWriter();
        String elementName = StringHelper.format("{0}:blipFill", nsPrefix);
        xmlWriter.startElement(elementName);

        // dpi attribute
        if ((fill.getRotation3() & 0xFFFFFFFFL) > 0) {
            xmlWriter.writeIntAttribute("dpi", fill.getRotation3());
        }
        // image rotation within a shape
        if (fill.getFill4() instanceof TileFill || fill.isRotateWithShape() == false)
        {
            xmlWriter.writeBoolAttribute("rotWithShape", fill.isRotateWithShape());
        }

        // Write blip
        writeBlip(fill.getImageData(), context);

        // Write image crop
        xmlWriter.writeBorders(fill.getEffects(), "a", "srcRect", false);

        // And the fill
        fill.getFill4().write(xmlWriter);

        xmlWriter.endElement(elementName);
    }

    /**
     * Writes an a:blip element. The relationship attributes go on first, then cstate, then the r
     * namespace declaration, which is the URI that WordNamespaces returns for index 0 under the
     * current compliance flag. All of these attributes are in place before the effects and the
     * extension list are written as children.
     */
    static void writeBlip(ImageData imageData, WriterContext2 context) throws Exception {
        XmlWriter2 xmlWriter = context.getCurrentWriter();
        boolean isMicrosoftCompatible = context.getCompliance() == 2;

        xmlWriter.startElement("a:blip");

        // Set blip references
        writeBlipRefs(imageData, context);

        // Compression state 0 is left out; any other index is mapped to its name.
        if (imageData.getIndex() != 0) {
            xmlWriter.writeAttribute("cstate", ShapeTypeMap.compressionStateToString(imageData.getIndex()));
        }

        xmlWriter.writeAttribute("xmlns:r", WordNamespaces.namespaceAt(0, isMicrosoftCompatible));

        // Write effects
        writeEffects(imageData.getItems(), context);

        // Write extensions
        ExtLstWriter.writeExtLst(imageData.getExtensions(), context);

        xmlWriter.endElement("a:blip");
    }

    /**
     * Both references can appear together. r:embed is written when raw bytes exist, holding
     * whatever context.encodeBytes returns for them, and r:link is written when the path is
     * non-empty, passed through context.formatString. With neither, the blip carries no reference.
     */
    static void writeBlipRefs(ImageData imageData, WriterContext2 context) throws Exception {
        XmlWriter2 xmlWriter = context.getCurrentWriter();

        if (imageData.getRawBytes() != null) {
            xmlWriter.writeAttribute("r:embed", context.encodeBytes(imageData.getRawBytes()));
        }

        if (StringHelper2.isNotNullOrEmpty(imageData.getPath())) {
            xmlWriter.writeAttribute("r:link", context.formatString(imageData.getPath()));
        }
    }

    /**
     * Tries a plain numeric parse first; a NaN result from NumberFormatter.tryParse is taken as
     * failure, and the text is then resolved through the state snapshot instead. For example "42"
     * returns 42.0 without touching the state, while a non-numeric token is passed whole to
     * resolveValue.
     */
    public static double parseNumber(String value, StateSnapshot state) {
        double numValue = NumberFormatter.tryParse(value);
        if (!Double.isNaN(numValue)) {
            return numValue;
        }

        return state.resolveValue(value);
    }

    /**
     * Always opens and closes the wrapper named by the caller, so an empty list, or one where no
     * guide qualifies, still yields an empty element. Each entry is cast to NamedTransform, and a
     * guide is written as a:gd with its name and fmla (the transform's source text) only when
     * isEnabled() returns false.
     */
    static void writeGuideList(ArrayList guides, XmlWriter2 xmlWriter, String elementName) {
        xmlWriter.startElement(elementName);

        for (Object guideObj : guides) {
            NamedTransform guide = (NamedTransform) guideObj;
            if (!guide.isEnabled()) {
                xmlWriter.writeElementWithAttributes("a:gd", "name", guide.getName(), "fmla", guide.getTransform().getSource());
            }
        }

        xmlWriter.endElement(elementName);
    }

    /**
     * A null link id writes nothing, but an empty one still writes the element with an empty r:id,
     * because writeRequiredAttribute is used and the relation lookup is skipped. A non-empty id is
     * turned into a relationship id by context.getRelationId. The element declares its own a and r
     * namespaces for the current compliance setting, and the extension list is its only child.
     */
    static void writeHyperlink(String elementName, String linkId, String targetFrame, String tooltip, Options extensionData, WriterContext2 context) throws Exception {
        if (linkId == null)
            return;

        boolean isMicrosoftCompatible = context.getCompliance() == 2;
        OoxmlWriter ooxmlWriter = context.getCurrentWriter();
        ooxmlWriter.startElement(elementName);

        ooxmlWriter.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, isMicrosoftCompatible));
        ooxmlWriter.writeRequiredAttribute("r:id", StringHelper2.isNotNullOrEmpty(linkId) ? context.getRelationId(linkId) : "");
        ooxmlWriter.writeAttribute("xmlns:r", WordNamespaces.namespaceAt(0, isMicrosoftCompatible));
        ooxmlWriter.writeAttribute("tgtFrame", targetFrame);
        ooxmlWriter.writeAttribute("tooltip", tooltip);

        // Write extensions
        ExtLstWriter.writeExtLst(extensionData, context);

        ooxmlWriter.endElement();
    }

    /**
     * Picks a renderer from the kind of the node's parent link. Kinds 0, 1 and 8 cast it to
     * DmlShapeNode, 2 to BlipFillData and 7 to TopLevelShape, while 3, 4, 5, 9, 10 and 12, and
     * separately 6 and 13, build from the node itself. Kind 11 and any unlisted kind fall to
     * UnsupportedShapeRenderer. A kind whose object is not of the cast type fails with
     * ClassCastException.
     */
    public static Renderer2
    createShape(ShapeBase node) {
        AbstractShape shape = node.getParentLink();

        switch (shape.getKind()) {
            case 0:
            case 1:
            case 8:
                return new CalloutRenderer((DmlShapeNode) shape);
            case 2:
                return new DrawingPictureRenderer((BlipFillData) shape);
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
            case 12:
                return new ShapeBuilder3(node);
            case 7:
                return new ShapeLoader((TopLevelShape) shape);
            case 6:
            case 13:
                return new RenderContextFactory(node);
            default:
                return new UnsupportedShapeRenderer(shape);
        }
    }

    /**
     * Nothing is written when getTextBody2() is null. For any prefix other than wpg, wpc, wps and
     * wp, the properties are wrapped in an element chosen by the holder's node type, for example
     * prefix "pic" with type 3 gives "pic:nvPicPr"; types outside 0 to 5 throw. cNvPr is always
     * written before the type-specific properties.
     */
    static void writeNonVisualProps(String nsPrefix, AbstractShape shape, WriterContext2 context) throws Exception {
        if (shape.getTextBody2() == null)
            return;

        if (!"wpg".equals(nsPrefix) && !"wpc".equals(nsPrefix) && !"wps".equals(nsPrefix) && !"wp".equals(nsPrefix)) {
            String typeName;
            switch (shape.getTextBody2().getNodeType()) {
                case 0:
                    typeName = "nvCxnSpPr";
                    break;
                case 1:
                    typeName = "nvGraphicFramePr";
                    break;
                case 2:
                    typeName = "nvGrpSpPr";
                    break;
                case 3:
                    typeName = "nvPicPr";
                    break;
                case 4:
                    typeName = "nvSpPr";
                    break;
                case 5:
                    typeName = "nvContentPartPr";
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected non-visual properties holder.");
            }

            String elementName = StringHelper.format("{0}:{1}", nsPrefix, typeName);
            XmlWriter2 xmlWriter = context.getCurrentWriter();
            xmlWriter.startElement(elementName);

            // A content part (type 5) gets no cNvPr inside its wrapper.
            if (shape.getTextBody2().getNodeType() != 5) {
                writeCNvPr(nsPrefix, shape.getTextBody2().getDrawingProperties(), context);
            }

            writeCNvProps(nsPrefix, context, shape);
            xmlWriter.endElement(elementName);
        } else {
            // These four prefixes get no wrapper. cNvPr is written only when a parent element
            // exists and has node type 17, and the type-specific properties are written in every
            // case.
            if (shape.getParentElement() != null && (shape.getParentElement().getNodeType() == 17)) {
                writeCNvPr(nsPrefix, shape.getTextBody2().getDrawingProperties(), context);
            }

            writeCNvProps(nsPrefix, context, shape);
        }
    }

    /**
     * A null info writes nothing. id and name go through writeRequiredAttribute, while descr and
     * hidden use the optional writers. Inside the element, a click hyperlink, written by
     * writeHyperlink as a:hlinkClick, comes before the extension list.
     */
    private static void writeCNvPr(String nsPrefix, ShapeInfo3 info, WriterContext2 context) throws Exception {
        if (info == null)
            return;

        XmlWriter2 xmlWriter = context.getCurrentWriter();
        String elementName = StringHelper.format("{0}:cNvPr", nsPrefix);
        xmlWriter.startElement(elementName);
        // id
        xmlWriter.writeRequiredAttribute("id", Integer.toString(info.getId()));
        // name
        xmlWriter.writeRequiredAttribute("name", info.getName());
        // description
        xmlWriter.writeAttribute("descr", info.getDescription());
        // is invisible
        xmlWriter.writeOptionalBoolAttribute("hidden", info.getHidden());

        // Write hyperlink on click action
        Hyperlink hyperlink = info.getClickLink();
        if (hyperlink != null) {
            writeHyperlink("a:hlinkClick", hyperlink.getId(), hyperlink.getTargetFrame(), hyperlink.getTooltip(), hyperlink.getExtensions(), context);
        }

        // Write extensions
        ExtLstWriter.writeExtLst(info.getExtensions(), context);

        xmlWriter.endElement(elementName);
    }

    /**
     * Chooses the element from the node type of getShapeTypeProperties() and casts the holder to
     * the matching class. In most cases it then writes the locks followed by the extension list
     * inside that element. Each case fetches the writer again into the variable declared in case
     * 0, and unknown types throw.
     */
    private static void writeCNvProps(String nsPrefix, WriterContext2 context, AbstractShape shape) throws Exception {
        LayoutNode4 props = shape.getTextBody2().getShapeTypeProperties();

        String elementName;

        switch (props.getNodeType()) {
            case 0:
                // connection properties
                LinkNode conProps = (LinkNode) props;
                XmlWriter2 xmlWriter = context.getCurrentWriter();

                // Compliance 2 selects cNvCnPr, otherwise cNvCxnSpPr, and the wps prefix overrides
                // both. So "wps" always gives "wps:cNvCnPr", while prefix "a" under compliance 2
                // gives "a:cNvCnPr".
                boolean isMicrosoftCompatible = context.getCompliance() == 2;
                elementName = isMicrosoftCompatible ? "cNvCnPr" : "cNvCxnSpPr";
                elementName = "wps".equals(nsPrefix) ? "wps:cNvCnPr" : StringHelper.format("{0}:{1}", nsPrefix, elementName);

                xmlWriter.startElement(elementName);
                // Write locks
                writeLocks(conProps, context);
                // Write extension list
                ExtLstWriter.writeExtLst(conProps.getExtensions(), context);
                // Start point connection
                if (conProps.getSecond() != null) {
                    // The start connection is read from getSecond() and the end from getFirst().
                    // Each is written after the locks and the extension list, without a prefix,
                    // and only when present.
                    xmlWriter.writeElementWithAttributes("stCxn", "id", conProps.getSecond().getId(), "idx", conProps.getSecond().getIndex());
                }
                // End point connection
                if (conProps.getFirst() != null) {
                    xmlWriter.writeElementWithAttributes("endCxn", "id", conProps.getFirst().getId(), "idx", conProps.getFirst().getIndex());
                }
                xmlWriter.endElement(elementName);
                return;
            case 1:
                // graphic frame properties
                TableNode gfProps = (TableNode) props;
                // Kind 12 shapes use cNvFrPr; all other kinds use cNvGraphicFramePr.
                elementName = (shape.getKind() == 12) ? "cNvFrPr" : "cNvGraphicFramePr";
                elementName = StringHelper.format("{0}:{1}", nsPrefix, elementName);

                xmlWriter = context.getCurrentWriter();
                xmlWriter.startElement(elementName);
                // Write locks
                writeLocks(gfProps, context);
                // Write extension list
                ExtLstWriter.writeExtLst(gfProps.getExtensions(), context);
                xmlWriter.endElement(elementName);
                return;
            case 2:
                // group properties
                ImageNode groupProps = (ImageNode) props;

                xmlWriter = context.getCurrentWriter();
                elementName = StringHelper.format("{0}:cNvGrpSpPr", nsPrefix);
                xmlWriter.startElement(elementName);
                // Write locks
                writeLocks(groupProps, context);
                // Write extension list
                ExtLstWriter.writeExtLst(groupProps.getExtensions(), context);
                xmlWriter.endElement(elementName);
                return;
            case 3:
                // picture properties
                TextNode4 picProps = (TextNode4) props;

                xmlWriter = context.getCurrentWriter();
                elementName = StringHelper.format("{0}:cNvPicPr", nsPrefix);
                xmlWriter.startElement(elementName);
                // Write locks
                writeLocks(picProps, context);
                // Write extension list
                ExtLstWriter.writeExtLst(picProps.getExtensions(), context);
                xmlWriter.endElement(elementName);
                return;
            case 4:
                // shape properties
                BorderNode shpProps = (BorderNode) props;

                xmlWriter = context.getCurrentWriter();
                elementName = StringHelper.format("{0}:cNvSpPr", nsPrefix);
                xmlWriter.startElement(elementName);
                // txBox comes from isInverted() and is written through the optional writer.
                xmlWriter.writeOptionalBoolAttribute("txBox", shpProps.isInverted());
                // Write locks
                writeLocks(shpProps, context);
                // Write extension list
                ExtLstWriter.writeExtLst(shpProps.getExtensions(), context);
                xmlWriter.endElement(elementName);
                return;
            case 5:
                CommentNode2 commentNode = (CommentNode2) props;

                xmlWriter = context.getCurrentWriter();
                elementName = StringHelper.format("{0}:cNvContentPartPr", nsPrefix);
                xmlWriter.startElement(elementName);
                // isComment is written only when it is false; a true value is left out. This
                // branch writes no extension list and leaves the switch by break, which has the
                // same effect as return here.
                if (!commentNode.isComment()) {
                    xmlWriter.writeBoolAttribute("isComment", commentNode.isComment());
                }
                writeLocks(commentNode, context);
                xmlWriter.endElement(elementName);
                break;
            default:
                throw new IllegalArgumentException("Unexpected non-visual properties holder.");
        }
    }

    private static void writeLocks(LayoutNode4 props, WriterContext2 context) throws Exception {
        // Nothing is written when the attribute collection is empty, so holders without locks get
        // no lock element at all.
        if (props.getAttributes().getCount() == 0)
            return;

        String nsPrefix = "a";
        XmlWriter2 xmlWriter = context.getCurrentWriter();

        String elementName;
        switch (props.getNodeType()) {
            case 0:
                elementName = "cxnSpLocks";
                break;
            case 1:
                elementName = "graphicFrameLocks";
                break;
            case 2:
                elementName = "grpSpLocks";
                break;
            case 3:
                elementName = "picLocks";
                break;
            case 4:
                elementName = "spLocks";
                break;
            case 5:
                elementName = "cpLocks";
                break;
            default:
                throw new IllegalArgumentException("Unexpected non-visual properties holder.");
        }
        // The name depends on node type and always carries the fixed prefix "a", for example type
        // 3 gives "a:picLocks".
        elementName = StringHelper.format("{0}:{1}", nsPrefix, elementName);

        xmlWriter.startElement(elementName);

        // The fourteen flags are written in this fixed index order, each skipped when unset, so
        // the attribute order in the output follows these calls.
        writeLock(0, props.getAttributes(), xmlWriter);
        writeLock(1, props.getAttributes(), xmlWriter);
        writeLock(2, props.getAttributes(), xmlWriter);
        writeLock(3, props.getAttributes(), xmlWriter);
        writeLock(4, props.getAttributes(), xmlWriter);
        writeLock(5, props.getAttributes(), xmlWriter);
        writeLock(6, props.getAttributes(), xmlWriter);
        writeLock(7, props.getAttributes(), xmlWriter);
        writeLock(8, props.getAttributes(), xmlWriter);
        writeLock(9, props.getAttributes(), xmlWriter);
        writeLock(10, props.getAttributes(), xmlWriter);
        writeLock(11, props.getAttributes(), xmlWriter);
        writeLock(12, props.getAttributes(), xmlWriter);
        writeLock(13, props.getAttributes(), xmlWriter);

        // Write extension list
        ExtLstWriter.writeExtLstWithPrefix(nsPrefix, props.getAttributes().getExtensions(), context);

        xmlWriter.endElement(elementName);
    }

    /**
     * Reads the value stored under the flag index, and an unset (null) value writes nothing.
     * Indexes 0 to 13 map to lock attribute names, and any other index throws. The value is passed
     * on as an object, so its text form is left to writeObjectAttribute.
     */
    private static void writeLock(int flag, AttributeCollection2 attrs, XmlWriter2 xmlWriter) {
        Object value = attrs.getAttr(flag);
        if (value == null)
            return;

        String name;
        switch (flag) {
            case 0:
                name = "noGrp";
                break;
            case 1:
                name = "noSelect";
                break;
            case 2:
                name = "noRot";
                break;
            case 3:
                name = "noChangeAspect";
                break;
            case 4:
                name = "noMove";
                break;
            case 5:
                name = "noResize";
                break;
            case 6:
                name = "noEditPoints";
                break;
            case 7:
                name = "noAdjustHandles";
                break;
            case 8:
                name = "noChangeArrowheads";
                break;
            case 9:
                name = "noChangeShapeType";
                break;
            case 10:
                name = "noDrilldown";
                break;
            case 11:
                name = "noUngrp";
                break;
            case 12:
                name = "noCrop";
                break;
            case 13:
                name = "noTextEdit";
                break;
            default:
                throw new IllegalArgumentException("Unexpected lock type.");
        }

        xmlWriter.writeObjectAttribute(name, value);
    }

    /**
     * Writes nothing when the data is null or holds no properties. Only the exact name
     * "w14:textOutline" switches attribute and child names to the w14 prefix and passes that
     * choice on to writeFill; "a14:hiddenLine" also declares its own namespace. Properties are
     * read by index: 0 width, 3 cap, 2 compound, 4 alignment, 9 fill, 5 dash, 6 join, 7 and 8 line
     * ends, 10 extensions. All attributes are written before the first child element.
     */
    static void writeOutline(String elementName, Annotation2 annotationData, WriterContext2 context) throws Exception {
        if (annotationData != null && annotationData.getPropertyCount() > 0) {
            OoxmlWriter ooxmlWriter = context.getCurrentWriter();

            boolean isWordArt = "w14:textOutline".equals(elementName);

            ooxmlWriter.startElement(elementName);

            if ("a14:hiddenLine".equals(elementName)) {
                ooxmlWriter.writeAttribute("xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
            }

            Object propValue;

            // Write thickness
            propValue = annotationData.getProperty(0);
            // Property 0 must hold a Double; any other type fails the cast.
            if (propValue != null) {
                ooxmlWriter.writeDoubleAttribute(isWordArt ? "w14:w" : "w", (Double) propValue);
            }

            // Write lines ending cap
            propValue = annotationData.getProperty(3);
            if (propValue != null) {
                // Cap is left out when it maps to "flat", the same default-skipping rule that
                // drops a "sng" compound line below.
                ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:cap" : "cap", ShapeTypeMap.lineCapToString((Integer) propValue), "flat");
            }

            // Write compound line type
            propValue = annotationData.getProperty(2);
            if (propValue != null) {
                ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:cmpd" : "cmpd", ShapeTypeMap.compoundLineToString((Integer) propValue), "sng");
            }

            // Write alignment (true is Inset and False is Centered)
            propValue = annotationData.getProperty(4);
            if (propValue != null) {
                // true writes "in"; false maps to "ctr", the default, so it is omitted.
                ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:algn" : "algn", ((Boolean) propValue) ? "in" : "ctr", "ctr");
            }

            // Write fill
            propValue = annotationData.getProperty(9);
            if (propValue != null) {
                writeFill((FillBase) propValue, context, isWordArt);
            }

            // Write dash type
            propValue = annotationData.getProperty(5);
            if (propValue != null) {
                // Segment type 0 is a custom dash list and 1 a preset dash; any other type throws.
                switch (((PathSegment2) propValue).getSegmentType()) {
                    case 0:
                        // custom dash
                        PointListSegment pointListSegment = (PointListSegment) propValue;

                        boolean isMicrosoftCompliant = context.getCompliance() == 2;

                        String prstDashElement = isWordArt ? "w14:custDash" : "a:custDash";
                        ooxmlWriter.startElement(prstDashElement);
                        // Each point becomes one ds element: its x coordinate is written as the
                        // dash length d and its y as the space sp, both formatted with the
                        // compliance flag.
                        for (Object pointObj : pointListSegment.getPoints()) {
                            PathPoint point = (PathPoint) pointObj;
                            String tagName = isWordArt ? "w14:ds" : "a:ds";
                            ooxmlWriter.writeElementWithAttributes(tagName,
                                    (isWordArt) ? "w14:d" : "d",
                                    UnitConverter.formatValue(point.getXCoord(), isMicrosoftCompliant),
                                    (isWordArt) ? "w14:sp" : "sp",
                                    UnitConverter.formatValue(point.getYCoord(), isMicrosoftCompliant));
                        }
                        ooxmlWriter.endElement(prstDashElement);
                        break;
                    case 1:
                        // dash style
                        DashStyleFormat dashFormat = (DashStyleFormat) propValue;
                        // Dash index 0 writes no prstDash element at all.
                        if (dashFormat.getDashIndex() != 0) {
                            prstDashElement = isWordArt ? "w14:prstDash" : "a:prstDash";
                            String valAttributeName = isWordArt ? "w14:val" : "val";
                            ooxmlWriter.writeElementWithAttributes(prstDashElement, valAttributeName, ShapeTypeMap.presetDashToString(dashFormat.getDashIndex()));
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected Dml dash type.");
                }
            }

            // Write line join
            boolean outCompliantMode = context.getCompliance() == 2;

            propValue = annotationData.getProperty(6);
            if (propValue != null) {
                // 0 writes bevel, 1 miter and 2 round; any other value writes nothing, because
                // there is no default branch.
                switch ((Integer) propValue) {
                    case 0:
                        ooxmlWriter.writeEmptyElement(isWordArt ? "w14:bevel" : "a:bevel");
                        break;
                    case 1:
                        // The w14 miter limit is converted with toEmu, while the "a" form formats
                        // the raw limit with the compliance flag.
                        if (isWordArt) {
                            ooxmlWriter.writeElementWithAttributes("w14:miter", "w14:lim", UnitConverter.toEmu(annotationData.getMiterLimit()));
                        } else {
                            ooxmlWriter.writeElementWithAttributes("a:miter", "lim", UnitConverter.formatValue(annotationData.getMiterLimit(), outCompliantMode));
                        }
                        break;
                    case 2:
                        ooxmlWriter.writeEmptyElement(isWordArt ? "w14:round" : "a:round");
                        break;
                }
            }

            // Write head end arrow
            propValue = annotationData.getProperty(7);
            if (propValue != null) {
                // The true argument selects headEnd; the tail call below passes false to get
                // tailEnd.
                writeLineEnd((ArrowStyle) propValue, ooxmlWriter, true, isWordArt);
            }

            // Write tail end arrow
            propValue = annotationData.getProperty(8);
            if (propValue != null) {
                writeLineEnd((ArrowStyle) propValue, ooxmlWriter, false, isWordArt);
            }

            // Write extensions
            propValue = annotationData.getProperty(10);
            if (propValue != null) {
                // Extensions come last, after both line ends.
                ExtLstWriter.writeExtLst((Options) propValue, context);
            }

            ooxmlWriter.endElement(elementName);
        }
    }

    /**
     * A null style writes nothing. Type, width and length are each omitted when they map to their
     * defaults "none", "med" and "med", so an arrow with all defaults yields an empty headEnd or
     * tailEnd element.
     */
    private static void writeLineEnd(ArrowStyle arrowStyle, OoxmlWriter ooxmlWriter, boolean isHeadEnd, boolean isWordArt) {
        if (arrowStyle == null)
            return;

        String nsPrefix = (isWordArt) ? "w14" : "a";
        String headNameFormat = (isHeadEnd) ? "{0}:headEnd" : "{0}:tailEnd";
        String elementName = StringHelper.format(headNameFormat, nsPrefix);
        ooxmlWriter.startElement(elementName);
        ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:type" : "type", ShapeTypeMap.arrowTypeToString(arrowStyle.getType()), "none");
        ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:w" : "w", ShapeTypeMap.arrowWidthToString(arrowStyle.getWidth()), "med");
        ooxmlWriter.writeNonDefaultAttribute(isWordArt ? "w14:len" : "len", ShapeTypeMap.arrowLengthToString(arrowStyle.getLength()), "med");
        ooxmlWriter.endElement(elementName);
    }

    /**
     * Sorts preset camera indices 0 to 61 into three groups, with each index in exactly one: 18 to
     * 38 give 0, 9 to 17 and 47 to 61 give 1, and 0 to 8 and 39 to 46 give 2. For example 20
     * returns 0, 50 returns 1 and 42 returns 2. A negative index or one above 61 throws
     * IllegalStateException.
     */
    static int getPresetCameraGroup(int presetType) {
        switch (presetType) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                return 0;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                return 1;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                return 2;
            default:
                throw new IllegalStateException("Unknown preset camera type.");
        }
    }

}
