/*
 * Prepares a ZIPDocumentEntry for XML output against the ZIP profile schema. The constructor
 * registers the profile's context path and XSD, and maps CMS_ZIPENTRY_WITHOUT_CONTENT to its
 * status message. preMarshall lets the base class build the document element first, then
 * overwrites that element's type.
 */
package de.dalrefen.verfication.zip;

import bos.vr.profile.v1_0.zip.ZIPDocumentType;
import bos.vr.profile.v1_0.zip.ZIPStatusMessageEnum;
import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

public class ZIPDocumentEntryPreMarshaller extends
		VIIDocumentEntryPreMarshaller<ZIPDocumentEntry> {

	public ZIPDocumentEntryPreMarshaller() {
		super(ZIPDocumentEntry.class);
		addContextPath(ZIPConstants.ZIP_CONTEXT_PATH);
		addSchemaSource(ZIPConstants.ZIP_SCHEMA_PATH);

		putVerificationResult(ZIPSignalReasons.CMS_ZIPENTRY_WITHOUT_CONTENT,
				ZIPStatusMessageEnum.CMSENTRYWITHOUTCONTENT.value());
	}

	@Override
	public void preMarshall(ZIPDocumentEntry doc, MarshallingContext context)
			throws PreMarshallerException {
		super.preMarshall(doc, context);

		// Relies on super.preMarshall having registered an element for doc in the context.
		DocumentType docType = context.getDoc(doc);

		docType.setType(ZIPDocumentType.DOCUMENTTYPE.value());

	}

}
