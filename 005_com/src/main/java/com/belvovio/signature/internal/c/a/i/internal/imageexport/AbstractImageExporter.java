/*
 * Adapts the Exporter entry points onto one abstract writeImage overload that takes a ByteStream,
 * so each concrete exporter implements only that method. Calls without bounds pass
 * Rectangle2.getEmpty(), and each subclass decides what an empty rectangle means. An OutputStream
 * that is a StreamAdapter is unwrapped and its base stream is exported directly. Any other
 * OutputStream is wrapped in a local ExportStream and handed to ExportRunner, whose writeTo
 * callback re-enters exportTo with the ByteStream it receives.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.Exporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.streams.StreamAdapter;
import com.belvovio.signature.internal.c.a.i.internal.export.ExportRunner;
import com.belvovio.signature.internal.c.a.i.internal.export.ExportStream;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.io.OutputStream;

public abstract class AbstractImageExporter implements Exporter
{

    /**
     * With no bounds an empty rectangle is passed on; ImageExporter and WebPExporter turn it into
     * the image's full bounds, while TiffExporter passes it through unchanged.
     */
    public void exportTo(RasterImage image, ByteStream byteStream, ImageOptionsBase optionsBase)
    {
        exportTo(image, byteStream, optionsBase, Rectangle2.getEmpty());
    }

    public void exportTo(RasterImage image, ByteStream byteStream, ImageOptionsBase optionsBase, Rectangle2 imageBounds)
    {
        // The call resolves to the abstract ByteStream overload, which is where subclasses
        // validate their arguments and encode.
        writeImage(image, byteStream, optionsBase, imageBounds);
    }

    @Override
    public void writeImage(RasterImage image, OutputStream stream, ImageOptionsBase optionsBase)
    {
        writeImage(image, stream, optionsBase, Rectangle2.getEmpty());
    }

    @Override
    public void writeImage(RasterImage image, OutputStream stream, ImageOptionsBase optionsBase, Rectangle2 imageBounds)
    {
        // A StreamAdapter's base stream is already a ByteStream, so it is exported directly
        // without going through ExportRunner.
        if (stream instanceof StreamAdapter)
        {
            exportTo(image, ((StreamAdapter) stream).getBaseStream(), optionsBase, imageBounds);
        } else
        {
            // Wraps a plain output stream so the export can write to a ByteStream
            class tmpStream extends ExportStream
            {

                private RasterImage image;
                private ImageOptionsBase options;

                public tmpStream(RasterImage image, OutputStream output, ImageOptionsBase options)
                {
                    super(output);
                    this.image = image;
                    this.options = options;
                }

                @Override
                public void writeTo(ByteStream byteStream)
                {
                    // imageBounds is captured from the enclosing method, so that parameter must
                    // stay effectively final in writeImage; reassigning it there would not
                    // compile.
                    AbstractImageExporter.this.exportTo(image, byteStream, options, imageBounds);
                }

            }
            ;
            ExportRunner.run(new tmpStream(image, stream, optionsBase));
        }
    }

    public abstract void writeImage(RasterImage image, ByteStream byteStream, ImageOptionsBase optionsBase, Rectangle2 imageBounds);

}
