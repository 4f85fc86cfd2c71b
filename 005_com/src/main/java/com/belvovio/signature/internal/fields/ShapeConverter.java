/*
 * Converts a legacy drawing shape into a new DrawingShape that carries a DrawingML node tree.
 * createShape is the entry point. It wraps the source shape and its options in a private converter
 * instance, then takes one of two paths. Types -2 and 201 are rendered to image bytes and placed
 * in a picture frame that is either resized to the image or cropped. Every other type gets copied
 * attributes plus either a picture frame or a DrawingML shape with geometry, text body, WordArt
 * paragraphs, fill, outline, extrusion and shadow effects. The instance builders read numbered
 * attributes from the stored shape, and the converter is also handed to ShapeUtils helpers as a
 * ShapeInfo2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.Vector3;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Converts shapes to DrawingML shapes.
 */
final class ShapeConverter implements ShapeInfo2 {
    /**
     * Captured once from the source shape at construction. buildGeometryEffect uses it to skip the
     * shadow path and to invert intensity, and isWordArt returns it.
     */
    private boolean wordArtFlag;
    private DrawingShape shape;
    /**
     * When true, createShape applies the DrawingML extension list and attaches the background
     * extension under attribute 4162.
     */
    private boolean addExtensions;
    /**
     * Exposed only through isShapeVisible; nothing else in this class reads it.
     */
    private boolean preserveLayout;
    /**
     * Passed to ShapeUtils.renderImageBytes in the rendered-image path of createShape.
     */
    private ShapeLayoutContext context;
    /**
     * Maps the extension URI to its fixed XML fragment. createShape looks the fragment up again by
     * the same URI when addExtensions is set.
     */
    private static Options backgroundExtension;
    /**
     * Maps keys 0 to 8 to a two-element array holding a direction code and an offset vector.
     * buildExtrusion matches the shape's extrusion image offset against these vectors to pick a
     * key.
     */
    private static GlyphList offsetTable;

    static {
        backgroundExtension = new Options();
        backgroundExtension.set("{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}", "<a:ext uri=\"{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}\" xmlns:a=\"http://purl.oclc.org/ooxml/drawingml/main\"> <a15:backgroundPr xmlns:a15=\"http://schemas.microsoft.com/office/drawing/2012/main\" bwMode=\"white\" bwPure=\"auto\" bwNormal=\"auto\" targetScreenSize=\"1024x768\" /> </a:ext>");
        offsetTable = new GlyphList();
        // Each offset is divided by 65536, so 50000 becomes about 0.763 and -50000 about -0.763,
        // and every z component is 10000/65536. Key 4 is the zero offset; the other keys cover the
        // eight combinations of -0.763, 0 and 0.763 in x and y.
        offsetTable.add(4, createOffsetEntry(1, 0, 0, 10000));
        offsetTable.add(3, createOffsetEntry(1, -50000, 0, 10000));
        offsetTable.add(7, createOffsetEntry(3, 0, 50000, 10000));
        offsetTable.add(1, createOffsetEntry(4, 0, -50000, 10000));
        offsetTable.add(5, createOffsetEntry(6, 50000, 0, 10000));
        offsetTable.add(6, createOffsetEntry(1, -50000, 50000, 10000));
        offsetTable.add(0, createOffsetEntry(1, -50000, -50000, 10000));
        offsetTable.add(8, createOffsetEntry(6, 50000, 50000, 10000));
        offsetTable.add(2, createOffsetEntry(6, 50000, -50000, 10000));
    }

    /**
     * The shape must not be null, because isWordArt is called on it unconditionally. Only
     * createShape and forShape call this constructor.
     */
    private ShapeConverter(DrawingShape shape, boolean addExtensions, boolean preserveLayout, ShapeLayoutContext context) {
        if (shape != null) {
            shape.getMarkupLanguage();
        }

        this.shape = shape;
        this.wordArtFlag = shape.isWordArt();
        this.addExtensions = addExtensions;
        this.preserveLayout = preserveLayout;
        this.context = context;
    }

