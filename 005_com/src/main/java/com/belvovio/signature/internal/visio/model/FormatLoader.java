/*
 * Chooses a loading path for a Visio document by a numeric format ID and runs the matching loader
 * over a GuardedStream wrapper. IDs 0, 2 and 4 go through an XML reader, and 1, 3, 5 and 6 through
 * a binary parser. IDs 7 to 12 first copy the raw bytes into a StreamBuffer on the document's
 * loader context and then go through a package reader.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.platform.system.io.MemoryStream;
import com.belvovio.signature.internal.visio.model.platform.util.collections.FillFormat;
import com.belvovio.signature.internal.visio.model.support.io.StreamUtils;

/**
 * The class that loads Visio file formats into a document.
 */
class FormatLoader {
    private VisioDocument document;
    /**
     * List of fourteen Visio file extensions, built once when the class loads.
     */
    private static final FillFormat extensions;

    static {
        extensions = new FillFormat(
                ".vdx", ".xml", ".vsx", ".vtx",
                ".vsd", ".vss", ".vst", ".vdw",
                ".vsdx", ".vstx", ".vssx", ".vsdm",
                ".vstm", ".vssm");
    }


    public FormatLoader(VisioDocument document) {
        this.document = document;
    }


    /**
     * Loads the original document format.
     */
    public void loadByType(com.belvovio.signature.internal.visio.model.platform.system.io.Assignment stream, int formatID) throws Exception {
        GuardedStream guarded = new GuardedStream(stream);

        // An ID outside 0 to 12 matches no case and loads nothing.
        switch (formatID) {
            case 0:
            case 2:
            case 4:
                XmlStreamReader loader = new XmlStreamReader(guarded);
                new VisioDocumentLoader(document, loader).load();
                break;

            case 1:
            case 3:
            case 5:
            case 6:
                MainSubmitter hamlet = new MainSubmitter(document, new VisioDocumentParser(guarded));
                hamlet.load();
                break;

            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // The stream is copied into memory and rewound so the buffer reads it from the
                // start.
                MemoryStream temp = new MemoryStream();
                StreamUtils.copy(stream, temp);
                temp.setPosition(0L);

                attachStorage(temp, document);

                PackageReader support = new PackageReader(guarded);
                new ElementAttributes(document, support).load();
                break;
        }
    }

    void attachStorage(com.belvovio.signature.internal.visio.model.platform.system.io.Assignment stream, VisioDocument doc) throws Exception {
        // A new LoaderContext replaces any earlier one; it must exist before its buffer is
        // assigned.
        doc.loaderContext = new LoaderContext(doc);
        doc.loaderContext.buffer = new StreamBuffer();
        doc.loaderContext.buffer.readStream(stream);
    }
}
