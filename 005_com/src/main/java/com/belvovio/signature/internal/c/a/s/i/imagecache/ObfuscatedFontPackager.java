/*
 * Serializes a font into a memory stream and scrambles the start of the resulting bytes with a key
 * made from the part name. It then wraps the bytes in a PackagePart under a fixed content type.
 * createPackage is the entry point. The key comes from the normalized part name turned into a
 * ClassIdentifier, and applying the same XOR again with that key restores the original bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.font.CharacterMap;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.io.NameHelper;
import com.belvovio.signature.internal.c.a.s.i.packaging.PackagePart;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;

public class ObfuscatedFontPackager {
    public static PackagePart createPackage(CharacterMap font, String partName) {
        MemoryStream stream = new MemoryStream();

        byte[] fontData;
        try {
            font.writeTo(stream, true, false);
            fontData = CodecUtils.readAllBytes(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }

        }

        return buildPackage(fontData, partName);
    }

    private static PackagePart buildPackage(byte[] fontData, String partName) {
        byte[] obfuscated = obfuscateHeader(fontData, partName);
        PackagePart part = new PackagePart(partName, "application/vnd.ms-package.obfuscated-opentype");
        part.getContentStream().write(obfuscated, 0, obfuscated.length);
        return part;
    }

    // XORs the first 32 bytes of the font with the key bytes, taken from the end of the key.
    private static byte[] obfuscateHeader(byte[] fontData, String partName) {
        byte[] key = computeKeyBytes(partName);

        for(int i = 0; i < 32; ++i) {
            // The array is changed in place and returned. If the key had 16 bytes, i = 0 would use
            // key[15], i = 15 key[0], and i = 16 would wrap back to key[15]. Font data shorter
            // than 32 bytes makes the loop index past the end and throw.
            int keyIndex = key.length - i % key.length - 1;
            fontData[i] = (byte)((fontData[i] & 255) ^ key[keyIndex] & 255);
        }

        return fontData;
    }

    // The key bytes come from the identifier built from the normalized part name.
    private static byte[] computeKeyBytes(String partName) {
        partName = NameHelper.normalizeName(partName);
        ClassIdentifier identifier = new ClassIdentifier(partName);
        return CodecUtils.swapGuidBytes(identifier);
    }
}