    /**
     * Converts DrawingShape to DrawingML shape.
     *
     * @param addExtensions Determines whether to add extensions or not.
     * @return DrawingML shape.
     */
    static ShapeBase createShape(DrawingShape shape, boolean addExtensions, boolean preserveLayout, ShapeLayoutContext context) throws Exception {
        ShapeConverter converter = new ShapeConverter(shape, addExtensions, preserveLayout, context);
        // Types -2 and 201 take the rendered-image path and return from inside the case. Every
        // other type falls through to the general conversion below the switch.
        switch (converter.shape.getShapeType()) {
            case -2:
            case 201:
                boolean hasCached = false;

                // When attribute 958 is set, it is cleared for the duration of rendering and
                // restored afterwards. Each setCachedFlag call also clears the page layout of a
                // Document2.
                Object val = converter.shape.getDirectShapeAttr(958);
                if (val != null && ((Boolean)val).booleanValue()) {
                    hasCached = true;
                    converter.setCachedFlag(false);
                }

                // Rendering must happen between clearing and restoring the flag, so this call has
                // to stay between those two steps.
                byte[] imageBytes = ShapeUtils.renderImageBytes(converter.shape, converter.context);

                if (hasCached)
                    converter.setCachedFlag(true);

                converter.shape.getMarkupLanguage();
                BlipFillData pictureFrame = converter.buildPictureFrame();

                DrawingShape shapeNode = new DrawingShape(converter.shape.getDocument(), (byte) 0);

                // The copied attributes are deep copies, so later edits to the new node, such as
                // clamped distances and size, leave the source shape unchanged.
                shapeNode.setShapeAttributes((ShapeDefaults)converter.shape.getShapeAttributes().deepCopy());
                shapeNode.setRunAttributes((RunProperties2)converter.shape.getRunAttributesStore().deepCopy());
                // Passes 75, the same type code that the general path pairs with picture frames
                // when the shape has an image.
                shapeNode.setRoundedFlag(75);

                // Only negative wrap distances are changed, and they are clamped to zero. Positive
                // values from the copied attributes are kept as they are.
                if (shapeNode.getDistanceTop() < 0)
                    shapeNode.setDistanceTop(0);
                if (shapeNode.getDistanceBottom() < 0)
                    shapeNode.setDistanceBottom(0);
                if (shapeNode.getDistanceLeft() < 0)
                    shapeNode.setDistanceLeft(0);
                if (shapeNode.getDistanceRight() < 0)
                    shapeNode.setDistanceRight(0);

                shapeNode.setDmlNode(pictureFrame);

                shapeNode.getImageData().setImageBytes(imageBytes);

                ShapeBase shapeBase = converter.shape;
                double width = shapeBase.getWidth();
                double height = shapeBase.getHeight();

                Object rotation = shapeBase.getShapeAttributes().getLocalValue(4);
                // Rotation is stored in 1/65536 degree units. For example, 5898240 / 65536 rounds
                // to 90, and a missing value counts as 0.
                int r = rotation != null ? MathHelper.roundToInt(((Integer)rotation).intValue() / 65536.0) : 0;
                // At 90 or 270 degrees the box is re-centred and the width and height are swapped.
                // For example, width 100 and height 40 move left by +30 and top by -30, then width
                // becomes 40 and height 100.
                if (r == 90 || r == 270) {
                    shapeNode.setLeft(shapeNode.getLeft() - (height - width) / 2.0);
                    shapeNode.setTop(shapeNode.getTop() + (height - width) / 2.0);
                    width = shapeBase.getHeight();
                    height = shapeBase.getWidth();
                }

                // When true, the node takes the rendered image's natural point size. When false,
                // the shape size is kept and the image is cropped evenly on each side.
                boolean checkZeroWrapped = true;

                DrawingDocument doc = shapeBase.getDocument();
                // Gathers the nodes of kinds 18 and 17 from the whole document, because the resize
                // decision depends on the other top-level shapes as well.
                ArrayList shapesChilds = doc.createIterator(18, true).toList();
                shapesChilds.addAll(doc.createIterator(17, true).toList());

                int zeroWrapped = 0;
                boolean allArePositioned = true;
                Iterator iterator = shapesChilds.iterator();
                // Counts the top-level shapes. Once any of them does not allow overlap,
                // allArePositioned stays false for the rest of the loop.
                while (iterator.hasNext()) {
                    DrawingShape shape1 = (DrawingShape)iterator.next();
                    if (shape1.isTopLevel()) {
                        allArePositioned = allArePositioned ? shape1.getAllowOverlap() : false;
                        ++zeroWrapped;
                    }
                }

                // Cropping is chosen only when more than one top-level shape exists and at least
                // one of them does not allow overlap. A single shape always gets resized.
                if (zeroWrapped > 1 && !allArePositioned) {
                    checkZeroWrapped = false;
                }
                if (checkZeroWrapped) {
                    ImageInfo info = ImageHeaders.readImageInfo(shapeNode.getImageData().getImageBytes());
                    // Floating shapes, other than type 202, with alignment 0 are shifted so the
                    // larger image stays centred. For example, an image 120pt wide over a 100pt
                    // shape moves left by 10pt.
                    if (!shapeBase.isInline() && shapeBase.getShapeType() != 202) {
                        if (shapeBase.getHorizontalAlignment() == 0) {
                            shapeNode.setLeft(shapeNode.getLeft() - (info.getWidthPoints() - width) / 2.0);
                        }
                        if (shapeBase.getVerticalAlignment() == 0) {
                            shapeNode.setTop(shapeNode.getTop() - (info.getHeightPoints() - height) / 2.0);
                        }
                    }

                    width = info.getWidthPoints();
                    height = info.getHeightPoints();
                }

                shapeNode.getShapeData().setWidthScaled(width, false);
                shapeNode.getShapeData().setHeightScaled(height, false);

                if (!checkZeroWrapped) {
                    DrawingShape s = shapeNode;
                    // safeCast yields null when the parent link is not a BlipFillData, and in that
                    // case no crop is set.
                    pictureFrame = Adapters.safeCast(shapeNode.getParentLink(), BlipFillData.class);
                    if (pictureFrame != null) {
                        Insets2 borders = pictureFrame.getBlip().getEffects();

                        ImageInfo info = ImageHeaders.readImageInfo(s.getImageData().getImageBytes());
                        // The crop is the pixel excess over the shape's width, split into two
                        // fractions of the image width. For example, 200 px against 180 gives clip
                        // 20, so left and right are each 0.05. An odd clip of 21 splits into 10
                        // left and 11 right.
                        int clip = info.getWidth() - MathHelper.roundToInt(UnitConverter.pointToPixel(s.getWidth()));
                        if (clip > 0) {
                            int left = clip / 2;

                            borders.setLeft((double) left / info.getWidth());
                            borders.setRight((double) (clip - left) / info.getWidth());
                        }

                        // Same split for the height. The top takes the smaller half and the bottom
                        // takes the remainder.
                        clip = info.getHeight() - MathHelper.roundToInt(UnitConverter.pointToPixel(s.getHeight()));
                        if (clip > 0) {
                            int top = clip / 2;

                            borders.setTop((double) top / info.getHeight());
                            borders.setBottom((double) (clip - top) / info.getHeight());
                        }
                    }
                }

                return shapeNode;
        }

        DrawingShape shapeNode = new DrawingShape(converter.shape.getDocument(), (byte) 0);

        int shapeType = converter.shape.getShapeType();
        shapeNode.setShapeAttributes((ShapeDefaults)converter.shape.getShapeAttributes().deepCopy());
        shapeNode.setRunAttributes((RunProperties2)converter.shape.getRunAttributesStore().deepCopy());
        // The general path records the source type itself, where the image path above records a
        // fixed 75.
        shapeNode.setRoundedFlag(shapeType);

        ShapeDefaults attrs = shapeNode.getShapeAttributes();

        // For images, the alternative text comes from attribute 4103 and the aspect-ratio lock
        // from attribute 120.
        if (converter.shape.isImage()) {
            shapeNode.setAlternativeText((String)converter.shape.fetchShapeAttr(4103));

            Object lockAspectRatio = converter.shape.fetchShapeAttr(120);
            shapeNode.setAspectRatioLocked(((Boolean)lockAspectRatio));
        }

        // Top and bottom default to 0 when missing or negative. Left and right are also replaced
        // when zero, with 9 for floating shapes and 0 for inline ones; for example, a floating
        // shape without attribute 900 gets a left distance of 9.
        if (!attrs.contains(901) || shapeNode.getDistanceTop() < 0.0D)
            shapeNode.setDistanceTop(0.0D);
        if (!attrs.contains(903) || shapeNode.getDistanceBottom() < 0.0D)
            shapeNode.setDistanceBottom(0.0D);
        if (!attrs.contains(900) || shapeNode.getDistanceLeft() <= 0.0D)
            shapeNode.setDistanceLeft(attrs.isInline() ? 0.0D : 9.0D);
        if (!attrs.contains(902) || shapeNode.getDistanceRight() <= 0.0D)
            shapeNode.setDistanceRight(attrs.isInline() ? 0.0D : 9.0D);
        // Gives the copied attributes a style value of 1 when attribute 772 is absent.
        if (!attrs.contains(772)) {
            attrs.setValue(772, Integer.valueOf(1));
        }

        // Computed before the branch; the type-75 path below may overwrite it.
        String name = getDisplayName(converter.shape);

        // Only type 75 shapes that actually hold an image become picture frames. Everything else,
        // including imageless type 75, becomes a DrawingML shape.
        if (shapeType == 75 && converter.shape.hasImage()) {
            shapeNode.setDmlNode(converter.buildPictureFrame());
        } else {
            DmlShapeNode dmlShape = new DmlShapeNode(8);

            dmlShape.setGeometry(CustomGeometryBuilder.buildGeometry(converter.shape));

            NonVisualNode geometry;
            EffectNode2 effects;
            boolean addLineShadow = false;

            // Because && binds tighter than ||, this reads as (line shape other than 120 and 177)
            // or type 20. That case gets the link variant with no text body properties; all other
            // shapes get a BorderNode and a populated body.
            if (converter.shape.isLineShape() && shapeType != 120 && shapeType != 177 || shapeType == 20) {
                effects = new EffectVariant0();
                geometry = new LinkNode();
            } else {
                effects = new EffectVariant4();
                geometry = new BorderNode();
                ((BorderNode)geometry).setInverted(converter.shape.getShapeType() == 202 || converter.shape.isWordArt());
                addLineShadow = true;
            }

            applyShapeFlags(converter.shape, geometry.getAttributes());

            effects.setExtra(geometry);
            effects.setInfo(new ShapeInfo3(converter.shape.getId(), converter.shape.getName()));

            // A hyperlink is attached only when attribute 898 is non-empty. Its tooltip and target
            // frame come from attributes 909 and 4120.
            String linkId = (String)converter.shape.fetchShapeAttr(898);
            if (StringHelper2.isNotNullOrEmpty(linkId)) {
                Hyperlink link = new Hyperlink();
                link.setId(linkId);
                link.setTooltip((String)converter.shape.fetchShapeAttr(909));
                link.setTgtFrame((String)converter.shape.fetchShapeAttr(4120));
                effects.getInfo().setClickLink(link);
            }

            dmlShape.setEffectNode(effects);
            dmlShape.setShapeStyleId((Integer)converter.shape.fetchShapeAttr(772));

            String phrase;
            String[] lines;
            int i;
            Paragraph2 para;
            DmlGeometry body;

            // Only the BorderNode branch fills the body properties. The line branch below gets an
            // empty DmlGeometry.
            if (addLineShadow) {
                body = new DmlGeometry();

                ParagraphProperties paraProps = body.getContent().getProperties();

                paraProps.setRunStyle(new Angle(0.0D));

                // Attribute 136 is mapped through toArrowType and attribute 133 is used directly
                // as the line height.
                paraProps.setLineSpacingRule(PresetShapes.toArrowType((Integer)converter.shape.fetchShapeAttr(136)));
                paraProps.setLineHeight((Integer)converter.shape.fetchShapeAttr(133));

                // Text insets come from attributes 129 to 132, in the order left, top, right,
                // bottom.
                Margins padding = paraProps.getShading();
                padding.setLeft((Integer)converter.shape.fetchShapeAttr(129));
                padding.setTop((Integer)converter.shape.fetchShapeAttr(130));
                padding.setRight((Integer)converter.shape.fetchShapeAttr(131));
                padding.setBottom((Integer)converter.shape.fetchShapeAttr(132));

                paraProps.setLevel(PresetShapes.toLineCap((Integer)converter.shape.fetchShapeAttr(135)));

                paraProps.setKeepLines(false);
                paraProps.setContextualSpacing(true);

                // Attribute 190 chooses between the EffectSettings auto-fit and NoAutoFit. WordArt
                // overrides this below.
                if (((Boolean)converter.shape.fetchShapeAttr(190)).booleanValue()) {
                    paraProps.setAutoFit(new EffectSettings());
                } else {
                    paraProps.setAutoFit(new NoAutoFit());
                }

                // WordArt replaces several defaults: contextual spacing off, bidi on,
                // EffectSettings auto-fit always, and a single column.
                if (converter.shape.isWordArt()) {
                    paraProps.setContextualSpacing(false);
                    paraProps.setBidi(true);
                    paraProps.setAutoFit(new EffectSettings());
                    paraProps.setColumnNumber(1);

                    int type_1 = converter.shape.getShapeType();
                    // Only types 31 and 144 to 147 set keepNext.
                    if (type_1 == 31 || type_1 == 144 || type_1 == 145 || type_1 == 146 || type_1 == 147) {
                        paraProps.setKeepNext(true);
                    }

                    EffectList frame = new EffectList();

                    int transform;
                    // Maps each WordArt shape type to a preset index, and unlisted types get 0.
                    // Most index pairs follow order, for example 24 and 136 both give 2, but 154
                    // gives 40 and 174 gives 20.
                    switch (transform = converter.shape.getShapeType()) {
                        case 24:
                        case 136:
                            transform = 2;
                            break;
                        case 25:
                        case 137:
                            transform = 3;
                            break;
                        case 26:
                        case 138:
                            transform = 4;
                            break;
                        case 27:
                        case 30:
                        case 175:
                            transform = 41;
                            break;
                        case 28:
                        case 156:
                            transform = 22;
                            break;
                        case 29:
                        case 148:
                            transform = 14;
                            break;
                        case 31:
                        case 144:
                            transform = 10;
                            break;
                        default:
                            transform = 0;
                            break;
                        case 139:
                            transform = 5;
                            break;
                        case 140:
                            transform = 6;
                            break;
                        case 141:
                            transform = 7;
                            break;
                        case 142:
                            transform = 8;
                            break;
                        case 143:
                            transform = 9;
                            break;
                        case 145:
                            transform = 11;
                            break;
                        case 146:
                            transform = 12;
                            break;
                        case 147:
                            transform = 13;
                            break;
                        case 149:
                            transform = 15;
                            break;
                        case 150:
                            transform = 16;
                            break;
                        case 151:
                            transform = 17;
                            break;
                        case 152:
                            transform = 18;
                            break;
                        case 153:
                            transform = 19;
                            break;
                        case 154:
                            transform = 40;
                            break;
                        case 155:
                            transform = 21;
                            break;
                        case 157:
                            transform = 23;
                            break;
                        case 158:
                            transform = 24;
                            break;
                        case 159:
                            transform = 25;
                            break;
                        case 160:
                            transform = 26;
                            break;
                        case 161:
                            transform = 27;
                            break;
                        case 162:
                            transform = 28;
                            break;
                        case 163:
                            transform = 29;
                            break;
                        case 164:
                            transform = 30;
                            break;
                        case 165:
                            transform = 31;
                            break;
                        case 166:
                            transform = 32;
                            break;
                        case 167:
                            transform = 33;
                            break;
                        case 168:
                            transform = 34;
                            break;
                        case 169:
                            transform = 35;
                            break;
                        case 170:
                            transform = 36;
                            break;
                        case 171:
                            transform = 37;
                            break;
                        case 172:
                            transform = 38;
                            break;
                        case 173:
                            transform = 39;
                            break;
                        case 174:
                            transform = 20;
                            break;
                    }

                    frame.setIndex(transform);
                    paraProps.setFrame(frame);

                    // Writes the shape's adjustment values into the frame's state, so it must run
                    // after the frame is created.
                    CustomGeometryBuilder.applyPresetAdjustments(converter.shape, frame.getState());

                    // The builders return null when the feature is off, and then the property is
                    // left unset.
                    SeriesFormat extrusion = converter.buildExtrusion();
                    if (extrusion != null) {
                        paraProps.setSpacing(extrusion);
                    }

                    ShapeLineFormat2 fill = converter.buildFill();
                    if (fill != null) {
                        paraProps.setIndentation(fill);
                    }
                }
            } else {
                body = new DmlGeometry();
            }

            dmlShape.setTextBody(body);

            // Must run after the text body is set, since it works on the finished DmlShapeNode.
            if (converter.addExtensions) {
                ShapeUtils.applyExtensions(dmlShape, dmlShape.getExtensionList());
            }

            shapeNode.setDmlNode(dmlShape);
            // Copies the node's current name onto the DML node; the final name is assigned near
            // the end of createShape.
            shapeNode.getParentLink().setName(shapeNode.getName());

            // Children are deep-cloned so the source keeps its own nodes. They are skipped for
            // type 100 shapes that hold an image.
            if (converter.shape.hasChildNodes() && !(shapeType == 100 && converter.shape.hasImage())) {
                Iterator iterator = converter.shape.getChildNodes().iterator();
                while (iterator.hasNext()) {
                    shapeNode.appendChild(((Node4)iterator.next()).cloneNode(true));
                }
            }


            // WordArt text becomes paragraphs built from attribute 192. Non-WordArt shapes instead
            // get line format and extrusion on the DML node.
            if (converter.shape.isWordArt()) {
                DrawingShape shape1 = shapeNode;

                ParagraphFormat paraProps = new ParagraphFormat();
                // Fixed paragraph format: numbering level 94 and zero space before and after, with
                // auto spacing off.
                paraProps.setNumberingLevel(94);
                paraProps.setSpaceBefore(0);
                paraProps.setSpaceBeforeAuto(false);
                paraProps.setSpaceAfter(0);
                paraProps.setSpaceAfterAuto(false);

                int value_1 = ((Integer)converter.shape.fetchShapeAttr(194)).intValue();
                // Remaps the WordArt alignment from attribute 194. For example, 0, 4 and 5 give 3,
                // 1 stays 1, 2 gives 0, 3 gives 2, and any other value gives 0.
                switch (value_1) {
                    case 0:
                    case 4:
                    case 5:
                        value_1 = 3;
                        break;
                    case 1:
                        value_1 = 1;
                        break;
                    case 2:
                        value_1 = 0;
                        break;
                    case 3:
                        value_1 = 2;
                        break;
                    default:
                        value_1 = 0;
                        break;
                }
                paraProps.setAlignment(value_1);

                RunProperties2 paraRunProps = new RunProperties2();
                ShapeLineFormat2 fill = converter.buildFill();
                if (fill != null) {
                    paraRunProps.setValue(840, fill);
                }

                RunProperties2 runProps = new RunProperties2();
                if (converter.shape.getShapeAttributes().contains(197)) {
                    runProps.setName((String)converter.shape.fetchShapeAttr(197));
                }

                // Attribute 195 holds the font size in 1/65536 points. For example, 2359296 /
                // 65536 = 36. A size of 2 or less becomes 72 only when the shape name equals the
                // string compared here.
                int value_2 = ((Integer)converter.shape.fetchShapeAttr(195)).intValue();
                value_2 = Adapters.toInt(value_2 / 65536.0D);
                if (value_2 <= 2 && StringHelper2.areEqual(converter.shape.getName(), "PowerPlusWaterMarkObject")) {
                    value_2 = 72;
                }

                // The same number is used for both the position offset and the size.
                runProps.setPositionOffset(value_2);
                runProps.setSize(value_2);

                // Attribute 574 enables the shadow or geometry effect built from the shape's
                // offset attributes.
                if (((Boolean)converter.shape.fetchShapeAttr(574)).booleanValue()) {
                    runProps.setValue(815, converter.buildGeometryEffect(shape1));
                }

                // The outline is added only when attribute 508 is set and there is no fill, since
                // a fill is stored under 840 below.
                if (((Boolean)converter.shape.fetchShapeAttr(508)).booleanValue() && fill == null) {
                    runProps.setValue(825, ShapeUtils.createOutline(converter, shape1));
                }

                FillBase shapeFill = ShapeUtils.createShapeFill(converter, shape1);
                // Fill type 3 is left out of the run properties.
                if (shapeFill != null && shapeFill.getType2() != 3)
                    runProps.setValue(830, shapeFill);

                // Attribute 252 sets underline, and attributes 255, 250 and 251 set the boolean
                // entries 80, 60 and 70.
                if (((Boolean)converter.shape.fetchShapeAttr(252)).booleanValue()) {
                    runProps.setUnderline(1);
                }
                if (((Boolean)converter.shape.fetchShapeAttr(255)).booleanValue()) {
                    runProps.setValue(80, BoolExpr.TRUE);
                }
                if (((Boolean)converter.shape.fetchShapeAttr(250)).booleanValue()) {
                    runProps.setValue(60, BoolExpr.TRUE);
                }
                if (((Boolean)converter.shape.fetchShapeAttr(251)).booleanValue()) {
                    runProps.setValue(70, BoolExpr.TRUE);
                }

                if (fill != null) {
                    runProps.setValue(840, fill);
                }

                // The text is split on '\n' and each line becomes its own paragraph with one run.
                // The same paraProps, paraRunProps and runProps objects are passed to every
                // paragraph.
                phrase = (String)converter.shape.fetchShapeAttr(192);
                lines = StringHelper.split(phrase, '\n');
                for (i = 0; i < lines.length; i++) {
                    para = new Paragraph2(converter.shape.getDocument());
                    para.setRunAttrs(paraRunProps);
                    para.setParaAttrs(paraProps);
                    TextRun8 run = new TextRun8(converter.shape.getDocument(), lines[i], runProps);
                    para.getShading().append(run);
                    shape1.appendChild(para);
                }
            } else {
                DrawingShape shape1 = shapeNode;

                // Applies only when the parent link is a DmlShapeNode and the type is not 75. Both
                // builders may return null.
                DmlShapeNode shapeStyle = Adapters.safeCast(shape1.getParentLink(), DmlShapeNode.class);
                if (shapeStyle != null && converter.shape.getShapeType() != 75) {
                    ((DmlShapeNode)shape1.getParentLink()).setLineFormat(converter.buildFill());
                    ((DmlShapeNode)shape1.getParentLink()).setEffectProperties(converter.buildExtrusion());
                }
            }

            // Type 75 reaches here only without an image. It takes its description from attribute
            // 391 and is named with the type-1 name plus the shape id.
            if (shapeType == 75) {
                phrase = (String)converter.shape.getDirectShapeAttr(391);
                if (StringHelper2.isNotNullOrEmpty(phrase)) {
                    shapeNode.getParentLink().getEffectNode().getInfo().setDescription(phrase);
                }
                name = ShapeTypeNames.toString(1) + " " + converter.shape.getId();
            }
        }

        // Top-level shapes carry the name on the node itself. Nested shapes carry it on the DML
        // node's info.
        if (converter.shape.isTopLevel()) {
            shapeNode.setName(name);
        } else {
            shapeNode.getParentLink().getEffectNode().getInfo().setName(name);
        }

        // Rotation is mirrored when exactly one flip applies; see getAdjustedRotation.
        shapeNode.setRotation(getAdjustedRotation(converter.shape));
        shapeNode.setFlipOrientation(converter.shape.getFlipOrientation());

        shapeNode.getShapeData().setWidthScaled(converter.shape.getWidth(), false);
        shapeNode.getShapeData().setHeightScaled(converter.shape.getHeight(), false);

        // WordArt already has its outline, fill and effect on the text runs, so only other shapes
        // get them on the shape style. The cast assumes the parent link is a ShapeStyle.
        if (!(converter.shape.isWordArt())) {
            ShapeOutline outline = ShapeUtils.createOutline(converter, shapeNode);
            ShapeUtils.applyOutline(outline, shapeNode, converter);

            ShapeStyle shapeStyle = (ShapeStyle)shapeNode.getParentLink();
            shapeStyle.setFill(ShapeUtils.createShapeFill(converter, shapeNode));

            if (((Boolean)converter.shape.fetchShapeAttr(574)).booleanValue()) {
                Effect effect = converter.buildGeometryEffect(shapeNode);
                if (effect != null) {
                    // The effect collection is created on first use so that shapes without effects
                    // have none.
                    if (shapeStyle.getEffectCollection() == null) {
                        shapeStyle.setEffectCollection(new EffectCollection());
                    }
                    shapeStyle.getEffectCollection().add(effect);
                }
            }
        }

        // Copies the fixed XML fragment from the static map into a new map under the same URI,
        // stored as attribute 4162 on the node.
        if (converter.addExtensions) {
            Options backgrounds = new Options();
            String uri = "{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}";
            backgrounds.add(uri, new BlipInfo(uri, (String)backgroundExtension.get(uri)));

            shapeNode.setShapeAttr(4162, backgrounds);
        }

        // Runs last so it sees the node's final geometry and text body.
        CustomGeometryBuilder.applyTextInset(shapeNode);

        return shapeNode;
    }

