/*
 * Keeps a registry of image formats and supplies the codec that reads or writes each one. The
 * registry pairs MIME types with format ids, and for each format it holds descriptions, file
 * suffixes, format names and header signature bytes with their masks. getFormatInfos builds a
 * static cache once, on first call. It fills the cache first from the built-in codecs, then from
 * ImageIO providers for any id the built-in pass did not cover. An instance holds at most one
 * reader and one writer, and each setter also records which ImageFormat matches that codec's
 * provider MIME types.
 */
package com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.codecs;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.ico.Assignment;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.ico.IconImageWriter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.png.AssignmentList;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.png.PngImageWriter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.bmp.NodeContainer;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.bmp.BaseGraphics;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.jpeg.JpegImageReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.jpeg.JpegImageWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.indexed.PaletteImageReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.indexed.PaletteImageWriter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.tiff.TiffImageReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.tiff.TiffImageWriter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.system.PointCollection;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ValueConverter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.holders.Holder;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.formats.ImageFormat;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.formats.ImageFormatInfo;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.drawing.conversion.ByteArrayConverter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.framework.collections.generic.BigDecimal2;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.framework.collections.generic.FillFormat;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;

/**
 * Instances carry only the reader, writer and matched format; everything else here is static and
 * shared by all instances, including the lazily built info cache.
 */
public class ImageCodecRegistry implements Disposable {
    private ImageReader reader;
    private ImageWriter writer;
    /**
     * Set by setReader or setWriter from the provider's MIME types; the later of the two calls
     * wins, and passing null to either setter leaves it unchanged.
     */
    private ImageFormat matchedFormat;

    /**
     * Static data for one built-in format, looked up in descriptorsByUid and copied into an
     * ImageFormatInfo by createFormatInfo.
     */
    private static class FormatDescriptor {
        private FormatDescriptor(String[] descriptions, int version, String[] fileSuffixes, String[] formatNames, String[] mimeTypes) {
            this.descriptions = descriptions;
            this.version = version;
            this.fileSuffixes = fileSuffixes;
            this.formatNames = formatNames;
            this.mimeTypes = mimeTypes;
        }

        /**
         * Index 0 is used when the info describes reading and index 1 when it describes writing.
         */
        String[] descriptions;

        int version;

        /**
         * Suffixes without the leading dot; createFormatInfo turns {"jpg","jpeg"} into
         * "*.jpg;*.jpeg".
         */
        String[] fileSuffixes;

        String[] formatNames;

        String[] mimeTypes;
    }

    private static class ImageResolution {
        private ImageResolution(int hdpi, int vdpi, float sc) {
            this.horizontalDpi = hdpi;
            this.verticalDpi = vdpi;
            this.scale = sc;
        }

        public int horizontalDpi;
        public int verticalDpi;
        public float scale;
    }

    /**
     * Filled by the static block with six entries, bmp, png, jpeg, gif, tiff and icon, and none
     * for emf or wmf.
     */
    private static HashMap<PointCollection, FormatDescriptor> descriptorsByUid = new HashMap<PointCollection, FormatDescriptor>(6);

    public ImageReader getReader() {
        return reader;
    }

    /**
     * The format lookup runs only when the reader has an originating provider, and its first call
     * builds the whole getFormatInfos cache, creating codecs and querying ImageIO.
     */
    void setReader(ImageReader value) {
        this.reader = value;
        if (value == null)
            return;
        if (value.getOriginatingProvider() != null)
            this.matchedFormat = findDescriptorByMimeTypes(value.getOriginatingProvider().getMIMETypes());
    }

    public ImageWriter getWriter() {
        return writer;
    }

    /**
     * Mirrors setReader, so whichever setter ran last decides matchedFormat.
     */
    void setWriter(ImageWriter value) {
        this.writer = value;
        if (value == null)
            return;
        if (value.getOriginatingProvider() != null)
            this.matchedFormat = findDescriptorByMimeTypes(value.getOriginatingProvider().getMIMETypes());
    }

