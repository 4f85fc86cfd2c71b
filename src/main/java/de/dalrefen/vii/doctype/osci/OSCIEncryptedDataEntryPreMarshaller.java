/*
 * Converts an encrypted-data entry into its XML profile form. After the inherited pre-marshalling,
 * each reader certificate is pre-marshalled and referenced from an encrypted-data info element.
 * That element then becomes the document's "other" content.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.core.DocumentType;
import bos.vr.profile.v1_3.osci.OSCIEncryptedDataInfoType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vii.doctype.VIICertEntry;

public class OSCIEncryptedDataEntryPreMarshaller extends OSCIDocumentEntryPreMarshaller<OSCIEncryptedDataEntry> {

    public OSCIEncryptedDataEntryPreMarshaller() {
        super(OSCIEncryptedDataEntry.class);
    }

    @Override
    public void preMarshall(OSCIEncryptedDataEntry doc, MarshallingContext context) throws PreMarshallerException {
        super.preMarshall(doc, context);

        DocumentType docType = context.getDoc(doc);

        OSCIEncryptedDataInfoType info = OSCIConstants.OSCI_FACTORY.createOSCIEncryptedDataInfoType();
        // Each reader is pre-marshalled before its certificate is looked up in the context. With
        // no readers the info element is still attached, just empty.
        for (VIICertEntry reader : doc.getCipheredFor()) {
            preMarshal(reader, context);
            info.getEncryptedFor().add(context.getCert(reader));
        }
        // A fresh any-type container replaces whatever "other" value docType held, so only the
        // encrypted-data info ends up there.
        docType.setOther(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType());
        docType.getOther().getAny().add(OSCIConstants.OSCI_FACTORY.createOSCIEncryptedDataInfo(info));
    }
}