    /**
     * Creates a converter for the given shape without extensions.
     */
    static ShapeInfo2 forShape(DrawingShape shape, ShapeLayoutContext context) {
        // Neither extensions nor layout preservation apply to this converter, and createShape is
        // not called.
        return new ShapeConverter(shape, false, false,   context);
    }

    /**
     * Normalizes the rotation and mirrors it as 360 minus the angle when the flip is exactly 1 or
     * 2. For example, 30 with flip 1 gives 330, while flip 0 keeps 30. A zero angle is never
     * mirrored.
     */
    static double getAdjustedRotation(ShapeBase shape) {
        double rotation = MathHelper.normalizeAngle(shape.getRotation());
        int flip = shape.getFlipOrientation();

        if (!(MathHelper.equals(rotation, 0.0D)))
            if (flip == 1 && flip != 2 || flip == 2 && flip != 1) {
                rotation = 360.0D - rotation;
            }

        return rotation;
    }


    private BlipFillData buildPictureFrame()
            throws Exception {
        BlipFillData pictureFrame = new BlipFillData();
        // The preset geometry is looked up from the source shape type.
        pictureFrame.setPresetGeometry(GeometryParser.parsePreset(ShapeTypeMap.toPresetId(this.shape.getShapeType())));

        EffectVariant3 effectFrame = new EffectVariant3();
        // The frame is labelled with the shape id and its display name, and its description comes
        // from attribute 4103.
        ShapeInfo3 info = new ShapeInfo3(this.shape.getId(), getDisplayName(this.shape));
        info.setDescription((String)this.shape.fetchShapeAttr(4103));
        effectFrame.setInfo(info);

        TextNode4 textFrame = new TextNode4();
        applyShapeFlags(this.shape, textFrame.getAttributes());
        effectFrame.setExtra(textFrame);

        pictureFrame.setEffectFrame(effectFrame);

        // Fill type 3 is requested as the blip, and the result is cast to ImageFill.
        pictureFrame.setBlip((ImageFill)ShapeUtils.createFillByType(this, 3, true));

        // Unless the shape suppresses extensions, one extension entry with a fixed URI and its
        // flag set to false is added. The extension map is created first when it is absent.
        if (!(this.shape.isExtensionSuppressed())) {
            if (!(pictureFrame.getBlip().getImageData().hasExtensions())) {
                pictureFrame.getBlip().getImageData().setExtensions(new Options());
            }
            BlipInfo blipNoFill = new BlipInfo("{28A0092B-C50C-407E-A947-70E740481C1C}", null);
            blipNoFill.setFlag(false);
            pictureFrame.getBlip().getImageData().getExtensions().add(blipNoFill.getUri(), blipNoFill);
        }

        return pictureFrame;
    }

