/*
 * Turns a recipient table held in a byte array into a collection of MAPI recipients. The table
 * begins with a 32-bit recipient count. It then holds one block per recipient until the stream
 * ends: a 32-bit property count followed by that many entries read through MapiPropertyEntry. When
 * hasNamedProperties is false, an extra 32-bit word after each count is read and dropped.
 * parseRecipients is the variant with hasNamedProperties set to true.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.system.io.MemoryStream;

class MapiRecipientParser {
  static MapiRecipientCollection parseRecipients(byte[] recipientPropertiesBlock) {
    return parseRecipientTable(recipientPropertiesBlock, true);
  }

  static MapiRecipientCollection parseRecipientTable(byte[] recipientTable
      , boolean hasNamedProperties) {
    BinaryReader recipientTableReader = new BinaryReader(new MemoryStream(recipientTable));
    MapiRecipientCollection mapiRecipientCollection = new MapiRecipientCollection(null);

    long numberOfRecipients = 0, recipientNumber = 0, numberOfProperties;
    try {
      numberOfRecipients = recipientTableReader.readUInt32();
      if (!hasNamedProperties)
        recipientTableReader.readUInt32();
      while (recipientTableReader.getBaseStream().getPosition() <
          recipientTableReader.getBaseStream().getLength()) {
        numberOfProperties = recipientTableReader.readUInt32();
        if (!hasNamedProperties)
          recipientTableReader.readUInt32();
        MapiRecipient mapiRecipient = new MapiRecipient();
        MapiProperty mapiRecipientProperty;
        // The count is treated as unsigned 32-bit. A zero count adds a recipient with no
        // properties at all, not even the two computed below.
        for (; (numberOfProperties & 0xFFFFFFFFL) > 0; numberOfProperties--) {
          MapiPropertyEntry mapiPropertyEntry = new MapiPropertyEntry(recipientTableReader, null, hasNamedProperties);
          mapiRecipientProperty = mapiPropertyEntry.toMapiProperty();

          // Entries of data type 3, 30 or 258 are marked as signed before being stored.
          switch (mapiPropertyEntry.getDataType()) {
          case 3:
          case 30:
          case 258:
            mapiRecipientProperty.setSigned(true);
            break;
          }

          mapiRecipient.setProperty(mapiRecipientProperty);
          // This property and the next are set again on every property pass. The value is the
          // recipient count times 3 plus the constant, stored as four little-endian bytes; for
          // example, count 2 gives 2399141894.
          mapiRecipient.setProperty(
              MapiProperty.createMapiPropertyFromBytes(
                  267780354L,
                  MapiHelper.toLittleEndian4((numberOfRecipients & 0xFFFFFFFFL)
                      * 3 + 2399141888L
                  )
              )
          );
          // Holds the zero-based position of this recipient in the table.
          mapiRecipient.setProperty(
              MapiProperty.createMapiPropertyFromLong(
                  805306371L,
                  recipientNumber & 0xFFFFFFFFL,
                  0L
              )
          );
        }
        mapiRecipientCollection.addMapiRecipient(mapiRecipient);
        recipientNumber++;
      }
    } catch (RuntimeException e) {
      Diagnostics.log(e.getMessage());
      return mapiRecipientCollection;
    } finally {
      // Runs on both the normal and the failure path, so the reader is always closed.
      recipientTableReader.close();
    }


    return mapiRecipientCollection;
  }
}
