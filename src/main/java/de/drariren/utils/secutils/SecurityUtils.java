/*
 * Hardens JAXP factories by applying fixed tables of features, attributes and properties, and
 * builds file paths that must stay inside a root directory. The static initializer fills the
 * tables and then secures one shared XMLInputFactory, which protectFileAgainstXXE reuses for every
 * call. Each public protectFactoryAgainstXXE overload hands its factory to a private helper. The
 * helper walks the matching table and logs a warning for any entry the implementation rejects,
 * then carries on. The path methods canonicalize the candidate and walk up its parent chain to
 * decide whether it lies below the root.
 */
package de.drariren.utils.secutils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Protects Factory-Classes against XXE attacks.
 */
public class SecurityUtils
{

  /**
   * Used only to warn about settings a factory implementation refuses; those failures are logged
   * and never rethrown.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(SecurityUtils.class);

  /**
   * The XMLInputFactory used in {@link #protectFileAgainstXXE(File)}, protected
   * during initialization of the class. If it lacks some features, attacks
   * might be possible, but the best possible protection will be attempted.
   */
  private static final XMLInputFactory XML_INPUT_FACTORY = XMLInputFactory
    .newInstance();

  /**
   * Features set on a {@link DocumentBuilderFactory} for XXE protection.
   */
  private static final Map<String, Boolean> DOCUMENT_BUILDER_FACTORY_FEATURES = new HashMap<>();

  /**
   * Attributes set on a {@link DocumentBuilderFactory} for XXE protection.
   */
  private static final Map<String, Object> DOCUMENT_BUILDER_FACTORY_ATTRIBUTES = new HashMap<>();

  /**
   * Features set on a {@link SAXParserFactory} for XXE protection.
   */
  private static final Map<String, Boolean> SAX_PARSER_FACTORY_FEATURES = new HashMap<>();

  /**
   * Features set on a {@link TransformerFactory} for XXE protection.
   */
  private static final Map<String, Boolean> TRANSFORMER_FACTORY_FEATURES = new HashMap<>();

  /**
   * Attributes set on a {@link TransformerFactory} for XXE protection.
   */
  private static final Map<String, Object> TRANSFORMER_FACTORY_ATTRIBUTES = new HashMap<>();

  /**
   * Properties set on a {@link SchemaFactory} for XXE protection.
   */
  private static final Map<String, Object> SCHEMA_FACTORY_PROPERTIES = new HashMap<>();

  /**
   * Properties set on an {@link XMLInputFactory} for XXE protection.
   */
  private static final Map<String, Object> XML_INPUT_FACTORY_PROPERTIES = new HashMap<>();

