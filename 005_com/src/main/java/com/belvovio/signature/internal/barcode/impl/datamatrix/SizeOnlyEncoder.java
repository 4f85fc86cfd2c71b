/*
 * Returns a zero-filled array whose length matches an encoded result: the text length, a length
 * indicator and one extra byte. Only the array's size carries information.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

import com.belvovio.signature.internal.barcode.BarcodeParseException;

public class SizeOnlyEncoder implements Encoder {
   private final int size;

   public SizeOnlyEncoder(int size) {
      this.size = size;
   }

   @Override
   public byte[] encode(String codetext) {
      if (codetext.length() > 1556) {
         throw new BarcodeParseException(
            String.format(
               "The codetext is too big. Max available length - %d for this barcode size and mode.", 1556));
      }

      byte[] temp;
      int lengthIndicatorSize = 1;
      if (codetext.length() > 250) { //Data bigger than 250 needs length indicator of 2 chars
         // The second indicator byte is counted only for sizes 6 and 7 with texts of 251 to 1301
         // characters.
         if (codetext.length() <= 1301 && (size == 6 || size == 7)) {
            lengthIndicatorSize++;
         }
      }

      temp = new byte[codetext.length() + lengthIndicatorSize + 1];
      return temp;
   }
}
