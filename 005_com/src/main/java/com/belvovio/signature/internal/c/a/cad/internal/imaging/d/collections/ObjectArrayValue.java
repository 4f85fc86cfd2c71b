/*
 * Captures an object's member layout, meaning each member's type and name in enumeration order,
 * from an ObjectInfo and writes it to a DataWriter through ObjectGraphWriter. The writer calls
 * split the output into three passes: the assemblies of the member types, the layout record, and
 * the member values of a concrete ObjectInfo. The name and namespace fields inherited from
 * ValueBase are copied from the ObjectInfo and take part in isEqualTo.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.io.DataWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.DictionaryEnumerator;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.ObjectInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

class ObjectArrayValue extends ValueBase {
    /**
     * items and names are parallel arrays: index i holds the type and the key of the i-th
     * enumerated member.
     */
    private SystemType[] items;
    private String[] names;

    /**
     * Both arrays are sized from getCount before enumeration, so the enumerator has to yield
     * exactly that many entries; more would run past the arrays and fewer would leave trailing
     * nulls.
     */
    public ObjectArrayValue(SystemType type, ObjectInfo objectInfo) {
        this.items = new SystemType[objectInfo.getCount()];
        this.names = new String[objectInfo.getCount()];
        final DictionaryEnumerator enumerator = objectInfo.getEnumerator();
        int num = 0;
        while (enumerator.hasNext()) {
            this.items[num] = enumerator.getValueType();
            this.names[num] = enumerator.getKey();
            ++num;
        }
        this.name = objectInfo.getName();
        this.namespace = objectInfo.getNamespace();
    }

    @Override
    public boolean isEqualTo(final ValueBase valueBase) {
        if (!(valueBase instanceof ObjectArrayValue)) {
            return false;
        }
        final ObjectArrayValue objectArrayValue = (ObjectArrayValue) valueBase;
        if (this.items.length != objectArrayValue.items.length) {
            return false;
        }
        if (!StringUtil.areEqual(this.name, objectArrayValue.name)) {
            return false;
        }
        if (!StringUtil.areEqual(this.namespace, objectArrayValue.namespace)) {
            return false;
        }
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != objectArrayValue.items[i]) {
                return false;
            }
            if (!StringUtil.areEqual(this.names[i], objectArrayValue.names[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isReference() {
        return true;
    }

    @Override
    public void writeAssemblies(final ObjectGraphWriter objectGraphWriter, final DataWriter dataWriter) {
        for (final SystemType item : this.items) {
            // Nested types are written with the assembly of their outermost declaring type
            SystemType outer = item;
            while (outer.isNested()) {
                outer = outer.getDeclaringType();
            }
            objectGraphWriter.writeTypeName(dataWriter, outer.getAssembly());
        }
    }

    @Override
    public void writeLayout(final ObjectGraphWriter objectGraphWriter, final DataWriter dataWriter, final boolean b) {
        // Writes the count, then all names, then all type codes, then all type infos, with each
        // group in the same member order so a reader can pair entries by index.
        dataWriter.writeInt(this.items.length);
        for (final String s : this.names) {
            dataWriter.writeString(s);
        }
        for (final SystemType systemType : this.items) {
            ObjectGraphWriter.writeTypeCode(dataWriter, systemType);
        }
        for (final SystemType systemType2 : this.items) {
            objectGraphWriter.writeTypeInfo(dataWriter, systemType2);
        }
    }

    @Override
    public void writeValues(final ObjectGraphWriter objectGraphWriter, final DataWriter dataWriter, final Object o) {
        // Values come from the ObjectInfo passed in as o, so o has to be an ObjectInfo or the cast
        // throws. Each value is written with the type the enumerator reports for it.
        final DictionaryEnumerator enumerator = ((ObjectInfo) o).getEnumerator();
        while (enumerator.hasNext()) {
            objectGraphWriter.writeTypedValue(dataWriter, enumerator.getValueType(), enumerator.getValue());
        }
    }
}
