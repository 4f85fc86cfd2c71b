/*
 * Abstract base for loaders whose single load step may throw any Exception.
 */
package com.belvovio.signature.internal.visio.model;

abstract class ContentLoader 
{
  public abstract void load() throws Exception;
  
}