    private Effect buildGeometryEffect(DrawingShape drawing) {
        // Groups get no effect, so callers must handle null.
        if (this.shape.isGroup())
            return null;

        int x = ((Integer)this.shape.fetchShapeAttr(517)).intValue();
        int y = ((Integer)this.shape.fetchShapeAttr(518)).intValue();
        // x and y are the offset attributes. The azimuth comes from atan2, and hypot gives the
        // length of the offset. For example, x = 3 and y = 4 give about 53.13 degrees
        // and a distance of 5.
        double angle = Math.atan2(y, x);
        Angle azimuth = Angle.fromDegrees(MathHelper.normalizeAngle(MathHelper.toDegrees(angle)));
        double distance = Math.hypot(x, y);
        Brush2 brush = this.shape.getTextColor();

        // Attributes in this method hold 1/65536 fractions. For example, an intensity of 32768
        // gives 0.5.
        int i = ((Integer)this.shape.fetchShapeAttr(516)).intValue();
        double intensity = i / 65536.0D;

        i = ((Integer)this.shape.fetchShapeAttr(521)).intValue();
        double ctrX = i / 65536.0D;

        i = ((Integer)this.shape.fetchShapeAttr(524)).intValue();
        double ctrY = i / 65536.0D;

        i = ((Integer)this.shape.fetchShapeAttr(522)).intValue();
        double skewXRatio = i / 65536.0D;
        // Skew ratios become angles through atan. For example, a ratio of 1.0 gives 45 degrees.
        double skewX = Math.atan(skewXRatio);

        i = ((Integer)this.shape.fetchShapeAttr(523)).intValue();
        double skewYRatio = i / 65536.0D;
        double skewY = Math.atan(skewYRatio);

        i = ((Integer)this.shape.fetchShapeAttr(528)).intValue();
        double scaleX = i / 65536.0D;

        i = ((Integer)this.shape.fetchShapeAttr(529)).intValue();
        double scaleY = i / 65536.0D;

        i = ((Integer)this.shape.fetchShapeAttr(525)).intValue();
        int dx = i;

        i = ((Integer)this.shape.fetchShapeAttr(526)).intValue();
        int dy = i;

        // The scale pair is packed and reduced to an alignment code, which later chooses the
        // perspective shadow type.
        int alignment = ShapeUtils.getAlignment(Metrics.pack((float)scaleX, (float)scaleY));

        i = ((Integer)this.shape.fetchShapeAttr(512)).intValue();
        // The shadow kind comes from attribute 512. Kind 1 is inner, kind 5 counts only when
        // attribute 268 is present, and kind 2 counts only with dx 0, dy -16 and alignment 6 or 8.
        boolean isInnerShadow = i == 1;
        boolean isDiffuse = (i == 5) && this.shape.getShapeAttributes().contains(268);

        boolean isPerspective = (i == 2) && (dx == 0) && dy == -16 && ((alignment == 6) || (alignment == 8));

        // Non-WordArt shapes matching one of these kinds get a ShadowEffect2, and all other cases
        // fall through to a CustomGeometry.
        if ((isInnerShadow || isDiffuse || isPerspective) && !(this.wordArtFlag)) {
            ShadowEffect2 shadow = new ShadowEffect2();

            int shadowType = 4;

            // The default type is 4. Kind 5 picks 8 or 9 by the sign of the atan2 angle. Kind 2
            // picks 2 or 6 for alignment 6 and 3 or 7 for alignment 8, by the sign of ctrY.
            if (i == 5) {
                shadowType = (angle > 0.0D) ? 8 : 9;
            } else if (i == 2) {
                if (alignment == 6)
                    shadowType = (ctrY > 0.0D) ? 2 : 6;
                else if (alignment == 8)
                    shadowType = (ctrY > 0.0D) ? 3 : 7;
            }

            shadow.setType(shadowType);
            shadow.setOffset(azimuth);
            // The distance is the rounded hypotenuse from the comment above, so 3 and 4 give 5.
            shadow.setDistance(Rounding.round(distance));
            shadow.setColor(ColorSpec.fromArgb(intensity, brush.getRed(), brush.getGreen(), brush.getBlue()));

            CustomGeometryBuilder.applyShapeTransform(drawing, i, scaleX, scaleY, ctrX, skewYRatio, skewXRatio, ctrY, distance, azimuth);

            return shadow;
        }

        // The fallback effect carries the full offset, centre, skew and alignment with a zero
        // radius.
        CustomGeometry effect = new CustomGeometry();

        effect.setOffset(azimuth);
        effect.setDistance(Rounding.round(distance));
        effect.setCenterX(ctrX);
        effect.setCenterY(ctrY);
        effect.setSkewX(Angle.fromDegrees(MathHelper.toDegrees(skewX)));
        effect.setSkewY(Angle.fromDegrees(MathHelper.toDegrees(skewY)));
        effect.setAlignment(alignment);
        effect.setRadius(0.0D);

        // WordArt uses the complement of the intensity. For example, 0.25 becomes 0.75.
        if (this.wordArtFlag) {
            intensity = 1.0D - intensity;
        }

        effect.setColor(ColorSpec.fromArgb(intensity, brush.getRed(), brush.getGreen(), brush.getBlue()));

        // Both paths pass identical arguments to the transform.
        CustomGeometryBuilder.applyShapeTransform(drawing, i, scaleX, scaleY, ctrX, skewYRatio, skewXRatio, ctrY, distance, azimuth);

        return effect;
    }


