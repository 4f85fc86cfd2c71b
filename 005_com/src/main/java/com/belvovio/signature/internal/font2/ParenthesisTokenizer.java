/*
 * Captures a parenthesised ASCII token, tracking nesting so inner pairs stay inside it. It starts
 * on '(' and is greedy; advance counts depth and buffers each consumed byte, findMatch ends the
 * token only on ')' at depth zero, and endMatch publishes the buffered text.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class ParenthesisTokenizer extends PatternNode {
   private String text;
   private ManagedStringBuilder lineBuffer;
   private int depth;

   public final String getText() {
      return this.text;
   }

   @Override
   public void beginMatch() {
      this.text = null;
      // Resetting depth for each match keeps an unbalanced earlier token from shifting where the
      // next one ends.
      this.depth = 0;
      this.lineBuffer = new ManagedStringBuilder();
      super.beginMatch();
   }

   @Override
   protected void endMatch() {
      this.text = this.lineBuffer.toString();
      super.endMatch();
   }

   @Override
   protected void advance(int pos) {
      // Bytes 40 and 41 are ASCII '(' and ')', so each one consumed moves depth up or down by one.
      if (this.data[pos] == 40) {
         this.depth++;
      } else if (this.data[pos] == 41) {
         this.depth--;
      }

      this.lineBuffer.appendString(Encoding.getASCII().getString(new byte[]{this.data[pos]}));
      super.advance(pos);
   }

   public ParenthesisTokenizer(PatternNode parent, byte[] buffer) {
      super(parent, buffer);
      this.setGreedy(true);
      this.matchPatterns = new byte[][]{Encoding.getASCII().getBytes("(")};
      this.finalPatterns = new byte[0][];
      this.lineBuffer = new ManagedStringBuilder();
   }

   @Override
   protected byte[] findMatch(int pos, int[] length) {
      // -1 and a null return mean the token does not end here; on a match length[0] is set to pos.
      length[0] = -1;
      byte[] endTag = Encoding.getASCII().getBytes(")");
      // only a closing parenthesis at nesting depth zero ends the token
      if (ByteArrays.matchesAt(this.data, pos, endTag) && this.depth == 0) {
         length[0] = pos;
         return endTag;
      } else {
         return null;
      }
   }
}
