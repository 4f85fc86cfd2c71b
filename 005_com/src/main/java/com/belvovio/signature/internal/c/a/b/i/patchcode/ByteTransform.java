package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.core.api.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.api.barcode.impl.transform.ByteTransformer;

/**
 * Runs a byte transformer over the input bytes and keeps the result.
 */
public class ByteTransform {

  private ObjectList<Byte> inputBytes;

  private ObjectList<Byte> outputBytes;

  private ByteTransformer transformer;

  /**
   * @param transformer ByteTransformer
   */
  public ByteTransform(ByteTransformer transformer) {
    this.transformer = transformer;
  }

  public void transform() {
    // transform must run after setInputBytes; otherwise apply receives null. The output stays null
    // until this runs.
    outputBytes = transformer.apply(this.inputBytes);
  }

  /**
   * @param value ObjectList&lt;Byte&gt;
   */
  public void setInputBytes(ObjectList<Byte> value) {
    this.inputBytes = value;
  }

  public ObjectList<Byte> getOutputBytes() {
    // Returns the stored list itself.
    return this.outputBytes;
  }
}
