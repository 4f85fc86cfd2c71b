/*
 * Declares an abstract generic base whose subclasses implement Clone returning a T.
 */
package com.aspose.tasks.private_.decimal;

public abstract class Prototype<T>
{
  public abstract T Clone();
}
