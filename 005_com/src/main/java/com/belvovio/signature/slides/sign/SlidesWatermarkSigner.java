/*
 * Adds a rotated text watermark to each requested slide. sign iterates the page numbers from
 * getPagePositions, calling addWatermark and reporting progress each time. addWatermark resolves
 * every style setting through chooseChangedValue or selectValue and creates an autoshape at a
 * fixed box. It then moves and resizes the shape to the layout that
 * PlacementSettings.getDefaultLayout computes for the slide size and rotation. Finally it clears
 * the shape's fill and line and writes the text with the resolved font, color and shadow settings.
 */
package com.belvovio.signature.slides.sign;

import static com.belvovio.signature.domain.drawing.GraphicsCanvas.scaleColor;
import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.castToInt32;
import static com.belvovio.signature.internal.c.a.ms.c.c.is;
import static com.belvovio.signature.internal.c.a.ms.c.c.unboxing;

import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.extensions.SignatureExtension;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.chart.layout.bL;
import com.belvovio.signature.internal.chart.layout.cO;
import com.belvovio.signature.internal.chart.layout.gO;
import com.belvovio.signature.internal.chart.layout.hY;
import com.belvovio.signature.internal.chart.layout.hl;
import com.belvovio.signature.internal.chart.layout.hn;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;

import java.util.Iterator;

/**
 * Watermark text signer for slides files
 */
public class SlidesWatermarkSigner extends ResourceHolder<SlidesWatermarkSigner> implements Signer
{
    /**
     * This color is passed as the first candidate to chooseChangedValue when resolving the text
     * color.
     */
    static final e defaultColor = e.fjD();
    static final e transparentColor = e.ay(0, 0, 0, 0);

    @Override
    public void sign(SignHandler handler, SignOptions so)
    {
        SlidesSignTextOptions options = as(so, SlidesSignTextOptions.class);
        kX slides = as(handler.getResult(), kX.class);
        // If either cast yields null, nothing is added.
        if ((options != null) && (slides != null))
        {
            n signatures = new n();
            n positions = options.getPagePositions(slides.fRA().size());
            Iterator tempVar = positions.fiM();
            try
            {
                while (tempVar.hasNext())
                {
                    addWatermark(slides, unboxing(tempVar.next(), int.class), options);
                    handler.notifyProgress();
                }
            }
            finally
            {
                if (is(tempVar, U.class))
                {
                    ((U)tempVar).dispose();
                }
            }
        }
    }

