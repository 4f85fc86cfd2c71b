/*
 * Tracks the fonts, patterns, extended graphics states and images that content refers to, and
 * writes them out for a PDF. Fonts and images are reused when a matching key has been seen before.
 * Patterns for brushes that PatternCache supports are reused per brush and space matrix.
 * writeResources emits, for resource types 1 to 4, a name-to-reference dictionary for each
 * non-empty type, and writeAllResources writes the resource objects themselves. A static table
 * maps each type number to its dictionary name and abbreviation.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.Bounds;
import com.belvovio.signature.internal.brush.ExtGStateResource;
import com.belvovio.signature.internal.brush.Pattern2;
import com.belvovio.signature.internal.brush.PatternCache;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.IList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.BaseFont;
import com.belvovio.signature.internal.c.a.s.i.imaging.XObjectImageWriter;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.i.common.StringDictionary;
import com.belvovio.signature.internal.runtime.TypeHelper;

import java.util.Iterator;

public class PageResources {
    private final PdfContext document;
    /**
     * Keyed by the string from makeFontKey, so the same name, style and font type share one
     * BaseFont.
     */
    private final OrderedDictionary<String, BaseFont> fontCache = new StringDictionary<BaseFont>();
    private final OrderedDictionary<String, Pattern2> patternCache = new StringDictionary<Pattern2>();
    private final OrderedDictionary<String, ExtGStateResource> extGStateCache = new StringDictionary<ExtGStateResource>();
    /**
     * Keyed by the hash from AffineMatrix.computeHashWith; the writers stored here may also sit in
     * the document object table's image cache.
     */
    private final OrderedDictionary<Integer, XObjectImageWriter> imageCache = new OrderedDictionary<Integer, XObjectImageWriter>();
    /**
     * Looks patterns up by brush together with space matrix, so one brush under two matrices gets
     * two patterns.
     */
    private final PatternCache shadingCache = new PatternCache();
    /**
     * Maps the type codes 1 to 4 to a name and abbreviation pair; it is filled once in the static
     * block.
     */
    private static final Dictionary2<Integer, NameValuePair> resourceTypes = new Dictionary2<Integer, NameValuePair>();

    public PageResources(PdfContext document) {
        this.document = document;
    }

    /**
     * Counts by building a fresh copy of the list, so an unknown type throws instead of returning
     * zero.
     */
    public final int getResourceCount(int type) {
        return getResourceList(type).size();
    }

    /**
     * The font type is 0 or 1 (standard or not) when buildFontName() is true, otherwise 2 for
     * symbol and 3 for other fonts, and it is part of the cache key.
     */
    public final BaseFont getOrCreateFont(TextMetrics text, boolean isSymbol, int options) {
        int fontType;
        if (text.getFont().buildFontName()) {
            fontType = text.getFont().isStandard() ? 0 : 1;
        } else {
            fontType = (isSymbol ? 2 : 3);
        }
        // For example, font name Arial, style 1 and type 1 give the key "Arial-1-1".
        String fontKey = makeFontKey(text.getFontName(), text.getStyle(), fontType);
        BaseFont[] refFont0 = new BaseFont[1];
        // tryGetValue reports its result through the one-element array, which stands in for an out
        // parameter.
        boolean tempVar = !fontCache.tryGetValue(fontKey, refFont0);
        BaseFont font = refFont0[0];
        if (tempVar) {
            font = BaseFont.create(document, text.getStyle(), text.getFont(), fontType, options);
            fontCache.set_Item(fontKey, font);
        }
        return font;
    }

    private static String makeFontKey(String fontName, int fontStyle, int fontType) {
        return StringUtils.format("{0}-{1}-{2}", fontName, fontStyle, fontType);
    }

    /**
     * Brushes that PatternCache supports are created once per brush and matrix, while unsupported
     * brushes get a new pattern on every call. Every new pattern is also stored under its resource
     * name so that it is written with the page resources.
     */
    public final Pattern2 getOrCreatePattern(Brush2 brush, Matrix spaceMatrix) {
        Pattern2 pattern;
        if (PatternCache.isSupported(brush)) {
            if (!shadingCache.contains(brush, spaceMatrix)) {
                pattern = Pattern2.createBrush(brush, document);
                patternCache.set_Item(pattern.getResourceName(), pattern);
                shadingCache.put(brush, pattern, spaceMatrix);
            } else {
                pattern = shadingCache.get(brush, spaceMatrix);
            }
        } else {
            pattern = Pattern2.createBrush(brush, document);
            patternCache.set_Item(pattern.getResourceName(), pattern);
        }
        return pattern;
    }

    /**
     * Only the brush lookup is cleared; patterns already stored by resource name are kept and
     * still written. The next request for a cleared brush creates a new pattern.
     */
    public final void clearShadings() {
        shadingCache.clear();
    }

    /**
     * Creates a new resource on every call, with no reuse, and registers it by its resource name.
     */
    public final ExtGStateResource createExtGState() {
        ExtGStateResource resource = new ExtGStateResource(document);
        extGStateCache.set_Item(resource.getResourceName(), resource);
        return resource;
    }

    public final XObjectImageWriter getOrCreateImage(byte[] data, AffineMatrix transform, Bounds bounds) {
        // The lookup goes by this hash alone, so calls whose data, transform and bounds give the
        // same hash share one image writer across the document.
        int hash = AffineMatrix.computeHashWith(data, transform, bounds);
        XObjectImageWriter[] refImage = new XObjectImageWriter[1];
        boolean tempVar = !document.getObjectTable().imageCache.tryGetValue(hash, refImage);
        XObjectImageWriter image = refImage[0];
        if (tempVar) {
            image = new XObjectImageWriter(document, data, transform, bounds);
            document.getObjectTable().imageCache.set_Item(hash, image);
        }
        // Recorded locally even when the image came from the document table, so this resource set
        // still lists it as an XObject.
        imageCache.set_Item(hash, image);
        return image;
    }

    /**
     * Emits the Font, Pattern, ExtGState and XObject dictionaries in that fixed order, and skips
     * any type that has no entries.
     */
    public final void writeResources(PdfWriter writer) {
        writeResourceType(1, writer);
        writeResourceType(2, writer);
        writeResourceType(3, writer);
        writeResourceType(4, writer);
    }

    /**
     * Writes the resource objects themselves, type by type in the same order as writeResources.
     */
    public final void writeAllResources(PdfWriter writer) {
        writeResourceList(fontCache.getValues(), writer);
        writeResourceList(patternCache.getValues(), writer);
        writeResourceList(extGStateCache.getValues(), writer);
        writeResourceList(imageCache.getValues(), writer);
    }

    private void writeResourceType(int type, PdfWriter writer) {
        IList<PdfObject> resources = getResourceList(type);
        if (resources.size() == 0) {
            return;
        }
        // For example, type 3 writes "/ExtGState", and each entry then pairs "/" plus a resource
        // name with that object's reference.
        writer.writeFormatted("/{0}", getResourceName(type));
        writer.beginDictionary();
        Iterator iterator = resources.getEnumerator();
        try {
            while (iterator.hasNext()) {
                PdfObject resource = (PdfObject) iterator.next();
                writer.writeEntry(StringUtils.format("/{0}", resource.getResourceName()), resource.getReference());
            }
        } finally {
            // release the enumerator when it is disposable
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.endDictionary();
    }

    private static <TValue extends PdfObject> void writeResourceList(IList<TValue> resources, PdfWriter writer) {
        if (resources.size() == 0) {
            return;
        }
        Iterator iterator = resources.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((PdfObject) iterator.next()).writeTo(writer);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static String getResourceName(int resourceType) {
        // Returns the full dictionary name, such as "Font" for type 1.
        return resourceTypes.get_Item(resourceType).key;
    }

    public static String getResourceAbbreviation(int resourceType) {
        // Returns the short form, such as "GS" for type 3.
        return resourceTypes.get_Item(resourceType).value;
    }

    /**
     * Copies into a new list only to widen the element type to PdfObject; the caches themselves
     * are not changed.
     */
    private <TValue extends PdfObject> IList<PdfObject> copyList(IList<TValue> input) {
        IList<PdfObject> output = new GenericList<PdfObject>(input.size());
        Iterator iterator = input.getEnumerator();
        try {
            while (iterator.hasNext()) {
                output.addItem((PdfObject) iterator.next());
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return output;
    }

    private IList<PdfObject> getResourceList(int type) {
        return switch (type) {
            case 1 -> copyList(fontCache.getValues());
            case 2 -> copyList(patternCache.getValues());
            case 3 -> copyList(extGStateCache.getValues());
            case 4 -> copyList(imageCache.getValues());
            // Only codes 1 to 4 are valid here; any other value throws.
            default -> throw new InvalidOperationException2("Unknown resource type.");
        };
    }

    static {
        resourceTypes.addItem(1, new NameValuePair("Font", "F"));
        resourceTypes.addItem(2, new NameValuePair("Pattern", "P"));
        resourceTypes.addItem(3, new NameValuePair("ExtGState", "GS"));
        resourceTypes.addItem(4, new NameValuePair("XObject", "X"));
    }
}
