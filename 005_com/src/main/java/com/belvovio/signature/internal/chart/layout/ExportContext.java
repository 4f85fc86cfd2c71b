/*
 * Holds per-document export state on top of ObservableBase: a ClassIdentifier buffer, a name and
 * an ExtensionListBase layout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ExportContext extends ObservableBase
{
    /**
     * Created with the object and never reassigned, so getBuffer never returns null and every
     * caller shares this one instance.
     */
    private ClassIdentifier buffer = new ClassIdentifier();

    public final ClassIdentifier getBuffer()
    {
        return buffer;
    }

    public final void copyBufferTo(ClassIdentifier value)
    {
        // Copies this buffer into the given identifier; the stored buffer itself is left
        // unchanged.
        value.copyFrom(this.buffer);
    }

    private String name;

    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }

    private ExtensionListBase layout;

    public final ExtensionListBase getLayout()
    {
        return layout;
    }
    public final void setLayout(ExtensionListBase value)
    {
        layout = value;
    }
}
