package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.text.Text;

import java.io.IOException;

import lombok.RequiredArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

@Value
@RequiredArgsConstructor
public class LabeledIcon implements PdfComponent<LabeledIcon>
{
    public static enum TextPosition
    {
        TOP, BOTTOM
    }

    private final Text label;
    private final PdfComponent<Icon> icon;
    /*specifies on which side of the icon the text is placed*/
    private final TextPosition textPosition;
    /*vertical offset of the icon from the top of the area*/
    private final int iconPosition;
    /*width and height define the size of the icon*/
    private final int iconWidth;

    public LabeledIcon( final Text label, final PdfComponent<Icon> icon )
    {
        // Defaults: label above, icon 45 below the area top and 30 wide.
        this( label, icon, TextPosition.TOP, 45, 30 );
    }

    @Override
    public RenderResult<LabeledIcon> render( final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area ) throws IOException
    {
        float height = 0;
        if ( this.textPosition == TextPosition.TOP )
        {
            /*protecting graphics from being messed up by text*/
            page.saveGraphicsState();
            final RenderResult<?> labelResult = this.label.render( pdf, page, style, area );
            page.restoreGraphicsState();
            height += labelResult.getUsedArea().getHeight();
        }
        // Horizontal offset that centres the icon: area 100 wide, icon 30 gives 35.
        final float iconX = ( area.getWidth() - this.iconWidth ) / 2;
        /*protecting graphics from being messed up by image*/
        page.saveGraphicsState();
        // The icon offset does not depend on the label, so a top label has to fit within
        // iconPosition or the two overlap; the icon gets only iconWidth of width.
        final RenderResult<?> iconResult = this.icon.render( pdf, page, style, area.offsetY( this.iconPosition ).offsetX( iconX ).left( this.iconWidth ) );
        page.restoreGraphicsState();
        height = iconResult.getUsedArea().getHeight() + this.iconPosition;

        if ( this.textPosition == TextPosition.BOTTOM )
        {
            // A bottom label starts below the icon's used height plus its offset.
            final RenderResult<?> labelResult = this.label.render( pdf, page, style, area.offsetY( height ) );
            height += labelResult.getUsedArea().getHeight();
        }

        return new RenderResult<>( area.top( height ) );
    }
}
