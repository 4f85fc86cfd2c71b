/*
 * Converts a message entry into its XML profile form. After the inherited pre-marshalling, it
 * chooses a plain or an extended message-info element, depending on whether the marshalling
 * options carry a proof-of-origin value. It fills that element from the entry's addressee,
 * originator, id, type, subject and reception time stamp, then installs it as the document's only
 * "other" content. Each certificate entry is pre-marshalled before the context is asked for its
 * certificate reference.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.core.DocumentType;
import bos.vr.profile.v1_3.osci.OSCIMessageExtendedInfoType;
import bos.vr.profile.v1_3.osci.OSCIMessageInfoType;
import bos.vr.profile.v1_3.osci.OSCIStatusMessageEnum;
import bos.vr.profile.v1_3.osci.ProofOfOriginCodeList;

import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.MarshallingOptions;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vi.xml.marshall.util.XMLGregorianCalenderUtil;
import de.dalrefen.vii.doctype.VIICertEntry;

import java.util.Date;
import java.util.Map;

public class OSCIMessageEntryPreMarshaller extends OSCIDocumentEntryPreMarshaller<OSCIMessageEntry> {
    
    public OSCIMessageEntryPreMarshaller() {
        super(OSCIMessageEntry.class);
        putVerificationResult(OSCISignalReasons.IDred_NO_INSPECTION, OSCIStatusMessageEnum.NOINSPECTION.value());
    }
    
    @Override
    public void preMarshall(OSCIMessageEntry doc, MarshallingContext context) throws PreMarshallerException {
        super.preMarshall(doc, context);
        
        MarshallingOptions options = context.getOptions();
        Map<String,Object> additionalData = options.getAdditionalData();
        // Null additional data, or a missing "ProofOfOrigin" key, leaves poo null and selects the
        // plain info type. A value of another type makes the cast throw ClassCastException.
        ProofOfOriginCodeList poo = null;
        if (additionalData != null) {
            poo = (ProofOfOriginCodeList) additionalData.get("ProofOfOrigin");
        }
        DocumentType docType = context.getDoc(doc);
        
        OSCIMessageInfoType info = null;
        
        // The extended type is assigned to the base-type variable, so all the setters below apply
        // to either choice.
        if (poo != null) {
            OSCIMessageExtendedInfoType extendedInfo = OSCIConstants.OSCI_FACTORY.createOSCIMessageExtendedInfoType();
            extendedInfo.setProofOfOrigin(poo);
            info = extendedInfo;
        } else {
            info = OSCIConstants.OSCI_FACTORY.createOSCIMessageInfoType();
        }
        
        if (doc.getAddressee() != null) {
            preMarshal(doc.getAddressee(), context);
            info.setAddressee(context.getCert(doc.getAddressee()));
        }
        if (doc.getOriginator() != null) {
            preMarshal(doc.getOriginator(), context);
            info.setOriginator(context.getCert(doc.getOriginator()));
        }
        // Id and subject are copied even when null. The type goes through OSCIMessageTypeUtil, so
        // an unset type (-1) is written as UNKNOWN.
        info.setMessageID(doc.getMessageID());
        info.setMessageType(OSCIMessageTypeUtil.getType(doc));
        info.setSubject(doc.getOSCISubject());
        if (doc.getReceptionOnOSCIManager() != null) {
            Date receptionTime = doc.getReceptionOnOSCIManager().getDate();
            info.setReceptionOnServer(XMLGregorianCalenderUtil.forDate(receptionTime));
            // The time-stamp provider's flat certificate is used to look up the matching entry
            // among this message's other certificates. That entry is then pre-marshalled and
            // referenced like the addressee and originator.
            if (doc.getReceptionOnOSCIManager().hasCertificate()) {
                FlatCertificate cert = doc.getReceptionOnOSCIManager().getCertificate();
                VIICertEntry certEntry = doc.getOtherCertificate(cert);
                preMarshal(certEntry, context);
                info.setReceptionOnServerTimeStampProvider(context.getCert(certEntry));
            }
        }
        
        // A new any-type container replaces any previous "other" value, so the message info is its
        // only element.
        docType.setOther(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType());
        docType.getOther().getAny().add(OSCIConstants.OSCI_FACTORY.createOSCIMessageInfo(info));
    }
    
}
