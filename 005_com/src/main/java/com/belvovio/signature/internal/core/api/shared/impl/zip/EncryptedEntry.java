/*
 * Instances come only from createEntry, which tags each one with id 23 and stores the name, crypto
 * header and a BaseException report.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class EncryptedEntry extends ZipEnumBase {
	private BaseException report;

	private EncryptedEntry() {

	}

	public static EncryptedEntry createEntry(
			final String name,  CryptoHeader header,
			BaseException report) {
		EncryptedEntry entry = new EncryptedEntry();
		entry.setId(23);
		entry.setName(name);
		entry.setHeader(header);
		entry.report = report;
		return entry;

	}
}
