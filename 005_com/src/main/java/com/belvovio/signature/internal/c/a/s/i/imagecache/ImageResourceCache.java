/*
 * Caches the resources a document needs, keyed by content or by font. Image bytes are sanitized
 * once per array hash, then deduplicated by a hash of those bytes plus the transform into named
 * ImageResource objects. Fonts map to generated file names under the base path, and those names
 * key the character maps that filterText uses to drop unsupported characters. Bookmark keys map to
 * sequential names, and addLink collects offset and target pairs. Image and bookmark names come
 * from instance counters, so the names depend on the order of first requests.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.font.CharacterMap;
import com.belvovio.signature.internal.core.base.shared.impl.fonts.FontInfo;
import com.belvovio.signature.internal.font.FontSource;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.base.shared.impl.util.LayoutInfo;
import com.belvovio.signature.internal.c.a.s.i.common.NamedValue;
import com.belvovio.signature.internal.c.a.s.i.common.StringDictionary;
import com.belvovio.signature.internal.c.a.s.i.common.UriPathUtils;
import com.belvovio.signature.internal.core.base.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.shared.ms.System.SystemArray;

public abstract class ImageResourceCache {
    private final ManagedStringBuilder textBuilder = new ManagedStringBuilder();
    /**
     * Maps the hash code of an incoming byte array to its sanitized form, so repeated input is
     * sanitized only once.
     */
    private final Dictionary2<Integer, byte[]> hashBytes = new Dictionary2<>();
    private final StringDictionary<CharacterMap> charMaps = new StringDictionary<>();
    /**
     * Keyed by the font's name table; the value is the generated font file name already combined
     * with basePath.
     */
    private final Dictionary2<FontSource, String> linkNames = new Dictionary2<>();
    private final Dictionary2<String, String> bookmarkNames = new Dictionary2<>();
    /**
     * Keyed by the hash of the sanitized bytes and the transform, so the same picture with a
     * different transform gets its own entry.
     */
    private final Dictionary2<Integer, ImageResource> imagesByHash = new Dictionary2<>();
    private final String basePath;
    private int bookmarkCounter;
    private int imageCounter;
    private LayoutInfo layout = new LayoutInfo();
    private GenericList<NamedValue> pendingLinks = new GenericList<>();

    protected ImageResourceCache(String path) {
        basePath = path;
    }

    public String getTarget(FontInfo entry) {
        return getFontFileName(entry);
    }

    /**
     * The cache key is computed before any transform is applied, so a hit returns the stored
     * resource without rendering again. On a miss with an offset transform, the bytes are rendered
     * through the transform and re-encoded first. The name, header info and stored bytes then all
     * describe the rewritten data.
     */
    public ImageResource getImage(byte[] rawData, AffineMatrix transform) {
        rawData = getSanitizedBytes(rawData);
        int hash = AffineMatrix.computeHash(rawData, transform);
        // Single-element arrays serve as out parameters for tryGetValue throughout this class.
        ImageResource[] found = {null};
        boolean isNew = !imagesByHash.tryGetValue(hash, found);
        ImageResource image = found[0];
        if (isNew) {
            if (transform != null && transform.hasOffset()) {
                TextureBrush2 bmp = transform.applyToImage(rawData);
                try {
                    rawData = ImageSanitizer.rewriteImage(bmp);

                } finally {
                    if (bmp != null)
                        bmp.dispose();
                }

            }
            // buildImageName advances the image counter only on a cache miss, so image numbers
            // follow the order in which distinct images are first seen.
            image = new ImageResource(buildImageName(rawData), ImageHeaderReader.readImageInfo(rawData), rawData);
            imagesByHash.set_Item(hash, image);
        }
        return image;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void reset() {
    }

    /**
     * Names are handed out on first request and then reused: new keys "a", "b" give bookmark_0 and
     * bookmark_1, and asking for "a" again returns bookmark_0.
     */
    public final String getBookmarkName(String key) {
        String[] found = {null};
        boolean exists = bookmarkNames.tryGetValue(key, found);
        String name = found[0];
        if (exists) {
            return name;
        }
        name = StringUtils.format("bookmark_{0}", bookmarkCounter++);
        bookmarkNames.set_Item(key, name);
        return name;
    }

    /**
     * Keeps a character only if the font's character map gives it a glyph index of 0 or more, and
     * it lies outside U+202A–U+202E, the bidirectional embedding and override controls. The shared
     * textBuilder is cleared on each call.
     */
    public final String filterText(FontInfo entry, String value) {
        CharacterMap charMap = getCharMap(entry);
        textBuilder.setLength(0);
        for (int i = 0; i < value.length(); i++) {
            if (charMap.getGlyphIndex(value.charAt(i)) >= 0 &&
                    ((value.charAt(i) < '\u202A') || (value.charAt(i) > '\u202E'))) {
                textBuilder.appendChar(value.charAt(i));
            }
        }
        return textBuilder.toString();
    }

    public final void addLink(int offset, String target) {
        pendingLinks.addItem(new NamedValue(offset, target));
    }

    /**
     * The lookup uses the wrapped array's hash, so later calls with equal content return the
     * stored sanitized array instead of sanitizing again.
     */
    private byte[] getSanitizedBytes(byte[] rawData) {
        int hashcode = SystemArray.wrap(rawData).hashCode();
        byte[][] found = {null};
        boolean isNew = !hashBytes.tryGetValue(hashcode, found);
        byte[] bytes = found[0];
        if (isNew) {
            bytes = ImageSanitizer.sanitize(rawData);
            hashBytes.set_Item(hashcode, bytes);
        }
        return bytes;
    }

    /**
     * Character maps are cached by the generated font file name rather than by the FontInfo
     * itself.
     */
    private CharacterMap getCharMap(FontInfo entry) {
        String fileName = getFontFileName(entry);
        CharacterMap[] found = {null};
        boolean isNew;
        isNew = !charMaps.tryGetValue(fileName, found);
        CharacterMap charMap = found[0];
        if (isNew) {
            charMap = new CharacterMap(entry, false);
            charMaps.set_Item(fileName, charMap);
        }
        return charMap;
    }

    /**
     * For example, the second new image becomes "image2." plus the type name from
     * ImageHeaderReader, combined with basePath.
     */
    private String buildImageName(byte[] rawData) {
        int imageType;
        imageType = ImageHeaderReader.detectImageType(rawData);
        return combinePath(StringUtils.format("image{0}.{1}", nextImageId(), ImageHeaderReader.imageTypeName(imageType)));
    }

    // Derives a stable file name from the family name hash and the ascent of the font.
    private String getFontFileName(FontInfo entry) {
        String[] found = {null};
        boolean isNew = !linkNames.tryGetValue(entry.getNameTable(), found);
        String name = found[0];
        if (isNew) {
            // Only bytes 0–7 are written: the family-name hash at 0 and the ascent at 4, both
            // little-endian. Bytes 8–15 stay zero.
            byte[] bytes = new byte[16];
            CodecUtils.writeIntLittleEndian(hashString(entry.getFamilyName()), bytes, 0);
            CodecUtils.writeIntLittleEndian(entry.getAscent(), bytes, 4);
            ClassIdentifier guid = new ClassIdentifier(bytes);

            String suffix = "odttf";

            name = guid.toGuidString("D");
            name = combinePath(StringUtils.format("{0}.{1}", name, suffix));
            // Reached only on a miss, so addItem never sees a key that is already present.
            linkNames.addItem(entry.getNameTable(), name);
        }
        return name;
    }

    private String combinePath(String relative) {
        return UriPathUtils.combinePathOrDefault(basePath, relative);
    }

    // Hashes the string two characters at a time into two alternating accumulators.
    private static int hashString(String value) {
        int hash1 = 352654597;
        int hash2 = hash1;
        int position = 0;
        // Each pass reads up to four characters, and length counts the characters still unread;
        // missing ones are taken as '\0'.
        for (int length = value.length(); length > 0; length -= 4) {
            char first = value.charAt(position);
            char second = '\0';
            if (length > 1) {
                second = value.charAt(position + 1);
            }
            char third = '\0';
            if (length > 2) {
                third = value.charAt(position + 2);
            }
            char fourth = '\0';
            if (length > 3) {
                fourth = value.charAt(position + 3);
            }
            // Packs two UTF-16 characters into one int, with the later character in the high 16
            // bits.
            int lowPair = (second << 16) + first;
            int highPair = (fourth << 16) + third;
            // Since ^ binds more loosely than +, this computes (hash1 << 5) + hash1 + (hash1 >>
            // 27) and then XORs the pair in. The >> is arithmetic, so a negative hash shifts in
            // ones.
            hash1 = (hash1 << 5) + hash1 + (hash1 >> 27) ^ lowPair;
            // With two or fewer characters left, the high pair is zero and hash2 is left as it is.
            // For "abc", the single pass mixes 'a' and 'b' into hash1 and 'c' into hash2, then the
            // loop ends at length -1.
            if (length <= 2) {
                break;
            }
            hash2 = (hash2 << 5) + hash2 + (hash2 >> 27) ^ highPair;
            position += 4;
        }
        // An empty string skips the loop, so both accumulators keep their seed; int overflow wraps
        // silently.
        return hash1 + (hash2 * 1566083941);
    }

    /**
     * Pre-increments, so the first image is numbered 1.
     */
    private int nextImageId() {
        imageCounter++;
        return imageCounter;
    }

    public final LayoutInfo getLayout() {
        return layout;
    }

    public final void setLayout(LayoutInfo value) {
        layout = value;
    }

    /**
     * Returns the live map, not a copy.
     */
    public final StringDictionary<CharacterMap> getCharMaps() {
        return charMaps;
    }

    protected final Dictionary2<Integer, ImageResource> getImageCache() {
        return imagesByHash;
    }
}
