package com.belvovio.signature.internal.core.api.imaging.fileformats.svg;

import com.belvovio.signature.internal.core.api.imaging.internal.io.FontConfig;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.DataReader;
import com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding;

/**
 * Represents the Default Svg Callback for an {@link DataReader}.
 */
public class DefaultSvgCallback implements SvgResourceCallback {


    /**
     * Sets the flag and returns the original Uri unchanged.
     *
     * @param data              The image data.
     * @param imageType         The Type of Image.
     * @param originalSvgUri    The original Uri.
     * @param canReadFromStream Single-element flag, set to true.
     * @return The original Uri.
     */
    @Override
    public String onImageResourceReady(byte[] data, int imageType, String originalSvgUri, boolean[] canReadFromStream) {
        // Every image keeps its original Uri and the flag is always set to true. The array must
        // have at least one element.
        canReadFromStream[0] = true;
        return originalSvgUri;
    }

    /**
     * Sets the font store type to 0.
     *
     * @param fontConfig The Font Configuration for the Svg Document.
     */
    @Override
    public void configureFontSettings(SvgFontSettings fontConfig) {
        // This overwrites the store type the adapter copied in. All other settings are left as the
        // adapter set them.
        fontConfig.setFontStoreType(0);
    }

    /**
     * Decodes the document data into a String; the given String is not used.
     *
     * @param documentData Data of the Svg Document.
     * @param svgString    The Svg Document as String.
     * @return The Svg Document as String.
     */
    @Override
    public String onSvgDocumentReady(byte[] documentData, String svgString) {
        return AsciiEncoding.getEncoding().getString(documentData);
    }


    /**
     * Wraps an SvgResourceCallback in a DataReader.
     *
     * @param adaptor The callback to forward to.
     * @return A DataReader that forwards to the callback.
     */
    public static DataReader createAdapter(SvgResourceCallback adaptor) {
        return new Adapter(adaptor);
    }

    /**
     * Forwards each DataReader call to the wrapped callback. The callback is never checked for
     * null.
     */
    static class Adapter implements DataReader {
        private SvgResourceCallback callback;

        Adapter(SvgResourceCallback callback) {
            setCallback(callback);
        }

        SvgResourceCallback getCallback() {
            return callback;
        }

        void setCallback(SvgResourceCallback value) {
            callback = value;
        }

        @Override
        public String readChunk(byte[] data, int imageType,
                                        String originalSvgUri, boolean[] canReadFromStream) {
            return getCallback().onImageResourceReady(data,
                    imageType,
                    originalSvgUri,
                    canReadFromStream);
        }

        @Override
        public void setHandler(FontConfig value) {
            // All six values are copied into the settings, but only four are copied back
            // afterwards. The font name and stream are passed to the callback and never returned.
            SvgFontSettings fontConfig = new SvgFontSettings();

            fontConfig.setOutputStream(value.getOutputStream());
            fontConfig.setDisposeStream(value.getDisposeStream());
            fontConfig.setFontFileUri(value.getFontFileUri());
            fontConfig.setFontStoreType(value.getFontStoreType());
            fontConfig.setFontName(value.getFontName());
            fontConfig.setFontStream(value.getFontStream());

            getCallback().configureFontSettings(fontConfig);
            // If the callback replaced the output stream or changed the flag, Uri or store type,
            // the new values replace those in the font configuration.
            value.setOutputStream(fontConfig.getOutputStream());
            value.setDisposeStream(fontConfig.getDisposeStream());
            value.setFontFileUri(fontConfig.getFontFileUri());
            value.setFontStoreType(fontConfig.getFontStoreType());
        }

        @Override
        public String readString(byte[] documentData, String svgString) {
            return getCallback().onSvgDocumentReady(documentData, svgString);
        }
    }
}
