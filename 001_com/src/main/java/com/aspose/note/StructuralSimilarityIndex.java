/*
 * Measures how alike two images are using the structural similarity index. Each image is upscaled
 * if needed and reduced to a grayscale Matrix. computeSsim then uses convolve to derive
 * Gaussian-weighted local means, variances and covariance, and returns the per-cell similarity
 * averaged over the matrix, where 1 means identical. Matrix operations named InPlace overwrite
 * their first argument, so the call order in computeSsim matters.
 */
package com.aspose.note;

import com.aspose.note.internal.core.FloatMath;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

class StructuralSimilarityIndex {
    private static final double K1 = 0.01;
    private static final double K2 = 0.03;
    private static final double dynamicRange = 255.0;
    private static final int WINDOW_SIZE = 11;
    private static final double SIGMA = 1.5;
    /**
     * An 11x11 kernel with sigma 1.5, built once and shared by every convolve call.
     */
    private static final Matrix gaussianWindow = createGaussianKernel(WINDOW_SIZE, SIGMA);

    public static final double similarity(BufferedImage image1, BufferedImage image2) {
        return computeSsim(toGrayMatrix(image1), toGrayMatrix(image2));
    }

    private static double computeSsim(Matrix x, Matrix y) {
        Matrix ux = convolve(x, gaussianWindow);
        Matrix uy = convolve(y, gaussianWindow);
        // The product must be taken before op_SquareInPlace overwrites ux and uy; after these
        // lines ux is the same object as uxSquare.
        Matrix uxuy = Matrix.op_Multiply(ux, uy);
        Matrix uxSquare = Matrix.op_SquareInPlace(ux);
        Matrix uySquare = Matrix.op_SquareInPlace(uy);
        // x*y is formed from the original pixels here, before the next lines square x and y in
        // place.
        Matrix oxy = Matrix.op_SubtractionInPlace(convolve(Matrix.op_Multiply(x, y), gaussianWindow), uxuy);
        Matrix ox = Matrix.op_SubtractionInPlace(convolve(Matrix.op_SquareInPlace(x), gaussianWindow), uxSquare);
        Matrix oy = Matrix.op_SubtractionInPlace(convolve(Matrix.op_SquareInPlace(y), gaussianWindow), uySquare);
        // Stabilizing constants: c1 = (0.01*255)^2 = 6.5025 and c2 = (0.03*255)^2 = 58.5225. They
        // keep the ratio finite in flat regions where means and variances are near zero.
        double c1 = FloatMath.pow(K1 * dynamicRange, 2d);
        double c2 = FloatMath.pow(K2 * dynamicRange, 2d);
        double result = 0;
        // Elements are read by flat index, so both images must produce matrices of the same size.
        for (int i = 0; i < uxuy.getLength(); i++) {
            result += (2d * uxuy.get_Item(i) + c1) * (2d * oxy.get_Item(i) + c2) / ((uxSquare.get_Item(i) + uySquare.get_Item(i) + c1) * (ox.get_Item(i) + oy.get_Item(i) + c2));
        }

        result = result / uxuy.getLength();
        return result;
    }

