/*
 * Parser variant whose header step only skips 7 bytes, so entries start at offset 8 and no header
 * property is added.
 */
package com.aspose.email;

class ShortHeaderParser extends MapiPropertyParser {
    @Override
    public void parseHeader(final MapiPropertyContainer container, final byte[] data, final int[] position) {
        final int length2 = data.length;
        advance(position, 7, length2);
    }

  @Override
  public long getLength2() {
    return 9223372036854774804l;
  }
}
