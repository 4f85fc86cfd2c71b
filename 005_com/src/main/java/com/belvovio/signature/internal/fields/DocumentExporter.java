/*
 * Renders one shape into a standalone SVG string. Options come from the held document and the
 * pretty-format flag, and one page sized from the shape is written into an in-memory byte stream.
 * The renderer is chosen by the shape's markup language. The buffer is then decoded as UTF-8 and
 * paired with the wrapper's tree in an ExportResult. The stream is closed in the finally block
 * whether writing succeeds or throws.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.SvgRenderOptions;
import com.belvovio.signature.internal.pdf.TextEncoding;
import com.belvovio.signature.internal.pdf.SvgDocumentWriter;

final class DocumentExporter
{
    private boolean prettyFormat;
    private Options2 document;

    DocumentExporter(boolean prettyFormat, Options2 document)
    {
        this.prettyFormat = prettyFormat;
        this.document = document;
    }

    final ExportResult export(ShapeBase shape) throws Exception
    {
        SvgRenderOptions opts = new SvgRenderOptions(this.document);
        {
            opts.setPrettyFormat(this.prettyFormat);
            opts.setExportEmbeddedImages(true);
            opts.setShowPageBorder(false);
            opts.setStandalone(true);
        }
        ByteSource stream = new ByteSource();
        try {
            {
                SvgDocumentWriter context = new SvgDocumentWriter(stream, opts);
                {
                    // Width is the low 32 bits of the packed size read as a float bit pattern;
                    // height comes from PageSizeUtil on the same packed value.
                    Page3 page = new Page3(Float.intBitsToFloat((int)shape.getSize()), PageSizeUtil.getHeight(shape.getSize()));
                    ClipGroup clip = new ClipGroup();
                    // The start calls nest as document, page, group and are closed in reverse
                    // order, with the shape written inside the group.
                    context.startDocument();
                    context.startPage(page);
                    context.startGroup(clip);
                    ShapeWrapper2 wrapper = new ShapeWrapper2(shape);
                    // Markup language 0 goes to DmlShapeRenderer and every other value to
                    // ShapeRenderer; both receive the same wrapper whose tree is returned below.
                    context.writeShape(shape.getMarkupLanguage() == 0 ? DmlShapeRenderer.render(wrapper) : ShapeRenderer.render(wrapper));
                    context.endGroup(clip);
                    context.endPage();
                    context.endDocument();
                    stream.getLength();
                    // Skip the 3-byte preamble at the start of the buffer.
                    return new ExportResult(TextEncoding.getUtf8().getString(stream.getBuffer(), 3, ((int)(stream.getLength())) - 3), wrapper.getTree());
                }
            }
        } finally {
            stream.close();
        }
    }
}
