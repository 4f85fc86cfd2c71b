/*
 * Inspects a presentation stream once at construction and records its load format code and whether
 * it is encrypted. The first byte chooses between two paths. The package path uses OpenXmlDetector
 * and may open an OpcPackage3 or PresentationPackage reader. The compound-file path uses
 * PresentationLoader flags and may open a CompoundFileReader. The work runs inside a DocumentMeter
 * request, and a seekable stream is kept only for encrypted input.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.impl.io.FileInfo;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage3;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import com.belvovio.signature.internal.chart.layout.slides.impl.storage.CompoundFileReader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.SeekableStreams;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.Operators;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.ClassIdentifier;

/**
*
Represents information about a recognized presentation file.
*
*/
public final class PresentationLoadInfo implements BookmarkIndexRefElement {

    /**
    
    true if the recognized presentation is encrypted.
    
    */
    @Override
    public final boolean isEncrypted() {
        return encrypted;
    }

    /**
    
    LoadFormat of the recognized file.
    
    */
    @Override
    public final int getLoadFormat() {
        return formatCode;
    }

    /**
     * Detects the format and encryption of the given presentation stream.
     */
    PresentationLoadInfo(RandomAccessStream inputStream, FileInfo fileInfo) {
        this.fileInfo = fileInfo;
        encrypted = false;

        // Detection seeks within the stream, so the input is made seekable; the finally block
        // below disposes or keeps any new stream this creates.
        RandomAccessStream actualStream = SeekableStreams.ensureSeekable(inputStream);

        ClassIdentifier task = ClassIdentifier.current().getHandle();
        try {
            DocumentMeter.beginRequest(task.getHandle());

            boolean tryOpenXmlPackage = false;

            int b0;
            // Only a positive read result is stepped back over. A first byte of 'P' selects the
            // package path, and any other byte, or a zero or negative result, selects the
            // compound-file path.
            if ((b0 = actualStream.readByte()) > 0) {
                // step back over the byte just read
                actualStream.seek(-1, 1);
                tryOpenXmlPackage = ((byte) b0) == 'P';
            }

            if (tryOpenXmlPackage) {
                // One-element array used as an output parameter; detectPackage writes the detected
                // format code into slot 0.
                int[] formatCodeBoxed = new int[]{(int) 0};
                boolean success = OpenXmlDetector.detectPackage(actualStream, formatCodeBoxed);

                int formatCode = formatCodeBoxed[0];

                if (success) {
                    rewindStream(actualStream);
                    // For an encrypted package the format code is still recorded, but no document
                    // reader is created.
                    encrypted = OpenXmlDetector.isEncryptedPackage(actualStream);
                    this.formatCode = formatCode;
                    if (!encrypted) {
                        rewindStream(actualStream);
                        documentReader = new OpcPackage3(actualStream);
                    }
                } else {
                    // When package detection fails, the stream is opened as a PresentationPackage
                    // and the format is taken from its presentation part's content type. Any
                    // RuntimeException here leaves the code at 0xff.
                    try {
                        rewindStream(actualStream);
                        documentReader = new PresentationPackage(actualStream);
                        this.formatCode = detectBinaryFormat();
                    } catch (RuntimeException e) {
                        this.formatCode = 0xff;
                    }
                }
            } else {
                try {
                    if (PresentationLoader.isEncryptedFile(actualStream)) {
                        encrypted = true;
                        formatCode = detectOpenXmlFormat(inputStream);
                    } else {
                        boolean isPowerPoint97 = false, isPowerPoint95 = false, isPowerPoint4 = false;
                        boolean[] isPowerPoint97Boxed = new boolean[]{isPowerPoint97};
                        boolean[] isPowerPoint95Boxed = new boolean[]{isPowerPoint95};
                        boolean[] isPowerPoint4Boxed = new boolean[]{isPowerPoint4};
                        // The three flags come back through one-element arrays and are copied into
                        // the locals.
                        PresentationLoader.readFileFlags(actualStream, isPowerPoint97Boxed, isPowerPoint95Boxed, isPowerPoint4Boxed);
                        isPowerPoint97 = isPowerPoint97Boxed[0];
                        isPowerPoint95 = isPowerPoint95Boxed[0];
                        isPowerPoint4 = isPowerPoint4Boxed[0];
                        if (isPowerPoint97 || isPowerPoint95) {
                            this.formatCode = 0x0b;
                        } else if (isPowerPoint4 || PresentationLoader.isPasswordProtected(actualStream)) {
                            encrypted = true;
                            formatCode = hasPpsExtension() ? 2 : 1;
                        } else {
                            formatCode = hasPpsExtension() ? 2 : 1;
                            rewindStream(actualStream);
                            packageReader = PresentationLoader.openCompoundFile(actualStream);
                        }
                    }
                } catch (InvalidPresentationException | UnsupportedFileFormatException e) {
                    this.formatCode = 0xff;
                }
            }

            DocumentMeter.recordFileSize(task.getHandle(), actualStream);

        } catch (RuntimeException ex) {
            // On a runtime failure the DocumentMeter request is completed here before the
            // exception is rethrown.
            DocumentMeter.completeRequest(task.getHandle());
            throw ex;
        } finally {
            // Encrypted input keeps a seekable stream: the wrapper from ensureSeekable if one was
            // made, otherwise a copy of the rewound original. Unencrypted input disposes only a
            // wrapper, never the caller's own stream.
            if (encrypted) {
                if (actualStream != inputStream)
                    stream = actualStream;
                else {
                    rewindStream(inputStream);
                    stream = SeekableStreams.copyToSeekableStream(inputStream);
                }
            } else if (actualStream != inputStream) {
                actualStream.dispose();
            }
        }
    }

    private final FileInfo fileInfo;

    private boolean hasPpsExtension() {
        // A null fileInfo counts as no match, and String.equals makes the comparison exact and
        // case-sensitive.
        return fileInfo != null && ".pps".equals(fileInfo.getExtension());
    }

    /**
     * Positions in this table are the switch cases in detectOpenXmlFormat, so reordering the names
     * changes the returned codes.
     */
    private static final NameTable extensions = new NameTable(".ppsx", ".potx", ".pptm", ".ppsm", ".potm");

    private int detectOpenXmlFormat(RandomAccessStream stream) {
        // Only a FileStream has a path to take an extension from; any other stream gets the
        // default code.
        FileStream fileStream = Operators.tryCast(stream, FileStream.class);
        if (fileStream == null) {
            return 3; //pptx
        }

        switch (extensions.indexOf(FontNames.getExtension(fileStream.getPath()))) {
            case 0:
                return 4; // ppsx
            case 1:
                return 6; // potx
            case 2:
                return 7; // pptm
            case 3:
                return 8; // ppsm
            case 4:
                return 9; // potm
            default:
                return 3; //pptx
        }
    }

    private int detectBinaryFormat() {
        int result = 0xff;
        // Maps the content-type index to a format code. For example, index 2 yields 4 and index 4
        // yields 6, while an index outside 0 to 5 leaves 0xff.
        switch (PresentationContentTypes.getFormatIndex(((PresentationPackage) documentReader).getPresentationPart().getPart().getContentType(), 0)) {
            case 0:
                result = 3;
                break;
            case 1:
                result = 7;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 8;
                break;
            case 4:
                result = 6;
                break;
            case 5:
                result = 9;
                break;
        }
        return result;
    }

    private boolean encrypted;
    private int formatCode;
    private RandomAccessStream stream;

    private DocumentLoader documentReader;
    private CompoundFileReader packageReader;

    private void rewindStream(RandomAccessStream stream) {
        stream.seek(0, 0);
    }
}
