/*
 * Reads run property elements into a RunProperties2. writeElement consumes the whole element when
 * the document model is empty; otherwise it loops over the rPr children and hands each one to
 * writeElementContent. That method looks up the child's local name in runPropertyNames and uses
 * the index to choose a property id and a parse method: toggles through readEnumAttribute, sizes
 * and spacing through readIntAttribute, and enumerations through LocaleHelper. Elements whose
 * values live in attributes go to helpers that walk the attributes and look up their names in the
 * same table. Each helper reports an error for a name it does not handle and keeps reading.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class RunPropertiesReader extends PropertyElementWriter
{
  /**
   * The positions in this one table serve as case labels for element names and attribute names
   * alike, so inserting or reordering an entry shifts every case in this class.
   */
  private static final ElementNameTable runPropertyNames = new ElementNameTable("rStyle", "rFonts", "font", "b", "b-cs", "i", "i-cs", "caps", "smallCaps", "strike", "dstrike", "outline", "shadow", "emboss", "imprint", "noProof", "vanish", "snapToGrid", "webHidden", "color", "spacing", "w", "kern", "position", "sz", "sz-cs", "highlight", "u", "effect", "bdr", "shd", "fitText", "vertAlign", "rtl", "cs", "em", "hyphen", "lang", "asianLayout", "specVanish", "sym", "annotation", "gridSpan", "r", "br", "lit", "nor", "scr", "sty", "brk", "aln", "id", "vert", "vert-compress", "combine", "combine-brackets", "ascii", "h-ansi", "fareast", "hint", "val", "rule", "bidi");

  @Override
  final void writeElement(AbstractNodeWriter node, RunProperties2 runProps) throws Exception
  {
    WmlElementReader settings = node.getSettings();
    // With an empty model nothing is applied, but the element is still consumed so the reader
    // stays in step.
    if (node.getDocumentModel().isEmpty())
    {
      settings.finishElement();
    }
    else
    {
      while (settings.isChildNamed("rPr"))
        writeElementContent(node, runProps);
    }
  }

  @Override
  final void writeElementContent(AbstractNodeWriter node, RunProperties2 runProps)
    throws Exception
  {
    WmlElementReader settings = node.getSettings();
    switch (runPropertyNames.indexOf(settings.getLocalName()))
    {
    case 0:
      runProps.setProperty(50, node.hashOf(settings.getAttribute("val", null), 10));
      break;
    case 1:
      // The font attributes on rFonts are read by applyProperties, not by this method.
      applyProperties(settings, runProps);
      break;
    case 2:
      break;
    case 3:
      runProps.setProperty(60, settings.readEnumAttribute());
      break;
    case 4:
      runProps.setProperty(250, settings.readEnumAttribute());
      break;
    case 5:
      runProps.setProperty(70, settings.readEnumAttribute());
      break;
    case 6:
      runProps.setProperty(260, settings.readEnumAttribute());
      break;
    case 7:
      runProps.setProperty(120, settings.readEnumAttribute());
      break;
    case 8:
      runProps.setProperty(110, settings.readEnumAttribute());
      break;
    case 9:
      runProps.setProperty(80, settings.readEnumAttribute());
      break;
    case 10:
      runProps.setProperty(300, settings.readEnumAttribute());
      break;
    case 11:
      runProps.setProperty(90, settings.readEnumAttribute());
      break;
    case 12:
      runProps.setProperty(100, settings.readEnumAttribute());
      break;
    case 13:
      runProps.setProperty(170, settings.readEnumAttribute());
      break;
    case 14:
      runProps.setProperty(180, settings.readEnumAttribute());
      break;
    case 15:
      runProps.setProperty(440, settings.readEnumAttribute());
      break;
    case 16:
      runProps.setProperty(130, settings.readEnumAttribute());
      break;
    case 17:
      runProps.setProperty(330, settings.readEnumAttribute());
      break;
    case 18:
      runProps.setProperty(132, settings.readEnumAttribute());
      break;
    case 19:
      // Without a val attribute the color property is left as it was.
      String str = settings.getAttribute("val", null);
      if (str != null)
        runProps.setProperty(160, ValueConverter.parseColor(str));
      break;
    case 20:
      runProps.setProperty(150, settings.readIntAttribute());
      break;
    case 21:
      runProps.setProperty(290, settings.readIntAttribute());
      break;
    case 22:
      runProps.setProperty(220, settings.readIntAttribute());
      break;
    case 23:
      runProps.setProperty(200, settings.readIntAttribute());
      break;
    case 24:
      runProps.setProperty(190, settings.readIntAttribute());
      break;
    case 25:
      runProps.setProperty(350, settings.readIntAttribute());
      break;
    case 26:
      runProps.setProperty(20, LocaleHelper.parseHighlight(settings.getAttribute("val", null)));
      break;
    case 27:
      readElementContentUnderline(settings, runProps);
      break;
    case 28:
      runProps.setProperty(310, LocaleHelper.parseEffect(settings.getAttribute("val", null)));
      break;
    case 29:
      runProps.setProperty(360, settings.readBorder());
      break;
    case 30:
      runProps.setProperty(370, settings.readFill());
      break;
    case 31:
      // A missing id attribute counts as 0; the pair is built with the value first and the id
      // second.
      int id = settings.getAttributeInt("id", 0);
      int val = settings.readIntAttribute();
      runProps.setProperty(880, new IdValuePair(val, id));
      break;
    case 32:
      runProps.setProperty(210, LocaleHelper.parseVertAlign(settings.getAttribute("val", null)));
      break;
    case 33:
      runProps.setProperty(265, settings.readEnumAttribute());
      break;
    case 34:
      runProps.setProperty(268, settings.readEnumAttribute());
      break;
    case 35:
      runProps.setProperty(770, LocaleHelper.parseEm(settings.getAttribute("val", null)));
      break;
    case 36:
      readHyphenSettings(settings, runProps);
      break;
    case 37:
      readElementContentLanguages(settings, runProps);
      break;
    case 38:
      readAsianLayoutSettings(settings, runProps);
      break;
    case 39:
      runProps.setProperty(10, settings.readEnumAttribute());
      break;
    case 40:
      // Index 40 only consumes the element and sets nothing.
      settings.finishElement();
      break;
    case 41:
      ServiceRegistry.getRunAnnotationReader().read(runProps, node);
      break;
    case 42:
      // Index 42 writes to the enclosing cell found as the ancestor of type 7, not to the run;
      // with no such cell nothing is set.
      Cell c = Adapters.cast(node.getCurrentNode().getAncestorByType(7), Cell.class);
      if (c != null)
        c.getCellAttrs().setProperty(3900, settings.readIntAttribute());
      break;
    case 43:
      ServiceRegistry.getShapeRenderer().apply(node);
      break;
    case 44:
      // Index 44 appends the character from readSymbolChar to the reader's text buffer rather than
      // storing it in the run properties.
      settings.getTextBuffer().append(ElementReader.readSymbolChar(settings, runProps));
      break;
    default:
      // In section-based mode the element first gets a chance to be read as a lit, nor, scr, sty,
      // brk or aln element; anything still unmatched is skipped so reading moves past it.
      if ((!node.isSectionBased()) || (!applySectionProperties(node, runProps)))
        settings.skipElement();
      break;
    }
  }

  @Override
  final void applyProperties(WmlElementReader reader, RunProperties2 runProperties)
  {
    // Inside this loop getLocalName gives the current attribute's name, so the table is indexed
    // with attribute names such as cs, ascii, h-ansi, fareast and hint.
    while (reader.hasNextAttribute())
      switch (runPropertyNames.indexOf(reader.getLocalName()))
      {
      case 34:
        ValueConverter.setOptionalValue(runProperties, 270, reader.getValue(), false);
        break;
      case 56:
        ValueConverter.setOptionalValue(runProperties, 230, reader.getValue(), false);
        break;
      case 57:
        ValueConverter.setOptionalValue(runProperties, 240, reader.getValue(), false);
        break;
      case 58:
        ValueConverter.setOptionalValue(runProperties, 235, reader.getValue(), false);
        break;
      case 59:
        runProperties.setProperty(400, LocaleHelper.parseHint(reader.getValue()));
        break;
      default:
        // An unknown attribute is reported with its name through codes 65536 and 13, and the loop
        // goes on to the next attribute.
        reader.emitError(65536, 13, reader.getLocalName());
      }
  }

  // Reads the color and value attributes of an underline element.
  private static void readElementContentUnderline(WmlElementReader reader, RunProperties2 runProps)
    throws Exception
  {
    while (reader.hasNextAttribute())
      switch (runPropertyNames.indexOf(reader.getLocalName()))
      {
      case 19:
        // Index 19 here is the color attribute on the underline element; it goes to property 450,
        // which is separate from the run color stored under 160.
        runProps.setProperty(450, ValueConverter.parseColor(reader.getValue()));
        break;
      case 60:
        runProps.setProperty(140, LocaleHelper.parseUnderline(reader.getValue()));
        break;
      default:
        reader.emitError(65536, 13, reader.getLocalName());
      }
  }

  // Reads the value character and rule attributes of a hyphen element.
  private static void readHyphenSettings(WmlElementReader reader, RunProperties2 runProps)
    throws Exception
  {
    while (reader.hasNextAttribute())
      switch (runPropertyNames.indexOf(reader.getLocalName()))
      {
      case 60:
        // Only the first character of a non-empty value is kept; for example, a value of "-x"
        // stores '-'. An empty value leaves the property unset.
        if (StringHelper2.hasValue(reader.getValue()))
          runProps.setProperty(470, reader.getValue().charAt(0));
        break;
      case 61:
        runProps.setProperty(460, LocaleHelper.parseHyphenationRule(reader.getValue()));
        break;
      default:
        reader.emitError(65536, 13, reader.getLocalName());
      }
  }

  // Reads the language attributes; falls back to language 0 when none is given.
  private static void readElementContentLanguages(WmlElementReader reader, RunProperties2 runProps)
    throws Exception
  {
    boolean hasLanguage = false;
    while (reader.hasNextAttribute())
      switch (runPropertyNames.indexOf(reader.getLocalName()))
      {
      case 58:
        // Index 58 stores under 390, index 60 under 380 and index 62 under 340; each sets
        // hasLanguage, so the fallback below applies only when none of these is present.
        runProps.setProperty(390, LocaleHelper.parseLanguage(reader.getValue(), false));
        hasLanguage = true;
        break;
      case 60:
        runProps.setProperty(380, LocaleHelper.parseLanguage(reader.getValue(), false));
        hasLanguage = true;
        break;
      case 62:
        runProps.setProperty(340, LocaleHelper.parseLanguage(reader.getValue(), false));
        hasLanguage = true;
        break;
      default:
        reader.emitError(65536, 13, reader.getLocalName());
      }
    if (!hasLanguage)
      runProps.setProperty(380, 0);
  }

  // Reads the attributes of an asian layout element into a new layout object.
  private static void readAsianLayoutSettings(WmlElementReader reader, RunProperties2 runProps)
    throws Exception
  {
    // A fresh layout is built on every call and assigned even when the element has no attributes,
    // in which case it carries the AsianLayout defaults.
    AsianLayout layout = new AsianLayout();
    while (reader.hasNextAttribute())
      switch (runPropertyNames.indexOf(reader.getLocalName()))
      {
      case 51:
        layout.setId(reader.getIntValue());
        break;
      case 52:
        layout.setVertical(reader.getBoolValue());
        break;
      case 53:
        layout.setVerticalCompress(reader.getBoolValue());
        break;
      case 54:
        layout.setCombine(reader.getBoolValue());
        break;
      case 55:
        layout.setCombineBrackets(LocaleHelper.parseBracketType(reader.getValue()));
        break;
      default:
        reader.emitError(65536, 13, reader.getLocalName());
      }
    runProps.setAsianLayout(layout);
  }

  // Applies lit, nor, scr, sty, brk and aln elements; returns false for any other element.
  private static boolean applySectionProperties(AbstractNodeWriter node, RunProperties2 runProps)
    throws Exception
  {
    WmlElementReader reader = node.getSettings();
    switch (runPropertyNames.indexOf(reader.getLocalName()))
    {
    case 45:
      // Each case returns true after it has consumed its element, which tells the caller not to
      // skip that element.
      runProps.setLiteral(reader.readBoolAttribute());
      return true;
    case 46:
      runProps.setNormalText(reader.readBoolAttribute());
      return true;
    case 47:
      runProps.setMathScript(MathValueParser.parseScript(reader.getAttribute("val", null)));
      return true;
    case 48:
      runProps.setMathStyle(MathValueParser.parseStyle(reader.getAttribute("val", null)));
      return true;
    case 49:
      // The brk element is read in full by MathBreakReader.
      runProps.setMathBreak(MathBreakReader.read(reader));
      return true;
    case 50:
      runProps.setAlignmentPoint(reader.readBoolAttribute());
      return true;
    default:
      return false;
    }
  }
}
