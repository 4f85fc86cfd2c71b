/*
 * Writes an object graph to a DataWriter as a stream of tagged binary records, most starting with
 * a one-byte record kind and a 7-bit encoded id. serialize queues the root objects, then
 * drainQueue writes them one at a time. While writing members, writeTypedValue writes primitives
 * and first-seen strings inline, but only queues other unseen objects and emits a reference, so
 * the graph is written breadth-first until the queue is empty. Type layouts and assembly names are
 * written once and referred back to by id, using per-instance tables, while reflection-based type
 * writers are cached in a static table shared by all instances. An end marker and the reference
 * tracker's fixups close each call.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.bundled.libs.cad.internal.imaging.system.text.DefaultEncoding;
import com.belvovio.signature.internal.bundled.libs.cad.internal.imaging.system.util.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.io.DataWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ResourceLoader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.ObjectInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.ReferenceTracker;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.StreamingContext;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.DefaultConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.SerializableObject;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.SerializationSurrogate;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.SurrogateSelector;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization.ObjectIdGenerator;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayCopier;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.BoxedValue;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Handle;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.EnumValue;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.ObjectTable;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.CircularQueue;

import java.util.Iterator;

/**
 * One instance keeps the id, layout and name tables for everything it writes, so its ids only make
 * sense within that output; only the static cache is synchronized, not the instance state.
 */
class ObjectGraphWriter {
    /**
     * Object ids, the fresh ids of inline values and the ids of name records are all drawn from
     * this one sequence.
     */
    private ObjectIdGenerator idGenerator = new ObjectIdGenerator();
    /**
     * Maps a layout's namespace string to the entry of the first object written with it, so later
     * objects can point back instead of repeating the layout.
     */
    private ObjectTable typeEntries = new ObjectTable();
    /**
     * Holds objects that already have an id and a reference in the stream but whose own record has
     * not been written yet; drainQueue empties it.
     */
    private CircularQueue pendingObjects = new CircularQueue();
    /**
     * Maps an assembly name to the id of the name record already written for it.
     */
    private ObjectTable typeNameIds = new ObjectTable();
    /**
     * Maps a streaming state to a table of type to ValueBase; access locks this map and then each
     * inner table.
     */
    static ObjectTable sharedTypeCache = new ObjectTable();
    /**
     * Holds the loader of the platform String type; types from it are written without a separate
     * name record.
     */
    static ResourceLoader systemAssembly = MathUtil.typeOf(String.class).getAssembly();
    static String systemAssemblyName = MathUtil.typeOf(String.class).getAssembly().getPlatformName();
    /**
     * May be null, in which case no surrogates are consulted.
     */
    private SurrogateSelector surrogateSelector;
    private StreamingContext streamingContext = new StreamingContext();
    /**
     * majorVersion decides whether name records keep the full name; a minorVersion of 1 forces the
     * extended object record kinds.
     */
    private int majorVersion;
    private int minorVersion;
    /**
     * Created lazily and reused by writeArrayBytes across calls.
     */
    private byte[] copyBuffer;
    /**
     * Caps copyBuffer's size; larger arrays are copied in chunks of this size.
     */
    private int maxBufferSize = 4096;
    /**
     * Every object that passes the surrogate check is registered here; its fixups are raised once
     * serialize has written the whole graph.
     */
    private ReferenceTracker referenceTracker;

    /**
     * Reads the surrogate selector, the version numbers and the streaming context from the
     * serializer context once, here; the reference tracker is built from the context's copy().
     */
    public ObjectGraphWriter(SerializerContext serializerContext) {
        this.surrogateSelector = serializerContext.getSurrogateSelector();
        serializerContext.getStreamingContext().copyTo(this.streamingContext);
        this.majorVersion = serializerContext.getMajorVersion();
        this.minorVersion = serializerContext.getMinorVersion();
        this.referenceTracker = new ReferenceTracker(serializerContext.getStreamingContext().copy());
    }

