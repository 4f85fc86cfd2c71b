/*
 * Base for character readers that pull one character at a time through read and peek, both of
 * which return -1 (end of input) by default. The buffered read, readLine and readToEnd are built
 * on those two, so a subclass that overrides read and peek gets them as well. EMPTY is a shared
 * reader whose readLine gives null and readToEnd the empty string.
 */
package com.aspose.email.internal.textio;

import com.aspose.email.array.Disposable;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.Discard;
import com.aspose.email.internal.text2.StringUtil;

public abstract class TextReader implements Disposable {
  public static TextReader EMPTY = new NullTextReader();

  protected TextReader() {
  }

  public void close() {
    this.dispose(true);
  }

  @Override
  public void dispose() {
    this.dispose(true);
  }

  protected void dispose(boolean disposing) {
    if (disposing)
      Discard.discard(this);
  }

  public int peek() {
    return -1;
  }

  public int read() {
    return -1;
  }

  /**
   * Stops early at end of input and returns the number of characters stored, 0 if none; index +
   * count must fit inside buffer.
   */
  public int read(char buffer[], int index, int count) {
    int i;
    for (i = 0; i < count; i++) {
      int ch;

      if ((ch = read()) == -1)
        return i;

      buffer[index + i] = (char) ch;
    }

    return i;
  }

  public String readLine() {
    TextBuilder sb = new TextBuilder();
    int ch;

    // Handles \n, \r and \r\n endings: a lone \r ends the line, and a \n right after it is
    // consumed so it does not yield an empty next line. Example: "a\r\nb" gives "a" and then "b".
    while ((ch = read()) != -1 && ch != '\n') {
      if (ch != '\r') {
        sb.appendChar((char) ch);
        continue;
      }

      if (peek() == '\n')
        read();

      break;
    }

    // null comes only at end of input with nothing read; a blank line such as a bare "\n" returns
    // the empty string.
    if (ch == -1 && sb.getLength() == 0)
      return null;

    return sb.toString();
  }

  public String readToEnd() {
    TextBuilder sb = new TextBuilder();
    int ch;

    while ((ch = read()) != -1) {
      sb.appendChar((char) ch);
    }

    return sb.toString();
  }

  static final class NullTextReader extends TextReader {
    @Override
    public String readLine() {
      return null;
    }

    @Override
    public String readToEnd() {
      return StringUtil.Empty;
    }
  }
}
