/*
 * Describes a brush drawn from an image held in a lazily created ImageHolder, addressed either by
 * a GUID or by raw image data. Every accessor goes through ensureImageHolder, so the holder exists
 * after the first call to any of them. toPaint and createBitmap both ask the holder to render its
 * data with the given config and decode the result as a RasterImage. toPaint then wraps it in a
 * texture paint over the requested area.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.drawing.ImageHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntRect;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TextureBrush2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.internal.core.port.ms.system.io.DataStream;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * TextureBrush class
 */
public class TextureBrush extends Brush
{

    /**
     * Null until ensureImageHolder first runs; the no-argument constructor leaves it unset.
     */
    private ImageHolder imageHolder;

    @Public
    public String getImageGuid()
    {

        return ensureImageHolder().getGuid();
    }

    @Public
    public void setImageGuid(String value)
    {

        ensureImageHolder().setGuid(value);
    }

    @Public
    public InputStream getImageStream()
    {

        return DataStream.toInputStream(getImageData());
    }

    DataStream getImageData()
    {
        return ensureImageHolder().getData();
    }

    @Public
    public void setImageStream(InputStream value)
    {

        setImageData(DataStream.wrap(value));
    }

    void setImageData(DataStream value)
    {

        ensureImageHolder().setData(value);
    }

    @Public
    public TextureBrush()
    {
    }

    @Public
    public TextureBrush(String guid)
    {

        setImageGuid(guid);
    }

    @Public
    public TextureBrush(InputStream image)
    {
        this(DataStream.wrap(image));
    }

    TextureBrush(DataStream image)
    {
        setImageData(image);
    }

    private ImageHolder getImageHolder()
    {
        return imageHolder;
    }

    private void setImageHolder(ImageHolder value)
    {
        imageHolder = value;
    }

    /**
     * Creates the holder on first use and reuses it afterward, so a GUID and data set through
     * different accessors end up in one holder.
     */
    public ImageHolder ensureImageHolder()
    {

        if (getImageHolder() == null)
            setImageHolder(new ImageHolder());
        return getImageHolder();
    }

    @Override
    public TransformedPaint toPaint(SignatureConfig config, int width, int height)
    {
        // The bitmap is disposed in finally after the texture paint is built, whether construction
        // succeeds or throws.
        RasterImage bmp = RasterImage.fromStream(ensureImageHolder().renderData(config));
        try
        {
            IntRect bounds = new IntRect(0, 0, width, height);
            return new TextureBrush2(bmp, bounds);
        } finally
        {
            if (bmp != null)
            {
                bmp.dispose();
            }
        }
    }

    public RasterImage createBitmap(SignatureConfig config)
    {

        DataStream dataStream = ensureImageHolder().renderData(config);

        // rewindStream is applied to the rendered data before decoding here, which toPaint does
        // not do.
        StreamUtils.rewindStream(dataStream);
        return RasterImage.fromStream(dataStream);
    }

}
