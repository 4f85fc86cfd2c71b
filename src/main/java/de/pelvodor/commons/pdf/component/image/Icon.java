/*
 * Draws one glyph from a PDF font as an icon. It is sized either by a fixed maximum width or by
 * the width of the target area. The constants pair a glyph with a regular or solid font variant,
 * and the INVERTED ones reuse the same glyph in the solid font. Instances are immutable: withColor
 * and withMaxWidth return changed copies.
 */
package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PdfFont;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.awt.Color;
import java.io.IOException;
import java.util.OptionalInt;

import lombok.RequiredArgsConstructor;
import lombok.Value;
import lombok.experimental.Wither;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;

@Value
@RequiredArgsConstructor
public class Icon implements PdfComponent<Icon>
{
    public static final Icon TIMES = new Icon( '\uf00d', PdfFont.FONT_AWESOME_SOLID );

    public static final Icon TIMES_CIRCLE = new Icon( '\uf057', PdfFont.FONT_AWESOME_REGULAR );

    public static final Icon TIMES_CIRCLE_INVERTED = new Icon( '\uf057', PdfFont.FONT_AWESOME_SOLID );

    public static final Icon CHECK = new Icon( '\uf00c', PdfFont.FONT_AWESOME_SOLID );

    public static final Icon CHECK_CIRCLE = new Icon( '\uf058', PdfFont.FONT_AWESOME_REGULAR );

    public static final Icon CHECK_CIRCLE_INVERTED = new Icon( '\uf058', PdfFont.FONT_AWESOME_SOLID );

    public static final Icon QUESTION_CIRCLE = new Icon( '\uf059', PdfFont.FONT_AWESOME_REGULAR );

    public static final Icon QUESTION_CIRCLE_INVERTED = new Icon( '\uf059', PdfFont.FONT_AWESOME_SOLID );

    public static final Icon EXCLAMATION_CIRCLE_INVERTED = new Icon( '\uf06a', PdfFont.FONT_AWESOME_SOLID );

    private final char value;
    private final PdfFont font;
    /**
     * When empty, render uses the area's width as the font size.
     */
    private final OptionalInt maxWidth;

    @Wither
    private final Color color;

    /**
     * Defaults to no width cap and black.
     */
    public Icon( final char value, final PdfFont font )
    {
        this( value, font, OptionalInt.empty(), Color.BLACK );
    }

    public Icon withMaxWidth( final int width )
    {
        // Glyph, font and color are kept and only the width cap changes.
        return new Icon( this.value, this.font,  OptionalInt.of( width ), this.color );
    }

    @Override
    public RenderResult<Icon> render( final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area ) throws IOException
    {
        // This size is both the font size and the height of the returned area; the area width is
        // truncated, so 24.9 gives 24.
        final int size = this.maxWidth.orElse( (int) area.getWidth() );
        final PDFont localFont = this.font.font( pdf );
        // Font bounding boxes use glyph units of 1/1000 of the font size, so this is the glyph's
        // top as a fraction of the size. Putting the baseline that far below the area's top lets
        // the tallest glyph touch the top: an upper Y of 850 at size 20 puts the baseline 17 below
        // it.
        final float relativeYTop = localFont.getBoundingBox().getUpperRightY() / 1000;
        final float bottomY = area.getY() - size * relativeYTop;

        page.setFont( localFont, size );
        // The fill color is not reset here, so it stays set on the stream unless the caller
        // restores the graphics state.
        page.setNonStrokingColor( this.color );
        page.beginText();
        page.newLineAtOffset( area.getX(), bottomY );
        page.showText( Character.toString( this.value ) );
        page.endText();

        return new RenderResult<>( area.top( size ) );
    }
}
