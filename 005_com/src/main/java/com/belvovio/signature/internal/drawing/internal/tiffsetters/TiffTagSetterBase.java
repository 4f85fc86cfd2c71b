/*
 * Holds the state shared by all tag setters: the source image, the source TIFF options, the image
 * rectangle and the list of tags produced so far. It also defines one applier per TIFF tag, and
 * overriding subclasses append tags to getTagList() as those appliers run. collectTags then merges
 * that list with the source options' own tags into a new list, letting one side or the other win
 * depending on its flag. It only sees tags appended by appliers that have already run. Every
 * applier here does nothing, so a bare subclass yields only the source tags.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.bytes.ItemFinder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

import java.util.Iterator;

/// <summary>
/// Base class for TIFF tag setter. These classes fill TIFF Options tags according to the origin RasterImage3 options.
/// </summary>
public class TiffTagSetterBase {
    //region 'appliers'
    /// <summary>
    /// Sets  tag from source tags to raster tags
    /// </summary>
    public void applySubfileType() {
    }

    /**
     * Like every applier in this class, this is an empty hook. A tag is contributed only where a
     * subclass overrides its applier; the rest add nothing to the tag list.
     */
    public void applyPlanarConfiguration() {
    }

    public void applyImageWidth() {
    }

    public void applyImageLength() {
    }

    public void applyBitsPerSample() {
    }

    public void applyCompression() {
    }

    public void applyPhotometric() {
    }

    public void applyExtraSamples() {
    }

    public void applySampleFormat() {
    }

    public void applyPredictor() {
    }

    public void applyTileWidth() {
    }

    public void applyTileLength() {
    }

    public void applyTileOffsets() {
    }

    public void applyTileByteCounts() {
    }

    public void applyJpegTables() {
    }

    public void applyStripOffsets() {
    }

    public void applyYCbCrCoefficients() {
    }

    public void applySamplesPerPixel() {
    }

    public void applyRowsPerStrip() {
    }

    public void applyStripByteCounts() {
    }

    public void applyYCbCrSubSampling() {
    }

    public void applyYCbCrPositioning() {
    }

    public void applyXResolution() {
    }

    public void applyYResolution() {
    }

    public void applyReferenceBlackWhite() {
    }

    public void applyCopyright() {
    }

    public void applyDateTime() {
    }

    public void applyArtist() {
    }

    public void applyHostComputer() {
    }

    public void applySoftware() {
    }

    public void applyDocumentName() {
    }

    public void applyImageDescription() {
    }

    public void applyMake() {
    }

    public void applyModel() {
    }

    public void applyResolutionUnit() {
    }

    public void applyOrientation() {
    }

    public void applyFillOrder() {
    }

    public void applyThreshholding() {
    }

    public void applyCellWidth() {
    }

    public void applyCellLength() {
    }

    public void applyGroup3Options() {
    }

    public void applyGroup4Options() {
    }

    public void applyFreeOffsets() {
    }

    public void applyFreeByteCounts() {
    }

    public void applyGrayResponseUnit() {
    }

    public void applyColorMap() {
    }

    public void applyGrayResponseCurve() {
    }

    public void applyT4Options() {
    }

    public void applyT6Options() {
    }

    public void applyPageNumber() {
    }

    public void applyTransferFunction() {
    }

    public void applyPredictorSubtype() {
    }

    public void applyWhitePoint() {
    }

    public void applyPrimaryChromaticities() {
    }

    public void applyHalftoneHints() {
    }

    public void applyPageName() {
    }

    public void applyXPosition() {
    }

    public void applyYPosition() {
    }

    public void applyInkSet() {
    }

    public void applyNumberOfInks() {
    }

    public void applyDotRange() {
    }

    public void applyTargetPrinter() {
    }

    public void applyExtraSamplesList() {
    }

    public void applyMinSampleValue() {
    }

    public void applyMaxSampleValue() {
    }

    public void applyTransferRange() {
    }

    public void applyJpegProc() {
    }

    public void applyJpegInterchangeFormat() {
    }

    public void applyJpegInterchangeLength() {
    }

    public void applyJpegRestartInterval() {
    }

    public void applyJpegLosslessPredictors() {
    }

    public void applyJpegPointTransforms() {
    }

    public void applyJpegQTables() {
    }

    public void applyJpegDCTables() {
    }

    public void applyJpegACTables() {
    }

    public void applyYCbCrCoeffs() {
    }

    public void applyImageSourceData() {
    }

    public void applyLowerBitsGrey() {
    }

    public void applyClipPath() {
    }

    public void applyXClipPathUnits() {
    }

    public void applyYClipPathUnits() {
    }

    public void applyIndexed() {
    }

    public void applyOpiProxy() {
    }

    public void applyImageId() {
    }

    public void applyRichTiffTags() {
    }

    public void applyImageLayer() {
    }

    public void applyGeoKeyDirectory() {
    }

    public void applyGeoDoubleParams() {
    }

    public void applyGeoAsciiParams() {
    }

    public void applyMetadataBlock() {
    }

    //endregion
    private RasterImage3 sourceImage;
    /**
     * Source TIFF options that the appliers read from; never null after construction.
     */
    private TiffOptions options;
    /**
     * A separate rectangle instance, filled by copyTo in the constructor so the field is a
     * different object from the argument.
     */
    private Rectangle2 imageInfo = new Rectangle2();
    /**
     * Tags produced by the appliers, in the order they were added; collectTags reads it.
     */
    private ObjectList<TiffDataType> tagList;

    protected TiffTagSetterBase(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        // The source image and options must be non-null. imageInfo is not checked here and is
        // dereferenced by copyTo.
        if (imageToLoadPixelsFrom == null) {
            throw new ArgumentNullException2("imageToLoadPixelsFrom");
        }

        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        this.sourceImage = imageToLoadPixelsFrom;
        this.options = options;
        imageInfo.copyTo(this.imageInfo);
        this.tagList = new ObjectList<TiffDataType>();
        // An empty rectangle is replaced by the source image bounds. For example, an empty
        // rectangle with a 640 by 480 source gives 640 by 480 for the width and length tags.
        if (this.imageInfo.isEmpty()) {
            imageToLoadPixelsFrom.getBounds().copyTo(this.imageInfo);
        }
    }

    public TiffOptions getOptions() {
        return options;
    }

    public Rectangle2 getImageInfo() {
        return imageInfo;
    }

    /**
     * Returns the live list, not a copy; subclasses append to it directly with addItem.
     */
    public ObjectList<TiffDataType> getTagList() {
        return tagList;
    }

    /// <summary>
    /// Collects tags with preference
    /// </summary>
    public ObjectList<TiffDataType> collectTags(boolean orderSpecification) {
        // A new list is built on every call; neither the tag list nor the options are changed.
        final ObjectList<TiffDataType> result = new ObjectList<TiffDataType>();
        final TiffDataType[] allTags = options.getTags();
        // With false, the source options win: all their tags come first, followed by listed tags
        // whose ID the options lack. For options {256, 259} and list {259, 262}, the result is 256
        // and 259 from the options, then 262.
        if (!orderSpecification) {
            for (TiffDataType tiffDataType : allTags) {
                result.addItem(tiffDataType);
            }

            final Iterator iterator = tagList.createIterator();
            try {
                while (iterator.hasNext()) {
                    TiffDataType tiffDataType = (TiffDataType) iterator.next();
                    if (!options.isTagPresent(tiffDataType.getTagId())) {
                        result.addItem(tiffDataType);
                    }
                }
            } finally {
                // Iterators from createIterator are disposed when they implement Disposable, even
                // if adding throws.
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } else {
            // With true, the listed tags win and come first; source tags follow only when no
            // listed tag has their ID. The same example yields 259 and 262 from the list, then
            // 256.
            final Iterator iterator = tagList.createIterator();
            try {
                while (iterator.hasNext()) {
                    result.addItem((TiffDataType) iterator.next());
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            for (final TiffDataType curTag : allTags) {
                // A one-element array carries the ID into the anonymous matcher, which can only
                // capture effectively final locals.
                final int[] tagId = new int[] {curTag.getTagId()};
                // The whole tag list is converted and scanned once per source tag, so the work
                // grows with the product of both sizes.
                TiffDataType[] specificTags = ItemFinder.filter(tagList.toArray(new TiffDataType[] {}), new ItemMatcher() {
                    public boolean matchesTag(TiffDataType tag) {
                        return tag.getTagId() == tagId[0];
                    }

                    @Override
                    public boolean matches(Object obj) {
                        return matchesTag((TiffDataType) obj);
                    }
                }, TiffDataType.class);
                // Both a null and an empty filter result count as no match.
                if (specificTags == null || specificTags.length == 0) {
                    result.addItem(curTag);
                }
            }
        }

        return result;
    }
}
