/*
 * Drives a tag setter over a list of TIFF tag ids. applyTags takes each id from the TagIdSource in
 * the source's order and, when skipExisting is set, skips ids the options already report as
 * present. Each remaining id is dispatched through a switch to at most one apply method on the
 * builder. The builder and id source are fixed at construction, and TagIdSourceFactory and
 * TiffTagSetterFactory produce the two kinds of object the constructor takes. The options passed
 * to applyTags are only read here, through isTagPresent.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tiffwriter;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.EnumTagIds;
import com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids.TagIdSource;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffTagSetterBase;

/**
 * Keeps no state between calls, so repeated applyTags calls with different options reuse the same
 * builder and id source.
 */
public class TiffTagWriter
{
   /// <summary>
   /// Gets a value indicating whether skip already existing tags.
   /// </summary>
   /// <value>
   ///     <c>true</c> if skip existing; otherwise, <c>false</c>.
   /// </value>
   private boolean skipExisting = true;

   /// <summary>
   /// Gets the tiff tag ids source.
   /// </summary>
   /// <value>
   /// The tag IDs source.
   /// </value>
   private TagIdSource tagIdSource;

   /// <summary>
   /// Gets the builder.
   /// </summary>
   /// <value>
   /// The tiff tag setter.
   /// </value>
   private TiffTagSetterBase builder;

   /// <summary>
   /// Initializes a new instance of the <see cref="TiffTagWriter"/> class.
   /// </summary>
   /// <param name="builder">The builder.</param>
   /// <param name="tagIds">The list of tag ids.</param>
   /// <param name="skipExisting">if set to <c>true</c> [skip existing].</param>
   public TiffTagWriter(TiffTagSetterBase builder, TagIdSource tagIds, boolean skipExisting)
   {
      // Only the builder is mandatory; a null id source is replaced below rather than rejected.
      if (builder == null)
      {
         throw new ArgumentNullException("builder");
      }

      // The field initializer of true never survives, because this sole constructor always
      // overwrites it with the argument.
      this.skipExisting = skipExisting;
      this.builder = builder;

      // A null tagIds falls back to EnumTagIds, so the walk covers every value of the TiffTagIds
      // enumeration rather than a fixed subset.
      this.tagIdSource = tagIds != null ? tagIds : new EnumTagIds();
   }

