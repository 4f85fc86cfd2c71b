/*
 * Models a doughnut chart element: an optional varyColors flag, any number of pie series, and
 * optional data labels, first slice angle, hole size and extension list. The reader constructor
 * fills it by sending each child start element through childNames to the matching type's reader
 * constructor. Code that builds a chart by hand instead goes through the delegate objects made in
 * initDelegates, which call the private create and set methods. writeXml emits the children in one
 * fixed order under the c prefix and leaves out any that are null. The series list is shared by
 * reading, building and writing, so it must exist before any of them runs.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;

public class DoughnutChartElement extends ElementBase {
   /**
    * Each single-valued child below is null until it is read or created. A null child is treated
    * as absent and omitted by writeXml.
    */
   private InvertIfNegativeParser varyColors;
   /**
    * Holds every ser child, and ser is the only child that can repeat.
    */
   private GenericList<PieSeriesElement> series;
   private DataLabels2 dLbls;
   private EnumValueElementData firstSliceAng;
   private Size holeSize;
   private ExtensionListElementData2 extLst;
   /**
    * These delegates are built in initDelegates. Each adder wraps a create method, and some
    * setters wrap a set method.
    */
   private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
   private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
   private ElementModel.ElementFactory serAdder;
   private PieSeriesElement.SeriesAdapter serAppender;
   private DataLabels2.DelegateFactory dLblsAdder;
   private DataLabels2.DelegateBase dLblsSetter;
   private EnumValueElementData.EnumValueElementFactory firstSliceAngAdder;
   private EnumValueElementData.EnumValueElementHandler firstSliceAngSetter;
   private Size.SizeFactory holeSizeAdder;
   private Size.SizeBase holeSizeSetter;
   private ExtensionListBase.Creator extLstAdder;
   private ExtensionListBase.Setter extLstSetter;
   private static final NameTable childNames;

   @Override
   protected void readXml(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.skipAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      boolean skipped = false;

      // After skip() the reader already stands on the next node, so read() is not called again.
      // Node type 1 is a start element, 15 an end element.
      while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == 1) {
            // Each case stores a new object built from the reader while it stands on the child. A
            // second varyColors, dLbls, firstSliceAng, holeSize or extLst replaces the first here,
            // whereas the create methods throw instead.
            switch (childNames.indexOf(reader.getLocalName())) {
               case 0:
                  this.varyColors = new InvertIfNegativeParser(reader);
                  continue;
               case 1: {
                  // Series are appended, so two ser children give a list of size 2 in document
                  // order.
                  PieSeriesElement ser = new PieSeriesElement(reader);
                  this.series.addItem(ser);
                  continue;
               }
               case 2:
                  this.dLbls = new DataLabels2(reader);
                  continue;
               case 3:
                  this.firstSliceAng = new EnumValueElementData(reader);
                  continue;
               case 4:
                  this.holeSize = new Size(reader);
                  continue;
               case 5:
                  this.extLst = new ExtensionListElementData2(reader);
                  continue;
               // Unknown children are skipped whole, and the loop condition reuses the node that
               // skip() leaves the reader on.
               default:
                  reader.skip();
                  skipped = true;
                  continue;
            }
         }
      }

   }

   /**
    * The body is empty, so any attributes on the tag are ignored. The reader stays on the element
    * for the isEmptyElement check.
    */
   private void skipAttributes(XmlReader reader) {
   }

   public DoughnutChartElement(XmlReader reader) {
      this.readFrom(reader);
   }

   public DoughnutChartElement() {
      this.resetState();
   }

   @Override
   protected void initDefaults() {
      // The list must exist before readXml, createSer or writeXml touch it. The other children
      // keep their null default.
      this.series = new GenericList<>();
   }

   /**
    * Builds one delegate per child operation. getDelegateId returns a fixed identifier string, and
    * create or apply forwards to this instance's private methods. The serAppender, dLblsSetter,
    * firstSliceAngSetter and holeSizeSetter objects override only getDelegateId.
    */
   @Override
   protected void initDelegates() {
      this.varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddVaryColorsInternal()";
         }

         @Override
         public InvertIfNegativeParser create() {
            return DoughnutChartElement.this.createVaryColors();
         }
      };
      this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
         }

         @Override
         public void apply(InvertIfNegativeParser invertIfNegativeParser) {
            DoughnutChartElement.this.setVaryColors(invertIfNegativeParser);
         }
      };
      this.serAdder = new ElementModel.ElementFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddSerInternal()";
         }

         @Override
         public ElementModel createElement() {
            return DoughnutChartElement.this.createSer();
         }
      };
      this.serAppender = new PieSeriesElement.SeriesAdapter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
         }
      };
      this.dLblsAdder = new DataLabels2.DelegateFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddDLblsInternal()";
         }

         @Override
         public DataLabels2 create() {
            return DoughnutChartElement.this.createDLbls();
         }
      };
      this.dLblsSetter = new DataLabels2.DelegateBase() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
         }
      };
      this.firstSliceAngAdder = new EnumValueElementData.EnumValueElementFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddFirstSliceAngInternal()";
         }

         @Override
         public EnumValueElementData create() {
            return DoughnutChartElement.this.createFirstSliceAng();
         }
      };
      this.firstSliceAngSetter = new EnumValueElementData.EnumValueElementHandler() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetFirstSliceAngInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_FirstSliceAngElementData)";
         }
      };
      this.holeSizeAdder = new Size.SizeFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddHoleSizeInternal()";
         }

         @Override
         public Size create() {
            return DoughnutChartElement.this.createHoleSize();
         }
      };
      this.holeSizeSetter = new Size.SizeBase() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetHoleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HoleSizeElementData)";
         }
      };
      this.extLstAdder = new ExtensionListBase.Creator() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.AddExtLstInternal()";
         }

         @Override
         public ExtensionListBase create() {
            return DoughnutChartElement.this.createExtLst();
         }
      };
      this.extLstSetter = new ExtensionListBase.Setter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoughnutChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
         }

         @Override
         public void apply(ExtensionListBase extensionListBase) {
            DoughnutChartElement.this.setExtLst(extensionListBase);
         }
      };
   }

   @Override
   protected void postInit() {
   }

   /**
    * Child order here matches childNames: varyColors, each ser, dLbls, firstSliceAng, holeSize,
    * extLst. Each child is written with prefix c and its own local name, while the outer element
    * uses the caller's prefix and localName.
    */
   @Override
   public void writeXml(String prefix, XmlWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      if (this.varyColors != null) {
         this.varyColors.writeXml("c", writer, "varyColors");
      }

      // Series are written as the iterator yields them, so a list of three gives three ser
      // elements before any dLbls.
      Iterator iterator = this.series.getEnumerator();

      try {
         while(iterator.hasNext()) {
            ((PieSeriesElement)iterator.next()).writeXml("c", writer, "ser");
         }
      } finally {
         // finally runs even if writing a series throws, and it disposes the iterator only when
         // the iterator implements Disposable.
         if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }

      }

      if (this.dLbls != null) {
         this.dLbls.writeXml("c", writer, "dLbls");
      }

      if (this.firstSliceAng != null) {
         this.firstSliceAng.writeXml("c", writer, "firstSliceAng");
      }

      if (this.holeSize != null) {
         this.holeSize.writeXml("c", writer, "holeSize");
      }

      if (this.extLst != null) {
         this.extLst.writeXml("c", writer, "extLst");
      }

      writer.writeEndElement();
   }

   /**
    * Returns the varyColors adder, whose create hands back an empty object for the caller to fill.
    */
   @Override
   public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
      return this.varyColorsAdder;
   }

   /**
    * Allows one varyColors only: a second call throws BaseException rather than replacing it. The
    * new empty object is both stored and returned.
    */
   private InvertIfNegativeParser createVaryColors() {
      if (this.varyColors != null) {
         throw new BaseException("Only one <varyColors> element can be added.");
      } else {
         this.varyColors = new InvertIfNegativeParser();
         return this.varyColors;
      }
   }

   private void setVaryColors(InvertIfNegativeParser varyColors) {
      this.varyColors = varyColors;
   }

   @Override
   public ElementModel.ElementFactory getSubElementBuilder() {
      return this.serAdder;
   }

   /**
    * Has no limit: each call appends a new empty series and returns it for filling.
    */
   private ElementModel createSer() {
      PieSeriesElement ser = new PieSeriesElement();
      this.series.addItem(ser);
      return ser;
   }

   @Override
   public DataLabels2.DelegateFactory getFillBuilder() {
      return this.dLblsAdder;
   }

   /**
    * Follows the same one-instance rule as createVaryColors, and createFirstSliceAng,
    * createHoleSize and createExtLst do the same for their children.
    */
   private DataLabels2 createDLbls() {
      if (this.dLbls != null) {
         throw new BaseException("Only one <dLbls> element can be added.");
      } else {
         this.dLbls = new DataLabels2();
         return this.dLbls;
      }
   }

   @Override
   public EnumValueElementData.EnumValueElementFactory getHyperlinkBuilder() {
      return this.firstSliceAngAdder;
   }

   private EnumValueElementData createFirstSliceAng() {
      if (this.firstSliceAng != null) {
         throw new BaseException("Only one <firstSliceAng> element can be added.");
      } else {
         this.firstSliceAng = new EnumValueElementData();
         return this.firstSliceAng;
      }
   }

   @Override
   public Size.SizeFactory getBookmarkBuilder() {
      return this.holeSizeAdder;
   }

   private Size createHoleSize() {
      if (this.holeSize != null) {
         throw new BaseException("Only one <holeSize> element can be added.");
      } else {
         this.holeSize = new Size();
         return this.holeSize;
      }
   }

   /**
    * Hands out the extLst setter rather than the adder, and its apply replaces any existing
    * extension list.
    */
   @Override
   public ExtensionListBase.Setter getStyleBuilder() {
      return this.extLstSetter;
   }

   private ExtensionListBase createExtLst() {
      if (this.extLst != null) {
         throw new BaseException("Only one <extLst> element can be added.");
      } else {
         this.extLst = new ExtensionListElementData2();
         return this.extLst;
      }
   }

   /**
    * The cast needs an ExtensionListElementData2; any other ExtensionListBase subtype raises
    * ClassCastException.
    */
   private void setExtLst(ExtensionListBase extensionListBase) {
      this.extLst = (ExtensionListElementData2)extensionListBase;
   }

   @Override
   public InvertIfNegativeParser getParagraph() {
      return this.varyColors;
   }

   /**
    * Returns the series as an array typed PieSeriesElement[].
    */
   @Override
   public ElementModel[] getSubElements() {
      return this.series.toArray(new PieSeriesElement[0]);
   }

   @Override
   public DataLabels2 getFill() {
      return this.dLbls;
   }

   @Override
   public EnumValueElementData getHyperlink() {
      return this.firstSliceAng;
   }

   @Override
   public Size getBookmark() {
      return this.holeSize;
   }

   @Override
   public ExtensionListBase getStyle() {
      return this.extLst;
   }

   static {
      // Index order fixes the readXml case numbers: varyColors 0, ser 1, dLbls 2, firstSliceAng 3,
      // holeSize 4, extLst 5. Reordering this array without changing the switch would send
      // children to the wrong fields.
      childNames = new NameTable(new String[]{"varyColors", "ser", "dLbls", "firstSliceAng", "holeSize", "extLst"});
   }
}
