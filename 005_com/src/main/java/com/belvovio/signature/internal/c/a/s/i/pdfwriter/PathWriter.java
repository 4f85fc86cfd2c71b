/*
 * Buffers path commands in insertion order and writes them later as one tag-39 block: the font
 * index, a fixed short, one descriptor per command through FontDescriptorWriter, then two empty
 * tag headers, with LengthMarker patching the block length at the end. Every addCommand call must
 * come before writeCommands, since nothing is written until then.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import java.util.Iterator;

public class PathWriter extends WriterContext
{
    /**
     * Offset for the next command; the first command gets 1.
     */
    private short nextIndex = 1;
    private GenericList<PathCommand> commands = new GenericList<PathCommand>();
    private short fontIndex;

    public PathWriter(RenderContext context, short fontId)
    {
        super(context);
        this.fontIndex = fontId;
    }

    public final void addCommand(short id, Matrix style, String text)
    {
        addCommand(id, style, text, false);
    }

    public final void addCommand(short id, Matrix style, String text, boolean closed)
    {
        PathCommand command = new PathCommand(id, style, nextIndex++, text, closed);
        commands.addItem(command);
    }

    public final void writeCommands()
    {
        LengthMarker marker = new LengthMarker(getContext());

        // Reserves the six header bytes so the block length can be back-filled by markEnd.
        marker.markStart();

        getWriter().writeShort(fontIndex);
        getWriter().writeShort(1);

        FontDescriptorWriter descriptorWriter = new FontDescriptorWriter(getContext());
        Iterator iterator = commands.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                descriptorWriter.writeFontDescriptor((PathCommand) iterator.next());
            }
        }
        finally
        {
            // The iterator is disposed only when it implements Disposable, and this runs even if
            // writing a descriptor throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        // Closing tags (codes 1 and 0)
        getWriter().writeTagHeader(1, 0);
        getWriter().writeTagHeader(0, 0);

        marker.markEnd(39);
    }

    public final short getFontIndex()
    {
        return fontIndex;
    }
}
