/*
 * Creates a new NodeContainer on each call, set up with the comparer that
 * StringComparer.createCultureIgnoreCaseComparer returns.
 */
package com.aspose.tasks.private_.collections.specialized;

import com.aspose.tasks.private_.collections.NodeContainer;
import com.aspose.tasks.private_.decimal.StringComparer;

public class DictionaryFactory {
  public static NodeContainer newWrapped() {
    return new NodeContainer(StringComparer.createCultureIgnoreCaseComparer());
  }
}
