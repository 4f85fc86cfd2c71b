/*
 * Packs text into C40-style codewords. Each character becomes one to four small values: an
 * optional shift value and an index into a set table, preceded by shift1 and upperShift for codes
 * above 127. Every three values are packed into two bytes. The encode loop carries leftover values
 * between passes and compares the output size with the capacities in limits. Near a capacity it
 * finishes with a zero-padded triplet, or with an ASCII codeword for a single leftover value. The
 * returned array always starts with c40Latch, and subclasses may replace the protected fields
 * before calling encode.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

import com.belvovio.signature.internal.barcode.impl.Numbers.InvalidValueException;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.barcode.impl.charsets.C40Charset;
import com.belvovio.signature.internal.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.barcode.impl.conversion.IntBits;

import java.util.Arrays;

public class C40Encoder implements Encoder {
   protected char c40Latch = '\u00e6';
   protected char unlatch = '\u00fe';
   protected byte shift0 = 0;
   protected byte shift1 = 1;
   protected byte shift2 = 2;
   protected byte upperShift = 30;
   /**
    * lookup searches set0 from index 3, so the first three characters of set0 are never matched as
    * basic characters.
    */
   protected String set0 = C40Charset.basicSet;
   protected String set2 = C40Charset.shift2Set;
   protected String set3 = C40Charset.shift3Set;

   /**
    * Capacities in codewords, read as limits[limitIndex]. limitIndex only moves forward, so an
    * index past the end of the array throws.
    */
   private int[] limits;
   public C40Encoder(int[] limits) {
      this.limits = limits;
   }
   @Override
   public byte[] encode(String codetext) {
      ObjectList<Byte> newBuffer = new ObjectList<Byte>();
      int pos = 0;
      int limitIndex = 0;
      ObjectList<Byte> buffer = new ObjectList<Byte>();
      // Runs while text is left or values are still buffered; each pass emits at most one triplet
      // unless an end case breaks out of the loop.
      while (pos < codetext.length() || buffer.size() > 0) {
         ObjectList<Byte> charSet = new ObjectList<Byte>();
         // charSet is a look-ahead made of the buffered values plus the values of the following
         // characters. It stops once it holds more than three values and is only written out in
         // the end cases near a limit.
         charSet.addAll(buffer);  //Adding buffer to current 

         for (int i = pos; i < codetext.length(); i++) {
            charSet.addAll(encodeCharacter((char)codetext.charAt(i)));
            if (charSet.size() > 3) //Maximum is 3
            {
               break;
            }
         }
         // When the output plus one triplet exactly reaches the limit (for example 7 + 3 = 10),
         // three values fill it, two get a zero pad, and a single value is written as unlatch plus
         // its ASCII codeword.
         if (newBuffer.size() + 2 + 1
            == limits[limitIndex]) {
            if (charSet.size() == 3) {
               newBuffer.addAll(encodeTriplet(charSet));
               break;
            } else if (charSet.size() == 2) {
               charSet.add((byte)0); //Filling with zeros
               newBuffer.addAll(encodeTriplet(charSet));
               break;
            } else if (charSet.size() == 1) {
               newBuffer.add((byte)unlatch);
               AsciiEncoder ascii = new AsciiEncoder();
               // A non-empty buffer means pos already points past its character, so pos steps back
               // one to re-read that character for ASCII.
               if (buffer.size() > 0) pos--;
               byte[] data = ascii.encode(CharClass.valueOf(codetext.charAt(pos)));
               for (int i = 0; i < data.length; i++) {
                  newBuffer.add(data[i]);
               }
               buffer.clear();
               pos++;
               break;
            }
         }
         // When the output is one codeword short of the limit, a single remaining value is written
         // as its ASCII codeword with no unlatch.
         if (newBuffer.size() + 1 + 1
            == limits[limitIndex]) {
            if (charSet.size() == 1) //Final set in any case
            {
               AsciiEncoder ascii = new AsciiEncoder();
               if (buffer.size() > 0) pos--;
               byte[] data = ascii.encode(CharClass.valueOf(codetext.charAt(pos)));
               for (int i = 0; i < data.length; i++) {
                  newBuffer.add(data[i]);
               }
               buffer.clear();
               pos++;
               break;
            }
         }
         // A triplet would overrun the current capacity, so the next entry in limits becomes the
         // target.
         if (newBuffer.size() + 2 + 1
            > limits[limitIndex]) //Switch to next symbol
         {
            limitIndex++;
         }

         //Filling buffer with characters from main function string
         for (; buffer.size() < 3 && pos < codetext.length(); pos++) {
            buffer.addAll(encodeCharacter((char)codetext.charAt(pos)));
         }

         // Two values are padded with a zero to make a triplet. A lone value ends the encoding:
         // pos steps back one character, and unlatch plus that character's ASCII codeword are
         // written.
         if (buffer.size() == 2) buffer.add((byte)0); //Filling with zeros
         if (buffer.size() == 1) {
            newBuffer.add((byte)(unlatch));
            AsciiEncoder ascii = new AsciiEncoder();
            if (buffer.size() > 0) pos--;
            byte[] data = ascii.encode(CharClass.valueOf(codetext.charAt(pos)));
            for (int i = 0; i < data.length; i++) {
               newBuffer.add(data[i]);
            }
            buffer.clear();
            pos++;
            break;
         }
         newBuffer.addAll(encodeTriplet(buffer));
         ObjectList<Byte> tmp = new ObjectList<Byte>();
         // One character can yield up to four values, so any values past the first three carry
         // over to the next pass.
         for (int i = 3; i < buffer.size(); i++) {
            tmp.add(buffer.get(i));
         }
         buffer = tmp;
      }

      // The result is one byte longer than the packed data because of the leading latch.
      byte[] b = new byte[newBuffer.size() + 1];
      b[0] = (byte)c40Latch;
      for (int i = 0; i < newBuffer.size(); i++) {
         b[i + 1] = newBuffer.get(i);
      }
      return b;
   }

   /**
    * Returns an empty list when fewer than three values are given. If IntBits.toInt yields 1, 2
    * and 3, val is 1600 + 80 + 3 + 1 = 1684, which splits into bytes 6 and 148.
    */
   private ObjectList<Byte> encodeTriplet(ObjectList<Byte> ch) {
      if (ch.size() < 3) {
         return new ObjectList<Byte>();
      }
      int val = 1600 * IntBits.toInt(ch.get(0), 6) + 40 * IntBits.toInt(ch.get(1), 6) + IntBits.toInt(ch.get(2), 6) + 1;
      int high = val / 256;
      int low = val % 256;
      ObjectList<Byte> result = new ObjectList<Byte>();
      result.add((byte)high);
      result.add((byte)low);
      return result;
   }

   /**
    * For codes above 127, writes shift1 and upperShift, then encodes the code minus 128 like any
    * other character. A character found in no table raises InvalidValueException.
    */
   private ObjectList<Byte> encodeCharacter(int ch) {
      ObjectList<Byte> outArr = new ObjectList<Byte>();
      if (ch > 127) {
         outArr.add(shift1);
         outArr.add(upperShift);

         ch -= 128;
      }
      int shift = shiftFor(ch);
      // shiftFor numbers the sets 1 to 3, while the emitted shift values are shift0 to shift2, so
      // each case writes the value one below; set 0 needs no prefix.
      switch (shift) {
         case 1: outArr.add(shift0); /*Adding shift*/ break;
         case 2: outArr.add(shift1); /*Adding shift*/ break;
         case 3: outArr.add(shift2); /*Adding shift*/ break;
         default: break;
      }
      int i = lookup(ch, shift);

      if (i < 0) {
         throw new InvalidValueException(
            String.format("Incorrect value %d for C40 Shift %d set.", ch, shift)
         );
      }
      outArr.add((byte)i);
      return outArr;
   }

   /**
    * Returns the position of c in the table chosen by shift, or -1. Shift 1 maps control codes 0
    * to 31 directly to their own value.
    */
   private int lookup(int c, int shift) {
      switch (shift) {
         case 0:
            for (int i = 3; i < this.set0.length(); i++) {
               if (c == this.set0.charAt(i)) {
                  return IntBits.toInt((byte)i, 6);
               }
            }
            break;

         case 1:
            if (c >= 0 && c <= 31) return IntBits.toInt((byte)c, 6);
            break;

         case 2:
            for (int i = 0; i < this.set2.length(); i++) {
               if (c == this.set2.charAt(i)) {
                  return IntBits.toInt((byte)i, 6);
               }
            }
            break;

         case 3:
            for (int i = 0; i < this.set3.length(); i++) {
               if (c == this.set3.charAt(i)) {
                  return IntBits.toInt((byte)i, 6);
               }
            }
            break;
      }
      return -1;
   }

   /**
    * The order decides overlaps: codes up to 31 take shift 1, set2 is checked before set3, and
    * anything found in neither is sent to set0.
    */
   private int shiftFor(int c) {
      if (c <= 31) return 1;

      for (int i = 0; i < this.set2.length(); i++) {
         if (c == this.set2.charAt(i)) return 2;
      }

      for (int i = 0; i < this.set3.length(); i++) {
         if (c == this.set3.charAt(i)) return 3;
      }
      return 0;
   }

   /**
    * The input array itself is returned when it is longer than 2 and its second-to-last byte
    * already equals unlatch; otherwise a copy one byte longer is returned, ending in unlatch.
    */
   public byte[] addUnlatch(byte[] codewords) {
      if (codewords.length > 2
         && codewords[codewords.length - 2] == (byte)unlatch) {
         return codewords;
      }
      byte[] newCodewords = Arrays.copyOf(codewords, codewords.length + 1);
      newCodewords[newCodewords.length - 1] = (byte)unlatch;
      return newCodewords;
   }
}
