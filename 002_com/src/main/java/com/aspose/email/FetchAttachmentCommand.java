/*
 * Downloads one attachment over IMAP in two rounds driven by a state stack. In state 2,
 * processResponses finds the part by the given id in the multipart body. In state 1, the fetched
 * content becomes an Attachment. step resets readyEvent before a round and waits on it before
 * using that round's results, so the part is read only after the lookup has run.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

class FetchAttachmentCommand extends BodyPartFetchCommand {
	private final String attachmentId;
	private volatile MimePart part;
	private volatile Attachment attachment;

	public FetchAttachmentCommand(ImapSession2 session, int attachmentIndex, String attachmentId) {
		super(session);

		// A null or empty id is rejected up front because it is the only key for finding the part.
		if (StringHelper.isNullOrEmpty(attachmentId)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		// The attachment index is kept in the inherited responseCode field.
		responseCode = attachmentIndex;
		this.attachmentId = attachmentId;
	}

	public final Attachment parseBody() {
		return attachment;
	}

	@Override
	public void step() {
		switch (peekState()) {
		case 0:
			readyEvent.reset();
			peekLastState();

			pushState(2);
			break;

		case 1:
			readyEvent.waitOne();
			peekLastState();

			break;

		case 2:
			readyEvent.waitOne();
			peekLastState();

			readyEvent.reset();
			// The part found in state 2 supplies the name and transfer encoding used by the
			// content round of state 1.
			responseText = part.getName();

			state = part.getTransferEncodingType();

			pushState(1);
			break;

		case 2147483647:
			finish();
			break;
		}
	}

	@Override
	public void processResponses() {
		try {
			super.processResponses();

			switch (peekState()) {
			case 1:
				// The content type is used when the part has one; otherwise the part's name is
				// used.
				this.attachment = part.getContentType() == null
						? new Attachment(content, part.getName())
						: new Attachment(content, part.getContentType());

				peekLastState();

				break;

			case 2:
				MultipartPart mp = ObjectConverter.tryCast(this.bodyPart, MultipartPart.class);

				if (mp == null) {
					throw new ImapException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
				}

				// The part is looked up by type name first, then by display name, and a miss under
				// both throws.
				part = mp.findByTypeName(attachmentId);

				if (part == null) {
					part = mp.findByDisplayName(attachmentId);

					if (part == null) {
						throw new ImapException(
								StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{attachmentId}));
					}
				}
				break;
			}
		} catch (RuntimeException e) {
			throw new ImapException("An error has arisen while command is sent.", e);
		}
	}
}
