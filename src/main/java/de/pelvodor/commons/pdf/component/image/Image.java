/*
 * Holds encoded image bytes and turns them into FixedSizeImage components, computing the missing
 * dimension from the decoded picture's aspect ratio. The bytes are passed on unchanged; scaling
 * only fixes the size at which the PDF draws them.
 */
package de.pelvodor.commons.pdf.component.image;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.io.IOUtils;

@Value
@RequiredArgsConstructor
public final class Image
{
    @Getter
    private final byte[]  data;

    /**
     * Reads an image bundled on the classpath; try-with-resources closes the stream.
     */
    public static Image proDeskLogo() throws IOException
    {
        try ( final InputStream data = Image.class.getResourceAsStream( "/images/logo-prodesk.jpg" ) )
        {
            return new Image( IOUtils.toByteArray( data ) );
        }
    }

    public static Image proNextLogo() throws IOException
    {
        try ( final InputStream data = Image.class.getResourceAsStream( "/images/logo-pronext.jpg" ) )
        {
            return new Image( IOUtils.toByteArray( data ) );
        }
    }

    public FixedSizeImage scaleToHeight( final int height ) throws IOException
    {
        return Image.scaleToHeight( height, this.data );
    }

    public FixedSizeImage scaleToWidth( final int width ) throws IOException
    {
        return Image.scaleToWidth( width, this.data );
    }

    /**
     * The image is decoded again on each call. A negative width makes getScaledInstance keep the
     * aspect ratio, so a 400 by 100 picture scaled to height 50 reports width 200.
     */
    private static FixedSizeImage scaleToHeight( final int height, final byte[] data ) throws IOException
    {
        java.awt.Image awtImage = ImageIO.read( new ByteArrayInputStream( data ) );
        awtImage = awtImage.getScaledInstance( -1, height, java.awt.Image.SCALE_SMOOTH );
        return new FixedSizeImage( data, awtImage.getWidth( null ), height );
    }

    /**
     * The roles of width and height are swapped here: a 400 by 100 picture scaled to width 200
     * reports height 50.
     */
    private static FixedSizeImage scaleToWidth( final int width, final byte[] data ) throws IOException
    {
        java.awt.Image awtImage = ImageIO.read( new ByteArrayInputStream( data ) );
        awtImage = awtImage.getScaledInstance( width, -1, java.awt.Image.SCALE_SMOOTH );
        return new FixedSizeImage( data, width, awtImage.getHeight( null ) );
    }
}
