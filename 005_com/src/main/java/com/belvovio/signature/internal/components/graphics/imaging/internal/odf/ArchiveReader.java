/*
 * Opens a byte stream as a ZIP archive when the stream is one, and offers case-insensitive entry
 * lookup and in-memory extraction of entries. isLoaded reports whether opening succeeded. hasEntry
 * and openEntry use the archive without a null check, so they need isLoaded to be true. Disposing
 * the reader disposes the archive.
 */
package com.belvovio.signature.internal.components.graphics.imaging.internal.odf;

import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.components.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.zip.ZipArchive;
import com.belvovio.signature.internal.components.graphics.imaging.internal.zip.ZipArchiveEntry;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Represents the ZIP archive reading services.
 */
public class ArchiveReader extends DisposableBase {
	private final ZipArchive archive;
	private boolean loaded;

	public ArchiveReader(ByteStream stream) {
		ZipArchive archive = null;
		try {
			if (ZipArchive.isArchive(stream, false)) {
				// The stream is rewound after detection, because the check may have moved its
				// position.
				stream.setPosition(0);
				archive = ZipArchive.open(stream);
				setLoaded(true);
			}
		} catch (Error exception) {
			// If Check.handleError returns, archive stays null and loaded stays false.
			Check.handleError(exception);
		}
		this.archive = archive;
	}

	public boolean isLoaded() {
		return loaded;
	}

	private void setLoaded(boolean value) {
		this.loaded = value;
	}

	public boolean hasEntry(String entryName) {
		// Both names are normalized and lower-cased before comparison, so Content.XML matches
		// content.xml.
		entryName = StringHelper.toLowerInvariant(StringHelper.normalize(entryName));
		for (ZipArchiveEntry entry : archive.getEntries()) {
			if (StringHelper.areEqual(entryName, StringHelper.toLowerInvariant(StringHelper.normalize(entry.getName())))) {
				return true;
			}
		}

		return false;
	}

	public MemoryStream openEntry(String entryName) {
		// The name is passed to getEntry as given, without the normalization that hasEntry
		// applies.
		ZipArchiveEntry entry = archive.getEntry(entryName);
		// The buffer is presized from the entry length cast to int, then rewound after extraction
		// so that reading starts at the beginning.
		MemoryStream stream = new MemoryStream((int) entry.getLength());
		entry.extractTo(stream);
		stream.setPosition(0);

		return stream;
	}

	@Override
	protected void releaseManagedResources() {
		// The null check covers a stream that was not an archive or failed to open.
		if (archive != null) {
			archive.dispose();
		}
	}
}
