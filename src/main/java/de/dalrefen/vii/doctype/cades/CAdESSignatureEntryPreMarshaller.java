package de.dalrefen.vii.doctype.cades;

import bos.vr.profile.v1_3.cades.CAdESSignatureInfoType;
import bos.vr.profile.v1_3.core.SignatureType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vi.xml.marshall.impl.VIISignatureEntryPreMarshaller;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.SignalReasons;

import java.util.List;

/**
 * Writes a CAdES signature with its compliance level and the check of its signing certificate
 * attribute.
 */
public class CAdESSignatureEntryPreMarshaller extends VIISignatureEntryPreMarshaller<CAdESSignatureEntry> {

    public CAdESSignatureEntryPreMarshaller() {
        super(CAdESSignatureEntry.class);
    }

    @Override
    public void preMarshall(CAdESSignatureEntry signature, MarshallingContext context) throws PreMarshallerException {
        super.preMarshall(signature, context);
        SignatureType sigType = context.getSignature(signature);
        CAdESSignatureInfoType info = CAdESConstants.CADES_FACTORY.createCAdESSignatureInfoType();
        if (signature.getComplianceLevel() != null) {
            info.setComplianceLevel(signature.getComplianceLevel().name());
        }
        if (signature.getCertHashIntegrityReason() != null) {
            info.setCertificateHashValid(signature.getCertHashIntegrityReason() == SignalReasons.VALID);
        }
        sigType.setOther(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType());
        sigType.getOther().getAny().add(CAdESConstants.CADES_FACTORY.createCAdESSignatureInfo(info));
    }

    @Override
    protected List<Description> getDescriptions(CAdESSignatureEntry signature) {
        return signature.getDescriptions();
    }
}
