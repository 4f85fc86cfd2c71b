/*
 * Reads the blocks of a document from cache2, a map from integer keys to byte arrays given at
 * construction, and turns each block into formats and settings. readDocument stores the input and
 * the font cache, runs initialize, then readBlocks. readBlocks looks up each block key in turn and
 * passes the bytes to a decoding method, several of which are left to subclasses. The shared
 * helpers resolve font indexes through getCache(), so a font missing from that cache yields null
 * or leaves fields unset rather than failing.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.drawing.FontFamilyRef;
import com.aspose.tasks.private_.drawing.FontInfo;

abstract class BaseRecordReader2 extends FieldOffsets {
   /**
    * Block data keyed by the values of the get...BlockKey methods; only the constructor assigns
    * it.
    */
   private IDictionaryBase<Integer, byte[]> cache2;

   protected BaseRecordReader2(byte[] helperData, byte[] dataList, IDictionaryBase<Integer, byte[]> dataMap) {
      super(helperData, dataList);
      this.cache2 = dataMap;
   }

   protected IDictionaryBase<Integer, byte[]> getCache2() {
      return this.cache2;
   }

   /**
    * Input and font cache are stored before initialize and readBlocks run, so the block readers
    * work against the values set here.
    */
   public void readDocument(Input input, HashIntMap<Integer, FontInfo> cache) {
         this.setInput(input);
         this.setFontCache(cache);
         this.initialize();
         this.readBlocks();
   }

   /**
    * Keeps indexes 0 through 2 and maps anything else, negative or above 2, to 1; e.g. 5 gives 1,
    * -1 gives 1, 2 stays 2.
    */
   protected int clampIndex(int index) {
      return index <= 2 && index >= 0 ? index : 1;
   }

   protected abstract void setFirstMask(byte[] data);

   protected abstract void setSecondMask(byte[] data);

   protected abstract void setThirdMask(byte[] data);

   /**
    * The byte at i is a font index and the byte at i+1 holds style flags; the result is a new
    * FontInfo built from the cached one with the masked flags. Returns null when the index is not
    * cached, and then i+1 is never read.
    */
   protected FontInfo readFontRef(byte[] data, int i) {
      if (!this.getCache().hasKey(ArrayConverter.castToInt32(data[i], 6))) {
         return null;
      } else {
         FontInfo fontInfo = (FontInfo)this.getCache().getByKey(ArrayConverter.castToInt32(data[i], 6));
         fontInfo = new FontInfo(fontInfo, ByteReader.maskFlags(data[i + 1]));
         return fontInfo;
      }
   }

   protected abstract void readNumberFormats(byte[] data);

   /**
    * Reads a 7-byte run: color codes at offset and offset+6, with shape, pattern and fill style at
    * offset+3 to offset+5; bytes offset+1 and offset+2 are not read here.
    */
   protected Format2 readCellStyle(byte[] data, int offset, int fintcode) {
      Format2 format = new Format2();
      format.setType(fintcode);
      format.setForeColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(data[offset], 6)).getColor());
      format.setShape(ArrayConverter.castToInt32(data[offset + 3], 6));
      format.setPattern(ArrayConverter.castToInt32(data[offset + 4], 6));
      format.setFillStyle(ArrayConverter.castToInt32(data[offset + 5], 6));
      format.setBackColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(data[offset + 6], 6)).getColor());
      return format;
   }

   /**
    * Decodes the settings block at fixed even offsets into a DateFieldSettings with an attached
    * ViewOptions, then stores it on the helper. data must reach index 60, and readFontRef also
    * reads index 61 when the font is cached.
    */
   protected void readDocumentSettings(byte[] data) {
      DateFieldSettings format = new DateFieldSettings();
      ViewOptions context = new ViewOptions();
      format.setContext(context);
      format.setShowYear(ArrayConverter.castToInt32(data[2], 6) != 0);
      format.setShowMonth(ArrayConverter.castToInt32(data[4], 6) != 0);
      context.setColumnCount(ArrayConverter.castToInt32(data[6], 6));
      context.setRowCount(ArrayConverter.castToInt32(data[8], 6));
      context.setShowGridlines(ArrayConverter.castToInt32(data[10], 6) != 0);
      context.setZoomLevel(ArrayConverter.castToInt32(data[12], 6));
      // Each nonzero byte from 14 to 26 adds its own hidden id, from 1 for byte 14 up to 7 for
      // byte 26.
      if (ArrayConverter.castToInt32(data[14], 6) != 0) {
         context.getHiddenIds().add(1);
      }

      if (ArrayConverter.castToInt32(data[16], 6) != 0) {
         context.getHiddenIds().add(2);
      }

      if (ArrayConverter.castToInt32(data[18], 6) != 0) {
         context.getHiddenIds().add(3);
      }

      if (ArrayConverter.castToInt32(data[20], 6) != 0) {
         context.getHiddenIds().add(4);
      }

      if (ArrayConverter.castToInt32(data[22], 6) != 0) {
         context.getHiddenIds().add(5);
      }

      if (ArrayConverter.castToInt32(data[24], 6) != 0) {
         context.getHiddenIds().add(6);
      }

      if (ArrayConverter.castToInt32(data[26], 6) != 0) {
         context.getHiddenIds().add(7);
      }

      context.setRightMargin(ArrayConverter.castToInt32(data[28], 6));
      context.setZoomLevel(ArrayConverter.castToInt32(data[30], 6));
      context.setWrapText(ArrayConverter.castToInt32(data[32], 6) != 0);
      context.setLeftMargin(ArrayConverter.castToInt32(data[34], 6));
      context.setTopMargin(ArrayConverter.castToInt32(data[36], 6));
      context.setBottomMargin(ArrayConverter.castToInt32(data[30], 6));
      context.setHeaderVisible(ArrayConverter.castToInt32(data[40], 6) != 0);
      format.setShowTime(ArrayConverter.castToInt32(data[44], 6) != 0);
      format.copyDateSettings(ByteReader.readDate(data, 46, this.getHelper().getDateSettings()).copy());
      format.setShowDay(ArrayConverter.castToInt32(data[48], 6) != 0);
      // Inverted test: enabled only when this byte is zero.
      format.setEnabled(ArrayConverter.castToInt32(data[52], 6) == 0);
      format.setShowDate(ArrayConverter.castToInt32(data[56], 6) != 0);
      format.setDateFormat(ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(data, 58)), 8));
      // Font reference at 60; stays null when that font index is not in the cache.
      format.setDateSource(this.readFontRef(data, 60));
      this.getHelper().setDateFieldSettings(format);
   }

   /**
    * Reads a label record: a 32-bit number at offset, a 32-bit offset at offset+4 with -1 turned
    * into 0, then font index, style byte and color byte at offset+8 to offset+10.
    */
   protected SizedLabel readExtendedFormat(byte[] data, int offset) {
      int fmtnum = ByteReader.readInt32At(data, offset);
      int offsetx = ByteReader.readInt32At(data, offset + 4);
      if (offsetx == -1) {
         offsetx = 0;
      }

      SizedLabel fmt = new SizedLabel(fmtnum);
      fmt.setOffset(offsetx);
      int fontid = ArrayConverter.castToInt32(data[offset + 8], 6);
      // Without a cached font only the number and offset are set; color and font fields are left
      // unset here.
      if (this.getCache().hasKey(fontid)) {
         FontInfo font = (FontInfo)this.getCache().getByKey(fontid);
         font = new FontInfo(font, ByteReader.maskFlags(data[offset + 9]));
         // Only the low four bits pick the color, e.g. byte 0x2B uses code 11.
         fmt.setColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(data[offset + 10], 6) & 15).getColor());
         fmt.setFontFamily(font.getFontFamily());
         fmt.setFontStyle(font.getStyle());
         fmt.setFontSize(font.getSize());
      }

      return fmt;
   }

   protected abstract void readSharedStrings(byte[] data);

   /**
    * Same font lookup as readFontRef, but the family comes from the cached font's name and the
    * style comes straight from the masked byte at offset+1. Returns null when the font is missing,
    * discarding the style already built with its font code.
    */
   protected FontSettings readBorderStyle(byte[] data, int offset, int fontCode) {
      FontSettings style = new FontSettings();
      style.setFontCode(fontCode);
      if (!this.getCache().hasKey(ArrayConverter.castToInt32(data[offset], 6))) {
         return null;
      } else {
         FontInfo fontInfo = (FontInfo)this.getCache().getByKey(ArrayConverter.castToInt32(data[offset], 6));
         style.setFontFamily(new FontFamilyRef(fontInfo.getName()));
         style.setFontSize(fontInfo.getSize());
         style.setFontStyle(ByteReader.maskFlags(data[offset + 1]));
         style.setColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(data[offset + 2], 6)).getColor());
         return style;
      }
   }

   protected abstract void readStyles(byte[] data);

   protected abstract void readSheetNames(byte[] data);

   /**
    * The format block feeds four readers in a fixed order, all given the same byte array. Every
    * other block is optional and is skipped when its key is absent, so a document without a
    * settings block never calls setDateFieldSettings.
    */
   protected void readBlocks() {
      byte[] data = this.getCache2().hasKey(this.getFormatBlockKey()) ? (byte[])this.getCache2().getByKey(this.getFormatBlockKey()) : null;
      if (data != null) {
         this.readNumberFormats(data);
         this.readStyles(data);
         this.readSheetNames(data);
         this.readTheme(data);
      }

      if (this.getCache2().hasKey(this.getSettingsBlockKey())) {
         this.readDocumentSettings((byte[])this.getCache2().getByKey(this.getSettingsBlockKey()));
      }

      if (this.getCache2().hasKey(this.getFirstMaskBlockKey())) {
         this.setFirstMask((byte[])this.getCache2().getByKey(this.getFirstMaskBlockKey()));
      }

      if (this.getCache2().hasKey(this.getSharedStringsBlockKey())) {
         this.readSharedStrings((byte[])this.getCache2().getByKey(this.getSharedStringsBlockKey()));
      }

      if (this.getCache2().hasKey(this.getSecondMaskBlockKey())) {
         this.setSecondMask((byte[])this.getCache2().getByKey(this.getSecondMaskBlockKey()));
      }

      if (this.getCache2().hasKey(this.getThirdMaskBlockKey())) {
         this.setThirdMask((byte[])this.getCache2().getByKey(this.getThirdMaskBlockKey()));
      }

   }

   protected abstract void readTheme(byte[] data);
}
