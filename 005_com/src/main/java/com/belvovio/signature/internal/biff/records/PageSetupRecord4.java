/*
 * Builds the fixed 48-byte type-423 page setup record. It writes a 16-byte guid, then paper size,
 * scale and page order as 4-byte ints, then a 4-byte option bit field. It ends with a single-cell
 * range at the first row and column.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.util.bytes.ByteConverter;

class PageSetupRecord4 extends RecordBase {
   PageSetupRecord4(PageSetup setup) {
      this.type = 423;
      this.data = new byte[48];
      int offset = 0;
      System.arraycopy(setup.guid.toBytes(), 0, this.data, offset, 16);
      offset += 16;
      System.arraycopy(ByteConverter.toBytes(setup.paperSize), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(setup.getScale()), 0, this.data, offset, 4);
      offset += 4;
      System.arraycopy(ByteConverter.toBytes(setup.getPageOrder()), 0, this.data, offset, 4);
      offset += 4;
      // Pack the page setup options into one bit field
      int flags = 0 | (setup.isBlackAndWhite()?1:0) | (setup.isDraft()?2:0) | (setup.isPrintNotes()?4:0) | (setup.isNoColor()?8:0) | (setup.isFirstPageNumber()?16:0) | (setup.isUsePrinterDefaults()?32:0) | (setup.getPrintOptions().getCenterHorizontally()?64:0) | (setup.getPrintOptions().getCenterVertically()?128:0) | (setup.getPrintOptions().getPrintHeadings()?256:0) | (setup.getPrintOptions().getPrintGridlines()?512:0) | (setup.getPrintOptions().isPercentScale()?1024:0) | (setup.isValidSize()?2048:0) | (setup.isHeaderFooterSwap()?4096:0) | (setup.isNoPls()?8192:0) | (setup.isCopiesNotSet()?16384:0) | (setup.isEvenOdd()?131072:0) | (setup.isOddEven()?262144:0) | (setup.isPrintComments()?524288:0) | (setup.isPrintFormulas()?2097152:0);
      // Print error modes 1 and 2 each set their own bit; any other value sets neither.
      switch(setup.getPrintErrors()) {
      case 1:
         flags |= 4194304;
         break;
      case 2:
         flags |= 8388608;
      }

      flags |= setup.isUseFirstPageNumber()?33554432:0;
      // Print page order 1 or 2 likewise sets bit 67108864 or 134217728, and other values set
      // neither.
      switch(setup.getPrintPageOrder()) {
      case 1:
         flags |= 67108864;
         break;
      case 2:
         flags |= 134217728;
      }

      flags |= setup.isNoOrientation()?536870912:0;
      System.arraycopy(ByteConverter.toBytes(flags), 0, this.data, offset, 4);
      offset += 4;
      // The range starts and ends at the same row and column, so it covers exactly one cell.
      RecordHelper.writeRange(CellRange.of(setup.getFirstRow(), setup.getFirstColumn(), setup.getFirstRow(), setup.getFirstColumn()), this.data, offset);
   }
}
