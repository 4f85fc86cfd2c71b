/*
 * Serializes one shape into VML markup through an OoxmlWriter, and separately writes its wrap and
 * anchor-lock elements. writeShape makes one pass over the shape's attribute list and sends each
 * key, by its block of 64, either to one of several per-feature helper writers or into a local
 * GlyphList. It then opens the element, writes attributes from that list, and lets the helpers
 * emit their child elements in a fixed order. The TextFormatter carries state shared across calls:
 * the list of custom shape types already defined, the byte encoder for embedded images, and a
 * culture object holding id rules, z-order and the id-to-shape map used for linked text boxes.
 * writeWrap reads wrap and anchoring values straight from the shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.Base64Encoder;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.common.StringUtil;

class ShapeUtils implements ContentWriter
{
    /**
     * Writes the full element for one shape. When background is true the element is v:background,
     * and the style, OLE icon, inset attributes and locks are skipped. The shape element is never
     * closed here, so the caller must end it. When a text box is opened for a shape with child
     * nodes, v:textbox and w:txbxContent are also left open for the caller.
     */
    static void writeShape(ShapeBase shape, boolean background, OoxmlWriter writer, TextFormatter formatter) throws Exception
    {
        // Default element name; the switch may replace it, and the background flag overrides
        // whatever the switch chooses.
        String elementName = "v:shape";

        // customShapeType stays null for the built-in VML elements; useCustomType marks when a
        // #_x0000_t reference and a shape type definition are needed.
        String customShapeType = null;
        boolean useCustomType = false;
        switch (shape.getShapeType())
        {
            // Type -2 references custom type 75, but the definition lookup further down still
            // passes the shape's own type value.
            case -2:
                customShapeType = StringHelper.format("#_x0000_t{0}", 75);
                useCustomType = true;
                break;
            case -1:
                elementName = "v:group";
                break;
            case 0:
                elementName = "v:shape";
                break;
            case 1:
                elementName = "v:rect";
                break;
            case 2:
                elementName = "v:roundrect";
                break;
            case 3:
                elementName = "v:oval";
                break;
            case 20:
                elementName = "v:line";
                break;
            // Any other type, including 100, becomes a v:shape that points at a numbered type; for
            // example, type 136 gives #_x0000_t136.
            default:
                customShapeType = StringHelper.format("#_x0000_t{0}", shape.getShapeType());
                useCustomType = true;
                break;
        }

        // Checked after the switch, so a background always uses v:background, while
        // customShapeType and useCustomType set above still apply.
        if (background)
        {
            elementName = "v:background";
        }

        // Each helper collects its own subset of attributes during the loop and writes them later;
        // they all share one writer, so their write calls only take effect in the order used near
        // the end.
        final FillWriter fillWriter = new FillWriter(shape, writer, formatter);
        final StrokeWriter strokeWriter = new StrokeWriter(writer, formatter);
        final VmlImageData imageData = new VmlImageData(shape, writer, formatter);
        final ShadowWriter shadowWriter = new ShadowWriter(writer);
        final PathWriter pathWriter = new PathWriter(writer);
        final VmlShapeWriter vmlShapeWriter = new VmlShapeWriter(shape, writer);
        final TextPathWriter textPathWriter = new TextPathWriter(writer);
        final ShapeLockWriter shapeLockWriter = new ShapeLockWriter(writer);
        final DiagramWriter diagramWriter = new DiagramWriter(formatter, writer);
        final CalloutWriter calloutWriter = new CalloutWriter(writer);
        final SignatureLineWriter signatureLineWriter = new SignatureLineWriter(writer);
        // Diagram layout and node kind are kept as formatted strings outside attrs and written
        // directly as o:dgmlayout and o:dgmnodekind.
        String diagramLayout = null;
        String nodeKind = null;
        // Receives every attribute not claimed by a helper, keyed by the original attribute key
        // and often already converted to its output text.
        final GlyphList attrs = new GlyphList();

        final ShapeDefaults shapeAttrs = shape.getShapeAttributes();
        for (int index = 0; index < shapeAttrs.getCount(); ++index)
        {
            final int key = shapeAttrs.getKey(index);
            final Object value = shapeAttrs.getValue(index);
            // Attributes are grouped by their key with the low six bits cleared.
            switch (key & ~0x3f)
            {
                // Each case covers a block of 64 keys; this one takes keys 64 to 127. For example,
                // 330 masks to 320 and 507 to 448. Key 4 masks to 0, and blocks with no case, such
                // as 896 for key 900, go to the default branch.
                case 64:
                    shapeLockWriter.applyLockFlag(key, value);
                    break;
                case 192:
                    textPathWriter.setProperty(key, value);
                    break;
                case 256:
                    imageData.applyOption(key, value);
                    break;
                case 320:
                    vmlShapeWriter.setProperty(key, value);
                    break;
                case 384:
                    fillWriter.setProperty(key, value);
                    break;
                case 448:
                    // Key 507 lies in the stroke block (507 & ~0x3f is 448) but goes to the shape
                    // writer instead.
                    if (key == 507)
                    {
                        vmlShapeWriter.setProperty(key, value);
                        break;
                    }
                    strokeWriter.setProperty(key, value);
                    break;
                case 512:
                    shadowWriter.setProperty(key, value);
                    break;
                // Two consecutive blocks, keys 640 to 767, both feed the path writer.
                case 640:
                case 704:
                    pathWriter.setProperty(key, value);
                    break;
                case 832:
                    calloutWriter.setAttr(key, value);
                    break;
                case 1280:
                    diagramWriter.setAttr(key, value);
                    break;
                default:
                    // Here continue moves on to the next attribute; it has the same effect as
                    // break in the outer switch, because nothing follows the switch in the loop
                    // body.
                    switch (key)
                    {
                        // Enumerated values are stored as their output names, which is why later
                        // reads cast these keys to String.
                        case 133:
                            attrs.set(key, AttributeValueMaps.frameTypeName((Integer)value));
                            continue;
                        case 135:
                            attrs.set(key, AttributeValueMaps.textAnchorName((Integer)value));
                            continue;
                        // Only true is stored, as "t", and later becomes mso-fit-shape-to-text;
                        // false leaves the key absent.
                        case 190:
                            if ((boolean)value)
                            {
                                attrs.set(key, "t");
                            }
                            continue;
                        case 771:
                            attrs.set(key, AttributeValueMaps.connectorStyleName((Integer)value));
                            continue;
                        // These three keys share one name mapping and are later written as
                        // o:bwmode, o:bwpure and o:bwnormal.
                        case 772:
                        case 773:
                        case 774:
                            attrs.set(key, AttributeValueMaps.colorModeName((Integer)value));
                            continue;
                        case 777:
                            diagramLayout = NumberFormatter.formatNumber((Integer)value);
                            continue;
                        case 778:
                            nodeKind = NumberFormatter.formatNumber((Integer)value);
                            continue;
                        // Key 828 lies outside the lock block (64 to 127) but still goes to the
                        // lock writer.
                        case 828:
                            shapeLockWriter.applyLockFlag(key, value);
                            continue;
                        // Wrap distances are divided by 12700.0 before storage, so 114300 becomes
                        // 9.0; doubleAttrToString formats the double later.
                        case 900:
                        case 901:
                        case 902:
                        case 903:
                            attrs.set(key, (int) value / 12700.0);
                            continue;
                        // Each of these values is stored only when it differs from a default: 0
                        // for 911, 913 and 916, and 2 for 912 and 914. A default value leaves the
                        // key absent.
                        case 911:
                            int positionValue = (int)value;
                            if (positionValue != 0)
                            {
                                attrs.set(key, EnumParser.horizontalPositionName(positionValue));
                            }
                            continue;
                        case 912:
                            int stackValue = (int)value;
                            if (stackValue != 2)
                            {
                                attrs.set(key, EnumParser.horizontalRelativeName(stackValue));
                            }
                            continue;
                        case 913:
                            int orderValue = (int)value;
                            if (orderValue != 0)
                            {
                                attrs.set(key, EnumParser.verticalPositionName(orderValue));
                            }
                            continue;
                        case 914:
                            int styleValue = (int)value;
                            if (styleValue != 2)
                            {
                                attrs.set(key, EnumParser.verticalRelativeName(styleValue));
                            }
                            continue;
                        case 916:
                            int parStyleValue = (int)value;
                            if (parStyleValue != 0)
                            {
                                attrs.set(key, AttributeValueMaps.simpleAlignmentName(parStyleValue));
                            }
                            continue;
                        // Signature-line keys come from two separate ranges, and all of them go to
                        // the signature line writer.
                        case 1921:
                        case 1922:
                        case 1923:
                        case 1924:
                        case 1925:
                        case 1926:
                        case 1927:
                        case 1928:
                        case 1980:
                        case 1981:
                        case 1982:
                        case 1983:
                            signatureLineWriter.setProperty(key, value);
                            continue;
                        // Percent values are stored as integer text; the style writes them only in
                        // the isUpperCase branch.
                        case 1984:
                        case 1985:
                        case 1986:
                        case 1987:
                            attrs.set(key, NumberFormatter.formatInteger((int)value));
                            continue;
                        case 1988:
                            attrs.set(key, EnumParser.relativeWidthName((int)value));
                            continue;
                        case 1989:
                            attrs.set(key, EnumParser.relativeHeightName((int)value));
                            continue;
                        // Key 4096 forms a block with no outer case, so it arrives here and is
                        // stored as the text used for the flip style.
                        case 4096:
                            attrs.set(key, AttributeValueMaps.gridDirectionName((int)value));
                            continue;
                        // Keys beyond the grouped blocks that belong to the image, stroke or fill
                        // helpers are routed one by one.
                        case 4102:
                        case 4103:
                        case 4104:
                            imageData.applyOption(key, value);
                            continue;
                        case 4110:
                            strokeWriter.setProperty(key, value);
                            continue;
                        case 4111:
                            fillWriter.setProperty(key, value);
                            continue;
                        // Origin and size keys are stored as raw ints, since writeRangeAttribute
                        // casts them back to int and needs both keys of a pair.
                        case 4125:
                        case 4126:
                        case 4127:
                        case 4128:
                            attrs.set(key, value);
                            continue;
                        // Everything else is stored unchanged, so later casts such as (String),
                        // (boolean) or (Point2[]) depend on the type each key's value carries.
                        default:
                            attrs.set(key, value);
                            continue;
                    }
            }
        }

        // Script anchors take a separate path. When isUpperCase is false and key 952 holds true,
        // only a w:scriptAnchor element is written, and the method returns before any shape type
        // definition, image id or shape element is produced.
        if (!formatter.isUpperCase() && attrs.get(952) != null && (boolean)attrs.get(952))
        {
            String scriptLang;
            // Key 922 supplies the language text directly; otherwise the value under key 920 is
            // mapped to a name.
            if (attrs.get(922) != null)
            {
                scriptLang = Adapters.convert(attrs.get(922), String.class);
            }
            else
            {
                scriptLang = AttributeValueMaps.scriptLanguageName(attrs.get(920));
            }
            writer.startElement("w:scriptAnchor");
            writer.writeElementValue("w:language", scriptLang);
            writer.writeElementValue("w:args", Adapters.convert(attrs.get(919), String.class));
            writer.writeElementValue("w:scriptText", Adapters.convert(attrs.get(910), String.class));
            return;
        }

        // The formatter's item list records which custom types were already handled, so each
        // definition is emitted at most once per formatter even when many shapes use it.
        if (useCustomType && !formatter.getItems().contains(customShapeType))
        {
            Adapters.add(formatter.getItems(), (Object) customShapeType);
            String shapeTypeDefinition = ShapeTypeRegistry.getShapeTypeName(shape.getShapeType());
            // A type with an empty definition is still recorded above, so the lookup is not
            // repeated for later shapes of that type.
            if (StringUtil.isNotEmpty(shapeTypeDefinition))
            {
                writer.writeRaw("\r\n");
                writer.writeRaw(shapeTypeDefinition);
                writer.writeRaw("\r\n");
            }
        }

        // Embedded bytes take precedence: they are encoded into the image id, and a source is
        // reformatted only when it differs from that id. Without bytes, a non-empty source is
        // formatted into the id instead.
        if (imageData.getImageBytes() != null)
        {
            imageData.setImageId(formatter.encodeBytes(imageData.getImageBytes()));
            if (StringUtil.isNotEmpty(imageData.getImageSrc())
                && !StringHelper.equals(imageData.getImageSrc(), imageData.getImageId()))
            {
                imageData.setImageSrc(formatter.formatString(imageData.getImageSrc()));
            }
        }
        else if (StringUtil.isNotEmpty(imageData.getImageSrc()))
        {
            imageData.setImageId(formatter.formatString(imageData.getImageSrc()));
        }

        // Fill and stroke images get identifiers the same way, before any markup is written, so
        // that their later write calls have them.
        if (fillWriter.getImageBytes() != null)
        {
            fillWriter.setIdentifier(formatter.encodeBytes(fillWriter.getImageBytes()));
        }

        if (strokeWriter.getImageBytes() != null)
        {
            strokeWriter.setIdentifier(formatter.encodeBytes(strokeWriter.getImageBytes()));
        }

        final AttributeWriter attributeWriter = new AttributeWriter(writer);
        writer.startElement(elementName);

        // For type 100, non-empty text under key 896 becomes the id and the generated id becomes
        // o:spid. The stroke join defaults to miter, and coordsize defaults to the shape's
        // coordinate size.
        if (shape.getShapeType() == 100)
        {
            final String lpstid = (String)attrs.get(896);
            if (StringUtil.isNotEmpty(lpstid))
            {
                attributeWriter.writeValue("id", lpstid);
                attributeWriter.writeValue("o:spid", ValueConverter.formatEscapedId(shape));
            }
            else
            {
                attributeWriter.writeValue("id", ValueConverter.formatEscapedId(shape));
            }
            if (strokeWriter.getJoinStyle() == null)
            {
                strokeWriter.setJoinStyle("miter");
            }
            // Filling both halves here means writeRangeAttribute always emits coordsize for type
            // 100.
            if (attrs.get(4127) == null)
            {
                attrs.set(4127, shape.getCoordWidth());
            }
            if (attrs.get(4128) == null)
            {
                attrs.set(4128, shape.getCoordHeight());
            }
        }
        else if (StringUtil.isNotEmpty((String)attrs.get(896)) && !formatter.getCulture().strictIds)
        {
            // Reached when key 896 holds text and the culture does not require strict ids.
            // Connectors still use the generated id; other shapes use the text as id, with the
            // generated id as o:spid.
            if (shape.isConnector())
            {
                attributeWriter.writeValue("id", ValueConverter.formatEscapedId(shape));
            }
            else
            {
                attributeWriter.writeValue("id", attrs.get(896));
                attributeWriter.writeValue("o:spid", ValueConverter.formatEscapedId(shape));
            }
            attributeWriter.writeValue("type", customShapeType);
        }
        else
        {
            // Fallback with the generated id; this is the only branch that writes editas, taken
            // from the diagram writer's layout type.
            attributeWriter.writeValue("id", ValueConverter.formatEscapedId(shape));
            attributeWriter.writeValue("type", customShapeType);
            attributeWriter.writeValue("editas", diagramWriter.getLayoutType());
        }

        // If exactly one half of coordsize is present, the missing half comes from the shape.
        // Coordsize is then written whenever either key is set; when both are absent, nothing is
        // added.
        if (attrs.get(4127) == null && attrs.get(4128) != null)
        {
            attrs.set(4127, shape.getCoordWidth());
        }
        else if (attrs.get(4127) != null && attrs.get(4128) == null)
        {
            attrs.set(4128, shape.getCoordHeight());
        }

        // Keys 4157 and 897 are combined into the alt text; an empty result writes no alt
        // attribute.
        final String description = ShapeBase.buildDescription((String)attrs.get(4157), (String)attrs.get(897));

        // Link attributes are skipped only for inline images; every other shape writes href,
        // target and title from keys 898, 4120 and 909.
        if (!shape.isInline() || !shape.isImage())
        {
            attributeWriter.writeValue("href", attrs.get(898));
            attributeWriter.writeValue("target", attrs.get(4120));
            attributeWriter.writeValue("title", attrs.get(909));
        }

        if (StringUtil.isNotEmpty(description))
        {
            attributeWriter.writeValue("alt", description);
        }

        // Backgrounds get no style attribute at all.
        if (!background)
        {
            final CssStyle cssStyle = new CssStyle();
            // Fixed-size shapes get only width and height; position, rotation, flip, z-index, wrap
            // and percent properties are written only in the else branch.
            if (shape.usesFixedSize())
            {
                cssStyle.add("width", ShapeAttributeFormatter.formatDouble(shape.getWidth(), shape.isTopLevel()));
                cssStyle.add("height", ShapeAttributeFormatter.formatDouble(shape.getHeight(), shape.isTopLevel()));
            }
            else
            {
                if (!shape.isInline())
                {
                    cssStyle.add("position", "absolute");
                }

                // Top-level shapes are positioned with margin-left and margin-top. Nested shapes
                // use left and top, and leave them out when they are zero.
                String css = "";
                if (shape.isTopLevel())
                {
                    css = "margin-";
                }

                // Lines (type 20) put no box in the style, because their geometry goes into the
                // from and to attributes below.
                if (shape.getShapeType() != 20)
                {
                    if (!shape.isInline())
                    {
                        if (shape.isTopLevel() || shape.getLeft() != 0)
                        {
                            cssStyle.add(css + "left", ShapeAttributeFormatter.formatDouble(shape.getLeft(), shape.isTopLevel()));
                        }
                        if (shape.isTopLevel() || shape.getTop() != 0)
                        {
                            cssStyle.add(css + "top", ShapeAttributeFormatter.formatDouble(shape.getTop(), shape.isTopLevel()));
                        }
                    }

                    cssStyle.add("width", ShapeAttributeFormatter.formatDouble(shape.getWidth(), shape.isTopLevel()));
                    cssStyle.add("height", ShapeAttributeFormatter.formatDouble(shape.getHeight(), shape.isTopLevel()));
                }

                // Rotation from key 4 is written only when non-zero, through the fixed-point
                // formatter.
                Object rotationObj = attrs.get(4);
                if (rotationObj != null && (int)rotationObj != 0)
                {
                    cssStyle.add("rotation", ShapeAttributeFormatter.fixedPointToString((int)rotationObj));
                }
                if (StringUtil.isNotEmpty((String)attrs.get(4096)))
                {
                    cssStyle.add("flip", (String)attrs.get(4096));
                }
                // Z-index comes from the culture and applies only to floating top-level shapes.
                if (shape.isTopLevel() && !shape.isInline())
                {
                    final int zIndex = formatter.getCulture().getZIndex(shape);
                    cssStyle.add("z-index", NumberFormatter.formatInteger(zIndex));
                }
                if (attrs.get(958) != null)
                {
                    cssStyle.add("visibility", (boolean)attrs.get(958) ? "hidden" : "visible");
                }
                if (attrs.get(953) != null)
                {
                    // True writes an empty mso-wrap-edited value, and false writes "f".
                    cssStyle.add("mso-wrap-edited", (boolean)attrs.get(953) ? "" : "f");
                }

                // These are the values divided by 12700.0 in the loop, formatted according to
                // whether the shape is top-level.
                cssStyle.add("mso-wrap-distance-left", ShapeAttributeFormatter.doubleAttrToString(attrs.get(900), shape.isTopLevel()));
                cssStyle.add("mso-wrap-distance-top", ShapeAttributeFormatter.doubleAttrToString(attrs.get(901), shape.isTopLevel()));
                cssStyle.add("mso-wrap-distance-right", ShapeAttributeFormatter.doubleAttrToString(attrs.get(902), shape.isTopLevel()));
                cssStyle.add("mso-wrap-distance-bottom", ShapeAttributeFormatter.doubleAttrToString(attrs.get(903), shape.isTopLevel()));
                cssStyle.add("mso-position-horizontal", (String)attrs.get(911));
                cssStyle.add("mso-position-horizontal-relative", (String)attrs.get(912));
                cssStyle.add("mso-position-vertical", (String)attrs.get(913));
                cssStyle.add("mso-position-vertical-relative", (String)attrs.get(914));

                // Percent sizing and the values they are relative to appear only when isUpperCase
                // is true.
                if (formatter.isUpperCase())
                {
                    cssStyle.add("mso-left-percent", (String)attrs.get(1986));
                    cssStyle.add("mso-top-percent", (String)attrs.get(1987));
                    cssStyle.add("mso-width-percent", (String)attrs.get(1984));
                    cssStyle.add("mso-height-percent", (String)attrs.get(1985));
                    cssStyle.add("mso-width-relative", (String)attrs.get(1988));
                    cssStyle.add("mso-height-relative", (String)attrs.get(1989));
                }

                cssStyle.add("mso-wrap-style", (String)attrs.get(133));
                cssStyle.add("v-text-anchor", (String)attrs.get(135));
            }
            writer.writeAttribute("style", cssStyle.toCssString());
        }

        // Equation XML is held as bytes under key 780 and written Base64-encoded.
        if (attrs.get(780) != null)
        {
            writer.writeAttribute("equationxml", Base64Encoder.getInstance().encode((byte[])attrs.get(780)));
        }

        writer.writeAttributeValue("w:themeColor", attrs.get(4147));
        writer.writeAttributeValue("w:themeShade", attrs.get(4148));
        writer.writeAttributeValue("w:themeTint", attrs.get(4149));

        writer.writeAttributeValue("o:bwmode", attrs.get(772));
        writer.writeAttributeValue("o:bwpure", attrs.get(773));
        writer.writeAttributeValue("o:bwnormal", attrs.get(774));

        if (!background)
        {
            attributeWriter.writeValue("o:oleicon", attrs.get(826));
        }

        // o:ole is written only for inline OLE objects, as an empty attribute.
        if (shape.isInline() && shape.isOle())
        {
            writer.writeEmptyAttribute("o:ole", "");
        }

        // Inline shapes write the border colours as attributes; the same keys also produce w10
        // border elements for every shape through writeBorder.
        if (shape.isInline())
        {
            writer.writeAttribute("o:bordertopcolor", ShapeAttributeFormatter.fillAttrToString((BorderAttribute)attrs.get(4106)));
            writer.writeAttribute("o:borderleftcolor", ShapeAttributeFormatter.fillAttrToString((BorderAttribute)attrs.get(4107)));
            writer.writeAttribute("o:borderbottomcolor", ShapeAttributeFormatter.fillAttrToString((BorderAttribute)attrs.get(4108)));
            writer.writeAttribute("o:borderrightcolor", ShapeAttributeFormatter.fillAttrToString((BorderAttribute)attrs.get(4109)));
        }

        // Lines use from and to points. computeAdjustPoints supplies them when it returns values;
        // an empty array falls back to the bounding box corners. For example, left 10, top 20,
        // width 100 and height 50 give from (10,20) and to (110,70).
        if (shape.getShapeType() == 20)
        {
            final double[] p = ShapeAttributeFormatter.computeAdjustPoints(
                                   shape,
                                   shape.getTop(),
                                   shape.getLeft(),
                                   shape.getWidth(),
                                   shape.getHeight());
            final double x1 = p.length > 0 ? p[0] : shape.getLeft();
            final double y1 = p.length > 0 ? p[1] : shape.getTop();
            final double x2 = p.length > 0 ? p[2] : shape.getLeft() + shape.getWidth();
            final double y2 = p.length > 0 ? p[3] : shape.getTop() + shape.getHeight();
            attributeWriter.writeValue("from", ShapeAttributeFormatter.pointPairToString(x1, y1, shape.isTopLevel()));
            attributeWriter.writeValue("to", ShapeAttributeFormatter.pointPairToString(x2, y2, shape.isTopLevel()));
        }

        // Round rectangles always write arcsize: direct attribute 327 divided by the coordinate
        // width and passed through scalePercent, or 10923 when the attribute is absent.
        if (shape.getShapeType() == 2)
        {
            final int defaultArcSize = 10923;
            final Object arcSizeObj = shape.getDirectShapeAttr(327);
            attributeWriter.writeValue("arcsize", ShapeAttributeFormatter.intToString(
                                           arcSizeObj != null
                                           ? Adapters.scalePercent((double)(int)arcSizeObj / shape.getCoordWidth())
                                           : defaultArcSize));
        }

        // Origin comes from keys 4125 and 4126, and size from keys 4127 and 4128; each is written
        // only if both keys of its pair are set.
        writeRangeAttribute(writer, attrs, 4125, 4126, "coordorigin");
        writeRangeAttribute(writer, attrs, 4127, 4128, "coordsize");

        attributeWriter.writeIfChanged("o:allowincell", attrs.get(944), true);
        attributeWriter.writeIfChanged("o:allowoverlap", attrs.get(950), true);

        if (shape.getShapeType() == 100)
        {
            attributeWriter.writeValue("o:spt", "100");
        }

        if (diagramLayout != null)
        {
            writer.writeAttribute("o:dgmlayout", diagramLayout);
        }
        if (nodeKind != null)
        {
            writer.writeAttribute("o:dgmnodekind", nodeKind);
        }
        attributeWriter.writeValue("o:connectortype", attrs.get(771));
        // Adjust values and path are written among the shape attributes, ahead of the child
        // writers that follow.
        vmlShapeWriter.writeAdjustValues();
        vmlShapeWriter.writePath();
        attributeWriter.writeValue("o:preferrelative", attrs.get(827));
        attributeWriter.writeValue("o:button", attrs.get(956));
        attributeWriter.writeValue("o:hrpct", attrs.get(915));
        attributeWriter.writeValue("o:hralign", attrs.get(916));
        attributeWriter.writeValue("o:hrstd", attrs.get(946));
        attributeWriter.writeValue("o:hrnoshade", attrs.get(947));
        attributeWriter.writeValue("o:hr", attrs.get(948));
        attributeWriter.writeValue("o:bullet", attrs.get(945));

        // Wrap polygon points from key 899 are joined with spaces; a null or empty array writes
        // nothing.
        final Point2[] wrapCoords = (Point2[])attrs.get(899);
        if (wrapCoords != null && wrapCoords.length > 0)
        {
            writer.writeAttribute("wrapcoords", ShapeAttributeFormatter.pointsToString(wrapCoords, ' ', ' '));
        }

        // writeFilled and, for non-backgrounds, writeInsetAttributes are the last attribute
        // writes. The write calls after them emit the fill, stroke, image data, shadow and path
        // children in that order.
        fillWriter.writeFilled();

        if (!background)
        {
            strokeWriter.writeInsetAttributes();
        }

        fillWriter.write();
        strokeWriter.write();
        imageData.write();
        shadowWriter.write();
        pathWriter.write();

        // Formulas, path attributes, text path and handles are written only for v:shape and
        // v:rect, so groups, ovals, round rectangles, lines and backgrounds never carry them.
        if ("v:shape".equals(elementName) || "v:rect".equals(elementName))
        {
            vmlShapeWriter.writeFormulas();
            vmlShapeWriter.writePathAttributes();
            textPathWriter.write();
            vmlShapeWriter.writeHandles();
        }

        if (!background)
        {
            shapeLockWriter.write();
        }
        // Ink data goes as a Base64 attribute on its own o:ink element, which is closed at once.
        if (shape.getInkData() != null)
        {
            writer.startElement("o:ink");
            writer.writeBase64Attribute("i", shape.getInkData());
            attributeWriter.writeValue("annotation", shape.getInkAnnotation());
            writer.endElement();
        }

        signatureLineWriter.write();
        diagramWriter.writeDiagram();
        calloutWriter.write();

        // Each border element is written only for a BorderAttribute with a non-zero line style.
        writeBorder("w10:bordertop", attrs.get(4106), writer);
        writeBorder("w10:borderleft", attrs.get(4107), writer);
        writeBorder("w10:borderbottom", attrs.get(4108), writer);
        writeBorder("w10:borderright", attrs.get(4109), writer);

        // A text box is opened for non-group shapes that have child nodes or whose id is listed in
        // the culture's shapeIds.
        final boolean hasAsianText = formatter.getCulture().shapeIds.contains(shape.getId());
        if (!shape.isGroup() && (shape.hasChildNodes() || hasAsianText))
        {
            writer.startElement("v:textbox");

            final CssStyle cssStyle = new CssStyle();

            // Text direction 2 is written as vertical flow with bottom-to-top alternate flow;
            // other values go through the name mapping.
            if (attrs.contains(136))
            {
                final int textDirection = (int)attrs.get(136);
                if (textDirection == 2)
                {
                    cssStyle.add("layout-flow", "vertical");
                    cssStyle.add("mso-layout-flow-alt", "bottom-to-top");
                }
                else
                {
                    cssStyle.add("layout-flow", AttributeValueMaps.textDirectionName(textDirection));
                }
            }

            // A non-zero next-textbox id is looked up in the culture's map. The link uses the
            // target's name unless that name is empty or strict ids are required, so a target
            // named Box2 gives #Box2.
            final int nextTextboxId = shape.getNextTextboxId();
            if (nextTextboxId != 0)
            {
                final ShapeBase sp = (ShapeBase)formatter.getCulture().shapesById.get(nextTextboxId);
                final String href = StringUtil.isNotEmpty(sp.getName()) && !formatter.getCulture().strictIds ?
                                    StringHelper.format("#{0}", sp.getName()) :
                                    StringHelper.format("#{0}", ValueConverter.formatEscapedId(sp));
                cssStyle.add("mso-next-textbox", href);
            }
            // Key 190 holds "t" only when fit-to-text was true in the loop.
            cssStyle.add("mso-fit-shape-to-text", (String)attrs.get(190));
            attributeWriter.writeValue("style", cssStyle.toCssString());
            attributeWriter.writeValue("inset", ShapeAttributeFormatter.insetsToString(attrs));
            // w:txbxContent is left open so the caller can write the shape's child nodes into it.
            writer.startElement("w:txbxContent");

            // With no child nodes, the empty content and text box are closed here; the shape
            // element itself stays open in both cases.
            if (!shape.hasChildNodes() && hasAsianText)
            {
                writer.endElement("w:txbxContent");
                writer.endElement("v:textbox");
            }
        }
    }

    /**
     * Writes the attribute only when both keys are present; a single missing key writes nothing.
     * The two ints are packed into one long by packPair, then rendered as a pair by pairFromLong.
     */
    private static void writeRangeAttribute(OoxmlWriter writer, GlyphList attrs, int firstKey, int secondKey, String attributeName)
    {
        Object first = attrs.get(firstKey);
        Object second = attrs.get(secondKey);
        if (first != null && second != null)
        {
            AttributeWriter writer2 = new AttributeWriter(writer);
            writer2.writeValue(attributeName, ShapeAttributeFormatter.pairFromLong(
                                   Adapters.packPair((int)first, (int)second)));
        }
    }

    /**
     * Writes w10:wrap only when key 4097 is present, then writes w10:anchorlock whenever the
     * anchor is locked, independently of the wrap.
     */
    static void writeWrap(ShapeBase shape, OoxmlWriter writer)
    {
        // wrapType is filled only under the same 4097 check that guards the block below.
        String wrapType = "";
        ShapeDefaults shapeAttrs = shape.getShapeAttributes();
        if (shapeAttrs.contains(4097))
        {
            wrapType = AttributeValueMaps.wrapTypeName(shape.getWrapType());
        }

        if (shape.getShapeAttributes().contains(4097))
        {
            final AttributeWriter attributeWriter = new AttributeWriter(writer);
            String anchorX = EnumParser.horizontalRelativeName(shape.getRelativeHorizontalPosition());
            // A "text" anchor is blanked, so both the inline test and isRelativeAnchor treat it as
            // no anchor.
            if ("text".equals(anchorX))
            {
                anchorX = "";
            }

            String anchorY = EnumParser.verticalRelativeName(shape.getRelativeVerticalPosition());
            if ("text".equals(anchorY))
            {
                anchorY = "";
            }

            String side = "";
            if (shapeAttrs.contains(4098))
            {
                side = AttributeValueMaps.gutterPositionName(shape.getWrapSide());
            }

            // Inline shapes write a wrap element only when anchored to char and line, and then
            // write only its type.
            if (shape.isInline())
            {
                if ("char".equals(anchorX) && "line".equals(anchorY))
                {
                    writer.startElement("w10:wrap");
                    attributeWriter.writeValue("type", wrapType);
                    writer.endElement();
                }
            }
            else if (StringUtil.isNotEmpty(wrapType))
            {
                // A wrap type takes precedence over anchors: type and side are written, and
                // anchorx and anchory are not.
                writer.startElement("w10:wrap");
                attributeWriter.writeValue("type", wrapType);
                attributeWriter.writeValue("side", side);
                writer.endElement();
            }
            else if (StringUtil.isNotEmpty(anchorX) || StringUtil.isNotEmpty(anchorY))
            {
                // Without a type, a wrap element is written only if there is a side or an anchor
                // that passes isRelativeAnchor; a page anchor alone writes nothing.
                final boolean hasSide = StringUtil.isNotEmpty(side);
                final boolean hasAnchorX = isRelativeAnchor(anchorX);
                final boolean hasAnchorY = isRelativeAnchor(anchorY);

                if (hasSide || hasAnchorX || hasAnchorY)
                {
                    writer.startElement("w10:wrap");
                    attributeWriter.writeValue("side", side);
                    if (hasAnchorX)
                    {
                        attributeWriter.writeValue("anchorx", anchorX);
                    }
                    if (hasAnchorY)
                    {
                        attributeWriter.writeValue("anchory", anchorY);
                    }
                    writer.endElement();
                }
            }
        }

        if (shape.getAnchorLocked())
        {
            writer.writeEmptyElement("w10:anchorlock");
        }
    }

    /**
     * True only for "margin" and "text". Because writeWrap blanks "text" first, "margin" is the
     * only value that returns true there.
     */
    private static boolean isRelativeAnchor(String value)
    {
        final boolean isMarginOrPage = ("margin".equals(value)
                                        || "page".equals(value)
                                        || "text".equals(value));
        return isMarginOrPage && !"page".equals(value);
    }

    /**
     * Border width is multiplied by 8 before formatting, so a line width of 0.75 passes 6.0 to
     * formatDecimal. Shadow goes through booleanAttrIfChanged with false as the comparison value.
     */
    private static void writeBorder(String elementName, Object attr, OoxmlWriter writer)
    {
        if (attr instanceof BorderAttribute)
        {
            final BorderAttribute inset = (BorderAttribute)attr;
            if (inset.getLineStyle() != 0)
            {
                writer.startElement(elementName);
                writer.writeAttribute("type", AttributeValueMaps.borderStyleName(inset.getLineStyle()));
                writer.writeAttribute("width", NumberFormatter.formatDecimal(inset.getLineWidth() * 8.0));
                writer.writeAttribute("shadow", ShapeAttributeFormatter.booleanAttrIfChanged(inset.getShadow(), false));
                writer.endElement();
            }
        }
    }

}