    /**
     * Null until the first getFormatInfos call, after which the same map is returned every time,
     * keyed by copies of the format ids.
     */
    private static HashMap formatInfoCache = null;
    private static HashMap unusedInfoCache = null;

    /**
     * Built-in results are put in first, so for a format both sources know (png, for example) the
     * built-in entry stays and the ImageIO entry is skipped. Entries with null info or null file
     * suffixes are dropped.
     */
    public static HashMap getFormatInfos() {
        if (formatInfoCache == null) {
            HashMap metadata = new HashMap(10);

            for (Iterator it = uidByMimeType.entries(); it.hasNext();) {
                BigDecimal2 kv = (BigDecimal2) it.next();
                PointCollection uid = (PointCollection) kv.getValue();
                ImageFormatInfo imageFormatInfo = createFormatInfo(uid, (String) kv.getKey(), true);
                if (imageFormatInfo != null && imageFormatInfo.getFileSuffixes() != null)
                    metadata.put(uid.copy(), imageFormatInfo);
            }

            // A fresh lookup object is made for each build; it asks the ImageIO registry for
            // readers of every MIME key in uidByMimeType.
            HashMap imageIoMetadata = new ImageIoProviderLookup().collectFormatInfos();
            for (Object uid : imageIoMetadata.keySet()) {
                // The containsKey test is what gives the built-in entries priority over those
                // found through ImageIO.
                if (!metadata.containsKey(((PointCollection) uid).clone()))
                    metadata.put(((PointCollection) uid).clone(), imageIoMetadata.get(uid));
            }
            formatInfoCache = metadata;
        }
        return formatInfoCache;
    }

    /**
     * Returns null when no codec exists for the id, which for createReader and createWriter means
     * emf and wmf. Only read=true is passed by getFormatInfos, so those entries carry the reader
     * description and the read flag.
     */
    private static ImageFormatInfo createFormatInfo(PointCollection uid, String mimeType, boolean read) {
        ImageFormatInfo formatInfo = new ImageFormatInfo();
        formatInfo.setUid(uid.copy());
        formatInfo.setFormatUid(getDescriptor(uid.copy()).getUid().copy());
        formatInfo.setMimeType(mimeType);
        ImageReader reader = null;
        ImageWriter writer = null;
        if (read)
            reader = createReader(uid.copy());
        else
            writer = createWriter(uid.copy());

        // Returning here also keeps the descriptorsByUid lookup below from running for emf and
        // wmf, which have no descriptor entry.
        if (reader == null && writer == null)
            return null;

        // Not null at this point, because createReader and createWriter return a codec only for
        // the six ids that have descriptors.
        FormatDescriptor descr = descriptorsByUid.get(uid.copy());

        formatInfo.setDescription(read ? descr.descriptions[0] : descr.descriptions[1]);
        
        // With fileSuffixes {"tif","tiff"}, the first pass sets "*.tif" and the second appends to
        // give "*.tif;*.tiff".
        for (String fileSuffix : descr.fileSuffixes) {
            if (formatInfo.getFileSuffixes() != null) 
                formatInfo.setFileSuffixes(formatInfo.getFileSuffixes() + ";*." + fileSuffix);
            else
                formatInfo.setFileSuffixes("*." + fileSuffix);
        }
        
        // base flags, then 2 for read support or 1 for write support
        formatInfo.setFlags(65540);

        // Exactly one of the two bits is added here: 65540 | 2 = 65542 when a reader exists,
        // otherwise 65540 | 1 = 65541.
        if (reader != null)
            formatInfo.setFlags(formatInfo.getFlags() | 2);
        else
            formatInfo.setFlags(formatInfo.getFlags() | 1);
        
        Holder signatures = new Holder(null);
        Holder masks = new Holder(null);
        // getDescriptor returns non-null for every id in uidByMimeType, so the holders are always
        // filled here with the matching signature and mask tables.
        fillSignatures(getDescriptor(uid), signatures, masks);
        formatInfo.setSignatures((byte[][]) signatures.value);
        formatInfo.setMasks((byte[][]) masks.value);
        formatInfo.setFormatNames(StringUtil.join(";", descr.formatNames));
        formatInfo.setVersion(descr.version);

        return formatInfo;
    }

