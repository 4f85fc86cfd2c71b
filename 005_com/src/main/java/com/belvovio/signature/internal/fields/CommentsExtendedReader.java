/*
 * Loads the comments-extended part into the reader's extendedComments table. Each entry is keyed
 * by paragraph id and holds the parent paragraph id and the done flag. If the part is absent the
 * method returns at once; otherwise the part reader is popped after all children are read.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class CommentsExtendedReader {
    private static final ElementNameTable nameIndex = new ElementNameTable("commentEx");

    static void read(AbstractDocumentReader reader) throws Exception {
        WmlElementReader settings;
        if ((settings = reader.createPartReader(reader.getStyleCache().getCommentsExtended())) == null)
            return;

        while (settings.readChild("commentsEx")) {
            switch (nameIndex.indexOf(settings.getLocalName())) {
                case 0:
                    int paraId = ValueConverter.parseHexLong(settings.getAttribute("paraId", "00000000"));
                    int parentParaId = ValueConverter.parseHexLong(settings.getAttribute("paraIdParent", "00000000"));
                    // Any done value other than "0" counts as true, and a missing attribute counts
                    // as false.
                    boolean done = !"0".equals(settings.getAttribute("done", "0"));

                    reader.extendedComments.add(paraId, new IndexFlag(parentParaId, done));
                    break;

                default:
                    settings.skip();
                    break;
            }
        }

        reader.popReader();
    }
}
