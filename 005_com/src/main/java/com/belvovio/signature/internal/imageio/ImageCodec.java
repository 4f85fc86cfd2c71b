/*
 * Wraps a javax.imageio ImageReader or ImageWriter together with an input or output object, the
 * detected image format, a page cursor and a sequence-writing flag, and builds these wrappers from
 * an ImageFormat, a format identifier or the leading bytes of a stream. Creation tries the
 * built-in reader and writer classes for six formats first and falls back to providers registered
 * with ImageIO, found by MIME label. Static tables map identifiers to MIME labels, descriptions,
 * file suffixes, header signatures and default resolutions, and getReaderInfos and getWriterInfos
 * merge them with ImageIO providers into lazily built, cached ImageInfo maps. After creation the
 * caller sets the stream with setInput2, then reads pages with readImage and readNextImage, or
 * writes frames singly, all at once, or as a sequence bracketed by beginSequence and endSequence.
 */
package com.belvovio.signature.internal.imageio;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.imagereader.BmpImageReader;
import com.belvovio.signature.internal.common.api.shared.imaging.bmp.BmpImageWriter;
import com.belvovio.signature.internal.imaging.codec.FrameDimension;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageFrame;
import com.belvovio.signature.internal.imaging.codec.ImageFrameCollection;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.common.api.shared.imaging.gif.GifImageReader;
import com.belvovio.signature.internal.c.a.s.i.imagereader.GifImageWriter;
import com.belvovio.signature.internal.common.api.shared.imaging.holder.Holder;
import com.belvovio.signature.internal.common.api.shared.imaging.ico.IconImageReader;
import com.belvovio.signature.internal.common.api.shared.imaging.ico.IconImageWriter;
import com.belvovio.signature.internal.imageio.jpeg.JpegImageWriter;
import com.belvovio.signature.internal.core.graphics.system.imaging.pngexport.PngImageWriter;
import com.belvovio.signature.internal.imaging.shared.system.internals.pngreader.PngImageReader;
import com.belvovio.signature.internal.common.api.shared.imaging.tiff.TiffImageReader;
import com.belvovio.signature.internal.imaging.engine.core.formats.tiffimageio.TiffImageWriter;
import com.belvovio.signature.internal.common.api.shared.imaging.util.Tools;
import com.belvovio.signature.internal.common.api.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.common.api.shared.ms.System.Convert;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.core.System.Drawing.imagecodecs.jpeg.JpegImageReader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Instances carry per-codec state (reader or writer, stream, page cursor, sequence flag), while
 * the static members hold the format tables and the cached info maps shared by every codec.
 */
