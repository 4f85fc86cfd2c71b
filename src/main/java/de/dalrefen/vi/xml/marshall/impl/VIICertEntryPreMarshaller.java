package de.dalrefen.vi.xml.marshall.impl;

import bos.vr.profile.v1_3.core.CertificateType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.util.XMLGregorianCalenderUtil;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIIdentityEntry;

import java.util.Locale;

/**
 * Writes a certificate: its holder, issuer, role, quality and the result of its check.
 */
public class VIICertEntryPreMarshaller extends AbstractPreMarshaller<VIICertEntry> {

    public VIICertEntryPreMarshaller() {
        super(VIICertEntry.class);
    }

    @Override
    public void preMarshall(VIICertEntry cert, MarshallingContext context) throws PreMarshallerException {
        Locale locale = context.getOptions().getLocale();
        CertificateType certType = MarshallingConstants.CORE_FACTORY.createCertificateType();
        context.putCert(cert, certType);
        try {
            if (cert.getCertificate() != null) {
                certType.setSubject(cert.getCertificate().getSubject().getDisplayName());
                certType.setIssuer(cert.getCertificate().getIssuer().getDisplayName());
                certType.setSerialNumber(cert.getCertificate().getSerialNumber().toString());
            }
            if (cert.getCertificateType() != null) {
                certType.setOwnerType(cert.getCertificateType().getCaption(locale));
            }
            VIIIdentityEntry identity = cert.getEffectiveIdentityObject();
            certType.setQuality(identity.getQuality().name());
            certType.setValidationTime(XMLGregorianCalenderUtil.forDate(identity.getVerificationTime()));
            certType.setValidationMethods(identity.getValidationMethods());
            certType.setResult(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createVerificationResult(cert.getCumulated(),
                    cert.getFirstCumulatedReason().getText(locale)));
        } catch (RuntimeException e) {
            throw new PreMarshallerException("cannot describe a certificate", e);
        }
    }
}