    /**
     * Walks every cached info and, for each one, tests each provider MIME type in turn; the first
     * match decides the result. Since the cache is a HashMap, which info is checked first is not
     * fixed. Returns null when nothing matches.
     */
    private static ImageFormat findDescriptorByMimeTypes(String[] mimeTypes) {
        for (ImageFormatInfo info : (Collection<ImageFormatInfo>) getFormatInfos().values()) {
            for (String mimeType : mimeTypes)
                if (info.getMimeTypes().contains(mimeType))
                    return getDescriptor(info.getUid());
        }
        return null;
    }

    /**
     * Compares the id against a copy of each of the eight known ids and returns the matching
     * ImageFormat; for any other id it returns null.
     */
    public static ImageFormat getDescriptor(PointCollection uid) {
        if (uid.equals(bmpUid.copy()))
            return ImageFormat.bmp();
        else if (uid.equals(jpegUid.copy()))
            return ImageFormat.jpeg();
        else if (uid.equals(gifUid.copy()))
            return ImageFormat.gif();
        else if (uid.equals(emfUid.copy()))
            return ImageFormat.emf();
        else if (uid.equals(wmfUid.copy()))
            return ImageFormat.wmf();
        else if (uid.equals(tiffUid.copy()))
            return ImageFormat.tiff();
        else if (uid.equals(pngUid.copy()))
            return ImageFormat.png();
        else if (uid.equals(iconUid.copy()))
            return ImageFormat.icon();

        return null;
    }

    /**
     * Format ids, compared with equals; callers usually pass or compare copies rather than these
     * instances.
     */
    static PointCollection bmpUid = new PointCollection("557cf400-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection jpegUid = new PointCollection("557cf401-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection gifUid = new PointCollection("557cf402-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection emfUid = new PointCollection("557cf403-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection wmfUid = new PointCollection("557cf404-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection tiffUid = new PointCollection("557cf405-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection pngUid = new PointCollection("557cf406-1a04-11d3-9a73-0000f81ef32e");
    static PointCollection iconUid = new PointCollection("557cf407-1a04-11d3-9a73-0000f81ef32e");

    private static final PointCollection[] allUids = { bmpUid, jpegUid, gifUid, emfUid, wmfUid, tiffUid, pngUid, iconUid };

    /**
     * Some keys list several MIME types in one comma-separated string. wmfUid has two keys, so in
     * collectFormatInfos both map to the same map key and only the last one stored stays.
     */
    private static final FillFormat<String, PointCollection> uidByMimeType = new FillFormat<String, PointCollection>() {
        {
            addItem("image/bmp, image/x-bmp, image/x-windows-bmp", bmpUid);
            addItem("image/png", pngUid);
            addItem("image/gif", gifUid);
            addItem("image/jpeg", jpegUid);
            addItem("image/tiff", tiffUid);
            addItem("image/x-emf", emfUid);
            addItem("windows/metafile", wmfUid);
            addItem("image/x-wmf", wmfUid);
            addItem("image/vnd.microsoft.icon, image/x-icon", iconUid);
        }
    };

    private static final FillFormat<String, ImageResolution> defaultResolutions = new FillFormat<String, ImageResolution>() {
        {
            addItem("Bmp", new ImageResolution(96, 96, 0.254f));
            addItem("Jpeg", new ImageResolution(72, 72, 1f));
            addItem("Png", new ImageResolution(96, 96, 1f));
            addItem("Tiff", new ImageResolution(96, 96, 1f));
        }
    };

    static {
        // This block runs after the id fields above are set, because static initializers run in
        // source order; placing it above them would register null keys.
        descriptorsByUid.put(bmpUid, new FormatDescriptor(new String[] { "Contoso BMP image reader", "Contoso BMP image writer" }, 1, new String[] { "bmp" }, new String[] { "bmp", "BMP" }, new String[] { "image/bmp" }));
        descriptorsByUid.put(pngUid, new FormatDescriptor(new String[] { "Contoso PNG image reader", "Contoso PNG image writer" }, 1, new String[] { "png" }, new String[] { "png", "PNG" }, new String[] { "image/png", "image/x-png" }));
        descriptorsByUid.put(jpegUid, new FormatDescriptor(new String[] { "Contoso JPEG image reader", "Contoso JPEG image writer" }, 1, new String[] { "jpg", "jpeg" }, new String[] { "JPEG", "jpeg", "JPG", "jpg" }, new String[] { "image/jpeg", "image/jpg" }));
        descriptorsByUid.put(gifUid, new FormatDescriptor(new String[] { "Contoso GIF image reader", "Contoso GIF image writer" }, 1, new String[] { "gif" }, new String[] { "gif", "GIF" }, new String[] { "image/gif" }));
        descriptorsByUid.put(tiffUid, new FormatDescriptor(new String[] { "Contoso TIFF image reader", "Contoso TIFF image writer" }, 1, new String[] { "tif", "tiff" }, new String[] { "tif", "TIF", "tiff", "TIFF" }, new String[] { "image/tiff" }));
        descriptorsByUid.put(iconUid, new FormatDescriptor(new String[] { "Contoso ICON image reader", "Contoso ICON image writer" }, 1, new String[] { "ico" }, new String[] { "ico", "ICO" }, new String[] { "image/vnd.microsoft.icon, image/x-icon" }));
    }

    /**
     * Every signature table has exactly one mask per signature, and each mask is the same length
     * as its signature.
     */
    static byte[][] bmpSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] { 'B', 'M' }, null) };

