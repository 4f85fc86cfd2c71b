/*
 * Serializes calculation settings into a fixed 26-byte type-157 record. The record holds a 4-byte
 * id slot, a mode byte in a 4-byte slot, 12 bytes of iteration limits, a constant byte and a
 * 2-byte option bit field. Each offset advances by the full slot width even when the slot is left
 * unwritten.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class CalcSettingsRecord extends RecordBase {
   CalcSettingsRecord(CalcSettings calc) {
      this.type = 157;
      this.data = new byte[26];
      int offset = 0;
      // The id slot is filled only when recalculation on open is off; otherwise it stays zero.
      if(!calc.getReCalculateOnOpen()) {
         System.arraycopy(ByteConverter.toBytes(ColumnHelper.toIndex(calc.calcId)), 0, this.data, offset, 4);
      }

      offset += 4;
      // Mode 0 maps to 1 and mode 1 maps to 2; any other mode leaves the byte zero.
      switch(calc.getCalcMode()) {
      case 0:
         this.data[offset] = 1;
         break;
      case 1:
         this.data[offset] = 2;
      }

      offset += 4;
      // The iteration count and max change fill 12 bytes, which stay zero when iteration is off.
      if(calc.getIteration()) {
         System.arraycopy(ByteConverter.toBytes(calc.getMaxIteration()), 0, this.data, offset, 4);
         System.arraycopy(ByteConverter.toBytes(calc.getMaxChange()), 0, this.data, offset + 4, 8);
      }

      offset += 12;
      this.data[offset] = 1;
      offset += 4;
      // Calculation option bits
      int flags = 0;
      if(calc.getReCalculateOnOpen()) {
         flags |= 1;
      }

      if(!calc.isAutoCalc()) {
         flags |= 2;
      }

      if(calc.getIteration()) {
         flags |= 4;
      }

      // This bit is inverted: a false precision-as-displayed sets 8. For example, recalc-on-open
      // with manual calc gives 1|2 = 3, and adding false precision gives 11.
      if(!calc.getPrecisionAsDisplayed()) {
         flags |= 8;
      }

      if(calc.getRecalculateBeforeSave()) {
         flags |= 32;
      }

      System.arraycopy(ByteConverter.toBytes(flags), 0, this.data, offset, 2);
   }
}
