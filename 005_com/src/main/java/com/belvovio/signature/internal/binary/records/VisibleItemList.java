package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.crypto.CryptoHeaderReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

/// <summary>
/// List of the entries that are not hidden.
/// </summary>
public class VisibleItemList extends GenericList<CryptoHeader>
{
    private ByteSource source;

    /// <summary>
    /// Populates the List from ByteSource contents.
    /// </summary>
    public void populateItems()
    {
        // Clearing first means repeated calls replace the list instead of appending to it.
        clear();

		// The whole byte content is parsed again on every call.
		for (CryptoHeader item: CryptoHeaderReader.readAll(new MemoryStream(source.getBytes())) )
        {
            // Hidden headers are skipped. The remaining ones keep their order from the stream.
            if (!item.isHidden())
                addItem(item);
        }
    }
}
