package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vi.xml.marshall.impl.VIISignatureEntryPreMarshaller;
import de.dalrefen.vii.common.Description;

import java.util.List;

/**
 * Writes a PDF signature with its field name, level, policy, place and reason.
 */
public class PAdESSignatureEntryPreMarshaller extends VIISignatureEntryPreMarshaller<PAdESSignatureEntry> {

    public PAdESSignatureEntryPreMarshaller() {
        super(PAdESSignatureEntry.class);
    }

    @Override
    protected List<Description> getDescriptions(PAdESSignatureEntry signature) {
        return signature.getDescriptions();
    }
}
