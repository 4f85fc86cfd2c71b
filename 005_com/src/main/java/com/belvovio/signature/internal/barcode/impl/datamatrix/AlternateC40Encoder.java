/*
 * Reconfigures the inherited C40 packing with a different latch byte and the TextCharset tables,
 * then hands all of the encoding to C40Encoder.encode.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

import com.belvovio.signature.internal.barcode.impl.charsets.TextCharset;

public class AlternateC40Encoder extends C40Encoder {
   public AlternateC40Encoder(int[] limits) {
      super(limits);
   }

   @Override
   public byte[] encode(java.lang.String codetext) {
      // The fields are reset on every call before super.encode reads them, so the parent's default
      // tables never apply here.
      c40Latch = '\u00ef';
      unlatch = '\u00fe';
      shift0 = 0;
      shift1 = 1;
      shift2 = 2;
      upperShift = 30;
      set0 = TextCharset.basicSet;
      set2 = TextCharset.shift2Set;
      set3 = TextCharset.shift3Set;
      return super.encode(codetext);
   }
}
