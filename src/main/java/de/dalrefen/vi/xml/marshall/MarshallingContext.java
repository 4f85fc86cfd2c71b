package de.dalrefen.vi.xml.marshall;

import bos.vr.profile.v1_3.core.CertificateType;
import bos.vr.profile.v1_3.core.DocumentType;
import bos.vr.profile.v1_3.core.SignatureType;

import de.dalrefen.vi.xml.marshall.impl.VIICertEntryPreMarshaller;
import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;
import de.dalrefen.vi.xml.marshall.impl.VIISignatureEntryPreMarshaller;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIIEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The report parts made so far, one per entry; each entry is pre-marshalled once, by the most
 * specific pre-marshaller that supports it.
 */
public class MarshallingContext {

    private final List<PreMarshaller<?>> preMarshallers = new ArrayList<>();
    private final MarshallingOptions options;
    private final Map<VIIEntry, Object> parts = new IdentityHashMap<>();

    public MarshallingContext(List<PreMarshaller<?>> preMarshallers, MarshallingOptions options) {
        this.preMarshallers.addAll(preMarshallers);
        this.preMarshallers.add(new VIIDocumentEntryPreMarshaller<>(VIIDocumentEntry.class));
        this.preMarshallers.add(new VIISignatureEntryPreMarshaller<>(VIISignatureEntry.class));
        this.preMarshallers.add(new VIICertEntryPreMarshaller());
        this.options = options;
    }

    public MarshallingOptions getOptions() {
        return options;
    }

    /**
     * Makes the report part of the entry unless it is made already.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void preMarshal(VIIEntry entry) throws PreMarshallerException {
        if (entry == null || parts.containsKey(entry)) {
            return;
        }
        PreMarshaller best = null;
        for (PreMarshaller<?> p : preMarshallers) {
            if (p.supports(entry) && (best == null || best.getEntryClass().isAssignableFrom(p.getEntryClass())
                    && best.getEntryClass() != p.getEntryClass())) {
                best = p;
            }
        }
        best.preMarshall(entry, this);
    }

    public DocumentType getDoc(VIIDocumentEntry entry) {
        return (DocumentType) parts.get(entry);
    }

    public void putDoc(VIIDocumentEntry entry, DocumentType doc) {
        parts.put(entry, doc);
    }

    public SignatureType getSignature(VIISignatureEntry entry) {
        return (SignatureType) parts.get(entry);
    }

    public void putSignature(VIISignatureEntry entry, SignatureType signature) {
        parts.put(entry, signature);
    }

    public CertificateType getCert(VIICertEntry entry) {
        return (CertificateType) parts.get(entry);
    }

    public void putCert(VIICertEntry entry, CertificateType cert) {
        parts.put(entry, cert);
    }
}
