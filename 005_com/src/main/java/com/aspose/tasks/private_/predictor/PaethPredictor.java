/*
 * Returns the Paeth prediction for one byte. It forms p = a + b - c from the unsigned values of a,
 * b and c, and returns whichever input lies nearest p, preferring a and then b on ties.
 */
package com.aspose.tasks.private_.predictor;

import com.aspose.tasks.private_.decimal.MathHelper;

class PaethPredictor {
    public static byte predict(byte a, byte b, byte c) {
        int p = (a & 0xFF) + (b & 0xFF) - (c & 0xFF);
        int pa = MathHelper.abs(p - (a & 0xFF));
        int pb = MathHelper.abs(p - (b & 0xFF));
        int pc = MathHelper.abs(p - (c & 0xFF));
        if (pa <= pb && pa <= pc) {
            return a;
        } else if (pb <= pc) {
            return b;
        } else {
            return c;
        }
    }
}
