/*
 * Reads a zipped OpenDocument presentation package into a Presentation2 and offers static checks
 * for format and encryption. load opens the package, creates a new LoadContext, then reads meta,
 * pictures, settings, styles and content in that order, skipping each step whose part is missing.
 * Each reader shares the same context, so the parts collected by readPictures stay available to
 * the later steps. The checks work on the raw zip: detectFormat reads the mimetype entry and
 * isEncrypted looks in the manifest for encryption data on content.xml.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.ex.ArgumentException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.SeekableStreams;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage3;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoException;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.core.engine.slides.impl.zip.ZipArchive;
import com.belvovio.signature.internal.core.engine.slides.impl.zip.ZipEntryStream;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.Document;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlNamespaceManager;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlNodeList;

class PresentationLoader {
    /**
     * Replaced on every load call and passed to each reader.
     */
    private LoadContext context;

    public final void load(Presentation2 pre, RandomAccessStream stream) {
        OpcPackage3 pack = new OpcPackage3(stream);
        this.context = new LoadContext(pre);
        // The source format and animation mode are set before any part is read.
        pre.sourceFormat = 2;
        pre.getAnimationStore().setMode(0);
        readOdfMeta(pack, pre);
        readPictures(pack, pre, this.context);
        readSettings(pack, pre);
        readStyles(pack, pre);
        readContent(pack, pre);
        readExtras(pack, pre, this.context);
    }

    private void readOdfMeta(OpcPackage3 pack, Presentation2 pres) {
        if (pack.getXmlPart() != null) {
            OdfMetaHandler mh = new OdfMetaHandler(pack.getXmlPart(), this.context);
            mh.readMeta(pres.getImages());
        }

    }

    private void readSettings(OpcPackage3 pack, Presentation2 pres) {
        if (pack.getPackagePart() != null) {
            SettingsWriter hs = new SettingsWriter(pack.getPackagePart(), this.context);
            hs.readDocumentSettings(pres);
        }

    }

    private void readStyles(OpcPackage3 pack, Presentation2 pres) {
        if (pack.getBinaryPart() != null) {
            DocumentStylesHandler sh = new DocumentStylesHandler(pack.getBinaryPart(), this.context);
            sh.readStyles(pres);
        }

    }

    private void readContent(OpcPackage3 pack, Presentation2 pres) {
        if (pack.getEmbeddedPart() != null) {
            DocumentContentReader ch = new DocumentContentReader(pack.getEmbeddedPart(), this.context);
            ch.readDocumentContent(pres);
        }

    }

    static void readExtras(OpcPackage3 pack, Presentation pres, LoadContext ctx) {
    }

    /**
     * Returns only whether a mimetype entry was found; the format code is dropped. A mimetype with
     * an unexpected value still throws from detectFormat.
     */
    static boolean isOdpStream(RandomAccessStream stream) {
        int[] format = new int[]{0};
        boolean result = detectFormat(stream, (int[])format);
        int kind = format[0];
        return result;
    }

    // Sets formatHolder to 5 for a presentation, 10 for a template and 255 when there is no mimetype entry.
    static boolean detectFormat(RandomAccessStream stream, int[] formatHolder) {
        // The stream is made seekable and rewound so the zip reader starts at byte 0.
        RandomAccessStream seekable = SeekableStreams.ensureSeekable(stream);
        seekable.seek(0L, 0);
        try {
            ZipArchive archive = ZipArchive.fromStream(seekable);
            if (archive.getEntry("mimetype") != null) {
                ZipEntryStream entryStream = archive.getEntry("mimetype").open();
                try {
                    // The whole entry is read and decoded with the default encoding, then compared
                    // exactly, so any extra character such as a trailing newline makes it fail to
                    // match.
                    byte[] buffer = new byte[(int)entryStream.getLength()];
                    entryStream.read(buffer, 0, (int)entryStream.getLength());
                    String mimetype = Encoding.getDefault().getString(buffer);
                    if ("application/vnd.oasis.opendocument.presentation".equals(mimetype)) {
                        formatHolder[0] = 5;
                    } else {
                        // An entry that is neither the presentation type nor the template type
                        // throws instead of returning false.
                        if (!"application/vnd.oasis.opendocument.presentation-template".equals(mimetype)) {
                            throw new DocumentFormatException("Not a Open Office presentation");
                        }

                        formatHolder[0] = 10;
                    }
                    return true;
                } finally {
                    if (entryStream != null) {
                        entryStream.dispose();
                    }

                }
            }
            // A zip with no mimetype entry is not an error: it gives 255 and false.
            formatHolder[0] = 255;
            return false;
        } catch (CryptoException e) {
            throw new DocumentFormatException("Unknown file format.", e);
        }
    }

    /**
     * Seeks the given stream directly, without ensureSeekable, so it must already be seekable. An
     * archive without a manifest gives false, and any RuntimeException is wrapped in
     * PresentationReadException.
     */
    static boolean isEncrypted(RandomAccessStream stream) {
        boolean encrypted = false;

        try {
            Document document = new Document();
            stream.seek(0L, 0);
            ZipArchive archive = ZipArchive.fromStream(stream);

            try {
                CryptoHeader entry = archive.getEntry("META-INF/manifest.xml");
                if (entry == null) {
                    // The finally block below still disposes the archive on this early return.
                    return false;
                }

                // The manifest is copied into memory and rewound before the XML load, so the
                // document reads it from the start.
                MemoryStream ms = new MemoryStream();

                try {
                    entry.writeTo(ms);
                    ms.seek(0L, 0);
                    document.load(ms);
                } finally {
                    if (ms != null) {
                        ms.dispose();
                    }

                }
            } finally {
                if (archive != null) {
                    archive.dispose();
                }

            }

            XmlNamespaceManager xmlNamespaces = new XmlNamespaceManager(document.getNameTable());
            xmlNamespaces.addNamespace("manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
            XmlNodeList xmlNodes = document.selectNodes("/manifest:manifest/manifest:file-entry[@manifest:full-path=\"content.xml\"]/manifest:encryption-data", xmlNamespaces);
            // True as soon as the content.xml file entry has at least one encryption-data child.
            encrypted = xmlNodes != null && xmlNodes.getCount() > 0;
        } catch (RuntimeException e) {
            throw new PresentationReadException(e.getMessage(), e);
        }

        return encrypted;
    }

    /**
     * Adds each package part to the image collection and to the context's parts. A part whose
     * bytes are rejected with ArgumentException is reported as warning 99 and is still added to
     * the parts list.
     */
    private static void readPictures(OpcPackage3 pack, Presentation pres, LoadContext ctx) {
        if (ctx.getParts() == null) {
            return;
        }
        // The image collection is obtained by casting the result of getSlideShowSettings.
        ImageCollection2 images = (ImageCollection2)pres.getSlideShowSettings();
        for (PackagePart2 part : pack.findPartsByName("/Pictures")) {
            try {
                images.addImageBytes(part.getBytes());
            } catch (ArgumentException e) {
                ctx.addIndexedName(StringUtils.format("Unexpected content: {0}", part.getName()), 99);
            }

            ctx.getParts().addItem(part);
        }

        // /media is read only when the context holds no parts after the /Pictures pass: with no
        // /Pictures parts and two /media parts, both media parts are loaded; with one /Pictures
        // part, /media is ignored.
        if (ctx.getParts().size() < 1) {
            for (PackagePart2 part : pack.findPartsByName("/media")) {
                try {
                    images.addImageBytes(part.getBytes());
                } catch (ArgumentException e) {
                    ctx.addIndexedName(StringUtils.format("Unexpected content: {0}", part.getName()), 99);
                }

                ctx.getParts().addItem(part);
            }
        }
    }
}
