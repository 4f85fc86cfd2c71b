/*
 * Identifies a document's format from a seekable stream and returns a numeric format code, or -1
 * when nothing matches. detectFormat tries the detectors in a fixed order and stops at the first
 * result other than -1, rewinding the stream before most of them. Some detectors compare the
 * leading bytes with hex signature tables read through readHeader and readHeaderHex. Others hand
 * the stream to format libraries and map the format number they report to a code, or count a
 * construction that finishes without throwing as a match. In those library-based detectors,
 * NoClassDefFoundError yields -1, and other caught exceptions are either logged or turned directly
 * into -1.
 */
package com.belvovio.signature.internal.detection.adapters;

import com.aspose.email.d;
import com.aspose.email.e;
import com.aspose.pdf.U;
import com.aspose.pdf.Z;
import com.aspose.pdf.el;
import com.aspose.tasks.aW;
import com.aspose.tasks.ao;
import com.belvovio.signature.internal.cad.CadImage2;
import com.belvovio.signature.internal.biff.records.FileFormatInfo;
import com.belvovio.signature.internal.core.libs.cells.FileFormatUtil;
import com.belvovio.signature.internal.biff.records.FillException;
import com.belvovio.signature.internal.core.libs.cells.LoadOptions;
import com.belvovio.signature.internal.biff.records.RenderContext2;
import com.belvovio.signature.internal.core.libs.diagram.DiagramFormatDetector;
import com.belvovio.signature.internal.core.libs.diagram.DiagramLoadInfo;
import com.belvovio.signature.internal.visio.model.VisioDocument;
import com.belvovio.signature.internal.visio.model.VisioException;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.libs.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.core.libs.ms.system.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.SystemException;
import com.belvovio.signature.internal.core.libs.ms.system.collections.generic.Dictionary;
import com.belvovio.signature.internal.c.a.ms.diagnostics.Diagnostics;
import com.belvovio.signature.internal.core.libs.ms.system.io.EndOfStreamException;
import com.belvovio.signature.internal.core.libs.ms.system.text.Encodings;
import com.belvovio.signature.internal.core.libs.ms.system.text.regex.RegexPattern;
import com.belvovio.signature.internal.chart.layout.DocumentFormatException;
import com.belvovio.signature.internal.chart.layout.DocumentLoader;
import com.belvovio.signature.internal.chart.layout.DocumentRuntimeStateException;
import com.belvovio.signature.internal.chart.layout.Presentation2;
import com.belvovio.signature.internal.core.libs.slides.PresentationInfo;
import com.belvovio.signature.internal.core.libs.slides.PresentationLoadOptions;
import com.belvovio.signature.internal.fields.DocumentLoader2;
import com.belvovio.signature.internal.core.libs.words.LoadInfo;
import com.belvovio.signature.utils.Logger2;
import com.belvovio.signature.utils.io.streams.LicenseStream;

import java.util.Iterator;

public class FormatDetector {
    /**
     * Used by the library-based detectors to note that a stream was rejected; only a fixed message
     * is written, never the exception itself.
     */
    private static Logger2 logger = Logger2.getLogger(FormatDetector.class);

    /**
     * The password reaches only the slides and cells detectors, and there it is used only when the
     * file reports itself as encrypted. Order settles overlaps: a stream the image check accepts
     * never reaches the PDF or document checks, so moving a call changes the result for any file
     * that more than one detector would accept.
     */
    public long detectFormat(LicenseStream stream, String password) {
        long detectedFormat = detectImageFormat(stream);

        // Each step rewinds to 0 because the previous detector may have left the stream anywhere;
        // -1 is the only value that lets the chain go on.
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectCadFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectPdfFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectSlidesFormat(stream, password);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectDiagramFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectCellsFormat(stream, password);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectWordsFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectTasksFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectMailFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectEpubFormat(stream);
        }
        if (detectedFormat == -1) {
            stream.setPosition(0);
            detectedFormat = detectXpsFormat(stream);
        }
        // These last two calls skip the rewind because both detectors call setPosition(0)
        // themselves.
        if (detectedFormat == -1) {
            detectedFormat = detectCadImageFormat(stream);
        }
        if (detectedFormat == -1) {
            detectedFormat = detectOneNoteFormat(stream);
        }

