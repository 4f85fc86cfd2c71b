/*
 * Sends an IMAP command built from an attachment index and reads attachment details from the
 * responses into an ImapAttachmentInfoCollection.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class FetchAttachmentInfoCommand extends AttachmentCommandBase {
	private final int attachmentIndex;
	private ImapAttachmentInfoCollection attachmentInfos;

	public FetchAttachmentInfoCommand(ImapSession2 session, int attachmentIndex) {
		super(session);
		this.attachmentIndex = attachmentIndex;
	}

	/**
	 * This stays null unless a response contained the matching parenthesized list.
	 */
	public final ImapAttachmentInfoCollection getAttachmentInfos() {
		return attachmentInfos;
	}

	@Override
	public String getCommandText() {
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(attachmentIndex)});
	}

	@Override
	public void processResponses() {
		try {
			loadAttachmentInfos();
		} catch (RuntimeException e) {
			throw new ImapException("An error has arisen while command is sent.", e);
		}
	}

	private void loadAttachmentInfos() {
		// Responses are handled by index. Index 1 is scanned for a keyword followed by a
		// parenthesized list; index 2 with a count of 4 raises an ImapException carrying that
		// count and label.
		for (ImapFetchResult response : getResponses()) {
			switch (response.getIndex()) {
			case 1:
				ImapTokenEnumerator e = response.createTokenizer();
				while (e.hasNext()) {
					String token = e.current();
					// A null token is compared as empty, so normalize never receives null.
					if (token == null)
						token = "";
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(token))) {
						if (e.seekParenthesizedList()) {
							// A later match replaces an earlier one, so the last list found is
							// kept.
							attachmentInfos = new ImapAttachmentInfoCollection(e.current(), "");
						}
					}
				}
				break;

			case 2:
				if (response.getCount() == 4) {
					throw new ImapException(response.getCount(), response.getLabel());
				}
				break;
			}
		}
	}
}
