package com.belvovio.signature.internal.core.api.imaging.fileformats.svg;

/**
 * Callbacks for image resources, font settings and the finished document of an Svg export.
 */
public interface SvgResourceCallback {
    /**
     * Called for an image resource of the Svg Document.
     *
     * @param data             The image data.
     * @param imageType        The type of the image.
     * @param originalSvgUri   The original Uri.
     * @param canWriteToStream Single-element flag that the callback may set.
     * @return The path of the Image.
     */
    String onImageResourceReady(byte[] data, int imageType, String originalSvgUri, boolean[] canWriteToStream);

    /**
     * Configures the Font settings for Svg Documents.
     *
     * @param fontConfig The Font Configuration for the Svg Document.
     */
    void configureFontSettings(SvgFontSettings fontConfig);

    /**
     * Returns the Svg Document as String which is ready to be written to the output Stream.
     *
     * @param documentData Data of the Svg Document.
     * @param svgString    The Svg Document as String.
     * @return The Svg Document as String.
     */
    String onSvgDocumentReady(byte[] documentData, String svgString);
}
