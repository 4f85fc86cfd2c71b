/*
 * Abstract base whose subclasses implement Clone to return a T.
 */
package com.belvovio.signature.internal.dotnet.System;

public abstract class Copyable <T>{
   public abstract T Clone();
}
