/*
 * Reads a properties resource from the classpath once, in the constructor, and exposes four of its
 * keys as strings; each getter returns null when its key is absent.
 */
package de.drariren.CompInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ComponentInfo {
  private Properties prop = new Properties();
  
  public ComponentInfo(String buildPropertiesFileName) {
    try {
      try (InputStream in = getClass().getClassLoader().getResourceAsStream(buildPropertiesFileName)) {
        // A resource that is not found leaves prop empty, so every getter then returns null
        // instead of the constructor failing.
        if (in != null) {
          prop.load(in);
        }
      }
    } 
    catch (IOException ex) {
      // Load errors are only printed, and the object is still built with whatever was read before
      // the failure.
      ex.printStackTrace();
    }
  }

  public String getComponentVersion() {
    return prop.getProperty("componentVersion");
  }

  public String getComponentName() {
    return prop.getProperty("componentName");
  }

  public String getComponentRevision() {
    return prop.getProperty("componentRevision");
  }

  public String getComponentBuildTime() {
    return prop.getProperty("componentBuildTime");
  }
}
