package de.drariren.bea.kswtoolkit;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The version of the build.
 */
public final class Version
{

  private Version()
  {
  }

  public static String getComponentVersion()
  {
    Properties properties = new Properties();
    try (InputStream in = Version.class.getResourceAsStream("/properties-from-pom.properties"))
    {
      properties.load(in);
      return properties.getProperty("project.version");
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
