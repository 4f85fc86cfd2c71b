package de.dalrefen.vi.xml.marshall.impl;

import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIIEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Writes a document: its name, type, result with the reason for it, descriptions, signatures,
 * further certificates and inner documents.
 */
public class VIIDocumentEntryPreMarshaller<D extends VIIDocumentEntry> extends AbstractPreMarshaller<D> {

    private final Map<SignalReason, String> verificationResults = new LinkedHashMap<>();

    public VIIDocumentEntryPreMarshaller(Class<D> documentClass) {
        super(documentClass);
    }

    /**
     * A document with this reason gets this status message of the profile.
     */
    protected void putVerificationResult(SignalReason reason, String statusMessage) {
        verificationResults.put(reason, statusMessage);
    }

    @Override
    public void preMarshall(D doc, MarshallingContext context) throws PreMarshallerException {
        Locale locale = context.getOptions().getLocale();
        DocumentType docType = MarshallingConstants.CORE_FACTORY.createDocumentType();
        context.putDoc(doc, docType);
        try {
            docType.setFileName(doc.getFilename());
            docType.setType(doc.getClass().getSimpleName());
            SignalReason reason = doc.getCumulatedReason();
            docType.setResult(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createVerificationResult(doc.getCumulated(),
                    reason == null ? null : reason.getText(locale)));
            for (SignalReason r : doc.getCumulatedReasons()) {
                if (verificationResults.containsKey(r)) {
                    docType.getStatusMessage().add(verificationResults.get(r));
                }
            }
            List<Description> descriptions = new ArrayList<>();
            descriptions.add(doc.getDocumentDescription());
            descriptions.addAll(doc.getDescriptions());
            for (Description d : descriptions) {
                String text = Texts.of(d, locale);
                if (text != null) {
                    docType.getDescription().add(text);
                }
            }
        } catch (RuntimeException e) {
            throw new PreMarshallerException("cannot describe " + doc.getFilename(), e);
        }
        for (VIISignatureEntry signature : doc.getSignatureChilds()) {
            preMarshal(signature, context);
            docType.getSignature().add(context.getSignature(signature));
        }
        for (VIICertEntry cert : doc.getOtherCertificates()) {
            preMarshal(cert, context);
            docType.getCertificate().add(context.getCert(cert));
        }
        for (VIIDocumentEntry child : doc.getDocumentChilds()) {
            preMarshal(child, context);
            docType.getDocument().add(context.getDoc(child));
        }
    }

    /**
     * Makes the report part of another entry, such as a certificate this document names.
     */
    protected void preMarshal(VIIEntry entry, MarshallingContext context) throws PreMarshallerException {
        context.preMarshal(entry);
    }
}