    /**
     * Objects in objArr are queued ahead of the root, so they are written first. The queue is
     * cleared so nothing left from an earlier call that stopped early is written. The id generator
     * and the tables are not reset, so a second call on the same instance points back to layouts
     * and names written by the first.
     */
    public void serialize(DataWriter dataWriter, Object obj, Object[] objArr) {
        this.pendingObjects.clear();
        if (objArr != null) {
            enqueue(objArr);
        }
        enqueue(obj);
        drainQueue(dataWriter);
        // The end marker follows every queued object; fixups are raised only after the whole graph
        // is in the stream.
        writeEndMarker(dataWriter);
        this.referenceTracker.raiseFixups();
    }

    public void enqueue(Object obj) {
        this.pendingObjects.enqueue(obj);
    }

    /**
     * Rechecks the live size on each pass, because each write may queue objects it references; the
     * loop ends once no unseen objects turn up.
     */
    public void drainQueue(DataWriter dataWriter) {
        while (this.pendingObjects.size() > 0) {
            writeObjectEntry(dataWriter, this.pendingObjects.dequeue(), false);
        }
    }

    /**
     * When isValueType is true the object is written inline inside its container, so it gets a
     * fresh id every time and is never pointed to. Otherwise the generator returns the id already
     * bound to the object. Strings, ArrayRef wrappers and all other objects each go to their own
     * record writer.
     */
    public void writeObjectEntry(DataWriter dataWriter, Object obj, boolean isValueType) {
        boolean isNew = false;
        long generateId;
        if (isValueType) {
            generateId = this.idGenerator.generateId();
        } else {
            boolean[] zArr = new boolean[]{isNew};
            generateId = this.idGenerator.getId(obj, zArr);
            boolean firstTime = zArr[0];
        }
        if (obj instanceof String) {
            writeStringRecord(dataWriter, generateId, (String) obj);
        } else if (obj instanceof ArrayRef) {
            writeArray(dataWriter, generateId, (ArrayRef) obj);
        } else {
            writeObjectBody(dataWriter, generateId, obj);
        }
    }

    /**
     * Byte 11 ends the stream; serialize writes it once, after the queue is empty.
     */
    public static void writeEndMarker(DataWriter dataWriter) {
        dataWriter.writeByte((byte) 11);
    }

    /**
     * Writes an object record. resolveTypeWriter chooses the ValueBase that describes the layout
     * and the value to write: either the object itself or an ObjectInfo filled by a surrogate or
     * by the object. The first object with a layout carries it in full, and later compatible ones
     * point back to it.
     */
    private void writeObjectBody(DataWriter dataWriter, long id, Object obj) {
        ValueBase[] valueBaseArr = new ValueBase[]{null};
        Object[] objArr2 = new Object[]{null};
        resolveTypeWriter(obj, valueBaseArr, objArr2);
        ValueBase valueBase = valueBaseArr[0];
        Object obj2 = objArr2[0];
        ReferenceEntry referenceEntry = (ReferenceEntry) this.typeEntries.get(valueBase.namespace);
        // When a layout with the same namespace was already seen but is not compatible, the full
        // layout is written again, yet the table keeps the first entry, so later objects are still
        // compared with that first one.
        if (referenceEntry == null || !valueBase.isCompatibleWith(referenceEntry.valueBase)) {
            boolean extended;
            int recordType;
            int assemblyId;
            if (referenceEntry == null) {
                this.typeEntries.put(valueBase.namespace, new ReferenceEntry(valueBase, id));
            }
            // Kinds 2 and 4 are used for types whose name equals the system assembly name, 3 and 5
            // otherwise, with the higher number of each pair for extended layouts; e.g. a
            // non-system, non-extended layout with minorVersion 0 gives kind 3.
            if (valueBase.isExtended() || this.minorVersion == 1) {
                extended = true;
            } else {
                extended = false;
            }
            if (StringUtil.isSameString(valueBase.name, systemAssemblyName)) {
                recordType = extended ? 4 : 2;
                assemblyId = -1;
            } else {
                recordType = extended ? 5 : 3;
                // writeTypeName may emit its own name record (kind 12), which then sits in the
                // stream before this object's record.
                assemblyId = writeTypeName(dataWriter, valueBase.name);
            }
            // The ValueBase header comes before the kind byte; it is followed by the id, the
            // namespace, the layout body, the optional name id and finally the member values, in
            // that order.
            valueBase.writeHeader(this, dataWriter);
            dataWriter.writeByte((byte) recordType);
            dataWriter.write7BitInt((int) id);
            dataWriter.writeString(valueBase.namespace);
            valueBase.writeBody(this, dataWriter, extended);
            // -1 marks the system branch, which has no name id to write.
            if (assemblyId != -1) {
                dataWriter.write7BitInt(assemblyId);
            }
            valueBase.writeValue(this, dataWriter, obj2);
            return;
        }
        // The type layout was already written; refer back to it.
        dataWriter.writeByte((byte) 1);
        dataWriter.write7BitInt((int) id);
        // The position is the id of the object whose record carried the full layout.
        dataWriter.write7BitInt((int) referenceEntry.position);
        valueBase.writeValue(this, dataWriter, obj2);
    }

