package com.aspose.note.internal.htmlwriter;

import com.aspose.note.internal.conversion.Casts;
import com.aspose.note.internal.core.Int32;
import com.aspose.note.internal.core.Single;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.drawing.ColorTranslator;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.io.Directory;
import com.aspose.note.internal.io.Path;

/**
 * The HTML helper.
 */
public class HtmlHelper {
    /**
     * Created on first use with no lock. Concurrent first calls may each build an en-US instance,
     * and all behave the same.
     */
    static CultureInfo culture;

    /**
     * Initializes a new instance of the HtmlHelper class.
     */
    private HtmlHelper() {
    }

    public static CultureInfo getCulture() {
        if (culture == null) {
            culture = new CultureInfo("en-US");
        }

        return culture;
    }

    /**
     * Converts a color to its HTML representation.
     *
     * @param color The color value.
     * @return The HTML value.
     */
    public static String colorToCss(Color color) {
        // A non-opaque color becomes rgba() with alpha scaled to 0..1 and three decimals, e.g.
        // A=128 gives 0.502. Opaque colors use ColorTranslator.
        if (Casts.toInt32(Byte.valueOf(color.getA()), 6) != 255) {
            return StringHelper.format("rgba({0}, {1}, {2}, {3})", new Object[]{Casts.toUnsigned(Byte.valueOf(color.getR())),
                    Casts.toUnsigned(Byte.valueOf(color.getG())), Casts.toUnsigned(Byte.valueOf(color.getB())),
                    Single.toString(Casts.toSingle(Byte.valueOf(color.getA()), 6) / 255f, "0.###", getCulture())});
        }

        return ColorTranslator.toHtml(color.toArgb());
    }

    /**
     * Constructs a string representing specified number of points in HTML.
     *
     * @param points The points.
     * @return The {@link String}.
     */
    public static String pointsToString(float points) {
        // For example, 12.5 gives "12.5pt" in the en-US culture.
        return StringHelper.concat(new String[]{Single.toString(points, getCulture()), "pt"});
    }

    /**
     * Formats the specified number of pixels as HTML value.
     *
     * @param pixels The number of pixels.
     * @return The string representing value of specified number of pixels.
     */
    public static String formatPixels(float pixels) {
        // The cast truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
        return Int32.toString((int) pixels);
    }

    /**
     * Gets the HTML files folder.
     *
     * @param path The HTML document path.
     * @return A valid path to folder where HTML content files should be stored.
     */
    public static String getFilesFolder(String path) {
        String parent = Path.getDirectoryName(path);
        String name = Path.getFileNameWithoutExtension(path);

        // For example, "out/page.html" gives "out/page_files".
        return Path.combine(parent, StringHelper.concat(new String[]{name, "_files"}));
    }

    /**
     * Ensures the document directory exists.
     *
     * @param filePath The HTML file path.
     * @return Path to file.
     */
    public static String ensureDirectory(String filePath) {
        String directory = Path.getDirectoryName(filePath);
        // A bare file name has no directory part, so nothing is created.
        if (StringHelper.isNullOrEmpty(directory)) {
            return filePath;
        }

        if (!StringHelper.isNullOrEmpty(directory) &&
                !Directory.exists(directory)) {
            Directory.createDirectory(directory);
        }

        return filePath;
    }
}
