/*
 * Splits a character stream into tokens, one per call. nextToken skips carriage return, line feed,
 * tab and NUL, then classifies the next character and fills a fresh TextState. A backslash hands
 * over to readWord, an opening or closing brace becomes a token of its own, end of input yields
 * code 1, and anything else starts a text run read by readText. The code stored through setLength
 * tells the cases apart: 1 end, 2 letter word, 3 other symbol after a backslash, 4 text, 5 opening
 * brace, 6 closing brace. Both helpers stop on peek, so the character that ends a token is left
 * for the next call.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.TextReader;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.StringHelper;

class FormulaTokenizer2 {
   private TextReader reader;
   
   public FormulaTokenizer2(TextReader reader) {
      this.reader = reader;
   }
   
   public TextState nextToken() {
      TextState nextToken;
      int charCode;
      nextToken = new TextState();
      for (charCode = reader.read(); 
            charCode == 13 || charCode == 10 || charCode == 9 || charCode == 0; 
            charCode = reader.read()) {
      }
      if (charCode != -1) {
         switch (charCode) {
            case 92:
               readWord(nextToken);
               break;
            case 123:
               nextToken.setLength(5);
               break;
            case 125:
               nextToken.setLength(6);
               break;
            default:
               nextToken.setLength(4);
               readText(charCode, nextToken);
               break;
         }
      } else {
         nextToken.setLength(1);
      }
      return nextToken;
   }
   
   private void readWord(TextState nextToken) {
      int charCode;
      TextBuilder builder;
      TextBuilder builder2;
      boolean isNegative;
      int color;
      builder = new TextBuilder();
      builder2 = new TextBuilder();
      isNegative = false;
      // Only peeks, so a letter stays in the stream for the word loop further down.
      color = reader.peek();
      if (!CharClassifier.isLetter((char) color)) {
         reader.read();
         // An escaped backslash or brace is returned as plain text with code 4, not as structure.
         if (color == 92 || color == 123 || color == 125) {
            nextToken.setLength(4);
            nextToken.setText(CharClassifier.charToString((char) color));
         } else {
            nextToken.setLength(3);
            nextToken.setText(CharClassifier.charToString((char) color));
            // When the symbol equals the string ByteUtil decodes, the next two characters are read
            // and parsed in base 16 into the position, and the token is marked active.
            if (ByteUtil.decode(new byte[]{-33}).equals(nextToken.getText())) {
               String str;
               str = StringHelper.empty;
               str += (char) reader.read();
               str += (char) reader.read();
               nextToken.setActive(true);
               nextToken.setPosition(Conversions.parseIntWithBase(str, 16));
            }
         }
         return;
      }
      charCode = reader.peek();
      while (CharClassifier.isLetter((char) charCode)) {
         reader.read();
         builder.appendChar((char) charCode);
         charCode = reader.peek();
      }
      nextToken.setLength(2);
      nextToken.setText(builder.toString());
      // A digit or minus sign right after the letters is a numeric parameter. For example,
      // backslash followed by ab-12 and a space gives text "ab", active, position -12, and the
      // space is consumed.
      if (CharClassifier.isDigit((char) charCode) || charCode == 45) {
         nextToken.setActive(true);
         if (charCode == 45) {
            isNegative = true;
            reader.read();
         }
         charCode = reader.peek();
         while (CharClassifier.isDigit((char) charCode)) {
            reader.read();
            builder2.appendChar((char) charCode);
            charCode = reader.peek();
         }
         color = Conversions.toInt32(builder2.toString());
         if (isNegative) {
            color = -color;
         }
         nextToken.setPosition(color);
      }
      // Only one space after a word is eaten as its delimiter; any further spaces become text.
      if (charCode == 32) {
         reader.read();
      }
   }
   
   /**
    * The first character was already consumed by nextToken and is passed in to seed the text. Line
    * breaks, tabs and NUL are dropped anywhere in the run, but spaces are kept. For a, space, b,
    * CR, LF, c, backslash, the text is "a bc" and the backslash stays unread for the next token.
    */
   private void readText(int charCode, TextState nextToken) {
      TextBuilder text;
      text = new TextBuilder(CharClassifier.charToString((char) charCode));
      charCode = reader.peek();
      while (charCode == 13 || charCode == 10 || charCode == 9 || charCode == 0) {
         reader.read();
         charCode = reader.peek();
      }
      while (charCode != 92 && charCode != 125 && charCode != 123 && charCode != -1) {
         reader.read();
         text.appendChar((char) charCode);
         charCode = reader.peek();
         while (charCode == 13 || charCode == 10 || charCode == 9 || charCode == 0) {
            reader.read();
            charCode = reader.peek();
         }
      }
      nextToken.setText(text.toString());
   }
}
