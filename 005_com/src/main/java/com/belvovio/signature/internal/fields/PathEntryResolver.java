/*
 * Maps a reference name to a stream of a compound file by descending through storages from the
 * root.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.CompoundFileSystem;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.foundation.CompoundStream;

final class PathEntryResolver implements StreamConverter
{
	PathEntryResolver(CompoundFileSystem _fs)
	{
		fileSystem = _fs;
	}

	private CompoundFileSystem fileSystem;

	@Override
	public final CompoundStream convertToStream(Reference path) throws Exception {
		// Drops the first character, so "/A/B/s" becomes "A/B/s".
		String relativePath = path.getName().substring(1);

		// Walk down the storages named by the path segments.
		CompoundStorage storage = fileSystem.getRootStorage();
		// For "A/B/s" this descends into storage A, then B, and opens stream s; a name that starts
		// with '/' ends the loop at once.
		while (relativePath.indexOf('/') > 0)
		{
			final int slashIdx = relativePath.indexOf('/');
			storage = storage.getStorage(relativePath.substring(0, slashIdx - 0));
			relativePath = relativePath.substring(slashIdx + 1);
		}

		return storage.getRequiredStream(relativePath);
	}
}