    static byte[][] bmpMask = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff }, null) };

    static byte[][] jpegSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xd8 }, null) };

    static byte[][] jpegMask = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff }, null) };

    static byte[][] pngSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a }, null) };

    static byte[][] pngMask = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff }, null) };

    static byte[][] gifSignatures = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0x47, 0x49, 0x46, 0x38, 0x39, 0x61 }, null),
            ByteArrayConverter.toBytes(new int[] { 0x47, 0x49, 0x46, 0x38, 0x37, 0x61 }, null) };

    static byte[][] gifMasks = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff, 0xff, 0xff, 0xff, 0xff }, null),
            ByteArrayConverter.toBytes(new int[] { 0xff, 0xff, 0xff, 0xff, 0xff, 0xff }, null) };

    static byte[][] iconSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0, 0, 1, 0 }, null) };

    static byte[][] iconMask = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff, 0xff, 0xff }, null) };

    static byte[][] tiffSignatures = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0x49, 0x49 }, null),
            ByteArrayConverter.toBytes(new int[] { 0x4d, 0x4d }, null) };

    static byte[][] tiffMasks = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff }, null),
            ByteArrayConverter.toBytes(new int[] { 0xff, 0xff }, null) };

    static byte[][] wmfSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xd7, 0xcd, 0xc6, 0x9a }, null) };

    static byte[][] wmfMask = new byte[][] { ByteArrayConverter.toBytes(new int[] { 0xff, 0xff, 0xff, 0xff }, null) };

    /**
     * The emf signature and mask are each 44 bytes long, with forty leading zeros.
     */
    static byte[][] emfSignature = new byte[][] { ByteArrayConverter.toBytes(new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0x20, 0x45, 0x4D, 0x46 }, null) };

    static byte[][] emfMask = new byte[][] { ByteArrayConverter.toBytes(new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0xff, 0xff, 0xff, 0xff }, null) };

    /**
     * Writes the signature and mask tables for the format's id into the two holders. A known
     * format gets the shared static arrays, not copies, and any other format gets two empty
     * arrays.
     */
    public static void fillSignatures(ImageFormat desc,
                                      Holder<byte[][]> signatures, Holder<byte[][]> masks)
    {
        // For a null format the holders keep their previous values, which for both callers is
        // null.
        if (desc == null)
            return;

        // Matching uses the id of each ImageFormat factory result, so the tables follow
        // ImageFormat rather than the static id fields.
        if (desc.getUid().equals(ImageFormat.bmp().getUid().copy())) {
            signatures.value = bmpSignature;
            masks.value = bmpMask;
        }
        else if (desc.getUid().equals(ImageFormat.jpeg().getUid().copy())) {
            signatures.value = jpegSignature;
            masks.value = jpegMask;
        }
        else if (desc.getUid().equals(ImageFormat.gif().getUid().copy())) {
            signatures.value = gifSignatures;
            masks.value = gifMasks;
        }
        else if (desc.getUid().equals(ImageFormat.emf().getUid().copy())) {
            signatures.value = emfSignature;
            masks.value = emfMask;
        }
        else if (desc.getUid().equals(ImageFormat.wmf().getUid().copy())) {
            signatures.value = wmfSignature;
            masks.value = wmfMask;
        }
        else if (desc.getUid().equals(ImageFormat.tiff().getUid().copy())) {
            signatures.value = tiffSignatures;
            masks.value = tiffMasks;
        }
        else if (desc.getUid().equals(ImageFormat.png().getUid().copy())) {
            signatures.value = pngSignature;
            masks.value = pngMask;
        }
        else if (desc.getUid().equals(ImageFormat.icon().getUid().copy())) {
            signatures.value = iconSignature;
            masks.value = iconMask;
        }
        else {
            // custom format
            signatures.value = new byte[][] { };
            masks.value = new byte[][] { };
        }
    }

    public ImageCodecRegistry() {
    }

    @Override
    public void dispose() {
        // Each codec is disposed before it is cleared; the setters return early on null, so
        // matchedFormat keeps its last value.
        if (getReader() != null) {
            getReader().dispose();
            setReader((ImageReader)null);
        }

        if (getWriter() != null) {
            getWriter().dispose();
            setWriter((ImageWriter)null);
        }
    }

    /**
     * Builds a new built-in reader for six of the eight ids; for emf, wmf or any other id it
     * returns null.
     */
    private static ImageReader createReader(PointCollection uid) {
        if (bmpUid.equals(uid))
            return new NodeContainer(null);
        else if (pngUid.equals(uid))
            return new AssignmentList(null);
        else if (jpegUid.equals(uid))
            return new JpegImageReader(null);
        else if (gifUid.equals(uid))
            return new PaletteImageReader(null);
        else if (tiffUid.equals(uid))
            return new TiffImageReader(null);
        else if (iconUid.equals(uid))
            return new Assignment(null);
        else return null;
    }

    /**
     * Same six ids as createReader, but returns the writer class for each; emf, wmf and other ids
     * give null.
     */
    private static ImageWriter createWriter(PointCollection uid) {
        if (bmpUid.equals(uid))
            return new BaseGraphics(null);
        else if (pngUid.equals(uid))
            return new PngImageWriter(null);
        else if (jpegUid.equals(uid))
            return new JpegImageWriter(null);
        else if (gifUid.equals(uid))
            return new PaletteImageWriter(null);
        else if (tiffUid.equals(uid))
            return new TiffImageWriter(null);
        else if (iconUid.equals(uid))
            return new IconImageWriter(null);
        else return null;
    }

    /**
     * Builds format info from an external provider registry. Subclasses supply how readers are
     * found for a MIME type and how a provider is taken from that iterator, and this class turns
     * the provider data into ImageFormatInfo entries.
     */
    abstract static class ProviderLookupBase {
        protected abstract Iterator readersForMimeType(String mimeType);
        protected abstract ImageReaderWriterSpi providerOf(Iterator iterator);

        /**
         * Returns null only when the reader query throws. When no reader is found, an info with
         * only ids and MIME type is returned; its suffixes stay unset, so collectFormatInfos drops
         * it.
         */
        private ImageFormatInfo buildFormatInfo(PointCollection uid, PointCollection altUid, String mimeType) {
            ImageFormatInfo formatInfo = new ImageFormatInfo();
            uid.assign(formatInfo.getUid());
            altUid.assign(formatInfo.getAltUid());
            formatInfo.setMimeType(mimeType);
            Iterator readers;
            // A RuntimeException from the registry, for a MIME string it rejects, turns into a
            // null result so that one bad key does not stop the whole scan.
            try {
                readers = readersForMimeType(mimeType);
            } catch (RuntimeException exc) {
                return null;
            }
            // Only the first provider is used, even if several readers handle the MIME type.
            if (readers.hasNext()) {
                ImageReaderWriterSpi spi = providerOf(readers);
                formatInfo.setDescription(spi.getDescription(Locale.getDefault()));

                for (String fileSuffix : spi.getFileSuffixes()) {
                    if (formatInfo.getFileSuffixes() != null)
                        formatInfo.setFileSuffixes(formatInfo.getFileSuffixes() + ";*." + fileSuffix);
                    else
                        formatInfo.setFileSuffixes("*." + fileSuffix);
                }

                // base flags, then 2 for read support and 1 for write support
                formatInfo.setFlags(65540);

                // The ImageIO lookup takes the provider from an ImageReader, so it is an
                // ImageReaderSpi, and ImageReaderSpi and ImageWriterSpi are separate classes, so
                // only bit 2 is added here.
                if (spi instanceof ImageReaderSpi)
                    formatInfo.setFlags(formatInfo.getFlags() | 2);
                if (spi instanceof ImageWriterSpi)
                    formatInfo.setFlags(formatInfo.getFlags() | 1);
                
                Holder signatures = new Holder(null);
                Holder masks = new Holder(null);
                fillSignatures(getDescriptor(uid), signatures, masks);
                formatInfo.setSignatures((byte[][]) signatures.value);
                formatInfo.setMasks((byte[][]) masks.value);
                formatInfo.setFormatNames(StringUtil.join(";", spi.getFormatNames()));
                // The provider version string is converted to a double and truncated, so "1.0"
                // gives 1; if the conversion throws a RuntimeException the version falls back to
                // 1.
                try {
                    formatInfo.setVersion((int)ValueConverter.toDouble(spi.getVersion()));
                } catch(RuntimeException e) {
                    formatInfo.setVersion(1);
                }
            }

            return formatInfo;
        }

        /**
         * Iterates the same MIME keys as getFormatInfos and keys each result by a copy of the
         * format id; entries with null info or no file suffixes are left out.
         */
        HashMap collectFormatInfos() {
            HashMap metadata = new HashMap(10);

            for (Iterator it = uidByMimeType.entries(); it.hasNext(); ) {
                BigDecimal2 kv = (BigDecimal2)it.next();
                PointCollection uid = (PointCollection)kv.getValue();
                // The alternate id is the ImageFormat's own id; getDescriptor cannot return null
                // here because every value in uidByMimeType is one of the eight known ids.
                PointCollection altUid = getDescriptor(uid.copy()).getUid();

                ImageFormatInfo imageFormatInfo = buildFormatInfo(uid, altUid, (String) kv.getKey());
                if (imageFormatInfo != null && imageFormatInfo.getFileSuffixes() != null)
                    metadata.put(uid.copy(), imageFormatInfo);
            }

            return metadata;
        }
    }

    /**
     * Uses the global ImageIO registry as the provider source.
     */
    private static class ImageIoProviderLookup extends ProviderLookupBase {
        @Override
        protected Iterator readersForMimeType(String mimeType) {
            return ImageIO.getImageReadersByMIMEType(mimeType);
        }

        @Override
        protected ImageReaderWriterSpi providerOf(Iterator iterator) {
            // Calling next consumes the first reader from the iterator; the caller has already
            // checked hasNext.
            return ((ImageReader)iterator.next()).getOriginatingProvider();
        }
    }
}
