/*
 * Equality comparer for single path segments: two segments are equal when their operation types
 * match and ArrayHelper.floatEquals accepts their parameters. The hash combines the same two
 * parts, and a shared INSTANCE serves all callers.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;

/**
 * Сравниватель операций
 */
class OperationComparer extends AbstractEqualityComparer {

    public static final OperationComparer INSTANCE = new OperationComparer();

    /**
     * Сравнивает две операции
     *
     * @param first первая операция
     * @param second вторая операция
     * @return результат сравнения
     */
    protected boolean operationsEqual(PathSegment2 first, PathSegment2 second) {
        // Type is compared first, so floatEquals runs only for segments of the same operation
        // type.
        return first.getOperationType() == second.getOperationType() && ArrayHelper.floatEquals(first.getParameter(), second.getParameter());
    }

    /**
     * Вычисляет хэшкод для операции
     *
     * @param segment операция
     * @return хэшкод
     */
    protected int operationHashCode(PathSegment2 segment) {
        // The enum's integer value is added to a fixed seed, the sum is multiplied by a fixed
        // constant with int wrap-around, and the parameter's hash is added.
        return (-324743029 + EnumUtils.toInt(segment.getOperationType())) * 486187739 + DoubleUtils.hashValue(segment.getParameter());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        // Any argument that is not a PathSegment2 fails with ClassCastException.
        return this.operationHashCode((PathSegment2) obj);
    }

    @Override
    protected boolean equalsCore(Object first, Object second) {
        return this.operationsEqual((PathSegment2) first, (PathSegment2) second);
    }
}
