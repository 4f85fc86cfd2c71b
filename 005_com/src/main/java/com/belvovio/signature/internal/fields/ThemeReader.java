/*
 * Reads a theme part's XML into a ThemeOverride model. The three static entry points prepare the
 * model, and a private instance then walks the XML through the shared reader returned by
 * dcr.getSettings(), choosing each branch by the position of the current local name in the static
 * elementNames table. readTheme and readThemeFromRelationship also record the source part and map
 * each internal relationship id to its resolved Part, so later lookups by id find the target.
 * Every entry point ends with popReader, so the part reader must be current when the walk starts:
 * readThemeFromRelationship pushes its own, and readThemeFromPart relies on the caller having
 * pushed one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class ThemeReader extends ShapeTagMapper
  {
  /**
   * Every private read method advances the same reader obtained from this object, so each one must
   * be entered while that reader sits on the element it expects, and it leaves the reader after
   * that element's end.
   */
  private AbstractDocumentReader dcr;
  /**
   * The switch case numbers are positions in the table built in the static block, e.g.
   * "themeElements" is 0, "extLst" 1 and "objectDefaults" 2, so inserting or reordering a name
   * shifts every later case.
   */
  private static final ElementNameTable elementNames;
  
  /**
   * Returns without touching the document when load options skip themes or no part of the theme
   * relationship type is found; otherwise the new theme is attached to the document before its
   * content is read.
   */
  static void readTheme(DocumentBodyReader bodyReader)
    throws Exception
    {
    if (bodyReader.getLoadOptions().shouldSkipTheme())
      return;
    PartWrapper partWrapper;
    if ((partWrapper = bodyReader.createPartReader(bodyReader.getStyleCache().getThemeRelType())) == null)
      return;
    ThemeOverride theme = new ThemeOverride();
    bodyReader.getDocument().setTheme(theme);
    theme.setHeaderFooter(bodyReader.getDocument().getDocumentState().headerFooter);
    theme.setPartContainer(partWrapper.getSourcePart(), partWrapper.getNamespaceURI());
    // Only internal relationships are mapped, keyed by relationship id; e.g. an internal "rId1"
    // pointing at an image part stores that Part under "rId1", while external links are not added.
    for (Iterator iterator = partWrapper.getSourcePart().getRelationships().iterator(); iterator.hasNext();)
      {
      Relationship relationship;
      if (!(relationship = (Relationship)iterator.next()).isExternal())
        {
        Part part = bodyReader.getPartByName(partWrapper.getSourcePart().getTargetUri(relationship));
        theme.getExtraParts().put(relationship.getId(), part);
        }
      }
    ThemeReader themeReader;
    (themeReader = new ThemeReader(bodyReader)).readThemeElements(theme);
    // Popped only after the whole theme has been read, since every read above goes through the
    // current reader.
    bodyReader.popReader();
    }
  
  /**
   * Reads from whatever reader is already current; unlike readTheme it sets no part container or
   * relationship map and returns the theme instead of attaching it to the document.
   */
  static ThemeOverride readThemeFromPart(DocumentBodyReader bodyReader)
    throws Exception
    {
    ThemeOverride theme;
    (theme = new ThemeOverride()).setHeaderFooter(bodyReader.getDocument().getDocumentState().headerFooter);
    ThemeReader themeReader;
    (themeReader = new ThemeReader(bodyReader)).readThemeElements(theme);
    bodyReader.popReader();
    return theme;
    }
  
  /**
   * Returns null when the current part has no related theme-override part. The cast requires the
   * current reader to be a PartWrapper. The override root is read with readThemeChildren, so its
   * color, font and format schemes are read but no theme name or object defaults are.
   */
  static ThemeOverride readThemeFromRelationship(AbstractDocumentReader paramAbstractDocumentReader)
    throws Exception
    {
    String str = paramAbstractDocumentReader.getStyleCache().getThemeOverrideRelType();
    Part themePart;
    if ((themePart = paramAbstractDocumentReader.resolveRelatedPart(((PartWrapper)paramAbstractDocumentReader.getSettings()).getSourcePart(), str)) == null)
      return null;
    PartWrapper partWrapper = new PartWrapper(themePart, paramAbstractDocumentReader.getLoadOptions().getReaderOptions(), 2, paramAbstractDocumentReader.getContext());
    // Pushing makes the override part the source of getSettings() for every read below, until the
    // matching popReader.
    paramAbstractDocumentReader.pushReader(partWrapper);
    ThemeOverride theme;
    (theme = new ThemeOverride()).setHeaderFooter(paramAbstractDocumentReader.getDrawingDocument().getDocumentState().headerFooter);
    theme.setPartContainer(partWrapper.getSourcePart(), partWrapper.getNamespaceURI());
    for (Iterator iterator = partWrapper.getSourcePart().getRelationships().iterator(); iterator.hasNext();)
      {
      Relationship relationship;
      if (!(relationship = (Relationship)iterator.next()).isExternal())
        {
        Part part = paramAbstractDocumentReader.getPartByName(partWrapper.getSourcePart().getTargetUri(relationship));
        theme.getExtraParts().put(relationship.getId(), part);
        }
      }
    ThemeReader themeReader;
    (themeReader = new ThemeReader(paramAbstractDocumentReader)).readThemeChildren(theme);
    paramAbstractDocumentReader.popReader();
    return theme;
    }
  
  private ThemeReader(AbstractDocumentReader paramAbstractDocumentReader)
    {
    dcr = paramAbstractDocumentReader;
    }
  
  /**
   * Reads the name attribute first (empty string when absent) because readNextChild moves off the
   * element's attributes; then each child of the theme element is dispatched by its table index.
   */
  private void readThemeElements(ThemeOverride theme)
    throws Exception
    {
    theme.setName(dcr.getSettings().getAttribute("name", ""));
    while (dcr.getSettings().readNextChild("theme")) {
      switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
        {
        case 2: 
          ExtraData objectDefaults;
          // An empty objectDefaults element sets the fill styles to null rather than to an empty
          // ExtraData, so the theme always ends with the value of the last objectDefaults read.
          if (!dcr.getSettings().isEmptyElement())
            {
            ExtraData defaults = new ExtraData();
            // The name is captured so the loop stops at this element's own end tag.
            String localName = dcr.getSettings().getLocalName();
            while (dcr.getSettings().readNextChild(localName))
              switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
                {
                // Only an extLst with content is reported; an empty one is passed over, and in
                // neither case is it stored.
                case 1: 
                  if (!dcr.getSettings().isEmptyElement())
                    reportUnsupportedTag(dcr.getSettings());
                  break;
                
                // spDef, lnDef and txDef share one structure, so each is parsed by readFillStyles
                // into its own slot.
                case 5: 
                  defaults.setShapeDefault(readFillStyles());
                  break;
                
                case 6: 
                  defaults.setLineDefault(readFillStyles());
                  break;
                
                case 7: 
                  defaults.setTextDefault(readFillStyles());
                  break;
                
                default: 
                  skipUnknownTag(dcr.getSettings());
                  break;
                }
            objectDefaults = defaults;
            }
          else
            objectDefaults = null;
          theme.setFillStyles(objectDefaults);
          break;
        
        case 1: 
          theme.setExtensionList(ExtLstReader.readExtLst(dcr));
          break;
        
        case 0: 
          readThemeChildren(theme);
          break;
        
        // custClrLst and extraClrSchemeLst are skipped whole without the report that
        // skipUnknownTag makes for unrecognised tags.
        case 3: 
        case 4: 
          dcr.getSettings().skipElement();
          break;
        
        default: 
          skipUnknownTag(dcr.getSettings());
        }
      }
    }
  
  /**
   * Builds a fresh FillStyles from the children of the current defaults element. For spPr, bodyPr
   * and lstStyle a new holder is stored first and the reader then fills that same object in place,
   * so the holder must be set before the read call.
   */
  private FillStyles readFillStyles()
    throws Exception
    {
    FillStyles fillStyles = new FillStyles();
    String localName = dcr.getSettings().getLocalName();
    while (dcr.getSettings().readNextChild(localName))
      switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
        {
        case 1: 
          if (!dcr.getSettings().isEmptyElement())
            reportUnsupportedTag(dcr.getSettings());
          break;
        
        case 11: 
          fillStyles.setStyle(StyleReader.readStyles(dcr.getSettings(), dcr.getContext()));
          break;
        
        case 8: 
          fillStyles.setShapeProperties(new ParagraphTextStyle());
          ElementTextReader.readShapeProperties(dcr, fillStyles.getShapeProperties());
          break;
        
        case 9: 
          fillStyles.setBodyProperties(new ParagraphProperties());
          TextBodyReader.readBodyProperties(dcr, fillStyles.getBodyProperties(), dcr.getContext());
          break;
        
        case 10: 
          fillStyles.setListStyle(new LevelStack());
          TextBodyReader.readListStyle(dcr, fillStyles.getListStyle());
          break;
        
        default: 
          skipUnknownTag(dcr.getSettings());
          break;
        }
    return fillStyles;
    }
  
  /**
   * Reads the children of the current element, which is themeElements when called from
   * readThemeElements or the override root when called from readThemeFromRelationship.
   */
  private void readThemeChildren(ThemeOverride theme)
    throws Exception
    {
    String localName = dcr.getSettings().getLocalName();
    while (dcr.getSettings().readNextChild(localName))
      switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
        {
        case 1: 
          if (!dcr.getSettings().isEmptyElement())
            reportUnsupportedTag(dcr.getSettings());
          break;
        
        case 12: 
          // The scheme name is read before the loop because readNextChild moves the reader to the
          // first child.
          theme.setSchemeName(dcr.getSettings().getAttribute("name", ""));
          while (dcr.getSettings().readNextChild("fontScheme")) {
            switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
              {
              case 1: 
                if (!dcr.getSettings().isEmptyElement())
                  reportUnsupportedTag(dcr.getSettings());
                break;
              
              // majorFont and minorFont have the same structure and each yields a separate
              // FontScheme.
              case 35: 
                theme.setMajorFontScheme(readMajorMinorFonts());
                break;
              
              case 36: 
                theme.setMinorFontScheme(readMajorMinorFonts());
                break;
              
              default: 
                skipUnknownTag(dcr.getSettings());
                break;
              }
            }
          break;
        
        case 13: 
          // Each of the twelve color slots (dk1, lt1, accent1 and so on) holds its color as its
          // first child element.
          theme.getColorScheme().setName(dcr.getSettings().getAttribute("name", ""));
          while (dcr.getSettings().readNextChild("clrScheme")) {
            IColor4 color = null;
            String colorName = dcr.getSettings().getLocalName();
            switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
              {
              case 1: 
                if (!dcr.getSettings().isEmptyElement())
                  reportUnsupportedTag(dcr.getSettings());
                break;
              
              case 23: 
              case 24: 
              case 25: 
              case 26: 
              case 27: 
              case 28: 
              case 29: 
              case 30: 
              case 31: 
              case 32: 
              case 33: 
              case 34: 
                WmlElementReader colorReader = dcr.getSettings();
                ReaderContext context = dcr.getContext();
                // A slot element with no child gives a null color, and only the first child is
                // passed to ColorParser.
                color = !colorReader.readNextChild(colorReader.getLocalName()) ? null : ColorParser.parseColorChoice(colorReader, context);
                break;
              
              default: 
                skipUnknownTag(dcr.getSettings());
                break;
              }
            // A null color, from an empty slot, an extLst or an unknown tag, leaves the scheme's
            // existing entry unchanged.
            if (color != null) {
              theme.getColorScheme().setColor(color, ThemeColorNames.fromName(colorName));
            }
          }
          break;
        
        case 14: 
          theme.getFormatScheme().setName(dcr.getSettings().getAttribute("name", ""));
          // The four lists are stored in document order, but any null result from a reader is
          // dropped. For example, if the second of three background fills reads as null, the third
          // becomes the second entry, so list positions can differ from the XML positions.
          while (dcr.getSettings().readNextChild("fmtScheme"))
            switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
              {
              case 15: 
                {
                FormatScheme formatScheme = theme.getFormatScheme();
                FillFormat fill;
                while (dcr.getSettings().readNextChild("bgFillStyleLst"))
                  if ((fill = DrawingFillReader.readFill(dcr)) != null)
                    formatScheme.addPrimaryNode(fill);
                break;
                }
              
              case 16: 
                {
                FormatScheme formatScheme = theme.getFormatScheme();
                FillFormat fill;
                while (dcr.getSettings().readNextChild("fillStyleLst"))
                  if ((fill = DrawingFillReader.readFill(dcr)) != null)
                    formatScheme.addSecondaryNode(fill);
                break;
                }
              
              case 17: 
                {
                FormatScheme formatScheme = theme.getFormatScheme();
                LineFormat line;
                while (dcr.getSettings().readNextChild("lnStyleLst"))
                  if ((line = ShapeEffectReader.readLine(dcr)) != null)
                    formatScheme.addAnnotation(line);
                break;
                }
              
              case 18: 
                {
                FormatScheme formatScheme = theme.getFormatScheme();
                while (dcr.getSettings().readNextChild("effectStyleLst"))
                {
                // A new EffectStyle is made for every child of effectStyleLst and is added even if
                // none of its own children is recognised.
                EffectStyle effectStyle = new EffectStyle();
                while (dcr.getSettings().readNextChild("effectStyle")) {
                  switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
                    {
                    case 19: 
                      effectStyle.setEffects(EffectReader.readEffects(dcr, true, false));
                      break;
                    
                    // effectDag is read into the same effects slot as effectLst, differing only in
                    // the last flag, so whichever of the two comes later replaces the other.
                    case 22: 
                      effectStyle.setEffects(EffectReader.readEffects(dcr, true, true));
                      break;
                    
                    case 20: 
                      effectStyle.setScene3D(Scene3DReader.readScene3D(dcr, true, dcr.getContext()));
                      break;
                    
                    case 21: 
                      effectStyle.setShape3D(Scene3DReader.readShape3D(dcr, true, dcr.getContext()));
                      break;
                    
                    default: 
                      skipUnknownTag(dcr.getSettings());
                      break;
                    }
                }
                formatScheme.addEffectStyle(effectStyle);
                }
                break;
                }
              
              default: 
                skipUnknownTag(dcr.getSettings());
                break;
              }
          break;
        
        default: 
          skipUnknownTag(dcr.getSettings());
          break;
        }
    }
  
  /**
   * latin, ea and cs each give one FontInfo2, and a later element of the same kind replaces an
   * earlier one. Each font element becomes a ScriptFont keyed by its script.
   */
  private FontScheme readMajorMinorFonts()
    {
    FontScheme fontScheme = new FontScheme();
    String localName = dcr.getSettings().getLocalName();
    while (dcr.getSettings().readNextChild(localName))
      {
      switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
        {
        case 1: 
          if (!dcr.getSettings().isEmptyElement())
            reportUnsupportedTag(dcr.getSettings());
          break;
        
        case 39: 
          fontScheme.latinFont = readFontProperties();
          break;
        
        case 38: 
          fontScheme.eastAsianFont = readFontProperties();
          break;
        
        case 37: 
          fontScheme.complexScriptFont = readFontProperties();
          break;
        
        case 40: 
          String script = null;
          String typeface = null;
          // Attributes other than script and typeface are reported as unexpected; typeface may
          // remain null.
          while (dcr.getSettings().moveToNextAttribute()) {
            switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
              {
              case 45: 
                script = dcr.getSettings().getValue();
                break;
              
              case 44: 
                typeface = dcr.getSettings().getValue();
                break;
              
              default: 
                reportUnexpectedTag(dcr.getSettings());
              }
          }
          // A font element without a script value is dropped, because the script is the key; a
          // later font with the same script is put under the same key.
          if (StringHelper2.hasValue(script))
          {
            ScriptFont scriptFont = new ScriptFont(script, typeface);
            fontScheme.getScriptFonts().put(scriptFont.getScript(), scriptFont);
          }
          break;
        
        default: 
          skipUnknownTag(dcr.getSettings());
          break;
        }
      }
    return fontScheme;
    }
  
  /**
   * Reads only the attributes of the current element. Any attribute that is absent leaves the
   * FontInfo2 default, and unrecognised attributes are reported.
   */
  private FontInfo2 readFontProperties()
    {
    FontInfo2 font = new FontInfo2();
    while (dcr.getSettings().moveToNextAttribute())
      switch (elementNames.indexOf(dcr.getSettings().getLocalName()))
        {
        case 44: 
          font.setName(dcr.getSettings().getValue());
          break;
        
        case 41: 
          font.setCharset(dcr.getSettings().getIntValue());
          break;
        
        case 43: 
          font.setPitch(dcr.getSettings().getIntValue());
          break;
        
        case 42: 
          // The value is converted with a length of 10, the byte size of a PANOSE classification.
          font.setPanose(ValueConverter.toPaddedBytes(dcr.getSettings().getValue(), 10));
          break;
        
        default: 
          reportUnexpectedTag(dcr.getSettings());
        }
    return font;
    }
  
  /**
   * The order of these names fixes every case number in the switches above.
   */
  static
    {
    elementNames = new ElementNameTable("themeElements", "extLst", "objectDefaults", "custClrLst", "extraClrSchemeLst", "spDef", "lnDef", "txDef", "spPr", "bodyPr", "lstStyle", "style", "fontScheme", "clrScheme", "fmtScheme", "bgFillStyleLst", "fillStyleLst", "lnStyleLst", "effectStyleLst", "effectLst", "scene3d", "sp3d", "effectDag", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "dk1", "dk2", "folHlink", "hlink", "lt1", "lt2", "majorFont", "minorFont", "cs", "ea", "latin", "font", "charset", "panose", "pitchFamily", "typeface", "script");
    }
  }
