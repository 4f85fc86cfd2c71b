/*
 * Serialises chart-group elements and diagram shape trees as XML through the exporter's current
 * WordmlWriter. It also writes the people.xml part, the VBA project binary with its optional
 * signature and vbaData.xml part, and an RTF font table. The class has no fields, so the static
 * methods share no state and take everything from the context passed in. writeChart emits optional
 * children in a fixed order, and writeShapeTree recurses for nested groups. writePeople and
 * writeVbaProject create their own parts and return early when there is nothing to write.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePages;
import com.belvovio.signature.internal.pdf.FontNameUtils;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;
import com.belvovio.signature.internal.pdf.VbaProjectWriter;

/**
 * Writers for chart-type elements, diagram drawings, people.xml, VBA parts and the RTF font table.
 */
class OoxmlPartWriter implements TernaryDoubleOp
{
   /**
    * Adds a and b, then divides by c in double arithmetic. For example a=1, b=3, c=2 gives 2.0,
    * while c=0 gives Infinity, or NaN when a+b is also 0, instead of throwing.
    */
   @Override
   final public double combineTernary(double a, double b, double c)
   {
      return (a + b) / c;
   }

   /**
    * Writes one chart-group element named after the chart type, then its optional children from
    * the model's property bag. Each child is emitted only when its key holds a non-null value.
    */
   static void writeChart(ChartType model, DocxExporter ctx, boolean strict) throws Exception
   {
      String name;
      switch (model.getChartType())
      {
         case 0:
            // qualify turns each local name into the form chosen by the strict flag, and the same
            // flag is passed to every helper below.
            name = ChartXmlHelper.qualify("areaChart", strict);
            break;
         case 1:
            name = ChartXmlHelper.qualify("area3DChart", strict);
            break;
         case 2:
            name = ChartXmlHelper.qualify("lineChart", strict);
            break;
         case 3:
            name = ChartXmlHelper.qualify("line3DChart", strict);
            break;
         case 4:
            name = ChartXmlHelper.qualify("stockChart", strict);
            break;
         case 5:
            name = ChartXmlHelper.qualify("radarChart", strict);
            break;
         case 6:
            name = ChartXmlHelper.qualify("scatterChart", strict);
            break;
         case 7:
            name = ChartXmlHelper.qualify("pieChart", strict);
            break;
         case 8:
            name = ChartXmlHelper.qualify("pie3DChart", strict);
            break;
         case 9:
            name = ChartXmlHelper.qualify("doughnutChart", strict);
            break;
         case 10:
            name = ChartXmlHelper.qualify("barChart", strict);
            break;
         case 11:
            name = ChartXmlHelper.qualify("bar3DChart", strict);
            break;
         case 12:
            name = ChartXmlHelper.qualify("ofPieChart", strict);
            break;
         case 13:
            name = ChartXmlHelper.qualify("surfaceChart", strict);
            break;
         case 14:
            name = ChartXmlHelper.qualify("surface3DChart", strict);
            break;
         case 15:
            name = ChartXmlHelper.qualify("bubbleChart", strict);
            break;
         // Types outside 0 to 15 throw before any element is started, so nothing is written for
         // them.
         default:
            throw new IllegalArgumentException("Unexpected Dml chart type");
      }

      // Opened here and closed by endElement(name) at the very end; every child below is written
      // between these two calls.
      ctx.getCurrentWriter().startElement(name);

      WordmlWriter wmlWriter = ctx.getCurrentWriter();
      PropertyBag properties = model.getProperties();
      Object value;

      // Chart-type-specific attributes
      if ((value = properties.getValue(15)) != null)
      {
         // The order of these blocks sets the order of child elements in the output, so a new
         // block has to go at its place in the sequence. Integer-coded keys pass through
         // EnumValueConverter to become the attribute text; the others are written as the raw
         // object.
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("barDir", strict), "val", EnumValueConverter.toBarDir((Integer) value));
      }
      if ((value = properties.getValue(28)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("ofPieType", strict), "val", EnumValueConverter.toOfPieType((Integer) value));
      }
      if ((value = properties.getValue(32)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("radarStyle", strict), "val", EnumValueConverter.toRadarStyle((Integer) value));
      }
      if ((value = properties.getValue(33)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("scatterStyle", strict), "val", EnumValueConverter.toScatterStyle((Integer) value));
      }
      if ((value = properties.getValue(35)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("wireframe", strict), "val", value);
      }
      if ((value = properties.getValue(12)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("grouping", strict), "val", EnumValueConverter.toGrouping((Integer) value));
      }
      if ((value = properties.getValue(14)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("varyColors", strict), "val", value);
      }
      if ((value = properties.getValue(13)) != null)
      {
         // Key 13 only acts as a switch here; DataLabelsWriter writes the labels from the whole
         // model.
         DataLabelsWriter.writeDataLabels(model, ctx);
      }
      if ((value = properties.getValue(3)) != null)
      {
         ChartXmlHelper.writeSeriesGroup((Cell2) value, ctx, strict);
      }

