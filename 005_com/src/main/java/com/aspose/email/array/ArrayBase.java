/*
 * Wraps a plain Java array behind one list-like interface: either a single vector, or nested
 * arrays treated as a rectangular block. The interface covers rank, per-dimension bounds and
 * lengths, flat-index and multi-index access, copying, clearing, reversing and enumeration. The
 * factories pick VectorArray for rank 1 and MultiDimArray otherwise. Both extend ArrayStorage,
 * which keeps the raw array, an ArrayShape measured once at wrap time, and an accessor chosen from
 * the shape's element type. Reads and writes go through getValueImpl and setValueImpl, which walk
 * nested Object arrays for all but the last index and use the typed accessor for the last.
 * Enumerators advance in hasNext and return the current element in next, so each next needs
 * exactly one hasNext before it.
 */
package com.aspose.email.array;

import com.aspose.email.array.collections.ICollection;
import com.aspose.email.array.collections.IEnumerable;
import com.aspose.email.array.collections.IEnumerator;
import com.aspose.email.array.collections.IList;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.ArrayTypeMismatchException;
import com.aspose.email.exceptions.IndexOutOfRangeException;
import com.aspose.email.exceptions.InvalidCastException2;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.exceptions.NotImplementedException;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.exceptions.RankException;
import com.aspose.email.exceptions.TypeLoadException;
import com.aspose.email.internal.accessors.ArrayAccessor;
import com.aspose.email.internal.conversion.TypeConversion;
import com.aspose.email.internal.generic.comparers.DefaultEqualityComparer;
import com.aspose.email.internal.reflection.TypeHelper;
import com.aspose.email.internal.text2.DeepCloneable;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text2.TypeInfo;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Imitation of built-in array using any vector; any type of elements is
 * supported.
 * <p>
 * WARNING: deep cloning is not supported yet for multi-dimensional arrays.
 */
