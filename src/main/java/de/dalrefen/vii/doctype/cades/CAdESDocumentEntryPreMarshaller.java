package de.dalrefen.vii.doctype.cades;

import bos.vr.profile.v1_3.cades.CAdESDocumentType;
import bos.vr.profile.v1_3.cms.CMSDocumentInfoType;
import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;
import de.dalrefen.vii.doctype.cms.CMSConstants;
import de.dalrefen.vii.doctype.cms.SignatureTypeTypeUtil;

/**
 * Writes a CAdES document with its type and, as for CMS, whether it is detached.
 */
public class CAdESDocumentEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<CAdESDocumentEntry> {

    public CAdESDocumentEntryPreMarshaller() {
        super(CAdESDocumentEntry.class);
        addContextPath(CAdESConstants.CADES_CONTEXT_PATH);
        addContextPath(CMSConstants.CMS_CONTEXT_PATH);
        addSchemaSource(CAdESConstants.CADES_SCHEMA_PATH);
        addSchemaSource("bos-vr-profile-cms-v1.3.xsd");
    }

    @Override
    public void preMarshall(CAdESDocumentEntry doc, MarshallingContext context) throws PreMarshallerException {
        super.preMarshall(doc, context);
        DocumentType docType = context.getDoc(doc);
        docType.setType(CAdESDocumentType.DOCUMENTTYPE.value());
        CMSDocumentInfoType info = CMSConstants.CMS_FACTORY.createCMSDocumentInfoType();
        info.setSignatureType(SignatureTypeTypeUtil.valueOf(doc.isDetached()));
        docType.setOther(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType());
        docType.getOther().getAny().add(CMSConstants.CMS_FACTORY.createCMSDocumentInfo(info));
    }
}
