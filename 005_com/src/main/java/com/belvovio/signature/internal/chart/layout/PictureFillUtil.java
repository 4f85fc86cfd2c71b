/*
 * Reads and writes a picture fill's picture reference, crop and fill mode as binary property
 * records. The parent type decides which property ids hold the picture: PictureFrame, Shape2 and
 * OleObjectShape parents use 260 to 262, and any other parent uses 390 to 392. Crop is handled
 * only for those three parent types, as fixed-point fractions in records 256 to 259 that the model
 * stores as percentages. writeFillMode emits fill-mode record 384 only for other parents, while
 * readFillMode takes the mode as an id argument, and writing also adds shape flags or OLE options
 * depending on the parent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeFlags;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class PictureFillUtil {
    /**
     * Records come from the slide atom record's anchor entries; without an anchor an empty
     * collection is used, so the crop lookups search no entries.
     */
    static void readFillMode(PictureFillFormat4 pictureFillFormat, long id, SlideAtomProcessor slideAtomProcessor) {
        ShapeGroupContainer2 slideAtomRecord = slideAtomProcessor.getSlideAtomRecord();
        PathRecordCollection entries = ((slideAtomRecord.getAnchor() != null) ? slideAtomRecord.getAnchor().getEntries() : new PathRecordCollection());
        int blipFillBlip = 0;
        int blipFillNameUnicode = 0;
        int blipFillFlags = 0;
        // Shape2, OleObjectShape and PictureFrame parents all use ids 260 to 262; the else
        // branch's 0x186 to 0x188 equal 390 to 392, the ids writeFillMode uses, so both directions
        // agree.
        if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class) || TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)) {
            blipFillBlip = 260;
            blipFillNameUnicode = 261;
            blipFillFlags = 262;
        } else if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), PictureFrame.class)) {
            blipFillBlip = 260;
            blipFillNameUnicode = 261;
            blipFillFlags = 262;
        } else {
            //table used: 0x186,0x187,0x188
            blipFillBlip = 0x186;
            blipFillNameUnicode = 0x187;
            blipFillFlags = 0x188;
        }
        // The picture itself is read into the fill format through the chosen id triple.
        PictureRecordConverter.readPicture(pictureFillFormat.getFillFormat(), blipFillBlip, blipFillNameUnicode, blipFillFlags, slideAtomProcessor);
        if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), PictureFrame.class)
                || TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class)
                || TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)) {
            // crop properties: 256 top, 257 bottom, 258 left, 259 right
            FlaggedLongRecord cropTop = TypeHelper.cast(entries.getRecord(256), FlaggedLongRecord.class);
            // fixedToDouble yields a fraction that is multiplied by 100, so a fraction of 0.25
            // becomes a crop of 25; when the lookup yields null the crop is 0.
            pictureFillFormat.setCropTop((cropTop != null) ? ((float) LittleEndianConverter.fixedToDouble(cropTop.getValue()) * 100f) : 0f);
            FlaggedLongRecord cropBottom = TypeHelper.cast(entries.getRecord(257), FlaggedLongRecord.class);
            pictureFillFormat.setCropBottom((cropBottom != null) ? ((float) LittleEndianConverter.fixedToDouble(cropBottom.getValue()) * 100f) : 0f);
            FlaggedLongRecord cropLeft = TypeHelper.cast(entries.getRecord(258), FlaggedLongRecord.class);
            pictureFillFormat.setCropLeft((cropLeft != null) ? ((float) LittleEndianConverter.fixedToDouble(cropLeft.getValue()) * 100f) : 0f);
            FlaggedLongRecord cropRight = TypeHelper.cast(entries.getRecord(259), FlaggedLongRecord.class);
            pictureFillFormat.setCropRight((cropRight != null) ? ((float) LittleEndianConverter.fixedToDouble(cropRight.getValue()) * 100f) : 0f);
        }
        // 2 and 3 set tile and stretch, 0xFFFFFFFF leaves the mode as it was, and any other value
        // throws.
        if ((id & 0xffffffffL) == 2L) {
            // tile
            pictureFillFormat.setPictureFillMode(0);
        } else if ((id & 0xffffffffL) == 3L) {
            // stretch
            pictureFillFormat.setPictureFillMode(1);
        } else if ((id & 0xffffffffL) != 0xffffffffL) {
            // The low 32 bits of id are compared here, as in the branches above.
            throw new BaseException();
        }

    }

    static void writeFillMode(PictureFillFormat4 pictureFillFormat, OfficeArtPropertyTable propertyTable, SlideRenderContext renderContext) {
        // A null format throws before the property table is touched.
        if (pictureFillFormat == null) {
            throw new ArgumentNullException2("pictureFillFormat");
        }
        // property 384 holds the fill mode (2 = tile, 3 = stretch)
        propertyTable.getEntries().removeRecord(384);
        // Record 384 was removed first, so for Shape2, OleObjectShape and PictureFrame parents no
        // fill-mode record remains; only other parents get one written.
        if (!TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class)
                && !TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)
                && !TypeHelper.isInstance(pictureFillFormat.getParentRef(), PictureFrame.class)) {
            switch (pictureFillFormat.getPictureFillMode()) {
                case 0:
                    propertyTable.getEntries().addOrReplace(new FlaggedLongRecord(384, 2L));
                    break;
                case 1:
                    propertyTable.getEntries().addOrReplace(new FlaggedLongRecord(384, 3L));
                    break;
                // A mode other than 0 or 1 throws, after record 384 has already been removed.
                default:
                    throw new BaseException();
            }
        }
        int blipFillBlip = 0;
        int blipFillNameUnicode = 0;
        int blipFillFlags = 0;
        // Same id triples as readFillMode: 260 to 262 for the three known parent types, 390 to 392
        // (0x186 to 0x188) otherwise.
        if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), PictureFrame.class) || TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)) {
            blipFillBlip = 260;
            blipFillNameUnicode = 261;
            blipFillFlags = 262;
        } else if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class)) {
            blipFillBlip = 260;
            blipFillNameUnicode = 261;
            blipFillFlags = 262;
        } else {
            //table used: 0x186,0x187,0x188
            blipFillBlip = 390;
            blipFillNameUnicode = 391;
            blipFillFlags = 392;
        }
        PictureRecordConverter.writePicture(pictureFillFormat.getFillFormat(), propertyTable, blipFillBlip, blipFillNameUnicode, blipFillFlags, renderContext);
        // For Shape2 parents record 319 is dropped and a new ShapeFlags with text fit and word
        // wrap set is added.
        if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class)) {
            propertyTable.getEntries().removeRecord(319);
            ShapeFlags shapeFlags = new ShapeFlags();
            shapeFlags.setTextFitFlag(true);
            shapeFlags.setWordWrapFlag(true);
            propertyTable.getEntries().add(shapeFlags);
        } else if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)) {
            OleObjectShape parentRef = (OleObjectShape) pictureFillFormat.getParentRef();
            // OLE options are copied into record 267 only when they are set and the table has no
            // 267 yet, so an existing record is left as is. The stored value must be a Long or the
            // cast fails.
            if (parentRef.getOleOptions().getPropertyValue().isSet() && propertyTable.getEntries().getRecord(267) == null) {
                FlaggedLongRecord value = new FlaggedLongRecord(267, false, ((Long) parentRef.getOleOptions().getPropertyValue().getValue()).longValue());
                propertyTable.getEntries().add(value);
            }
        }
        // crop properties: 258 left, 256 top, 259 right, 257 bottom
        propertyTable.getEntries().removeRecord(258);
        propertyTable.getEntries().removeRecord(256);
        propertyTable.getEntries().removeRecord(259);
        propertyTable.getEntries().removeRecord(257);
        if (pictureFillFormat.getTileFill().getCropFormat().hasTransform()) {
            if (TypeHelper.isInstance(pictureFillFormat.getParentRef(), PictureFrame.class)
                    || TypeHelper.isInstance(pictureFillFormat.getParentRef(), Shape2.class)
                    || TypeHelper.isInstance(pictureFillFormat.getParentRef(), OleObjectShape.class)) {
                // Sides whose absolute crop is at most 0.001 are skipped. Others are divided by
                // 100 before fixed-point conversion, the inverse of readFillMode, so 25 is stored
                // as the fixed form of 0.25.
                if (MathUtils.abs(pictureFillFormat.getCropLeft()) > 0.001) {
                    FlaggedLongRecord cropLeft = new FlaggedLongRecord(258, LittleEndianConverter.doubleToFixed(pictureFillFormat.getCropLeft() / 100f));
                    propertyTable.getEntries().add(cropLeft);
                }
                if (MathUtils.abs(pictureFillFormat.getCropTop()) > 0.001) {
                    FlaggedLongRecord cropTop = new FlaggedLongRecord(256, LittleEndianConverter.doubleToFixed(pictureFillFormat.getCropTop() / 100f));
                    propertyTable.getEntries().add(cropTop);
                }
                if (MathUtils.abs(pictureFillFormat.getCropRight()) > 0.001) {
                    FlaggedLongRecord cropRight = new FlaggedLongRecord(259, LittleEndianConverter.doubleToFixed(pictureFillFormat.getCropRight() / 100f));
                    propertyTable.getEntries().add(cropRight);
                }
                if (MathUtils.abs(pictureFillFormat.getCropBottom()) > 0.001) {
                    FlaggedLongRecord cropBottom = new FlaggedLongRecord(257, LittleEndianConverter.doubleToFixed(pictureFillFormat.getCropBottom() / 100f));
                    propertyTable.getEntries().add(cropBottom);
                }
            } else {
                // A crop transform on any other parent type throws NotImplementedException, after
                // the four crop records were already removed.
                throw new NotImplementedException();
            }
        }
    }
}
