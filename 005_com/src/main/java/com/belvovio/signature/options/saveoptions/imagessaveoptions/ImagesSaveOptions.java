/*
 * Chooses the file extension and the encoder options object for image output. Both paths start
 * from the source type that LoadOptions.getLength() reports: getImageExtension looks it up through
 * FormatIds, and resolveImageOptions builds options through createImageOptions and
 * createOptionsByType. When the save options are an ImagesSaveOptions with a non-zero fileFormat,
 * that format replaces the derived one, through getExtensionOrDefault for the extension and
 * applyFormat for the options. Subclasses keep their own fileFormat field behind overridden
 * accessors. Because every read here goes through getFileFormat, the value set in the subclass
 * constructor, such as 4 in PngSaveOptions, is the one used.
 */
package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.domain.enums.ImagesSaveFileFormat;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.aw;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.a;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.g;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.l;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.n;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.o;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.p;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.s;
import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.c.g.f.domain.FormatIds;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for images.
 */
public class ImagesSaveOptions extends SaveOptions {
    /**
     * Gets the image file format.
     */
    private int fileFormat;

    /**
     * Image format selector. 0 keeps the load-derived choice, 1 to 8 pick a concrete options type
     * in applyFormat, and any non-zero value also indexes ImagesSaveFileFormat.extensions().
     */
    @Public
    public int getFileFormat() {
        return this.fileFormat;
    }

    /**
     * Sets the image file format.
     */
    @Public
    public void setFileFormat(int value) {
        this.fileFormat = value;
    }

    /**
     * Represents a save options for images.
     */
    @Public
    public ImagesSaveOptions() {
        super();
        this.initDefaults();
    }

    @Public
    public ImagesSaveOptions(int removeMetadata) {
        super(removeMetadata);
        this.initDefaults();
    }

    @Public
    public ImagesSaveOptions(int removeMetadata, boolean convertToImages) {
        super(removeMetadata, convertToImages);
        this.initDefaults();
    }

    /**
     * singleImage goes into the boolean slot of the superclass constructor. fileFormat is applied
     * after initDefaults, because initDefaults would otherwise reset it to 0.
     */
    @Public
    public ImagesSaveOptions(int removeMetadata, int fileFormat, boolean singleImage) {
        super(removeMetadata, singleImage);
        this.initDefaults();
        this.setFileFormat(fileFormat);
    }

    /**
     * Sets the default password and file format.
     */
    void initDefaults() {
        // Both setters are overridable, so during a subclass's super() this writes the subclass's
        // own fileFormat field. The subclass constructor then overwrites it with its real format.
        this.setPassword(ay.Empty);
        this.setFileFormat(0);
    }

    /**
     * Applies the format to the image options.
     *
     * @param defaultOptions The default options.
     * @param image          The image.
     * @return Image options based on the format provided by this object.
     */
    Y applyFormat(Y defaultOptions, T image) {

        // For every value from 1 to 8, defaultOptions is ignored, so an explicit format always
        // wins over the load-derived options. The mapping matches createOptionsByType: 1 new a(),
        // 2 GifOptions, 3 g, 4 PngOptions, 5 l, 6 n, 7 p(15), 8 s.
        switch (this.getFileFormat()) {
            case 1:
                return new a();

            case 2:
                return new GifOptions();

            case 3:
                return new g();

            case 4:
                return new PngOptions();

            case 5:
                return new l();

            case 6: {
                Y options = new n();
                // The size is copied only when an image is given. With a null image, a bare n is
                // returned.
                if (image != null) {
                    options.a(new o());
                    aw size = new aw(image.getWidth(), image.getHeight());
                    options.ese().b(size);
                }


                return options;
            }

            case 7:
                return new p(15);
            case 8:
                return new s();

            case 0:
                return defaultOptions;
            default:
                return defaultOptions;
        }
    }

