/*
 * Adds a styled text shape to each requested slide of the handler's result. sign walks the page
 * numbers from getPagePositions, calling addTextShape and reporting progress for each, and
 * disposes the iterator in a finally block. addTextShape computes the shape rectangle with
 * PlacementSettings from NodeContainer's default size and the slide size. It creates an autoshape
 * of the mapped shape type, then sets text, background, border, rotation, font and text shadows on
 * it. Unlike the image signer, this class does not release the options.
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
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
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
import com.belvovio.signature.internal.chart.layout.hn;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;

import java.util.Iterator;

/**
 * Shape text signer for slides files
 * 
 */
public class SlidesShapeTextSigner extends ResourceHolder<SlidesShapeTextSigner> implements Signer
{
    @Override
    public void sign(SignHandler handler, SignOptions so)
    {
        SlidesSignTextOptions options = as(so, SlidesSignTextOptions.class);
        kX slides = as(handler.getResult(), kX.class);
        // Mismatched option or result types make the call a no-op.
        if ((options != null) && (slides != null))
        {
            n positions = options.getPagePositions(slides.fRA().size());
            Iterator tempVar = positions.fiM();
            try
            {
                while (tempVar.hasNext())
                {
                    addTextShape(slides, unboxing(tempVar.next(), int.class), options);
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

    protected static void addTextShape(kX slides, int pageNumber, SlidesSignTextOptions options)
    {
        // Page numbers are 1-based, so page 2 selects index 1.
        hY slide2 = slides.fRA().Sa(pageNumber - 1);

        // NodeContainer's default width and height serve as the signature's natural size before
        // computeLayout positions it inside the slide.
        PlacementSettings placementSettings = new PlacementSettings(options,
            NodeContainer.getDefaultWidth(), NodeContainer.getDefaultHeight());

        s newRect = placementSettings.computeLayout(new v((float)slides
            .fRC().getSize().getWidth(), (float)slides.fRC().getSize().getHeight()));

        // The option's shape type is translated by BackgroundFillApplier into the value the shape
        // factory takes.
        int autoshapeType = BackgroundFillApplier.toSlidesShapeValue(options.getShapeType());

        cO sp = slide2.fIY().d(autoshapeType, newRect.getLeft(),
            newRect.getTop(), newRect.getWidth(), newRect.getHeight());

        sp.Ik(options.getText());

        // Background fill is delegated to BackgroundFillApplier, which receives the whole document
        // as well as the shape's fill format.
        BackgroundFillApplier.applySlidesBackground(slides, sp.fIs(), options);

        // The border gets a fixed dash style and fill type and the option's border weight. Its
        // color is the border color scaled by the border transparency through scaleColor.
        sp.fIF().setDashStyle((byte)0);
        sp.fIF().setWidth(options.getBorderWeight());
        sp.fIF().fQN().setFillType((byte)1);
        sp.fIF().fQN().fOI()
            .setColor(e.l(scaleColor(options.getBorderColorValue(), options
                .getBorderTransparency())));

        sp.fPu().fSb().setColor(e.l(options.getBorderColorValue()));
        sp.fPu().fSa().setColor(e.fjz().getNativeObject());

        if (options.getRotationAngle() != 0)
        {
            sp.setRotation(options.getRotationAngle());
        }

        // Font settings go to the format reached through index 0 at both levels of the shape's
        // text, which holds the text set just before by Ik.
        hn portionFormat = sp
            .fHE().fSo().RW(0).fRh().RX(0).fRw();

        portionFormat.fIs().setFillType((byte)1);
        portionFormat.fIs().fOI()
            .setColor(e.l(scaleColor(options.getForeColorValue(), options
                .getBackgroundTransparency())));

        // Boolean font flags become byte codes, and underline uses 2 rather than 1 when it is on.
        portionFormat.setFontBold(options.getFont().getBold() ? (byte)1 : (byte)0);
        portionFormat.setFontItalic(options.getFont().getItalic() ? (byte)1 : (byte)0);
        portionFormat.setFontUnderline(options.getFont().getUnderline() ? (byte)2 : (byte)0);
        portionFormat
            .setStrikethroughType(options.getFont().getStrikeout() ? (byte)1 : (byte)0);

        // A family name that ay.isNullOrEmpty rejects falls back to Times New Roman.
        portionFormat.a(ay
            .isNullOrEmpty(options.getFont().getFontFamily()) ? new bL("Times New Roman") : new bL(options
            .getFont().getFontFamily()));

        // A negative font size yields height 14. Any other size goes through castToInt32, so 12.0
        // becomes 12.
        portionFormat
            .setFontHeight(options.getFont().getFontSize() < 0 ? 14 : castToInt32(
            options.getFont().getFontSize(), 13));

        Iterator tempVar = options.getExtensions().fiM();
        try
        {
            while (tempVar.hasNext())
            {
                // Extensions that are not TextShadow cast to null and are skipped. Each TextShadow
                // enables the outer shadow and copies its blur, distance, angle and
                // transparency-scaled fill color into it.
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
            if (is(tempVar, U.class))
            {
                ((U)tempVar).dispose();
            }
        }
    }

    @Override
    protected Class<SlidesShapeTextSigner> getClazz()
    {
        return SlidesShapeTextSigner.class;
    }

    public static SlidesShapeTextSigner getInstance()
    {
        return getOrCreate(SlidesShapeTextSigner.class);
    }
}