public class ImageCodec implements Disposable
{
    /**
     * Protected, so instances normally come from openReader, createReader and createWriter, which
     * attach a reader or writer before returning.
     */
    protected ImageCodec()
    {
    }
    /**
     * Each static factory attaches only one of reader and writer, so a given codec is used either
     * for reading or for writing.
     */
    private ImageReader reader = null;
    private ImageWriter writer = null;
    /**
     * Shared by both directions: setInput2 hands it to the reader as input and to the writer as
     * output, readPage, readMetadata and writeRaw refuse to run while it is null, and readImage
     * casts it to ImageInputStream when reading resolution from the header.
     */
    private Object input = null;
    /**
     * readerFor and writerFor set this from the identifier, while setReader and setWriter derive
     * it from the provider's MIME types when the reader or writer has a provider.
     */
    private ImageFormat codecType = null;
    /**
     * Zero-based page read by readImage; only readNextImage advances it, and nothing in this class
     * resets it.
     */
    private int pageIndex = 0;
    /**
     * True between setSequenceMode(true) and endSequence; decides whether writeFrames appends to
     * an open sequence.
     */
    private boolean sequenceStarted = false;
    /**
     * Descriptive data for the six formats with built-in classes, used for both reader and writer
     * infos; buildInfo reads it only after an implementation was created, so every id accepted by
     * createReaderImpl or createWriterImpl needs an entry here.
     */
    private static HashMap<ClassIdentifier, FormatInfo> readerInfos = new HashMap<ClassIdentifier, FormatInfo>(6);
    /**
     * Filled on the first call to getReaderInfos or getWriterInfos and returned unchanged
     * afterwards, so ImageIO providers registered later do not appear.
     */
    private static HashMap readerInfoCache = null;
    private static HashMap writerInfoCache = null;
    /**
     * Identifiers for the eight known formats; getCodecType and getGuid translate between them and
     * ImageFormat values, and the factories and createReaderImpl compare against them.
     */
    static ClassIdentifier bmpId = new ClassIdentifier("557cf400-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier jpegId = new ClassIdentifier("557cf401-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier gifId = new ClassIdentifier("557cf402-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier emfId = new ClassIdentifier("557cf403-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier wmfId = new ClassIdentifier("557cf404-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier tiffId = new ClassIdentifier("557cf405-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier pngId = new ClassIdentifier("557cf406-1a04-11d3-9a73-0000f81ef32e");
    static ClassIdentifier icoId = new ClassIdentifier("557cf407-1a04-11d3-9a73-0000f81ef32e");
    private static final ClassIdentifier[] allIds = new ClassIdentifier[] { bmpId, jpegId, gifId, emfId, wmfId, tiffId,
        pngId, icoId };
    /**
     * Only six formats get an entry; emf and wmf have identifiers and MIME labels but no built-in
     * classes, so buildInfo never asks for their descriptions. Each entry's version is 1, which
     * buildInfo stores with setCount.
     */
    static
    {
        readerInfos.put(bmpId, new FormatInfo(new String[] { "Aspose BMP image reader", "Aspose BMP image writer" }, 1,
            new String[] { "bmp" }, new String[] { "bmp", "BMP" }, new String[] { "image/bmp" }));
        readerInfos.put(pngId, new FormatInfo(new String[] { "Aspose PNG image reader", "Aspose PNG image writer" }, 1,
            new String[] { "png" }, new String[] { "png", "PNG" }, new String[] { "image/png", "image/x-png" }));
        readerInfos.put(jpegId, new FormatInfo(new String[] { "Aspose JPEG image reader", "Aspose JPEG image writer" },
            1, new String[] { "jpg", "jpeg" }, new String[] { "JPEG", "jpeg", "JPG", "jpg" },
            new String[] { "image/jpeg", "image/jpg" }));
        readerInfos.put(gifId, new FormatInfo(new String[] { "Aspose GIF image reader", "Aspose GIF image writer" }, 1,
            new String[] { "gif" }, new String[] { "gif", "GIF" }, new String[] { "image/gif" }));
        readerInfos.put(tiffId, new FormatInfo(new String[] { "Aspose TIFF image reader", "Aspose TIFF image writer" },
            1, new String[] { "tif", "tiff" }, new String[] { "tif", "TIF", "tiff", "TIFF" },
            new String[] { "image/tiff" }));
        readerInfos.put(icoId, new FormatInfo(new String[] { "Aspose ICON image reader", "Aspose ICON image writer" },
            1, new String[] { "ico" }, new String[] { "ico", "ICO" },
            new String[] { "image/vnd.microsoft.icon, image/x-icon" }));
    }

    /**
     * Per-format constants consumed by buildInfo: descriptions[0] names the reader and
     * descriptions[1] the writer, fileSuffixes become the wildcard format filter, formatNames are
     * joined with ';' into the path, and version becomes the count.
     */
    private static class FormatInfo
    {
        private FormatInfo(String[] descriptions, int version, String[] fileSuffixes, String[] formatNames,
                           String[] mimeTypes)
        {
            this.descriptions = descriptions;
            this.version = version;
            this.fileSuffixes = fileSuffixes;
            this.formatNames = formatNames;
            this.mimeTypes = mimeTypes;
        }

        String[] descriptions;
        int version;
        String[] fileSuffixes;
        String[] formatNames;
        String[] mimeTypes;
    }

    public ImageReader getReader()
    {
        return reader;
    }

    /**
     * Package-private so the factories can attach a reader. When the reader reports an originating
     * provider, the codec type is looked up from that provider's MIME types, which goes through
     * getReaderInfos and may build its cache on first use. Passing null, as dispose does, clears
     * the reader and leaves codecType as it was.
     */
    void setReader(ImageReader value)
    {
        reader = value;
        if (value == null) return;
        if (reader.getOriginatingProvider() != null)
        {
            codecType = findCodecByMime(reader.getOriginatingProvider().getMIMETypes());
        }
    }

    public ImageWriter getWriter()
    {
        return writer;
    }

    /**
     * Mirrors setReader for the writer side; the MIME match still searches the reader infos,
     * because findCodecByMime consults only getReaderInfos.
     */
    void setWriter(ImageWriter value)
    {
        writer = value;
        if (value == null) return;
        if (writer.getOriginatingProvider() != null)
        {
            codecType = findCodecByMime(writer.getOriginatingProvider().getMIMETypes());
        }
    }

    Object getInput()
    {
        return input;
    }

    /**
     * Stores the source or destination and forwards it to whichever of reader and writer exist, so
     * call it after a factory has attached them and before any read or write. A null value is
     * stored but not forwarded, leaving the reader or writer on its earlier input.
     */
    public void setInput2(Object value)
    {
        input = value;
        if (value == null) return;
        if (getReader() != null)
        {
            getReader().setInput(value);
        }
        if (getWriter() != null)
        {
            getWriter().setOutput(value);
        }
    }

    /**
     * Sniffs the header first so the built-in readers handle the six known signatures, and only
     * when nothing matches, or the header cannot be read, asks ImageIO for the first reader that
     * accepts the stream; returns null when neither finds one.
     */
    public static ImageCodec openReader(ImageInputStream stream)
    {
        ImageCodec codec = detectReaderByMagic(stream);
        if (codec == null)
        {
            codec = firstReader(ImageIO.getImageReaders(stream));
        }
        return codec;
    }

    /**
     * Reads the first eight bytes between mark and reset so the reader that follows starts at the
     * original position, then compares them with each format's signature in a fixed order. A
     * stream shorter than eight bytes makes readFully throw, which ends in null.
     */
    private static ImageCodec detectReaderByMagic(ImageInputStream stream)
    {
        ClassIdentifier id = null;
        try
        {
            byte[] header = new byte[8];
            stream.mark();
            stream.readFully(header);
            stream.reset();
            // The first two bytes here match bmpSignature. Java bytes are signed, so bytes at or
            // above 0x80 equal only negative ints: 0xFFFFFF89 is the sign-extended form of 0x89 in
            // the PNG test, and the JPEG test uses 0xFFFFFFFF and 0xFFFFFFD8 for 0xFF and 0xD8,
            // the bytes of jpegSignature.
            if (header[0] == 66 && header[1] == 77) // bmp
            {
                id = bmpId.copy();
            }
            else if (header[0] == 0xFFFFFF89 && header[1] == 80 && header[2] == 78 && header[3] == 71 && header[4] ==
                13 && header[5] == 10 && header[6] == 26 && header[7] == 10) // png
            {
                id = pngId.copy();
            }
            else if (header[0] == 0xFFFFFFFF && header[1] == 0xFFFFFFD8) // jpg
            {
                id = jpegId.copy();
            }
            else if (header[0] == 71 && header[1] == 73 && header[2] == 70 && header[3] == 56 && (header[4] == 55 ||
                header[4] == 57) &&
                header[5] == 97) // gif
            {
                // Reached for either gifSignatures row: the first four and the sixth bytes are
                // fixed and the fifth may be 55 or 57.
                id = gifId.copy();
            }
            else if (header[0] == 73 && header[1] == 73 && header[2] == 42 && header[3] == 0
            || header[0] == 77 && header[1] == 77 && header[2] == 0 && header[3] == 42) // tiff
            {
                // Reached for 'I','I' followed by bytes 42,0 or 'M','M' followed by 0,42; the
                // first two bytes match the two tiffSignatures rows.
                id = tiffId.copy();
            }
            else if (header[0] == 0 && header[1] == 0 && header[3] == 0 && (header[2] == 1 || header[2] == 2) &&
                header[4] > 0) // ico
            {
                // Reached when bytes 0, 1 and 3 are zero, byte 2 is 1 or 2, and byte 4, compared
                // as a signed byte, lies between 1 and 127.
                id = icoId.copy();
            }
            else
            {
                // No known signature: openReader then falls back to ImageIO's own detection.
                return null;
            }
        }
        catch (java.io.IOException ioException)
        {
            // Read failures count as no match instead of propagating.
            return null;
        }
        // Every unmatched path returned above, so id is set; each of the six ids assigned here has
        // a built-in reader, so readerFor gives a codec for them.
        return readerFor(id);
    }

    /**
     * Maps the format to its identifier and prefers the built-in reader. Formats without one, such
     * as emf and wmf, go to readerByMime, which either returns an ImageIO reader or throws
     * NotSupportedException, so this method does not return null.
     */
    public static ImageCodec createReader(ImageFormat format)
    {
        ClassIdentifier id = getGuid(format).copy();
        ImageCodec reader = readerFor(id);
        if (reader == null)
        {
            reader = readerByMime(id);
        }
        return reader;
    }

    /**
     * Returns null when createReaderImpl knows no class for the id. codecType is assigned after
     * setReader, so the identifier's type replaces whatever setReader derived from a provider.
     */
    private static ImageCodec readerFor(ClassIdentifier id)
    {
        ImageReader impl = createReaderImpl(id);
        if (impl != null)
        {
            ImageCodec codec = new ImageCodec();
            codec.setReader(impl);
            codec.codecType = getCodecType(id);
            return codec;
        }
        else
        {
            return null;
        }
    }

    /**
     * Looks up the reader info's MIME label and takes the first ImageIO reader registered for it.
     * Any exception along the way, including getReaderInfo's own NotSupportedException, is
     * swallowed so that the single error below reports the format name, or the raw identifier when
     * getCodecType does not know it.
     */
    private static ImageCodec readerByMime(ClassIdentifier id)
    {
        ImageCodec reader = null;
        try
        {
            reader = firstReader(ImageIO.getImageReadersByMIMEType(getReaderInfo(id.copy()).getLabel()));
        }
        catch (Exception exception)
        {
        }
        if (reader == null)
        {
            ImageFormat type = getCodecType(id.copy());
            String n = type != null ? type.toString() : id.toString();
            throw new NotSupportedException(StringUtils.format("The '{0}' format decoder is not installed.", n));
        }
        return reader;
    }

    /**
     * Wraps only the first reader offered. The codec type then comes only from setReader's
     * provider MIME lookup and stays null if the reader has no provider or no info label matches.
     */
    private static ImageCodec firstReader(Iterator iterator)
    {
        if (!iterator.hasNext())
        {
            return null;
        }
        ImageCodec codec = new ImageCodec();
        codec.setReader((ImageReader) iterator.next());
        return codec;
    }

    /**
     * Same order as createReader: built-in writer first, then the first ImageIO writer for the
     * MIME label. Because getWriterInfo substitutes the PNG info for an id it lacks, that fallback
     * searches with the PNG label; the exception is thrown only when both routes give nothing.
     */
    public static ImageCodec createWriter(ClassIdentifier id)
    {
        ImageCodec codec = writerFor(id);
        if (codec == null)
        {
            try
            {
                codec = firstWriter(ImageIO.getImageWritersByMIMEType(getWriterInfo(id.copy()).getLabel()));
            }
            catch (Exception exception)
            {
            }
            if (codec == null)
            {
                ImageFormat type = getCodecType(id.copy());
                String n = type != null ? type.toString() : id.toString();
                throw new NotSupportedException(StringUtils.format("The '{0}' format encoder is not installed.", n));
            }
        }
        return codec;
    }

    /**
     * Returns null when createWriterImpl knows no class for the id; like readerFor it sets
     * codecType after setWriter so the identifier's type wins.
     */
    private static ImageCodec writerFor(ClassIdentifier id)
    {
        ImageWriter impl = createWriterImpl(id);
        if (impl != null)
        {
            ImageCodec codec = new ImageCodec();
            codec.setWriter(impl);
            codec.codecType = getCodecType(id);
            return codec;
        }
        else
        {
            return null;
        }
    }

    /**
     * Wraps only the first writer offered; its codec type comes from setWriter's provider MIME
     * lookup alone.
     */
    private static ImageCodec firstWriter(Iterator iterator)
    {
        if (!iterator.hasNext())
        {
            return null;
        }
        ImageCodec codec = new ImageCodec();
        codec.setWriter((ImageWriter) iterator.next());
        return codec;
    }

    /**
     * Builds the map once in two passes: first an entry for each MIME label whose identifier has a
     * built-in reader, then entries from ImageIO readers registered for the same labels, added
     * only for identifiers still missing, so built-in entries take precedence. The wmf identifier
     * sits under two labels, so only one of its provider entries survives.
     */
    public static HashMap getReaderInfos()
    {
        if (readerInfoCache == null)
        {
            HashMap dict = new HashMap(10);
            {
                Iterator enumerator = mimeToId.entryIterator();
                while (enumerator.hasNext())
                {
                    DictionaryEntry e = (DictionaryEntry) enumerator.next();
                    ClassIdentifier id = (ClassIdentifier) e.getValue();
                    ImageInfo info = buildInfo(id, (String) e.getKey(), true);
                    // buildInfo gives null when there is no built-in class; the format test also
                    // drops infos that gathered no suffix.
                    if (info != null && info.getFormat() != null)
                    {
                        dict.put(id.copy(), info);
                    }
                }
            }
            {
                HashMap scanDict = new ReaderProviderScanner().scanProviders();
                {
                    Iterator enumerator = scanDict.keySet().iterator();
                    while (enumerator.hasNext())
                    {
                        ClassIdentifier id = (ClassIdentifier) enumerator.next();
                        if (!dict.containsKey(id.clone()))
                        {
                            dict.put(id.clone(), (ImageInfo) scanDict.get(id));
                        }
                    }
                }
            }
            readerInfoCache = dict;
        }
        return readerInfoCache;
    }

    /**
     * Same two passes as getReaderInfos, using writer implementations and ImageIO writers, cached
     * separately in writerInfoCache.
     */
    public static HashMap getWriterInfos()
    {
        if (writerInfoCache == null)
        {
            HashMap dict = new HashMap(10);
            {
                Iterator enumerator = mimeToId.entryIterator();
                while (enumerator.hasNext())
                {
                    DictionaryEntry e = (DictionaryEntry) enumerator.next();
                    ClassIdentifier id = (ClassIdentifier) e.getValue();
                    ImageInfo info = buildInfo(id, (String) e.getKey(), false);
                    if (info != null && info.getFormat() != null)
                    {
                        dict.put(id.copy(), info);
                    }
                }
            }
            {
                HashMap scanDict = new WriterProviderScanner().scanProviders();
                {
                    Iterator enumerator = scanDict.keySet().iterator();
                    while (enumerator.hasNext())
                    {
                        ClassIdentifier id = (ClassIdentifier) enumerator.next();
                        if (!dict.containsKey(id.clone()))
                        {
                            dict.put(id.copy(), (ImageInfo) scanDict.get(id));
                        }
                    }
                }
            }
            writerInfoCache = dict;
        }
        return writerInfoCache;
    }

    /**
     * Fills an ImageInfo for one MIME label from the static tables, or returns null when no
     * built-in reader (isReader) or writer exists for the id. Only the requested direction is
     * probed, so the index gets bit 2 for a reader or bit 1 for a writer, never both. For JPEG
     * this gives format '*.jpg;*.jpeg', path 'JPEG;jpeg;JPG;jpg' and, for a reader, index 65542.
     */
    private static ImageInfo buildInfo(ClassIdentifier id, String mime, boolean isReader)
    {
        ImageInfo info = new ImageInfo();
        info.setGuid(id.copy());
        // getCodecType maps every value stored in mimeToId to a format, so this call does not meet
        // null for the labels passed in by this class.
        info.setGuid2(getCodecType(id.copy()).getFormatId().copy());
        info.setLabel(mime);
        ImageReader d = null;
        ImageWriter w = null;
        if (isReader)
        {
            d = createReaderImpl(id.copy());
        }
        else
        {
            w = createWriterImpl(id.copy());
        }
        if (d != null || w != null)
        {
            // Non-null here because the ids accepted by createReaderImpl and createWriterImpl are
            // exactly the keys of readerInfos.
            FormatInfo i = (FormatInfo) readerInfos.get(id.copy());
            info.setName(isReader ? i.descriptions[0] : i.descriptions[1]);
            {
                String[] tempVar = i.fileSuffixes;
                String[] str = (String[]) ((tempVar instanceof String[]) ? tempVar : null);
                // Builds a semicolon-separated wildcard list; the first suffix starts it and each
                // later one is appended after ';'.
                for (String s : str)
                {
                    if (info.getFormat() != null)
                    {
                        info.setFormat(info.getFormat() + ";*." + s);
                    }
                    else
                    {
                        info.setFormat("*." + s);
                    }
                }
            }
            // Starts from 65540; OR-ing 2 gives 65542 for a reader, OR-ing 1 gives 65541 for a
            // writer.
            info.setIndex(65540);
            if (d != null)
            {
                info.setIndex(info.getIndex() | 2);
            }
            else
            {
                info.setIndex(info.getIndex() | 1);
            }
            // The holders carry getSignatures' two results out; rowsA receives the masks and rowsB
            // the signatures, paired row by row.
            Holder<byte[][]> masks = new Holder<byte[][]>(null);
            Holder<byte[][]> signatures = new Holder<byte[][]>(null);
            getSignatures(getCodecType(id), masks, signatures);
            info.setRowsA(masks.value);
            info.setRowsB(signatures.value);
            info.setPath(StringUtils.join(";", i.formatNames));
            info.setCount(i.version);
            return info;
        }
        return null;
    }

    /**
     * Builds ImageInfo entries from ImageIO providers instead of the built-in tables; subclasses
     * choose readers or writers by supplying the MIME lookup and the way to get a provider from
     * its iterator.
     */
    abstract static class ProviderScanner
    {
        protected abstract Iterator createIterator(String mime);

        protected abstract ImageReaderWriterSpi getProvider(Iterator iterator);

        /**
         * Describes the first provider registered for the MIME label. Returns null if the lookup
         * throws a RuntimeException; when no provider exists it still returns an info, but with a
         * null format, which scanProviders discards.
         */
        private ImageInfo buildProviderInfo(ClassIdentifier id, ClassIdentifier formatId, String mime)
        {
            ImageInfo info = new ImageInfo();
            // The ids are copied into the identifier objects the info's getters return rather than
            // replacing them.
            id.copyTo(info.getGuid());
            formatId.copyTo(info.getGuid2());
            info.setLabel(mime);
            Iterator it = null;
            try
            {
                it = createIterator(mime);
            }
            catch (RuntimeException unsupportedOperationException)
            {
                return null;
            }
            if (it.hasNext())
            {
                ImageReaderWriterSpi provider = getProvider(it);
                // Uses the provider's description for the default locale.
                info.setName(provider.getDescription(Locale.getDefault()));

                for (String s : provider.getFileSuffixes())
                {
                    if (info.getFormat() != null)
                    {
                        info.setFormat(info.getFormat() + ";*." + s);
                    }
                    else
                    {
                        info.setFormat("*." + s);
                    }
                }
                info.setIndex(65540);
                if (provider instanceof ImageReaderSpi)
                {
                    info.setIndex(info.getIndex() | 2);
                }
                if (provider instanceof ImageWriterSpi)
                {
                    info.setIndex(info.getIndex() | 1);
                }
                Holder<byte[][]> masks = new Holder<byte[][]>(null);
                Holder<byte[][]> signatures = new Holder<byte[][]>(null);
                ImageCodec.getSignatures(ImageCodec.getCodecType(id), masks, signatures);
                info.setRowsA(masks.value);
                info.setRowsB(signatures.value);
                info.setPath(StringUtils.join(";", provider.getFormatNames()));
                try
                {
                    // The version is converted to a double and truncated by the int cast, so a
                    // value of 2.5 gives 2; a RuntimeException from the conversion falls back to
                    // 1.
                    info.setCount((int) Convert.toDouble(provider.getVersion()));
                }
                catch (RuntimeException runtimeException)
                {
                    info.setCount(1);
                }
            }
            return info;
        }

        /**
         * Visits every MIME label in mimeToId, including the emf and wmf ones with no built-in
         * class, and keeps only infos that collected at least one suffix; a repeated identifier
         * keeps the label visited last.
         */
        HashMap scanProviders()
        {
            HashMap dict = new HashMap(10);
            Iterator it = ImageCodec.mimeToId.entryIterator();
            while (it.hasNext())
            {
                DictionaryEntry e = (DictionaryEntry) it.next();
                ClassIdentifier id = (ClassIdentifier) e.getValue();
                ImageInfo info = buildProviderInfo(id, ImageCodec.getCodecType(id.copy()).getFormatId(),
                    (String) e.getKey());
                if (info != null && info.getFormat() != null)
                {
                    dict.put(id.copy(), info);
                }
            }
            return dict;
        }
    }

    /**
     * Writer side of the scan: looks up ImageIO writers by MIME and takes the first writer's
     * originating provider.
     */
    private static class WriterProviderScanner extends ProviderScanner
    {
        @Override
        protected Iterator createIterator(String mime)
        {
            return ImageIO.getImageWritersByMIMEType(mime);
        }

        @Override
        protected ImageReaderWriterSpi getProvider(Iterator iterator)
        {
            return ((ImageWriter) iterator.next()).getOriginatingProvider();
        }
    }

    /**
     * Reader side of the scan: looks up ImageIO readers by MIME and takes the first reader's
     * originating provider.
     */
    private static class ReaderProviderScanner extends ProviderScanner
    {
        @Override
        protected Iterator createIterator(String mime)
        {
            return ImageIO.getImageReadersByMIMEType(mime);
        }

        @Override
        protected ImageReaderWriterSpi getProvider(Iterator iterator)
        {
            return ((ImageReader) iterator.next()).getOriginatingProvider();
        }
    }

    /**
     * Unlike getWriterInfo there is no fallback: an id absent from the reader infos raises
     * NotSupportedException naming the format, or the raw identifier when the format is unknown.
     */
    static ImageInfo getReaderInfo(ClassIdentifier id)
    {
        ImageInfo info = (ImageInfo) getReaderInfos().get(id.copy());
        if (info == null)
        {
            ImageFormat type = getCodecType(id.copy());
            String n = type != null ? type.toString() : id.toString();
            throw new NotSupportedException(StringUtils.format("The '{0}' format decoder is not installed.", n));
        }
        return info;
    }

    /**
     * Falls back to the PNG writer info when the id has none, so an unlisted format resolves to
     * PNG's entry; the result is null only if PNG is missing as well.
     */
    public static ImageInfo getWriterInfo(ClassIdentifier id)
    {
        ImageInfo info = (ImageInfo) getWriterInfos().get(id.copy());
        if (info == null)
        {
            info = (ImageInfo) getWriterInfos().get(pngId.copy());
        }
        return info;
    }

    /**
     * Returns the type of the first reader info whose label contains any of the given MIME
     * strings. Labels may list several types in one comma-separated string, and the substring test
     * lets a single type such as 'image/x-bmp' match the BMP label. Which info wins when several
     * match depends on HashMap iteration order; no match, or an empty array, gives null.
     */
    private static ImageFormat findCodecByMime(String[] mimeTypes)
    {
        {
            java.lang.Iterable<ImageInfo> tempVar = getReaderInfos().values();
            java.util.Iterator tempEnumerator = ((java.util.Collection) tempVar).iterator();
            while (tempEnumerator.hasNext())
            {
                ImageInfo info = (ImageInfo) tempEnumerator.next();
                {
                    String[] tempVar2 = mimeTypes;
                    String[] mimeType = (String[]) ((tempVar2 instanceof String[]) ? tempVar2 : null);
                    for (String type : mimeType)
                    {
                        if (info.getLabel().contains(type))
                        {
                            return getCodecType(info.getGuid());
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares the id against copies of the eight static identifiers; emf and wmf resolve to
     * formats even though no built-in class handles them, and any other id gives null.
     */
    public static ImageFormat getCodecType(ClassIdentifier id)
    {
        if (id.equals(bmpId.copy()))
        {
            return ImageFormat.bmp();
        }
        else if (id.equals(jpegId.copy()))
        {
            return ImageFormat.jpeg();
        }
        else if (id.equals(gifId.copy()))
        {
            return ImageFormat.gif();
        }
        else if (id.equals(emfId.copy()))
        {
            return ImageFormat.emf();
        }
        else if (id.equals(wmfId.copy()))
        {
            return ImageFormat.wmf();
        }
        else if (id.equals(tiffId.copy()))
        {
            return ImageFormat.tiff();
        }
        else if (id.equals(pngId.copy()))
        {
            return ImageFormat.png();
        }
        else if (id.equals(icoId.copy()))
        {
            return ImageFormat.icon();
        }
        else
        {
            return null;
        }
    }

    /**
     * Source for both info scans: keys are the MIME labels stored on ImageInfo and handed to
     * ImageIO lookups, values the identifiers. Some keys list several types in one string, which
     * findCodecByMime still matches through its substring test, and wmf appears under two keys.
     */
    private static final Dictionary2<String, ClassIdentifier> mimeToId = new Dictionary2<String, ClassIdentifier>()
    {
        {
            {
                addItem("image/bmp, image/x-bmp, image/x-windows-bmp", bmpId);
                addItem("image/png", pngId);
                addItem("image/gif", gifId);
                addItem("image/jpeg", jpegId);
                addItem("image/tiff", tiffId);
                addItem("image/x-emf", emfId);
                addItem("windows/metafile", wmfId);
                addItem("image/x-wmf", wmfId);
                addItem("image/vnd.microsoft.icon, image/x-icon", icoId);
            }
        }
    };

    /**
     * A default DPI pair and the multiplier getDefaultResolution applies to both values.
     */
    private static class ResolutionInfo
    {
        private ResolutionInfo(int dpiX, int dpiY, float scale)
        {
            this.dpiX = dpiX;
            this.dpiY = dpiY;
            this.scale = scale;
        }

        public int dpiX;
        public int dpiY;
        public float scale;
    }

    /**
     * Looked up with getCodecType().toString(); a format whose text has no key here gets 0,0 from
     * getDefaultResolution.
     */
    private static final Dictionary2<String, ResolutionInfo> resolutionByFormat = new Dictionary2<String,
        ResolutionInfo>()
    {
        {
            {
                addItem("Bmp", new ResolutionInfo(96, 96, 0.254f));
                addItem("Jpeg", new ResolutionInfo(72, 72, 1.0f));
                addItem("Png", new ResolutionInfo(96, 96, 1.0f));
                addItem("Tiff", new ResolutionInfo(96, 96, 1.0f));
            }
        }
    };
    /**
     * Signature and mask rows for each format, paired row by row with equal lengths; getSignatures
     * hands them out and buildInfo stores them on ImageInfo. The bytes are written as int literals
     * and converted by Tools.byteArrayToSByteArray.
     */
    static byte[][] bmpSignature = new byte[][] { Tools.byteArrayToSByteArray(new int[] {(int) 'B', (int) 'M'}, null) };
    static byte[][] bmpMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF}, null) };
    static byte[][] jpegSignature = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xD8}, null) };
    static byte[][] jpegMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF}, null) };
    static byte[][] pngSignature = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0x89, 0x50, 0x4E, 0x47, 0x0D,
        0x0A, 0x1A, 0x0A}, null) };
    static byte[][] pngMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF,
        0xFF, 0xFF}, null) };
    /**
     * GIF and TIFF have two signature rows each, one per accepted variant, each with its own mask
     * row.
     */
    static byte[][] gifSignatures = new byte[][] { Tools.byteArrayToSByteArray(new int[] {
        (int) 'G', (int) 'I', (int) 'F', (int) '8', (int) '9', (int) 'a'
    }, null), Tools.byteArrayToSByteArray(new int[] {
        (int) 'G', (int) 'I', (int) 'F', (int) '8', (int) '7', (int) 'a'}, null)};
    static byte[][] gifMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF},
        null), Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null)};
    static byte[][] icoSignature = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0, 0, 1, 0}, null) };
    static byte[][] icoMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF, 0xFF, 0xFF}, null) };
    static byte[][] tiffSignatures = new byte[][] { Tools.byteArrayToSByteArray(new int[] {(int) 'I',
        (int) 'I'}, null), Tools.byteArrayToSByteArray(new int[] {(int) 'M', (int) 'M'}, null)};
    static byte[][] tiffMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF}, null),
        Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF}, null)};
    static byte[][] wmfSignature = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xD7, 0xCD, 0xC6, 0x9A},
        null) };
    static byte[][] wmfMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0xFF, 0xFF, 0xFF, 0xFF}, null) };
    /**
     * The mask is zero wherever this row is zero and 0xFF under its four trailing characters.
     */
    static byte[][] emfHeader = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (int) ' ', (int) 'E',
        (int) 'M', (int) 'F'}, null) };
    static byte[][] emfHeaderMask = new byte[][] { Tools.byteArrayToSByteArray(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0xFF, 0xFF,
        0xFF}, null) };

    /**
     * Sets both holders by comparing format ids; a null format leaves them as they were, and an
     * unrecognised one gets empty arrays. The arrays handed out are the shared static fields
     * themselves, not copies.
     */
    public static void getSignatures(ImageFormat format, Holder<byte[][]> masks, Holder<byte[][]> signatures)
    {
        if (format == null)
        {
            return;
        }
        if (format.getFormatId().equals(ImageFormat.bmp().getFormatId().copy()))
        {
            masks.value = bmpMask;
            signatures.value = bmpSignature;
        }
        else if (format.getFormatId().equals(ImageFormat.jpeg().getFormatId().copy()))
        {
            masks.value = jpegMask;
            signatures.value = jpegSignature;
        }
        else if (format.getFormatId().equals(ImageFormat.gif().getFormatId().copy()))
        {
            masks.value = gifMask;
            signatures.value = gifSignatures;
        }
        else if (format.getFormatId().equals(ImageFormat.emf().getFormatId().copy()))
        {
            masks.value = emfHeaderMask;
            signatures.value = emfHeader;
        }
        else if (format.getFormatId().equals(ImageFormat.wmf().getFormatId().copy()))
        {
            masks.value = wmfMask;
            signatures.value = wmfSignature;
        }
        else if (format.getFormatId().equals(ImageFormat.tiff().getFormatId().copy()))
        {
            masks.value = tiffMask;
            signatures.value = tiffSignatures;
        }
        else if (format.getFormatId().equals(ImageFormat.png().getFormatId().copy()))
        {
            masks.value = pngMask;
            signatures.value = pngSignature;
        }
        else if (format.getFormatId().equals(ImageFormat.icon().getFormatId().copy()))
        {
            masks.value = icoMask;
            signatures.value = icoSignature;
        }
        else
        {
            masks.value = new byte[0][];
            signatures.value = new byte[0][];
        }
    }

    /**
     * Returns the shared static identifier, not a copy, so createReader copies the result before
     * use; null or unrecognised formats give ClassIdentifier.EMPTY.
     */
    public static ClassIdentifier getGuid(ImageFormat format)
    {
        if (format == null)
        {
            return ClassIdentifier.EMPTY;
        }
        if (format.getFormatId().equals(ImageFormat.bmp().getFormatId().copy()))
        {
            return bmpId;
        }
        else if (format.getFormatId().equals(ImageFormat.jpeg().getFormatId().copy()))
        {
            return jpegId;
        }
        else if (format.getFormatId().equals(ImageFormat.gif().getFormatId().copy()))
        {
            return gifId;
        }
        else if (format.getFormatId().equals(ImageFormat.emf().getFormatId().copy()))
        {
            return emfId;
        }
        else if (format.getFormatId().equals(ImageFormat.wmf().getFormatId().copy()))
        {
            return wmfId;
        }
        else if (format.getFormatId().equals(ImageFormat.tiff().getFormatId().copy()))
        {
            return tiffId;
        }
        else if (format.getFormatId().equals(ImageFormat.png().getFormatId().copy()))
        {
            return pngId;
        }
        else if (format.getFormatId().equals(ImageFormat.icon().getFormatId().copy()))
        {
            return icoId;
        }
        return ClassIdentifier.EMPTY;
    }

    /**
     * GIF frames are indexed by time and icon frames by resolution; every other format, and a
     * codec with no type, uses pages.
     */
    private FrameDimension getFrameDimension()
    {
        if (getCodecType() == null)
        {
            return FrameDimension.getPage();
        }
        if (getCodecType().getFormatId().equals(ImageFormat.bmp().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.jpeg().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.gif().getFormatId().copy()))
        {
            return FrameDimension.getTime();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.emf().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.wmf().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.tiff().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.png().getFormatId().copy()))
        {
            return FrameDimension.getPage();
        }
        else if (getCodecType().getFormatId().equals(ImageFormat.icon().getFormatId().copy()))
        {
            return FrameDimension.getResolution();
        }
        return FrameDimension.getPage();
    }

    /**
     * Reads the page at pageIndex and wraps it with metadata, resolution and frame dimension;
     * returns null past the last page. Metadata failures are ignored and leave the frame without
     * metadata.
     */
    public ImageFrame readImage()
    {
        Image image = readPage(pageIndex);
        if (image == null)
        {
            return null;
        }
        Image[] thumbs = null;
        IIOMetadata metadata = null;
        try
        {
            metadata = readMetadata(pageIndex);
        }
        catch (RuntimeException re)
        {
        }
        float dpiX = 0f;
        float dpiY = 0f;
        {
            // ImageReader.read returns a BufferedImage, which the cast relies on; when the image
            // carries a dpiX property both values come from its properties, otherwise the
            // resolution is read from the stream header.
            Object tempVar = ((BufferedImage) image).getProperty("dpiX");
            Object dpiXObj = (Object) ((tempVar instanceof Object) ? tempVar : null);
            if (!dpiXObj.equals(Image.UndefinedProperty))
            {
                dpiX = ((Float) dpiXObj).floatValue();
                Object tempVar2 = ((BufferedImage) image).getProperty("dpiY");
                Object dpiYObj = (Object) ((tempVar2 instanceof Object) ? tempVar2 : null);
                dpiY = (Float) dpiYObj;
            }
            else
            {
                // getDimensions gets the raw input, so setInput2 must have been given an
                // ImageInputStream; an empty result falls through to the per-format defaults.
                float[] tempVar3 = ImageHeaderReader.getDimensions((ImageInputStream) getInput());
                float[] dims = (float[]) ((tempVar3 instanceof float[]) ? tempVar3 : null);
                if (dims.length != 0)
                {
                    dpiX = dims[0];
                    dpiY = dims[1];
                }
                else
                {
                    float[] defs = getDefaultResolution();
                    dpiX = defs[0];
                    dpiY = defs[1];
                }
            }
        }
        // thumbs is never filled here, so frames read by this method carry no thumbnails.
        ImageFrame frame = new ImageFrame(image, thumbs, getCodecType(), dpiX, dpiY, getFrameDimension());
        frame.setMetadata(metadata);
        {
            // Only bit depths above 32 change the pixel format: exactly 48 selects one value and
            // any other depth above 32 the other; at 32 or below the frame keeps its default.
            Object tempVar4 = ((BufferedImage) image).getProperty("bitspPixel");
            Object bpp = (Object) ((tempVar4 instanceof Object) ? tempVar4 : null);
            if (!bpp.equals(Image.UndefinedProperty))
            {
                int bppInt = (Integer) bpp;
                if (bppInt > 32)
                {
                    frame.setProperty("pixelFormat", bppInt == 48 ? 2498570 : 3424269);
                }
            }
        }
        return frame;
    }

    /**
     * Multiplies the table's DPI by its scale: JPEG gives 72 * 1.0 = 72 and BMP gives 96 * 0.254 =
     * 24.384. No codec type or no table entry gives 0,0.
     */
    private float[] getDefaultResolution()
    {
        ResolutionInfo[] dst = new ResolutionInfo[] { null };
        if (getCodecType() != null)
        {
            resolutionByFormat.tryGetValue(getCodecType().toString(), dst);
        }
        ResolutionInfo res = dst[0];
        if (res == null)
        {
            return new float[] { 0, 0 };
        }
        else
        {
            float[] tempVar = new float[2];
            tempVar[0] = res.dpiX * res.scale;
            tempVar[1] = res.dpiY * res.scale;
            return tempVar;
        }
    }

    /**
     * Advances before reading, so after readImage returns page 0 this returns page 1. The index
     * stays advanced even when the result is null.
     */
    public ImageFrame readNextImage()
    {
        pageIndex++;
        return readImage();
    }

    /**
     * Returns null instead of throwing when the index is out of range, so callers detect the end
     * of a multi-page image by a null frame; a missing input still throws.
     */
    private Image readPage(int index)
    {
        if (getInput() == null)
        {
            throw new RuntimeException("Input stream not specified");
        }
        if (!hasPage(index))
        {
            return null;
        }
        try
        {
            return getReader().read(index);
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * Passing true allows the reader to scan the stream, so it reports an actual image count
     * rather than -1.
     */
    private boolean hasPage(int index)
    {
        try
        {
            return index < getReader().getNumImages(true);
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * With a sequence open, only the first frame of the collection is appended, one frame per
     * call; if the writer cannot write sequences the flag is cleared and that frame is written as
     * a single image. Without an open sequence the whole collection goes through
     * writeFramesInternal. A null or empty collection writes nothing.
     */
    public void writeFrames(ImageFrameCollection frames)
    {
        if (frames == null || frames.getCount() == 0)
        {
            return;
        }
        if (sequenceStarted)
        {
            if (getWriter().canWriteSequence())
            {
                try
                {
                    IIOImage image = toIIOImage(frames.getFrame(0));
                    getWriter().writeToSequence(image, null);
                }
                catch (java.io.IOException e)
                {
                    throw new IOException2(e.getMessage(), e);
                }
            }
            else
            {
                setSequenceMode(false);
                writeImage(frames.getFrame(0));
            }
        }
        else
        {
            writeFramesInternal(frames);
        }
    }

    /**
     * Opens the writer's sequence with no stream metadata. It does not set sequenceStarted;
     * callers pair it with setSequenceMode(true) before writeSequenceFrame or writeFrames will
     * append, and finish with endSequence.
     */
    public void beginSequence()
    {

        try
        {
            getWriter().prepareWriteSequence(null);
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * Appends one frame; requires setSequenceMode(true) and an open writer sequence from
     * beginSequence. A null frame is rejected before the state check.
     */
    public void writeSequenceFrame(ImageFrame pic)
    {
        if (pic == null)
        {
            throw new ArgumentNullException2("pic");
        }
        if (sequenceStarted)
        {
            try
            {
                IIOImage image = toIIOImage(pic);
                getWriter().writeToSequence(image, null);
            }
            catch (java.io.IOException e)
            {
                throw new IOException2(e.getMessage(), e);
            }
        }
        else
        {
            throw new InvalidOperationException2("Can't write to sequence");
        }
    }

    /**
     * The finally clears the flag even when closing fails, so later writeFrames calls do not keep
     * appending to a failed sequence.
     */
    public void endSequence()
    {
        if (!sequenceStarted)
        {
            throw new InvalidOperationException2("Not started");
        }
        try
        {
            getWriter().endWriteSequence();
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
        finally
        {
            sequenceStarted = false;
        }
    }

    /**
     * Only flips the flag; opening and closing the writer's sequence is left to beginSequence and
     * endSequence.
     */
    public void setSequenceMode(boolean value)
    {
        sequenceStarted = value;
    }

    /**
     * Writes every frame as one sequence when the writer supports it, opening and closing the
     * sequence itself; otherwise only the first frame is written.
     */
    private void writeFramesInternal(ImageFrameCollection frames)
    {
        try
        {
            if (getWriter().canWriteSequence())
            {
                getWriter().prepareWriteSequence(null);
                {
                    for (int i = 0; i < frames.getCount(); i++)
                    {
                        IIOImage image = toIIOImage(frames.getFrame(i));
                        getWriter().writeToSequence(image, null);
                    }
                }
                getWriter().endWriteSequence();
            }
            else
            {
                writeImage(frames.getFrame(0));
            }
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * Writes one frame with the writer's default parameters, turning the checked IOException into
     * IOException2.
     */
    public void writeImage(ImageFrame pic)
    {
        try
        {
            writeRaw(toIIOImage(pic), null);
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * The output is the same field setInput2 stored, so a codec whose setInput2 was never called
     * fails here before the writer is touched.
     */
    private void writeRaw(IIOImage image, ImageWriteParam param)
        throws java.io.IOException
    {
        if (getInput() == null)
        {
            throw new RuntimeException("Output stream not specified");
        }
        if (param == null)
        {
            getWriter().write(image);
        }
        else
        {
            getWriter().write(image.getMetadata(), image, param);
        }
    }

    /**
     * The frame's sub-images become the IIOImage thumbnails. When the frame carries properties,
     * the image is rebuilt around the same color model and raster with those properties attached.
     */
    private IIOImage toIIOImage(ImageFrame pic)
    {
        Image[] thumbs = ((ImageFrame) pic).getFrames();
        Image image = pic.getImage();
        if (((ImageFrame) pic).getProperties().size() > 0)
        {
            image = new BufferedImage(
                ((BufferedImage) image).getColorModel(),
                ((BufferedImage) image).getRaster(),
                ((BufferedImage) image).isAlphaPremultiplied(),
                ((ImageFrame) pic).getProperties());
        }
        return createIIOImage(image, thumbs, ((ImageFrame) pic).getMetadata());
    }

    /**
     * Copies the thumbnail array into the list IIOImage expects, leaving it null when there are
     * none; only BufferedImage content can be wrapped, anything else raises NotSupportedException.
     */
    private IIOImage createIIOImage(Image image, Image[] thumbs, IIOMetadata metadata)
    {
        ArrayList list = null;
        if (thumbs != null)
        {
            list = new ArrayList(thumbs.length);
            {
                for (int i = 0; i < thumbs.length; i++)
                {
                    list.add(thumbs[i]);
                }
            }
        }
        if (image instanceof BufferedImage)
        {
            return new IIOImage((BufferedImage) image, list, metadata);
        }
        else
        {
            throw new NotSupportedException("Only raster formats are supported");
        }
    }

    /**
     * Same input check as readPage; readImage catches the RuntimeExceptions thrown here and
     * continues without metadata.
     */
    private IIOMetadata readMetadata(int index)
    {
        if (getInput() == null)
        {
            throw new RuntimeException("Input stream not specified");
        }
        try
        {
            return getReader().getImageMetadata(index);
        }
        catch (java.io.IOException e)
        {
            throw new IOException2(e.getMessage(), e);
        }
    }

    public ImageFormat getCodecType()
    {
        return codecType;
    }

    /**
     * Releases whichever of reader and writer exist and clears them; codecType and input are left
     * as they were. A second call does nothing because both are then null.
     */
    @Override
    public void dispose()
    {
        if (getReader() != null)
        {
            getReader().dispose();
            setReader(null);
        }
        if (getWriter() != null)
        {
            getWriter().dispose();
            setWriter(null);
        }
    }

    /**
     * Constructs the built-in reader for one of six ids, each with a null provider argument, and
     * null for emf, wmf or any other id. readerFor assigns codecType from the id itself, which
     * does not depend on a provider.
     */
    private static ImageReader createReaderImpl(ClassIdentifier id)
    {
        if (bmpId.equals(id))
        {
            return new BmpImageReader(null);
        }
        else if (pngId.equals(id))
        {
            return new PngImageReader(null);
        }
        else if (jpegId.equals(id))
        {
            return new JpegImageReader(null);
        }
        else if (gifId.equals(id))
        {
            return new GifImageReader(null);
        }
        else if (tiffId.equals(id))
        {
            return new TiffImageReader(null);
        }
        else if (icoId.equals(id))
        {
            return new IconImageReader(null);
        }
        else
        {
            return null;
        }
    }

    /**
     * Accepts the same six ids as createReaderImpl; buildInfo looks up readerInfos descriptions
     * for any id that yields a writer, so the three lists have to stay in step.
     */
    private static ImageWriter createWriterImpl(ClassIdentifier id)
    {
        if (bmpId.equals(id))
        {
            return new BmpImageWriter(null);
        }
        else if (pngId.equals(id))
        {
            return new PngImageWriter(null);
        }
        else if (jpegId.equals(id))
        {
            return new JpegImageWriter(null);
        }
        else if (gifId.equals(id))
        {
            return new GifImageWriter(null);
        }
        else if (tiffId.equals(id))
        {
            return new TiffImageWriter(null);
        }
        else if (icoId.equals(id))
        {
            return new IconImageWriter(null);
        }
        else
        {
            return null;
        }
    }
}
