/*
 * Reads a package document through PackageReader, passing it the source stream, the listener and
 * the password source. The listener receives fresh CompatibilityOptions before reading starts. The
 * class also reports whether the load info marks the document as encrypted, and opens a decrypted
 * stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

final class EncryptedDocumentReader implements EncryptableReader {
	private ReaderOptions passwordSource;
	private PageSource source;
	private LoadInfo encryptionInfo;
	private Document2 listener;

	EncryptedDocumentReader(PageSource source, ReaderOptions passwordProvider, LoadInfo information, Document2 listener) {
		passwordSource = passwordProvider;
		this.source = source;
		encryptionInfo = information;
		this.listener = listener;
	}

	@Override
	public final void read() throws Exception {
		if (encryptionInfo != null) {
			encryptionInfo.isEncrypted();
		}
		listener.setCompatibilityOptions(new CompatibilityOptions());
		PackageReader reader = new PackageReader(source, listener, passwordSource);
		reader.read();
	}

	@Override
	public final boolean isEncrypted() {
		// With no load info, the document counts as not encrypted.
		return encryptionInfo != null && encryptionInfo.isEncrypted();
	}

	@Override
	public final PageSource getStream() throws Exception {
		// This needs load info; without it the call fails on a null reference. The password is
		// fetched from the provider on each call.
		return SignatureWriter.openEncrypted(encryptionInfo.getDecryptor(),
				passwordSource.getPassword());
	}
}
