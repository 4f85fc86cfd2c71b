/*
 * Builds a payload of a latch byte, a length indicator and the raw characters. Every byte after
 * the latch is passed through scramble0640 with its position. size indexes
 * ComponentEntry.dataCapacities to choose between a zero length byte and an explicit length, and
 * to reject text that does not fit. Size 23 skips those checks and keeps the zero length byte.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

import com.belvovio.signature.internal.barcode.BarcodeParseException;
import com.belvovio.signature.internal.barcode.ComponentEntry;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.impl.conversion.IntBits;

public class DataMatrixEncoder implements Encoder {
   private final int size;

   public DataMatrixEncoder(int size) {
      this.size = size;
   }

   @Override
   public byte[] encode(String codetext) {
      if (codetext.length() > 1556) {
         throw new BarcodeParseException(
            String.format("The codetext is too big. Max available length - %d for this barcode size and mode.", 1556)
         );
      }

      int codetextLength = codetext.length();
      // Each char keeps only its low 8 bits.
      byte[] ch = new byte[codetextLength];
      for (int i = 0; i < codetextLength; i++) {
         ch[i] = (byte)codetext.charAt(i);
      }

      int lengthIndicatorSize = 1;
      boolean isShortLength = true;
      if (size != 23) {
         if (ch.length + lengthIndicatorSize + 1 <= ComponentEntry.dataCapacities[size]) { //If data + 1 latch + length indicator fits into the barcode size
            isShortLength = false;
            if (ch.length >= 250) lengthIndicatorSize++;
         }

         if (ch.length + lengthIndicatorSize + 1 > ComponentEntry.dataCapacities[size]) //If barcode is too small
         {
            throw new BarcodeParseException(StringUtils.format("The codetext is too big for this barcode size.", new Object[0]));
         }
      }

      byte[] data = new byte[ch.length + lengthIndicatorSize];
      if (isShortLength) { //Length byte is zero
         data[0] = 0;
      } else if (lengthIndicatorSize == 1) { //One length byte (length below 250)
         data[0] = (byte)ch.length;
      } else { //Two length bytes
         // Example: length 600 gives 600 / 250 + 249 = 251 and 600 % 250 = 100.
         data[0] = (byte)((ch.length / 250) + 249);
         data[1] = (byte)(ch.length % 250);
      }

      for (int i = 0; i < ch.length; i++) {
         data[i + lengthIndicatorSize] = ch[i];
      }

      byte[] result = new byte[data.length + 1];
      result[0] = -25;
      for (int i = 0; i < data.length; i++) {
         // The position is i + 2, counting the latch as position 1. For the first byte the added
         // offset is 149 * 2 % 255 + 1 = 44.
         result[i + 1] = scramble0640(IntBits.toInt(Byte.valueOf(data[i]), 6), i + 1 + 1);
      }
      return result;
   }

   /**
    * Adds an offset that depends on the position and wraps by subtracting 256 once. Example: value
    * 250 at position 2 gives 294 - 256 = 38.
    */
   private static byte scramble0640(int value, int position) {
      value = value + (149 * position % 255 + 1);
      return (byte)(value <= 255 ? value : value - 256);
   }
}
