/*
 * Tracks the package parts created while writing a presentation. The getOrCreate methods turn an
 * image entry, audio content or video entry into a part only when that key isn't mapped yet, and
 * keep the key-to-part maps so later calls reuse the part. A state field decides how parts are
 * filled: states 0 and 2 embed the data, state 1 marks the part external, and in state 1 exportTo
 * hands all three maps to a ResourceCache and then indexes its pages. The class also holds many
 * independent int sequences, each advanced by its own next method, plus a progress sink and a
 * table of class identifier pairs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.opc.contenttypes.BmpImagePart;
import com.belvovio.signature.internal.opc.contenttypes.ContentTypeRegistry;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.EmfImagePart;
import com.belvovio.signature.internal.opc.contenttypes.GifImagePart;
import com.belvovio.signature.internal.core.office.slides.impl.opc.ImageType;
import com.belvovio.signature.internal.opc.contenttypes.JpegImagePart;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.opc.contenttypes.PngImageType;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.TiffImageType;
import com.belvovio.signature.internal.opc.contenttypes.UnknownImageType;
import com.belvovio.signature.internal.opc.contenttypes.WmfImageType;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;
import com.belvovio.signature.internal.core.office.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

import java.util.Iterator;

class PresentationExportContext extends PackageRelatedPart {
    private final Presentation document;
    private ProgressSink progressSink;
    /**
     * Only 0, 1 and 2 are handled; exportTo and the create methods throw BaseException for any
     * other value.
     */
    private int state = 0;
    /**
     * These two maps and imageRefs are only handed out by reference through their getters; no
     * method here writes to them.
     */
    private final Dictionary2<ISlide, String> imageNames;
    private final Dictionary2<ISlide, PackagePart> imageParts;
    private final Dictionary2<SlideContainer, PackagePart> imageRefs;
    /**
     * Cache for getOrCreateImage and getOrCreateImageChecked; createImage adds to it,
     * createImageFromStream does not.
     */
    private final Dictionary2<ImageEntry, PackagePart> imagesByKey;
    /**
     * Audio parts keyed by content; findMediaKey also searches it in reverse.
     */
    private final Dictionary2<BinaryContent, PackagePart> mediaParts;
    /**
     * Video parts keyed by entry, filled by createMediaItem.
     */
    private final Dictionary2<Entry, PackagePart> mediaByItem;
    private final Dictionary2<NamespaceSchemas, Relationship> fontParts;
    private int whileSeq;
    private int doubleSeq;
    private int importSeq;
    private int nativeSeq;
    private int publicSeq;
    private int returnSeq;
    private int staticSeq;
    private int constSeq;
    private int elseSeq;
    private int gotoSeq;
    private int longSeq;
    /**
     * Starts at 1037, so the first nextVoidId returns 1038; every other counter starts at 0 and
     * its first call yields 1.
     */
    private int voidSeq = 1037;
    private int breakSeq;
    private int classSeq;
    private int charSeq;
    private int finalSeq;
    private int superSeq;
    private int throwSeq;
    private int floatSeq;
    private int thisSeq;
    private int switchSeq;
    private int throwsSeq;
    private Dictionary2<ClassIdentifier, ClassIdentifier> mappings;

    /**
     * getSerializer casts the stored package back to PresentationPackage, the type required here.
     */
    public PresentationExportContext(PresentationPackage presentationPackage, Presentation document, ProgressSink progressSink) {
        super(presentationPackage);
        this.document = document;
        this.progressSink = progressSink;
        imageNames = new Dictionary2<>();
        imageParts = new Dictionary2<>();
        imagesByKey = new Dictionary2<>();
        mediaParts = new Dictionary2<>();
        mediaByItem = new Dictionary2<>();
        imageRefs = new Dictionary2<>();
        fontParts = new Dictionary2<>();
        mappings = new Dictionary2<>();
    }

    /**
     * In state 1, registers every image, audio and video part with the collector's image, stream
     * and rendered caches, passing the part first and its key second, then calls indexPages.
     * States 0 and 2 do nothing, and any other state throws BaseException before the collector is
     * touched.
     */
    final void exportTo(ResourceCache collector) {
        switch (getState()) {
            case 0:
                return;
            case 1:
                Iterator<DictionaryEntry<ImageEntry, PackagePart>> imagesByKeyIterator = imagesByKey.entries();

                try {
                    while (imagesByKeyIterator.hasNext()) {
                        DictionaryEntry<ImageEntry, PackagePart> el = imagesByKeyIterator.next();
                        collector.getImageCache().addItem(el.getValue(), el.getKey());
                    }
                } finally {
                    if (TypeHelper.isInstance(imagesByKeyIterator, Disposable.class)) {
                        ((Disposable) imagesByKeyIterator).dispose();
                    }

                }

                Iterator<DictionaryEntry<BinaryContent, PackagePart>> mediaPartsIterator = mediaParts.entries();

                try {
                    while (mediaPartsIterator.hasNext()) {
                        DictionaryEntry<BinaryContent, PackagePart> el = mediaPartsIterator.next();
                        collector.getStreamCache().addItem(el.getValue(), el.getKey());
                    }
                } finally {
                    if (TypeHelper.isInstance(mediaPartsIterator, Disposable.class)) {
                        ((Disposable) mediaPartsIterator).dispose();
                    }

                }

                Iterator<DictionaryEntry<Entry, PackagePart>> mediaByItemIterator = mediaByItem.entries();

                try {
                    while (mediaByItemIterator.hasNext()) {
                        DictionaryEntry<Entry, PackagePart> el = mediaByItemIterator.next();
                        collector.getRenderedCache().addItem(el.getValue(), el.getKey());
                    }
                } finally {
                    if (TypeHelper.isInstance(mediaByItemIterator, Disposable.class)) {
                        ((Disposable) mediaByItemIterator).dispose();
                    }

                }

                // State is read again after the copies. It is still 1 unless setState was called
                // meanwhile; 0 or 2 then skip indexing and other values throw.
                switch (getState()) {
                    case 0:
                    case 2:
                        break;
                    case 1:
                        collector.indexPages();
                        break;
                    default:
                        throw new BaseException();
                }
                break;
            case 2:
                break;
            default:
                throw new BaseException();
        }

    }


    public final Dictionary2<ISlide, String> getImageNames() {
        return imageNames;
    }

    public final Dictionary2<ISlide, PackagePart> getImageParts() {
        return imageParts;
    }

    public final Dictionary2<SlideContainer, PackagePart> getImageRefs() {
        return imageRefs;
    }

    public PresentationPackage getSerializer() {
        return (PresentationPackage) super.getPackage();
    }

    final PackagePart getOrCreateImage(ImageEntry imageEntry) {
        // Lookup first, create on a miss; createImage stores the new part, so a later call with an
        // equal entry returns that same part.
        return !imagesByKey.containsKey(imageEntry) ? createImage(imageEntry) : imagesByKey.get_Item(imageEntry);
    }

    /**
     * Unlike getOrCreateImage, this rejects a state outside 0 to 2 before addPart runs.
     * createImage checks the state only after addPart, so this path fails before the package
     * changes.
     */
    final PackagePart getOrCreateImageChecked(ImageEntry imageEntry) {
        if (!imagesByKey.containsKey(imageEntry)) {
            switch (getState()) {
                case 0:
                case 1:
                case 2:
                    return createImage(imageEntry);
                default:
                    throw new BaseException();
            }
        } else {
            return imagesByKey.get_Item(imageEntry);
        }
    }

    /**
     * The entry must be an ImageData or the cast throws ClassCastException. The name is
     * "/ppt/media/image{0}." plus the codec's extension, so an extension of "png" gives
     * "/ppt/media/image{0}.png" with the placeholder left for addPart. The FormatInfo callback
     * draws its number from nextClassId, the sequence createImageFromStream also uses.
     */
    final PackagePart createImage(ImageEntry imageEntry) {
        ImageFormatHolder buffer = ((ImageData) imageEntry).getDataBuffer();
        ImageType imageFormat = buffer.getCodec();
        PackagePart result = getSerializer().addPart(StringUtils.concatAll("/ppt/media/image{0}.", imageFormat.getExtension()), new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }

            @Override
            public int getVersion() {
                return PresentationExportContext.this.nextClassId();
            }
        }, imageFormat);
        // Bytes are embedded in states 0 and 2; in state 1 the part is only flagged external, and
        // its mapping is what exportTo later passes to the collector.
        switch (getState()) {
            case 0:
            case 2:
                result.setContent(buffer.getData());
                break;
            case 1:
                result.setExternal(true);
                break;
            default:
                throw new BaseException();
        }
        // Stored only after the state check, so a throw there leaves the entry unmapped.
        imagesByKey.addItem(imageEntry, result);
        return result;
    }

    /**
     * Maps the bitmap's format to an image type by equality checks, falling back to
     * UnknownImageType. Bytes are embedded whatever the state, and the part is not cached, so each
     * call adds a new part.
     */
    final PackagePart createImageFromStream(RasterBitmap bmp) {
        ImageType imageFormat;
        if (bmp.getImageFormat().equals(ImageFormat.bmp())) {
            imageFormat = new BmpImagePart();
        } else if (bmp.getImageFormat().equals(ImageFormat.emf())) {
            imageFormat = new EmfImagePart();
        } else if (bmp.getImageFormat().equals(ImageFormat.gif())) {
            imageFormat = new GifImagePart();
        } else if (bmp.getImageFormat().equals(ImageFormat.jpeg())) {
            imageFormat = new JpegImagePart();
        } else if (bmp.getImageFormat().equals(ImageFormat.png())) {
            imageFormat = new PngImageType();
        } else if (bmp.getImageFormat().equals(ImageFormat.tiff())) {
            imageFormat = new TiffImageType();
        } else if (bmp.getImageFormat().equals(ImageFormat.wmf())) {
            imageFormat = new WmfImageType();
        } else {
            imageFormat = new UnknownImageType();
        }

        PackagePart result = getSerializer().addPart(StringUtils.concatAll("/ppt/media/image{0}.", imageFormat.getExtension()), new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }

            @Override
            public int getVersion() {
                return PresentationExportContext.this.nextClassId();
            }
        }, imageFormat);
        MemoryStream stream = new MemoryStream();

        // Saves in the bitmap's own format so the bytes match the extension chosen above; the
        // stream is disposed even if saving throws.
        try {
            bmp.saveTo(stream, bmp.getImageFormat());
            result.setContent(stream.toArray());
        } finally {
            if (stream != null) {
                stream.dispose();
            }

        }

        return result;
    }

    final PackagePart getOrCreateMedia(BinaryContent mediaContent) {
        return !mediaParts.containsKey(mediaContent) ? createMedia(mediaContent) : mediaParts.get_Item(mediaContent);
    }

    /**
     * Reverse lookup by reference identity rather than equals: scans in dictionary order and
     * returns the first key mapped to this exact part, or null if none is.
     */
    final BinaryContent findMediaKey(PackagePart part) {
        Iterator<DictionaryEntry<BinaryContent, PackagePart>> iterator = mediaParts.entries();

        try {
            while (true) {
                if (iterator.hasNext()) {
                    DictionaryEntry entry = iterator.next();
                    if (entry.getValue() != part) {
                        continue;
                    }

                    return (BinaryContent) entry.getKey();
                }

                return null;
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }
    }

    /**
     * Content must be AudioData. Its subtype becomes the extension and its content type picks the
     * handler from ContentTypeRegistry; numbering comes from nextConstId, shared with
     * createMediaItem.
     */
    final PackagePart createMedia(BinaryContent mediaContent) {
        AudioData data = (AudioData) mediaContent;
        PackagePart result = getSerializer().addPart(StringUtils.concatAll("/ppt/media/media{0}.", data.getSubtype()), new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }

            @Override
            public int getVersion() {
                return PresentationExportContext.this.nextConstId();
            }
        }, ContentTypeRegistry.getHandler(data.getContentType()));
        // Same rule as createImage: embed in states 0 and 2, flag external in state 1, throw
        // otherwise.
        switch (getState()) {
            case 0:
            case 2:
                result.setContent(mediaContent.getBinaryData());
                break;
            case 1:
                result.setExternal(true);
                break;
            default:
                throw new BaseException();
        }

        mediaParts.addItem(mediaContent, result);
        return result;
    }

    final PackagePart getOrCreateMediaItem(Entry item) {
        return !mediaByItem.containsKey(item) ? createMediaItem(item) : mediaByItem.get_Item(item);
    }

    /**
     * Item must be VideoData; the part receives the item's stream instead of a byte array, and
     * numbering shares nextConstId with audio.
     */
    final PackagePart createMediaItem(Entry item) {
        final VideoData mediaItem = (VideoData) item;
        PackagePart result = getSerializer().addPart(StringUtils.concatAll("/ppt/media/media{0}.", mediaItem.getExtension()), new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }

            @Override
            public int getVersion() {
                return PresentationExportContext.this.nextConstId();
            }
        }, ContentTypeRegistry.getHandler(mediaItem.getContentType()));
        switch (getState()) {
            case 0:
            case 2:
                result.setStream(mediaItem.getStream());
                break;
            case 1:
                result.setExternal(true);
                break;
            default:
                throw new BaseException();
        }

        mediaByItem.addItem(item, result);
        return result;
    }

    final Dictionary2<NamespaceSchemas, Relationship> getFontParts() {
        return fontParts;
    }

    public final Presentation getOwner() {
        return document;
    }

    /**
     * Pre-increments before returning, a pattern every next method here follows.
     */
    public final int nextCharId() {
        return ++constSeq;
    }

    public final int nextElseId() {
        return ++elseSeq;
    }

    public final int nextGotoId() {
        return ++gotoSeq;
    }

    public final int nextLongId() {
        return ++longSeq;
    }

    public final int nextThisId() {
        return ++thisSeq;
    }

    public final int nextVoidId() {
        return ++voidSeq;
    }

    public final int nextBreakId() {
        return ++breakSeq;
    }

    /**
     * Reads breakSeq without advancing it; together with setBreakId a caller can save and restore
     * the sequence.
     */
    public final int currentBreakId() {
        return breakSeq;
    }

    public final void setBreakId(int value) {
        breakSeq = value;
    }

    /**
     * Used by both image-part creators through their FormatInfo callbacks.
     */
    public final int nextClassId() {
        return ++classSeq;
    }

    /**
     * Advances charSeq; used by both audio and video part creation.
     */
    public final int nextConstId() {
        return ++charSeq;
    }

    public final int nextFinalId() {
        return ++finalSeq;
    }

    public final int nextFloatId() {
        return ++floatSeq;
    }

    public final int currentLongId() {
        return finalSeq;
    }

    public final int nextSuperId() {
        return ++superSeq;
    }

    public final int nextThrowId() {
        return ++throwSeq;
    }

    public final int nextWhileId() {
        return ++whileSeq;
    }

    public final int nextDoubleId() {
        return ++doubleSeq;
    }

    public final int nextImportId() {
        return ++importSeq;
    }

    public final int nextNativeId() {
        return ++nativeSeq;
    }

    public final int nextPublicId() {
        return ++publicSeq;
    }

    public final int nextReturnId() {
        return ++returnSeq;
    }

    public final int nextStaticId() {
        return ++staticSeq;
    }

    public final int nextSwitchId() {
        return ++switchSeq;
    }

    public final int nextThrowsId() {
        return ++throwsSeq;
    }

    final Dictionary2<ClassIdentifier, ClassIdentifier> getMappings() {
        return mappings;
    }

    final int getState() {
        return state;
    }

    final void setState(int value) {
        state = value;
    }

    /**
     * Progress is dropped without error when there is no sink or the sink holds no target;
     * otherwise the event name and position are written as an IndexedName.
     */
    final void sendProgress(String event, int pos) {
        if (progressSink != null && progressSink.getSink() != null) {
            (new IndexedName(event, pos)).writeTo(progressSink.getSink());
        }

    }

    /**
     * Routes through getSerializer, which calls super.getPackage, so this override does not
     * recurse.
     */
    @Override
    public OpcPackage getPackage() {
        return getSerializer();
    }
}
