package com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.ms.core.resources;

import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.io.ByteStream;

/**
 * Named entry of a PAK archive.
 */
public final class PakEntry {
    private String name;
    private ByteStream data;

    /**
     * Both readers in PakArchive pass data that is already decompressed and rewound to position 0.
     */
    public PakEntry(String name, ByteStream data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Gets the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the data.
     */
    public ByteStream getData() {
        return data;
    }
}
