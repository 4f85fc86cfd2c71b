/*
 * Holds a mutable three-component float vector with its Euclidean length and in-place
 * normalisation.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public final class Vector3
{
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float length()
    {
        return (float) MathUtils.sqrt(x * x + y * y + z * z);
    }

    public void normalize()
    {
        float size = length();
        // A zero vector is left unchanged rather than divided by zero. For example, (3, 0, 4) has
        // length 5 and becomes (0.6, 0, 0.8).
        if (size != 0)
        {
            x /= size;
            y /= size;
            z /= size;
        }
    }
}
