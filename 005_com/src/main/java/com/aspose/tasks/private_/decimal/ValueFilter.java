/*
 * Abstract predicate over values of T, built on HandlerBase.
 */
package com.aspose.tasks.private_.decimal;

public abstract class ValueFilter<T>  extends  HandlerBase
{
   public abstract boolean test(T arg);
}