        return detectedFormat;
    }


    /**
     * Tries the signature table first, then three checks tied to fixed offsets (a marker after a
     * 128-byte preamble, a RIFF/WEBP text pattern and the ODG mimetype), and returns the first
     * code found.
     */
    private long detectImageFormat(LicenseStream stream) {
        stream.setPosition(0);
        // Keys are dash-separated uppercase hex, the form readHeaderHex produces, so each key is
        // compared as a string with a header of the same byte count; the value is the code to
        // return.
        Dictionary<String, Long> typeMap = new Dictionary<String, Long>();
        typeMap.addItem("FF-D8-FF-E0", 32L); // jpg, jpeg
        typeMap.addItem("FF-D8-FF-E1", 32L); // jpg, jpeg (exif)
        typeMap.addItem("FF-D8-FF-DB", 32L); // jpg, jpeg
        typeMap.addItem("42-4D", 35L); // bmp
        typeMap.addItem("89-50-4E-47-0D-0A-1A-0A", 33L); // png
        typeMap.addItem("49-49-2A-00", 29L); // tiff
        typeMap.addItem("4D-4D-00-2A", 29L); // tif
        typeMap.addItem("47-49-46-38-37-61", 34L); // gif87a
        typeMap.addItem("47-49-46-38-39-61", 34L); // gif89a
        typeMap.addItem("00-00-01-00", 36L); // ico
        typeMap.addItem("38-42-50-53", 37L);  // psd
        typeMap.addItem("41-54-26-54-46-4F-52-4D", 58L);  // djvu
        typeMap.addItem("D7-CD-C6-9A", 59L);  // wmf
        typeMap.addItem("01-00-00-00", 60L);  // emf
        typeMap.addItem("44-49-43-4D", 61L);  // dicom

        //jpm, jp2
        typeMap.addItem("00-00-00-0C-6A-50-20-20-0D-0A-87-0A-00-00-00-14-66-74-79-70-6A-70-6D-20", 90L);
        // This 12-byte key is a prefix of the 24-byte key above, so a stream with the longer
        // signature also matches it. Its value 84 triggers a second look at the first 24 bytes in
        // the loop below.
        typeMap.addItem("00-00-00-0C-6A-50-20-20-0D-0A-87-0A", 84L);

        //j2k
        typeMap.addItem("FF-4F-FF-51", 86L);

        //eps
        typeMap.addItem("C5-D0-D3-C6", 92L);


        Iterator iterator = typeMap.getKeys().getEnumerator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // The number of dash-separated parts is the key's byte length, e.g. 8 for an
                // eight-pair key, so only that many bytes are read.
                String[] list = Strings.split(key, '-');
                String header = readHeaderHex(stream, list.length);
                // null means the stream is shorter than this key, but a shorter key may still
                // match, so the loop moves on instead of giving up.
                if (header == null) {
                    continue;
                }
                // Rewinds after the read so the TIFF check, which passes the stream to RasterImage
                // without rewinding, starts at byte 0.
                stream.seek(0L, 0);
                if (Strings.equals(header, key)) {
                    // For keys mapped to 29, RasterImage.getFileFormat gets a second say: if it
                    // returns 65536, code 67 is returned instead of 29.
                    if (typeMap.get_Item(key) == 29L && RasterImage.getFileFormat(stream.toInputStream()) == 65536L) {
                        return 67L;
                    }


                    // For the 12-byte key, the first 24 bytes are read again. When they end with
                    // the listed eight-byte sequence, 88 is returned, otherwise 84. This read is
                    // not wrapped in readHeaderHex, so a stream under 24 bytes throws out of this
                    // method.
                    if (typeMap.get_Item(key) == 84L) {
                        String uuid = BitConverter.toString(readHeader(stream, 24));
                        stream.seek(0L, 0);
                        if (Strings.endsWith(uuid, "66-74-79-70-6A-70-78-20")) {
                            return 88L;
                        }
                    }
                    return typeMap.get_Item(key);
                }
            }
        } finally {
            // Runs on every exit, including the early returns inside the loop, so the enumerator
            // is always disposed.
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }


        try {
            // 132 bytes are read and only the last four are compared, so the marker must sit at
            // offsets 128 to 131, past the reach of any table key. NoClassDefFoundError ends image
            // detection with -1, while other exceptions are logged and the WEBP check still runs.
            if (Strings.endsWith(BitConverter.toString(readHeader(stream, 132)), "44-49-43-4D")) {
                return 61L;//dicom
            }
        } catch (NoClassDefFoundError e) {
            return -1;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not image");
        }


        try {
            // The 12 bytes are decoded with the header encoding and matched as text: four literal
            // characters, any four characters, then four more literal characters.
            if (RegexPattern.isMatch(Encodings.getHeaderEncoding().getString(readHeader(stream, 12)), "^(RIFF)(.){4}(WEBP)$"))
                return 64L;//webp
        } catch (NoClassDefFoundError e) {
            return -1;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not image");
        }

        // odg has no magic number, so look for its mimetype near the start of the file
        {
            // odg
            try {
                // The mimetype string is 43 characters long, so with 81 bytes read it must fill
                // the last 43 characters, from character 38 on. Only SystemException is caught
                // here, and it gives -1.
                if (Strings.endsWith(Encodings.getHeaderEncoding().getString(readHeader(stream, 81)), "application/vnd.oasis.opendocument.graphics"))
                    return 85L;
            } catch (SystemException e) {
                return -1;
            }
        }
        return -1;
    }


    /**
     * Uses the same signature loop as the image table, with no library call. The two keys mapped
     * to 56 differ only in their last byte.
     */
    private long detectCadFormat(LicenseStream stream) {
        stream.setPosition(0);
        Dictionary<String, Long> typeMap = new Dictionary<String, Long>();
        typeMap.addItem("41-43-31-30", 57L); // dwg
        typeMap.addItem("20-20-30-0D", 56L); // dxf
        typeMap.addItem("20-20-30-0A", 56L); // dxf
        typeMap.addItem("28-44-57-46-20-56", 75L); // dwf

        Iterator iterator = typeMap.getKeys().getEnumerator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String[] list = Strings.split(key, '-');
                String header = readHeaderHex(stream, list.length);
                if (header == null) {
                    continue;
                }

                if (Strings.equals(header, key)) {
                    return typeMap.get_Item(key);
                }
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return -1;
    }


    /**
     * Does the same comparison as detectCadFormat, written as a for-each loop; the asList size
     * equals the number of key parts.
     */
    private long detectPdfFormat(LicenseStream stream) {
        stream.setPosition(0);
        Dictionary<String, Long> typeMap = new Dictionary<String, Long>();
        typeMap.addItem("25-50-44-46", 22L); // pdf
        typeMap.addItem("25-21-50-53", 91L); // ps

        for (String key : typeMap.getKeys()) {
            String[] signatureParts = Strings.split(key, '-');
            String header = readHeaderHex(stream, ArrayConverter.asList(signatureParts).size());
            if (header == null) {
                continue;
            }

            if (Strings.equals(header, key)) {
                return typeMap.get_Item(key);
            }
        }

        return -1;
    }

    /**
     * Maps the load format number from DocumentLoader2 to a code, and a number missing from
     * wordsMap leaves -1. Code 7 is not final: detectTextFormat scans the whole stream and may
     * replace it with a more specific code.
     */
    private long detectWordsFormat(LicenseStream stream) {
        long detectFormat = -1;
        stream.setPosition(0);
        Dictionary<Integer, Long> wordsMap = new Dictionary<Integer, Long>();

        wordsMap.addItem(10, 0L);
        wordsMap.addItem(20, 2L);
        wordsMap.addItem(11, 3L);
        wordsMap.addItem(23, 4L);
        wordsMap.addItem(22, 5L);
        wordsMap.addItem(21, 1L);
        wordsMap.addItem(30, 6L);
        wordsMap.addItem(62, 7L);
        wordsMap.addItem(60, 8L);
        wordsMap.addItem(61, 10L);
        wordsMap.addItem(50, 25L);
        wordsMap.addItem(52, 63L);

        try {
            LoadInfo version = DocumentLoader2.load(stream.toInputStream());
            if (wordsMap.containsKey(version.getLoadFormat())) {
                detectFormat = wordsMap.get_Item(version.getLoadFormat());
            }
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not words");
        }

        // Only a successful load mapped to 7 gets here; -1 from either catch skips the text scan.
        if(detectFormat==7L){
            detectFormat=detectTextFormat(stream);
        }
        return detectFormat;
    }


    /**
     * Two format numbers, 6 and 46, map to the same code 12. For an encrypted file the password is
     * checked by opening the stream with LoadOptions, and the code is reported only if that
     * succeeds.
     */
    private long detectCellsFormat(LicenseStream stream, String password) {
        stream.setPosition(0);
        Dictionary<Integer, Long> cellsMap = new Dictionary<Integer, Long>();
        cellsMap.addItem(6, 12L);
        cellsMap.addItem(5, 11L);
        cellsMap.addItem(1, 15L);
        cellsMap.addItem(14, 9L);
        cellsMap.addItem(55, 65L);
        cellsMap.addItem(16, 14L);
        cellsMap.addItem(7, 13L);
        cellsMap.addItem(46, 12L);
        cellsMap.addItem(8, 82L);
        cellsMap.addItem(9, 83L);

        try {
            FileFormatInfo info = FileFormatUtil.detectFileFormat(stream.toInputStream());
            if (cellsMap.containsKey(info.getFileFormatType())) {
                // Unencrypted files are reported without being opened. A FillException or missing
                // class while opening gives -1. Any other exception from the constructor falls to
                // the outer Exception branch, which logs it and also ends at -1.
                if (info.isEncrypted()) {
                    try {

                        LoadOptions options = new LoadOptions();
                        options.setPassword(password);
                        // FileFormatUtil may have moved the position, so the stream is rewound
                        // before it is read a second time.
                        stream.setPosition(0L);
                        new RenderContext2(stream.toInputStream(), options);
                    } catch (NoClassDefFoundError e) {
                        return -1L;
                    } catch (FillException e) {
                        return -1L;
                    }
                }
                return cellsMap.get_Item(info.getFileFormatType());
            }
            return -1L;

        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not cells");
        }

        return -1L;
    }


    /**
     * Follows the same pattern as detectCellsFormat: the loader reports a format number and an
     * encryption flag, and an encrypted file must open with the password before its code is
     * returned. Here any exception while opening yields -1 without logging.
     */
    private long detectSlidesFormat(LicenseStream stream, String password) {
        stream.setPosition(0);
        Dictionary<Integer, Long> slidesMap = new Dictionary<Integer, Long>();
        slidesMap.addItem(5, 21L);
        slidesMap.addItem(1, 17L);
        slidesMap.addItem(3, 19L);
        slidesMap.addItem(4, 20L);
        slidesMap.addItem(10, 62L);
        slidesMap.addItem(6, 78L);
        slidesMap.addItem(9, 79L);
        slidesMap.addItem(7, 80L);
        slidesMap.addItem(8, 81L);

        DocumentLoader loader = new DocumentLoader();
        try {
            PresentationInfo info = loader.load(stream.toInputStream());
            if (slidesMap.containsKey(info.getLoadFormat())) {
                if (info.isEncrypted()) {
                    try {
                        PresentationLoadOptions options = new PresentationLoadOptions();
                        options.setPassword(password);
                        stream.setPosition(0L);
                        new Presentation2(stream.toInputStream(), options);
                    } catch (Exception e) {
                        return -1L;
                    }
                }
                return slidesMap.get_Item(info.getLoadFormat());
            } else {
                return -1L;
            }
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (DocumentRuntimeStateException e) {
            return -1L;
        } catch (DocumentFormatException e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not slides");
        }
        return -1;
    }


    /**
     * Looks up getFileFormatType() of the result in mailMap, which has three entries. An unmapped
     * type or a logged exception leaves -1.
     */
    private long detectMailFormat(LicenseStream stream) {
        long detectFormat = -1;
        stream.setPosition(0);
        Dictionary<Integer, Long> mailMap = new Dictionary<Integer, Long>();

        mailMap.addItem(2, 43L);
        mailMap.addItem(3, 44L);
        mailMap.addItem(1, 42L);

        try {
            d version = e.d(stream.toInputStream());
            if (mailMap.containsKey(version.getFileFormatType())) {
                detectFormat = mailMap.get_Item(version.getFileFormatType());
            }
        } catch (NoClassDefFoundError ex) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not mail");
        }

        return detectFormat;
    }


    /**
     * Load format 0 maps to 53 but still needs detectVdxFormat to confirm it. If that fails, or no
     * mapped format was found at all, detectVdwFormat gets a final try.
     */
    private long detectDiagramFormat(LicenseStream stream) {
        long detectFormat = -1;
        stream.setPosition(0);
        Dictionary<Integer, Long> diagramMap = new Dictionary<Integer, Long>();

        diagramMap.addItem(7, 47L);
        diagramMap.addItem(1, 46L);
        diagramMap.addItem(4, 51L);
        diagramMap.addItem(0, 53L);
        diagramMap.addItem(8, 70L);
        diagramMap.addItem(2, 50L);
        diagramMap.addItem(3, 48L);
        diagramMap.addItem(5, 49L);
        diagramMap.addItem(9, 69L);
        diagramMap.addItem(42, 72L);
        diagramMap.addItem(43, 73L);
        diagramMap.addItem(44, 74L);

        try {
            DiagramLoadInfo version = DiagramFormatDetector.detect(stream.toInputStream());
            if (diagramMap.containsKey(version.getLoadFormat())) {
                detectFormat = diagramMap.get_Item(version.getLoadFormat());
            }
        } catch (NoClassDefFoundError e) {
            // A missing class sets -1 instead of returning, unlike the other detectors, so the vdw
            // attempt below still runs.
            detectFormat = -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not diagram");
        }

        // detectVdxFormat returns either 53 or -1, so a failed confirmation falls straight into
        // the next check.
        if (detectFormat == 53L) {
            detectFormat = detectVdxFormat(stream);
        }

        if (detectFormat == -1) {
            detectFormat = detectVdwFormat(stream);
        }

        return detectFormat;
    }


    /**
     * Returns 41 when construction over the stream finishes without throwing, and the instance is
     * discarded. There is no rewind here because detectFormat has just done it.
     */
    private long detectTasksFormat(LicenseStream stream) {
        try {
            new ao(stream.toInputStream());
            return 41L;
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (aW e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not tasks");
        }

        return -1;
    }


    /**
     * Construction is the test: a normal return gives 27 and any exception gives -1.
     * detectXpsFormat makes the same call with a different second argument and returns 28.
     */
    private long detectEpubFormat(LicenseStream stream) {
        try {
            stream.setPosition(0L);
            new U(stream.toInputStream(), new Z());
            return 27L;
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not epub");
        }
        return -1L;
    }


    private long detectXpsFormat(LicenseStream stream) {
        try {
            stream.setPosition(0L);
            new U(stream.toInputStream(), new el());
            return 28L;
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not xps");
        }
        return -1L;
    }


    /**
     * Confirms the diagram result by constructing VisioDocument with second argument 0.
     * VisioException and IllegalStateException return -1 silently, and other exceptions are
     * logged.
     */
    private long detectVdxFormat(LicenseStream stream) {
        try {
            stream.setPosition(0L);
            new VisioDocument(stream.toInputStream(), 0);
            return 53L;
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (VisioException e) {
            return -1L;
        } catch (IllegalStateException e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not vdx");
        }

        return -1L;
    }


    /**
     * Works like detectVdxFormat, with argument 6 and code 52. VisioException has no branch of its
     * own here.
     */
    private long detectVdwFormat(LicenseStream stream) {
        try {
            stream.setPosition(0L);
            new VisioDocument(stream.toInputStream(), 6);
            return 52L;
        } catch (NoClassDefFoundError e) {
            return -1L;
        } catch (IllegalStateException e) {
            return -1L;
        } catch (Exception ex) {
            logger.logObject("The file was detected as not vdw");
        }

        return -1L;
    }


    /**
     * Compares the value from CadImage2.getFileFormat with the capMap keys for exact equality, and
     * three keys share code 68. Nothing is caught here, so an exception thrown by getFileFormat
     * propagates out of detectFormat.
     */
    private long detectCadImageFormat(LicenseStream stream) {
        long detectFormat = -1;
        stream.setPosition(0);
        Dictionary<Long, Long> capMap = new Dictionary<Long, Long>();

        capMap.addItem(268435456L, 68L);
        capMap.addItem(536870912L, 68L);
        capMap.addItem(1073741824L, 68L);
        capMap.addItem(2251799813685248L, 76L);
        capMap.addItem(1125899906842624L, 77L);

        long fileFormat = CadImage2.getFileFormat(stream.toInputStream());

        if (capMap.containsKey(fileFormat)) {
            detectFormat = capMap.get_Item(fileFormat);

        }

        return detectFormat;
    }


    /**
     * Checks a single 16-byte signature with the same loop as the other tables; a stream under 16
     * bytes gives null and then -1.
     */
    private long detectOneNoteFormat(LicenseStream stream) {
        stream.setPosition(0);
        Dictionary<String, Long> typeMap = new Dictionary<String, Long>();
        typeMap.addItem("E4-52-5C-7B-8C-D8-A7-4D-AE-B1-53-78-D0-29-96-D3", 71L);

        Iterator iterator = typeMap.getKeys().getEnumerator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String[] list = Strings.split(key, '-');
                String header = readHeaderHex(stream, list.length);
                if (header == null) {
                    continue;
                }

                if (Strings.equals(header, key)) {
                    return typeMap.get_Item(key);
                }
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return -1;
    }

    /**
     * Always reads from position 0, whatever the current position, and loops because one read may
     * return fewer bytes than asked. The caller gets exactly count bytes or an exception, and the
     * position is left at count.
     */
    private byte[] readHeader(LicenseStream stream, int count) {
        stream.setPosition(0L);
        byte[] buffer = new byte[count];
        int total = 0;
        while (total < count) {
            int read = stream.read(buffer, total, count - total);
            // A zero-byte read means the stream ended before count bytes. readHeaderHex catches
            // the EndOfStreamException, so the magic-number loops skip a key longer than the file.
            if (read == 0) {
                throw new EndOfStreamException();
            }

            total += read;
        }

        Diagnostics.assert_(total == count);
        return buffer;
    }

    /**
     * Reads count bytes as readHeader does and gives them as dash-separated uppercase hex, or null
     * when the stream is shorter than count.
     */
    private String readHeaderHex(LicenseStream stream, int count) {
        // Only EndOfStreamException becomes null; other exceptions from the read reach the caller
        // unchanged.
        try {
            return BitConverter.toString(readHeader(stream, count));
        } catch (EndOfStreamException e) {
            return null;
        }
    }

    /**
     * Decodes the whole stream as text and tries the patterns from most to least specific. An SVG
     * root, optionally after an XML declaration, is tested before a bare declaration, so SVG files
     * are not reported as 23. Without a match, the text code 7 is kept.
     */
    private long detectTextFormat(LicenseStream stream){
        stream.setPosition(0L);
        String text = Encodings.getTextEncoding().getString(stream.toBytes());
        if(RegexPattern.isMatch(text, "(<\\?xml\\b[^>]*\\?>)?<svg\\b[^>]*>(.*?)</svg>", 4)){
           return 54L;
        }
        if(RegexPattern.isMatch(text, "<\\?xml\\b[^>]*\\?>", 4)){
            return 23L;
        }
        if(RegexPattern.isMatch(text, "\\\\documentclass(.*)\\{article\\}", 4)){
            return 66L;
        }
        // Returns 77, the same code that detectCadImageFormat maps one of its values to.
        if(RegexPattern.isMatch(text, "ISO-10303-21;", 4)){
            return 77L;
        }
        return 7L;
    }
}