    /**
     * The overridden password accessors below use this field, and initDefaults stores ay.Empty
     * into it.
     */
    private String password;

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String value) {
        this.password = value;
    }

    private boolean useOriginalPassword;

    @Override
    public boolean getUseOriginalPassword() {
        return useOriginalPassword;
    }

    @Override
    public void setUseOriginalPassword(boolean value) {
        this.useOriginalPassword = value;
    }

    /**
     * Returns the extension of the given format, or the default value when the format is unknown.
     */
    public static String getExtensionOrDefault(int fileFormat, String defaultValue) {
        // fileFormat 0 keeps defaultValue. Any other value indexes
        // ImagesSaveFileFormat.extensions() directly, so a negative value or one past the array
        // end throws ArrayIndexOutOfBoundsException.
        String extension = defaultValue;
        if (fileFormat != 0) {
            extension = ay.toLower(ImagesSaveFileFormat.extensions()[fileFormat]);
        }
        return extension;
    }

    /**
     * Gets the extension by its identifier.
     */
    static String getExtensionById(long id) {
        return FormatIds.getExtension(id);
    }

    /**
     * Gets the image extension.
     */
    public static String getImageExtension(LoadOptions options, SaveOptions saveOptions) {
        // The load-derived extension is the fallback. An ImagesSaveOptions with fileFormat 0 keeps
        // it, while a PngSaveOptions (format 4) replaces it with entry 4 of
        // ImagesSaveFileFormat.extensions().
        String extension = getExtensionById(options.getLength());
        if (c.is(saveOptions, ImagesSaveOptions.class)) {
            extension = getExtensionOrDefault(c.as(saveOptions, ImagesSaveOptions.class).getFileFormat(), extension);
        }

        return extension;
    }

    /**
     * Creates the image options.
     */
    static Y createImageOptions(LoadOptions options, T image) {
        Y defaultOptions = createOptionsByType(image, 4, (Y) null);

        Y result;

        // Source identifiers map to option types as follows: 29 and 30 to 7, 32 to 3, 33 to 4, 34
        // to 2, 35 to 1, 37 to 5, 54 to 6 and 64 to 8. Any other identifier gets type 4, a
        // PngOptions.
        switch ((int) options.getLength()) {
            case 29:
            case 30:
            {
                result = createOptionsByType(image, 7, defaultOptions);
            }
            break;

            case 32:
            {
                result = createOptionsByType(image, 3, defaultOptions);
            }
            break;

            case 33:
            {
                result = createOptionsByType(image, 4, defaultOptions);
            }
            break;
            case 34:
            {
                result = createOptionsByType(image, 2, defaultOptions);
            }
            break;
            case 35:
            {
                result = createOptionsByType(image, 1, defaultOptions);
            }
            break;
            case 37:
            {
                result = createOptionsByType(image, 5, defaultOptions);
            }
            break;
            case 54:
            {
                // This branch requires a non-null image, because type 6 in createOptionsByType
                // reads the image's width and height.
                result = createOptionsByType(image, 6, defaultOptions);
            }
            break;
            case 64:
            {
                result = createOptionsByType(image, 8, defaultOptions);
            }
            break;

            default: {
                result = createOptionsByType(image, 4, (Y) null);
            }
        }

        return result;
    }

    /**
     * Resolves the image options from options or creates new from load options.
     *
     * @param loadOptions The load options.
     * @param options     The options as is or null.
     * @param image       The image.
     * @return Image options based on the format specified in options.
     */
    public static Y resolveImageOptions(LoadOptions loadOptions, SaveOptions options, T image) {
        // The load-derived options are always built first and then serve as the fallback for
        // applyFormat. So the image must be non-null whenever the source identifier is 54, even if
        // a save format is set.
        Y result = createImageOptions(loadOptions, image);
        if (c.is(options, ImagesSaveOptions.class)) {
            ImagesSaveOptions imagesOptions = c.as(options, ImagesSaveOptions.class);

            // Example: identifier 33 yields PngOptions, but with JpegSaveOptions (fileFormat 3)
            // applyFormat returns a new g instead.
            result = imagesOptions.applyFormat(result, image);
        }

        return result;
    }


    /**
     * @return A string that represents the current object.
     */
    @Public
    @Override
    public String toString() {
        return ay.format("{0}:Format={1}", am.dL(this), c.boxing(this.getFileFormat()));
    }

    /**
     * Creates the options by type.
     *
     * @param image          The image used to retrieve dimensions
     * @param format         The format.
     * @param defaultOptions The default options.
     * @return The new options or item passed in defaultOptions.
     */
    static Y createOptionsByType(T image, int format, Y defaultOptions) {
        // Unknown types return defaultOptions, which may be null, as in the default branch of
        // createImageOptions. Type 6 needs a non-null image, because it reads the width and height
        // without a check, wraps them in an o and wraps that in an n.
        Y result = defaultOptions;
        switch (format) {
            case 3:
                result = new g() {{
                }};
                break;
            case 4:
                result = new PngOptions() {{
                }};
                break;
            case 2:
                result = new GifOptions() {{
                }};
                break;
            case 5:
                result = new l() {{
                }};
                break;
            case 1:
                result = new a();
                break;
            case 6:
                o scaleOptions = new o();
                scaleOptions.b(new aw(image.getWidth(), image.getHeight()));
                n svgOptions = new n();
                svgOptions.a(scaleOptions);
                result = svgOptions;
                break;
            case 8:
                result = new s();
                break;
            case 7:
                result = new p(15);
                break;
            default:
                result = defaultOptions;
        }

        return result;
    }
}
