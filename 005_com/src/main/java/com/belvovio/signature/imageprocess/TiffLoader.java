/*
 * Loads an image from a document stream and records how many pages it has. execute takes the
 * context's document stream and passes it through loadFromStream to loadImage. The page count is
 * stored on this instance and overwritten by every load. getOrder therefore reports the count from
 * the most recent loadImage call, and the context's placement receives that count too.
 */
package com.belvovio.signature.imageprocess;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.vendor.core.imaging.Image;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.vendor.core.ms.lang.TypeConverter;
import com.belvovio.signature.internal.vendor.core.ms.system.io.DataStream;

public class TiffLoader extends ResourceHolder<TiffLoader> implements SignatureProcessor {

    public TiffLoader() {
    }

    private int pageCount;

    @Override
    public int getOrder() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public Object execute(final SignatureProcess context) throws Exception {
        return loadFromStream(context.getDocument().getStream(), context);
    }

    public Object loadFromStream(final DataStream canvas, final SignatureProcess context) throws Exception {
        return loadImage(canvas, context, TypeConverter.boxing(false));
    }


    public Object loadImage(final DataStream canvas, final SignatureProcess context, final Object loadImageContent) throws Exception {
        // The stream is rewound so Image.load reads from the first byte even if the stream was
        // read earlier.
        StreamUtils.rewindStream(canvas);
        // Load options are disabled before decoding starts.
        context.getLoadOptions().setEnabled(false);
        Image image = Image.load(canvas.toInputStream());
        // a TIFF image counts its frames, any other image is a single page
        setPageCount(1);
        if (image instanceof TiffImage) {
            TiffImage tiff = (TiffImage) image;
            if (tiff != null) {
                setPageCount(tiff.getFrames().length);
            }
        }
        // This must follow the counting step, because getOrder supplies the page count just
        // computed.
        context.setPlacement(canvas, getOrder());
        // The decoded image is returned to the caller rather than stored on this loader.
        return image;
    }

    @Override
    protected Class<TiffLoader> getClazz() {
        return TiffLoader.class;
    }

    public static TiffLoader create() {
        return getOrCreate(TiffLoader.class);
    }
}
