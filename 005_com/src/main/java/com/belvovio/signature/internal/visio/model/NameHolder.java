/*
 * Holds one mutable name; setting it also records that a value was set.
 */
package com.belvovio.signature.internal.visio.model;

class NameHolder 
{
  private String name;
  private boolean nameSet;

  public String getName()
  {
    return this.name;
  }

  public void setName(String value)
  {
    this.nameSet = true;
    this.name = value;
  }
}