    /**
     * Returns two results through one-element arrays. The checks run in a fixed order: a surrogate
     * from the selector wins, then an object implementing SerializableObject supplies its own
     * data, then a reflection serializer is used. That serializer is built fresh when the
     * streaming context carries a context object, and cached otherwise.
     */
    private void resolveTypeWriter(Object obj, ValueBase[] valueBaseArr, Object[] objArr) {
        SystemType typeOfObject = ObjectHelper.typeOfObject(obj);
        if (this.surrogateSelector != null) {
            SurrogateSelector[] surrogateSelectorArr = new SurrogateSelector[]{null};
            SerializationSurrogate surrogate = this.surrogateSelector.getSurrogate(typeOfObject, this.streamingContext.copy(), surrogateSelectorArr);
            SurrogateSelector selectedSelector = surrogateSelectorArr[0];
            // Returning here skips validateType and registerObject, so objects handled by a
            // surrogate are never registered with the reference tracker.
            if (surrogate != null) {
                ObjectInfo objectInfo = new ObjectInfo(typeOfObject, new DefaultConverter());
                surrogate.setObjectData(obj, objectInfo, this.streamingContext.copy());
                valueBaseArr[0] = new ObjectArrayValue(typeOfObject, objectInfo);
                objArr[0] = objectInfo;
                return;
            }
        }
        TypeHelper.validateType(typeOfObject, this.surrogateSelector, this.streamingContext.copy());
        this.referenceTracker.registerObject(obj);
        SerializableObject serializableObject;
        if (obj instanceof SerializableObject) {
            serializableObject = (SerializableObject) obj;
        } else {
            serializableObject = null;
        }
        if (serializableObject != null) {
            ObjectInfo objectInfo2 = new ObjectInfo(typeOfObject, new DefaultConverter());
            serializableObject.getObjectData(objectInfo2, this.streamingContext.copy());
            valueBaseArr[0] = new ObjectArrayValue(typeOfObject, objectInfo2);
            objArr[0] = objectInfo2;
            return;
        }
        objArr[0] = obj;
        // The shared cache is keyed only by getState(), so when a context object is present a
        // fresh serializer is built each time and not cached.
        if (this.streamingContext.getContext() != null) {
            valueBaseArr[0] = new ReflectionSerializer(typeOfObject, this.streamingContext.copy());
            return;
        }
        ObjectTable objectTable;
        boolean created = false;
        // Type writers are cached per streaming state and shared between instances.
        synchronized (sharedTypeCache) {
            objectTable = (ObjectTable) sharedTypeCache.get(this.streamingContext.getState());
            if (objectTable == null) {
                objectTable = new ObjectTable();
                sharedTypeCache.put(this.streamingContext.getState(), objectTable);
                created = true;
            }
        }
        // A table created by this call starts empty, so its lookup is skipped; the writer found or
        // built is stored back in either case while the table's lock is held.
        valueBaseArr[0] = null;
        synchronized (objectTable) {
            if (!created) {
                valueBaseArr[0] = (ValueBase) objectTable.get(typeOfObject);
            }
            if (valueBaseArr[0] == null) {
                valueBaseArr[0] = createReflectionSerializer(typeOfObject);
            }
            objectTable.put(typeOfObject, valueBaseArr[0]);
        }
    }

