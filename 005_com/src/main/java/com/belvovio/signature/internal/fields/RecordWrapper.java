/*
 * Adds nothing of its own: both constructors hand a compound storage or binary reader straight to
 * ShapeRecord3.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class RecordWrapper extends ShapeRecord3 {
   RecordWrapper(CompoundStorage storage) throws Exception {
      super(storage);
   }

   RecordWrapper(BinaryReader reader) throws Exception {
      super(reader);
   }
}