    private ShapeLineFormat2 buildFill() {
        // Attribute 700 gates the whole result, and when it is false the caller receives null.
        if (!((Boolean)this.shape.fetchShapeAttr(700)).booleanValue()) {
            return null;
        }

        ShapeLineFormat2 outline = new ShapeLineFormat2(false);
        ColorSpec color = null;

        Color tmp = this.shape.getFillColor();
        // Each colour channel is masked to 0–255 and the alpha is scaled to 0–1. For example,
        // alpha 128 gives about 0.502.
        color = ColorSpec.fromArgb((tmp.getAlpha() & 0xFF) / 255.0D, tmp.getRed() & 0xFF, tmp.getGreen() & 0xFF, tmp.getBlue() & 0xFF);

        // The end colour is the secondary colour unless it equals Brush2.EMPTY, in which case the
        // fill colour is reused.
        if (Brush2.areEqual(this.shape.getSecondaryColor(), Brush2.EMPTY))
            outline.setEndArrow(color);
        else {
            outline.setEndArrow(ColorSpec.fromColor(this.shape.getSecondaryColor()));
        }

        outline.setStartArrow(color);
        // Bevel gives 2, then join style 1 gives 3, then a positive miter limit gives 1, and
        // otherwise 0.
        outline.setJoinType(this.shape.isJoinBevel() ? 2 : (this.shape.getJoinStyle() == 1) ? 3 : (this.shape.getMiterLimit() > 0) ? 1 : 0);

        // The dash offset is clamped in order: above scaleUnits(9600) becomes scaleUnits(36) minus
        // 27000, above scaleUnits(288) is capped there, below 27000 becomes 0, and anything else
        // drops 27000. For example, 30000, when it is not above the caps, gives 3000.
        int angle = this.shape.getDashOffset();
        int max = Adapters.scaleUnits(9600);

        if (angle > max) {
            angle = Adapters.scaleUnits(36) - 27000;
        } else if (angle > Adapters.scaleUnits(288)) {
            angle = Adapters.scaleUnits(288);
        } else if (angle < 27000) {
            angle = 0;
        } else {
            angle -= 27000;
        }

        outline.setDashOffset(angle);

        return outline;
    }

