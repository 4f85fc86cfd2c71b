/*
 * Inserts an image at the field's range and can rescale it. A width or height left unspecified
 * keeps the image's own size in points. With a null image nothing is inserted, but the canvas is
 * still opened and disposed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;

final class DrawImageAction extends FieldAction
{
    private com.belvovio.signature.internal.pdf.PageSource image;
    private ImageDimension width;
    private ImageDimension height;

    DrawImageAction(Field2 field, com.belvovio.signature.internal.pdf.PageSource image, ImageDimension width, ImageDimension height)
    {
        super(field);
        this.image = image;
        this.width = width;
        this.height = height;
    }

    @Override
    final void perform() throws Exception
    {
        Disposable canvas = this.getContext().getOwner().beginCanvas();

        try
        {
            DocumentBuilder3 db = new DocumentBuilder3(this.getStyles());
            db.insertNode(this.getContext().getFieldRange());

            if (this.image != null)
            {
                ShapeDefinition shape = db.insertImageFromStream(this.image);
                // The source is closed as soon as the image has been inserted, before any
                // resizing.
                this.image.close();

                // Resizing happens only if at least one dimension is given. resolveDimension falls
                // back to the measured point size for the other one, so setting only the width
                // keeps the natural height.
                if (ImageDimension.isSpecified(this.width) || ImageDimension.isSpecified(this.height))
                {
                    ImageSize measure = shape.getImageData().getSize();
                    shape.setSize(ImageDimension.resolveDimension(this.width, measure.getWidthPoints()), ImageDimension.resolveDimension(this.height, measure.getHeightPoints()));
                }
            }
        }
        finally
        {
            canvas.dispose();
        }
    }
}
