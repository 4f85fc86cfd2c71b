package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import java.util.Iterator;

public class ReferenceList extends Element2 {

    private final int codePage;
    private GenericList<TypedBlockHolder> items = new GenericList<TypedBlockHolder>();

    ReferenceList(int codePage) {
        super();
        this.codePage = codePage;
    }

    public final GenericList<TypedBlockHolder> getItems() {
        return items;
    }

    @Override
    void read(BinaryReader reader) {
        for (; (ReaderUtils.peekUInt16(reader) & 0xFFFF) != 0xf; ) {
            final TypedBlockHolder holder = new TypedBlockHolder(this.codePage);
            holder.read(reader);
            items.addItem(holder);
        }
    }

    @Override
    void write(BinaryWriter writer) {
        Iterator<TypedBlockHolder> iterator = items.getEnumerator();
        try {
            for (; iterator.hasNext(); ) {
                TypedBlockHolder item = iterator.next();
                item.write(writer);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
