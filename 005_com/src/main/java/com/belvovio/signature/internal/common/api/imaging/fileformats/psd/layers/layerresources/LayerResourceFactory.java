/*
 * Picks and runs a parser for a layer resource from a fixed list of type-tool readers registered
 * once in a static block. findReader probes the readers against an OffsetStream over the input and
 * returns the first that accepts it. readResource then gives a second OffsetStream over the same
 * input to that reader. The reader instances are static and shared by every call.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolDescriptorReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolDoubleReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolIntValueReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolObjectReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolRawDataReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolStringReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolTwoStringReader;
import com.belvovio.signature.internal.psd.layerresources.typetool.TypeToolUnitValueReader;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

public class LayerResourceFactory
{
    /**
     * Registration order matters, because findReader tries the list from the end, so
     * TypeToolDescriptorReader is probed first and TypeToolStringReader last.
     */
    private static final ObjectList<LayerResourceReader> readers = new ObjectList<>();

    static
    {
        readers.addItem(new TypeToolStringReader());
        readers.addItem(new TypeToolTwoStringReader());
        readers.addItem(new TypeToolIntValueReader());
        readers.addItem(new TypeToolDoubleReader());
        readers.addItem(new TypeToolUnitValueReader());
        readers.addItem(new TypeToolObjectReader());
        readers.addItem(new TypeToolRawDataReader());
        readers.addItem(new TypeToolDescriptorReader());
    }

    public static LayerResourceReader findReader(ByteStream input)
    {
        // Stays null when no reader accepts the input, and readResource then returns null without
        // reading.
        LayerResourceReader reader = null;
        OffsetStream reader2 = new OffsetStream(input);
        try
        {
            // the most recently registered readers are tried first
            for (int i = readers.size() - 1; i >= 0; i--)
            {
                LayerResourceReader tempReader = readers.get_Item(i);
                // Rewinds before each probe so every canRead starts at the same position, whatever
                // an earlier probe consumed.
                reader2.seekBegin();
                if (tempReader.canRead(reader2))
                {
                    reader = tempReader;
                    break;
                }
            }
            reader2.seekBegin();

        }
        finally
        {
            // The probe wrapper is closed even if a canRead call throws.
            reader2.close();
        }
        return reader;
    }

    public static LayerResource2 readResource(ByteStream input)
    {
        LayerResource2 resource = null;
        LayerResourceReader reader = findReader(input);
        if (reader != null)
        {
            // A fresh wrapper is created because the one used for probing was closed in
            // findReader.
            OffsetStream reader2 = new OffsetStream(input);
            try
            {
                resource = reader.read(reader2);
            }
            finally
            {
                reader2.close();
            }
        }

        return resource;
    }
}