    /**
     * Throws NotImplementedException when reflection is disabled in TypeHelper, since no type
     * writer can then be made.
     */
    private ValueBase createReflectionSerializer(SystemType systemType) {
        if (TypeHelper.isReflectionEnabled) {
            return new ReflectionSerializer(systemType, this.streamingContext.copy());
        }
        throw new NotImplementedException();
    }

    /**
     * Chooses the array record by element type and rank: one-dimensional arrays of Object, String
     * or a primitive get kinds 16, 17 and 15; every other array, including any with rank above
     * one, gets the general kind 7.
     */
    private void writeArray(DataWriter dataWriter, long id, ArrayRef arrayRef) {
        SystemType declaringType = ObjectHelper.typeOfObject(ArrayRef.getArray(arrayRef)).getDeclaringType();
        if (declaringType == MathUtil.typeOf(Object.class) && arrayRef.getRank() == 1) {
            writeObjectArray(dataWriter, id, arrayRef);
        } else if (declaringType == MathUtil.typeOf(String.class) && arrayRef.getRank() == 1) {
            writeStringArray(dataWriter, id, arrayRef);
        } else if (TypeHelper.isPrimitiveType(declaringType) && arrayRef.getRank() == 1) {
            writePrimitiveArray(dataWriter, id, arrayRef);
        } else {
            writeGeneralArray(dataWriter, id, arrayRef);
        }
    }

    /**
     * Writes kind 7, the id, a shape byte, the rank, one value per dimension, the element type
     * code and type info, then the elements.
     */
    private void writeGeneralArray(DataWriter dataWriter, long id, ArrayRef arrayRef) {
        SystemType declaringType = ObjectHelper.typeOfObject(ArrayRef.getArray(arrayRef)).getDeclaringType();
        // Type code 4 marks a class from a non-system assembly. Its name record must be written
        // and registered before writeTypeInfo below asks typeIndexOf for its id, which fails when
        // unboxing a missing entry.
        if (getTypeCode(declaringType) == 4) {
            writeTypeNameInfo(dataWriter, declaringType.getAssembly());
        }
        dataWriter.writeByte((byte) 7);
        dataWriter.write7BitInt((int) id);
        // The shape byte is 1 when the element type is itself complex, 0 for a single dimension
        // and 2 for several dimensions.
        if (declaringType.isComplex()) {
            dataWriter.writeByte((byte) 1);
        } else if (arrayRef.getRank() == 1) {
            dataWriter.writeByte((byte) 0);
        } else {
            dataWriter.writeByte((byte) 2);
        }
        dataWriter.write7BitInt(arrayRef.getRank());
        for (int i = 0; i < arrayRef.getRank(); i++) {
            // Each dimension is written as getDimension(i) plus one.
            dataWriter.write7BitInt(arrayRef.getDimension(i) + 1);
        }
        writeTypeCode(dataWriter, declaringType);
        writeTypeInfo(dataWriter, declaringType);
        // Only one-dimensional arrays of a non-instance element type get null-run compression; the
        // others write every element, nulls included, through writeTypedValue.
        if (arrayRef.getRank() == 1 && !declaringType.isInstanceType()) {
            writeArrayElements(dataWriter, arrayRef, declaringType);
            return;
        }
        Iterator newIterator = arrayRef.newIterator();
        while (newIterator.hasNext()) {
            writeTypedValue(dataWriter, declaringType, newIterator.next());
        }
    }

    /**
     * Kind 16 is followed by the id, the element count and the elements, with Object as the
     * declared type, so primitive elements carry their own type tag and other objects become
     * references.
     */
    private void writeObjectArray(DataWriter dataWriter, long id, ArrayRef arrayRef) {
        dataWriter.writeByte((byte) 16);
        dataWriter.write7BitInt((int) id);
        dataWriter.write7BitInt(arrayRef.getCount());
        writeArrayElements(dataWriter, arrayRef, MathUtil.typeOf(Object.class));
    }

