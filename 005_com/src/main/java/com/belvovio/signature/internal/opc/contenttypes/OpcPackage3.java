/*
 * Indexes the parts of a zip-based document package and sorts them into roles. Loading turns each
 * archive file entry into a PackagePart2 stored by name in insertion order, passes that map to the
 * manifest reader, then classifies every part. XML parts are typed by their root element name.
 * Meta, styles and content parts fill single fields, or shared namespace-table entries when their
 * path contains "object", and image parts collect in a list. save writes the parts back in map
 * order.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.zip.Entry;
import com.belvovio.signature.internal.c.a.s.i.zip.ZipArchive;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringComparerBase;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocumentReader;

import java.util.Iterator;

public class OpcPackage3
	extends DocumentLoader {
  
  int nextId;

	NamespaceTable namespaces;
  
  /**
   * Keyed by part name with an ordinal comparer; insertion order is the order in which afterLoad
   * classifies parts and save writes them.
   */
  private OrderedDictionary<String, PackagePart2> partsByName;
  
  /**
   * Role fields set by classifyPart; a later part of the same role replaces an earlier one.
   */
  private PackagePart2 xmlPart;
  
  private PackagePart2 packagePart;
  
  private PackagePart2 binaryPart;
  
  private PackagePart2 embeddedPart;
  
  private GenericList<PackagePart2> extraParts;
  
  public final PackagePart2 getEmbeddedPart() {
  	return embeddedPart;
  }

  public final PackagePart2 getXmlPart() {
  	return xmlPart;
  }

  public final PackagePart2 getPackagePart() {
  	return packagePart;
  }

  public final PackagePart2 getBinaryPart() {
  	return binaryPart;
  }
  
  public OpcPackage3() {
    nextId = 0;
    namespaces = new NamespaceTable();
    partsByName = new OrderedDictionary<String, PackagePart2>(StringComparerBase.getOrdinalComparer());
    extraParts = new GenericList<PackagePart2>();
    createDocument();
  }
  
  public OpcPackage3(RandomAccessStream sourceDocument) {
    nextId = 0;
    namespaces = new NamespaceTable();
    partsByName = new OrderedDictionary<String, PackagePart2>(StringComparerBase.getOrdinalComparer());
    extraParts = new GenericList<PackagePart2>();
    load(sourceDocument, true);
  }
  
  @Override
  protected void afterLoad() {
    // Directory entries are skipped, so only files become parts.
    Iterator enum_ = getDocument().getIterator();
    try {
      while (enum_.hasNext()) {
        Entry entry = (Entry) enum_.next();
        if (!entry.isDirectory()) {
    	  // Нужно заменить в именах Entry \ на /. Иначе дальнейшие поиски сломаются.
          entry.setName(StringUtils.replaceChar(entry.getName(), '\\', '/'));
          addZipEntry(entry);
        }
      }
    } finally {
      if ((enum_) instanceof Disposable)
        ((Disposable) enum_).dispose();
    }
    // The manifest reader runs before classification, which switches on contentType, a field that
    // both PackagePart2 constructors leave null.
    OdfManifestReader.readManifest(partsByName);
    addPartsFrom(partsByName.getValues());
  }
  
  public final void addPartsFrom(IList<PackagePart2> parts) {
    Iterator enum_ = parts.getIterator();
    try {
      while (enum_.hasNext())
        classifyPart((PackagePart2) enum_.next());
    } finally {
      if ((enum_) instanceof Disposable)
        ((Disposable) enum_).dispose();
    }
  }
  
  /**
   * Scans every part linearly and returns, in map order, those whose name starts with the prefix,
   * or an empty array when none match.
   */
  public final PackagePart2[] findPartsByName(String partNamePrefix) {
    GenericList<PackagePart2> res = new GenericList<PackagePart2>();
    Iterator enum_ = partsByName.getIterator();
    try {
      while (enum_.hasNext()) {
        DictionaryEntry<String, PackagePart2> de = (DictionaryEntry<String, PackagePart2>) enum_.next();
        if (StringUtils.startsWith(de.getKey(), partNamePrefix))
          res.addItem(de.getValue());
      }
    } finally {
      if ((enum_) instanceof Disposable)
        ((Disposable) enum_).dispose();
    }
    return res.toArray(new PackagePart2[0]);
  }
  
	/**
	 * Acts on the position of the content type in knownContentTypes; a type outside the table
	 * leaves the part unrecorded.
	 */
	public final void classifyPart(PackagePart2 part) {
		switch (knownContentTypes.indexOf(part.contentType)) {
		case 0: // text/xml
	  	// Может ли xml-файл быть для нас полезен?
			String rootName = readRootName(part);
			if (rootName != null && !"".equals(rootName))
				part.contentType = rootName;
    	switch (knownContentTypes.indexOf(part.contentType)) {
		  case 7: // document-meta
		  	// A name that contains "object" once lowercased, e.g. "/Object 1/meta.xml", goes to
		  	// the namespace entry for its normalized name; any other name becomes xmlPart.
		  	if (StringUtils.indexOfString(
		  	    StringUtils.toLower(part.getPartName()),
		  	    "object") == -1)
		  		xmlPart = part;
		  	else {
		  		int c = namespaces.findOrAddEntry(part);
		  		XmlNamespaceEntry entry = namespaces.getEntry(c);
		  		entry.firstPart = part;
		  	}
		    break;
		  case 8: // document-settings
		    packagePart = part;
		    break;
		  case 9: // document-styles
		  	// Styles and content parts split the same way, into binaryPart or secondPart and into
		  	// embeddedPart or thirdPart. One object's three parts therefore share an entry when
		  	// normalize gives their names the same key.
		  	if (StringUtils.indexOfString(
		  	    StringUtils.toLower(part.getPartName()),
		  	    "object") == -1)
		  		binaryPart = part;
		  	else {
		  		int c = namespaces.findOrAddEntry(part);
		  		XmlNamespaceEntry entry = namespaces.getEntry(c);
		  		entry.secondPart = part;
		  	}
        break;
		  case 10: // document-content
		  	if (StringUtils.indexOfString(
		  	    StringUtils.toLower(part.getPartName()),
		  	    "object") == -1)
		  		embeddedPart = part;
		  	else {
		  		int c = namespaces.findOrAddEntry(part);
		  		XmlNamespaceEntry entry = namespaces.getEntry(c);
		  		entry.thirdPart = part;
		  	}
		  	break;
		  }
			break;
		// Parts of the six image types are only listed in extraParts; their bytes are not read.
		case 1: // image/png
		case 2: // image/jpeg
		case 3: // image/gif
		case 4: // image/tiff
		case 5: // image/x-emf 
		case 6: // image/x-wmf
			extraParts.addItem(part);
			break;
		}
	}
  
  /**
   * Order matters, because the case labels in classifyPart are positions in this list.
   */
  private static final NameTable knownContentTypes =
  		new NameTable("text/xml", "image/png", "image/jpeg",
  				"image/gif", "image/tiff" , "image/x-emf", "image/x-wmf",
  				"document-meta", "document-settings", "document-styles",
  				"document-content");
  
  /**
   * Registers the part without classifying it; afterLoad classifies all parts once every entry has
   * been added.
   */
  final void addZipEntry(Entry entry) {
    PackagePart2 part = new PackagePart2(this, entry);
    partsByName.addItem(part.getPartName(), part);
  }
  
  /**
   * Returns the registered part, or creates one with null data, which addPart classifies at once.
   */
  public final PackagePart2 getOrAddPart(String normalizedName) {
    if (partsByName.containsKey(normalizedName))
      return partsByName.get_Item(normalizedName);
    return addPart(normalizedName, null);
  }
  
  public final PackagePart2 addPart(String packageNormalizedPath, byte[] partData) {
    PackagePart2 part = new PackagePart2(this, packageNormalizedPath, partData);
    partsByName.addItem(part.getPartName(), part);
    classifyPart(part);
    return part;
  }
  
  /**
   * Returns null when the archive has no such entry; a runtime error while parsing becomes a
   * PackageException that names the part.
   */
  final String readRootName(PackagePart2 part) {
  	RandomAccessStream s = this.openPartStream(part.getPartName());
  	if (s == null)
  		return null;
    XmlDocumentReader reader = new XmlDocumentReader();
    try {
    	reader.load(s);
    	return reader.getRootElement().getLocalName();
    } catch (RuntimeException ex) {
    	throw new PackageException(StringUtils.concatAll("Error reading \"", part.getPartName(), "\"  part"), ex);
    }
  }
  
  private RandomAccessStream openPartStream(String packageNormalizedPath) {
    // A leading '/' is dropped before the archive lookup, e.g. "/content.xml" is searched as
    // "content.xml"; an empty name fails at charAt(0).
    if (packageNormalizedPath.charAt(0) == '/')
      packageNormalizedPath = StringUtils.substringFrom(packageNormalizedPath, 1);
    Entry entry = getDocument().findEntry(packageNormalizedPath);
    if (entry != null) {
      MemoryStream ms = new MemoryStream();
      entry.copyTo(ms);
      // The stream is rewound to 0 after copying so the XML reader starts at the first byte.
      ms.seek(0L, 0);
      return ms;
    }
    return null;
  }
  
  /// <summary>
  /// Writes all parts into the given archive.
  /// </summary>
  /// <param name="package_">The archive to write to.</param>
  public final void save(ZipArchive package_) {
    // Parts go out in map order, each one uncompressed and with its isIncluded flag.
    Iterator enum_ = partsByName.getValues().getIterator();
    try {
      while (enum_.hasNext()) {
        PackagePart2 kvp = (PackagePart2) enum_.next();
  		package_.setCompressed(false);
        package_.addEntry(StringUtils.substring(kvp.getPartName(), 1, kvp.getPartName().length() - 1), null, kvp.isIncluded());
      }
    } finally {
      if ((enum_) instanceof Disposable)
        ((Disposable) enum_).dispose();
    }
  }
}
