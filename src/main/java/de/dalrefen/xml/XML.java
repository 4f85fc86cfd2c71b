/*
 * Converts between DOM documents and byte streams or files. Parsing and document creation use one
 * lazily built, namespace-aware DocumentBuilderFactory shared by all calls. Serialization builds a
 * new TransformerFactory on each call, applies setFeatures to it, and writes indented UTF-8 XML
 * with a declaration. Parse and create methods return null instead of throwing when no builder can
 * be made, but parse errors still propagate.
 */
package de.dalrefen.xml;

import de.drariren.utils.secutils.SecurityUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XML
{

  private final static Logger LOG = LogManager.getLogger(XML.class);

  /**
   * Created on first use by getDBWithNSAware and reused afterwards, so its configuration is
   * applied only once, at creation.
   */
  private static DocumentBuilderFactory dbf;

  /**
   * Returns a new DocumentBuilder from the shared factory, or logs the error and returns null if
   * the factory cannot produce one.
   */
  private static DocumentBuilder getDBWithNSAware()
  {
    if (dbf == null)
    {
      dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      SecurityUtils.protectFactoryAgainstXXE(dbf);
    }

    try
    {
      return dbf.newDocumentBuilder();
    }
    catch (ParserConfigurationException ex)
    {
      LOG.error("", ex);
    }

    return null;
  }

  /**
   * @param doc   Document
   * @param file  Datei, deren Inhalt ersetzt wird
   */
  public static void toStream(Document doc, File file) throws IOException, TransformerException
  {
    // FileOutputStream truncates the file at once, and the overload below closes it even when the
    // transform fails.
    toStream(doc, new FileOutputStream(file));
  } // toStream

  public static void toStream(Document _doc, OutputStream _os) throws TransformerException
  {
    // A null stream is skipped silently, so nothing is written and no error is raised.
    if (_os == null)
    {
      return;
    } // if

    try
    {
      // Create transformer and copy the DOM-Tree ...
      final TransformerFactory tf = TransformerFactory.newInstance();
      setFeatures(tf);
      tf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      final Transformer copy = tf.newTransformer();

      // Set output format
      copy.setOutputProperty(OutputKeys.INDENT, "yes");
      copy.setOutputProperty(OutputKeys.METHOD, "xml");
      copy.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
      copy.setOutputProperty(OutputKeys.ENCODING, "utf-8");
      copy.transform(new DOMSource(_doc), new StreamResult(_os));
    } // try
    finally
    {
      // The caller's stream is closed here after both success and failure. Close errors are
      // dropped so they cannot hide a transform exception.
      try
      {
        _os.close();
      } // try
      catch (IOException ex)
      {
        // Ignore this exception
      } // catch
    } // finally
  }

  public static InputStream asStream(Document _doc) throws TransformerException
  {
    // Create transformer and copy the DOM-Tree ...
    final TransformerFactory tf = TransformerFactory.newInstance();
    setFeatures(tf);
    tf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
    final Transformer copy = tf.newTransformer();

    // Set output format
    copy.setOutputProperty(OutputKeys.INDENT, "yes");
    copy.setOutputProperty(OutputKeys.METHOD, "xml");
    copy.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
    copy.setOutputProperty(OutputKeys.ENCODING, "utf-8");

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // Only the root element is serialized, so top-level nodes outside it, such as comments or
    // processing instructions, are left out. toStream passes the whole Document instead.
    DOMSource domSource = new DOMSource(_doc.getDocumentElement());
    copy.transform(domSource, new StreamResult(baos));
    // The whole output is held in memory, and the returned stream reads a copy of those bytes.
    return new ByteArrayInputStream(baos.toByteArray());
  }

  /**
   * @return Document
   */
  public static Document createDocument()
  {

    DocumentBuilder docbuilder = getDBWithNSAware();

    // Null here means the factory could not make a builder, and that failure was already logged.
    if (docbuilder == null)
      return null;

    docbuilder.reset();
    return docbuilder.newDocument();
  } // createDocument


  /**
   * @param xml XML File
   * @return Document
   * @throws SAXException
   * @throws IOException
   */
  public static Document fromStream(File xml) throws SAXException, 
  IOException
  {

    DocumentBuilder docbuilder = getDBWithNSAware();
    if (docbuilder == null)
      return null;

    docbuilder.reset();
    // Malformed or unreadable input raises SAXException or IOException rather than returning null.
    return docbuilder.parse(xml);
  } // fromStream

  /**
   * @param xml XML Stream
   * @return Document
   * @throws SAXException
   * @throws IOException
   */
  public static Document fromStream(InputStream xml) throws SAXException,
  IOException
  {

    DocumentBuilder docbuilder = getDBWithNSAware();
    if (docbuilder == null)
      return null;

    docbuilder.reset();
    return docbuilder.parse(xml);
  } // fromStream

  /**
   * Each setting is tried on its own through addFeature, so an unsupported one is skipped without
   * stopping the rest. The callers then set secure processing again directly, and there an
   * unsupported setting throws.
   */
  public static void setFeatures(final TransformerFactory tf)
  {
    addFeature(tf, "http://apache.org/xml/features/disallow-doctype-decl", true);
    addFeature(tf, "http://xml.org/sax/features/external-general-entities", false);
    addFeature(tf, "http://xml.org/sax/features/external-parameter-entities", false);
    addFeature(tf, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    addFeature(tf, "http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
    addFeature(tf, XMLConstants.FEATURE_SECURE_PROCESSING, true);
    addFeature(tf, XMLConstants.ACCESS_EXTERNAL_DTD, false);
    addFeature(tf, XMLConstants.ACCESS_EXTERNAL_STYLESHEET, false);
  }

  /**
   * Swallows any exception from setFeature, so the caller cannot tell which settings took effect.
   */
  private static void addFeature(TransformerFactory tf, String feature, boolean value)
  {
    try
    {
      tf.setFeature(feature, value);
    }
    catch (Exception e){
      // ignore exceptions if features aren't implemented
    }
  }

}
