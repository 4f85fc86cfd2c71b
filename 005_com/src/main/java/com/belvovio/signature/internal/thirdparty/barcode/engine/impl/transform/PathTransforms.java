/*
 * Returns the sink unchanged when the transform is null or the identity, avoiding per-point
 * arithmetic; otherwise it wraps the sink in an AffinePathSink.
 */
package com.belvovio.signature.internal.thirdparty.barcode.engine.impl.transform;

import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.path.PathSink;

import java.awt.geom.AffineTransform;

public class PathTransforms
{
    public static PathSink applyTransform(AffineTransform transform, PathSink path)
    {
        if (transform != null && !transform.isIdentity())
        {
            return new AffinePathSink(path, transform);
        }

        return path;
    }
}
