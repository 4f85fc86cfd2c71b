/*
 * Builds a user confirmation notification that lists, for each signed-document holder, its file
 * name, original content, proof result with its message and the internal document hash as hex.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.Notification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The NotificationFactory generates the notifications containing the signed documents meta data.
 *
 *
 */
public class NotificationFactory {

	private final ByteUtils byteUtils;

	public NotificationFactory(ByteUtils byteUtils) {
		this.byteUtils = byteUtils;
	}

	/**
	 * Map keys are ignored; documents appear in the order the map's values iterate, and an empty
	 * map gives a notification with an empty document list.
	 */
	public Notification createNotification(Map<String, CmsHolder> cmsHolders) {

		Collection<DocumentData> documents = new ArrayList<>();

		for (CmsHolder cmsHolder : cmsHolders.values()) {
			DocumentData documentData = fromCmsHolder(cmsHolder);
			documents.add(documentData);
		}

		Notification notification = new Notification(Notification.NotificationType.USER_CONFIRMATION);
		notification.setDocuments(documents);
		return notification;
	}

	private DocumentData fromCmsHolder(CmsHolder cmsHolder) {
		DocumentData documentData = new DocumentData();

		documentData.setFilename(cmsHolder.getFilename());
		documentData.setContent(cmsHolder.getOriginalDocument());
		documentData.setProofResult(cmsHolder.isProofReportResult());
		documentData.setProofResultMessage(cmsHolder.getErrorMessage());
		// The internal document hash, not documentHash, is the one shown, rendered as a hex
		// string.
		documentData.setSha512Hex(
				byteUtils.safeConvertToHexString(cmsHolder.getDocumentHashInternal()));

		return documentData;
	}
}
