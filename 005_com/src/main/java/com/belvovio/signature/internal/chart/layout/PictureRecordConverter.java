/*
 * Moves a picture between binary shape property records and a LinkedObject. readPicture takes the
 * image reference, the link path and its option flags from three anchor entries of the slide atom
 * record, chosen by the caller's indices, and then applies page settings. writePicture removes the
 * same three property ids. It then writes an image reference, a link path with flags, or a
 * placeholder image, followed by the effect operations.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.components.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;

class PictureRecordConverter
{
    static void readPicture(final LinkedObject linkedObject, final int slideIndex, final int linkIndex, final int optionIndex, final SlideAtomProcessor slideAtomProcessor) {
        final ShapeGroupContainer2 slideAtomRecord = slideAtomProcessor.getSlideAtomRecord();
        // Entries of any other type are skipped by the safe casts.
        final FlaggedLongRecord flaggedLongRecord = TypeHelper.safeCast(slideAtomRecord.getAnchor().getEntries().get(slideIndex), FlaggedLongRecord.class);
        if (flaggedLongRecord != null) {
            long n = flaggedLongRecord.getValue();
            // a value with all high-word bits set keeps only its low word
            if ((n & 0xFFFF0000L & 0xFFFFFFFFL) == 0xFFFF0000L) {
                n = ((n & 0xFFFFL & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            }
            final int n2 = (int)n;
            final GenericList<ImageContext> images = slideAtomProcessor.getSlideDoc().getImageCollection().getList();
            // The reference is 1-based; 0 or a value beyond the collection leaves the source
            // unchanged. Example: 3 selects list item 2.
            if (n2 > 0 && n2 <= images.size()) {
                linkedObject.setLinkedSource(images.get_Item(n2 - 1).getStorage());
            }
        }
        final BinaryDataRecord3 binaryDataRecord3 = TypeHelper.safeCast(slideAtomRecord.getAnchor().getEntries().get(linkIndex), BinaryDataRecord3.class);
        final FlaggedLongRecord flaggedLongRecord2 = TypeHelper.safeCast(slideAtomRecord.getAnchor().getEntries().get(optionIndex), FlaggedLongRecord.class);
        // The path is read only when the options record has bit 1 or bit 2 set.
        if (binaryDataRecord3 != null && flaggedLongRecord2 != null && ((flaggedLongRecord2.getValue() & 1L & 0xFFFFFFFFL) != 0L || (flaggedLongRecord2.getValue() & 2L & 0xFFFFFFFFL) != 0x0L)) {
            final char[] chars = new UnicodeEncoding().getChars(binaryDataRecord3.getData());
            String linkPathLong = null;
            if (chars != null && chars.length > 0) {
                // A trailing NUL terminator is dropped from the decoded text.
                if (chars[chars.length - 1] == '\0') {
                    linkPathLong = StringUtils.fromCharArrayRange(chars, 0, chars.length - 1);
                }
                else {
                    linkPathLong = StringUtils.fromCharArray(chars);
                }
            }
            // A missing or empty buffer stores null.
            linkedObject.setLinkPathLong(linkPathLong);
        }
        OperationWriter.applyPageSettings(linkedObject, slideAtomProcessor);
    }
    
    static void writePicture(final LinkedObject linkedObject, final OfficeArtPropertyTable officeArtPropertyTable, final int n, final int index, final int num, final SlideRenderContext slideRenderContext) {
        // All three ids are removed first, so old entries disappear even when linkedObject is
        // null.
        officeArtPropertyTable.getEntries().remove(n);
        officeArtPropertyTable.getEntries().remove(index);
        officeArtPropertyTable.getEntries().remove(num);
        if (linkedObject == null) {
            return;
        }
        if (linkedObject.getLinkedSource() != null) {
            // The record's value stays 0; the image is handed to registerImage together with the
            // record.
            final FlaggedLongRecord flaggedLongRecord = new FlaggedLongRecord(n, true, 0L);
            officeArtPropertyTable.getEntries().add(flaggedLongRecord);
            slideRenderContext.registerImage(flaggedLongRecord, linkedObject.getLinkedSource());
        }
        else if (linkedObject.getLinkPathLong() != null && !"".equals(linkedObject.getLinkPathLong())) {
            final BinaryDataRecord3 binaryDataRecord3 = new BinaryDataRecord3(index, linkedObject.getLinkPathLong());
            officeArtPropertyTable.getEntries().add(binaryDataRecord3);
            // The source is always null in this branch, so the flags are 0x2 | 0x4 | 0x8 = 0xE;
            // bit 2 lets readPicture find the path again.
            final FlaggedLongRecord flaggedLongRecord2 = new FlaggedLongRecord(num, (0x2L | ((linkedObject.getLinkedSource() == null) ? 4L : 0L) | 0x8L) & 0xFFFFFFFFL);
            officeArtPropertyTable.getEntries().add(flaggedLongRecord2);
        }
        else {
            // With neither image nor path, the presentation's no-image placeholder is registered,
            // which needs a presentation.
            final FlaggedLongRecord flaggedLongRecord3 = new FlaggedLongRecord(n, true, 0L);
            officeArtPropertyTable.getEntries().add(flaggedLongRecord3);
            final ImageCollection2 imageCollection = (ImageCollection2)linkedObject.getPresentation().getSlideShowSettings();
            slideRenderContext.registerImage(flaggedLongRecord3, imageCollection.getNoImage());
        }
        // Effects are written for every non-null object, whichever branch ran.
        OperationWriter.writeOperations(linkedObject.getLinkTarget(), officeArtPropertyTable, slideRenderContext);
    }
}