    /**
     * Has the same layout as the kind 16 record, with String as the declared type passed to
     * writeTypedValue for each element.
     */
    private void writeStringArray(DataWriter dataWriter, long id, ArrayRef arrayRef) {
        dataWriter.writeByte((byte) 17);
        dataWriter.write7BitInt((int) id);
        dataWriter.write7BitInt(arrayRef.getCount());
        writeArrayElements(dataWriter, arrayRef, MathUtil.typeOf(String.class));
    }

    /**
     * Kind 15 carries the id, the length of the first dimension and the element type info, then
     * the values with no per-element tags. For most numeric codes, arrays of more than two
     * elements are copied as raw bytes by writeArrayBytes. Shorter ones, and arrays of booleans,
     * handles, boxed values and strings, are written element by element. Char arrays and code 6
     * arrays are written in a single call.
     */
    private void writePrimitiveArray(DataWriter dataWriter, long id, ArrayRef arrayRef) {
        dataWriter.writeByte((byte) 15);
        dataWriter.write7BitInt((int) id);
        dataWriter.write7BitInt(arrayRef.getLength(0));
        SystemType declaringType = ObjectHelper.typeOfObject(ArrayRef.getArray(arrayRef)).getDeclaringType();
        writeTypeInfo(dataWriter, declaringType);
        switch (SystemType.getTypeCode(declaringType)) {
            case 3:
                for (boolean value : (boolean[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeBoolean(value);
                }
                return;
            case 4:
                dataWriter.writeChars((char[]) ArrayRef.getArray(arrayRef));
                return;
            case 5:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 1);
                    return;
                }
                for (byte value : (byte[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeByte(value);
                }
                return;
            case 6:
                dataWriter.writeBytes((byte[]) ArrayRef.getArray(arrayRef));
                return;
            case 7:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 2);
                    return;
                }
                for (short value : (short[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeShort(value);
                }
                return;
            case 8:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 2);
                    return;
                }
                for (int value : (int[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeInt(value);
                }
                return;
            case 9:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 4);
                    return;
                }
                for (int value : (int[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.write7BitInt(value);
                }
                return;
            case 10:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 4);
                    return;
                }
                for (long value : (long[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeLong(value);
                }
                return;
            case 11:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 8);
                    return;
                }
                for (long value : (long[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.write7BitLong(value);
                }
                return;
            case 12:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 8);
                    return;
                }
                for (long value : (long[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeULong(value);
                }
                return;
            case 13:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 4);
                    return;
                }
                for (float value : (float[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeFloat(value);
                }
                return;
            case 14:
                if (arrayRef.getCount() > 2) {
                    writeArrayBytes(dataWriter, arrayRef, 8);
                    return;
                }
                for (double value : (double[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeDouble(value);
                }
                return;
            case 15:
                for (Handle value : (Handle[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeHandle(value);
                }
                return;
            case 16:
                for (BoxedValue value : (BoxedValue[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.write7BitInt(value.getValue());
                }
                return;
            case 18:
                for (String value : (String[]) ArrayRef.getArray(arrayRef)) {
                    dataWriter.writeString(value);
                }
                return;
            default:
                // Enum arrays are the only other accepted element type, each element written as
                // its ordinal; any other type throws NotSupportedException.
                if (declaringType != MathUtil.typeOf(EnumValue.class)) {
                    throw new NotSupportedException(StringUtil.concat(new String[]{"Unsupported primitive type: ", declaringType.getFullName()}));
                } else {
                    for (EnumValue enumValue : (EnumValue[]) ArrayRef.getArray(arrayRef)) {
                        dataWriter.write7BitInt(enumValue.getOrdinal());
                    }
                    return;
                }
        }
    }

    // Copies the raw bytes of a primitive array through a reusable buffer of at most maxBufferSize bytes.
    private void writeArrayBytes(DataWriter dataWriter, ArrayRef arrayRef, int elementSize) {
        // The buffer is reallocated only when it is missing, or when it is smaller than this array
        // needs and not yet at the cap, so it grows across calls but never shrinks. E.g. with the
        // 4096 cap, a 10000-byte array gets a 4096-byte buffer and is written in chunks of 4096,
        // 4096 and 1808 bytes.
        int byteCount = ArrayCopier.getByteLength(arrayRef);
        if (this.copyBuffer == null || (byteCount > this.copyBuffer.length && this.copyBuffer.length != this.maxBufferSize)) {
            this.copyBuffer = new byte[(byteCount > this.maxBufferSize ? this.maxBufferSize : byteCount)];
        }
        int offset = 0;
        // offset counts the bytes already copied from the source, so each pass resumes where the
        // last chunk ended; a zero-length array writes nothing.
        while (byteCount > 0) {
            int length = byteCount < this.copyBuffer.length ? byteCount : this.copyBuffer.length;
            ArrayCopier.copy(arrayRef, offset, ArrayRef.wrap(this.copyBuffer), 0, length);
            dataWriter.writeBytes(this.copyBuffer, 0, length);
            byteCount -= length;
            offset += length;
        }
    }

    /**
     * Writes each element through writeTypedValue but collapses consecutive nulls into one run
     * marker. The pending run is flushed just before the next non-null element and once more after
     * the loop. E.g. [a, null, null, null, b] writes a, then 13 with count 3, then b.
     */
    private void writeArrayElements(DataWriter dataWriter, ArrayRef arrayRef, SystemType systemType) {
        int nullCount = 0;
        Iterator newIterator = arrayRef.newIterator();
        while (newIterator.hasNext()) {
            Object next = newIterator.next();
            if (next != null && nullCount > 0) {
                writeNullRun(dataWriter, nullCount);
                writeTypedValue(dataWriter, systemType, next);
                nullCount = 0;
            } else if (next == null) {
                nullCount++;
            } else {
                writeTypedValue(dataWriter, systemType, next);
            }
        }
        if (nullCount > 0) {
            writeNullRun(dataWriter, nullCount);
        }
    }

    // Writes a marker for a run of consecutive null elements.
    private void writeNullRun(DataWriter dataWriter, int count) {
        // One null is byte 10, and two nulls are two such bytes, no longer than a counted marker.
        // Runs of up to 255 use 13 and a one-byte count; longer runs use 14 with a 7-bit encoded
        // count, e.g. 300 nulls give 14, then 300.
        if (count == 1) {
            dataWriter.writeByte((byte) 10);
        } else if (count == 2) {
            dataWriter.writeByte((byte) 10);
            dataWriter.writeByte((byte) 10);
        } else if (count <= 255) {
            dataWriter.writeByte((byte) 13);
            dataWriter.writeByte((byte) count);
        } else {
            dataWriter.writeByte((byte) 14);
            dataWriter.write7BitInt(count);
        }
    }

    /**
     * Kind 9 points to an object by id; the object's own record is elsewhere in the stream, before
     * or after this marker.
     */
    private void writeReference(DataWriter dataWriter, long id) {
        dataWriter.writeByte((byte) 9);
        dataWriter.write7BitInt((int) id);
    }

    /**
     * Writes one member value against its declared type. A null validates the declared type and
     * writes byte 10. A primitive is written inline, preceded by kind 8 and its own type info only
     * when the declared type is not primitive. Members of an instance type are written inline in
     * full with a fresh id. A string is written in full the first time and as a kind 9 reference
     * after that. Any other object is queued only when first seen, and a reference is always
     * written here.
     */
    public void writeTypedValue(DataWriter dataWriter, SystemType systemType, Object obj) {
        if (obj == null) {
            TypeHelper.validateType(systemType, this.surrogateSelector, this.streamingContext.copy());
            dataWriter.writeByte((byte) 10);
        } else if (TypeHelper.isPrimitiveType(ObjectHelper.typeOfObject(obj))) {
            if (!TypeHelper.isPrimitiveType(systemType)) {
                dataWriter.writeByte((byte) 8);
                writeTypeInfo(dataWriter, ObjectHelper.typeOfObject(obj));
            }
            writePrimitive(dataWriter, obj);
        } else if (systemType.isInstanceType()) {
            writeObjectEntry(dataWriter, obj, true);
        } else if (obj instanceof String) {
            boolean[] zArr = new boolean[]{false};
            long id = this.idGenerator.getId(obj, zArr);
            if (zArr[0]) {
                writeObjectEntry(dataWriter, obj, false);
            } else {
                writeReference(dataWriter, id);
            }
        } else {
            // Raw arrays are wrapped first, so the id belongs to the ArrayRef and the queued value
            // is one that writeObjectEntry sends to writeArray.
            if (obj.getClass().isArray()) {
                obj = ArrayRef.toArrayRef(obj, 1, true);
            }
            boolean[] zArr2 = new boolean[]{false};
            long id2 = this.idGenerator.getId(obj, zArr2);
            if (zArr2[0]) {
                this.pendingObjects.enqueue(obj);
            }
            writeReference(dataWriter, id2);
        }
    }

    /**
     * Writes kind 6, the id and the string contents.
     */
    private void writeStringRecord(DataWriter dataWriter, long id, String str) {
        dataWriter.writeByte((byte) 6);
        dataWriter.write7BitInt((int) id);
        dataWriter.writeString(str);
    }

    /**
     * Looks up the assembly's platform name, then writes or finds its name record.
     */
    public int writeTypeNameInfo(DataWriter dataWriter, ResourceLoader resourceLoader) {
        return writeTypeName(dataWriter, resourceLoader.getPlatformName());
    }

    /**
     * Returns -1 and writes nothing for the system assembly name. Otherwise it returns the name's
     * id, writing a kind 12 record only on the first request. With a majorVersion other than 1 the
     * name is cut at its first comma, e.g. "Alpha, Beta" is written as "Alpha".
     */
    public int writeTypeName(DataWriter dataWriter, String str) {
        if (StringUtil.isSameString(str, systemAssemblyName)) {
            return -1;
        }
        boolean[] zArr = new boolean[]{false};
        int typeId = getOrAddTypeNameId(str, zArr);
        if (!zArr[0]) {
            return typeId;
        }
        dataWriter.writeByte((byte) 12);
        dataWriter.write7BitInt(typeId);
        if (this.majorVersion == 1) {
            dataWriter.writeString(str);
        } else {
            int indexOf = StringUtil.indexOf(str, ',');
            if (indexOf != -1) {
                str = StringUtil.substring(str, 0, indexOf);
            }
            dataWriter.writeString(str);
        }
        return typeId;
    }

    public int typeIndexOf(ResourceLoader resourceLoader) {
        return lookupTypeIndex(resourceLoader.getPlatformName());
    }

    /**
     * The name must already have been registered by writeTypeName; an unknown name unboxes null
     * and throws NullPointerException.
     */
    public int lookupTypeIndex(String str) {
        return ((Integer) this.typeNameIds.get(str)).intValue();
    }

    /**
     * Sets zArr[0] to true only for a new name, which draws a fresh id from the generator and
     * stores it; a known name returns its stored id with the flag false.
     */
    private int getOrAddTypeNameId(String str, boolean[] zArr) {
        if (this.typeNameIds.containsKey(str)) {
            zArr[0] = false;
            return ((Integer) this.typeNameIds.get(str)).intValue();
        }
        zArr[0] = true;
        int id = (int) this.idGenerator.generateId();
        this.typeNameIds.add(str, Integer.valueOf(id));
        return id;
    }

    /**
     * Writes a boxed primitive by its type code, with no tag, using the same code table as
     * writePrimitiveArray. Codes 5 and 6 both write a Byte, 9 and 11 write 7-bit encoded values,
     * and 15 writes the handle's bytes in the default encoding. Enum values are written as their
     * ordinal, and any other type throws NotSupportedException.
     */
    public static void writePrimitive(DataWriter dataWriter, Object obj) {
        SystemType typeOfObject = ObjectHelper.typeOfObject(obj);
        switch (SystemType.getTypeCode(typeOfObject)) {
            case 3:
                dataWriter.writeBoolean(((Boolean) obj).booleanValue());
                return;
            case 4:
                dataWriter.writeChar(((Character) obj).charValue());
                return;
            case 5:
                dataWriter.writeByte(((Byte) obj).byteValue());
                return;
            case 6:
                dataWriter.writeByte(((Byte) obj).byteValue());
                return;
            case 7:
                dataWriter.writeShort(((Short) obj).shortValue());
                return;
            case 8:
                dataWriter.writeInt(((Integer) obj).intValue());
                return;
            case 9:
                dataWriter.write7BitInt(((Integer) obj).intValue());
                return;
            case 10:
                dataWriter.writeLong(((Long) obj).longValue());
                return;
            case 11:
                dataWriter.write7BitLong(((Long) obj).longValue());
                return;
            case 12:
                dataWriter.writeULong(((Long) obj).longValue());
                return;
            case 13:
                dataWriter.writeFloat(((Float) obj).floatValue());
                return;
            case 14:
                dataWriter.writeDouble(((Double) obj).doubleValue());
                return;
            case 15:
                dataWriter.writeBytes(((Handle) obj).getBytes(DefaultEncoding.getDefault()));
                return;
            case 16:
                dataWriter.write7BitInt(((BoxedValue) obj).getValue());
                return;
            case 18:
                dataWriter.writeString((String) obj);
                return;
            default:
                if (typeOfObject == MathUtil.typeOf(EnumValue.class)) {
                    dataWriter.write7BitInt(((EnumValue) obj).getOrdinal());
                    return;
                }
                throw new NotSupportedException(StringUtil.concat(new String[]{"Unsupported primitive type: ", ObjectHelper.typeOfObject(obj).getFullName()}));
        }
    }

    /**
     * Writes the one-byte classification from getTypeCode.
     */
    public static void writeTypeCode(DataWriter dataWriter, SystemType systemType) {
        dataWriter.writeByte(getTypeCode(systemType));
    }

    // Classifies a type: 0 primitive, 1 string, 2 object, 3 system class, 4 other class,
    // 5 object array, 6 string array, 7 primitive array.
    public static byte getTypeCode(SystemType systemType) {
        // The checks run in this order, so String gets 1 before the primitive test and Object gets
        // 2 before the array tests; a type matching none of them is 3 or 4, depending on whether
        // it comes from the system loader.
        if (systemType == MathUtil.typeOf(String.class)) {
            return (byte) 1;
        }
        if (TypeHelper.isPrimitiveType(systemType)) {
            return (byte) 0;
        }
        if (systemType == MathUtil.typeOf(Object.class)) {
            return (byte) 2;
        }
        if (systemType.isComplex() && systemType.getSize() == 1 && systemType.getDeclaringType() == MathUtil.typeOf(Object.class)) {
            return (byte) 5;
        }
        if (systemType.isComplex() && systemType.getSize() == 1 && systemType.getDeclaringType() == MathUtil.typeOf(String.class)) {
            return (byte) 6;
        }
        if (systemType.isComplex() && systemType.getSize() == 1 && TypeHelper.isPrimitiveType(systemType.getDeclaringType())) {
            return (byte) 7;
        }
        return systemType.getAssembly() == systemAssembly ? (byte) 3 : (byte) 4;
    }

    /**
     * Writes the detail each code needs: the primitive code for 0, the full name for 3, the full
     * name plus the name record id for 4, and the element's primitive code for 7; codes 1, 2, 5
     * and 6 need nothing beyond the code.
     */
    public void writeTypeInfo(DataWriter dataWriter, SystemType systemType) {
        switch (getTypeCode(systemType)) {
            case 0:
                dataWriter.writeByte(TypeHelper.getPrimitiveTypeCode(systemType));
                return;
            case 3:
                dataWriter.writeString(systemType.getFullName());
                return;
            case 4:
                dataWriter.writeString(systemType.getFullName());
                // The assembly's name record must already be written, as writeGeneralArray ensures
                // before calling here.
                dataWriter.write7BitInt(typeIndexOf(systemType.getAssembly()));
                return;
            case 7:
                dataWriter.writeByte(TypeHelper.getPrimitiveTypeCode(systemType.getDeclaringType()));
                return;
            default:
                return;
        }
    }

    /**
     * Keeps, per namespace, the first ValueBase written in full and the id of the object whose
     * record carried it; writeObjectBody compares later layouts with valueBase and points back to
     * position.
     */
    private static class ReferenceEntry {
        public ValueBase valueBase;
        public long position;

        public ReferenceEntry(ValueBase valueBase, long position) {
            this.valueBase = valueBase;
            this.position = position;
        }
    }
}
