/*
 * Signs with an image and then runs a chain of effects on the signature data. sign calls the
 * inherited sign through signBase, then builds a list of transformers from the options. It adds a
 * border when the extra options ask for a visible border, grayscale and brightness/contrast when
 * the appearance is an ImageAppearance with those settings, and an appearance effect when the
 * options carry an opacity below 1. Any non-null result from an effect replaces the current data
 * after releaseData() and is also stored in signatureData. The static helpers cover rotation,
 * pixel-format conversion, opacity clamping, border settings, PNG encoding, and page size and
 * rendering for single images or TIFF frames.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.effects.BorderEffect;
import com.belvovio.signature.domain.effects.BrightnessContrastEffect;
import com.belvovio.signature.domain.effects.GrayscaleEffect;
import com.belvovio.signature.domain.effects.ImageAppearanceEffect;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.domain.interfaces.SignOptionsTransformer;
import com.belvovio.signature.handler.input.IInputDataHandler;
import com.belvovio.signature.handler.input.ImageInputDataHandler;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.u;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.ImageAppearance;

import java.util.Iterator;

public class ImageSignature extends ImageHolder {
    private double opacity;

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double value) {
        opacity = value;
    }

    @Override
    protected String getImagesFolder(SignatureConfig config)
    {
        // With no config the images folder falls back to ay.Empty.
        return config != null ? config.getImagesPath() : ay.Empty;
    }


    @Override
    protected IInputDataHandler createInputHandler(SignatureConfig config) {
        return new ImageInputDataHandler(config);
    }

    /**
     * Lets callers run the inherited signing without the effect chain that the override below
     * adds.
     */
    public q signBase(SignOptions options) {
        return super.sign(options);
    }

    @Override
    public q sign(SignOptions options) {
        q value = signBase(options);

        n<SignOptionsTransformer> transformers = new n<SignOptionsTransformer>();
        // Effects run in the order they are added: border, grayscale, brightness/contrast, then
        // opacity. Each later effect therefore sees the output of the earlier ones.
        if (options.getOrCreateExtraOptions().isBorderVisible())
            transformers.addItem(new BorderEffect());

        // Grayscale and brightness/contrast are considered only for an ImageAppearance; any other
        // appearance adds neither.
        if (options.getAppearance() != null && c.is(options.getAppearance(), ImageAppearance.class)) {
            ImageAppearance imageAppearance = c.as(options.getAppearance(), ImageAppearance.class);
            if (imageAppearance.getGrayscale())
                transformers.addItem(new GrayscaleEffect());
            if (imageAppearance.hasImageAdjustments())
                transformers.addItem(new BrightnessContrastEffect());
        }

        if (isTransparent(options))
            transformers.addItem(new ImageAppearanceEffect());

        Iterator transformations = transformers.fiM();
        try {
            while (transformations.hasNext()) {
                SignOptionsTransformer item = (SignOptionsTransformer) transformations.next();
                q valueImpact = item.transform(options, value);
                // A null result keeps the current value for the next effect. Otherwise the old
                // data is released first, and the new stream becomes both value and signatureData.
                if (valueImpact != null) {
                    releaseData();
                    value = valueImpact;
                    signatureData = value;
                }
            }
        } finally {
            if (c.is(transformations, U.class)) {
                ((U) transformations).dispose();
            }
        }
        // The stream is rewound so the caller reads from the start, wherever the last effect left
        // the position.
        StreamUtils.rewindStream(value);
        return value;
    }


    public static b_2 rotate(j image, double angle) {
        // angle enters only as one matrix entry through setMatrix33, and the image is drawn at its
        // own size, so the output keeps the source's width, height and pixel format.
        b_2 bitmap = new b_2(image.getWidth(), image.getHeight(), image.getPixelFormat());
        i graphics = i.c(bitmap);
        try {
            com.belvovio.signature.internal.c.a.ms.a.d.b.c matrixRotate90 = new com.belvovio.signature.internal.c.a.ms.a.d.b.c();
            matrixRotate90.setMatrix33((float) angle);
            com.belvovio.signature.internal.c.a.ms.a.d.b.i attributes = new com.belvovio.signature.internal.c.a.ms.a.d.b.i();
            attributes.a(matrixRotate90, 0, 1);
            graphics.a(image, new r(0, 0, image.getWidth(), image.getHeight()), 0, 0,
                    image.getWidth(), image.getHeight(), 2, attributes);
        } finally {
            if (graphics != null) {
                graphics.dispose();
            }
        }
        return bitmap;
    }

    public static j normalizePixelFormat(j image) {
        j result = image;
        int pixelFormat = image.getPixelFormat();
        // Only the listed pixel formats are redrawn into a new bitmap with format 925707. Any
        // other format returns the same image.
        if (pixelFormat == 196865 ||
                pixelFormat == 197634 ||
                pixelFormat == 198659 ||
                pixelFormat == 0 ||
                pixelFormat == 0 ||
                pixelFormat == 397319 ||
                pixelFormat == 1052676) {
            b_2 bitmap = new b_2(image.getWidth(), image.getHeight(), 925707);
            i graphics = i.c(bitmap);
            try {
                graphics.a(image, new r(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
            // The source is disposed once it is copied, so after a conversion the caller must use
            // only the returned bitmap. Without a conversion the same open object comes back.
            image.dispose();
            result = bitmap;
        }
        return result;
    }

    public static double resolveOpacity(SignOptions options) {
        // Options that do not implement IOpacity count as fully opaque.
        double opacity = 1F;
        if (c.is(options, IOpacity.class)) {
            opacity = c.as(options, IOpacity.class).getOpacity();
        }
        return clampOpacity(opacity);
    }

    public static double clampOpacity(double opacity) {
        // Values outside 0..1 are clamped; for example, 1.5 gives 1 and -0.2 gives 0. NaN fails
        // both tests and is returned unchanged.
        opacity = opacity > 1 ? 1 : opacity;
        opacity = opacity < 0 ? 0 : opacity;
        return opacity;
    }

    public static boolean isTransparent(SignOptions options) {
        boolean result = c.is(options, IOpacity.class);
        if (result) {
            // Only an opacity strictly below 1 after clamping counts as transparent.
            result = resolveOpacity(options) < 1;
        }
        return result;
    }

    public static void applyBorder(ImageAppearance imageAppearance, BorderSettings border) {
        if (imageAppearance.hasVisibleBorder()) {
            border.setBorderWeight(imageAppearance.getBorderWeight());
            // Weight and dash pattern are copied whenever the border is visible. A null border
            // colour leaves the colour already in border untouched.
            border.setDashPattern(TextValueFormatter.getDashPattern(imageAppearance.getBorderDashStyle()));
            if (imageAppearance.getBorderColor() != null) {
                border.setBorderColor(com.belvovio.signature.internal.c.a.ms.a.d.e.r(imageAppearance.getBorderColor()));
            }
        }
    }

    static byte[] toPngBytes(j bitmap) {
        com.belvovio.signature.internal.c.a.ms.a.f.n dataStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
        try {
            // The bitmap is encoded with k.fkV() into a temporary stream and copied to an array,
            // and the stream is disposed even if encoding fails.
            bitmap.a(dataStream, k.fkV());
            return dataStream.toArray();
        } finally {
            if (dataStream != null) {
                dataStream.dispose();
            }
        }
    }

    public static u getPageSize(T bitmap, int page) {
        u result = u.ocM;
        com.belvovio.signature.internal.c.a.i.fileformats.tiff.c tiff = c.as(bitmap,
                com.belvovio.signature.internal.c.a.i.fileformats.tiff.c.class);
        if (tiff != null) {
            // page is 1-based, so page 1 reads frame index 0. A page past the frame count keeps
            // the u.ocM result.
            if (page <= tiff.eyo().length) {
                com.belvovio.signature.internal.c.a.i.fileformats.tiff.b frame = tiff.eyo()[page - 1];
                result = new u(frame.getWidth(), frame.getHeight());
            }
        } else {
            // An image that is not a TIFF reports its own size for any page number.
            result = new u(bitmap.getWidth(), bitmap.getHeight());
        }
        return result;
    }

    public static q renderPage(T bitmap, int page) {
        // The stream is returned even when nothing is written to it, so a page out of range yields
        // an empty result rather than an exception.
        q ms = new com.belvovio.signature.internal.c.a.ms.a.f.n();
        com.belvovio.signature.internal.c.a.i.fileformats.tiff.c tiff = c.as(bitmap,
                com.belvovio.signature.internal.c.a.i.fileformats.tiff.c.class);
        if (tiff != null) {
            if (page <= tiff.eyo().length) {
                com.belvovio.signature.internal.c.a.i.fileformats.tiff.b frame = tiff.eyo()[page - 1];
                frame.a(ms.toOutputStream(), new com.belvovio.signature.internal.c.a.i.imageoptions.k());
            }
        } else {
            // An image that is not a TIFF has only page 1; any other page number writes nothing.
            if (page == 1) {
                bitmap.a(ms.toOutputStream(), new com.belvovio.signature.internal.c.a.i.imageoptions.k());
            }
        }
        return ms;
    }

}
