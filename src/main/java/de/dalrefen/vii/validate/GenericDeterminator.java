package de.dalrefen.vii.validate;

import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;
import de.dalrefen.vii.doctype.VIIValidationTimeProvider;

import java.util.Date;

/**
 * Names the authors of a document's signatures and time-stamps, each at its signing time (or now
 * if that is unknown).
 */
public class GenericDeterminator<D extends VIIDocumentEntry> implements Determinator<D> {

    private final Class<D> documentClass;

    public GenericDeterminator(Class<D> documentClass) {
        this.documentClass = documentClass;
    }

    @Override
    public boolean supports(VIIDocumentEntry viiDocumentEntry) {
        return documentClass.isInstance(viiDocumentEntry);
    }

    @Override
    public PairsMap determineCertificates(D viiDocumentEntry) {
        PairsMap pairs = new PairsMap();
        Date now = new Date();
        for (VIISignatureEntry signature : viiDocumentEntry.getSignatureChilds()) {
            add(pairs, signature, now);
        }
        return pairs;
    }

    private void add(PairsMap pairs, VIISignatureEntry signature, Date now) {
        VIICertEntry author = signature.getAuthor();
        if (author != null && author.getCertificate() != null) {
            Date time = author instanceof VIIValidationTimeProvider ? ((VIIValidationTimeProvider) author).getValidationTime()
                    : author.getVerificationTime();
            pairs.add(new CertificateDatePair(time != null ? time : now, author.getCertificate()), author);
        }
        for (VIITimestampSignatureEntry ts : signature.getTimestamps()) {
            add(pairs, ts, now);
        }
    }
}
