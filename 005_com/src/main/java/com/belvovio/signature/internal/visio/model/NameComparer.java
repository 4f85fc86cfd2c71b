/*
 * Orders names by length first, then by their upper-cased text.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.Comparator;

class NameComparer implements Comparator 
{
  public NameComparer()
  {
  }

  public int compare(Object x, Object y)
  {
    String name1 = (String) com.belvovio.signature.internal.visio.model.runtime.system.Operators.castAs(x, String.class);
    String name2 = (String) com.belvovio.signature.internal.visio.model.runtime.system.Operators.castAs(y, String.class);

    // Shorter names always sort first: "B" precedes "aa". For "ab" and "AA", the lengths match and
    // "AA" sorts before "AB", so case does not affect the order.
    int lengthCompare = com.belvovio.signature.internal.visio.model.runtime.system.IntUtils.compare(name1.length(), name2.length());
    if (lengthCompare == 0)
    {
      return com.belvovio.signature.internal.visio.model.runtime.system.StringUtils.compare(name1.toUpperCase(), name2.toUpperCase());
    }
    return lengthCompare;
  }
}
