/*
 * An abstract subtype of Base that declares no members of its own.
 */
package com.belvovio.signature.internal.arrays;

public abstract class ProcessingState
  extends Base
{}
