/*
 * Models one parenthesised media feature test, such as a width or color condition, and builds the
 * matching subclass from a feature name. fromName and fromNameAndValue lower-case the name, find
 * its position in a fixed list of 25 names and switch on that position to pick the subclass,
 * returning null for names not in the list. The subclass receives the name as the caller wrote it,
 * and describe prints it back as (name) or (name: value).
 */
package com.belvovio.signature.internal.c.a.i.internal.mediaquery;

import com.belvovio.signature.internal.c.a.i.internal.values.Printable;
import com.belvovio.signature.internal.c.a.i.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.AspectRatioFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.ColorFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.ColorIndexFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.DeviceAspectRatioFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.DeviceHeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.DeviceWidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.GridFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.HeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxColorFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxDeviceHeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxDeviceWidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxHeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxResolutionFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MaxWidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinColorFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinDeviceHeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinDeviceWidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinHeightFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinResolutionFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MinWidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.MonochromeFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.OrientationFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.ResolutionFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.ScanFeature;
import com.belvovio.signature.internal.c.a.i.internal.mediafeatures.WidthFeature;
import com.belvovio.signature.internal.c.a.i.internal.text.CharBuffer2;
import com.belvovio.signature.internal.environment.StringHelper;

/**
 * Subclasses can set name and value only through the two protected constructors, because both
 * fields are private, and they inherit describe as the shared rendering.
 */
public abstract class MediaFeature extends MediaQuery {
    /**
     * The position of each name in this list is the case number used by both switches below, from
     * 0 for color up to 24 for scan. Inserting, removing or reordering a name means renumbering
     * both switches, or names will be paired with the wrong subclass.
     */
    private static final KeywordIndex FEATURE_NAMES = new KeywordIndex(
                                                                         "color",
                                                                         "color-index",
                                                                         "monochrome",
                                                                         "grid",
                                                                         "width",
                                                                         "min-width",
                                                                         "max-width",
                                                                         "height",
                                                                         "min-height",
                                                                         "max-height",
                                                                         "device-width",
                                                                         "min-device-width",
                                                                         "max-device-width",
                                                                         "device-height",
                                                                         "min-device-height",
                                                                         "max-device-height",
                                                                         "orientation",
                                                                         "aspect-ratio",
                                                                         "device-aspect-ratio",
                                                                         "min-color",
                                                                         "max-color",
                                                                         "resolution",
                                                                         "min-resolution",
                                                                         "max-resolution",
                                                                         "scan");

    /**
     * Keeps the caller's original casing, because only the lookup copy is lower-cased; describe
     * prints this form.
     */
    private String name;
    /**
     * Stays null when the feature is built through the name-only constructor, and describe then
     * leaves out the value part.
     */
    private Printable value;

    protected  MediaFeature(String name) {
        this.name = name;
    }

    /**
     * Passing a null value gives the same result as the one-argument constructor, because describe
     * only tests value for null.
     */
    protected  MediaFeature(String name, Printable value) {
        this(name);
        this.value = value;
    }

    /**
     * Only color, color-index, monochrome and grid produce an object here; any other name returns
     * null, including listed names such as width, so callers must check the result. Example: COLOR
     * lower-cases to color at index 0 and gives a ColorFeature named COLOR with no value.
     */
    public static MediaFeature fromName(String name) {
        switch (FEATURE_NAMES.indexOf(StringHelper.toLower(name))) {
            case 0: {
                return new ColorFeature(name);
            }
            case 1: {
                return new ColorIndexFeature(name);
            }
            case 2: {
                return new MonochromeFeature(name);
            }
            case 3: {
                return new GridFeature(name);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Covers all 25 listed names and returns null for any other. Example: Min-Width lower-cases to
     * min-width at index 5 and yields a MinWidthFeature whose name is Min-Width and whose value is
     * the one passed in.
     */
    public static MediaFeature fromNameAndValue(String name, Printable value) {
        switch (FEATURE_NAMES.indexOf(StringHelper.toLower(name))) {
            case 0: {
                return new ColorFeature(name, value);
            }
            case 1: {
                return new ColorIndexFeature(name, value);
            }
            case 2: {
                return new MonochromeFeature(name, value);
            }
            case 3: {
                return new GridFeature(name, value);
            }
            case 4: {
                return new WidthFeature(name, value);
            }
            case 5: {
                return new MinWidthFeature(name, value);
            }
            case 6: {
                return new MaxWidthFeature(name, value);
            }
            case 7: {
                return new HeightFeature(name, value);
            }
            case 8: {
                return new MinHeightFeature(name, value);
            }
            case 9: {
                return new MaxHeightFeature(name, value);
            }
            case 10: {
                return new DeviceWidthFeature(name, value);
            }
            case 11: {
                return new MinDeviceWidthFeature(name, value);
            }
            case 12: {
                return new MaxDeviceWidthFeature(name, value);
            }
            case 13: {
                return new DeviceHeightFeature(name, value);
            }
            case 14: {
                return new MinDeviceHeightFeature(name, value);
            }
            case 15: {
                return new MaxDeviceHeightFeature(name, value);
            }
            case 16: {
                return new OrientationFeature(name, value);
            }
            case 17: {
                return new AspectRatioFeature(name, value);
            }
            case 18: {
                return new DeviceAspectRatioFeature(name, value);
            }
            case 19: {
                return new MinColorFeature(name, value);
            }
            case 20: {
                return new MaxColorFeature(name, value);
            }
            case 21: {
                return new ResolutionFeature(name, value);
            }
            case 22: {
                return new MinResolutionFeature(name, value);
            }
            case 23: {
                return new MaxResolutionFeature(name, value);
            }
            case 24: {
                return new ScanFeature(name, value);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Wraps the name in parentheses and adds the printed value when one is set; for name min-width
     * and a value that prints as 600px the result is (min-width: 600px), and for color with no
     * value it is (color).
     */
    @Override
    public String describe() {
        CharBuffer2 buffer = new CharBuffer2();
        buffer.append("(");
        buffer.append(name);
        // appendFormat puts value.print() in place of the {0} placeholder, after a colon and a
        // space that follow the name.
        if (value != null) buffer.appendFormat(": {0}", value.print());
        buffer.append(")");
        return buffer.toString();
    }
}