    private static Matrix createGaussianKernel(int size, double sigma) {
    	Matrix kernel = new Matrix(size, size);
        double sigmaSqare = sigma * sigma;
        // For size 11 the center is 5, so offsets run from -5 to 5.
        double center = (size - 1) / 2d;
        double sum = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double x1 = x - center;
                double y1 = y - center;
                // With sigma 1.5 the exponent is divided by 4.5. The center gets exp(0) = 1 and a
                // corner at offset (5, 5) gets exp(-50/4.5), about 1.5e-5.
                double value = Math.exp(-(x1 * x1 + y1 * y1) / (2 * sigmaSqare));
                kernel.set_Item(y, x, value);
                sum += value;
            }
        }

        //normalize
        kernel = Matrix.op_DivideInPlace(kernel, sum);
        return kernel;
    }

    private static Matrix convolve(Matrix matrix, Matrix kernel) {
        // For an 11-wide kernel the padding is 6. So x runs from 6 up to width-12, sums input
        // columns x-4 through x+6, and writes output column x-6; rows work the same way.
        int leftPadding = (kernel.getWidth() + 1) / 2;
        int topPadding = (kernel.getHeight() + 1) / 2;
        // The output is smaller than the input by the kernel size minus one in each direction;
        // cells the loops do not reach keep their initial 0.
        Matrix result = new Matrix((matrix.getWidth() - kernel.getWidth() + 1), (matrix.getHeight() - kernel.getHeight() + 1));
        for (int x = kernel.getWidth() - leftPadding + 1; x < matrix.getWidth() - kernel.getWidth(); x++) {
            for (int y = kernel.getHeight() - topPadding + 1; y < matrix.getHeight() - kernel.getHeight(); y++) {
                double sum = 0;
                for (int i = (leftPadding - kernel.getWidth()) + 1 + x; i < 1 + x + leftPadding; i++) {
                    for (int j = (topPadding - kernel.getHeight()) + 1 + y; j < 1 + y + topPadding; j++) {
                        sum += matrix.get_Item(i, j) * kernel.get_Item(((kernel.getWidth() - leftPadding) - 1) - x + i, (kernel.getHeight() - topPadding - 1) - y + j);
                    }
                }

                result.set_Item(x - leftPadding, y - topPadding, sum);
            }
        }

        return result;
    }

    public static BufferedImage scaleImage(BufferedImage image, float scale) {
        // Casting truncates; for example, 101 x 1.5 gives 151.
        int w = (int) (image.getWidth() * scale);
        int h = (int) (image.getHeight() * scale);
        BufferedImage resizedImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = resizedImage.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, w, h, null);
        } finally {
            g.dispose();
        }

        return resizedImage;
    }

    private static Matrix toGrayMatrix(BufferedImage image) {
        float w = 256.0f;
        // Scales up so that the shorter side reaches about 256, and never scales down. For
        // example, 128x200 gets scale 2 and becomes 256x400, while 300x500 keeps scale 1.
        float scale = Math.max(1.0f, w / Math.round(Math.min(image.getWidth(), image.getHeight())));
        image = scaleImage(image, scale);
        Matrix result = new Matrix(image.getWidth(), image.getHeight());
        DataBuffer buffer = image.getData().getDataBuffer();
        for (int i = 0; i < buffer.getSize(); i++) {
            int rgb = buffer.getElem(i);
            double rgbRed = 0.3;
            double rgbGreen = 0.59;
            double rgbBlue = 0.11;
            // Red, green and blue are weighted 0.3, 0.59 and 0.11; the alpha in the top byte is
            // ignored. Each int buffer element holds one packed ARGB pixel, and elements run row
            // by row, matching the width*y+x layout of Matrix.
            double pixel = rgbRed * ((rgb >> 16) & 255) + rgbGreen * ((rgb >> 8) & 255) + rgbBlue * (rgb & 255);
            result.set_Item(i, pixel);
        }

        return result;
    }
    
    /**
     * Row-major grid of doubles: cell (x, y) is stored at index width*y + x.
     */
    public static class Matrix {
        public final int getLength() {
            return data.length;
        }

        private final int width;
        private final int height;
        private final double[] data;

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }

        public final double get_Item(int x, int y) {
            return data[getWidth() * y + x];
        }

        public final double get_Item(int x) {
            return data[x];
        }

        public final void set_Item(int x, double value) {
            data[x] = value;
        }

        public final void set_Item(int x, int y, double value) {
            data[getWidth() * y + x] = value;
        }

        public Matrix(int width, int height) {
            this.width = width;
            this.height = height;
            this.data = new double[width * height];
        }

        public static Matrix op_DivideInPlace(Matrix m, double value) {
            for (int i = 0; i < m.data.length; i++) {
                m.data[i] /= value;
            }

            return m;
        }

        /**
         * Allocates a new matrix and reads b at every index of a, so b must be at least as long.
         */
        public static Matrix op_Multiply(Matrix a, Matrix b) {
            Matrix result = new Matrix(a.getWidth(), a.getHeight());
            for (int i = 0; i < a.data.length; i++) {
                result.data[i] = a.data[i] * b.data[i];
            }

            return result;
        }

        public static Matrix op_SquareInPlace(Matrix m) {
            for (int i = 0; i < m.data.length; i++) {
                m.data[i] *= m.data[i];
            }

            return m;
        }

        public static Matrix op_SubtractionInPlace(Matrix a, Matrix b) {
            for (int i = 0; i < a.data.length; i++) {
                a.data[i] -= b.data[i];
            }

            return a;
        }
    }

}
