/*
 * Holds static evaluation state, set on class load and by reset; License2.load resets it before
 * each load and reads only the evaluation count.
 */
package com.aspose.note.internal;

class LicenseState
{
    private static int threshold;

    private static boolean enabled;

    private static int evaluationCount;

    static
    {
        reset();
    }

    static void reset()
    {
        threshold = 48;
        enabled = true;
        evaluationCount = 0;
    }

    static int getEvaluationCount()
    {
        return evaluationCount;
    }
}
