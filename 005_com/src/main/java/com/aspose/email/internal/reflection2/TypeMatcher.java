/*
 * Compares Java types for reflection-based method matching. matchesSignature and matchesMethod
 * compare arguments with a method's parameters position by position through isAssignableTypes,
 * which requires null-safe equality. isTypeAssignable is a broader test that also accepts boxing,
 * unboxing, array types paired with ArrayBase, and primitive widening read from compatibilityTable
 * through primitiveCode. The two maps link each primitive class, void included, to its wrapper and
 * back; static initializers fill them in that order.
 */
package com.aspose.email.internal.reflection2;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.internal.reflection.MethodInfo;
import com.aspose.email.internal.reflection.ParameterInfo;
import com.aspose.email.internal.text2.BorderSource2;

public final class TypeMatcher {
    /**
     * Rows are the source type and columns the target, both indexed by primitiveCode; e.g. int (3)
     * to double (5) is true, double (5) to float (6) is false, and long (4) to float (6) is true.
     */
    private static boolean[][] compatibilityTable = new boolean[][]{
            // TO:   char,  byte, short,   int,  long, double, float  | FROM:
            {true, false, false, true, true, true, true},    //char
            {false, true, true, true, true, true, true},    //byte
            {false, false, true, true, true, true, true},    //short
            {false, false, false, true, true, true, true},    //int
            {false, false, false, false, true, true, true},    //long
            {false, false, false, false, false, true, false},    //double
            {false, false, false, false, false, true, true},    //float
    };

    /**
     * void maps to Void, so all nine primitive classes have an entry.
     */
    private static final java.util.HashMap<Class, Class> primitiveToBoxed = new java.util.HashMap<>();

    static {
        primitiveToBoxed.put(byte.class, Byte.class);
        primitiveToBoxed.put(short.class, Short.class);
        primitiveToBoxed.put(int.class, Integer.class);
        primitiveToBoxed.put(long.class, Long.class);
        primitiveToBoxed.put(float.class, Float.class);
        primitiveToBoxed.put(double.class, Double.class);
        primitiveToBoxed.put(boolean.class, Boolean.class);
        primitiveToBoxed.put(char.class, Character.class);
        primitiveToBoxed.put(void.class, Void.class);
    }

    /**
     * Filled after primitiveToBoxed because static initializers run in source order.
     */
    private static final java.util.HashMap<Class, Class> boxedToPrimitive = new java.util.HashMap<>();

    static {
        for (java.util.Map.Entry<Class, Class> e : primitiveToBoxed.entrySet()) {
            boxedToPrimitive.put(e.getValue(), e.getKey());
        }
    }

    /**
     * The counts must match exactly. Each argument's getRuntimeType must equal the getRuntimeType
     * of the matching parameter's type.
     */
    public static boolean matchesSignature(MethodInfo methodInfo, BorderSource2... params) {
        ParameterInfo[] paramArray = methodInfo.getParameters();
        int count = params.length;
        if (count != paramArray.length) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!isAssignableTypes(params[i].getRuntimeType(),
                    paramArray[i].getParameterType().getRuntimeType())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Exact types only: passing int.class for an Integer parameter returns false.
     */
    public static boolean matchesMethod(java.lang.reflect.Method method, java.lang.Class<?>... params) {
        Class[] paramTypes = method.getParameterTypes();
        int count = params.length;
        if (count != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!isAssignableTypes(params[i], paramTypes[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * Tries each rule in turn. Example Integer to long: isAssignableFrom and the boxing checks
     * fail, then isPrimitiveCompatible unwraps Integer to int and reads compatibilityTable[3][4],
     * which is true.
     */
    public static boolean isTypeAssignable(Class<?> fromType, Class<?> toType) {
        return toType.isAssignableFrom(fromType)
                || (fromType.isPrimitive() && toType.isAssignableFrom(boxedTypeOf(fromType)))
                || (toType.isPrimitive() && isBoxedCompatible(fromType, toType))
                || (toType.isArray() && ArrayBase.class.isAssignableFrom(fromType))
                || (fromType.isArray() && ArrayBase.class.isAssignableFrom(toType))
                || isPrimitiveCompatible(fromType, toType);
    }

    /**
     * Codes 0 to 6 index compatibilityTable; boolean, void and non-primitive classes get -1.
     */
    private static byte primitiveCode(java.lang.Class<?> clazz) {
        if (clazz.equals(char.class)) {
            return 0;
        } else if (clazz.equals(byte.class)) {
            return 1;
        } else if (clazz.equals(short.class)) {
            return 2;
        } else if (clazz.equals(int.class)) {
            return 3;
        } else if (clazz.equals(long.class)) {
            return 4;
        } else if (clazz.equals(double.class)) {
            return 5;
        } else if (clazz.equals(float.class)) {
            return 6;
        }
        return -1;
    }

    /**
     * The first argument is the source and the second the target. A non-primitive target matches
     * only by equality. A wrapper source is unwrapped first, so Short to int reads [2][3] and is
     * true. String to int returns false, and boolean to boolean also returns false because boolean
     * has no code.
     */
    public static boolean isPrimitiveCompatible(Class<?> firstType, Class<?> secondType) {
        if (!secondType.isPrimitive()) {
            return secondType.equals(firstType);
        }
        if (!firstType.isPrimitive()) {
            firstType = primitiveTypeOf(firstType);
            if (firstType == null) return false;
        }
        byte code1 = primitiveCode(secondType);
        byte code2 = primitiveCode(firstType);
        if (code1 == -1 || code2 == -1) {
            return false;
        }
        return compatibilityTable[code2][code1];
    }

    public static boolean isAssignableTypes(java.lang.Class<?> type1, java.lang.Class<?> type2) {
        // Null-safe equality only, with no widening or boxing.
        return com.aspose.email.internal.text2.ObjectHelper.equalsNullSafe(type1, type2);
    }

    public static Class boxedTypeOf(Class<?> primitiveType) {
        // Returns null for non-primitive classes, since the map's keys are primitive classes only.
        return primitiveToBoxed.get(primitiveType);
    }

    public static Class primitiveTypeOf(Class<?> primitiveType) {
        // Expects a wrapper class such as Integer; returns null for any class not in the map.
        return boxedToPrimitive.get(primitiveType);
    }

    public static boolean isBoxedCompatible(Class<?> t1, Class<?> t2) {
        // True when t1 is exactly the wrapper of t2, e.g. (Integer, int); a primitive t1 never
        // matches a primitive t2.
        return com.aspose.email.internal.text2.ObjectHelper.equalsNullSafe(t1, boxedTypeOf(t2));
    }
}
