/*
 * Moves fills between a fill object and binary shape property tables whose records are looked up
 * by numeric id. readFillProperties picks the fill type from the shape's records, passing the
 * parent record along to the lookups, and then merges the rotate-with-shape flag from record 447
 * of the shape and its parent. writeFillProperties does the reverse: it puts a fresh flags record
 * and per-type records into the shape node's table. setRotateFlag stores the rotate flag in the
 * client tag. Fill type codes match ColorMapper, with -1 added for an unset fill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FlagsRecord3;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.PathRecordUtils;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;

class OleObjectPlacer {
    /**
     * Sets the fill type and its data first, then the rotate-with-shape value. The branch taken
     * depends on whether ColorEffectWriter reports an override flag for the shape or its parent.
     */
    static void readFillProperties(FillFormat4 fill, SlideAtomProcessor context) {
        ShapeGroupContainer2 shapeRecord = context.getSlideAtomRecord();
        FlaggedLongRecord flaggedLongRecord = TypeHelper.castTo(PathRecordUtils.findRecord(shapeRecord, 447), FlaggedLongRecord.class);
        ShapeGroupContainer2 parentRecord = null;
        // A shape without a parent keeps parentRecord null, and that null is what the lookups
        // below receive.
        if (context.getParent() != null) {
            parentRecord = (ShapeGroupContainer2) context.getParent().getParentRecord();
        }

        if (!ColorEffectWriter.hasOverrideFlag(shapeRecord, parentRecord)) {
            FlaggedLongRecord fillColorRecord = TypeHelper.castTo(PathRecordUtils.findRecord(shapeRecord, 385), FlaggedLongRecord.class);
            // The color comes from records 385 and 386, with 16777215L passed as the default.
            if (flaggedLongRecord == null && fillColorRecord != null) {
                fill.setFillType((byte) 1);
                ColorEffectWriter.applyEffectPair((SolidColorFormat) fill.getPictureColor(), shapeRecord, parentRecord, 385, 386, 16777215L);
            } else if (flaggedLongRecord == null && !shapeRecord.getShapeProps().isPlaceholder() && shapeRecord.getShapeProps().getShapeType() == 202 || shapeRecord.getAnchor() == null) {
                fill.setFillType((byte) 1);
                ((SolidColorFormat) fill.getPictureColor()).setColor(ArgbColor.knownColor164().copyOf());
            } else {
                fill.setFillType((byte) 0);
            }
        } else {
            // Record 384 selects the fill kind. When it is absent, the default 0 makes the fill
            // solid.
            long propertyValue = PathRecordUtils.getLongValueOr(shapeRecord, parentRecord, 384, 0L);
            switch ((int) propertyValue) {
                case 0:
                    fill.setFillType((byte) 1);
                    ColorEffectWriter.applyEffectPair((SolidColorFormat) fill.getPictureColor(), shapeRecord, parentRecord, 385, 386, 16777215L);
                    break;
                case 1:
                    fill.setFillType((byte) 3);
                    PatternPresets.applyPatternFill((PatternFormat2) fill.getPatternStyle(), false, context);
                    // Only pattern style 0 is checked for an embedded picture; any other style
                    // stays a plain pattern fill.
                    if (fill.getPatternStyle().getPatternStyle() == 0) {
                        // A valid picture index turns the pattern into a picture fill
                        propertyValue = PathRecordUtils.getLongValueOr(shapeRecord, parentRecord, 390, 0L);
                        // The low 32 bits act as a 1-based picture index. With 3 images, values 1
                        // to 3 pass because 3 < 3 + 1. Values 0 and 4 leave the pattern fill in
                        // place.
                        if ((propertyValue & 4294967295L) > 0L && (propertyValue & 4294967295L) < context.getDocument().getPresentation().getImages().size() + 1) {
                            fill.setFillType((byte) 4);
                            // Mode 2L is passed explicitly, the same value that case 2 of record
                            // 384 would pass.
                            PictureFillUtil.readFillMode((PictureFillFormat4) fill.getPictureBlip(), 2L, context);
                            // Recoloring needs a loaded image plus records 385 and 387 on the
                            // shape itself; the parent record is not passed to these findRecord
                            // calls.
                            if (fill.getPictureBlip().getBlipInfo().getImageSource() != null && PathRecordUtils.findRecord(shapeRecord, 385) != null && PathRecordUtils.findRecord(shapeRecord, 387) != null) {
                                RasterBitmap patternBitmap = (RasterBitmap) ((ImageSource) fill.getPictureBlip().getBlipInfo().getImageSource()).getImageCopy();
                                // 8x8 pattern bitmaps are recolored with the pattern's background and foreground colors
                                if (patternBitmap.getWidth() == 8 && patternBitmap.getHeight() == 8) {
                                    RasterBitmap recoloredBitmap = null;

                                    try {
                                        recoloredBitmap = new RasterBitmap(8, 8, 2498570);
                                        ArgbColor backgroundColor = ((SolidColorFormat) fill.getPatternStyle().getBackground()).getColorValue().copyOf();
                                        ArgbColor foregroundColor = ((SolidColorFormat) fill.getPatternStyle().getForeground()).getColorValue().copyOf();

                                        int y;
                                        for (int x = 0; x < 8; ++x) {
                                            for (y = 0; y < 8; ++y) {
                                                // Pixels equal to knownColor35 take the background
                                                // color and every other pixel takes the foreground
                                                // color, which yields a two-color 8x8 tile.
                                                if (patternBitmap.getPixel(x, y).toArgb() == ArgbColor.knownColor35().toArgb()) {
                                                    recoloredBitmap.setPixel(x, y, backgroundColor.copyOf());
                                                } else {
                                                    recoloredBitmap.setPixel(x, y, foregroundColor.copyOf());
                                                }
                                            }
                                        }

                                        // The recolored bitmap is added as a new image and
                                        // replaces the fill's picture. The local bitmap is
                                        // disposed afterwards.
                                        PictureData pictureData = ((ImageCollection2) context.getDocument().getPresentation().getImageStore().getImageCollection()).addFromBitmap(recoloredBitmap);
                                        fill.getPictureBlip().getBlipInfo().setImage(pictureData);
                                        recoloredBitmap.dispose();
                                    } catch (RuntimeException exception) {
                                        ArrayHelper.ignoreException(exception);
                                        if (recoloredBitmap != null) {
                                            recoloredBitmap.dispose();
                                        }
                                    }
                                }

                                // The copy from getImageCopy is disposed whatever its size and
                                // whether or not recoloring failed.
                                patternBitmap.dispose();
                            }
                        }
                    }
                    break;
                case 2:
                case 3:
                    fill.setFillType((byte) 4);
                    PictureFillUtil.readFillMode((PictureFillFormat4) fill.getPictureBlip(), propertyValue, context);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    fill.setFillType((byte) 2);
                    GradientConverter.readGradient((GradientFill4) fill.getPictureTile(), context);
                    break;
                case 9:
                    // Value 9 only marks an AutofitShape holder to use the background fill. The
                    // fill type is left as it was, and other holders are not changed at all.
                    if (TypeHelper.isInstance(fill.getHolder(), AutofitShape.class)) {
                        ((AutofitShape) fill.getHolder()).setUseBackgroundFill(true);
                    }
                    break;
                default:
                    // Any other record 384 value, including 8, marks the fill type as unset (-1).
                    fill.setFillType((byte) -1);
                    break;
            }
        }

        UserDefinedProperties userProps = shapeRecord.getUdefProps();
        // When the shape has a user property record, its record 447 overwrites the one found at
        // the start, and the atom lookup is tried only if the result is null.
        if (userProps != null && userProps.getPropertyRecord() != null) {
            flaggedLongRecord = TypeHelper.castTo(userProps.getPropertyRecord().getRecord(447), FlagsRecord3.class);
        }

        if (flaggedLongRecord == null) {
            flaggedLongRecord = TypeHelper.castTo(PathRecordUtils.findAtomRecord(shapeRecord, 447), FlagsRecord3.class);
        }

        FlaggedLongRecord flaggedLongRecord1 = null;
        // The parent's record 447 is searched the same way, user properties first.
        if (parentRecord != null) {
            UserDefinedProperties parentUserProps = parentRecord.getUdefProps();
            if (parentUserProps != null && parentUserProps.getPropertyRecord() != null) {
                flaggedLongRecord1 = TypeHelper.castTo(parentUserProps.getPropertyRecord().getRecord(447), FlaggedLongRecord.class);
            }

            if (flaggedLongRecord1 == null) {
                flaggedLongRecord1 = PathRecordUtils.findAtomRecord(parentRecord, 447);
            }
        }

        long rotateFlags;
        if (flaggedLongRecord != null) {
            if (flaggedLongRecord1 != null) {
                // The high 16 bits mark which of the low flag bits the shape overrides
                long overrideMask = (flaggedLongRecord.getValue() & 4294967295L) >> 16 & 4294967295L;
                // Worked example: a shape value of 0x00200020 gives overrideMask 0x20, so bit 0x20
                // comes from the shape and all other low bits come from the parent. With a parent
                // value of 0 the result is 0x20, cut to 16 bits.
                rotateFlags = ((flaggedLongRecord1.getValue() & (~(overrideMask & 4294967295L) & 4294967295L) | flaggedLongRecord.getValue() & overrideMask) & 4294967295L & 65535L) & 4294967295L;
            } else {
                rotateFlags = flaggedLongRecord.getValue() & 4294967295L & 65535L & 4294967295L;
            }
        } else if (flaggedLongRecord1 != null) {
            rotateFlags = flaggedLongRecord1.getValue() & 4294967295L & 65535L & 4294967295L;
        } else {
            // This value is a sentinel. Every value that is found gets cut to 16 bits, so only the
            // case with no record on either side can equal it.
            rotateFlags = 4294967295L;
        }

        if (rotateFlags == 4294967295L) {
            fill.setRotateWithShape((byte) -1);
        } else {
            // Bit 32 of the merged flags becomes the rotate-with-shape value, 1 or 0; -1 means
            // neither shape nor parent had record 447.
            fill.setRotateWithShape((rotateFlags & 32L & 4294967295L) != 0L ? (byte) 1 : 0);
        }

    }

    /**
     * A null fill writes nothing. Otherwise fill is cast to FillFormat4, so it must be one.
     */
    static void writeFillProperties(PictureFill fill, PptShapeNode shapeNode) {
        if (fill != null) {
            FillHolder holder = ((FillFormat4) fill).getHolder();
            OfficeArtPropertyTable binaryTag = shapeNode.getBinaryTag();
            PathRecordCollection entries = binaryTag.getEntries();
            FlagsRecord3 flags = new FlagsRecord3();
            // The new flags record is put before any branch, so every path writes one. The
            // branches below only toggle its bits.
            entries.put(flags);
            // Pie series nodes get the fixed records 403 and 404 and never write the rotate flag
            // to the client tag.
            int isPieSeries = TypeHelper.castTo(shapeNode, PieSeriesFormatter.class) != null ? 1 : 0;
            if (isPieSeries != 0) {
                flags.setFlags17And1(true);
                entries.add(new FlaggedLongRecord(403, false, 9150350L));
                entries.add(new FlaggedLongRecord(404, false, 6864350L));
            }

            // A background fill is written as record 384 with value 9, the value
            // readFillProperties turns back into setUseBackgroundFill(true). The fill type is then
            // ignored.
            if (TypeHelper.isInstance(holder, AutofitShape.class) && ((AutofitShape) holder).getUseBackgroundFill()) {
                entries.put(new FlaggedLongRecord(384, 9L));
                flags.setFlags20And4(true);
            } else {
                SlideRenderContext renderContext = shapeNode.getRootModel().getRenderContext();
                UserDefinedProperties clientTag = shapeNode.getClientTag();
                switch (fill.getFillType()) {
                    case -1:
                    case 0:
                        // For an empty or unset fill, table cells get the opposite pair of bits
                        // from other holders.
                        if (TypeHelper.isInstance(holder, Cell.class)) {
                            flags.setFlags16And0(true);
                            flags.setFlags18And2(false);
                        } else {
                            flags.setFlags16And0(false);
                            flags.setFlags18And2(true);
                        }

                        flags.setFlags20And4(false);
                        break;
                    case 1:
                        flags.setFlags20And4(true);
                        if (TypeHelper.isInstance(holder, Cell.class)) {
                            flags.setFlags18And2(false);
                        } else {
                            flags.setFlags18And2(true);
                        }

                        // The color goes to records 385 and 386, the same pair readFillProperties
                        // reads for solid fills.
                        ColorEffectWriter.writeColorOperations(fill.getPictureColor(), entries, 385, 386, renderContext);
                        break;
                    case 2:
                        flags.setFlags20And4(true);
                        GradientConverter.writeGradient((GradientFill4) fill.getPictureTile(), binaryTag, renderContext);
                        // Any record 447 already in the table is removed first, so the fixed value
                        // added next is the only one.
                        entries.removeRecord(447);
                        entries.add(new FlaggedLongRecord(447, 1048592L));
                        if (isPieSeries == 0) {
                            setRotateFlag(fill.getRotateWithShape(), clientTag);
                        }
                        break;
                    case 3:
                        flags.setFlags20And4(true);
                        PatternPresets.writePatternFill((PatternFormat2) fill.getPatternStyle(), binaryTag, false, renderContext);
                        break;
                    case 4:
                        flags.setFlags20And4(true);
                        PictureFillUtil.writeFillMode((PictureFillFormat4) fill.getPictureBlip(), binaryTag, renderContext);
                        if (isPieSeries == 0) {
                            setRotateFlag(fill.getRotateWithShape(), clientTag);
                        }
                        break;
                    case 5:
                        // Group fills write no fill records; only a message is added through the
                        // render context.
                        renderContext.addTextRun("FillType.Group PPT serialization is not implemented yet.", 3);
                        break;
                    default:
                        // Fill types outside -1..5 throw.
                        throw new ArgumentOutOfRangeException2();
                }

            }
        }
    }

    /**
     * Does nothing for -1 (unset). Otherwise userProps and its property record must be non-null.
     * The method reuses that record's 447 entry, which must be a FlagsRecord3, or adds a new one,
     * and the flag is set only when the value is 1.
     */
    static void setRotateFlag(byte rotateWithShape, UserDefinedProperties userProps) {
        if (rotateWithShape != -1) {
            FlagsRecord3 flags = (FlagsRecord3) userProps.getPropertyRecord().getRecord(447);
            if (flags == null) {
                userProps.getPropertyRecord().add(flags = new FlagsRecord3());
            }

            flags.setFlags21And5(rotateWithShape == 1);
        }
    }
}