    private SeriesFormat buildExtrusion() {
        // Groups and shapes with extrusion disabled return null.
        if (this.shape.isGroup() || !(this.shape.getExtrusionEnabled())) {
            return null;
        }

        SeriesFormat effectProperties = new SeriesFormat(false);
        View3DSettings shapeEffect = new View3DSettings();
        effectProperties.setFillFormat(shapeEffect);

        int faceX = this.shape.getExtrusionFaceX();
        int faceY = this.shape.getExtrusionFaceY();
        // The face direction, in 1/65536 units, is reduced to an alignment code from 0 to 8. The
        // orientation flag keeps that code or adds 9, and any other code maps to 2 or 11.
        int type = ShapeUtils.getAlignment(Metrics.pack((float)(faceX / 65536.0D), (float)(faceY / 65536.0D)));
        boolean orientationFlag = this.shape.hasExtrusionOrientation();

        switch (type) {
            case 0:
                type = orientationFlag ? 0 : 9;
                break;
            case 1:
                type = orientationFlag ? 1 : 10;
                break;
            case 2:
                type = orientationFlag ? 2 : 11;
                break;
            case 3:
                type = orientationFlag ? 3 : 12;
                break;
            case 4:
                type = orientationFlag ? 4 : 13;
                break;
            case 5:
                type = orientationFlag ? 5 : 14;
                break;
            case 6:
                type = orientationFlag ? 6 : 15;
                break;
            case 7:
                type = orientationFlag ? 7 : 16;
                break;
            case 8:
                type = orientationFlag ? 8 : 17;
                break;
            default:
                type = orientationFlag ? 2 : 11;
        }

        shapeEffect.setPerspective(type);

        // A light rig is added only when attribute 705 or 704 is present and at least one
        // converted angle is non-zero.
        if (this.shape.getShapeAttributes().contains(705) || this.shape.getShapeAttributes().contains(704)) {
            double lightX = toAngleUnits(this.shape.getExtrusionAngleX(), true);
            double lightY = toAngleUnits(this.shape.getExtrusionAngleY(), false);
            if (!MathHelper.isZero(lightX) || !MathHelper.isZero(lightY)) {
                LineStyleSet effectLightRig = new LineStyleSet();

                effectLightRig.setFirstLineStyle(new Angle(lightX));
                effectLightRig.setSecondLineStyle(new Angle(lightY));
                effectLightRig.setThirdLineStyle(new Angle(0.0D));

                shapeEffect.setLightRig(effectLightRig);
            }
        }

        // The z component is fixed at 10000/65536 to match every table entry, so only x and y
        // decide a match.
        int extrusionImageWidth = this.shape.getExtrusionImageWidth();
        double extrusionImageWidthRatio = extrusionImageWidth / 65536.0D;
        int extrusionImageHeight = this.shape.getExtrusionImageHeight();
        double extrusionImageHeightRatio = extrusionImageHeight / 65536.0D;
        double depthRatio = 10000 / 65536.0D;
        Vector3 orientation = new Vector3(extrusionImageWidthRatio, extrusionImageHeightRatio, depthRatio);

        // Key of the table entry whose offset matches the orientation, 9 when none does.
        int pmit = 9;
        GlyphList.Enumerator i = offsetTable.getEnumerator();
        // Every entry is checked. If several matched, the one enumerated last would win.
        while (i.moveNext()) {
            Object[] offset = (Object[])i.getValue();
            Vector3 entry = (Vector3)offset[1];
            if (MathHelper.isZero(entry.subtract(orientation).getLength())) {
                pmit = i.getKey();
            }

        }

        GradientFillSettings effectListSettings = new GradientFillSettings();
        int rx = this.shape.getExtrusionRotationX();
        int ry = this.shape.getExtrusionRotationY();
        int ra = this.shape.getExtrusionRotationAngle();
        // Each of rx, ra and ry must equal one of its three listed values. Otherwise the defaults
        // of scale 0 and direction 4 apply.
        boolean toneFilter = ((rx == 4000) || (rx == 10000) || (rx == 20000)) && ((ra == 52000) || (ra == 44000) || (ra == 38000)) && ((ry == 14000) || (ry == 24000) || (ry == 38000));

        // rx picks a band of four scale indices: 4000 gives 8 to 11, 10000 gives 4 to 7, and 20000
        // gives 0 to 3. Within a band, key 4 takes the lowest index, then keys 0 and 8, then the
        // odd keys, then keys 2 and 6. For example, rx 10000 with key 3 gives 6.
        if (toneFilter && pmit != 9) {
            int amountIndex = 0;
            if (this.shape.getExtrusionRotationX() == 4000) {
                switch (pmit) {
                    case 0:
                    case 8:
                        amountIndex = 9;
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        amountIndex = 10;
                        break;
                    case 2:
                    case 6:
                        amountIndex = 11;
                        break;
                    case 4:
                        amountIndex = 8;
                }

            } else if (this.shape.getExtrusionRotationX() == 10000) {
                switch (pmit) {
                    case 0:
                    case 8:
                        amountIndex = 5;
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        amountIndex = 6;
                        break;
                    case 2:
                    case 6:
                        amountIndex = 7;
                        break;
                    case 4:
                        amountIndex = 4;
                }

            } else if (this.shape.getExtrusionRotationX() == 20000) {
                switch (pmit) {
                    case 0:
                    case 8:
                        amountIndex = 1;
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        amountIndex = 2;
                        break;
                    case 2:
                    case 6:
                        amountIndex = 3;
                        break;
                    case 4:
                        amountIndex = 0;
                }
            }
            effectListSettings.setScale(amountIndex);
            // The direction comes from the matched entry's first element, with 4 as the fallback.
            Object[] offset = offsetTable.containsKey(pmit) ? (Object[])offsetTable.get(pmit) : null;
            effectListSettings.setDirection((offset != null) ? ((Integer)offset[0]).intValue() : 4);
        } else {
            effectListSettings.setScale(0);
            effectListSettings.setDirection(4);
        }

        effectProperties.setLineFormat(effectListSettings);

        return effectProperties;
    }

