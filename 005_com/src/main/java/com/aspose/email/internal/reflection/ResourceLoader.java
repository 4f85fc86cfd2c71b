/*
 * Singleton that opens a resource relative to a type's Java class and wraps it in a BaseStream
 * through StreamFactory.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.filestream.BaseStream;
import com.aspose.email.array.filestream.StreamFactory;
import com.aspose.email.internal.logging.FillFormat;
import com.aspose.email.internal.text2.BorderSource2;

import java.io.IOException;

/**
 * Loads an embedded resource.
 */
public class ResourceLoader {
  private static ResourceLoader instance = new ResourceLoader();

  private ResourceLoader() {
  }

  public static ResourceLoader getInstance() {
    return instance;
  }

  public BaseStream loadResource(BorderSource2 ownerType, String resourceName) {
    try {
      // Class.getResourceAsStream resolves a name without a leading '/' relative to the class's
      // package and gives null when nothing is found; an IOException from wrapping is logged, and
      // the method returns null.
      return StreamFactory.wrap(ownerType.toClass().getResourceAsStream(resourceName));
    } 
    catch (IOException e)
    {
    	FillFormat.logError(e.toString());
    	return null;
    }
  }
}
