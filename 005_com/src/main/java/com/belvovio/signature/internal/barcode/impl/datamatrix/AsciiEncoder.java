/*
 * Turns each character of the text into codeword bytes, one per character or one per pair of
 * digits, with an extra prefix byte for codes of 128 and above.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

import com.belvovio.signature.internal.barcode.impl.collections.ObjectList;

public class AsciiEncoder implements Encoder {
   @Override
   public byte[] encode(String codetext) {
      ObjectList<Byte> result = new ObjectList<Byte>();
      int length = codetext.length();
      for (int i = 0; i < length; i++) {
         int ch = codetext.charAt(i);
         if (ch == 232) {
            //Passed through unchanged
            result.add((byte)ch);
            continue;
         }
         // Example: code 233 yields the prefix byte followed by 233 - 128 + 1 = 106.
         if (ch >= 128) { //Extended ASCII

            result.add((byte)-21);

            ch = ch - 128;
            ch++;            //From 128 to 1
         } else if (ch >= '0' && ch <= '9'
            && i + 1 < length && (codetext.charAt(i + 1) >= '0' && codetext.charAt(i + 1) <= '9')) { //Double digit
            // Example: "42" becomes 10 * 4 + 2 + 130 = 172, and i is advanced past the second
            // digit.
            ch = 10 * (ch - '0') + codetext.charAt(i + 1) - '0';
            ch = ch + 130;
            i++;
         } else { //Normal 
            // Other codes below 128 are stored as code + 1, so 'A' (65) becomes 66.
            ch++;
         }
         result.add((byte)ch);
      }
      byte[] ret = new byte[result.size()];
      for (int j = 0; j < result.size(); j++) {
         ret[j] = (byte)result.get(j);
      }
      return ret;
   }
}