    /**
     * Accepts only raw angles from -90 to 90 degrees in fixed units, and returns 0 otherwise.
     * Positive left angles are mirrored before scaling by 60000. For example, 30 degrees gives
     * 1,800,000, or 19,800,000 when left.
     */
    private static double toAngleUnits(int rawAngle, boolean left) {
        if ((rawAngle <= Adapters.toFixedAngle(90.0D)) && (rawAngle >= Adapters.toFixedAngle(-90.0D))) {
            double angle = MathHelper.normalizeAngle(rawAngle / 65536.0D);
            if (left && angle > 0.0D)
                angle = 360.0D - angle;
            return angle * 60000.0D;
        }

        return 0.0D;
    }

    /**
     * Writes attribute 958 and clears the page layout when the document is a Document2.
     * createShape calls this in pairs around rendering.
     */
    private void setCachedFlag(boolean value) {
        this.shape.setShapeAttr(958, Boolean.valueOf(value));

        if (this.shape.getDocument() instanceof Document2)
            ((Document2)this.shape.getDocument()).clearPageLayout();
    }

    /**
     * Type 75 sets attribute codes 3 and 8 and copies 123 and 125. Line shapes and type 20 set 9,
     * except types 120 and 177, which set 8. Other types outside the listed set get 8 plus either
     * 9 and 13 for WordArt or a copy of 125. Every shape then copies the nine trailing attributes.
     */
    static void applyShapeFlags(ShapeBase shape, AttributeCollection2 attrs) {
        int type = shape.getShapeType();
        if (type == 75) {
            attrs.setAttr(3, true);
            attrs.setAttr(8, true);

            applyFlag(shape, 123, attrs);
            applyFlag(shape, 125, attrs);
        } else if (shape.isLineShape() || type == 20) {
            if (type != 120 && type != 177)
                attrs.setAttr(9, true);
            else
                attrs.setAttr(8, true);
        } else if (!(type == 41 || type == 42 || type == 43 || type == 44 || type == 45 || type == 46 || type == 47 || type == 48 ||
                type == 49 || type == 50 || type == 51 || type == 52 || type == 178 || type == 179 || type == 180 || type == 181 ||
                type == 85 || type == 86 || type == 87 || type == 88 || type == -1)) {
            attrs.setAttr(8, true);
            if (shape.isWordArt()) {
                attrs.setAttr(9, true);
                attrs.setAttr(13, true);
            } else {
                applyFlag(shape, 125, attrs);
            }
        }

        applyFlag(shape, 126, attrs);
        applyFlag(shape, 828, attrs);
        applyFlag(shape, 124, attrs);
        applyFlag(shape, 119, attrs);
        applyFlag(shape, 120, attrs);
        applyFlag(shape, 127, attrs);
        applyFlag(shape, 118, attrs);
        applyFlag(shape, 121, attrs);
        applyFlag(shape, 122, attrs);
    }

