/*
 * Base for character writers in which every write path ends in write(char), which does nothing by
 * default. write(String) and write(char[]) pass through the ranged write, which checks its
 * arguments and then emits the characters one at a time. EMPTY is a shared writer that discards
 * all output and reports the default encoding.
 */
package com.aspose.email.internal.textio;

import com.aspose.email.array.Disposable;
import com.aspose.email.array.FormatProvider;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.text2.DecimalSettings;
import com.aspose.email.internal.text2.Discard;
import com.aspose.email.internal.text2.StringUtil;

public abstract class TextWriter implements Disposable {
  /**
   * getNewLine returns this array as a string; it starts from DecimalSettings.defaultFormat, and
   * subclasses may replace it.
   */
  protected char[] CoreNewLine = StringUtil.toCharArray(DecimalSettings.defaultFormat);
  FormatProvider encoder;
  public static TextWriter EMPTY = new NullTextWriter();

  protected TextWriter() {
  }

  public abstract Encoding getEncoding();

  public String getNewLine() {
    return StringUtil.charsToString(this.CoreNewLine);
  }

  public void close() {
    this.dispose(true);
  }

  protected void dispose(boolean disposing) {
    if (disposing)
      Discard.discard(this);
  }

  @Override
  public void dispose() {
    this.dispose(true);
    Discard.discard(this);
  }

  public void flush() {
  }

  public void write(char value) {
  }

  public void write(char[] buffer) {
    // A null array is ignored here, unlike the ranged overload, which throws
    // ArgumentNullException2.
    if (buffer == null) {
      return;
    }
    this.write(buffer, 0, buffer.length);
  }

  public void write(String value) {
    if (value != null) {
      this.write(StringUtil.toCharArray(value));
    }
  }

  public void write(char[] buffer, int index, int count) {
    if (buffer == null) {
      throw new ArgumentNullException2("buffer");
    }

    if (index < 0 || index > buffer.length) {
      throw new ArgumentOutOfRangeException2("index");
    }

    // Written as index > length - count so no overflow comes from index + count. Example: length
    // 10, index 8 and count 3 fail because 8 > 7.
    if (count < 0 || index > buffer.length - count) {
      throw new ArgumentOutOfRangeException2("count");
    }

    // Each character goes through write(char), so a subclass that overrides only that method
    // receives all text.
    while (count > 0) {
      this.write(buffer[index]);
      count--;
      index++;
    }
  }

  /**
   * write(String), write(char) and the ranged write have empty bodies here, so no argument is
   * checked and nothing is kept.
   */
  static final class NullTextWriter extends TextWriter {
    @Override
    public Encoding getEncoding() {
      return Encoding.getDefault();
    }

    @Override
    public void write(String value) {

    }

    @Override
    public void write(char value) {

    }

    @Override
    public void write(char[] buffer, int index, int count) {

    }
  }
}
