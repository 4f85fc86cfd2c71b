/*
 * Handles presentation, slide and shape attach and detach events by passing each one to a
 * CssFontFaceWriter. The writer is built with the default font encoder and a callback that routes
 * every font face it produces back to writeFont. When a presentation is attached, the writer
 * starts the presentation and the font faces are written straight away, instead of at detach.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;

public class FontEmbedController implements ShapeEventHandler
{
    private final CssFontFaceWriter fontWriter;

    public FontEmbedController()
    {
        // Code 0 selects DefaultFontEncoder. Code 1 would select EotFontConverter.
        FontDataEncoder fontData = createFontData(0);
        // The callback passes each font face to writeFont, so a subclass that overrides writeFont
        // changes how every face is written.
        fontWriter = new CssFontFaceWriter(fontData, CssFontFaceWriter.EMPTY_STRINGS, new CssFontFaceWriter.FontFaceCallback(){
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Export.EmbedAllFontsHtmlController.WriteFont(Aspose.Slides.Export.IHtmlGenerator,Aspose.Slides.IFontData,Aspose.Slides.IFontData,System.String,System.String,System.Byte[])";
            }

            @Override
            public void onFontFace(SlideContext2 slideContext, FontSettings2 regular, FontSettings2 root, String text, String alternativeText, byte[] nameData)
            {
                writeFont(slideContext, regular, root, text, alternativeText, nameData);
            }
        });
    }

    final CssFontFaceWriter getFontWriter()
    {
        return fontWriter;
    }

    @Override
    public void attachHyperlink(SlideContext2 slideContext, Presentation presentation)
    {
        // beginPresentation must run before the font faces are written. The output is produced
        // here, at attach, not in detachHyperlink.
        fontWriter.beginPresentation(slideContext, presentation);
        writeFontEnd(slideContext, presentation);
    }

    @Override
    public void detachHyperlink(SlideContext2 slideContext, Presentation presentation)
    {
        fontWriter.endPresentation(slideContext, presentation);
    }

    @Override
    public void attachHyperlink(SlideContext2 slideContext, Slide2 slide)
    {
        fontWriter.attachSlide(slideContext, slide);
    }

    @Override
    public void detachHyperlink(SlideContext2 slideContext, Slide2 slide)
    {
        fontWriter.detachSlide(slideContext, slide);
    }

    @Override
    public void attachHyperlink(SlideContext2 slideContext, Shape3 shape)
    {
        fontWriter.attachShape(slideContext, shape);
    }

    @Override
    public void detachHyperlink(SlideContext2 slideContext, Shape3 shape)
    {
        fontWriter.detachShape(slideContext, shape);
    }

    public void writeFontEnd(SlideContext2 slideContext, Presentation presentation)
    {
        fontWriter.writeFontFaces(slideContext, presentation);
    }

    public void writeFont(SlideContext2 slideContext, FontSettings2 regular, FontSettings2 root, String text, String alternativeText, byte[] nameData)
    {
        fontWriter.writeFontFaceStyle(slideContext, regular, root, text, alternativeText, nameData);
    }

    private FontDataEncoder createFontData(int format)
    {
        switch (format)
        {
            case 0:
                return new DefaultFontEncoder();

            case 1:
                return new EotFontConverter();
        }

        // Any code other than 0 or 1 throws ArgumentOutOfRangeException and names the value
        // through FontFormat.
        throw new ArgumentOutOfRangeException("format", EnumUtils.formatEnum(FontFormat.class, format), null);
    }
}
