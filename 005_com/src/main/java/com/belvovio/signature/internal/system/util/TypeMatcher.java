/*
 * Decides whether reflected constructors and methods accept given argument values or types.
 * constructorAccepts checks each argument's runtime class with isAssignable. That check tries, in
 * order, plain subtyping, boxing a primitive source, unboxing into a primitive target, SystemArray
 * in place of a Java array in either direction, and primitive widening looked up in
 * primitiveWidening. methodAccepts and parametersMatch use isTypeAssignable instead, which applies
 * none of those rules. Two static maps pair each primitive, void included, with its wrapper class
 * and back.
 */
package com.belvovio.signature.internal.system.util;

import com.belvovio.signature.internal.common.adapters.shared.ms.System.ClrType;
import com.belvovio.signature.internal.common.adapters.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.adapters.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.reflect.lookup.MethodMember;
import com.belvovio.signature.internal.reflect.lookup.ParameterInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class TypeMatcher {
    // primitiveWidening[from][to] means "to" is synonymous or wider than "from"
    private static boolean[][] primitiveWidening = new boolean[][] {
            // char     byte    short   int     long    double  float
            {   true    ,false  ,false  ,true   ,true   ,true   ,true   }, // char
            {   false   ,true   ,true   ,true   ,true   ,true   ,true   }, // byte
            {   false   ,false  ,true   ,true   ,true   ,true   ,true   }, // short
            {   false   ,false  ,false  ,true   ,true   ,true   ,true   }, // int
            {   false   ,false  ,false  ,false  ,true   ,true   ,true   }, // long
            {   false   ,false  ,false  ,false  ,false  ,true   ,false  }, // double
            {   false   ,false  ,false  ,false  ,false  ,true   ,true   }  // float
    };

    private static final HashMap<Class, Class> primitiveToWrapper = new HashMap<Class, Class>();

    static {
        primitiveToWrapper.put(byte.class, Byte.class);
        primitiveToWrapper.put(short.class, Short.class);
        primitiveToWrapper.put(int.class, Integer.class);
        primitiveToWrapper.put(long.class, Long.class);
        primitiveToWrapper.put(float.class, Float.class);
        primitiveToWrapper.put(double.class, Double.class);
        primitiveToWrapper.put(boolean.class, Boolean.class);
        primitiveToWrapper.put(char.class, Character.class);
        primitiveToWrapper.put(void.class, Void.class);
    }

    /**
     * Built by inverting primitiveToWrapper; static initialisers run in textual order, so that map
     * is already filled when this loop reads it.
     */
    private static final HashMap<Class, Class> wrapperToPrimitive = new HashMap();

    static {
        for (Map.Entry<Class, Class> entry : primitiveToWrapper.entrySet()) {
            wrapperToPrimitive.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Determine whether a given constructor would accept instances of the given
     * types, possibly through type widening and/or boxing.
     *
     * @param ctor
     *            - the constructor to check
     * @param params
     *            - the proposed arguments
     */
    public static boolean constructorAccepts(Constructor ctor, Object... params) {
        Class<?>[] methodClassArgs = ctor.getParameterTypes();

        // Counts must match exactly with no variable-arity spreading, so a varargs constructor
        // needs its trailing array passed as one argument.
        if (params.length != methodClassArgs.length)
            return false;

        for (int i = 0; i < params.length; i++) {
            // A null argument fits any reference parameter but never a primitive one, since null
            // cannot be unboxed.
            if (params[i] == null) {
                if (methodClassArgs[i].isPrimitive())
                    return false;
                continue;
            }

            if (!isAssignable(params[i].getClass(), methodClassArgs[i]))
                return false;
        }
        return true;
    }

    public static boolean parametersMatch(final MethodMember memberInfo, final ClrType... parameterTypes) {
        ParameterInfo[] ownParameters = memberInfo.getParameters();

        if (parameterTypes.length != ownParameters.length) {
            return false;
        }

        for (int k = 0; k < parameterTypes.length; k++) {
            // Each candidate is compared with the declared parameter's underlying class through
            // isTypeAssignable, so no widening or boxing is allowed here.
            if (!isTypeAssignable(parameterTypes[k].getUnderlyingClass(), ownParameters[k].getType().getUnderlyingClass())) {
                return false;
            }
        }
        return true;
    }

    public static boolean methodAccepts(Method method, Class<?>... params) {
        Class<?>[] methodClassArgs = method.getParameterTypes();

        if (params.length != methodClassArgs.length)
            return false;

        for (int i = 0; i < params.length; i++) {
            // Same equality-only comparison as parametersMatch, applied to plain Java classes.
            if (!isTypeAssignable(params[i], methodClassArgs[i]))
                return false;
        }
        return true;
    }

    /**
     * Return whether a value of the type fromType can be assigned to toType,
     * possibly through boxing, widening or array adaptation.
     *
     * @param toType
     *            The type we're interested in.
     * @param fromType
     *            The type toType is assigned from.
     */
    public static boolean isAssignable(Class<?> fromType, Class<?> toType) {
        // Examples: int to Number passes the second test because Integer is a Number; Integer to
        // int passes the third; Integer to long fails the first five and passes the last, which
        // unboxes to int and reads row 3, column 4.
        return toType.isAssignableFrom(fromType) ||

                fromType.isPrimitive() && toType.isAssignableFrom(toWrapper(fromType)) ||

                toType.isPrimitive() && isBoxedAssignable(fromType, toType) ||

                toType.isArray() && SystemArray.class.isAssignableFrom(fromType) ||

                fromType.isArray() && SystemArray.class.isAssignableFrom(toType) ||

                isPrimitiveConvertible(fromType, toType);
    }

    /**
     * Codes are the row and column indexes of primitiveWidening; boolean, void and every reference
     * class get -1 and so never widen.
     */
    private static byte primitiveCode(Class<?> klass) {
        if (klass.equals(char.class))
            return 0;
        if (klass.equals(byte.class))
            return 1;
        if (klass.equals(short.class))
            return 2;
        if (klass.equals(int.class))
            return 3;
        if (klass.equals(long.class))
            return 4;
        if (klass.equals(double.class))
            return 5;
        if (klass.equals(float.class))
            return 6;
        return -1;
    }

    /**
     * Return whether the primitive type 'from' can be converted to 'to' through
     * widening.
     *
     * @param from
     *            The class to convert.
     * @param to
     *            The target class.
     */
    public static boolean isPrimitiveConvertible(Class<?> from, Class<?> to) {
        // For a reference target only exact class equality counts.
        if (!to.isPrimitive()) {
            return to.equals(from);
        }

        // A wrapper source is unboxed first; any other reference class maps to null and is
        // rejected below.
        if (!from.isPrimitive()) {
            from = toPrimitive(from);
        }

        if (from == null) {
            return false;
        } else {
            byte fromCode = primitiveCode(from);
            byte toCode = primitiveCode(to);

            if (fromCode == -1 || toCode == -1)
                return false;

            // For example float (6) to double (5) is true but double to float is false, and long
            // (4) to float (6) is true.
            return primitiveWidening[fromCode][toCode];
        }
    }

    /**
     * Delegates to ObjectHelper.objectEquals, so unlike isAssignable it applies no subtyping,
     * boxing or widening.
     */
    public static boolean isTypeAssignable(Class<?> from, Class<?> to) {
        return ObjectHelper.objectEquals(from, to);
    }

    /**
     * Returns null for any class that is not a primitive.
     */
    public static Class toWrapper(Class<?> clazz) {
        return primitiveToWrapper.get(clazz);
    }

    public static Class toPrimitive(Class<?> clazz) {
        return wrapperToPrimitive.get(clazz);
    }

    /**
     * From Integer and to int gives true; this is the unboxing case used by isAssignable.
     */
    public static boolean isBoxedAssignable(Class<?> from, Class<?> to) {
        return ObjectHelper.objectEquals(from, toWrapper(to));
    }
}
