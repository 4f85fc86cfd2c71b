package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vi.xml.marshall.impl.VIISignatureEntryPreMarshaller;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes an XAdES signature with its format, level, policy, place and commitments.
 */
public class XAdESSignatureEntryPreMarshaller extends VIISignatureEntryPreMarshaller<XAdESSignatureEntry> {

    public XAdESSignatureEntryPreMarshaller() {
        super(XAdESSignatureEntry.class);
    }

    @Override
    protected List<Description> getDescriptions(XAdESSignatureEntry signature) {
        List<Description> result = new ArrayList<>();
        result.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.xades.format", signature.getAdESSignatureFormat(),
                "de.dalrefen.vii.doctype.xades.xades_messages"));
        result.addAll(signature.getDescriptions());
        return result;
    }
}
