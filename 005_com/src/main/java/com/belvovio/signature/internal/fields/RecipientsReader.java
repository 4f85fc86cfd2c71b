/*
 * Reads mail-merge recipient data from a separate part. The id attribute selects the part, whose
 * root must be in the WordprocessingML main namespace. Each recipientData child is handed to the
 * base reader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class RecipientsReader extends BaseRecipientsReader
{
    private static final ElementNameTable RECIPIENT_NAMES;
    
    @Override
    protected final void readRecipients(final AbstractNodeWriter abstractNodeWriter, final MailMergeSource mailMergeSource) throws Exception {
        final AbstractDocumentReader abstractDocumentReader = (AbstractDocumentReader)abstractNodeWriter;
        final String id = abstractDocumentReader.getSettings().getAttribute("id", (String)null);
        abstractDocumentReader.pushPartReader(id);
        // The finally block pops the part reader on every exit, including the early return for a
        // foreign namespace and any exception.
        try {
            final WmlElementReader settings = abstractDocumentReader.getSettings();
            // The expected namespace follows the field factory's strict flag, so a strict part is
            // checked against the strict URI.
            if (!StringHelper.equals(settings.getNamespaceURI(), WordNamespaces.namespaceAt(1, abstractDocumentReader.getFieldFactory().isStrict()))) {
                return;
            }
            while (settings.moveToNextChild("recipients")) {
                switch (RecipientsReader.RECIPIENT_NAMES.indexOf(settings.getLocalName())) {
                    case 0:
                        super.readRecipients(abstractDocumentReader, mailMergeSource);
                        continue;
                    default:
                        settings.skipElement();
                        continue;
                }
            }
        }
        finally {
            abstractDocumentReader.popReader();
        }
    }
    
    static {
        RECIPIENT_NAMES = new ElementNameTable(new String[] { "recipientData" });
    }
}
