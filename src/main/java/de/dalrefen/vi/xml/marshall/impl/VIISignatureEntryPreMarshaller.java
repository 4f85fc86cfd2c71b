package de.dalrefen.vi.xml.marshall.impl;

import bos.vr.profile.v1_3.core.SignatureType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.util.XMLGregorianCalenderUtil;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;

import java.util.List;
import java.util.Locale;

/**
 * Writes a signature: its author, time, algorithm, integrity, result and time-stamps.
 */
public class VIISignatureEntryPreMarshaller<S extends VIISignatureEntry> extends AbstractPreMarshaller<S> {

    public VIISignatureEntryPreMarshaller(Class<S> signatureClass) {
        super(signatureClass);
    }

    @Override
    public void preMarshall(S signature, MarshallingContext context) throws PreMarshallerException {
        Locale locale = context.getOptions().getLocale();
        SignatureType sigType = MarshallingConstants.CORE_FACTORY.createSignatureType();
        context.putSignature(signature, sigType);
        if (signature.getAuthor() != null) {
            context.preMarshal(signature.getAuthor());
            sigType.setAuthor(context.getCert(signature.getAuthor()));
        }
        sigType.setSigningTime(XMLGregorianCalenderUtil.forDate(signature.getSigningTime()));
        if (signature.getSignatureAlgorithm() != null) {
            sigType.setSignatureAlgorithm(signature.getSignatureAlgorithm().name());
        }
        try {
            Signal integrity = signature.getIntegrity();
            sigType.setIntegrity(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createVerificationResult(integrity,
                    (signature.getIntegrityReason() != null ? signature.getIntegrityReason()
                            : SignalReasons.getSignalReasonForSignal(integrity)).getText(locale)));
            sigType.setResult(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createVerificationResult(signature.getCumulated(),
                    signature.getFirstCumulatedReason().getText(locale)));
            for (Description d : getDescriptions(signature)) {
                String text = Texts.of(d, locale);
                if (text != null) {
                    sigType.getDescription().add(text);
                }
            }
        } catch (RuntimeException e) {
            throw new PreMarshallerException("cannot describe a signature", e);
        }
        for (VIITimestampSignatureEntry ts : signature.getTimestamps()) {
            context.preMarshal(ts);
            sigType.getTimestamp().add(context.getSignature(ts));
        }
    }

    /**
     * @return what is to be said of this kind of signature; none here
     */
    protected List<Description> getDescriptions(S signature) {
        return List.of();
    }
}