      // Drop/HiLow lines
      Object drop = properties.getValue(4);
      // Both marker flags are read with get and unboxed even when no lines are set. Keys 5 and 7
      // must therefore yield a Boolean, or the cast or unboxing throws.
      boolean showDropMarkers = (Boolean) properties.get(5);
      if (drop != null)
      {
         ChartXmlHelper.writeLines(ChartXmlHelper.qualify("dropLines", strict), (StyleSet2) drop, ctx, showDropMarkers, strict);
      }
      Object hiLow = properties.getValue(6);
      boolean showHiLowMarkers = (Boolean) properties.get(7);
      if (hiLow != null)
      {
         ChartXmlHelper.writeLines(ChartXmlHelper.qualify("hiLowLines", strict), (StyleSet2) hiLow, ctx, showHiLowMarkers, strict);
      }
      if ((value = properties.getValue(11)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("gapWidth", strict), "val", value);
      }
      if ((value = properties.getValue(10)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("gapDepth", strict), "val", value);
      }
      if ((value = properties.getValue(16)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("shape", strict), "val", EnumValueConverter.toShape((Integer) value));
      }
      if ((value = properties.getValue(17)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("overlap", strict), "val", value);
      }
      if ((value = properties.getValue(31)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("splitType", strict), "val", EnumValueConverter.toSplitType((Integer) value));
      }
      if ((value = properties.getValue(30)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("splitPos", strict), "val", value);
      }
      if ((value = properties.getValue(27)) != null)
      {
         // No element name is chosen here; writeIntList receives the whole int array and writes
         // its entries itself.
         ChartXmlHelper.writeIntList((int[]) value, wmlWriter, strict);
      }
      if ((value = properties.getValue(29)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("secondPieSize", strict), "val", value);
      }
      if ((value = properties.getValue(8)) != null)
      {
         // Unlike the drop and hi-low flags, key 9 is read only when series lines are present.
         boolean showMarkers = (Boolean) properties.get(9);
         ChartXmlHelper.writeLines(ChartXmlHelper.qualify("serLines", strict), (StyleSet2) value, ctx, showMarkers, strict);
      }
      if ((value = properties.getValue(18)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("bubble3D", strict), "val", value);
      }
      if ((value = properties.getValue(19)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("bubbleScale", strict), "val", value);
      }
      if ((value = properties.getValue(20)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("showNegBubbles", strict), "val", value);
      }
      if ((value = properties.getValue(21)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("sizeRepresents", strict), "val", EnumValueConverter.toSizeRepresents((Integer) value));
      }
      if ((value = properties.getValue(22)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("firstSliceAng", strict), "val", value);
      }
      if ((value = properties.getValue(23)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("holeSize", strict), "val", value);
      }
      if ((value = properties.getValue(26)) != null)
      {
         SeriesStyle2 upDown = (SeriesStyle2) value;
         // Up/down bars are written only when at least one of the two flags is set. The first flag
         // pairs with the up bars and the border format, and the second with the down bars and the
         // fill format.
         if (upDown != null && (upDown.isInvertIfNegative() || upDown.isSmooth()))
         {
            ctx.getCurrentWriter().startElement(ChartXmlHelper.qualify("upDownBars", strict));
            // This gapWidth belongs to the up/down bars and is separate from the chart-level
            // gapWidth written from key 11.
            ctx.getCurrentWriter().writeElementWithAttributes(ChartXmlHelper.qualify("gapWidth", strict), "val", upDown.getGapWidth());
            ChartXmlHelper.writeLines(ChartXmlHelper.qualify("upBars", strict), upDown.getBorderFormat(), ctx, upDown.isInvertIfNegative(), strict);
            ChartXmlHelper.writeLines(ChartXmlHelper.qualify("downBars", strict), upDown.getFillFormat(), ctx, upDown.isSmooth(), strict);
            ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.elementPrefix(strict), upDown.getFormat(), ctx);
            ctx.getCurrentWriter().endElement(ChartXmlHelper.qualify("upDownBars", strict));
         }
      }
      if ((value = properties.getValue(24)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("marker", strict), "val", value);
      }
      if ((value = properties.getValue(25)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("smooth", strict), "val", value);
      }
      if ((value = properties.getValue(34)) != null)
      {
         ChartXmlHelper.writeIndexedItems((IndexedItemList) value, ctx, strict);
      }

      // Axis IDs and ext lst
      if ((value = properties.getValue(0)) != null)
      {
         // Keys 0, 1 and 2 each add an axId element in that order, so up to three axis IDs appear.
         // A missing key just skips its element.
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("axId", strict), "val", value);
      }
      if ((value = properties.getValue(1)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("axId", strict), "val", value);
      }
      if ((value = properties.getValue(2)) != null)
      {
         wmlWriter.writeElementWithAttributes(ChartXmlHelper.qualify("axId", strict), "val", value);
      }
      if ((value = properties.getValue(36)) != null)
      {
         // The extension list is written last, just before the chart element closes.
         ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.elementPrefix(strict), (Options) value, ctx);
      }

      ctx.getCurrentWriter().endElement(name);
   }

   /**
    * Writes a standalone drawing document. strict is true only when compliance is 2, and it
    * selects which namespace URI WordNamespaces returns for each prefix.
    */
   static void writeDrawing(ShapeBase model, DocxExporter ctx) throws Exception
   {
      WordmlWriter wmlWriter = ctx.getCurrentWriter();
      boolean strict = ctx.getCompliance() == 2;

      wmlWriter.startDocument("dsp:drawing");
      // The dgm, dsp and a prefixes are declared on the root element, so every nested shape
      // element can use them.
      wmlWriter.writeAttribute("xmlns:dgm", WordNamespaces.namespaceAt(8, strict));
      wmlWriter.writeAttribute("xmlns:dsp", WordNamespaces.namespaceAt(24, strict));
      wmlWriter.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, strict));
      writeShapeTree("dsp:spTree", model, ctx);
      wmlWriter.endDocument();
   }

   /**
    * Wraps rootName around the group's own shape and group properties, then its children. It
    * re-enters itself for each nested group, so recursion depth follows the nesting in the model.
    */
   private static void writeShapeTree(String rootName, ShapeBase model, DocxExporter ctx) throws Exception
   {
      WordmlWriter wmlWriter = ctx.getCurrentWriter();
      wmlWriter.startElement(rootName);
      // The parent link is written twice: once as a shape element, then cast to ShapeElementBase
      // for the group properties. A parent link of any other type makes that cast throw.
      ShapeUtils.writeShapeElement("dsp", model.getParentLink(), ctx);
      GroupShapeWriter.writeGroupShape("dsp", (ShapeElementBase) model.getParentLink(), ctx);

      for (Object childObj : model.getChildren())
      {
         ShapeDefinition child = (ShapeDefinition) childObj;
         // Only kinds 0 and 3 produce output; children of any other kind are skipped silently.
         switch (child.getParentLink().getKind())
         {
            case 0:
               DmlShapeNode shape = (DmlShapeNode) child.getParentLink();
               WordmlWriter w2 = ctx.getCurrentWriter();
               w2.startElement("dsp:sp");
               // modelId comes from the shape's anchor as formatted by EnumParser2. The two casts
               // below select the non-visual and shape-properties overloads of writeShapeElement.
               w2.writeAttribute("modelId", EnumParser2.formatAnchor(shape.getAnchor()));
               // The casts pick the overload for each part of the shape
               ShapeUtils.writeShapeElement("dsp", (NonVisualShapeSource) shape, ctx);
               ShapeUtils.writeShapeElement("dsp", (ShapePropertiesSource) shape, ctx);
               ChartXmlHelper.writeShadow("dsp", shape.getShadow(), ctx);
               // A shape without a second geometry gets neither txBody nor txXfrm.
               if (shape.getGeometry2() != null)
               {
                  ShapeUtils.writeShapeElement("dsp:txBody", shape.getGeometry2().getTextBody(), ctx);
                  ShapeUtils.writeShapeElement("dsp:txXfrm", shape.getGeometry2().getGeometry(), ctx);
               }
               w2.endElement("dsp:sp");
               break;
            case 3:
               // A child group re-enters this method with dsp:grpSp as its root and writes its own
               // children in turn.
               writeShapeTree("dsp:grpSp", (ShapeBase) child, ctx);
         }
      }

      wmlWriter.endElement(rootName);
   }

   /**
    * Write the people.xml part listing authors with their presence info.
    */
   static void writePeople(DocxExporter ctx) throws Exception
   {
      // Returns before creating the part when the rule list is empty or compliance is 0, so no
      // people.xml exists in that case.
      DrawingDocument model = ctx.getRootStyle();
      if (model.getNumberingRules().getCount() == 0 || ctx.getCompliance() == 0)
      {
         return;
      }

      WordmlWriter wmlWriter = ctx.createPart("people.xml",
              "application/vnd.openxmlformats-officedocument.wordprocessingml.people+xml",
              ctx.getNames().getPeopleRelId());
      // Attached here and popped only after endDocument; the loop fetches its writer through
      // getCurrentWriter between those two calls.
      ctx.attachWriter(wmlWriter);
      wmlWriter.writeDocumentRoot("w15:people");

      for (DocumentProperties pke : model.getNumberingRules())
      {
         WordmlWriter w = ctx.getCurrentWriter();
         w.startElement("w15:person");
         w.writeAttribute("w15:author", pke.getAuthor());
         w.startElement("w15:presenceInfo");
         // The revision goes through Base64Encoder to become the provider ID, while the title is
         // written as plain userId text.
         w.writeAttribute("w15:providerId", Base64Encoder.encode(pke.getRevision()));
         w.writeElement("w15:userId", pke.getTitle());
         // The first endElement closes presenceInfo and the second closes person, so each entry
         // forms one nested pair.
         w.endElement();
         w.endElement();
      }

      wmlWriter.endDocument();
      ctx.popWriter();
   }

   /**
    * Write the vbaProject.bin, optional vbaProjectSignature.bin, and vbaData.xml parts.
    */
   static void writeVbaProject(BodyWriter2 ctx) throws Exception
   {
      // Without macros no part is created, so the binary, signature and vbaData parts are all
      // absent.
      if (!ctx.getDocument().hasMacros())
      {
         return;
      }

      Part vbaPart = ctx.getPackage().createPart(ctx.getMainPart(),
              "vbaProject.bin",
              "application/vnd.ms-office.vbaProject",
              ctx.getNames().getVbaRelId());

      // The project bytes are passed through VbaProjectWriter into the part stream.
      VbaProjectWriter vbaWriter = new VbaProjectWriter(ctx.getDocument().getVbaProjectBytes());
      vbaWriter.writeTo(vbaPart.getStream());

      Part signaturePart;
      Document2 vbaDoc = ctx.getDocument();
      if (vbaDoc.getVbaSignature() != null)
      {
         // The signature part is created under the VBA part rather than the main part.
         signaturePart = ctx.getPackage().createPart(vbaPart,
                 "vbaProjectSignature.bin",
                 "application/vnd.ms-office.vbaProjectSignature",
                 ctx.getNames().getVbaSignatureRelId());
         // The first 8 bytes of the stored signature are skipped; for example, a 100-byte array
         // writes 92 bytes.
         signaturePart.getStream().write(vbaDoc.getVbaSignature(), 8, vbaDoc.getVbaSignature().length - 8);
      }

      // vbaData.xml
      Document2 vbaDataDoc = ctx.getDocument();
      // vbaData.xml is written only when event flags or macro names exist; each section below
      // rechecks its own condition.
      if (hasDocEvents(vbaDataDoc) || hasMacroNames(vbaDataDoc))
      {
         CharsetConstant vbaDataDone = new CharsetConstant<>(null);
         WordmlWriter vbaWriter2 = ctx.createPartAsync(vbaPart,
                 "vbaData.xml",
                 "application/vnd.ms-word.vbaData+xml",
                 ctx.getNames().getVbaDataRelId(), vbaDataDone);
         // get() on the completion object is called before anything is written to the new part.
         vbaDataDone.get();

         vbaWriter2.writeDocumentRoot("wne:vbaSuppData");

         // Write the doc events flags
         Document2 doc = ctx.getDocument();
         if (hasDocEvents(doc))
         {
            // The same writer is used through its PageSizeUtil type, which is what writeEventFlag
            // accepts.
            PageSizeUtil w = vbaWriter2;
            Document2 datadoc = doc;
            w.startElement("wne:docEvents");
            int events = datadoc.getDocEvents();
            // Each set bit adds one empty element. For example, events = 6 sets bits 2 and 4 and
            // writes eventDocOpen and eventDocClose. Bits 64 and 128 are never tested, so they
            // produce nothing.
            writeEventFlag(events, 1, "wne:eventDocNew", w);
            writeEventFlag(events, 2, "wne:eventDocOpen", w);
            writeEventFlag(events, 4, "wne:eventDocClose", w);
            writeEventFlag(events, 8, "wne:eventDocSync", w);
            writeEventFlag(events, 16, "wne:eventDocXmlAfterInsert", w);
            writeEventFlag(events, 32, "wne:eventDocXmlBeforeDelete", w);
            writeEventFlag(events, 256, "wne:eventDocContentControlAfterInsert", w);
            writeEventFlag(events, 512, "wne:eventDocContentControlBeforeDelete", w);
            writeEventFlag(events, 1024, "wne:eventDocContentControlOnExit", w);
            writeEventFlag(events, 2048, "wne:eventDocContentControlOnEnter", w);
            writeEventFlag(events, 4096, "wne:eventDocStoreUpdate", w);
            writeEventFlag(events, 8192, "wne:eventDocContentControlContentUpdate", w);
            writeEventFlag(events, 16384, "wne:eventDocBuildingBlockAfterInsert", w);
            w.endElement();
         }

         doc = ctx.getDocument();
         WordmlWriter w = vbaWriter2;

         if (hasMacroNames(doc))
         {
            Iterable names = doc.getMacroNames();
            w.startElement("wne:mcds");
            // Each entry is cast to String as it is read, so a non-String entry throws
            // ClassCastException.
            for (String e : (Iterable<String>) names)
            {
               w.startElement("wne:mcd");
               // The name is written twice: upper-cased as macroName and unchanged as name, so Foo
               // gives FOO and Foo. bEncrypt and cmg have the same fixed values for every entry.
               w.writeAttribute("wne:macroName", e.toUpperCase());
               w.writeAttribute("wne:name", e);
               w.writeAttribute("wne:bEncrypt", "00");
               w.writeAttribute("wne:cmg", "56");
               w.endElement();
            }
            w.endElement();
         }

         // endDocument is called only in this branch, because the part is only created here.
         vbaWriter2.endDocument();
      }
   }

   private static boolean hasMacroNames(Document2 doc)
   {
      // A null list and an empty list both count as having no macro names.
      if (doc.getMacroNames() == null || doc.getMacroNames().size() <= 0)
      {
         return false;
      }
      return true;
   }

   private static boolean hasDocEvents(Document2 doc)
   {
      // Any nonzero value counts, including negative values and bits that no event element covers.
      if (doc.getDocEvents() != 0)
      {
         return true;
      }
      return false;
   }

   private static void writeEventFlag(int events, int bit, String tag, PageSizeUtil elem)
   {
      // Works for single-bit masks; with a multi-bit mask, any one of its bits being set would be
      // enough.
      if ((events & bit) != 0)
      {
         elem.writeEmptyElement(tag);
      }
   }

   /**
    * Write the RTF font table ({@code \fonttbl ...}), including optional {@code \*\panose},
    * embedded font data, and the alternate-name ({@code \*\falt}) extension.
    */
   static void writeFontTable(RtfContext ctx) throws Exception
   {
      // Fonts are numbered by their index in the collection, so \f0 is the first font and entries
      // keep collection order.
      RtfWriter rtfWriter = ctx.getWriter();

      rtfWriter.writeDoubleNewline();
      // The encoding is set to code page 1252 before the table opens. Each font then switches it
      // to its own code page for its name, and it stays at the last font's code page after the
      // table closes.
      rtfWriter.setEncoding(TextEncoding.fromCodePage(1252));
      rtfWriter.openControlGroup("\\fonttbl");

      FontCollection fstbl = ctx.getEncoding();
      for (int i = 0; i < fstbl.getCount(); i++)
      {
         rtfWriter.writeNewline();
         rtfWriter.openGroup();

         FontInfo2 fontInfo = fstbl.getByIndex(i);
         rtfWriter.writeControlWord("\\f", i);

         // Write font family
         switch (fontInfo.getFamily())
         {
            // Family values 1 to 5 map to the five named RTF families; any other value, including
            // 0, becomes \fnil.
            case 1:
               rtfWriter.writeControlWord("\\froman");
               break;
            case 2:
               rtfWriter.writeControlWord("\\fswiss");
               break;
            case 3:
               rtfWriter.writeControlWord("\\fmodern");
               break;
            case 4:
               rtfWriter.writeControlWord("\\fscript");
               break;
            case 5:
               rtfWriter.writeControlWord("\\fdecor");
               break;
            default:
               rtfWriter.writeControlWord("\\fnil");
               break;
         }

         // Detect code page
         int codePage = CodePages.codePageOf(fontInfo.getCharset(), 1252);

         // The font's own charset is kept only for code page 932 or a non-ASCII name; otherwise 0 is written.
         int fcharsetToWrite;
         // For example, a font named Arial whose charset maps to code page 1252 writes \fcharset0.
         // The same charset with a non-ASCII name writes its own value.
         if (codePage != 932 && isAsciiOnly(fontInfo.getName()))
         {
            fcharsetToWrite = 0;
         }
         else
         {
            fcharsetToWrite = fontInfo.getCharset();
         }

         // Symbol fonts always get charset 2.
         if (fontInfo.getCharset() == 2 || FontNameUtils.isSymbolName(fontInfo.getName()))
         {
            fcharsetToWrite = 2;
         }

         rtfWriter.writeControlWord("\\fcharset", fcharsetToWrite);

         // Pitch
         switch (fontInfo.getPitch())
         {
            // Only pitch values 1 and 2 write a control word; any other value leaves pitch out.
            case 1:
               rtfWriter.writeControlWord("\\fprq1");
               break;
            case 2:
               rtfWriter.writeControlWord("\\fprq2");
               break;
         }

         // Panose
         if (fontInfo.getPanose() != null)
         {
            rtfWriter.openControlGroup("\\*\\panose");
            // The panose bytes are written raw inside the ignorable destination group, with no
            // escaping.
            rtfWriter.writeRawBytes(fontInfo.getPanose());
            rtfWriter.endGroup();
         }

         // Embedded font
         if (fontInfo.hasDataBlocks())
         {
            rtfWriter.openControlGroup("\\*\\fontemb");
            rtfWriter.writeControlWord("\\ftruetype");

            for (FontEntry block : fontInfo.getPreferredBlocks())
            {
               // Null blocks are skipped, so a font whose preferred blocks are all null still gets
               // an empty fontemb group.
               if (block == null)
               {
                  continue;
               }
               byte[] bytesF0 = block.convertToFormat0(fontInfo.getName()).getData();

               // Each block is converted to format 0 using the font name, and its data is written
               // as two binary runs divided at the index from Adapters.splitIndex.
               int split = Adapters.splitIndex(bytesF0);
               rtfWriter.writeBinary(bytesF0, 0, split);
               rtfWriter.writeBinary(bytesF0, split, bytesF0.length);
            }

            rtfWriter.endGroup();
         }

         // A non-ASCII name with an ASCII alt name is itself written as \*\falt.
         String rtfFontName = fontInfo.getName();
         String rtfFontAltName = fontInfo.getAltName();

         if (!isAsciiOnly(fontInfo.getName()) && isAsciiOnly(fontInfo.getAltName()))
         {
            rtfFontAltName = fontInfo.getName();
         }

         // hasText keeps out an absent or empty alternate name, so no empty \*\falt group is
         // written.
         if (StringHelper2.hasText(rtfFontAltName))
         {
            rtfWriter.writeGroupText("\\*\\falt", rtfFontAltName, 1);
         }

         // Set the encoding based on the code page
         rtfWriter.setEncoding(TextEncoding.fromCodePage(codePage));
         // The main name is written after the switch to the font's code page, so it is escaped in
         // that encoding; the semicolon then ends the entry.
         rtfWriter.writeEscaped(rtfFontName, 3);
         rtfWriter.writeSemicolon();
         rtfWriter.closeGroup();
      }

      // Closes the fonttbl group opened at the start of the method.
      rtfWriter.endGroup();
      rtfWriter.writeNewline();
   }

   // True if every character is in the range 0x20–0x7F
   private static boolean isAsciiOnly(String s)
   {
      // With no characters the loop never runs and the result is true. Control characters such as
      // tab fail, as does any character from 0x80 up.
      for (int i = 0; i < s.length(); i++)
      {
         char ch = s.charAt(i);
         if (ch < 0x20 || ch >= 0x80)
         {
            return false;
         }
      }
      return true;
   }
}
