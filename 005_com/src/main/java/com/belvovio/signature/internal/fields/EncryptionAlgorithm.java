/*
 * Holds the cipher name and initialisation vector of an encrypted entry. parse fills them from
 * manifest attributes, init sets AES-256-CBC with a fresh random 16-byte vector for new
 * encryption, and write emits them as a manifest:algorithm element. PasswordCipher reads both to
 * choose and set up its cipher.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.RandomBytes;
import com.belvovio.signature.internal.pdf.XmlAttributeReader;

final class EncryptionAlgorithm
{
    private byte[] initVector;
    private String algorithmName;

    private static final ElementNameTable ATTRIBUTE_NAMES = new ElementNameTable(
            "initialisation-vector",
            "algorithm-name"
    );

    final void parse(XmlAttributeReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes not in the table give -1 and are ignored.
            int index = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());

            switch (index)
            {
                case 0:
                {
                    String encodedInitVector = reader.getValue();
                    // The vector is kept as raw bytes after Base64 decoding.
                    initVector = Base64.decode(encodedInitVector);
                    break;
                }
                case 1:
                {
                    algorithmName = reader.getValue();
                    break;
                }
            }
        }
    }

    final void write(OoxmlWriter writer)
    {
        writer.startElement("manifest:algorithm");
        // The name is optional in the output, but the vector is always written.
        writer.writeOptionalAttribute("manifest:algorithm-name", algorithmName);
        writer.writeAttribute("manifest:initialisation-vector", Adapters.toBase64(initVector));
        writer.endElement();
    }

    final void init()
    {
        algorithmName = "http://www.w3.org/2001/04/xmlenc#aes256-cbc";
        // 16 bytes matches the 128-bit block size of AES, which CBC needs as its vector length.
        initVector = RandomBytes.generate(16);
    }

    final byte[] getInitVector()
    {
        return initVector;
    }

    final String getName()
    {
        return algorithmName;
    }
}
