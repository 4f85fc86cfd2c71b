package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.external.library.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.external.library.runtime.dotnet.System.Discard;
import com.belvovio.signature.internal.external.library.runtime.dotnet.System.Disposable;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.PresetFormatId;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.bitmap.transform.CodecLookup;
import com.belvovio.signature.internal.bitmap.transform.ImageBinarizer;

/**
 * Encodes a bitmap to a stream with encoder parameters chosen by the output type.
 */
public class FontApplier implements Disposable
{
    private boolean disposed = false;
    /**
     * Maps the output type to the compression parameter value; unmapped types yield 0 through
     * mapStyle.
     */
    private static final Dictionary2<Integer, Integer> styleMap = new Dictionary2<Integer, Integer>();

    static
    {
        styleMap.addItem(1, 6);
        styleMap.addItem(2, 5);
        styleMap.addItem(5, 2);
        styleMap.addItem(3, 3);
        styleMap.addItem(4, 4);
    }

    private int style;
    private ImageSaver font;
    private DisposableArray properties;
    private boolean fontCreated;

    /**
     * Release resources.
     */
    @Override
    public final void dispose()
    {
        disposeResources(true);
        Discard.discard(this);
    }

    /**
     * Release resources; a bitmap created here is disposed.
     * @param disposing True if called from dispose.
     */
    protected void disposeResources(boolean disposing)
    {
        if (disposed)
        {
            return;
        }
        // Only a bitmap created by adaptSource is disposed, never the caller's. The disposed flag
        // makes repeated calls no-ops.
        if (fontCreated && font != null)
        {
            font.dispose();
            font = null;
        }
        disposed = true;
    }

    /**
     * Encodes the bitmap to the stream.
     * @param font Bitmap.
     * @param stream Output stream.
     * @param style Output type.
     * @param rotate Rotate flag.
     */
    public final void initialize(RasterBitmap font, RandomAccessStream stream, int style, boolean rotate)
    {
        this.style = style;
        this.font = FontApplier.adaptSource(font, this.style);
        // The TIFF codec is used for every output type.
        ImageInfo ici = CodecLookup.findCodec(ImageFormat.tiff());
        this.properties = FontApplier.createTagList(this.style, rotate);

        this.font.encode(stream, ici, this.properties);
        // Set after encoding; true only when adaptSource returned a new bitmap, which dispose then
        // releases.
        this.fontCreated = this.font != font;
    }

    /**
     * Adapts the image to make it satisfy certain conditions.
     * @param font Bitmap.
     * @param style Output type.
     * @return The given bitmap, or a binarized one for output types 2 to 4.
     */
    private static RasterBitmap adaptSource(RasterBitmap font, int style)
    {
        switch (style)
        {
            case 2:
            case 3:
            case 4:
                // Types 2 to 4 need pixel format 196865. Bitmaps already in it pass through
                // unchanged; others are binarized into a new bitmap.
                if (font.getPixelFormat() != 196865)
                {
                    ImageBinarizer cmd = new ImageBinarizer();
                    font = cmd.binarize(font);
                }
                break;
            default:
                break;
        }

        return font;
    }

    /**
     * Creates a list of tags.
     * @param style Output type.
     * @param rotate Rotate flag.
     * @return The encoder parameters.
     */
    private static DisposableArray createTagList(int style, boolean rotate)
    {
        // The value comes from styleMap: style 1 gives 6, style 2 gives 5, and an unmapped style
        // gives 0.
        BufferPointer compression = new BufferPointer(PresetFormatId.PRESET_ID_3, (long) mapStyle(style));
        if (rotate)
        {
            DisposableArray array = new DisposableArray(2);
            // With rotate, a parameter of value 18 takes slot 0 and compression moves to slot 1.
            array.getSlots()[0] = new BufferPointer(PresetFormatId.PRESET_ID_7, 18L);
            array.getSlots()[1] = compression;
            return array;
        }

        // Without rotate, compression is the only parameter and sits in slot 0.
        DisposableArray array0 = new DisposableArray();
        array0.getSlots()[0] = compression;
        return array0;
    }

    /**
     * Maps the style.
     * @param style Output type.
     * @return The mapped value, or 0 if the style is not mapped.
     */
    private static int mapStyle(int style)
    {
        // The preset 0 stays when tryGetValue finds no entry.
        Integer[] refParam_compression = {0};
        styleMap.tryGetValue(style, refParam_compression);
        return refParam_compression[0];
    }
}
