/*
 * Averages underline metrics per character across spans that share one underline type. Each
 * addSpan adds the span's thickness, and either its vertical offset or its two line positions,
 * each multiplied by its character count. The getters divide by the total count. Single-line types
 * feed totalOffset, while types 3 and 43 feed totalWeights. With no spans added, the getters
 * compute 0f/0f and return NaN.
 */
package com.belvovio.signature.internal.fields;

final class UnderlineMetrics {
    /**
     * Fixed by the constructor's span; every later visible span must match it.
     */
    private int underlineType;
    private float totalWidth;
    private float totalOffset;
    /**
     * Running sums for the two line positions, used only by types 3 and 43.
     */
    private float[] totalWeights = new float[2];
    private int charCount;

    /**
     * Per-size factors for the two lines; weightsFor multiplies them by the effective font size.
     */
    private static float[] singleWeights = new float[]{0.075f, 0.15f};
    private static float[] doubleWeights = new float[]{0.0875f, 0.1375f};
    private static float[] boldSingleWeights = new float[]{0.0875f, 0.1875f};
    private static float[] boldDoubleWeights = new float[]{0.1f, 0.175f};

    /**
     * Totals start at zero, so the span passed here is not counted unless it is also passed to
     * addSpan.
     */
    UnderlineMetrics(TextRun4 span) {
        underlineType = span.getCachedMetrics().getUnderline();
    }

    final void addSpan(TextRun4 span) throws Exception {
        // Hidden spans skip the type check.
        if (!span.getCachedMetrics().getHidden() && span.getCachedMetrics().getUnderline() != underlineType) {
            throw new IllegalArgumentException("Wrong underline type.\r\nParameter name: span");
        }

        // A span with null text counts as one character.
        int underlinedCharCount = span.getText() != null ? span.getText().length() : 1;
        float lineThickness = 0.0f;
        CharacterFormat cachedMetrics = span.getCachedMetrics();
        float modifier;

        // Hidden spans use thickness 1 whatever their size.
        if (cachedMetrics.getHidden()) {
            lineThickness = 1f;
        } else {
            switch (cachedMetrics.getUnderline()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 9:
                case 10:
                case 39:
                    modifier = cachedMetrics.getBold() ? 0.1f : 0.05f;
                    break;

                case 3:
                    modifier = cachedMetrics.getBold() ? 0.05f : 0.025f;
                    break;

                case 6:
                case 20:
                case 23:
                case 25:
                case 26:
                case 55:
                    modifier = cachedMetrics.getBold() ? 0.1f : 0.075f;
                    break;

                case 11:
                case 27:
                    modifier = cachedMetrics.getBold() ? 0.15f : 0.1f;
                    break;

                case 43:
                    modifier = cachedMetrics.getBold() ? 0.0625f : 0.0375f;
                    break;

                default:
                    throw new IllegalStateException("Unexpected underline type.");
            }

            // Example: effective size 12 with type 1, not bold, gives 12 * 0.05 = 0.6.
            lineThickness = cachedMetrics.getEffectiveSize(true) * modifier;
        }

        // Weighting by character count lets longer spans influence the average more.
        totalWidth += lineThickness * underlinedCharCount;

        if (!UnderlineRunBuilder.isMultiLine(span.getCachedMetrics().getUnderline())) {
            float baseline = 0.0f;
            CharacterFormat format = span.getCachedMetrics();
            if (format.getHidden()) {
                baseline = format.getBold()
                        ? 0.16250001f : 0.1375f;
            } else {
                switch (format.getUnderline()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 9:
                    case 10:
                    case 39:
                        baseline = format.getBold() ? 0.16250001f : 0.1375f;
                        break;

                    case 6:
                    case 20:
                    case 23:
                    case 25:
                    case 26:
                    case 55:
                        baseline = format.getBold() ? 0.112500004f : 0.1f;
                        break;

                    case 11:
                    case 27:
                        baseline = format.getBold() ? 0.1375f : 0.112500004f;
                        break;

                    default:
                        throw new IllegalStateException("Unexpected underline type.");
                }
            }
            // Example: size 10 with type 6, bold, gives 10 * 0.1125 = 1.125 per character.
            float height = format.getEffectiveSize(true) * baseline;
            totalOffset += height * underlinedCharCount;
        } else {
            // Reached only for types 3 and 43, which are the only types weightsFor accepts.
            float[] weights = weightsFor(span.getCachedMetrics());
            totalWeights[0] += weights[0] * underlinedCharCount;
            totalWeights[1] += weights[1] * underlinedCharCount;
        }
        charCount += underlinedCharCount;
    }

    /**
     * Returns a new scaled array, so the shared static tables stay unchanged. Example: size 12
     * with type 3, not bold, gives 0.9 and 1.8.
     */
    private static float[] weightsFor(CharacterFormat format) {
        float[] weights;

        switch (format.getUnderline()) {
            case 3:
                weights = format.getBold() ? boldSingleWeights : singleWeights;
                break;

            case 43:
                weights = format.getBold() ? boldDoubleWeights : doubleWeights;
                break;

            default:
                throw new IllegalStateException("Unexpected underline type.");
        }

        float[] newWeights = new float[2];

        for (int i = 0; i < 2; ++i) {
            newWeights[i] = weights[i] * format.getEffectiveSize(true);
        }

        return newWeights;
    }

    final float getAverageWidth() {
        return totalWidth / (float) charCount;
    }

    final float getAverageOffset() {
        return totalOffset / (float) charCount;
    }

    /**
     * Divides a copy, so further addSpan calls keep accumulating the raw totals.
     */
    final float[] getAverageWeights() {
        float[] weights = new float[totalWeights.length];
        System.arraycopy(totalWeights, 0, weights, 0, totalWeights.length);
        weights[0] /= (float) charCount;
        weights[1] /= (float) charCount;

        return weights;
    }
}