public abstract class ArrayBase
    implements
        IList,
        ICollection,
        IEnumerable,
        DeepCloneable
{

    /**
     * Callback that exchanges the elements at two flat positions of one array; swapper picks the
     * implementation from the kind of backing array.
     */
    interface IndexSwapper
    {
        void swap(int i1, int i2);
    }

    /**
     * Walks an inclusive flat range of a multi-dimensional array in row-major order. It keeps both
     * the flat position and the matching coordinate vector, and moves the coordinates forward with
     * a carry on each step.
     */
    private static class MultiDimEnumerator
        implements
            IEnumerator,
            WritableEnumerator,
            DeepCloneable,
            Cloneable
    {
        private final ArrayBase owner;
        /**
         * Inclusive flat range; last is first + length - 1, so a zero length makes last smaller
         * than first.
         */
        private int first, last;
        /**
         * Flat position of the current element; it is first - 1 until the first hasNext.
         */
        private int position;
        /**
         * Coordinates of the current element, one per dimension, kept in step with position.
         */
        private int[] indices;
        /**
         * Once set, it stays set until reset, and every later hasNext returns false without
         * moving.
         */
        private boolean finished;

        /**
         * Copy constructor used by clone. The indices array is duplicated so the copy and the
         * original advance independently, while the owner array is shared.
         */
        private MultiDimEnumerator(MultiDimEnumerator rhs)
        {
            this.owner = rhs.owner;
            this.first = rhs.first;
            this.last = rhs.last;
            this.position = rhs.position;
            this.finished = rhs.finished;
            this.indices = rhs.indices.clone();
        }

        MultiDimEnumerator(ArrayBase array, int first, int length)
        {
            this.owner = array;
            this.first = first;
            this.last = first + length - 1;
            this.indices = new int[array.getRank()];
            this.reset();
        }

        /**
         * Rejects next and setCurrent before the first hasNext and after hasNext has returned
         * false.
         */
        private void checkState()
        {
            if (position < first)
            {
                throw new InvalidOperationException2(
                                                     "Enumeration has not started");
            }
            if (finished)
            {
                throw new InvalidOperationException2(
                                                     "Enumeration has already ended");
            }
        }

        /**
         * Returns the current element without advancing; advancing happens only in hasNext.
         */
        @Override
        public Object next()
        {
            checkState();
            return owner.getValueImpl(indices);
        }

        /**
         * Overwrites the element at the current coordinates through the owner's multi-index
         * setter.
         */
        @Override
        public void setCurrent(Object value)
        {
            checkState();
            owner.setValueImpl(value, indices);
        }

        /**
         * Moves one element forward in row-major order. The last coordinate is incremented and any
         * overflow carries leftward. From [0,2] in a 2x3 array it becomes [0,3]; dimension 1 is
         * then reset to 0 and dimension 0 incremented, giving [1,0]. An overflow of dimension 0
         * marks the end.
         */
        private void advance()
        {
            // Checking the flat position first stops ranges that end before the array's last
            // element, which coordinate overflow alone would not catch.
            position++;
            if (position > last)
            {
                finished = true;
                return;
            }

            // Special case outer rank, where we need to check wrapping to set
            // finished.
            final int rank = owner.getRank();
            indices[rank - 1]++;
            for (int i = rank - 1; i >= 0; i--)
            {
                if (indices[i] > owner.getUpperBound(i))
                {
                    if (i == 0)
                    {
                        finished = true;
                        indices[0] = owner.getLowerBound(0);
                        break;
                    }
                    // Resets this dimension and all faster-moving ones to their lower bounds
                    // before carrying one into the next slower dimension.
                    for (int j = i; j < rank; j++)
                    {
                        indices[j] = owner.getLowerBound(j);
                    }
                    indices[i - 1]++;
                }
            }
        }

        /**
         * Works as a move-next: it advances before reporting, so calling it twice without next
         * skips an element.
         */
        @Override
        public boolean hasNext()
        {
            if (finished)
            {
                return false;
            }
            advance();
            return !finished;
        }

        /**
         * Places the enumerator just before first. first is split into row-major coordinates from
         * the last dimension back, so first 4 in a 2x3 array gives [1,1]. The last coordinate is
         * then decremented to [1,0], so the first advance lands on flat position 4.
         */
        public void reset()
        {
            position = first - 1;
            int remainder = first;
            int l = 1;
            for (int i = owner.getRank() - 1; i >= 0; i--)
            {
                final int length = owner.getLength(i);
                // Zero-length dimensions are guarded to avoid division by zero; such arrays are
                // marked finished below anyway.
                indices[i] = length == 0 ? 0 : remainder % length;
                remainder = length == 0 ? 0 : remainder / length;
                l *= length;
            }
            int lastLength = owner.getLength(indices.length - 1);
            indices[indices.length - 1] = indices[indices.length - 1] - 1;
            // l is the product of all lengths, so the test is true when any dimension is empty,
            // and also for an empty or negative range.
            finished = (l * lastLength == 0 || first > last);
        }

        @Override
        public Object deepClone()
        {
            return copyEnumerator();
        }

        /**
         * The copy shares the owner array but has its own position and coordinates, so it can
         * resume independently from the same point.
         */
        protected Object copyEnumerator()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException e)
            {
                //should never be
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new MultiDimEnumerator(this);
        }

        @Override
        public void remove()
        {
            // Arrays have a fixed size, so removal through the enumerator is always refused.
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Enumerates an inclusive flat range of a one-dimensional array; position is the array index
     * itself.
     */
    private static class VectorEnumerator
        implements
            WritableEnumerator
    {
        private final ArrayBase owner;
        /**
         * Inclusive bounds of the range; end is start + length - 1, so a zero length gives end =
         * start - 1.
         */
        private int start, end;
        private int position;
        private boolean finished;

        private VectorEnumerator(VectorEnumerator rhs)
        {
            this.owner = rhs.owner;
            this.start = rhs.start;
            this.end = rhs.end;
            this.position = rhs.position;
            this.finished = rhs.finished;
        }

        public VectorEnumerator(ArrayBase array, int start, int length)
        {
            this.owner = array;
            this.start = start;
            this.end = start + length - 1;
            this.reset();
        }

        private void checkState()
        {
            if (position < start)
            {
                throw new InvalidOperationException2(
                                                     "Enumeration has not started.");
            }
            if (finished)
            {
                throw new InvalidOperationException2(
                                                     "Enumeration has already ended");
            }
        }

        @Override
        public Object next()
        {
            checkState();
            // position can be used directly as an index because start and end are absolute array
            // positions.
            return owner.getValueImpl(position);
        }

        @Override
        public void setCurrent(Object value)
        {
            checkState();
            owner.setValueImpl(value, position);
        }

        private void advance()
        {
            // finished is recomputed on every step, so the last position returned as current is
            // end.
            position++;
            finished = (position > end);
        }

        @Override
        public boolean hasNext()
        {
            if (finished)
            {
                return false;
            }
            advance();
            return !finished;
        }

        public void reset()
        {
            // Places position one before start so that the first hasNext lands on start; a
            // zero-length range is finished immediately.
            this.position = start - 1;
            this.finished = start > end;
        }

        @Override
        public Object deepClone()
        {
            return copyEnumerator();
        }

        protected Object copyEnumerator()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException e)
            {
                //should never be
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new VectorEnumerator(this);
        }

        @Override
        public void remove()
        {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Enumerator that can also overwrite the current element; clear and initialize use it to fill
     * ranges in place.
     */
    private interface WritableEnumerator
        extends
            IEnumerator,
            DeepCloneable,
            Cloneable
    {
        void setCurrent(Object value);
    }

    /**
     * Private, so only the nested storage classes can extend this type.
     */
    private ArrayBase()
    {
    }

    /**
     * Provides access to stored instance of array-like object. Implementing
     * classes must store object passed to its constructor and return it
     * in this methods implementation.
     */
    protected abstract Object getInternalObject();

    /**
     * Cached rank, element type, upper bounds and total length of the wrapped array.
     */
    protected abstract ArrayShape getShape();

    /**
     * Reads and writes the innermost elements using the element type's representation, including
     * primitive arrays.
     */
    protected abstract ArrayAccessor getAccessor();

    /**
     * Returns an enumerator over the flat range that starts at offset and has the given length,
     * positioned before its first element.
     */
    protected abstract WritableEnumerator getEnumerator(int offset, int length);

    /**
     * Wraps with rank 1 and jagged false, so for nested input the shape descends to the innermost
     * component type even though only one level is treated as a dimension.
     */
    @SuppressWarnings("unchecked")
    public static ArrayBase wrapVector(Object array)
    {
        return create(array, 1, false);
    }

    /**
     * rank is how many levels of nesting count as dimensions; with jagged true, the levels below
     * rank are left as elements.
     */
    @SuppressWarnings("unchecked")
    public static ArrayBase wrapArray(Object array, int rank, boolean jagged)
    {
        return create(array, rank, jagged);
    }

    /**
     * Returns null for a null array instead of throwing. Any rank above 1 uses the
     * multi-dimensional storage, whose shape rejects a rank deeper than the array's actual
     * nesting.
     */
    @SuppressWarnings("unchecked")
    private static ArrayStorage create(Object array, int rank, boolean jagged)
    {
        if (array == null)
        {
            return null;
        }

        if (rank < 1)
        {
            throw new ArgumentException2("Incorrect dimension of array", "rank");
        }

        switch (rank)
        {
            case 1:
                return new VectorArray(array, jagged);

            default:
                return new MultiDimArray(array, rank, jagged);
        }
    }

    public static Object unwrap(ArrayBase array)
    {
        if (array == null)
        {
            throw new ArgumentNullException2("array is null");
        }
        // Returns the wrapped array itself, so changes made through either the wrapper or the raw
        // array are seen by both.
        return array.getInternalObject();
    }

    // ================== static =================
    public static void clear(ArrayBase array, int index, int length)
    {
        // Clears length elements from a flat index by writing the element type's default into each
        // one; multi-dimensional arrays are cleared in row-major order.
        if (array == null)
        {
            throw new ArgumentNullException2("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }

        int lowerBound = array.getLowerBound(0);
        if (index < lowerBound)
        {
            throw new IndexOutOfRangeException("index < lower bound");
        }

        // Converts the index to a zero-based flat offset; lower bounds are always 0 here, so the
        // value is unchanged.
        index -= lowerBound;
        // Written as a subtraction so that index + length cannot overflow; with 10 elements, index
        // 8 and length 3 fail because 8 > 7.
        if (index > array.getLength() - length)
        {
            throw new IndexOutOfRangeException("index + length > size");
        }

        WritableEnumerator e = array.getEnumerator(index, length);
        final Class<?> cls = array.getShape().elementType;
        while (e.hasNext())
        {
            e.setCurrent(TypeHelper.getDefaultValue(cls));
        }
    }

    /******************************************
     * Support for cloning arrays
     *****************************************/

    /**
     * Returns logical copy of the array.
     */
    @Override
    public Object deepClone()
    {
        // Multi-dimensional arrays are refused before anything is allocated.
        if (getRank() > 1)
        {
            throw new NotImplementedException();
        }

        ArrayShape shape = getShape();
        // The copy is a new zero-based vector with the same element type and total length. copyTo
        // then clones value-type elements and copies all other references as they are.
        ArrayBase copy =
            createVector(
                         TypeHelper.getType(shape.elementType),
                         (int)shape.totalLength);

        copyTo(copy, 0);
        return copy;
    }

    /******************************************
     * Support for copying arrays
     *****************************************/

    /**
     * Copies elements from one array to another, starting at the lower bounds
     * of both arrays.
     */
    public static void copy(ArrayBase sourceArray,
                            ArrayBase destinationArray,
                            int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException2("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException2("destinationArray");
        }
        // Both start positions come from the lower bounds, which are always 0.
        copyRange(sourceArray, sourceArray.getLowerBound(0),
                  destinationArray, destinationArray.getLowerBound(0),
                  length);
    }

    public static void copyRange(ArrayBase source,
                                 int sourceIndex,
                                 ArrayBase destination,
                                 int destinationIndex,
                                 int length)
    {
        if (source == null)
        {
            throw new ArgumentNullException2("sourceArray");
        }
        if (destination == null)
        {
            throw new ArgumentNullException2("destinationArray");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2("length",
                                                   "Non-negative number required.");
        }

        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException2("sourceIndex",
                                                   "Non-negative number required.");
        }

        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException2("destinationIndex",
                                                   "Non-negative number required.");
        }

        // Subtraction form keeps sourceIndex + length from overflowing; with 5 elements, index 3
        // and length 3 fail because 3 > 2.
        if (sourceIndex > source.getLength() - length)
        {
            throw new ArgumentException2("length");
        }

        if (destinationIndex > destination.getLength() - length)
        {
            throw new ArgumentException2(
                                         StringUtil.concatStrings(new String[]{"Destination array was not long enough. Check ",
                                                                  "destIndex and length, and the array's lower bounds"}),
                                         StringUtil.Empty);
        }

        // Rank is compared only after the range checks, which use the flat total lengths of both
        // arrays.
        if (source.getRank() != destination.getRank())
        {
            throw new RankException(
                                    "Arrays must be of same size.");
        }

        Class<?> sourceElementType = source.getShape().elementType;
        Class<?> destinationElementType = destination.getShape().elementType;
        // Elements of a ValueType subtype are copied by calling Clone on each one, which rules out
        // the bulk copy below.
        boolean cloneElements = ValueType.class.isAssignableFrom(sourceElementType);

        // Fast path: a one-dimensional copy without cloning uses System.arraycopy when
        // TypeConversion allows it, and System.arraycopy itself copes with overlapping ranges in
        // one array.
        if (!cloneElements &&
            source.getRank() == 1 &&
            fastCopy(source, sourceIndex,
                     destination, destinationIndex,
                     length))
        {
            return;
        }

        // Copying element by element within one array would read positions it had already
        // overwritten. Source 0, destination 2 and length 3 would overwrite position 2 before
        // reading it, so overlapping copies are staged through a temporary vector.
        if (ObjectHelper.sameReference(unwrap(source), unwrap(destination)) &&
            overlaps(sourceIndex, destinationIndex, length))
        {
            ArrayBase temp = createVector(TypeHelper.getType(sourceElementType), length);
            // Clones are made only on the way into the temporary vector, so each element is cloned
            // once.
            copyElements(source, sourceIndex, temp, 0, length, cloneElements);
            copyElements(temp, 0, destination, destinationIndex, length, false);
        }
        else
        {
            copyElements(source, sourceIndex, destination, destinationIndex, length, cloneElements);
        }
    }

    /**
     * True when the ranges [i, i+l) and [j, j+l) intersect and their starts differ. Equal starts
     * return false and take the direct element-by-element copy.
     */
    private static boolean overlaps(int i, int j, int l)
    {
        return (i < j && i + l > j) || (j < i && j + l > i);
    }

    /**
     * Copies by flat index through getValueImpl and setValueImpl, so multi-dimensional arrays are
     * copied in row-major order. Any exception stops the loop and leaves already-written elements
     * in place. It is reported as InvalidCastException2 when the source element type is Object,
     * otherwise as ArrayTypeMismatchException naming both types.
     */
    @SuppressWarnings("unchecked")
    private static void copyElements(ArrayBase srcArray, int fromIndex,
                                     ArrayBase dstArray, int toIndex,
                                     int length, boolean cloneElements)
    {
        try
        {
            if (!cloneElements)
            {
                for (int i = 0; i < length; i++)
                {
                    dstArray.setValueImpl(srcArray.getValueImpl(fromIndex + i), toIndex + i);
                }
            }
            else
            {
                for (int i = 0; i < length; i++)
                {
                    dstArray.setValueImpl(((ValueType)srcArray.getValueImpl(fromIndex + i)).Clone(), toIndex + i);
                }
            }
        }
        catch (Exception ex)
        {
            Class<?> sourceElementType = srcArray.getShape().elementType;
            Class<?> destinationElementType = dstArray.getShape().elementType;

            if (sourceElementType.equals(Object.class))
            {
                throw new InvalidCastException2();
            }

            TypeInfo sourceType = TypeHelper.getType(sourceElementType);
            TypeInfo destinationType = TypeHelper.getType(destinationElementType);

            throw new ArrayTypeMismatchException(
                                                 StringUtil.format(
                                                                   "sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})",
                                                                   new Object[]{
                                                                   sourceType.getName(),
                                                                   destinationType.getName()
                                                                          }));
        }
    }

    /**
     * Returns false without copying when the element types are not array-copy compatible, so the
     * caller falls back to copying element by element.
     */
    private static boolean fastCopy(ArrayBase source, int sourceIndex,
                                    ArrayBase destination, int destinationIndex,
                                    int length)
    {
        Class<?> sourceElementType = source.getShape().elementType;
        Class<?> destinationElementType = destination.getShape().elementType;

        if (TypeConversion.canArrayCopy(sourceElementType, destinationElementType))
        {
            System.arraycopy(unwrap(source), sourceIndex,
                             unwrap(destination), destinationIndex,
                             length);
            return true;
        }

        return false;
    }

    /**
     * Copies this whole one-dimensional array into target from destinationIndex onward, delegating
     * to copyRange after its own checks.
     */
    @Override
    public void copyTo(ArrayBase target, int destinationIndex)
    {
        if (target == null)
        {
            throw new ArgumentNullException2("array");
        }
        if (getRank() > 1)
        {
            throw new RankException(
                                    "Only single dimension arrays are supported.");
        }
        // The order of checks decides the exception: a copy that does not fit is reported before
        // the target's rank or a negative destination index.
        if (destinationIndex + getLength(0) > (target.getLowerBound(0) +
            target.getLength(0)))
        {
            throw new ArgumentException2(
                                         StringUtil.concatStrings(new String[]{"Destination array was not long ",
                                                                  "enough. Check destIndex and length, and the array's ",
                                                                  "lower bounds."}));
        }
        if (target.getRank() > 1)
        {
            throw new RankException(
                                    "Only single dimension arrays are supported.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException2("index",
                                                   "Non-negative number required.");
        }

        ArrayBase.copyRange(this, getLowerBound(0), target, destinationIndex,
                            getLength(0));
    }

    /******************************************
     * Support for utility methods
     *****************************************/

    public static <T> int indexOf(T[] array, T value, int startIndex, int count)
    {
        // Scans a raw array; it is wrapped only to read its bounds, which are 0 and length - 1.
        if (array == null)
        {
            throw new ArgumentNullException2("array");
        }

        // The upper check is startIndex + count > length rearranged. With 5 elements, start 3 and
        // count 2 pass (2 > 2 is false) and scan indices 3 and 4, while count 3 throws.
        if (count < 0 || startIndex < wrapVector(array).getLowerBound(0) ||
            startIndex - 1 > wrapVector(array).getUpperBound(0) - count)
        {
            throw new ArgumentOutOfRangeException2((count < 0) ?
                "count" : "startIndex",
                                                   (count < 0) ?
                                                       "Count must be positive and count must "
                                                       + "refer to a location within the string/array/collection."
                                                       :
                                                       "Index was out of range. Must be non-negative and less than the size "
                                                       + "of the collection.");
        }

        int endIndex = startIndex + count;
        // Equality comes from DefaultEqualityComparer; a miss over the whole range returns -1.
        DefaultEqualityComparer<T> eq = new DefaultEqualityComparer<T>();
        for (int i = startIndex; i < endIndex; i++)
        {
            if (eq.equals(array[i], value))
            {
                return i;
            }
        }

        return -1;
    }

    static IndexSwapper swapper(final ArrayBase array)
    {
        // Object arrays are swapped directly in the backing array. Other arrays, such as primitive
        // ones, go through getValueImpl and setValueImpl with their type checks.
        if (unwrap(array) instanceof Object[])
        {
            return new IndexSwapper() {

                @Override
                public void swap(int i1, int i2)
                {
                    array.swapElements(i1, i2);
                }
            };
        }

        return new IndexSwapper() {

            @Override
            public void swap(int i1, int i2)
            {
                array.swapValues(i1, i2);
            }
        };
    }

    /**
     * Swaps two array elements in common way.
     */
    private void swapElements(int left, int right)
    {
        // Efficient version, for internal use.
        Object obj = unwrap(this);
        // This is reached only from swapper after the backing array was seen to be an Object
        // array, so objvec is not null here.
        Object[] objvec = (obj instanceof Object[]) ? (Object[])obj : null;
        Object temp = objvec[left];
        objvec[left] = objvec[right];
        objvec[right] = temp;
    }

    /**
     * Swaps two array element loading and storing through vector
     */
    private void swapValues(int left, int right)
    {
        // The left value is read and held before it is overwritten. The right value is read
        // through getValue, which also checks rank and bounds.
        Object temp = getValueImpl(left);
        setValueImpl(getValue(right), left);
        setValueImpl(temp, right);
    }

    /**
     * Reverses the given range of a one-dimensional array.
     */
    public static void reverse(ArrayBase array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException2("array");
        }
        if (array.getRank() > 1)
        {
            throw new RankException(
                                    "Only single dimension arrays are supported.");
        }
        // The lower bound is 0, so the first test is effectively a negative-index test, and index
        // < 0 selects the parameter name reported.
        if (index < array.getLowerBound(0) || length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                                                   (index < 0) ? "index" : "length",
                                                   "Non-negative number required.");
        }
        // Equivalent to index + length exceeding the array length; with 6 elements, index 2 and
        // length 5 fail because 2 > 1.
        if (index > array.getUpperBound(0) + 1 - length)
        {
            throw new ArgumentException2(
                                         "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // The two indices move toward the middle. Index 1 with length 4 swaps (1,4) and then
        // (2,3); an odd middle element stays where it is.
        int i = index;
        int j = index + length - 1;

        Object obj = unwrap(array);
        Object[] objvec = (obj instanceof Object[]) ? (Object[])obj : null;

        if (objvec != null)
        {
            for (; i < j; i++, j--)
            {
                Object temp = objvec[i];
                objvec[i] = objvec[j];
                objvec[j] = temp;
            }
        }
        else
        {
            // Arrays that are not Object arrays are swapped one pair at a time through the
            // swapper.
            final IndexSwapper swapper = swapper(array);
            for (; i < j; i++, j--)
            {
                swapper.swap(i, j);
            }
        }
    }

    /**
     * Initializes all values in the array.
     * This method is applied on array on instantiation, so usually
     * users shouldn't apply it manually.
     */
    public void initialize()
    {
        // Fills each null slot with the element type's default and keeps slots that already hold a
        // value. When the default itself is null there is nothing to fill, and the method returns
        // before touching any element.
        final WritableEnumerator it = getEnumerator(0, getLength());
        final Class<?> cls = getShape().elementType;
        Object defaultValue = TypeHelper.getDefaultValue(cls);

        if (defaultValue == null)
        {
            // No change means no need for init
            return;
        }

        // The first element uses the default computed above; each later element gets a default
        // requested anew inside the loop.
        if (it.hasNext() && it.next() == null)
        {
            it.setCurrent(defaultValue);
        }

        while (it.hasNext())
        {
            defaultValue = TypeHelper.getDefaultValue(cls);
            if (it.next() == null)
            {
                it.setCurrent(defaultValue);
            }
        }
    }

    /******************************************
     * Methods from IList
     *****************************************/

    @Override
    public Object get_Item(int index)
    {
        // The range check uses the total flat length and runs before the rank check. An index
        // beyond the total therefore reports out-of-range even on a multi-dimensional array.
        if (index >= getLength() || index < 0)
        {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (getRank() > 1)
        {
            throw new ArgumentException2(
                                         "Only single dimension arrays are supported.");
        }
        return getValueImpl(index);
    }

    @Override
    public int addItem(Object item)
    {
        throw new NotSupportedException(
                                        "Collection was of a fixed size.");
    }

    public boolean contains(Object value)
    {
        if (getRank() > 1)
        {
            throw new RankException(
                                    "Only single dimension arrays are supported.");
        }
        int count = getLength();

        for (int i = 0; i < count; i++)
        {
            // Linear scan with null-safe equality, so a null value matches a null element.
            if (ObjectHelper.equalsNullSafe(getValueImpl(i), value))
            {
                return true;
            }
        }

        return false;
    }

    /******************************************
     * Methods from ICollection
     *****************************************/

    @Override
    public int size()
    {
        return getLength();
    }

    /******************************************
     * Methods from IEnumerable
     *****************************************/
    @Override
    public IEnumerator enumerator()
    {
        return getEnumerator(0, getLength());
    }

    /******************************************
     * Methods from ICollection
     *****************************************/

    @Override
    public Object getSyncRoot()
    {
        // The wrapper itself serves as the synchronization object.
        return this;
    }

    /******************************************
     * Utility methods
     *****************************************/

    private static void setElement(ArrayAccessor accessor, Object array, int index, Object value)
    {
        // Translates Java array failures: an out-of-range index becomes
        // ArgumentOutOfRangeException2 and a wrong element type becomes InvalidCastException2.
        try
        {
            accessor.set(array, index, value);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new ArgumentOutOfRangeException2(
                                                   "index is outside the range of valid indexes for the current Array",
                                                   e);
        }
        catch (ArrayStoreException e)
        {
            throw new InvalidCastException2(e.getMessage());
        }
    }

    /**
     * Reads translate an out-of-range index the same way, but report IndexOutOfRangeException
     * instead.
     */
    private static Object getElement(ArrayAccessor accessor, Object array, int index)
    {
        try
        {
            return accessor.get(array, index);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IndexOutOfRangeException(
                                               "index is outside the range of valid indexes for the current Array",
                                               e);
        }
    }

    /**
     * Easy-access method for first dimension item in array. Subclasses
     * override it with versions suited to their rank.
     */
    protected Object getValueImpl(int index)
    {
        // Reads the index straight from the outer array with the element accessor; both storage
        // classes override this.
        return getElement(getAccessor(), getInternalObject(), index);
    }

    /**
     * Easy-access method for first dimension item in array. @see
     * getValueImpl(int)
     */
    protected void setValueImpl(@SuppressWarnings("unused") Object value,
                                @SuppressWarnings("unused") int index)
    {
        // This base version always fails; both storage classes replace it with a working setter.
        throw new InvalidOperationException2(
                                             "Array was not a one-dimensional array.");
    }

    /**
     * Walks nested Object arrays with all indices but the last, then reads the last with the
     * element accessor. Indices [1,2] read data[1] as an Object array and then element 2 of it.
     */
    protected Object getValueImpl(int... indices)
    {
        Object array = getInternalObject();
        int limit = indices.length - 1;

        for (int i = 0; i < limit; i++)
        {
            array = getElement(ArrayAccessor.forObjects(), array, indices[i]);
        }

        return getElement(getAccessor(), array, indices[limit]);
    }

    protected void setValueImpl(Object value, int... indices)
    {
        final Class<?> cls = getShape().elementType;

        // A null stored into a primitive array becomes that type's default.
        if (value == null && cls.isPrimitive())
        {
            value = TypeHelper.getDefaultValue(cls);
        }

        // Values TypeConversion cannot convert are rejected early only for primitive element types
        // and types with a primitive counterpart; other mismatches surface from the accessor.
        if (value != null &&
            !TypeConversion.canConvert(value.getClass(), cls) &&
            (cls.isPrimitive() ||
                (TypeConversion.getPrimitiveType(cls) != null)))
        {
            throw new ArgumentException2(
                                         "Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
        }

        Object array = getInternalObject();
        int limit = indices.length - 1;

        for (int i = 0; i < limit; i++)
        {
            array = getElement(ArrayAccessor.forObjects(), array, indices[i]);
        }

        // Out-of-range indices keep their exception. Any other failure, including the
        // InvalidCastException2 raised by setElement, is rethrown as InvalidCastException2 with a
        // fixed message.
        try
        {            
            setElement(getAccessor(), array, indices[limit], value);
        }
        catch (ArgumentOutOfRangeException2 aoe)
        {
            throw aoe;
        }
        catch (Exception ex)
        {
            throw new InvalidCastException2("Cannot save value in this array");
        }
    }

    public int getRank()
    {
        return getShape().rank;
    }

    /**
     * Validates the dimension but always returns 0, so code that subtracts the lower bound leaves
     * indices unchanged.
     */
    public int getLowerBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException(
                                               "dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException(
                                               "dimension is equal to or greater than Rank");
        }

         // Bounds is not supported yet
        return 0;
    }

    public static ArrayBase createVector(TypeInfo componentType, int length)
    {
        // A vector is a one-dimensional array, created through the general path with a single
        // length.
        return createArray(componentType, new int[]{ length });
    }

    public static ArrayBase createArray(TypeInfo elementType, int... lengths)
    {
        if (elementType == null)
        {
            throw new ArgumentNullException2("elementType");
        }

        if (lengths == null)
        {
            throw new ArgumentNullException2("lengths");
        }

        if (lengths.length > 32)
        {
            throw new TypeLoadException(
                                        "Array has too many dimensions.");
        }

        // Always null on this path, so createWithBounds never reaches its not-implemented branch
        // from here.
        int[] lowerBounds = null;

        if (elementType.isSameType(TypeHelper.getType(void.class)))
        {
            throw new NotSupportedException(
                                            "Array type can not be void");
        }

        return createWithBounds(elementType, lengths, lowerBounds);
    }

    private static ArrayBase createWithBounds(TypeInfo componentType,
                                              int[] lengths, int[] lowerBounds)
    {
        if (lowerBounds != null)
        {
            throw new NotImplementedException("Not implemented yet");
        }

        if (lengths == null)
        {
            throw new ArgumentNullException2("lengths");
        }

        // An empty lengths list is rejected, but a zero length inside it is allowed and gives an
        // empty array.
        if (lengths.length < 1)
        {
            throw new ArgumentException2(
                                         "Arrays must contain >= 1 elements.");
        }

        if (lengths.length > 32)
        {
            throw new TypeLoadException(
                                        "Array has too many dimensions.");
        }

        for (int i = 0; i < lengths.length; i++)
        {
            if (lengths[i] < 0)
            {
                throw new ArgumentOutOfRangeException2(
                                                       "lengths[" + i + ']',
                                                       "Non-negative number required.");
            }
        }

        // Is this array kind of jagged?
        int rank = 0;
        // Counts the array levels of the component type itself; a component such as int[] gives 1.
        // Any positive count marks the new array as jagged, so the shape stops at the requested
        // dimensions instead of descending into the elements.
        for (Class<?> cls = componentType.getJavaClass().getComponentType();
            cls != null; cls = cls.getComponentType())
        {
            rank++;
        }

        Object internal = null;
        // With several lengths, Java builds a fully nested rectangular array; lengths {2,3} over
        // int give int[2][3].
        if (lengths.length > 1)
        {
            internal = Array.newInstance(componentType.getJavaClass(), lengths);
        }
        else
        {
            internal = Array.newInstance(componentType.getJavaClass(), lengths[0]);
        }

        ArrayBase array = wrapArray(internal,
                                    lengths.length,
                                    rank > 0);
        // New arrays are filled with defaults so that non-null defaults replace Java's initial
        // null slots.
        array.initialize();
        return array;
    }

    public int getLength()
    {
        // Narrowed to int; the shape keeps the product of the lengths as a long.
        return (int) getShape().totalLength;
    }

    public long getLongLength()
    {
        return getShape().totalLength;
    }

    public Object getValue(int index)
    {
        if (getRank() != 1)
        {
            throw new ArgumentException2(
                                         "Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0))
        {
            throw new IndexOutOfRangeException(
                                               "index is outside the range of valid indexes for the current Array");
        }

        return getValueImpl(index);
    }

    public void setValue(Object value, int index)
    {
        if (getRank() != 1)
        {
            throw new ArgumentException2(
                                         "Array was not a one-dimensional array.");
        }

        if (index < getLowerBound(0) || index > getUpperBound(0))
        {
            throw new IndexOutOfRangeException(
                                               "index is outside the range of valid indexes for the current Array");
        }

        // Converts from a bound-based index to a zero-based one; this does nothing while lower
        // bounds are 0.
        setValueImpl(value, index - getLowerBound(0));
    }

    public int getUpperBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException(
                                               "dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException(
                                               "dimension is equal to or greater than Rank");
        }

        // An empty dimension, and every dimension after it, keeps the upper bound -1.
        return getShape().upperBounds[dimension];
    }

    public int getLength(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException(
                                               "dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException(
                                               "dimension is equal to or greater than Rank");
        }

        // Length is the upper bound plus 1, so the -1 sentinel gives 0.
        return 1 +getShape().upperBounds[dimension];
    }

    @Override
    public Iterator iterator()
    {
        // Returns the writable enumerator, so the Java iterator protocol works only when hasNext
        // is called once before each next.
        return enumerator();
    }

    /**
     * Storage for rank 2 and above; flat indices are turned into coordinates in row-major order.
     */
    private static final class MultiDimArray
        extends ArrayStorage
    {

        private MultiDimArray(Object array, int rank, boolean isJagged)
        {
            super(array, rank, isJagged);
        }

        @Override
        protected WritableEnumerator getEnumerator(int offset, int length)
        {
            return new MultiDimEnumerator(this, offset, length);
        }

        @Override
        protected Object getValueImpl(int index)
        {
            //just convert it to multiple-dimensional indices
            return getValueImpl(toIndices(index));
        }

        /**
         * Splits a flat index starting from the last dimension. In a 2x3 array, 4 gives 4 % 3 = 1
         * for dimension 1, then 4 / 3 = 1 gives dimension 0, so the result is [1,1]. Every
         * dimension must be non-empty, since a zero length would divide by zero.
         */
        private int[] toIndices(int index)
        {
            ArrayShape shape = getShape();
            int[] indices = new int[shape.rank];
            int length;

            for (int i = shape.rank - 1; i >= 0; i--)
            {
                length = getLength(i);
                indices[i] = index % length;
                index /= length;
            }

            return indices;
        }

        @Override
        protected Object getValueImpl(int... indices)
        {
            // Unlike the base version, the number of coordinates must equal the rank.
            if (getShape().rank != indices.length)
            {
                throw new ArgumentException2(
                                             "Indices length does not match the array rank.");
            }

            Object array = getInternalObject();

            for (int i = 0; i < indices.length; i++)
            {
                // Intermediate levels are Object arrays; only the innermost level uses the element
                // accessor.
                ArrayAccessor accessor =
                    i == indices.length - 1 ?
                        getAccessor() :
                        ArrayAccessor.forObjects();                
                array = getElement(accessor, array, indices[i]);
            }

            return array;
        }

        @Override
        protected void setValueImpl(Object value, int index)
        {
            //just convert it to multiple-dimensional indices
            setValueImpl(value, toIndices(index));
        }
    }

    /**
     * Storage for rank 1, where a single index addresses the element directly.
     */
    @SuppressWarnings("rawtypes")
    private static final class VectorArray
        extends ArrayStorage
    {

        private VectorArray(Object array, boolean isJagged)
        {
            super(array, 1, isJagged);
        }

        @Override
        protected WritableEnumerator getEnumerator(int offset, int length)
        {
            return new VectorEnumerator(this, offset, length);
        }

        @Override
        protected Object getValueImpl(int index)
        {
            //just convert it to array of indices and call "get" method
            return getValueImpl(new int[]{ index });
        }

        @Override
        protected Object getValueImpl(int... indices)
        {
            // Only the first index is used; any extra indices are ignored.
            int index = indices[0];
            return getElement(getAccessor(), getInternalObject(), index);
        }

        @Override
        protected void setValueImpl(Object value, int index)
        {
            //just convert it to array of indices and call "set" method
            setValueImpl(value, new int[] { index });
        }

        /**
         * Same conversion and error rules as the base setValueImpl, but it writes straight into
         * the outer array without walking nested levels.
         */
        @Override
        protected void setValueImpl(Object value, int... indices)
        {
            int index = indices[0];
            final Class cls = getShape().elementType;

            if (value == null && cls.isPrimitive())
            {
                value = TypeHelper.getDefaultValue(cls);
            }

            if (value != null &&
                !TypeConversion.canConvert(value.getClass(), cls) &&
                (cls.isPrimitive() ||
                    (TypeConversion.getPrimitiveType(cls) != null)))
            {
                throw new ArgumentException2(
                                             "Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
            }

            try
            {                
                setElement(getAccessor(), getInternalObject(), index, value);
            }
            catch (ArgumentOutOfRangeException2 aoe)
            {
                throw aoe;
            }
            catch (Exception ex)
            {
                throw new InvalidCastException2("Cannot save value in this array");
            }
        }
    }

    /**
     * Holds the wrapped array together with its shape and accessor; all three are fixed at
     * construction.
     */
    private abstract static class ArrayStorage
        extends ArrayBase
    {

        private final Object data;
        private final ArrayShape shape;
        private final ArrayAccessor accessor;

        ArrayStorage(Object array, int rank, boolean isJagged)
        {
            // The shape is measured from the array right away, so arrays of the wrong form fail
            // when they are wrapped.
            this(array, new ArrayShape(array, rank, isJagged));
        }

        ArrayStorage(Object array, ArrayShape shape)
        {
            this.data = array;
            this.shape = shape;
            // The accessor is chosen once from the element type and reused for every innermost
            // read and write.
            this.accessor = ArrayAccessor.forType(shape.elementType);
        }

        @Override
        protected Object getInternalObject()
        {
            return data;
        }

        @Override
        protected ArrayShape getShape()
        {
            return shape;
        }

        @Override
        protected ArrayAccessor getAccessor()
        {
            return accessor;
        }
        
        @Override
        public Iterator iterator()
        {        
            // Returns the same enumerator as ArrayBase.iterator.
            return super.enumerator();
        }
    }

    /**
     * Measures a wrapped array once: its rank, element type, per-dimension upper bounds and total
     * element count.
     */
    private static final class ArrayShape
    {
        // Shape
        private final int rank;
        private final Class<?> elementType;
        /**
         * One entry per dimension; -1 means the dimension is empty or was not measured.
         */
        private final int[] upperBounds;
        private final boolean jagged;
        // Derivatives
        private final long totalLength;

        @SuppressWarnings("rawtypes")
        private ArrayShape(Object array, int rank, boolean jagged)
        {
            int dimensions = 0;
            Class<?> cls = null, curCls = array.getClass().getComponentType();

            // Descends component types to find the element type. Without jagged it reaches the
            // innermost non-array type. With jagged it stops after rank levels, so String[][][]
            // wrapped as jagged with rank 2 has element type String[].
            while (curCls != null && (!jagged || dimensions != rank))
            {
                cls = curCls;
                dimensions++;
                curCls = cls.getComponentType();
            }

            if (dimensions == 0)
            {
                throw new ArgumentException2("Array required");
            }

            // A requested rank deeper than the actual nesting is rejected; a shallower rank is
            // allowed.
            if (rank > dimensions)
            {
                throw new ArgumentException2("Required arrays dimension doesn't match to actual", "rank");
            }
            
            this.rank = rank;
            this.elementType = cls;
            this.upperBounds = new int[this.rank];

            for (int i = 0; i < rank; i++)
            {
                this.upperBounds[i] = -1;
            }

            this.jagged = jagged;

            int currentDimension = 0, currentDimensionSize, lengthSum = 1;
            Object currentInstance = array;
            ArrayAccessor curAccessor = ArrayAccessor.forObjects(),
                          lastAccessor = ArrayAccessor.forType(cls);

            // Measures one level at a time by following element 0 of each outer level, so the
            // array is assumed rectangular. A 2-row array whose first row has 3 elements gets
            // bounds [1,2], whatever the other rows hold.
            do
            {
                // A missing sub-array is an error unless the array is jagged.
                if (currentInstance == null && !jagged)
                {
                    throw new ArgumentException2("Jagged array not expected", "array");
                }

                boolean last = currentDimension >= rank - 1;

                // The innermost level may be a primitive array, so it is measured with the element
                // accessor; outer levels are Object arrays.
                currentDimensionSize = last ? lastAccessor.getLength(currentInstance) :
                                              curAccessor.getLength(currentInstance);

                lengthSum *= currentDimensionSize;

                // An empty dimension ends the measuring: the total becomes 0, and this and later
                // upper bounds stay -1.
                if (lengthSum == 0)
                {
                    break;
                }

                this.upperBounds[currentDimension] = currentDimensionSize - 1;

                if (last)
                {
                    break;
                }

                // Descends into the first sub-array to measure the next dimension.
                currentInstance = getElement(
                        curAccessor,
                        currentInstance, 0);

                currentDimension++;
            }
            while (true);

            // Product of all dimension lengths, or 0 when any dimension is empty.
            this.totalLength = lengthSum;
        }
    }
}
