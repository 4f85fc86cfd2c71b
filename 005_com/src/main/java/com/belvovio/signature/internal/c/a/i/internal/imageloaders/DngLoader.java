/*
 * Decodes a DNG file into a DngImage in stages: a decoder session is set up over the base stream,
 * DngImage.loadDng fills the session, decoder info and frame, and a fresh image is then
 * initialised with those three objects plus a tile source. The stream is rewound before decoding,
 * and a failed decode still produces an image, marked with status 0.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.fileformats.dng.DngImage;
import com.belvovio.signature.internal.core.lib.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.imageloadoptions.ImageSizeLoadOptions;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DecoderSession;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.FrameContext;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DngTileSource;
import com.belvovio.signature.internal.c.a.i.internal.source.StreamSource;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.TypeHelper;

@SuppressWarnings("FieldCanBeLocal")
public class DngLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        // Rewinds so the session's source is set up from the start of the data.
        stream.seek(0, 0);

        StreamSource source = new StreamSource(stream.getBaseStream());

        DecoderSession session = new DecoderSession();
        // The session reads through a StreamSource over the base stream, not through the offset
        // wrapper.
        session.getCore().setSource(source);

        DngDecoderInfo info = new DngDecoderInfo();
        FrameContext frame = new FrameContext();

        // Rewinds again so that loadDng always begins at offset 0, whatever the setup above did to
        // the position.
        stream.seek(0, 0);

        // One-element arrays act as out-parameters, so loadDng can replace any of the three
        // objects.
        DecoderSession[] sess = { session };
        DngDecoderInfo[] dinf = { info };
        FrameContext[] fram = { frame };
        boolean result = DngImage.loadDng(
                stream,
                options,
                sess,
                dinf,
                fram
         );
        // Reads back the objects that loadDng may have swapped in, before they are used below.
        session = sess[0];
        info = dinf[0];
        frame = fram[0];

        // status 1: fully decoded, 0: undefined
        if (result)
            session.getCore().setStatus(1);
        else
            session.getCore().setStatus(0);

        // The image starts empty and gets its decoded state only through init below.
        DngImage image = new DngImage();

        if (options != null && options.getTag() != null)
            image.setTag(options.getTag());

        DngTileSource tileSource = new DngTileSource(image);
        // The tile source receives the options only through TypeHelper.tryCast to
        // ImageSizeLoadOptions.
        tileSource.setDngImage(TypeHelper.tryCast(options, ImageSizeLoadOptions.class));

        // init must come last, because it consumes the session, info and frame produced by
        // loadDng.
        image.init(session, info, frame, tileSource);

        return image;
    }
}