    protected static void addWatermark(kX slides, int pageNumber, SlidesSignTextOptions options)
    {
        // Page numbers are 1-based, so page 3 selects index 2.
        hY slide2 = slides.fRA().Sa(pageNumber - 1);

        // Each chooseChangedValue call gets three candidates: a fixed value (0.5, defaultColor,
        // "Arial", 14 or false), the option's own value, and a second fixed value (0.0,
        // DEFAULT_FORE_COLOR, "Times New Roman", 14 or false). The method itself decides which one
        // is returned.
        double backgroundTransparency = options
            .chooseChangedValue(0.5D, Double.valueOf(options.getBackgroundTransparency()), Double
            .valueOf(0.0D)).doubleValue();

        e foreColor = options
            .chooseChangedValue(defaultColor, options.getForeColorValue(), SignTextOptions.DEFAULT_FORE_COLOR);

        String fontName = options.chooseChangedValue("Arial",
            options.getFont().getFontFamily(), "Times New Roman");

        float fontSize = options.chooseChangedValue(Float.valueOf(14.0F), Float
            .valueOf(options.getFont().getFontSize()), Float
            .valueOf(14.0F)).floatValue();

        boolean fontStrikeout = options.chooseChangedValue(Boolean.valueOf(false), options
            .getFont().getStrikeout(), Boolean
            .valueOf(false)).booleanValue();

        boolean fontUnderline = options.chooseChangedValue(Boolean.valueOf(false), options
            .getFont().getUnderline(), Boolean
            .valueOf(false)).booleanValue();

        boolean fontBold = options.chooseChangedValue(Boolean.valueOf(false), options
            .getFont().getBold(), Boolean
            .valueOf(false)).booleanValue();

        boolean fontItalic = options.chooseChangedValue(Boolean.valueOf(false), options
            .getFont().getItalic(), Boolean
            .valueOf(false)).booleanValue();

        // The angle is picked by selectValue from isValidated(), 45.0 and the option's rotation
        // angle, and the result is converted to int.
        int signatureImageRotationAngle = castToInt32(options
            .selectValue(options.isValidated(), Double.valueOf(45.0D), Double
            .valueOf(options.getRotationAngle())), 14);

        // The box 150, 75, 400, 300 is only an initial geometry, because the lines below overwrite
        // position and size from newRect.
        cO sp = slide2.fIY().d(5, 150.0F, 75.0F, 400.0F, 300.0F);

        PlacementSettings placementSettings = new PlacementSettings(options,
            NodeContainer.getDefaultWidth(), NodeContainer.getDefaultHeight());

        // Bottom-up placement is switched off before getDefaultLayout, which also receives the
        // rotation angle.
        placementSettings.setBottomUp(false);

        s newRect = placementSettings.getDefaultLayout(new v((float)slides
            .fRC().getSize().getWidth(), (float)slides.fRC().getSize().getHeight()), signatureImageRotationAngle);

        sp.setX(newRect.getLeft());
        sp.setY(newRect.getTop());
        sp.setWidth(newRect.getWidth());
        sp.setHeight(newRect.getHeight());

        if (signatureImageRotationAngle != 0)
        {
            sp.setRotation(signatureImageRotationAngle);
        }

        slide2.fIY().a(0, sp);

        // The shape's fill and its line fill get type 0, and the line width is set to 0, so the
        // shape's own outline and background are not styled like the signer's.
        sp.fIs().setFillType((byte)0);

        // Angles whose remainder by 360 is 0, such as 360 or 720, skip this step. An angle of 45
        // is applied again here, after the shape has been passed to a(0, sp).
        if ((signatureImageRotationAngle != 0) && (signatureImageRotationAngle % 360 != 0))
        {
            sp.setRotation(signatureImageRotationAngle);
        }

        sp.fIF().setWidth(0.0D);
        sp.fIF().setStyle((byte)-1);
        sp.fIF().fQN().setFillType((byte)0);

        sp.Ik(options.getText());

        hl tf = sp.fHE().fSo().RW(0).fRh().RX(0);

        // The text color is the resolved fore color scaled by the resolved transparency, for
        // example 0.5 when chooseChangedValue returns its first candidate.
        tf.fRw().fIs().setFillType((byte)1);
        tf.fRw().fIs().fOI()
            .setColor(e.l(scaleColor(foreColor, backgroundTransparency)));

        // Boolean flags become byte codes, and underline uses 2 rather than 1 when it is on.
        tf.fRw().setFontBold(fontBold ? (byte)1 : (byte)0);
        tf.fRw().setFontItalic(fontItalic ? (byte)1 : (byte)0);
        tf.fRw().setFontUnderline(fontUnderline ? (byte)2 : (byte)0);
        tf.fRw().setStrikethroughType(fontStrikeout ? (byte)1 : (byte)0);
        // A null or empty font name falls back to Times New Roman.
        tf.fRw().a(ay.isNullOrEmpty(fontName) ? new bL("Times New Roman")

        : new bL(fontName));

        // A negative size is replaced by 14.0 before castToInt32, while a size of 20.0 gives a
        // height of 20.
        tf
            .fRw().setFontHeight(castToInt32(fontSize < 0.0F ? 14.0F : fontSize, 13));

        hn portionFormat = tf.fRw();

        Iterator tempVar = options.getExtensions().fiM();
        try
        {
            while (tempVar.hasNext())
            {
                // Extensions that are not TextShadow cast to null and are skipped. Each TextShadow
                // enables the outer shadow on the text and copies its blur, distance, angle and
                // transparency-scaled fill color.
                TextShadow shadow = as((SignatureExtension)tempVar.next(), TextShadow.class);

                if (shadow != null)
                {
                    portionFormat.fIt().enableOuterShadowEffect();
                    gO slidesShadow = portionFormat.fIt().fNP();
                    slidesShadow.setBlurRadius(shadow.getBlur());
                    slidesShadow.setDistance(shadow.getDistance());
                    slidesShadow.setDirection((float)shadow.getAngle());
                    slidesShadow.fQK()
                        .setColor(e.l(scaleColor(shadow.getFill(), shadow
                            .getTransparency())));
                }
            }
        }
        finally
        {
            // The extensions iterator is disposed even if styling a shadow throws.
            if (is(tempVar, U.class))
            {
                ((U)tempVar).dispose();
            }
        }
    }

    @Override
    protected Class<SlidesWatermarkSigner> getClazz()
    {
        return SlidesWatermarkSigner.class;
    }

    public static SlidesWatermarkSigner getInstance()
    {
        return getOrCreate(SlidesWatermarkSigner.class);
    }
}