  /**
   * Static field initializers and this block run in textual order, so the tables are already
   * created here but still empty. They must be filled before protectXmlInputFactory runs at the
   * end, or the shared factory would receive no properties at all.
   */
  static
  {
    // Keys are SAX and parser feature URIs passed straight to DocumentBuilderFactory.setFeature;
    // the first is the same URI as XMLConstants.FEATURE_SECURE_PROCESSING.
    DOCUMENT_BUILDER_FACTORY_FEATURES.put("http://javax.xml.XMLConstants/feature/secure-processing",
      true);
    // This value differs from the SAX table below, which sets the same URI to true, so DOM parsing
    // still accepts a DOCTYPE while SAX parsing does not. Keep that difference in mind when
    // editing either table.
    DOCUMENT_BUILDER_FACTORY_FEATURES.put("http://apache.org/xml/features/disallow-doctype-decl",
      false);
    DOCUMENT_BUILDER_FACTORY_FEATURES.put("http://xml.org/sax/features/external-general-entities",
      false);
    DOCUMENT_BUILDER_FACTORY_FEATURES.put("http://xml.org/sax/features/external-parameter-entities",
      false);
    DOCUMENT_BUILDER_FACTORY_FEATURES.put("http://apache.org/xml/features/nonvalidating/load-external-dtd",
      false);

    // These go through setAttribute rather than setFeature, which is why they live in a separate
    // map typed Object; an implementation that does not know them throws IllegalArgumentException,
    // which is caught during application.
    DOCUMENT_BUILDER_FACTORY_ATTRIBUTES.put(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    DOCUMENT_BUILDER_FACTORY_ATTRIBUTES.put(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");

    // Same URIs as the DOM table except that the DOCTYPE feature is true, so a SAX parser from a
    // protected factory refuses any document that declares a DOCTYPE.
    SAX_PARSER_FACTORY_FEATURES.put("http://javax.xml.XMLConstants/feature/secure-processing",
      true);
    SAX_PARSER_FACTORY_FEATURES.put("http://apache.org/xml/features/disallow-doctype-decl",
      true);
    SAX_PARSER_FACTORY_FEATURES.put("http://xml.org/sax/features/external-general-entities",
      false);
    SAX_PARSER_FACTORY_FEATURES.put("http://xml.org/sax/features/external-parameter-entities",
      false);
    SAX_PARSER_FACTORY_FEATURES.put("http://apache.org/xml/features/nonvalidating/load-external-dtd",
      false);

    // The only setting the TransformerFactory receives through a table.
    TRANSFORMER_FACTORY_FEATURES.put("http://javax.xml.XMLConstants/feature/secure-processing",
      true);

    // The DTD and schema access properties are given different values here, matching the existing
    // note that external schemas remain reachable.
    SCHEMA_FACTORY_PROPERTIES.put(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    SCHEMA_FACTORY_PROPERTIES.put(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "all");

    // Values are boxed Booleans stored as Object because XMLInputFactory.setProperty takes an
    // Object.
    XML_INPUT_FACTORY_PROPERTIES.put(XMLInputFactory.SUPPORT_DTD, false);
    XML_INPUT_FACTORY_PROPERTIES.put(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
      false);

    // Secure the static factory
    protectXmlInputFactory(XML_INPUT_FACTORY);
  }

  /**
   * Enables secure processing and disallows the following features: <br>
   * - Usage of external general and parameter entities <br>
   * - Loading of external DTDs and access to external DTDs and schemas <br>
   * - XInclude and expansion of entity references <br>
   * <br>
   * Note: DOCTYPE declarations themselves stay allowed.
   * 
   * @param factory The factory to securely configure
   */
  public static void protectFactoryAgainstXXE(DocumentBuilderFactory factory)
  {
    protectDocumentBuilderFactory(factory);
  }

  /**
   * Disallows the following features: <br>
   * - DOCTYPE declarations as well as usage of general and parameter entities <br>
   * <br>
   * Note: Disabling DOCTYPE and general/parameter entities prevents most XXE
   * attacks. In some scenarios it might be needed to enable internal DTDs only,
   * e.g. for restricted entity usage and default attribute declarations.
   * 
   * @param factory The factory to securely configure
   */
  public static void protectFactoryAgainstXXE(SAXParserFactory factory)
  {
    protectSaxParserFactory(factory);
  }

  /**
   * Enables the feature 'secure processing' on the factory. Note: The feature
   * 'secure processing' only disables external document functions, but not all
   * XXE prevention options.
   * 
   * @param factory The factory to securely configure
   */
  public static void protectFactoryAgainstXXE(TransformerFactory factory)
  {
    protectTransformerFactory(factory);
  }

  /**
   * Restrict external access, i.e. disallowing access to external DTDs.
   * External schemas remain accessible.
   * 
   * @param factory The factory to securely configure
   */
  public static void protectFactoryAgainstXXE(SchemaFactory factory)
  {
    protectSchemaFactory(factory);
  }

  /**
   * Restrict external access, i.e. disallowing DTD/Entity resolution. This has
   * the following features: <br>
   * - DOCTYPE declarations as well as usage of external entities are disabled
   * <br>
   * Note: Disabling DTD/Entity resolution prevents most XXE and Billion Laugh
   * attacks.
   * 
   * @param factory The factory to securely configure
   */
  public static void protectFactoryAgainstXXE(XMLInputFactory factory)
  {
    protectXmlInputFactory(factory);
  }

  /**
   * Protect against XXE. To do so, a file is opened with an XMLStreamReader
   * obtained from {@link XMLInputFactory}, which was protected.
   * 
   * @param file The file to protect against XXE - may be null
   * @return An XMLStreamReader of the file or null, if file was null
   * @throws IOException if the file cannot be opened
   * @throws XMLStreamException See
   *           {@link XMLInputFactory#createXMLStreamReader(java.io.InputStream)}
   */
  public static XMLStreamReader protectFileAgainstXXE(File file) throws IOException,
    XMLStreamException
  {
    // Null input yields null instead of an exception, so callers must check the result.
    if (file == null)
    {
      return null;
    }
    // Files.readAllBytes reads the whole file and closes it before parsing starts, so the returned
    // reader holds no open file handle. The cost is that the entire file sits on the heap. Every
    // call shares the single factory secured in the static block.
    return XML_INPUT_FACTORY.createXMLStreamReader(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
  }

  /**
   * Create an absolute path-name from a path-name that is supposed to be
   * relative to the current directory ("."). The usage of such a
   * declared-to-be-relative name in construction of another {@link File} object
   * might exploit path-slip-attacks. So provide a secure/protected method to
   * prevent this.
   * 
   * @param relativeFilename The relative path-name as a string - may be null
   * @return The absolute file object of file or null, if it was null
   * @throws IOException if the resulting path does not lie below the current
   *           directory - see also {@link #createSecurePathname(File, String)}
   */
  public static File createSecurePathname(String relativeFilename) throws IOException
  {
    // Null is passed through as null, matching the two-argument overload, which would also return
    // null.
    if (relativeFilename == null)
    {
      return null;
    }

    // A File of "." resolves against the process working directory, so the same relative name can
    // yield different results if the process runs from another directory.
    return createSecurePathname(new File("."), relativeFilename);
  }

  /**
   * Create an absolute path-name from a pathEntry and a path-name that is
   * supposed to be relative to rootPathEntry. The usage of such a
   * declared-to-be-relative name in construction of another {@link File} object
   * might exploit path-slip-attacks. So provide a secure/protected method to
   * prevent this.
   * 
   * @param rootPathEntry The directory that is declared as the root of all the
   *          relative filename, i.e. all filenames are relative to
   *          rootPathEntry, and no filename may end up outside rootPathEntry -
   *          may be null
   * @param relativeFilename The relative path-name as a string - may be null
   * @return The absolute file object of file or null, if one of the arguments
   *         was null
   * @throws IOException if the canonical resulting path does not lie below
   *           rootPathEntry or cannot be determined
   */
  public static File createSecurePathname(File rootPathEntry, String relativeFilename) throws IOException
  {
    // Either argument being null gives null, not an exception, so callers cannot tell a missing
    // root from a missing name.
    if (null == rootPathEntry
        || null == relativeFilename)
    {
      return null;
    }

    // Canonicalizing removes "." and ".." segments before the check. For example, root /data with
    // "a/../../etc" becomes /etc, whose parents are / and then null, so the check fails and the
    // method throws.
    File newPathname = new File(rootPathEntry, relativeFilename).getCanonicalFile();
    // The root is passed uncanonicalized; isChildFileEntryOf canonicalizes it itself, so "." and a
    // full path to the same directory behave alike.
    if (!isChildFileEntryOf(rootPathEntry, newPathname))
    {
      // Thrown, not logged, so a rejected name can never be used by accident as a returned File.
      throw new IOException("Potential path-slip attack detected");
    }
    return newPathname;
  }

  /**
   * Checks if a given pathname is the child of another pathname, i.e. the latter
   * must be part of the pathname of the former.
   * @param rootPathEntry The directory that is declared as the root of
   *          childFileEntry, i.e. all filenames are relative to rootPathEntry,
   *          and the childFileEntry may not end up outside rootPathEntry - may be null
   * @param childFileEntry The childFileEntry to check, must be a validated/completed pathname - may be null
   * @return <code>true</code> if it is a child of rootPathEntry
   * @throws IOException if a canonical path cannot be determined
   */
  public static boolean isChildFileEntryOf(File rootPathEntry, File childFileEntry) throws IOException
  {
    // Null on either side counts as "not a child", which createSecurePathname turns into an
    // IOException after its own null checks.
    if (null == rootPathEntry
        || null == childFileEntry)
    {
      return false;
    }
    // We have to check for canonical path names, since otherwise something like
    // /path/to/good/file/../../../bad/entry
    // would be not considered wrong, i.e. no '..' in it. But at the end it is
    // /path/bad/entry, which might escape the real root directory of all archive entries
    File ancestor = childFileEntry.getCanonicalFile();
    // Both sides must be canonical for File.equals to match, because equals compares pathnames
    // textually and does not resolve them.
    File canonicalPathname = rootPathEntry.getCanonicalFile();
    // The walk begins with the child's parent, so the child itself is never compared. A child
    // equal to the root returns false, which means createSecurePathname throws for a relative name
    // of ".".
    do
    {
      ancestor = ancestor.getParentFile();
      if (null == ancestor)
      {
        break;
      }
      // For example, with root /data and child /data/x/y, the walk sees /data/x and then /data,
      // which matches and returns true.
      if (ancestor.equals(canonicalPathname))
      {
        // The root directory is an ancestor of the child
        return true;
      }
    }
    while (true);
    // Reached once getParentFile returns null above the filesystem root without meeting the root
    // directory.
    return false;
  }

  /**
   * Set all available/required attributes for protection of the factory against XXE.
   * @param xmlInputFactory The factory to secure, may be null
   */
  private static void protectXmlInputFactory(XMLInputFactory xmlInputFactory)
  {
    // A null factory is ignored silently; this also covers the static block if
    // XMLInputFactory.newInstance were ever to return null.
    if (xmlInputFactory == null)
    {
      return;
    }
    // HashMap iteration order is undefined, so the properties are applied in no fixed order; each
    // setting is independent and a failure on one does not stop the others.
    for (Map.Entry<String, Object> property : XML_INPUT_FACTORY_PROPERTIES.entrySet())
    {
      try
      {
        // XMLInputFactory.setProperty signals an unknown or unsupported property with
        // IllegalArgumentException, the only exception caught here.
        xmlInputFactory.setProperty(property.getKey(), property.getValue());
      }
      catch (IllegalArgumentException e)
      {
        LOGGER.warn("Cannot set property '" + property.getKey()
                    + "' to protect XMLInputFactory '"
                    + xmlInputFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
  }

  /**
   * Set all available/required attributes for protection of the factory against XXE.
   * @param schemaFactory The factory to secure, may be null
   */
  private static void protectSchemaFactory(SchemaFactory schemaFactory)
  {
    if (schemaFactory == null)
    {
      return;
    }
    for (Map.Entry<String, Object> property : SCHEMA_FACTORY_PROPERTIES.entrySet())
    {
      try
      {
        // SchemaFactory.setProperty reports an unknown name and an unsupported value as two
        // distinct SAX exceptions; both are treated alike and only logged.
        schemaFactory.setProperty(property.getKey(), property.getValue());
      }
      catch (SAXNotRecognizedException
             | SAXNotSupportedException e)
      {
        LOGGER.warn("Cannot set property '" + property.getKey()
                    + "' to protect SchemaFactory '"
                    + schemaFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
  }

  /**
   * Set all available/required attributes for protection of the
   * TransformerFactory against XXE.
   * @param transformerFactory The TransformerFactory to secure, may be null
   */
  private static void protectTransformerFactory(TransformerFactory transformerFactory)
  {
    if (transformerFactory == null)
    {
      return;
    }
    for (Entry<String, Boolean> feature : TRANSFORMER_FACTORY_FEATURES.entrySet())
    {
      try
      {
        // The Boolean is unboxed for setFeature; a null value in the table would throw
        // NullPointerException here, outside the caught exception type.
        transformerFactory.setFeature(feature.getKey(),
          feature.getValue().booleanValue());
      }
      catch (TransformerConfigurationException e)
      {
        LOGGER.warn("Cannot set feature '" + feature.getKey()
                    + "' to protect TransformerFactory '"
                    + transformerFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
    // Attributes fail with IllegalArgumentException rather than TransformerConfigurationException,
    // so they need their own loop and catch.
    for (Entry<String, Object> attribute : TRANSFORMER_FACTORY_ATTRIBUTES.entrySet())
    {
      try
      {
        transformerFactory.setAttribute(attribute.getKey(), attribute.getValue());
      }
      catch (IllegalArgumentException e)
      {
        LOGGER.warn("Cannot set attribute '" + attribute.getKey()
                    + "' to protect TransformerFactory '"
                    + transformerFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
  }

  /**
   * Set all available/required attributes for protection of the
   * SAXParserFactory against XXE.
   * @param saxParserFactory The SAXParserFactory to secure, may be null
   */
  private static void protectSaxParserFactory(SAXParserFactory saxParserFactory)
  {
    if (saxParserFactory == null)
    {
      return;
    }
    for (Entry<String, Boolean> feature : SAX_PARSER_FACTORY_FEATURES.entrySet())
    {
      try
      {
        // SAXParserFactory.setFeature can fail with three checked exceptions, all caught so that
        // one unsupported feature does not stop the rest.
        saxParserFactory.setFeature(feature.getKey(), feature.getValue().booleanValue());
      }
      catch (ParserConfigurationException
             | SAXNotRecognizedException
             | SAXNotSupportedException e)
      {
        LOGGER.warn("Cannot set feature '" + feature.getKey()
                    + "' to protect SAXParserFactory '"
                    + saxParserFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
    // Set unconditionally after the table, not from it, and outside any try, so an exception from
    // setXIncludeAware would reach the caller.
    saxParserFactory.setXIncludeAware(false);
  }

  /**
   * Set all available/required attributes for protection of the
   * DocumentBuilderFactory against XXE.
   * @param documentBuilderFactory The DocumentBuilderFactory to secure, may be null
  */
  private static void protectDocumentBuilderFactory(DocumentBuilderFactory documentBuilderFactory)
  {
    if (documentBuilderFactory == null)
    {
      return;
    }
    for (Entry<String, Boolean> feature : DOCUMENT_BUILDER_FACTORY_FEATURES.entrySet())
    {
      try
      {
        // DocumentBuilderFactory.setFeature reports an unsupported feature only through
        // ParserConfigurationException, which is logged before the loop moves to the next entry.
        documentBuilderFactory.setFeature(feature.getKey(),
          feature.getValue().booleanValue());
      }
      catch (ParserConfigurationException e)
      {
        LOGGER.warn("Cannot set feature '" + feature.getKey()
                    + "' to protect DocumentBuilderFactory '"
                    + documentBuilderFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
    for (Entry<String, Object> attribute : DOCUMENT_BUILDER_FACTORY_ATTRIBUTES.entrySet())
    {
      try
      {
        // Attributes are applied after features; the loops share no state, so their order only
        // affects the sequence of any warnings.
        documentBuilderFactory.setAttribute(attribute.getKey(), attribute.getValue());
      }
      catch (IllegalArgumentException e)
      {
        LOGGER.warn("Cannot set attribute '" + attribute.getKey()
                    + "' to protect DocumentBuilderFactory '"
                    + documentBuilderFactory.getClass().getName()
                    + "' against XXE attacks!");
      }
    }
    // Like the SAX helper, XInclude is switched off directly instead of through a table entry.
    documentBuilderFactory.setXIncludeAware(false);
    // With expansion off, entity references stay as reference nodes in the built DOM instead of
    // being replaced by their replacement text.
    documentBuilderFactory.setExpandEntityReferences(false);
  }

}
