/*
 * Reads a TrueType collection header and turns each listed font into a FontDefinition that carries
 * its full-name and PostScript-name records. For each entry it takes a source from openStream,
 * sets that source's offset to the font's position, and loads the font through FontLoader to read
 * the names. Font exceptions are rethrown unchanged, and other runtime failures are wrapped as
 * parse errors.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.shared.support.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.shared.support.ms.System.StringUtils;

public class TtcFontLoader implements RangeProvider {
    private FontStreamSource source;

    public TtcFontLoader(FontStreamSource tfsource) {
        source = tfsource;
    }

    public TtcFontLoader(String tfFileName) {
        this.source = new FileSource(tfFileName);
    }

    @Override
    public final FontDefinition[] getRanges() {
        try {
            ObjectList tffonts = new ObjectList();
            OpenTypeReader r = new OpenTypeReader(source);
            try {
                // The first four bytes must match the collection tag, or parsing stops at once.
                String tag = r.readFixedString(4, "us-ascii");
                if (StringUtils.compareCurrent(tag, "ttcf", true) != 0) {
                    throw new FontParseException2("Incorrect TTC file header.");
                }
                // Reads past the version field, whose value is not used.
                r.readFixed();
                int fontCount = TypeHelper.toIntValue(r.readUInt32(), 10);
                // Refuses a font count that converts to a negative int.
                if (fontCount < 0) {
                    throw new FontParseException2("Incorrect TTC font count.");
                }
                for (int i = 0; i < fontCount; i++) {
                    long fontOffset = r.readUInt32();
                    // The offset is set on the source returned by openStream, not on the loader's
                    // own source.
                    FontStreamSource fileSource = (FontStreamSource) source.openStream();
                    fileSource.setOffset(TypeHelper.toLongValue(fontOffset, 10));
                    TtcFontSource fontSource = new TtcFontSource(i, FontExtensions.getDefaultName(), fileSource, TypeHelper.toLongValue(fontOffset, 10));
                    FontDefinition fontDefinition = new FontDefinition(0, fontSource);
                    TtfFont font = (TtfFont) new FontLoader().load(fontDefinition);
                    FontDefinition item = new FontDefinition(font.getFullNameRecord(), font.getPostScriptNameRecord(), 0, fontSource);
                    tffonts.addItem(item);
                }
            } finally {
                // The reader is disposed even when a header check throws.
                if (r != null) {
                    r.dispose();
                }
            }
            return TypeHelper.convertArray(tffonts.toArray(TypeHelper.toClass(FontDefinition.class)), FontDefinition[].class);
        } catch (FontException2 e) {
            throw e;
        } catch (RuntimeException e2) {
            throw new FontParseException2("Unexpected font parsing exception", e2);
        }
    }
}
