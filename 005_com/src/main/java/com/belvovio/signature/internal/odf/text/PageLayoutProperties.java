/*
 * Holds the page-layout properties of an ODF text style, reads them from an XmlReader and writes
 * them back through an XmlWriter. readXml first calls readAttributes, which maps each attribute to
 * a field through the shared attributeIndex table: it tries the local name first and then the
 * resolved qualified name. readXml then walks the child elements. Those matching table indices 0-2
 * are wrapped as NamedChoice style elements, and every other child is kept as a ShapeStyle2.
 * writeXml emits each attribute only when it differs from the unset marker set in initDefaults,
 * then writes the style elements, then the other elements. createStyleElement, reached through
 * styleElementFactory, appends new empty style elements to the same list that writeXml reads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.engine.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.slides.serialization.helpers.TypeHelper;

import java.util.Iterator;

public class PageLayoutProperties extends ShapeElementBase {
  private String pageWidth;
  private String pageHeight;
  private String numFormat;
  /**
   * Tri-state byte produced by parseBooleanValue: -1 means unset, and writeXml writes "true" for 1
   * and "false" for any other value.
   */
  private byte numLetterSync;
  private String numPrefix;
  private String numSuffix;
  private String paperTrayName;
  /**
   * Integer code from GlyphId.parse. The value 0 counts as absent and is never written out.
   */
  private int printOrientation;
  private String marginLeft;
  private String marginRight;
  private String marginTop;
  private String marginBottom;
  private String margin;
  private String border;
  private String borderTop;
  private String borderBottom;
  private String borderLeft;
  private String borderRight;
  private String borderLineWidth;
  private String borderLineWidthTop;
  private String borderLineWidthBottom;
  private String borderLineWidthLeft;
  private String borderLineWidthRight;
  private String padding;
  private String paddingTop;
  private String paddingBottom;
  private String paddingLeft;
  private String paddingRight;
  private String shadow;
  private String backgroundColor;
  private String registerTruthRefStyleName;
  private String print;
  private int printPageOrder;
  private String firstPageNumber;
  private String scaleTo;
  /**
   * Unsigned 32-bit value kept in a long. 4294967295 is the unset marker that writeXml checks for.
   */
  private long scaleToPages;
  private int tableCentering;
  private String footnoteMaxHeight;
  private int writingMode;
  private int layoutGridMode;
  private String layoutGridBaseHeight;
  private String layoutGridRubyHeight;
  private long layoutGridLines;
  private String layoutGridColor;
  private byte layoutGridRubyBelow;
  private byte layoutGridPrint;
  private byte layoutGridDisplay;
  /**
   * Style children in insertion order. writeXml walks this list in that order.
   */
  private GenericList<NamedChoice> styleElements;
  /**
   * Children whose local name matches none of table indices 0-2, kept in read order and written
   * after the style elements.
   */
  private GenericList<ShapeStyle2> anyElements;
  /**
   * The position of each name is the case number used by every switch in this class. Indices 0-2
   * are child element names and 3-49 are prefixed attribute names. Inserting or reordering entries
   * would shift every case at once.
   */
  private static final NameTable attributeIndex = new NameTable("background-image", "columns", "footnote-sep", "fo:page-width", "fo:page-height", "style:num-format", "style:num-letter-sync", "style:num-prefix", "style:num-suffix", "style:paper-tray-name", "style:print-orientation", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:background-color", "style:register-truth-ref-style-name", "style:print", "style:print-page-order", "style:first-page-number", "style:scale-to", "style:scale-to-pages", "style:table-centering", "style:footnote-max-height", "style:writing-mode", "style:layout-grid-mode", "style:layout-grid-base-height", "style:layout-grid-ruby-height", "style:layout-grid-lines", "style:layout-grid-color", "style:layout-grid-ruby-below", "style:layout-grid-print", "style:layout-grid-display");
  /**
   * Built in initDelegates. This one routes element names to createStyleElement.
   */
  private NamedChoice.CreatorDelegate styleElementFactory;
  private RootNamespaces.Callback anyElementFactory;
  private ShapeStyle2.Options anyElementAppender;

  @Override
  protected void readXml(XmlReader reader) {
    // Captured before readAttributes moves the reader across the attributes. It is later compared
    // with each node's name to find this element's own end tag.
    String name = reader.getName();
    readAttributes(reader);
    // An empty element has no children and no end tag, so returning here keeps the loop from
    // reading into the following sibling.
    if (reader.isEmptyElement())
      return;
    // Reset to false after each pass, so the loop condition always advances by calling
    // reader.read() and stops when it returns false.
    boolean readContent = false;
    // Each pass reads and handles one node; the loop ends at the end of input or at this element's
    // own end tag.
    for (; (readContent && !reader.isEof()) || reader.read(); readContent = false) {
      // The name comparison goes through equalsNullSafe, so a node with a null name cannot cause
      // an exception here.
      if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
        break;
      if (reader.getNodeType() == 1) {
        // The lookup uses the local name, so a prefixed child such as style:columns matches. Only
        // indices 0-2 become style elements.
        switch (PageLayoutProperties.attributeIndex.indexOf(reader.getLocalName())) {
          case 0: {
            // The stored name is the fixed table entry, not the prefixed name from the input, so
            // writeXml can look it up again by index.
            NamedChoice newValue = new NamedChoice("background-image", new BackgroundImageStyle(reader));
            styleElements.addItem(newValue);
            break;
          }
          case 1: {
            NamedChoice newValue = new NamedChoice("columns", new ColumnsStyle(reader));
            styleElements.addItem(newValue);
            break;
          }
          case 2: {
            NamedChoice newValue = new NamedChoice("footnote-sep", new ColumnSeparatorStyle2(reader));
            styleElements.addItem(newValue);
            break;
          }
          default: {
            // Any index other than 0-2 lands here, including -1 and the attribute indices 3-49.
            anyElements.addItem(new ShapeStyle2(reader));
            break;
          }
        }
      }
    }
  }

  private void readAttributes(XmlReader reader) {
    // Visits every attribute of the current element. Those with prefix xmlns are skipped before
    // any lookup.
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getAttributePrefix()))
        continue;
      // Stays true when the local-name lookup hits a case. The default branch sets it to false so
      // the qualified-name retry runs.
      boolean checkQname = true;
      // Indices 0-2 also live in this table but have no case here, so an attribute named like a
      // child element falls through to the retry.
      switch (PageLayoutProperties.attributeIndex.indexOf(reader.getLocalName())) {
        case 3:
          pageWidth = reader.getValue();
          break;
        case 4:
          pageHeight = reader.getValue();
          break;
        case 5:
          numFormat = reader.getValue();
          break;
        case 6:
          // Stored as the tri-state byte, so writeXml can tell an explicit false apart from an
          // absent attribute.
          numLetterSync = parseBooleanValue(reader.getValue());
          break;
        case 7:
          numPrefix = reader.getValue();
          break;
        case 8:
          numSuffix = reader.getValue();
          break;
        case 9:
          paperTrayName = reader.getValue();
          break;
        case 10:
          // Each enumerated attribute is stored as an int code. writeXml turns it back into text
          // with the matching format helper of the same class.
          printOrientation = GlyphId.parse(reader.getValue());
          break;
        case 11:
          marginLeft = reader.getValue();
          break;
        case 12:
          marginRight = reader.getValue();
          break;
        case 13:
          marginTop = reader.getValue();
          break;
        case 14:
          marginBottom = reader.getValue();
          break;
        case 15:
          margin = reader.getValue();
          break;
        case 16:
          border = reader.getValue();
          break;
        case 17:
          borderTop = reader.getValue();
          break;
        case 18:
          borderBottom = reader.getValue();
          break;
        case 19:
          borderLeft = reader.getValue();
          break;
        case 20:
          borderRight = reader.getValue();
          break;
        case 21:
          borderLineWidth = reader.getValue();
          break;
        case 22:
          borderLineWidthTop = reader.getValue();
          break;
        case 23:
          borderLineWidthBottom = reader.getValue();
          break;
        case 24:
          borderLineWidthLeft = reader.getValue();
          break;
        case 25:
          borderLineWidthRight = reader.getValue();
          break;
        case 26:
          padding = reader.getValue();
          break;
        case 27:
          paddingTop = reader.getValue();
          break;
        case 28:
          paddingBottom = reader.getValue();
          break;
        case 29:
          paddingLeft = reader.getValue();
          break;
        case 30:
          paddingRight = reader.getValue();
          break;
        case 31:
          shadow = reader.getValue();
          break;
        case 32:
          backgroundColor = reader.getValue();
          break;
        case 33:
          registerTruthRefStyleName = reader.getValue();
          break;
        case 34:
          print = reader.getValue();
          break;
        case 35:
          printPageOrder = WritingDirection2.parse(reader.getValue());
          break;
        case 36:
          firstPageNumber = reader.getValue();
          break;
        case 37:
          scaleTo = reader.getValue();
          break;
        case 38:
          // toUInt32 returns an int, and the mask widens it without sign. For example,
          // "4294967295" becomes int -1, which masks to 4294967295L; that equals the unset marker,
          // so the value is not written back.
          scaleToPages = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
          break;
        case 39:
          tableCentering = RepeatDirection.parseValue(reader.getValue());
          break;
        case 40:
          footnoteMaxHeight = reader.getValue();
          break;
        case 41:
          writingMode = WritingDirection3.parseValue(reader.getValue());
          break;
        case 42:
          layoutGridMode = BorderLineMode.parse(reader.getValue());
          break;
        case 43:
          layoutGridBaseHeight = reader.getValue();
          break;
        case 44:
          layoutGridRubyHeight = reader.getValue();
          break;
        case 45:
          // Same unsigned widening as scaleToPages, with the same unset marker.
          layoutGridLines = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
          break;
        case 46:
          layoutGridColor = reader.getValue();
          break;
        case 47:
          layoutGridRubyBelow = parseBooleanValue(reader.getValue());
          break;
        case 48:
          layoutGridPrint = parseBooleanValue(reader.getValue());
          break;
        case 49:
          layoutGridDisplay = parseBooleanValue(reader.getValue());
          break;
        default:
          // Only the default branch clears the flag, so a hit on any index from 3 to 49 skips the
          // second lookup.
          checkQname = false;
          break;
      }
      // Unknown by local name: retry the lookup with the prefixed name
      if (!checkQname)
        switch (PageLayoutProperties.attributeIndex.indexOf(resolveQualifiedName(reader))) {
          case 3:
            pageWidth = reader.getValue();
            break;
          case 4:
            pageHeight = reader.getValue();
            break;
          case 5:
            numFormat = reader.getValue();
            break;
          case 6:
            numLetterSync = parseBooleanValue(reader.getValue());
            break;
          case 7:
            numPrefix = reader.getValue();
            break;
          case 8:
            numSuffix = reader.getValue();
            break;
          case 9:
            paperTrayName = reader.getValue();
            break;
          case 10:
            printOrientation = GlyphId.parse(reader.getValue());
            break;
          case 11:
            marginLeft = reader.getValue();
            break;
          case 12:
            marginRight = reader.getValue();
            break;
          case 13:
            marginTop = reader.getValue();
            break;
          case 14:
            marginBottom = reader.getValue();
            break;
          case 15:
            margin = reader.getValue();
            break;
          case 16:
            border = reader.getValue();
            break;
          case 17:
            borderTop = reader.getValue();
            break;
          case 18:
            borderBottom = reader.getValue();
            break;
          case 19:
            borderLeft = reader.getValue();
            break;
          case 20:
            borderRight = reader.getValue();
            break;
          case 21:
            borderLineWidth = reader.getValue();
            break;
          case 22:
            borderLineWidthTop = reader.getValue();
            break;
          case 23:
            borderLineWidthBottom = reader.getValue();
            break;
          case 24:
            borderLineWidthLeft = reader.getValue();
            break;
          case 25:
            borderLineWidthRight = reader.getValue();
            break;
          case 26:
            padding = reader.getValue();
            break;
          case 27:
            paddingTop = reader.getValue();
            break;
          case 28:
            paddingBottom = reader.getValue();
            break;
          case 29:
            paddingLeft = reader.getValue();
            break;
          case 30:
            paddingRight = reader.getValue();
            break;
          case 31:
            shadow = reader.getValue();
            break;
          case 32:
            backgroundColor = reader.getValue();
            break;
          case 33:
            registerTruthRefStyleName = reader.getValue();
            break;
          case 34:
            print = reader.getValue();
            break;
          case 35:
            printPageOrder = WritingDirection2.parse(reader.getValue());
            break;
          case 36:
            firstPageNumber = reader.getValue();
            break;
          case 37:
            scaleTo = reader.getValue();
            break;
          case 38:
            scaleToPages = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
            break;
          case 39:
            tableCentering = RepeatDirection.parseValue(reader.getValue());
            break;
          case 40:
            footnoteMaxHeight = reader.getValue();
            break;
          case 41:
            writingMode = WritingDirection3.parseValue(reader.getValue());
            break;
          case 42:
            layoutGridMode = BorderLineMode.parse(reader.getValue());
            break;
          case 43:
            layoutGridBaseHeight = reader.getValue();
            break;
          case 44:
            layoutGridRubyHeight = reader.getValue();
            break;
          case 45:
            layoutGridLines = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
            break;
          case 46:
            layoutGridColor = reader.getValue();
            break;
          case 47:
            layoutGridRubyBelow = parseBooleanValue(reader.getValue());
            break;
          case 48:
            layoutGridPrint = parseBooleanValue(reader.getValue());
            break;
          case 49:
            layoutGridDisplay = parseBooleanValue(reader.getValue());
            break;
        }
    }
    // Moves the reader off the last attribute, so that readXml's isEmptyElement check and read
    // loop work on the element itself.
    reader.moveToContent();
  }

  /**
   * Fills the object from the reader through the inherited readFrom. The no-argument form calls
   * resetState instead.
   */
  public PageLayoutProperties(XmlReader reader) {
    super();
    readFrom(reader);
  }

  public PageLayoutProperties() {
    super();
    resetState();
  }

  // -1 marks an unset boolean, 4294967295 an unset unsigned 32-bit value
  @Override
  protected void initDefaults() {
    // Enum fields start at 0 to match the != 0 tests in writeXml. Both lists are created here so
    // that readXml and createStyleElement can append to them without null checks.
    numLetterSync = -1;
    printOrientation = 0;
    printPageOrder = 0;
    scaleToPages = 4294967295L;
    tableCentering = 0;
    writingMode = 0;
    layoutGridMode = 0;
    layoutGridLines = 4294967295L;
    layoutGridRubyBelow = -1;
    layoutGridPrint = -1;
    layoutGridDisplay = -1;
    styleElements = new GenericList<NamedChoice>();
    anyElements = new GenericList<ShapeStyle2>();
  }

  @Override
  protected void initDelegates() {
    // Maps an element name to a new empty style element. The delegate only forwards to
    // createStyleElement, which also stores the new element.
    styleElementFactory = new NamedChoice.CreatorDelegate() {
      @Override
      public String getDelegateId() {
        // A fixed identifier string for this delegate. No other code in this class reads it.
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AddStrictElementInternal(System.String)";
      }

      @Override
      public NamedChoice createPosition(String elementName) {
        return createStyleElement(elementName);
      }
    };
    // This delegate and anyElementAppender override only getDelegateId here and add no element
    // handling of their own.
    anyElementFactory = new RootNamespaces.Callback() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AddAnyElementInternal()";
      }
    };
    anyElementAppender = new ShapeStyle2.Options() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
      }
    };
  }

  @Override
  protected void afterInit() {
  }

  @Override
  public void writeXml(final String xmlPrefix, final XmlWriter writer, final String qualifiedName) {
    // All attributes must be written before any child element, so the child loops come after the
    // attribute block.
    writer.writeStartElement(xmlPrefix, qualifiedName, null);
    // String attributes are skipped only when null, so an empty string is still written as an
    // empty attribute value.
    if (pageWidth != null)
      writer.writeAttributeString("fo:page-width", pageWidth);
    if (pageHeight != null)
      writer.writeAttributeString("fo:page-height", pageHeight);
    if (numFormat != null)
      writer.writeAttributeString("style:num-format", numFormat);
    // For example, numLetterSync = 0 writes "false", 1 writes "true", and -1 writes nothing.
    if (numLetterSync != -1)
      writer.writeAttributeString("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
    if (numPrefix != null)
      writer.writeAttributeString("style:num-prefix", numPrefix);
    if (numSuffix != null)
      writer.writeAttributeString("style:num-suffix", numSuffix);
    if (paperTrayName != null)
      writer.writeAttributeString("style:paper-tray-name", paperTrayName);
    // A code of 0 is treated as absent, so an enum whose real value maps to 0 cannot be written
    // out.
    if (printOrientation != 0)
      writer.writeAttributeString("style:print-orientation", GlyphId.format(printOrientation));
    if (marginLeft != null)
      writer.writeAttributeString("fo:margin-left", marginLeft);
    if (marginRight != null)
      writer.writeAttributeString("fo:margin-right", marginRight);
    if (marginTop != null)
      writer.writeAttributeString("fo:margin-top", marginTop);
    if (marginBottom != null)
      writer.writeAttributeString("fo:margin-bottom", marginBottom);
    if (margin != null)
      writer.writeAttributeString("fo:margin", margin);
    if (border != null)
      writer.writeAttributeString("fo:border", border);
    if (borderTop != null)
      writer.writeAttributeString("fo:border-top", borderTop);
    if (borderBottom != null)
      writer.writeAttributeString("fo:border-bottom", borderBottom);
    if (borderLeft != null)
      writer.writeAttributeString("fo:border-left", borderLeft);
    if (borderRight != null)
      writer.writeAttributeString("fo:border-right", borderRight);
    if (borderLineWidth != null)
      writer.writeAttributeString("style:border-line-width", borderLineWidth);
    if (borderLineWidthTop != null)
      writer.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
    if (borderLineWidthBottom != null)
      writer.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
    if (borderLineWidthLeft != null)
      writer.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
    if (borderLineWidthRight != null)
      writer.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
    if (padding != null)
      writer.writeAttributeString("fo:padding", padding);
    if (paddingTop != null)
      writer.writeAttributeString("fo:padding-top", paddingTop);
    if (paddingBottom != null)
      writer.writeAttributeString("fo:padding-bottom", paddingBottom);
    if (paddingLeft != null)
      writer.writeAttributeString("fo:padding-left", paddingLeft);
    if (paddingRight != null)
      writer.writeAttributeString("fo:padding-right", paddingRight);
    if (shadow != null)
      writer.writeAttributeString("style:shadow", shadow);
    if (backgroundColor != null)
      writer.writeAttributeString("fo:background-color", backgroundColor);
    if (registerTruthRefStyleName != null)
      writer.writeAttributeString("style:register-truth-ref-style-name", registerTruthRefStyleName);
    if (print != null)
      writer.writeAttributeString("style:print", print);
    if (printPageOrder != 0)
      writer.writeAttributeString("style:print-page-order", WritingDirection2.format(printPageOrder));
    if (firstPageNumber != null)
      writer.writeAttributeString("style:first-page-number", firstPageNumber);
    if (scaleTo != null)
      writer.writeAttributeString("style:scale-to", scaleTo);
    // The mask keeps the test in the unsigned 32-bit range. For example, 12 is written as "12",
    // while 4294967295 is left out.
    if ((scaleToPages & 0xffffffffL) != 4294967295L)
      writer.writeAttributeString("style:scale-to-pages", XmlConvert.formatUInt32(scaleToPages));
    if (tableCentering != 0)
      writer.writeAttributeString("style:table-centering", RepeatDirection.toXmlName(tableCentering));
    if (footnoteMaxHeight != null)
      writer.writeAttributeString("style:footnote-max-height", footnoteMaxHeight);
    if (writingMode != 0)
      writer.writeAttributeString("style:writing-mode", WritingDirection3.toXmlName(writingMode));
    if (layoutGridMode != 0)
      writer.writeAttributeString("style:layout-grid-mode", BorderLineMode.format(layoutGridMode));
    if (layoutGridBaseHeight != null)
      writer.writeAttributeString("style:layout-grid-base-height", layoutGridBaseHeight);
    if (layoutGridRubyHeight != null)
      writer.writeAttributeString("style:layout-grid-ruby-height", layoutGridRubyHeight);
    if ((layoutGridLines & 0xffffffffL) != 4294967295L)
      writer.writeAttributeString("style:layout-grid-lines", XmlConvert.formatUInt32(layoutGridLines));
    if (layoutGridColor != null)
      writer.writeAttributeString("style:layout-grid-color", layoutGridColor);
    if (layoutGridRubyBelow != -1)
      writer.writeAttributeString("style:layout-grid-ruby-below", layoutGridRubyBelow == 1 ? "true" : "false");
    if (layoutGridPrint != -1)
      writer.writeAttributeString("style:layout-grid-print", layoutGridPrint == 1 ? "true" : "false");
    if (layoutGridDisplay != -1)
      writer.writeAttributeString("style:layout-grid-display", layoutGridDisplay == 1 ? "true" : "false");
    // Each style element is written with prefix "style" and its stored table name, such as
    // "columns".
    Iterator<NamedChoice> iterator = styleElements.iterator();
    try {
      while (iterator.hasNext()) {
        NamedChoice item = iterator.next();
        // A NamedChoice whose name is not at index 0-2 matches no case and is skipped without
        // output.
        switch (PageLayoutProperties.attributeIndex.indexOf(item.getName())) {
          case 0: {
            ((BackgroundImageStyle) item.getValue()).writeXml("style", writer, item.getName());
            break;
          }
          case 1: {
            ((ColumnsStyle) item.getValue()).writeXml("style", writer, item.getName());
            break;
          }
          case 2: {
            ((ColumnSeparatorStyle2) item.getValue()).writeXml("style", writer, item.getName());
            break;
          }
        }
      }
    } finally {
      // The finally block releases a Disposable iterator even when a child's writeXml throws.
      if (TypeHelper.isInstanceOf(iterator, Disposable.class))
        ((Disposable) iterator).dispose();
    }
    Iterator<ShapeStyle2> iterator1 = anyElements.iterator();
    try {
      while (iterator1.hasNext()) {
        ShapeStyle2 item = iterator1.next();
        // An empty prefix and an empty name are passed, so each ShapeStyle2 supplies its own
        // element name when writing.
        item.writeXml("", writer, "");
      }
    } finally {
      if (TypeHelper.isInstanceOf(iterator1, Disposable.class))
        ((Disposable) iterator1).dispose();
    }
    // Closes the element only after both child lists have been written.
    writer.writeEndElement();
  }

  /**
   * Example: "columns" yields a NamedChoice holding a new ColumnsStyle. A name outside indices
   * 0-2, such as "fo:margin", throws BaseException and adds nothing.
   */
  private NamedChoice createStyleElement(String elementName) {
    NamedChoice newElement;
    switch (PageLayoutProperties.attributeIndex.indexOf(elementName)) {
      case 0:
        newElement = new NamedChoice("background-image", new BackgroundImageStyle());
        break;
      case 1:
        newElement = new NamedChoice("columns", new ColumnsStyle());
        break;
      case 2:
        newElement = new NamedChoice("footnote-sep", new ColumnSeparatorStyle2());
        break;
      default:
        throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
    }
    // The element is added before it is returned, so changes the caller makes to it appear in the
    // next writeXml output.
    styleElements.addItem(newElement);
    return newElement;
  }

  public final String getPageWidth() {
    return pageWidth;
  }

  public final void setPageWidth(String value) {
    pageWidth = value;
  }

  public final String getPageHeight() {
    return pageHeight;
  }

  public final void setPageHeight(String value) {
    pageHeight = value;
  }

  /**
   * Returns the raw code. 0 means the attribute was absent and will not be written.
   */
  public final int getPrintOrientation() {
    return printOrientation;
  }

  /**
   * Setting 0 removes the attribute from writeXml output. Any other code is formatted through
   * GlyphId.format when written.
   */
  public final void setPrintOrientation(int value) {
    printOrientation = value;
  }

  public static abstract class Base extends Delegate {
  }

  /**
   * Abstract delegate type whose implementations produce new PageLayoutProperties instances.
   */
  public static abstract class Factory extends Delegate {
    public abstract PageLayoutProperties createInstance();
  }
}
