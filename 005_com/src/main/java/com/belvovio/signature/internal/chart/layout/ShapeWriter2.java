/*
 * Converts shapes between binary PowerPoint-style records and an in-memory slide model, in both
 * directions. writeShape builds the model side. It reuses or creates the target BaseShape on the
 * handler, then fills in name, alternative text, hidden state, hyperlinks, custom tags, style
 * tables, placeholder data, bounds and locks, in that order. writeShapeNode and writeGroupShape go
 * the other way: they set shape-record header bits, add property-table entries, append an anchor
 * record, and attach client-data records for OLE, media, build timing, links and tags. encodeName
 * and decodeName are the matched pair for the NUL-terminated UTF-16 strings stored in property
 * entries 896 and 897.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.ConfigRecord;
import com.belvovio.signature.internal.binary.records.DataRecord2;
import com.belvovio.signature.internal.binary.records.ExtendedTextRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FlagsRecord3;
import com.belvovio.signature.internal.binary.records.LongValueAtom;
import com.belvovio.signature.internal.binary.records.LongValueRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecord;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.PointRecord;
import com.belvovio.signature.internal.binary.records.PptDocumentContainer;
import com.belvovio.signature.internal.binary.records.ProgStringTag;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ShapeBooleanFlags;
import com.belvovio.signature.internal.binary.records.ShapeContainerBase;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeFlags;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeLockFlags;
import com.belvovio.signature.internal.binary.records.ShapePropertiesAtom;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.binary.records.ShortPointRecord;
import com.belvovio.signature.internal.binary.records.TextRecord2;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.binary.records.ValueRecord;
import com.belvovio.signature.internal.chart.layout.binary.types.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.ms.System.ArrayCopy;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

class ShapeWriter2 {
    /**
     * Reuses the handler's existing record when it has one, so repeated calls update one BaseShape
     * instead of making another. The record must be set on the handler before the helpers run,
     * because applyShapeDetails, applyShapeStyles and finishShape all fetch the target through
     * handler.getRecord().
     */
    static void writeShape(PptShape shape) {
        SlideAtomProcessor handler = shape.getHandler();

        BaseShape baseShape = null;
        if (handler.getRecord() != null) {
            baseShape = (BaseShape) handler.getRecord();
        } else {
            baseShape = handler.getWriter().createShape();
            handler.setRecord(baseShape);
        }

        baseShape.setId(shape.getShapeId());
        // Alternative text is cleared first so that a reused shape does not keep an earlier value
        // when the anchor table has no entry 897.
        baseShape.setAlternativeText("");

        applyShapeDetails(shape);
        applyShapeStyles(shape);
        copyShapeProperties(baseShape.getStyle(), shape.getShapeRecord());
        finishShape(shape);

        // Lock sync runs last, after placeholder data and bounds are in place.
        ShapeLockSync.applyLocksToShape(shape);
    }

    /**
     * Reads name, alternative text and hidden state from the anchor property table. With no anchor
     * table nothing changes, so name and hidden keep their previous values.
     */
    private static void applyShapeDetails(PptShape shape) {
        ShapeContainerBase sourceShape = shape.getShapeRecord();

        if (sourceShape.getAnchor() == null) return;

        BaseShape targetShape = (BaseShape) shape.getHandler().getRecord();

        // tryCast gives null both when entry 897 is absent and when it holds another record type;
        // either case is skipped.
        BinaryDataRecord3 altTextRecord = TypeHelper.tryCast(sourceShape.getAnchor().getEntries().getRecord(897), BinaryDataRecord3.class);

        if (altTextRecord != null) setAlternativeTextFrom(targetShape, altTextRecord);

        BinaryDataRecord3 nameRecord = TypeHelper.tryCast(sourceShape.getAnchor().getEntries().getRecord(896), BinaryDataRecord3.class);

        if (nameRecord != null) setNameFrom(targetShape, nameRecord);

        FlaggedLongRecord lockFlagsRecord = TypeHelper.tryCast(sourceShape.getAnchor().getEntries().getRecord(959), FlaggedLongRecord.class);

        // Only bit 0x02 of entry 959 is tested, with the value read as unsigned 32 bits. Example:
        // value 0x06 gives 0x06 & 0x02 = 2, so the shape is hidden; value 0x05 gives 0, so it is
        // visible.
        if (lockFlagsRecord != null)
            targetShape.setHidden((lockFlagsRecord.getValue() & 0xFFFFFFFFL & 0x02L & 0xFFFFFFFFL) != 0);
    }


    private static void setAlternativeTextFrom(BaseShape shape, BinaryDataRecord3 binaryDataRecord3) {
        // Alternative text has whitespace removed after decoding, while names are stored exactly
        // as decoded. decodeName returns null for empty data.
        shape.setAlternativeText(ArrayHelper.removeWhitespace(decodeName(binaryDataRecord3.getData())));
    }

    private static void setNameFrom(BaseShape shape, BinaryDataRecord3 binaryDataRecord3) {
        shape.setName(decodeName(binaryDataRecord3.getData()));
    }

    /**
     * Copies click and mouse-over hyperlinks and custom tags from the client data. With no client
     * data the shape is left unchanged.
     */
    static void applyShapeStyles(PptShape shape) {
        ShapeContainerBase sourceShape = shape.getShapeRecord();

        ResourceListRecord clientData = sourceShape.getClientData();
        if (clientData == null) return;

        BaseShape targetShape = (BaseShape) shape.getHandler().getRecord();

        // Object table 1 feeds the mouse-over link and table 0 the click link. A link is built
        // only when its path record has a nonzero handle count; the unsigned mask means any
        // nonzero int passes.
        if (sourceShape.getClientData().getObjectTable1() != null) {
            PathRecord pathRecord =
                    clientData.getObjectTable1().getPathRecord();
            if (pathRecord != null && (pathRecord.getHandleCount() & 0xFFFFFFFFL) > 0) {
                // setShape gives the new link a back reference to the shape that owns it.
                targetShape
                        .setMouseOverHyperlink(LinkResolver.createLink(pathRecord, shape.getHandler()));
                ((Hyperlink) targetShape.getMouseOverHyperlink()).setShape(targetShape);
            }
        }

        if (sourceShape.getClientData().getObjectTable0() != null) {
            PathRecord pathRecord =
                    clientData.getObjectTable0().getPathRecord();
            if (pathRecord != null && (pathRecord.getHandleCount() & 0xFFFFFFFFL) > 0) {
                targetShape.setClickHyperlink(LinkResolver.createLink(pathRecord, shape.getHandler()));
                ((Hyperlink) targetShape.getClickHyperlink()).setShape(targetShape);
            }
        }

        // applyShapeConfig fills the custom data from the client table before the AS_UNIQUEID
        // check below reads those tags.
        ShapeExtensionHelper.applyShapeConfig(targetShape.getCustomData(), clientData.getTable());

        // The AS_UNIQUEID tag carries the shape's unique id. It is moved into setUniqueId and
        // removed from the tag list. writeShapeTags writes it back only when the export option is
        // enabled.
        if (targetShape.getCustomData().getTags().contains("AS_UNIQUEID")) {
            targetShape
                    .setUniqueId(targetShape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
            targetShape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
    }

    /**
     * Hands the fill, anchor, text and user-defined property tables to the style holder. setLine
     * receives the anchor table, not a line-format table. Client data is passed on only when
     * present, because copyClientData rejects null.
     */
    protected static void copyShapeProperties(
            ShapeStyle6 shapeStyle, ShapeContainerBase shape) {
        shapeStyle.setFill(shape.getShapeProps());
        shapeStyle.setLine(shape.getAnchor());

        shapeStyle.setTextBox(shape.getTextProps());

        shapeStyle.setGlow(shape.getUdefProps());

        if (shape.getClientData() != null)
            copyClientData(shapeStyle, shape.getClientData());
    }

    /**
     * Keeps client-data records by passing each one to setClientRecord in a fixed sequence. Both
     * arguments are required; a null throws ArgumentNullException2 naming the parameter.
     */
    private static void copyClientData(ShapeStyle6 unsupportedProps, ResourceListRecord clientData) {
        if (unsupportedProps == null)
            throw new ArgumentNullException2("unsupportedProps");

        if (clientData == null)
            throw new ArgumentNullException2("clientData");

        unsupportedProps.setClientRecord(clientData.getRecord3035ViaMethod());
        unsupportedProps.setClientRecord(clientData.getRecord3036ViaMethod());
        unsupportedProps.setClientRecord(clientData.getObjectTable1());
        unsupportedProps.setClientRecord(clientData.getRecord3037ViaMethod());
        unsupportedProps.setClientRecord(clientData.getRecord1055ViaMethod());

        unsupportedProps.setClientRecord(clientData.getRecord1056ViaMethod());

        unsupportedProps.setClientRecord(clientData.getRecord1062ViaMethod());

        // Only when record 4116 exists are its text value, z-order and blend mode copied;
        // otherwise setZOrder and setBlendMode are not called.
        if (clientData.getRecord4116() != null) {
            unsupportedProps.setClientRecord(clientData.getRecord4116().getRecordBody().getTextValue());
            unsupportedProps.setZOrder(clientData.getRecord4116().getRecordBody().getZOrder());
            unsupportedProps.setBlendMode(clientData.getRecord4116().getRecordBody().getBlendMode());
        }

        if (clientData.getObjectTable0() != null)
            unsupportedProps.setClientRecord(clientData.getObjectTable0().getSecondString());

        // The current-user name and the summary value are each copied only when their sub-record
        // exists in the table.
        if (clientData.getTable() != null) {
            if (clientData.getTable().getCurrentUser() != null)
                unsupportedProps.setClientRecord(clientData.getTable().getCurrentUser().getUserName());

            if (clientData.getTable().getSummaryInfo() != null)
                unsupportedProps
                        .setClientRecord(clientData.getTable().getSummaryInfo().getSummaryValue());
        }
    }

    /**
     * Applies placeholder data first, then sets bounds from a transform built from the record.
     * Without a record nothing is changed.
     */
    private static void finishShape(PptShape shape) {
        ShapeContainerBase shapeU = shape.getShapeRecord();
        if (shapeU == null) return;

        PlaceholderShapeHelper.applyPlaceholderShape(shape);

        ((BaseShape) shape.getHandler().getRecord()).setBounds(TransformBoundsFactory.createBounds(shapeU));
    }

    /**
     * Encodes text as UTF-16LE followed by two zero bytes, which decodeName strips as one NUL
     * character. Example: "Ab" encodes to 4 bytes; the result is 6 bytes, and the last two are
     * zero because a new Java array is zero-filled. Null or empty text returns null, so callers
     * check isNullOrEmpty first.
     */
    static byte[] encodeName(String text) {
        if (StringUtils.isNullOrEmpty(text))
            return null;

        byte[] uniBuffer = Encoding.getLittleEndianUnicode().getBytes(StringUtils.toCharArray(text));
        byte[] result = new byte[uniBuffer.length + 2];

        ArrayCopy.copy(SystemArray.wrap(uniBuffer), 0,
                SystemArray.wrap(result), 0, uniBuffer.length);

        return result;
    }

    /**
     * Decodes with UnicodeEncoding and drops one trailing NUL character if present, matching the
     * terminator that encodeName appends. Null or empty input, or bytes that decode to no
     * characters, return null rather than an empty string.
     */
    static String decodeName(byte[] binaryText) {
        if (binaryText == null || binaryText.length == 0) return null;

        UnicodeEncoding unicode = new UnicodeEncoding();
        char[] resultStr = unicode.getChars(binaryText);
        if (resultStr != null && resultStr.length > 0) {
            // Only a single trailing zero char is removed, so a decoded "ab\0\0" becomes "ab\0".
            if (resultStr[resultStr.length - 1] == 0)
                return StringUtils.fromCharArrayRange(resultStr, 0, resultStr.length - 1);
            else
                return StringUtils.fromCharArray(resultStr);
        }

        return null;
    }

    /**
     * Writes a group shape's records: header bits, shape type instance, property entries, optional
     * picture fill and copied attributes, then the anchor and an OLE control value in client data.
     * The node is committed last. The group is always anchored with rotation 0 through the
     * non-child branch.
     */
    static void writeGroupShape(GroupShapeNode groupShapeNode) {
        Shape2 shape = groupShapeNode.getShape();
        SlideRenderContext context = groupShapeNode.getRootModel().getRenderContext();

        ShapeGroupContainer2 groupRecord = groupShapeNode.getShapeRecord();
        // Passes true for the OLE bit and false for connector and child. The false child bit
        // matches the false sendChildRec given to setShapeGeometry below.
        setShapeFlags(groupRecord, shape.getTags(), true, false, false);

        ShapeRecord shapeRecord = groupRecord.getShapeProps();
        shapeRecord.setRecordInstance(0xC9);
        shapeRecord.setHaveSpt(true);

        OfficeArtPropertyTable propertyTable = groupShapeNode.getBinaryTag();
        // Both write paths add entry 0x7F with value 0x40000 to every shape they write.
        propertyTable.getEntries().addRecord(new FlaggedLongRecord(0x7F, 0x40000L));

        if (shape.getOleFormat() != null) {
            PictureFillUtil.writeFillMode((PictureFillFormat4) shape.getOleFormat(), propertyTable, context);
            // A default ShapeFlags is added under 0x13F only if writeFillMode did not already
            // create that entry, so an existing entry is never replaced.
            if (propertyTable.getEntries().getRecord(0x13F) == null)
                propertyTable.getEntries().addRecord(new ShapeFlags());
        }

        // Copies selected entries from the line format's table when it has one; see
        // copyShapeAttributes for which entries and when.
        if (shape.getLineFormat().getLine() != null) copyShapeAttributes(propertyTable, shape.getLineFormat().getLine());

        ShapeBounds3 bounds = shape.getTags();
        // The transform carries rotation 0 and the bounds' flips. The bounds are also passed
        // separately, because the non-child branch of setShapeGeometry takes position and size
        // from the bounds and only the flips from the transform.
        TransformBounds transform = new TransformBounds(bounds.getX(), bounds.getY(), bounds.getWidth(),
                bounds.getHeight(), 0, bounds.getFlipH(), bounds.getFlipV());
        setShapeGeometry(groupRecord, transform, bounds, 0.0f, false);

        // The OLE control value is stored in a new ValueRecord appended to the group's client
        // data.
        ValueRecord slideInfoRecord = new ValueRecord();
        groupRecord.getClientData().addChild(slideInfoRecord);
        slideInfoRecord.setValue(OleShapeImporter.exportOleControl(shape, groupShapeNode));

        groupShapeNode.commit();
    }

    /**
     * Writes one shape's records in a fixed order: header bits and options, locks and tags,
     * picture fill for pictures and OLE icons, then fill, line, effects, 3-D, rotation, copied
     * attributes, name, alternative text and anchor. Client-data records for OLE, video, audio,
     * build timing, links and custom tags follow. Uncommitted nodes are written as group children
     * with a PointRecord anchor; committed ones get a ShortPointRecord.
     */
    static void writeShapeNode(PptShapeNode shapeNode) {
        SlideRenderContext context = shapeNode.getRootModel().getRenderContext();
        BaseShape shape = shapeNode.getTag();
        ShapeGroupContainer2 groupRecord = shapeNode.getShapeRecord();
        OleObjectShape oleObject = TypeHelper.tryCast(shape, OleObjectShape.class);
        // The child bit comes from !isCommitted, the same value that selects the anchor branch in
        // setShapeGeometry, so the header bit and the anchor kind agree.
        setShapeFlags(groupRecord, shape.getBounds(), oleObject != null,
                TypeHelper.isInstanceOf(shape, ConnectorSettings.class),
                !shapeNode.isCommitted());

        ShapeOptionsWriter.writeShapeFlags(shapeNode);
        OfficeArtPropertyTable propertyTable = shapeNode.getBinaryTag();
        propertyTable.getEntries().addRecord(new FlaggedLongRecord(0x7F, 0x40000L));

        UserDefinedProperties userDefProps = shapeNode.getClientTag();

        ShapeLockSync.applyLocksFromElement(shapeNode);

        ShapeOptionsWriter.writeShapeTags(shapeNode);

        // A hidden shape gets a new ShapeBooleanFlags entry with lock-adjust and lock-aspect set.
        if (shape.getHidden()) {
            ShapeBooleanFlags flags = new ShapeBooleanFlags();
            propertyTable.getEntries().addRecord(flags);
            flags.setLockAdjust(true);
            flags.setLockAspect(true);
        }

        writeHyperlink(shapeNode);

        // A SolidFill on the shape is wrapped in a new FillFormat4 through addFillTransform;
        // otherwise the shape's existing fill format object is used as is. The line format below
        // follows the same pattern with mergeFromData.
        FillFormat4 solidFillR = null;
        SolidFill solidFill = shape.getSolidFill();
        if (solidFill != null) {
            solidFillR = new FillFormat4(shape);
            solidFillR.addFillTransform(solidFill);
        } else
            solidFillR = (FillFormat4) shape.getFillFormatObject();

        OleObjectPlacer.placeFill(solidFillR, shapeNode);

        LineFormat5 lineFormatR = null;
        LineFormat4 lineData = shape.getLineStyle();
        if (lineData != null) {
            lineFormatR = new LineFormat5(shape);
            lineFormatR.mergeFromData(lineData);
        } else
            lineFormatR = (LineFormat5) shape.getLineFormatObject();


        // shapeTypeId stays -1 for shapes that are not a DrawableShape, and that value is passed
        // as is to exportLineFormat.
        DrawableShape autoShape = TypeHelper.tryCast(shape, DrawableShape.class);
        byte shapeTypeId = -1;
        if (autoShape != null)
            shapeTypeId = AlignmentMapper.mapShapeType(autoShape.getShapeType());

        if (lineFormatR != null)
            LineFormatConverter2.exportLineFormat(lineFormatR, groupRecord, shapeTypeId, context);

        // Native effects are written before the effect style is resolved.
        EffectConverter.applyNativeEffects(shapeNode);

        EffectConverter.resolveEffectStyle(shapeNode);

        // 3-D settings write into both the property table and the user-defined properties.
        ThreeDPptHelper.writeThreeD(shape.getThreeDSettings(), propertyTable, userDefProps, context);

        // This local keeps the adjusted angle and is also handed to setShapeGeometry; a near-zero
        // angle reaches it unchanged.
        float rotation = shape.getTransform().getRotation();
        // Rotation is written only when its magnitude exceeds 0.000001. When exactly one flip is
        // set the angle is negated, and a negative angle is moved up by 360. Example: 30 with
        // flipH set and flipV clear becomes -30, then 330.
        if (MathUtils.abs(shape.getTransform().getRotation()) > 0.000001) {
            if (shape.getTransform().getFlipHorizontal() != shape.getTransform().getFlipVertical())
                rotation = -rotation;

            if (rotation < 0) rotation += 360;

            // The fixed-point value is reduced modulo 360 before the 16-bit shift, because % binds
            // tighter than << in Java.
            FlaggedLongRecord rotRec = new FlaggedLongRecord(4,
                    false, (TypeHelper.toFixedBits(rotation, 13) & 0xFFFFFFFFL) % 360L << 16);
            propertyTable.getEntries().addRecord(rotRec);
        }

        // Copies selected entries from the shape's stored anchor table. This runs after the
        // entries above, so for ids 447, 385 and 511 a value already in the target is kept.
        if (shape.getStyle().getLine() != null) copyShapeAttributes(propertyTable, shape.getStyle().getLine());

        // Name and alternative text are written before the anchor record is appended.
        writeShapeName(shapeNode);
        writeAlternativeText(shapeNode);
        setShapeGeometry(groupRecord, shape.getTransform(), shape.getBounds(), rotation, !shapeNode.isCommitted());

        // This client-data container receives the OLE, video, build-timing and tag records below.
        ResourceListRecord clientDataRecord = shapeNode.getChildTag();

        if (oleObject != null) {
            ValueRecord oleshapeRecord = new ValueRecord();
            clientDataRecord.addChild(oleshapeRecord);
            oleshapeRecord.setValue(OleShapeImporter.exportOleObject(oleObject, shapeNode));
        }

        if (TypeHelper.isInstanceOf(shape, VideoFrame.class)) {
            ShapeFinder shapeFinder = context.getDocumentRoot().getPptDocument().getSlideContainer()
                    .getShapeFinder();
            VideoFrameLinker.addVideoFrameItem(TypeHelper.tryCast(shape, VideoFrame.class),
                    shapeFinder,
                    shapeNode);
            ValueRecord videoshapeRecord = new ValueRecord();

            // The value is the shape finder's text-box shape id minus one, computed as unsigned 32
            // bits; an id of 0 wraps to 0xFFFFFFFF.
            videoshapeRecord.setValue(((shapeFinder.getTextBox().getShapeId() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL));
            clientDataRecord.addChild(videoshapeRecord);
        }

        // findSameTargetLink returns its index through this one-element array. The same index is
        // used for both the audio frame and the build timing.
        int[] indexHolder = {0};
        ParagraphEffect paragraphEffect = findSameTargetLink(shape, indexHolder);
        int index = indexHolder[0];

        // Audio shapes are appended through the slide container's shape finder, using the effect
        // index found above.
        if (TypeHelper.isInstanceOf(shape, AudioShape.class)) {
            ShapeFinder shapeFinder = context.getDocumentRoot().getPptDocument().getSlideContainer()
                    .getShapeFinder();
            AudioFrameWriter.appendAudioFrame(TypeHelper.tryCast(shape, AudioShape.class),
                    shapeFinder,
                    index,
                    shapeNode);
        }

        // Build timing is written only when an effect with preset class type 0 targets this shape.
        if (paragraphEffect != null)
            AnimationTimingWriter.writeBuildTiming(paragraphEffect, clientDataRecord, index);

        // Click links are written with true and mouse-over links with false.
        if (shape.getClickHyperlink() != null)
            LinkResolver.writeLink(shape.getClickHyperlink(), true, shapeNode);

        if (shape.getMouseOverHyperlink() != null)
            LinkResolver.writeLink(shape.getMouseOverHyperlink(), false, shapeNode);

        // Custom tags go into client data after every other record.
        writeShapeTags(shapeNode);
    }

    /**
     * Uses the node's tag field, falling back to getTag; with neither, nothing is written. A
     * non-empty name is encoded into a new entry 896. An empty name instead reuses any DataRecord2
     * found under 0x3BF (959 decimal) in the shape's stored anchor table. Whenever a name record
     * is written, the ShapeBooleanFlags under 0x3BF in the target table gets lock-adjust set, and
     * is created if missing.
     */
    static void writeShapeName(PptShapeNode shapeNode) {
        BaseShape shape = shapeNode.getTagField();
        if (shape == null)
            shape = shapeNode.getTag();

        if (shape == null) return;

        OfficeArtPropertyTable sourceTable = shape.getStyle().getLine();
        DataRecord2 nameRecord = null;

        if (!StringUtils.isNullOrEmpty(shape.getName())) {
            byte[] nameRecordBytes = encodeName(shape.getName());
            // encodeName returns null only for null or empty text, which the check above rules
            // out, so this assertion holds.
            Log.assertCondition(nameRecordBytes != null);
            nameRecord = new DataRecord2(896, nameRecordBytes);
        } else if (sourceTable != null)
            nameRecord = TypeHelper.tryCast(sourceTable.getEntries().getRecord(0x3BF), DataRecord2.class);

        if (nameRecord != null) {
            OfficeArtPropertyTable targetTable = shapeNode.getBinaryTag();
            targetTable.getEntries().addRecord(nameRecord);

            // tryCast gives null if entry 0x3BF holds some other record type, and a new
            // ShapeBooleanFlags is then added.
            ShapeBooleanFlags lockFlags =
                    TypeHelper.tryCast(targetTable.getEntries().getRecord(0x3BF), ShapeBooleanFlags.class);

            if (lockFlags == null) {
                lockFlags = new ShapeBooleanFlags();
                targetTable.getEntries().addRecord(lockFlags);
            }

            lockFlags.setLockAdjust(true);
        }
    }

    /**
     * Writes non-empty alternative text as entry 897 in the node's property table, using the
     * NUL-terminated encoding that setAlternativeTextFrom decodes. Empty text writes nothing, and
     * unlike writeShapeName no stored entry is reused.
     */
    static void writeAlternativeText(PptShapeNode shapeNode) {
        BaseShape shape = shapeNode.getTagField();
        if (shape == null)
            shape = shapeNode.getTag();

        if (shape == null) return;

        if (!StringUtils.isNullOrEmpty(shape.getAlternativeText())) {
            byte[] altTextRecordBytes = encodeName(shape.getAlternativeText());
            Log.assertCondition(altTextRecordBytes != null);
            BinaryDataRecord3 nameRecord = new BinaryDataRecord3(897, altTextRecordBytes);
            OfficeArtPropertyTable targetTable = shapeNode.getBinaryTag();
            targetTable.getEntries().addRecord(nameRecord);
        }
    }

    /**
     * Writes picture fill-mode entries from a picture frame's shape properties or from an OLE
     * object's icon. Any other shape kind, or a null fill format, returns without change. A
     * default ShapeFlags is added under 0x13F only when writeFillMode left none.
     */
    static void writeHyperlink(PptShapeNode shapeNode) {

        PictureFillFormat4 fillFormat = null;
        PictureFrame pictureShape = TypeHelper.tryCast(shapeNode.getTag(), PictureFrame.class);
        if (pictureShape == null) {
            OleObjectShape oleObjectShape = TypeHelper.tryCast(shapeNode.getTag(), OleObjectShape.class);
            if (oleObjectShape == null) return;
            fillFormat = oleObjectShape.icon;
        } else fillFormat = (PictureFillFormat4) pictureShape.getShapeProperties();

        if (fillFormat == null) return;

        OfficeArtPropertyTable propertyTable = shapeNode.getBinaryTag();

        PictureFillUtil.writeFillMode(fillFormat, propertyTable, shapeNode.getContainer().getRootModel().getRenderContext());
        if (propertyTable.getEntries().getRecord(0x13F) == null)
            propertyTable.getEntries().addRecord(new ShapeFlags());
    }

    /**
     * Copies the shape record attributes from the source PPT property table to
     * the given property table
     *
     * @param targetPropertyTable The property table to copy the attributes to.
     * @param sourcePropertyTable The property table to copy the attributes from.
     */
    private static void copyShapeAttributes(OfficeArtPropertyTable targetPropertyTable,
                                            OfficeArtPropertyTable sourcePropertyTable) {
        // A null source throws ArgumentNullException2 with the name "source".
        if (sourcePropertyTable == null)
            throw new ArgumentNullException2("source");

        // Entries 255, 197, 192, 191 and 133 are added whenever the source holds them as the
        // expected type. Entries 447, 385 and 511 are added only if the target lacks that id, so
        // an existing target value wins. An entry holding a different type is skipped.
        PathRecordCollection entries = sourcePropertyTable.getEntries();

        {
            // append to attributes iff source contains it
            ShapeLockFlags shapeLockFlags =
                    TypeHelper.tryCast(entries.getRecord(255), ShapeLockFlags.class);
            if (shapeLockFlags != null)
                targetPropertyTable.getEntries().addRecord(shapeLockFlags);
        }

        {
            // append to attributes iff source contains it
            TextRecord2 textRecord = TypeHelper.tryCast(entries.getRecord(197), TextRecord2.class);

            if (textRecord != null)
                targetPropertyTable.getEntries().addRecord(textRecord);
        }

        {
            // append to attributes iff source contains it
            ExtendedTextRecord extendedTextRecord =
                    TypeHelper.tryCast(entries.getRecord(192), ExtendedTextRecord.class);

            if (extendedTextRecord != null)
                targetPropertyTable.getEntries().addRecord(extendedTextRecord);
        }

        {
            // append to attributes iff source contains it
            FlagsRecord3 flagsRecord =
                    TypeHelper.tryCast(entries.getRecord(447), FlagsRecord3.class);

            if (!targetPropertyTable.getEntries().containsRecord(447)
                    && flagsRecord != null)
                targetPropertyTable.getEntries().addRecord(flagsRecord);
        }

        {
            // append to attributes iff source contains it
            LongValueAtom longValueRecord =
                    TypeHelper.tryCast(entries.getRecord(385), LongValueAtom.class);

            if (!targetPropertyTable.getEntries().containsRecord(385)
                    && longValueRecord != null) {
                targetPropertyTable.getEntries().addRecord(longValueRecord);
            }

        }

        {
            // append to attributes iff source contains it
            ShapePropertiesAtom shapePropertiesRecord =
                    TypeHelper.tryCast(entries.getRecord(511), ShapePropertiesAtom.class);

            if (!targetPropertyTable.getEntries().containsRecord(511)
                    && shapePropertiesRecord != null) {
                targetPropertyTable.getEntries().addRecord(shapePropertiesRecord);

                // Flag 19 is set on whatever the target holds under 511 after the add, read back
                // by id.
                ShapePropertiesAtom targetPropertiesRecord =
                        TypeHelper.tryCast(targetPropertyTable.getEntries().getRecord(
                                511), ShapePropertiesAtom.class);

                targetPropertiesRecord.setFlag19(true);
            }
        }

        {
            // append to attributes iff source contains it
            ConfigRecord configRecord =
                    TypeHelper.tryCast(entries.getRecord(191),
                            ConfigRecord.class);

            if (configRecord != null)
                targetPropertyTable.getEntries().addRecord(configRecord);
        }

        {
            // append to attributes iff source contains it
            LongValueRecord longValueRecord =
                    TypeHelper.tryCast(entries.getRecord(133), LongValueRecord.class);

            if (longValueRecord != null)
                targetPropertyTable.getEntries().addRecord(longValueRecord);
        }

    }

    /**
     * Appends the anchor record. Children (sendChildRec true) get a PointRecord from the transform
     * scaled by 12700; others get a ShortPointRecord from the bounds scaled by 8. For rotations in
     * [45,135) or [225,315), width and height swap and the origin shifts by half their difference,
     * keeping the centre. Example at 12700: left 10, top 20, width 100, height 40, rotation 90
     * give X = (10 - (40-100)/2)*12700 = 508000, Y = (20-30)*12700 = -127000, width 508000, height
     * 1270000; centre (60,40) stays.
     */
    private static void setShapeGeometry(ShapeGroupContainer2 shape,
                                         TransformBounds shapeTransform, ShapeBounds3 shapeBounds, float rotation
            , boolean sendChildRec) {
        if (sendChildRec) {
            double X = 0;
            double Y = 0;
            double width = 0;
            double height = 0;
            if (rotation >= 45f && rotation < 135f
                    || rotation >= 225f && rotation < 315f) {
                X = (shapeTransform.getLeft() - (shapeTransform.getHeight()
                        - shapeTransform.getWidth()) / 2.0)
                        * 12700.0;
                Y =
                        (shapeTransform.getTop() - (shapeTransform.getWidth()
                                - shapeTransform.getHeight()) / 2.0) * 12700.0;
                width = shapeTransform.getHeight() * 12700.0;
                height = shapeTransform.getWidth() * 12700.0;
                // In both branches and both rotation cases the flips come from the transform. They
                // overwrite the flips that setShapeFlags took from the bounds.
                shape.getShapeProps().setFlipH(shapeTransform.getFlipHorizontal() == 1);
                shape.getShapeProps().setFlipV(shapeTransform.getFlipVertical() == 1);
            } else {
                X = shapeTransform.getLeft() * 12700.0;
                Y = shapeTransform.getTop() * 12700.0;
                width = shapeTransform.getWidth() * 12700.0;
                height = shapeTransform.getHeight() * 12700.0;
                shape.getShapeProps().setFlipH(shapeTransform.getFlipHorizontal() == 1);
                shape.getShapeProps().setFlipV(shapeTransform.getFlipVertical() == 1);
            }

            // Each coordinate goes through roundToEven before castToInt.
            PointRecord pointRecord = new PointRecord();
            pointRecord.setBounds(new IntRectangle(
                    TypeHelper.castToInt(MathUtils.roundToEven(X), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(Y), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(width), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(height), 14)));

            shape.addChild(pointRecord);
        } else {
            // The non-child branch takes position and size from the bounds and only the flips from
            // the transform.
            float slideLeft = shapeBounds.getX();
            float slideTop = shapeBounds.getY();
            float slideWidth = shapeBounds.getWidth();
            float slideHeight = shapeBounds.getHeight();
            double X = 0;
            double Y = 0;
            double width = 0;
            double height = 0;
            if (rotation >= 45f && rotation < 135f
                    || rotation >= 225f && rotation < 315f) {
                X = (slideLeft - (slideHeight
                        - slideWidth) / 2.0F)
                        * 8.0F;
                Y =
                        (slideTop - (slideWidth
                                - slideHeight) / 2.0F) * 8.0F;
                width = slideHeight * 8.0F;
                height = slideWidth * 8.0F;
                shape.getShapeProps().setFlipH(shapeTransform.getFlipHorizontal() == 1);
                shape.getShapeProps().setFlipV(shapeTransform.getFlipVertical() == 1);
            } else {
                X = slideLeft * 8.0F;
                Y = slideTop * 8.0F;
                width = slideWidth * 8.0F;
                height = slideHeight * 8.0F;
                shape.getShapeProps().setFlipH(shapeTransform.getFlipHorizontal() == 1);
                shape.getShapeProps().setFlipV(shapeTransform.getFlipVertical() == 1);
            }

            ShortPointRecord pointRecord = new ShortPointRecord();
            pointRecord.setBounds(new IntRectangle(
                    TypeHelper.castToInt(MathUtils.roundToEven(X), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(Y), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(width), 14),
                    TypeHelper.castToInt(MathUtils.roundToEven(height), 14)));

            shape.addChild(pointRecord);
        }
    }

    /**
     * Sets the header bits of the container's shape record. This method always clears group,
     * patriarch and deleted, always sets the anchor bit, takes child, OLE and connector from the
     * arguments, and takes the flips from the bounds. setShapeGeometry sets the flips again later
     * from the transform.
     */
    static void setShapeFlags(ShapeGroupContainer2 container, ShapeBounds3 shapeBounds,
                              boolean hasBinaryData, boolean connectorShape, boolean sendChildRec) {
        ShapeRecord shapeRec = container.getShapeProps();
        shapeRec.setGroup(false); // Указывает, является ли фигура группой фигур.

        // Определяет, является ли фигура дочерней частью группы
        shapeRec.setChild(sendChildRec);

        shapeRec.setPatriarch(false); // Указывает, что в блоке SpContainer находится запись патриарха FSPGR

        //Определяет, была ли фигура удалена
        shapeRec.setDeleted(false);

        //A bit that specifies whether this shape is a OLE object.
        shapeRec.setOleShape(hasBinaryData);

        // Указывает, отражена ли фигура по горизонтали.
        shapeRec.setFlipH(shapeBounds.getFlipH() == 1);

        // Указывает, отражена ли фигура по вертикали.
        shapeRec.setFlipV(shapeBounds.getFlipV() == 1);

        //Возвращает или задает значение, указывающее, является ли фигура соединителем.
        shapeRec.setConnector(connectorShape);

        //A bit that specifies whether this shape contains an anchor.
        shapeRec.setHaveAnchor(true);
    }

    /**
     * Finds the effect that targets the current shape
     */
    static ParagraphEffect findSameTargetLink(BaseShape shape, int[] index) {
        // Walks the shape tree of the shape's slide, counting ParagraphEffect children. It returns
        // the first one with preset class type 0 whose target shape id equals this shape's id,
        // compared as unsigned. index[0] ends at the match's 1-based position among the effects.
        // When nothing matches, null is returned and index[0] is the total number of effects.
        // Example: children [shape, effect A, matching effect B] give index 2.
        index[0] = 0;
        Iterator iterator = shape.getOwnerSlide().getShapeTree()
                .getChildElements().getIterator();
        try {
            while (iterator.hasNext()) {
                // The cast to ShapeProvider throws ClassCastException if a child is not a
                // ShapeProvider; children that are not ParagraphEffect are skipped.
                ParagraphEffect effect = TypeHelper.tryCast((ShapeProvider) iterator.next(), ParagraphEffect.class);
                if (effect == null) continue;

                index[0]++;
                BaseShape targetShape =
                        TypeHelper.tryCast(effect.getEffectProperties().getTargetShape(), BaseShape.class);
                if (targetShape != null
                        && (targetShape.getId() & 0xFFFFFFFFL) == (shape.getId() & 0xFFFFFFFFL)
                        && effect.getPresetClassType() == 0)
                    return effect;
            }

            return null;
        } finally {
            // the shape tree iterator may hold resources that need releasing
            if (TypeHelper.isInstanceOfType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    /**
     * Writes the unique id, when the export option is on, and each custom tag as a ProgStringTag
     * holding two CStringRecords: the key with instance 0 and the value with instance 1. All pairs
     * go into one PptDocumentContainer. With the option off and no tags, the method returns before
     * building anything.
     */
    private static void writeShapeTags(PptShapeNode shapeNode) {
        SlideRenderContext context = shapeNode.getContainer().getRootModel().getRenderContext();
        ResourceListRecord clientData = shapeNode.getChildTag();
        BaseShape shape = shapeNode.getTag();

        if (!context.getExportOptions().isEnabled() && shape.getCustomData().getTags().size() == 0)
            return;

        PptDocumentContainer container = new PptDocumentContainer();

        if (context.getExportOptions().isEnabled()) // Проверка а включена ли опция сохранения UniqueID на шейп презентации.
        {
            {
                ProgStringTag progTag = new ProgStringTag();

                container.getChildren().addItem(progTag);

                CStringRecord keyRecord = new CStringRecord("AS_UNIQUEID", (short) 0);
                progTag.getChildren().addItem(keyRecord);

                // The id is turned into text through Int64Helper using the current culture.
                CStringRecord valueRecord = new CStringRecord(Int64Helper.longToStringWithProvider(shape.getUniqueId(), Culture.getCurrent()),
                        (short) 1);
                progTag.getChildren().addItem(valueRecord);
            }
        }

        // Tags follow the unique id, in the order getNamesOfTags returns them.
        for (String name : shape.getCustomData().getTags().getNamesOfTags()) {
            ProgStringTag progTag = new ProgStringTag();

            container.getChildren().addItem(progTag);

            CStringRecord keyRecord = new CStringRecord(name, (short) 0);
            progTag.getChildren().addItem(keyRecord);

            CStringRecord valueRecord = new CStringRecord(shape.getCustomData().getTags().get_Item(name), (short) 1);
            progTag.getChildren().addItem(valueRecord);
        }

        // The container is attached to client data only when at least one pair was built.
        if (container.getChildren().size() > 0)
            clientData.addChild(container);
    }
}
