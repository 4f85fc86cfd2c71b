/*
 * Prepares an OSCI attachment entry for marshalling. After the inherited OSCI document steps, it
 * attaches an attachment info element carrying the entry's MIME type to the entry's document type.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.core.DocumentType;
import bos.vr.profile.v1_3.osci.OSCIAttachmentInfoType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;

public class OSCIAttachmentEntryPreMarshaller extends OSCIDocumentEntryPreMarshaller<OSCIAttachmentEntry>
{
    public OSCIAttachmentEntryPreMarshaller()
    {
        super(OSCIAttachmentEntry.class);
    }

    @Override
    public void preMarshall(final OSCIAttachmentEntry doc, final MarshallingContext context)
            throws PreMarshallerException
    {
        super.preMarshall(doc, context);

        DocumentType docType = context.getDoc(doc);

        OSCIAttachmentInfoType info = OSCIConstants.OSCI_FACTORY.createOSCIAttachmentInfoType();
        info.setMimeType(doc.getMimeType());
        // Replaces any Other content already set on the document type with a container holding
        // just this info.
        docType.setOther(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType());
        docType.getOther().getAny().add(OSCIConstants.OSCI_FACTORY.createOSCIAttachmentInfo(info));
    }
}
