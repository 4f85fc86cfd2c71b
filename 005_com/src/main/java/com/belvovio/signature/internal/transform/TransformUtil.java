package com.belvovio.signature.internal.transform;

import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

public class TransformUtil {

  /**
   * Returns a PathSink that will apply the specified Transform prior its input then pass it to the specified output.
   * If transform is null or the identity transform, then output is returned unchanged.
   *
   * @param transform the affine transform to apply.
   * @param output the sink to send the transformed path to.
   * @return a transformed path sink which delegates to output.
   */
  public static PathSink wrapIfNotIdentity(AffineTransform transform, PathSink output) {
    // A null transform is treated like the identity. Either way output comes back as the same
    // object, so no per-point multiply is paid.
    if (transform != null && !transform.isIdentity()) {
      output = new TransformingSink(output, transform);
    }

    return output;
  }
}