    /**
     * Only directly set values are copied, and absent ones leave the target unchanged. The
     * attribute id is mapped to its symbol code first.
     */
    private static void applyFlag(ShapeBase shape, int pid, AttributeCollection2 attrs) {
        Object value = shape.getDirectShapeAttr(pid);

        if (value != null)
            attrs.setAttr(AttributeValueMaps.symbolCodeOf(pid), ((Boolean)value).booleanValue());
    }

    /**
     * Uses the shape name when it is non-empty. Otherwise it uses the type name plus the id, and
     * type -1 uses its edit-as value. For example, value 3 with id 7 gives "Cycle 7", and unlisted
     * values keep the fallback text.
     */
    static String getDisplayName(ShapeBase shape) {
        String name = shape.getName();

        if (StringHelper2.isNotNullOrEmpty(name)) {
            return name;
        }

        if (shape.getShapeType() != -1) {
            return ShapeTypeNames.toString(shape.getShapeType()) + " " + shape.getId();
        }

        // Only type -1 shapes reach this cast, which assumes they are Paragraph instances.
        Paragraph diagram = (Paragraph)shape;
        int value = diagram.getShapeAttr();

        String base = "Unknown EditAs value.";

        switch (value) {
            case 0:
                base = "Canvas";
                break;
            case -1:
                base = "Group";
                break;
            case 1:
                base = "OrganizationalChart";
                break;
            case 2:
                base = "Radial";
                break;
            case 3:
                base = "Cycle";
                break;
            case 4:
                base = "Pyramid";
                break;
            case 5:
                base = "Venn";
                break;
            case 6:
                base = "Target";
        }

        return base + " " + shape.getId();
    }

    @Override
    public final ShapeBase getShapeStyle() {
        // Returns the source shape, not the converted node.
        return this.shape;
    }

    @Override
    public final boolean isWordArt() {
        return this.wordArtFlag;
    }


    @Override
    public final boolean isShapeVisible() {
        // Returns the preserveLayout option given at construction.
        return this.preserveLayout;
    }

    /**
     * Builds a [direction, vector] pair, with the offsets divided by 65536 and z fixed at
     * 10000/65536. For example, (1, -50000, 0) gives direction 1 and a vector of about (-0.763, 0,
     * 0.153).
     */
    private static Object[] createOffsetEntry(int direction, int offsetX, int offsetY, int unit) {
        Vector3 offset = new Vector3(offsetX / 65536.0D, offsetY / 65536.0D, 10000 / 65536.0D);
        Object[] result = new Object[2];
        result[0] = Integer.valueOf(direction);
        result[1] = offset;
        return result;
    }
}
