/*
 * Collects what one page needs and then serialises it. The add methods run first, registering
 * fonts, glyphs, sprites, binary blobs and actions under ids from the shared context; fonts and
 * binaries are deduplicated through the context. writePage then emits these groups in a fixed
 * order: fonts, binary data, glyphs, sprites, then actions. It finishes with either a labelled
 * frame or a font descriptor record and closes with a type-1 tag of length zero. imageRefs is only
 * stored and exposed here.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.core.engine.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.bitmap.transform.HatchPattern;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Convert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

import java.util.Iterator;

public class SwfPageWriter extends WriterContext {
    /**
     * Glyph elements keyed by the id returned from addShape.
     */
    private Dictionary2<Short, TextElement> shapeTags = new Dictionary2<Short, TextElement>();
    /**
     * Lines keyed by the id returned from addSprite.
     */
    private Dictionary2<Short, TextLine> frameTags = new Dictionary2<Short, TextLine>();
    /**
     * Commands keyed by each command's font index.
     */
    private Dictionary2<Short, PathWriter> actionTags = new Dictionary2<Short, PathWriter>();
    /**
     * Fonts the context did not yet hold when first seen; writePage writes these first.
     */
    private GenericList<FontInfo> fontRefs = new GenericList<FontInfo>();
    /**
     * Converted binary data keyed by the context's image id.
     */
    private Dictionary2<Short, byte[]> binaryData = new Dictionary2<Short, byte[]>();
    private Dictionary2<Short, ShapeStyle> imageRefs = new Dictionary2<Short, ShapeStyle>();
    private short pageId;
    private int pageWidth;
    private int pageHeight;

    public SwfPageWriter(RenderContext context, short pageId, SizeF pageSize) {
        super(context);
        this.pageId = pageId;
        // The page size is kept in the units returned by UnitConverter.toTwips.
        this.pageWidth = UnitConverter.toTwips(pageSize.getWidth());
        this.pageHeight = UnitConverter.toTwips(pageSize.getHeight());
    }

    /**
     * Each group is written by its own writer built on the shared context. Each iterator is
     * disposed if it implements Disposable, including when a write throws. isDictionaryEntry
     * chooses between writeFrame and a PathCommand handed to FontDescriptorWriter.
     */
    public final void writePage(int pageNumber, boolean isDictionaryEntry) {
        {
            FontWriter fontCache = new FontWriter(getContext());
            Iterator fontIterator = fontRefs.iterator();
            try {
                while (fontIterator.hasNext()) {
                    FontInfo kvp = (FontInfo) fontIterator.next();
                    fontCache.writeFont(kvp);
                }
            } finally {
                if (TypeHelper.isInstanceOf(fontIterator, Disposable.class)) {
                    ((Disposable) fontIterator).dispose();
                }
            }
        }
        {
            BlobWriter binaryDataWriter = new BlobWriter(getContext());
            Iterator blobIterator = binaryData.entryIterator();
            try {
                while (blobIterator.hasNext()) {
                    DictionaryEntry kvp = (DictionaryEntry) blobIterator.next();
                    binaryDataWriter.writeBlob(TypeHelper.<byte[]>cast(kvp.getValue(), byte[].class), (Short) kvp.getKey());
                }
            } finally {
                if (TypeHelper.isInstanceOf(blobIterator, Disposable.class)) {
                    ((Disposable) blobIterator).dispose();
                }
            }
        }
        {
            GlyphWriter shapeCache = new GlyphWriter(getContext());
            Iterator glyphIterator = shapeTags.entryIterator();
            try {
                while (glyphIterator.hasNext()) {
                    DictionaryEntry kvp = (DictionaryEntry) glyphIterator.next();
                    shapeCache.writeGlyph((TextElement) kvp.getValue(), (Short) kvp.getKey());
                }
            } finally {
                if (TypeHelper.isInstanceOf(glyphIterator, Disposable.class)) {
                    ((Disposable) glyphIterator).dispose();
                }
            }
        }
        {
            ShapeWriter frameCache = new ShapeWriter(getContext());
            Iterator shapeIterator = frameTags.entryIterator();
            try {
                while (shapeIterator.hasNext()) {
                    DictionaryEntry kvp = (DictionaryEntry) shapeIterator.next();
                    frameCache.writeShape((TextLine) kvp.getValue(), (Short) kvp.getKey());
                }
            } finally {
                if (TypeHelper.isInstanceOf(shapeIterator, Disposable.class)) {
                    ((Disposable) shapeIterator).dispose();
                }
            }
        }
        {
            Iterator actionIterator = actionTags.entryIterator();
            try {
                while (actionIterator.hasNext()) {
                    DictionaryEntry kvp = (DictionaryEntry) actionIterator.next();
                    ((PathWriter) kvp.getValue()).writeCommands();
                }
            } finally {
                if (TypeHelper.isInstanceOf(actionIterator, Disposable.class)) {
                    ((Disposable) actionIterator).dispose();
                }
            }
        }
        // The label built from pageNumber serves as the frame label in one branch and as the name
        // in the PathCommand in the other.
        String pageTag = StringUtils.format("page{0:D9}", pageNumber);
        if (isDictionaryEntry) {
            writeFrame(pageTag, pageId);
        } else {
            // The PathCommand gets pageNumber + 1 cast to short, so page 0 is numbered 1.
            PathCommand pageAbc = new PathCommand(pageId, null, (short) (pageNumber + 1), pageTag);
            new FontDescriptorWriter(getContext()).writeFontDescriptor(pageAbc);
        }
        // This closing tag of type 1 with zero length is written after either branch.
        getWriter().writeTagHeader(1, 0);
    }

    /**
     * Returns a fresh id for the glyph. The containsFont check runs before getOrCreateFont, so
     * fontRefs receives a font only on its first use with this context. The family name of that
     * font entry is then set to the element's text on every call.
     */
    public final short addShape(TextElement glyphElement) {
        FontInfo fontRef = glyphElement.getFont().getFontInfo();
        if (!getContext().containsFont(fontRef)) {
            fontRefs.addItem(fontRef);
        }
        getContext().getOrCreateFont(fontRef).setFamilyName(glyphElement.getText());
        short charTag = getContext().allocateId();
        shapeTags.addItem(Short.valueOf(charTag), glyphElement);
        return charTag;
    }

    /**
     * Registers the line under a new id and queues fill data for its brush and for its font
     * style's brush, when each is present.
     */
    public final short addSprite(TextLine line) {
        short frameTag = getContext().allocateId();
        frameTags.addItem(Short.valueOf(frameTag), line);
        if (line.getBrush() != null) {
            addFillRecord(line.getBrush());
        }
        if (line.getFontStyle() != null && line.getFontStyle().getBrush() != null) {
            addFillRecord(line.getFontStyle().getBrush());
        }
        return frameTag;
    }

    /**
     * Kind 1 is treated as a Connector and turned into pattern bytes by HatchPattern. Kind 2 is
     * treated as a BinaryElement whose data is used directly. Any other kind adds nothing.
     */
    private void addFillRecord(Brush2 fill) {
        switch (fill.getKind()) {
            case 1:
                Connector hatch = (Connector) fill;
                byte[] bmp = HatchPattern.getPattern(hatch);
                addBinary(bmp);
                break;
            case 2:
                BinaryElement data = (BinaryElement) fill;
                addBinary(data.getData());
                break;
        }
    }

    /**
     * Bytes already known to the context are skipped. The id is taken from the original bytes,
     * while the stored value is the output of Converter.convertBytes, so content lookups use the
     * unconverted data.
     */
    public final void addBinary(byte[] data) {
        if (!getContext().containsImage(data)) {
            short imageId = getContext().getOrCreateImageId(data);
            data = Converter.convertBytes(data, getContext().getSettings().getNumberOfHMetrics());
            binaryData.set_Item(imageId, data);
        }
    }

    public final void addAction(PathWriter command) {
        actionTags.addItem(Short.valueOf(command.getFontIndex()), command);
    }

    /**
     * set_Item replaces any earlier style stored for the same id.
     */
    public final void setImage(short shapeID, ShapeStyle shapeStyle) {
        imageRefs.set_Item(shapeID, shapeStyle);
    }

    /**
     * Emits two records, each bracketed by LengthMarker markStart and markEnd with its own tag
     * code. The first holds an int, the label, and the page code data with its template name
     * swapped for the label. The second holds two shorts and the label.
     */
    private void writeFrame(String frameLabels, short frameNumber) {
        LengthMarker lm = new LengthMarker(getContext());
        lm.markStart();
        {
            getWriter().writeInt(1);
            getWriter().writeString(frameLabels);
            // Puts the frame label in place of the template name inside the page ABC data
            String abcData = Convert.toBase64String(SwfResources.getPageAbcData());
            String templateString = Convert.toBase64String(Encoding.getUTF8().getBytes("TemplatePages"));
            String headerString = Convert.toBase64String(Encoding.getUTF8().getBytes(frameLabels));
            // The swap happens in Base64 text, so a match requires the template name to begin at a
            // byte offset within the data that is a multiple of three.
            String templateData = StringUtils.substring(templateString, 0, templateString.length() - 2);
            String nameData = StringUtils.substring(headerString, 0, headerString.length() - 2);
            abcData = StringUtils.replaceString(abcData, templateData, nameData);
            byte[] header = Convert.fromBase64String(abcData);
            getWriter().writeBytes(header);
        }
        lm.markEnd(0x52);
        lm.markStart();
        {
            getWriter().writeShort(1);
            getWriter().writeShort(frameNumber);
            getWriter().writeString(frameLabels);
        }
        lm.markEnd(0x4C);
    }

    public final int getPageWidth() {
        return pageWidth;
    }

    public final int getPageHeight() {
        return pageHeight;
    }

    /**
     * Returns the live map, so changes made by callers are seen by this writer.
     */
    public final Dictionary2<Short, ShapeStyle> getImageRefs() {
        return imageRefs;
    }
}
