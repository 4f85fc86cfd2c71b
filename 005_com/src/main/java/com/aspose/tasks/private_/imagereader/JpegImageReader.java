/*
 * Image I/O reader for JPEG that decodes the header itself and then passes the real work to
 * another reader. setInput stores the data as a Stream and runs initialize, which decodes it into
 * imageInfo and chooses a delegate. For color types 1 and 4 that is a reader class loaded by name
 * through reflection; for other types, or when loading or checking that class fails, it is the
 * package's own JpegImageReader. Every query forwards to the delegate, so setInput must be called
 * first, and read can replace a failing delegate with the fallback and retry.
 */
package com.aspose.tasks.private_.imagereader;

import com.aspose.tasks.private_.drawing.ImageCropper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.tiff3.JpegDecoder;
import com.aspose.tasks.private_.codec.CodecException;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class JpegImageReader extends ImageReader {
    /**
     * Shared source; each reader built from it seeks back to position 0 first, because decoding
     * and earlier readers move the position.
     */
    private Stream input;
    /**
     * Decoded header; it decides which reader is used and supplies the resolution properties and
     * the metadata for the preferred path.
     */
    private JpegImage imageInfo;
    /**
     * Null until setInput succeeds; calling any forwarding method before that throws
     * NullPointerException.
     */
    private ImageReader delegate;

    public JpegImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object obj, boolean seekForwardOnly, boolean ignoreMetadata) {
        // The seek and metadata flags are ignored, and a null input leaves the current state
        // unchanged.
        if (obj != null) {
            setInput(obj);
        }
    }

    @Override
    public void setInput(Object obj) {
        // An ImageInputStream is converted through ImageCropper; if that throws IOException, input
        // is cleared so the check below rejects it.
        if (obj instanceof Stream) {
            this.input = (Stream) obj;
        } else if (obj instanceof ImageInputStream) {
            try {
                this.input = ImageCropper.toStream((ImageInputStream) obj);
            } catch (IOException e) {
                this.input = null;
            }
        }

        if (this.input == null) {
            throw new IllegalArgumentException("Incorrect input type!");
        } else {
            this.initialize();
        }
    }

    private void initialize() {
        // Rewinds so decoding starts at the first byte even if the stream has been read before.
        input.seek(0L, 0);

        SubStream substream = new SubStream(this.input);
        JpegDecoder decoder = new JpegDecoder();

        // A null result means the data could not be decoded; this is reported as a CodecException
        // before any delegate is chosen.
        imageInfo = (JpegImage) decoder.decode(substream, null);
        if (imageInfo == null) {
            throw new CodecException("Unable to read jpeg Image");
        }
        imageInfo.getPixelInfo().setQuality(100);
        this.delegate = this.selectReader(imageInfo);
    }

    private ImageReader selectReader(JpegImage imageInfo) {
        // A decoded preview always sends the choice to the fallback reader, whatever the color
        // type.
        if (imageInfo.getPreview() != null) {
            return this.createFallbackReader();
        }
        switch (imageInfo.getPixelInfo().getColorType()) {
            case 1:
            case 4:
                return this.createPreferredReader();
            case 0:
            case 2:
            case 3:
                return this.createFallbackReader();
            default:
                // Any color type other than 0 to 4 is rejected with a message that names the type.
                throw new ArgumentException2(StringHelper.format("Jpeg Compression {0} is not supported", new Object[]{imageInfo.getPixelInfo().getColorType()}));
        }
    }

    private ImageReader createPreferredReader() {
        // Each listed reflection, linkage or I/O failure while loading or probing the preferred
        // reader leads to the fallback instead; other runtime exceptions still propagate.
        try {
            return this.loadOracleReader();
        } catch (IOException e) {
            return this.createFallbackReader();
        } catch (NoClassDefFoundError e) {
            return this.createFallbackReader();
        } catch (ClassNotFoundException e) {
            return this.createFallbackReader();
        } catch (InstantiationException e) {
            return this.createFallbackReader();
        } catch (IllegalAccessException e) {
            return this.createFallbackReader();
        } catch (NoSuchMethodException e) {
            return this.createFallbackReader();
        } catch (InvocationTargetException e) {
            return this.createFallbackReader();
        }
    }

    private ImageReader loadOracleReader() throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, IOException {
        // Loaded by name at run time; if the class is absent, ClassNotFoundException or
        // NoClassDefFoundError sends createPreferredReader to the fallback.
        Class oracleReaderClass = Class.forName("com.aspose.tasks.private_.ms.core.System.Drawing.imagecodecs.jpeg.oracle.OracleJpegImageReader");
        // The class must have a public constructor that takes an ImageReaderSpi; it receives this
        // reader's provider.
        ImageReader oracleReader = (ImageReader) oracleReaderClass.getConstructor(ImageReaderSpi.class).newInstance(this.originatingProvider);

        input.seek(0L, 0);
        // The stream is wrapped in a memory-cached ImageInputStream, which buffers the bytes read
        // in memory so the reader can seek back.
        oracleReader.setInput(new MemoryCacheImageInputStream(input.toInputStream()));
        // makes the reader parse the header and the image metadata up front
        oracleReader.getWidth(0);
        // Because parsing happens here, bad data fails inside createPreferredReader's handlers,
        // which choose the fallback, and not later in read.
        oracleReader.getImageMetadata(0);

        // The loaded reader is kept only if its isTheSameColorType method, called through
        // reflection with the decoded color type, returns true; otherwise the fallback is built.
        if (!(boolean) oracleReaderClass.getMethod("isTheSameColorType", int.class).invoke(oracleReader, imageInfo.getPixelInfo().getColorType())) {
            return createFallbackReader();
        }
        return oracleReader;
    }

    private com.aspose.tasks.private_.imageio.JpegImageReader createFallbackReader() {
        // A new fallback is built over the same stream on each call, rewound first, so earlier
        // position changes do not matter.
        com.aspose.tasks.private_.imageio.JpegImageReader reader = new com.aspose.tasks.private_.imageio.JpegImageReader(this.originatingProvider);
        input.seek(0L, 0);
        reader.setInput(input);
        return reader;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return this.delegate.getNumImages(allowSearch);
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        return this.delegate.getWidth(imageIndex);
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return this.delegate.getHeight(imageIndex);
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return this.delegate.getImageTypes(imageIndex);
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return this.delegate.getStreamMetadata();
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        // imageIndex is ignored: the fallback reader is asked for image 0, and for any other
        // delegate, metadata is built from the decoded header.
        if (this.delegate instanceof com.aspose.tasks.private_.imageio.JpegImageReader) {
            return this.delegate.getImageMetadata(0);
        } else {
            return new com.aspose.tasks.private_.imageio.JpegMetadata(this.imageInfo);
        }
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        try {
            // The ImageReadParam is not passed on, so the image is read with the delegate's
            // default settings.
            BufferedImage image = this.delegate.read(imageIndex);
            // Only the preferred reader's output gets resolution properties from ImageHelper; the
            // fallback's image is returned as produced.
            if (!(this.delegate instanceof com.aspose.tasks.private_.imageio.JpegImageReader))
                image = ImageHelper.withResolution(image, this.imageInfo);
            return image;
        } catch (Exception e) {
            // A failure on the preferred path, including one in withResolution, permanently
            // switches the delegate to the fallback and retries once. Errors from that retry
            // propagate as thrown, while fallback failures inside the try are wrapped in
            // IOException.
            if (!(this.delegate instanceof com.aspose.tasks.private_.imageio.JpegImageReader)) {
                this.delegate = this.createFallbackReader();
                return this.delegate.read(imageIndex);
            } else {
                throw new IOException(e);
            }
        }
    }
}
