/*
 * Converts drawing-shape attributes and shape styles into StrokeState2 values, reads and writes
 * the binary form-field record, and inserts into a node tree the nodes that make up a field. The
 * two style converters each fill a fresh StrokeState2, mostly by dividing EMU or 16.16 fixed-point
 * numbers into floats, and both use applyNegativeOffsets for arrow sizes. All form-field bytes
 * pass through readFormFieldData and writeFormFieldData; readFormField and writeFormField add a
 * size header around them, while parseFormField and serializeFormFields work on bare data. Field
 * creation chains a marker node, a text run, an optional result node with separator text, and a
 * closing separator node, then hands them to buildField.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Encodings;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.SizeMeasurer;
import com.belvovio.signature.internal.pdf.Vector3;

// Helpers that convert shape definitions into stroke state, read and write form field records,
// and build field nodes. Members used below without a declaration are declared in other parts of this class.
class ContentUtils implements ContentOperations {
    /**
     * A null shape yields a default StrokeState2. Otherwise every setter is fed from the shape, so
     * an attribute the shape lacks can fail the Integer or Boolean casts or unboxing below.
     */
    static StrokeState2 toShapeProperties(DrawingShape shape) {
        StrokeState2 result = new StrokeState2();
        if (shape == null) {
            return result;
        }
        EmfPlusPoint shapeExtrusion = computeExtrusionBounds(shape);
        // Arrow width and height are only written when the matching attribute is present and
        // nonzero.
        applyNegativeOffsets(shapeExtrusion, shape.getDirectShapeAttr(1984), shape.getDirectShapeAttr(1985), result);
        // Dividing by 12700 turns EMU into points, so 25400 EMU becomes 2.0.
        result.setLineWidth((float) ((double) shape.getLineWidthEmu() / 12700.0));
        result.setHeight((float) ((double) shape.getHeightEmu() / 12700.0));
        // Dividing by 65536 decodes a 16.16 fixed-point value, so 98304 gives 1.5.
        result.setAngle((float) ((double) shape.getRotationFixed() / 65536.0));
        // Compares the bounds computed from the extrusion settings with the shape's own extent,
        // giving a shrink factor per axis.
        long extrusionLeft = computeShapeBounds(createExtrusionSettings(shape, true)).getSize();
        long extrusionRight = shape.getExtent().getSize();
        Object b3d = shape.getDirectShapeAttr(1984);
        Object b3dDepth = shape.getDirectShapeAttr(1985);
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        // A packed size keeps the width's float bits in its low 32 bits.
        if (b3d != null && ((Integer) b3d).intValue() != 0) {
            // The factor is 1 plus the relative gap between extent and extruded width. With an
            // extent of 100 and extruded bounds of 120, it is 1 + (100 - 120) / 100 = 0.8.
            scaleX = 1.0F + (Float.intBitsToFloat((int) extrusionRight) - Float.intBitsToFloat((int) extrusionLeft)) / Float.intBitsToFloat((int) extrusionRight);
        }

        if (b3dDepth != null && ((Integer) b3dDepth).intValue() != 0) {
            // PageSizeUtil.toFloat reads the other component of the packed pair, which the packing
            // below fills with the height, so this is the vertical counterpart.
            scaleY = 1.0F + (PageSizeUtil.toFloat(extrusionRight) - PageSizeUtil.toFloat(extrusionLeft)) / PageSizeUtil.toFloat(extrusionRight);
        }

        // Clamping to 0.01..1.0 means extruded bounds smaller than the extent give 1 rather than
        // enlarging, and a collapse never drops below 0.01.
        result.setClipLeft(MathHelper.clamp(scaleX, 0.01F, 1.0F));
        result.setClipTop(MathHelper.clamp(scaleY, 0.01F, 1.0F));
        // Packs the extent already shrunk by the clip factors. A width of 200 at 0.8 gives 160.
        long fillPair = PageSizeUtil.toPacked(shape.getExtent().getWidth() * result.getClipLeft(), shape.getExtent().getHeight() * result.getClipTop());
        // Origin is the half size plus a 16.16 fraction of the size. For width 160 and fraction
        // 16384 it is 80 + 160 * 0.25 = 120.
        result.setOriginBits(Metrics.toPacked(
                Float.intBitsToFloat((int) fillPair) / 2.0F + Float.intBitsToFloat((int) fillPair) * (float) ((double) shape.getOriginFracX() / 65536.0),
                PageSizeUtil.toFloat(fillPair) / 2.0F + PageSizeUtil.toFloat(fillPair) * (float) ((double) shape.getOriginFracY() / 65536.0)));
        result.setCenter(new Vector3((float) ((double) shape.getCenterXEmu() / 12700.0), (float) ((double) shape.getCenterYEmu() / 12700.0), (float) ((double) shape.getCenterZEmu() / 12700.0)));
        result.setPenWidth((float) ((double) shape.getPenWidthFixed() / 65536.0));
        // The start angle is negated before decoding.
        result.setStartAngle((float) ((double) (-shape.getStartAngleFixed()) / 65536.0));
        // Unlike the origin above, this one is the plain center of the scaled extent, with no
        // fractional offset.
        result.setOriginBitsY(Metrics.toPacked(Float.intBitsToFloat((int) fillPair) / 2.0F, PageSizeUtil.toFloat(fillPair) / 2.0F));
        result.setDashPattern(Brush2.fromColor(shape.getFillColor()));
        result.setTail(new Vector3((float) ((double) shape.getTailXFixed() / 65536.0), (float) ((double) shape.getTailYFixed() / 65536.0), (float) ((double) ((Integer) shape.fetchShapeAttr(725)).intValue() / 65536.0)));
        result.setHead(new Vector3((float) ((double) ((Integer) shape.fetchShapeAttr(727)).intValue() / 65536.0), (float) ((double) ((Integer) shape.fetchShapeAttr(728)).intValue() / 65536.0), (float) ((double) ((Integer) shape.fetchShapeAttr(729)).intValue() / 65536.0)));
        result.setRadius((float) ((double) shape.getRadiusFixed() / 65536.0));
        result.setOffset((float) ((double) shape.getOffsetFixed() / 65536.0));
        result.setClosed((Boolean) shape.fetchShapeAttr(766));
        result.setFilled((Boolean) shape.fetchShapeAttr(767));
        result.setOpacity((float) ((double) shape.getOpacityFixed() / 65536.0));
        result.setDashed(shape.isWordArt());
        result.setBrush(shape.getBrushPaint());
        result.setScale((float) ((double) shape.getScaleFixed() / 65536.0));
        result.setShift((float) ((double) ((Integer) shape.fetchShapeAttr(641)) / 65536.0));
        result.setVisible(shape.isVisible());
        // Effect kind is 0 for hidden shapes and 1 otherwise.
        result.setEffectKind(shape.isHidden() ? 0 : 1);
        return result;
    }

    /**
     * A null style yields a default StrokeState2. shapeFill is dereferenced unconditionally, while
     * a null shapeLine only zeroes the height. A kind of 1 skips the extrusion pass, and the kind
     * is stored as the effect kind.
     */
    static StrokeState2 toShapeStyle(ShapeStyle shapeStyle, com.belvovio.signature.internal.pdf.ClipGroup shape, SeriesFormat shapeFill, ShapeLineFormat2 shapeLine, int kind) throws Exception {
        StrokeState2 result = new StrokeState2();
        if (shapeStyle == null) {
            return result;
        }
        // Both clip factors stay at 1, so no shrink is applied here, unlike toShapeProperties.
        result.setClipLeft(1.0F);
        result.setClipTop(1.0F);
        if (kind != 1) {
            LayoutState layoutState = new LayoutState((byte) 0);
            // Layout details are filled only when the style has both a series format and a line
            // format. Otherwise computeShapeBounds receives the state as built by its byte
            // constructor.
            layoutState.keepTogether = shapeStyle.getSeriesFormat() != null && shapeStyle.getLineFormat() != null;
            if (layoutState.keepTogether) {
                layoutState.alignment = 0;
                layoutState.leftIndent = (float) shapeStyle.getLineFormat().getDashOffset();
                layoutState.rightIndent = 0.0F;
                // When the fill format has no light rig, the preset found for its perspective
                // supplies the rotations instead.
                View3DSettings varianceFormat = shapeStyle.getSeriesFormat().getFillFormat().getLightRig() != null
                        ? shapeStyle.getSeriesFormat().getFillFormat() : getPresetAdjust(shapeStyle.getSeriesFormat().getFillFormat().getPerspective());
                layoutState.spaceBefore = -(float) varianceFormat.getLightRig().getXRotation().getAmount();
                layoutState.spaceAfter = -(float) varianceFormat.getLightRig().getYRotation().getAmount();
                layoutState.firstLineIndent = -(float) varianceFormat.getLightRig().getZRotation().getAmount();
                int type = getPresetCameraGroup(shapeStyle.getSeriesFormat().getFillFormat().getPerspective());
                layoutState.hasBorder = type == 0 || type == 2;
                layoutState.borderWidth = getDirectionAngle(shapeStyle.getSeriesFormat().getFillFormat().getPerspective());
                // Half the shape's width and height are converted with Adapters.toIntUnits.
                layoutState.columnCount = Adapters.toIntUnits((float) shapeStyle.getShape().getWidth() / 2.0F);
                layoutState.tabStops = Adapters.toIntUnits((float) shapeStyle.getShape().getHeight() / 2.0F);
                // Adding 0.01 keeps the divisor nonzero. A rotation value of 0 gives 8000000 /
                // 0.01 = 8e8, and 100 gives about 79992.
                layoutState.scale = (float) (8000000.0 / (varianceFormat.getRotation().getValue() + 0.01));
                layoutState.box = new EmfPlusPoint();
            }

            EmfPlusPoint shapeExtrusion = computeShapeBounds(layoutState);
            applyNegativeOffsets(shapeExtrusion, shapeStyle.getShape().getDirectShapeAttr(1984), shapeStyle.getShape().getDirectShapeAttr(1985), result);
        }

        // Both origins sit at the center of the measured clip group, so a 300 by 200 box gives
        // (150, 100).
        EmfPlusPoint box = (new SizeMeasurer()).measure(shape);
        result.setOriginBitsY(Metrics.toPacked(box.getWidth() / 2.0F, box.getHeight() / 2.0F));
        result.setOriginBits(Metrics.toPacked(box.getWidth() / 2.0F, box.getHeight() / 2.0F));
        View3DSettings varianceFormat = shapeFill.getFillFormat().getLightRig() != null
                ? shapeFill.getFillFormat() : getPresetAdjust(shapeFill.getFillFormat().getPerspective());
        result.setPenWidth(-(float) varianceFormat.getLightRig().getXRotation().getAmount());
        result.setStartAngle(-(float) varianceFormat.getLightRig().getYRotation().getAmount());
        result.setEndAngle(-(float) varianceFormat.getLightRig().getZRotation().getAmount());
        // The center's depth uses the same 8000000 / (value + 0.01) formula as the layout scale.
        result.setCenter(new Vector3(0.0, 0.0, 8000000.0 / (varianceFormat.getRotation().getValue() + 0.01)));
        // These constants are 16.16 fixed values: 50000 is about 0.763, 38000 about 0.580, 20000
        // about 0.305, and 65536 exactly 1.0.
        result.setTail(new Vector3((float) ((double) 50000 / 65536.0), (float) ((double) 0 / 65536.0), (float) ((double) 10000 / 65536.0)));
        result.setRadius((float) ((double) 38000 / 65536.0));
        result.setClosed(true);
        result.setHead(new Vector3((float) ((double) -50000 / 65536.0), (float) ((double) 0 / 65536.0), (float) ((double) 10000 / 65536.0)));
        result.setOffset((float) ((double) 38000 / 65536.0));
        result.setOpacity((float) ((double) 20000 / 65536.0));
        result.setShift((float) ((double) 65536 / 65536.0));
        result.setHeight(shapeLine == null ? 0.0F : (float) shapeLine.getDashOffset());
        result.setBrush(Brush2.EMPTY);
        result.setEffectKind(kind);
        int presetCode = shapeFill.getFillFormat().getPerspective();
        float angleDeg = (float) shapeStyle.getRotation();
        int flip = shapeStyle.getFlipOrientation();
        boolean shapeFlipped = shapeStyle.getShape().isFlipped();
        // The final angle is the preset's direction plus the style rotation, adjusted by flip. For
        // example, 45 + 10 with flip 1 on an unflipped shape gives 145.
        float angle = getDirectionAngle(presetCode);
        float num = angle + angleDeg;
        // Flipped shapes only subtract 180 for flips 2 and 3. Unflipped shapes add 90 for flip 1,
        // subtract 90 for flip 2 and subtract 180 for flip 3. Any other flip leaves the sum
        // unchanged.
        if (shapeFlipped) {
            switch (flip) {
                case 2:
                case 3:
                    num -= 180.0F;
                    break;
                default:
                    break;
            }
        } else {
            switch (flip) {
                case 1:
                    num += 90.0F;
                    break;
                case 2:
                    num -= 90.0F;
                    break;
                case 3:
                    num -= 180.0F;
                    break;
                default:
                    break;
            }
        }

        result.setAngle(num);
        // When getKind reports 2, perspectives 0 through 17 keep their height and any other
        // perspective shrinks it to 60 percent, so 10 becomes 6.
        if (result.getKind() == 2) {
            boolean isCurved;
            switch (shapeFill.getFillFormat().getPerspective()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    isCurved = true;
                    break;
                default:
                    isCurved = false;
                    break;
            }

            if (!isCurved) {
                result.setHeight(result.getHeightValue() * 0.6F);
            }
        }

        return result;
    }

    /**
     * Each axis is written only when its flag object is non-null and nonzero. A negative
     * coordinate becomes its positive size, so x = -4 gives 4, while a zero or positive coordinate
     * gives 0.
     */
    private static void applyNegativeOffsets(EmfPlusPoint b3dProps, Object b3dX, Object b3dY, StrokeState2 strokeState2) {
        if (b3dX != null && ((Integer) b3dX).intValue() != 0) {
            strokeState2.setArrowWidth(b3dProps.getX() < 0.0F ? -b3dProps.getX() : 0.0F);
        }

        if (b3dY != null && ((Integer) b3dY).intValue() != 0) {
            strokeState2.setArrowHeight(b3dProps.getY() < 0.0F ? -b3dProps.getY() : 0.0F);
        }

    }

    /**
     * Works on copies of both cursors, so the field's own cursors are not moved.
     */
    static SkipResult skipNestedFields(SkipResult field) {
        NodeCursor start = field.getStart().copy();
        if (start.getNode().getNodeType() == 23) {
            NodeCursor cursor = start;
            int nestingLevel = 0;
            // Scan forward, tracking the nesting depth, until the matching node is reached.
            scan:
            while (true) {
                // Nodes of type 24 deepen the nesting and type 22 closes one level, so the first
                // type-22 node found at depth 0 ends the scan. For the sequence 24, 22, 22, the
                // scan stops on the second 22.
                cursor.moveNext(null, false, false, false, false, false);
                switch (cursor.getNode().getNodeType()) {
                    case 22:
                        if (nestingLevel == 0) {
                            cursor.moveToStart();
                            start = cursor;
                            break scan;
                        }

                        --nestingLevel;
                        break;
                    case 24:
                        ++nestingLevel;
                        break;
                    default:
                        break;
                }
            }
        }

        NodeCursor end = field.getEnd().copy();
        if (end.getNode().getNodeType() == 24) {
            SeparatorNode separator = (SeparatorNode) end.getNode();
            // A type-24 end node with field type 50 or 51 extends the end one node forward, to
            // that node's end.
            if (separator.getFieldType() == 51 || separator.getFieldType() == 50) {
                end.moveNext(null, false, false, false, false, false);
                end.moveToEnd();
            }
        }

        return new SkipResult(start, end);
    }

    /**
     * Returns null without reading any data when the header's size equals its version.
     */
    static FormFieldSettings readFormField(BinaryReader reader, int version) throws Exception {
        FormFieldSettings strings = new FormFieldSettings();
        long startPos = reader.getStream().getPosition();
        ShapeRecord2 fieldHeader = new ShapeRecord2(reader);
        if (fieldHeader.headerSize == fieldHeader.version) {
            return null;
        } else {
            readFormFieldData(reader, version, strings);
            // Seeking to start plus headerSize puts the stream after the whole record however much
            // the data reader consumed. A start of 100 and a size of 60 lands at 160.
            reader.getStream().seek(startPos + (long) fieldHeader.headerSize);
            return strings;
        }
    }

    /**
     * Writes a placeholder header, then the data, then returns to rewrite the header with the
     * measured size. The size counts the header itself because it is measured from the record
     * start.
     */
    static void writeFormField(FormField2 data, BinaryWriter writer) throws Exception {
        long recordStartOff = writer.getStream().getPosition();
        ShapeRecord2 fieldHeader = new ShapeRecord2();
        fieldHeader.write(writer);
        writeFormFieldData(data.getFieldData(), data.getTypeIndex(), writer);
        long recordEndOff = writer.getStream().getPosition();
        fieldHeader.headerSize = (int) (recordEndOff - recordStartOff);
        writer.getStream().seekTo(recordStartOff, 0);
        fieldHeader.write(writer);
        // Returns to the end so later writes follow the record instead of overwriting it.
        writer.getStream().seekTo(recordEndOff, 0);
    }

    /**
     * Parses bare data with no header, passing 193 so the version check at or above 192 reads the
     * flags word.
     */
    static FormFieldSettings parseFormField(byte[] fieldData) throws Exception {
        FormFieldSettings strings = new FormFieldSettings();
        BinaryReader reader = new BinaryReader(new ByteSource(fieldData), Encodings.defaultEncoding());
        readFormFieldData(reader, 193, strings);
        return strings;
    }

    /**
     * Serializes bare data with no header into a fresh ByteSource.
     */
    static ByteSource serializeFormFields(FormField2 data) throws Exception {
        ByteSource result = new ByteSource();
        BinaryWriter writer = new BinaryWriter(result, Encodings.defaultEncoding());
        writeFormFieldData(data.getFieldData(), data.getTypeIndex(), writer);
        return result;
    }

    private static void readFormFieldData(BinaryReader reader, int version, FormFieldSettings strings) throws Exception {
        // A leading 0xFFFFFFFF marks the newer layout. Otherwise the stream steps back 4 bytes so
        // those bytes are read again as fields.
        long fieldEnd = 4294967295L & (long) reader.readInt();
        boolean supportsModelRotation = fieldEnd == 4294967295L;
        if (!supportsModelRotation) {
            reader.getStream().seekTo(-4L, 1);
        }

        int flags = 0;
        // Versions below 192 have no flags word, so flags stay 0 and the data is read as type 0.
        if (version >= 192) {
            flags = 65535 & reader.readUShort();
        }

        // The low two bits give the type and bits 2 to 6 the subtype. Flags 0x8006 give type 2,
        // subtype 1 and the list bit.
        int type = flags & 3;
        if (type > 2) {
            return;
        } else {
            int subType = (flags & 124) >> 2;
            switch (type) {
                case 1:
                    if (subType != 25) {
                        // A subtype of 25 leaves the setting untouched, matching the 25 that
                        // getFieldFlagBits writes when the setting is absent.
                        strings.setVisible(subType != 0);
                    }
                    break;
                case 2:
                    if (subType != 25) {
                        strings.setZOrder(subType);
                    }
                // Both cases end here, so type 0 sets nothing from the subtype.
                default:
                    break;
            }

            strings.setMultiLine((flags & 128) != 0);
            strings.setReadOnly((flags & 256) != 0);
            // The enabled and allow-multiple bits are inverted: a set bit means false.
            strings.setEnabled((flags & 512) == 0);
            strings.setAllowMultiple((flags & 1024) == 0);
            // Bits 11 to 13 hold the text input type, so flags containing 0x1000 give 2.
            strings.setTextInputType((flags & 14336) >> 11);
            strings.setLocked((flags & 16384) != 0);
            boolean hasList = (flags & 32768) != 0;
            strings.setTextInputLength(65535 & (int) reader.readUShort());
            strings.setIndent(65535 & (int) reader.readUShort());
            if (!supportsModelRotation) {
                // Only the older layout carries this extra word, which is discarded.
                reader.readUShort();
            }

            strings.setName(readLengthPrefixedString(reader, supportsModelRotation, true));
            // The value read depends on the type: a string for type 0, an unsigned short flag for
            // type 1, and a width for type 2. Type is already limited to 0 through 2 here.
            switch (type) {
                case 0:
                    String defaultValue = readLengthPrefixedString(reader, supportsModelRotation, true);
                    if (subType != 25) {
                        strings.setTextInputDefault(defaultValue);
                    }
                    break;
                case 1:
                    strings.setChecked(reader.readUShort() != 0);
                    break;
                case 2:
                    strings.setBorderWidth(65535 & reader.readUShort());
                    break;
                default:
                    throw new IllegalStateException("Unsupported form field type.");
            }

            strings.setTextInputFormat(readLengthPrefixedString(reader, supportsModelRotation, true));
            strings.setHelpText(readLengthPrefixedString(reader, supportsModelRotation, true));
            strings.setStatusText(readLengthPrefixedString(reader, supportsModelRotation, true));
            strings.setEntryMacro(readLengthPrefixedString(reader, supportsModelRotation, true));
            strings.setExitMacro(readLengthPrefixedString(reader, supportsModelRotation, true));
            int listItemCount;
            // A list is read only for type 2 with bit 32768 set.
            if (type == 2 & hasList) {
                reader.readByte();
                if (!supportsModelRotation) {
                    // The older layout stores the item count in one byte, followed by three more
                    // bytes and a block of two bytes per item, all skipped.
                    listItemCount = reader.readByte();
                    reader.readByte();
                    reader.readByte();
                    reader.readByte();
                    reader.skip(listItemCount << 1);
                } else {
                    reader.readByte();
                    listItemCount = reader.readCount();
                }

                // Counts above 25 are consumed but read no item strings.
                if (listItemCount <= 25) {
                    for (int i = 0; i < listItemCount; ++i) {
                        strings.getOptions().add(readLengthPrefixedString(reader, supportsModelRotation, false));
                    }
                }
            }

        }
    }

    private static void writeFormFieldData(FormFieldSettings strings, int type, BinaryWriter writer) throws Exception {
        // Always writes the newer-layout marker, so the extra word the older layout needs is never
        // written.
        writer.writeInt(-1);
        int flags = 0;
        flags |= type;
        // Builds the flags word the reader decodes. For type 1 with visible set and everything
        // enabled, the result is 1 | (1 << 2) = 5.
        flags |= getFieldFlagBits(strings, type) << 2;
        flags |= strings.isMultiLine() ? 128 : 0;
        flags |= strings.isReadOnly() ? 256 : 0;
        flags |= strings.getEnabled() ? 0 : 512;
        if (type == 1) {
            flags |= strings.isAllowMultiple() ? 0 : 1024;
        }

        if (type == 0) {
            flags |= strings.getTextInputType() << 11;
        }

        flags |= strings.isLocked() ? 16384 : 0;
        // The list bit is set for every type 2, so the reader always reads the option block
        // written below.
        flags |= type == 2 ? 32768 : 0;
        writer.writeShort((short) flags);
        writer.writeShort((short) strings.getTextInputLength());
        writer.writeShort((short) strings.getIndent());
        writeLengthPrefixedString(strings.getName(), 20, writer, true, true);
        switch (type) {
            case 0:
                // Text types 3 and 4 store an empty default, types 0, 1, 2 and 5 store the saved
                // default, and any other type throws.
                switch (strings.getTextInputType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 5:
                        writeLengthPrefixedString(strings.getTextInputDefault(), 255, writer, true, true);
                        break;
                    case 3:
                    case 4:
                        writeLengthPrefixedString("", 255, writer, true, true);
                        break;
                    default:
                        throw new IllegalStateException("Unknown text input type.");
                }
                break;
            case 1:
                writer.writeShort((short) (strings.isChecked() ? 1 : 0));
                break;
            case 2:
                writer.writeShort((short) strings.getBorderWidth());
                break;
            default:
                throw new IllegalStateException("Unknown form field type.");
        }

        writeLengthPrefixedString(strings.getTextInputFormat(), 64, writer, true, true);
        writeLengthPrefixedString(strings.getHelpText(), 255, writer, true, true);
        writeLengthPrefixedString(strings.getStatusText(), 138, writer, true, true);
        writeLengthPrefixedString(strings.getEntryMacro(), 32, writer, true, true);
        writeLengthPrefixedString(strings.getExitMacro(), 32, writer, true, true);
        if (type == 2) {
            // The two bytes of -1 match the two bytes the reader's newer-layout branch consumes
            // before the count.
            writer.writeShort((short) -1);
            writer.writeInt(strings.getOptions().getCount());

            for (int i = 0; i < strings.getOptions().getCount(); ++i) {
                writeLengthPrefixedString(strings.getOptions().get(i), Integer.MAX_VALUE, writer, true, false);
            }
        }

    }

    /**
     * Supplies the five subtype bits. Type 0 gives 0; types 1 and 2 give the visible flag or the z
     * order when settings 21010 or 21070 are present, and 25 otherwise.
     */
    static int getFieldFlagBits(FormFieldSettings fieldData, int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return fieldData.contains(21010) ? (fieldData.isVisible() ? 1 : 0) : 25;
            case 2:
                return fieldData.contains(21070) ? fieldData.getZOrder() : 25;
            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }

    /**
     * Builds a field with no separator text, then calls update on it before returning.
     */
    static Field2 createStringLayout(String start, RunProperties2 _string, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) throws Exception {
        Field2 field = createStringLayoutPair(start, null, _string, insertPosition, rootNode, insertDirection, beforeChildren);
        field.update();
        return field;
    }

    /**
     * The kind is parsed from the start text. Nodes are created inside a ScopeGuard on the owner
     * container, which is disposed in finally even if creation throws.
     */
    static Field2 createStringLayoutPair(String start, String separator, RunProperties2 _string, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        int fieldKind = NodeTypes.parseKind(start);
        ScopeGuard guard = new ScopeGuard(rootNode.getOwnerContainer());

        BinaryDataNode marker;
        FieldResultNode result;
        SeparatorNode separator2;
        try {
            // Only the marker uses the caller's insertDirection and beforeChildren. Each later
            // node is placed relative to the node created before it.
            marker = createPrimaryNode(fieldKind, _string, insertPosition, rootNode, insertDirection, beforeChildren);
            TextRun8 text = createStringNode(start, _string, insertPosition, rootNode, marker, true);
            // Kind 2 adds a result node and optional separator text, and its separator node gets
            // true. Other kinds have no result and pass false.
            if (NodeTypes.kindOf(fieldKind) == 2) {
                InlineNode previous = result = createSecondaryNode(fieldKind, _string, insertPosition, rootNode, text, true);
                if (separator != null) {
                    previous = createTextNode(separator, _string, insertPosition, rootNode, previous, true);
                }

                separator2 = createFieldNode(fieldKind, true, _string, insertPosition, rootNode, previous, true);
            } else {
                result = null;
                separator2 = createFieldNode(fieldKind, false, _string, insertPosition, rootNode, text, true);
            }
        } finally {
            guard.dispose();
        }

        return buildField(marker, result, separator2);
    }

    static BinaryDataNode createPrimaryNode(int fieldKind, RunProperties2 flags, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        // Each node receives flags.cloneProperties() rather than the caller's flags object itself.
        BinaryDataNode marker = new BinaryDataNode(rootNode.getOwnerContainer(), (RunProperties2) flags.cloneProperties(), fieldKind);
        attachBinaryNode(marker, insertPosition, rootNode, insertDirection, beforeChildren);
        return marker;
    }

    /**
     * Passes true for beforeChildren whatever value it receives.
     */
    static TextRun8 createStringNode(String _string, RunProperties2 flags, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        TextRun8 text = createTextNode(_string, flags, insertPosition, rootNode, insertDirection, true);
        return text;
    }

    /**
     * Always attaches with beforeChildren true, ignoring the argument.
     */
    static FieldResultNode createSecondaryNode(int fieldKind, RunProperties2 flags, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        FieldResultNode result = new FieldResultNode(rootNode.getOwnerContainer(), (RunProperties2) flags.cloneProperties(), fieldKind);
        attachFieldResultNode(result, insertPosition, rootNode, insertDirection, true);
        return result;
    }

    /**
     * The isNestedField value goes straight to the SeparatorNode constructor, and attachment
     * always uses true.
     */
    static SeparatorNode createFieldNode(int fieldKind, boolean isNestedField, RunProperties2 flags, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        SeparatorNode separator = new SeparatorNode(rootNode.getOwnerContainer(), (RunProperties2) flags.cloneProperties(), fieldKind, isNestedField);
        attachSeparatorNode(separator, insertPosition, rootNode, insertDirection, true);
        return separator;
    }

    /**
     * Unlike the wrappers above, this one passes its beforeChildren argument through. It serves
     * both the field text and the separator text.
     */
    private static TextRun8 createTextNode(String _string, RunProperties2 flags, Node4 insertPosition, CompositeNode rootNode, Node4 insertDirection, boolean beforeChildren) {
        TextRun8 text = new TextRun8(rootNode.getOwnerContainer(), _string, (RunProperties2) flags.cloneProperties());
        attachTextNode(text, insertPosition, rootNode, insertDirection, beforeChildren);
        return text;
    }
}