   /// <summary>
   /// Applies tags.
   /// </summary>
   /// <param name="imageOptions">The image options.</param>
   public void applyTags(TiffOptions imageOptions)
   {
      // Rejected up front even when skipExisting is false and the options would never be
      // consulted.
      if (imageOptions == null)
      {
         throw new ArgumentNullException("imageOptions");
      }

      // Ids are processed in the order the source yields them, not numerically. With FixedTagIds,
      // 262 comes before 258, so applyPhotometric runs before applyBitsPerSample, and 338 runs
      // before 278. Each element is unboxed to int, so a null entry throws a NullPointerException,
      // and a repeated id calls its apply method again.
      for (int tagId : this.tagIdSource.getTagIds())
      {
         // With skipExisting true, an id already present in the options is left untouched. With
         // false, every listed id reaches the switch and its apply method is called whether or not
         // the tag exists.
         if (this.skipExisting && imageOptions.isTagPresent(tagId))
         {
            continue;
         }

         // tag ids without a builder method are ignored
         switch (tagId)
         {
            // Each case makes exactly one builder call and then breaks, so an id never triggers
            // more than one apply method. There is no default branch.
            case 254:
               builder.applySubfileType();
               break;
            case 255:
               builder.applyOldSubfileType();
               break;
            case 256:
               builder.applyImageWidth();
               break;
            case 257:
               builder.applyImageLength();
               break;
            case 258:
               builder.applyBitsPerSample();
               break;
            case 259:
               builder.applyCompression();
               break;
            case 262:
               builder.applyPhotometric();
               break;
            case 263:
               builder.applyThresholding();
               break;
            case 264:
               builder.applyCellWidth();
               break;
            case 265:
               builder.applyCellLength();
               break;
            case 266:
               builder.applyFillOrder();
               break;
            // 267 and 268 have no case, so a source listing them produces no call for either.
            case 269:
               builder.applyDocumentName();
               break;
            case 270:
               builder.applyImageDescription();
               break;
            case 271:
               builder.applyMake();
               break;
            case 272:
               builder.applyModel();
               break;
            case 273:
               builder.applyStripOffsets();
               break;
            case 274:
               builder.applyOrientation();
               break;
            case 277:
               builder.applySamplesPerPixel();
               break;
            case 278:
               builder.applyRowsPerStrip();
               break;
            case 279:
               builder.applyStripByteCounts();
               break;
            case 280:
               builder.applyMinSampleValue();
               break;
            case 281:
               builder.applyMaxSampleValue();
               break;
            case 282:
               builder.applyXResolution();
               break;
            case 283:
               builder.applyYResolution();
               break;
            case 284:
               builder.applyPlanarConfiguration();
               break;
            case 285:
               builder.applyPageName();
               break;
            case 286:
               builder.applyXPosition();
               break;
            case 287:
               builder.applyYPosition();
               break;
            case 288:
               builder.applyFreeOffsets();
               break;
            case 289:
               builder.applyFreeByteCounts();
               break;
            case 290:
               builder.applyGrayResponseUnit();
               break;
            case 291:
               builder.applyGrayResponseCurve();
               break;
            case 292:
               builder.applyT4Options();
               break;
            case 293:
               builder.applyT6Options();
               break;
            case 296:
               builder.applyResolutionUnit();
               break;
            case 297:
               builder.applyPageNumber();
               break;
            case 300:
               builder.applyColorResponseUnit();
               break;
            case 301:
               builder.applyTransferFunction();
               break;
            case 305:
               builder.applySoftware();
               break;
            case 306:
               builder.applyDateTime();
               break;
            case 315:
               builder.applyArtist();
               break;
            case 316:
               builder.applyHostComputer();
               break;
            case 317:
               builder.applyPredictor();
               break;
            case 318:
               builder.applyWhitePoint();
               break;
            case 319:
               builder.applyPrimaryChromaticities();
               break;
            // FixedTagIds includes 320, so applyColorMap is called whenever that source is used,
            // whichever setter subclass the builder is, unless the tag is skipped as existing.
            case 320:
               builder.applyColorMap();
               break;
            case 321:
               builder.applyHalftoneHints();
               break;
            case 322:
               builder.applyTileWidth();
               break;
            case 323:
               builder.applyTileLength();
               break;
            case 324:
               builder.applyTileOffsets();
               break;
            case 325:
               builder.applyTileByteCounts();
               break;
            case 326:
               builder.applyBadFaxLines();
               break;
            case 327:
               builder.applyCleanFaxData();
               break;
            case 328:
               builder.applyConsecutiveBadFaxLines();
               break;
            // 329 and 331 have no case and are passed over without a call.
            case 330:
               builder.applySubIfd();
               break;
            case 332:
               builder.applyInkSet();
               break;
            case 333:
               builder.applyInkNames();
               break;
            case 334:
               builder.applyNumberOfInks();
               break;
            case 336:
               builder.applyDotRange();
               break;
            case 337:
               builder.applyTargetPrinter();
               break;
            case 338:
               builder.applyExtraSamples();
               break;
            case 339:
               builder.applySampleFormat();
               break;
            case 340:
               builder.applySMinSampleValue();
               break;
            case 341:
               builder.applySMaxSampleValue();
               break;
            case 342:
               builder.applyTransferRange();
               break;
            case 343:
               builder.applyClipPath();
               break;
            case 344:
               builder.applyXClipPathUnits();
               break;
            case 345:
               builder.applyYClipPathUnits();
               break;
            case 346:
               builder.applyIndexed();
               break;
            case 347:
               builder.applyJpegTables();
               break;
            case 351:
               builder.applyOpiProxy();
               break;
            // The ids from 512 to 532 are not contiguous here: 516 and 522 to 528 have no case and
            // produce no call.
            case 512:
               builder.applyJpegProc();
               break;
            case 513:
               builder.applyJpegInterchangeFormat();
               break;
            case 514:
               builder.applyJpegInterchangeLength();
               break;
            case 515:
               builder.applyJpegRestartInterval();
               break;
            case 517:
               builder.applyJpegLosslessPredictors();
               break;
            case 518:
               builder.applyJpegPointTransforms();
               break;
            case 519:
               builder.applyJpegQTables();
               break;
            case 520:
               builder.applyJpegDCTables();
               break;
            case 521:
               builder.applyJpegACTables();
               break;
            case 529:
               builder.applyYCbCrCoefficients();
               break;
            case 530:
               builder.applyYCbCrSubSampling();
               break;
            case 531:
               builder.applyYCbCrPositioning();
               break;
            case 532:
               builder.applyReferenceBlackWhite();
               break;
            // Above 532, only 700 and the five ids from 32781 to 34675 are handled; any other id
            // from the source is dropped without notice.
            case 700:
               builder.applyXmlPacket();
               break;
            case 32781:
               builder.applyImageId();
               break;
            case 32953:
               builder.applyReferencePoints();
               break;
            case 33432:
               builder.applyCopyright();
               break;
            case 34665:
               builder.applyExifIfd();
               break;
            // Last case. Handling another id needs a new case here and a matching method on
            // TiffTagSetterBase, because the switch has no fallback.
            case 34675:
               builder.applyIccProfile();
               break;
         }
      }
   }
}
