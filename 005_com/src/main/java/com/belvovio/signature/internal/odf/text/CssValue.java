/*
 * Holds one chart series element in memory and moves it to and from XML. The reader-based
 * constructor parses child elements by local name into typed fields. Repeatable dPt children
 * collect in a list, while every other known child replaces the value read before it. The
 * no-argument constructor starts from reset state instead. writeXml emits the children in one
 * fixed order under the "c" prefix and skips absent optional parts. Code that builds a series by
 * hand gets factory and setter delegates through the overridden getters, and each factory refuses
 * to create a second instance of a single-valued child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import java.util.Iterator;

/**
 * The overridden getters expose the series parts under the base type's own names. For example,
 * getPrimaryFill returns idx and getParagraph returns val.
 */
public class CssValue extends ElementModel {

  /**
   * Element attributes are ignored, and because nothing moves the reader, it stays on the element
   * node for readXml.
   */
  private void readAttributes(final XmlReader reader) {}

  /**
   * idx and order are required parts: initRequiredElements creates them, parsing replaces them,
   * and writeXml writes them with no null check, so neither may be null when writing.
   */
  private UnsignedIntValue idx;
  private UnsignedIntValue order;
  /**
   * The other single-valued children stay null until they are parsed, created through a factory or
   * set, and writeXml leaves out each one that is null.
   */
  private StringRefValue tx;
  private ShapeProperties2 spPr;
  private MarkerElement marker;
  /**
   * dPt is the only child that may repeat, so each parsed or created data point is appended here
   * rather than replacing an earlier one.
   */
  private GenericList<DataPointData> dataPoints;
  private DataLabels2 dLbls;
  private AxisDataSource cat;
  private NumDataSource val;
  private ExtensionListElementData2 extLst;

  /**
   * Each factory and setter wraps one of this instance's private create or set methods behind the
   * delegate type a builder receives. The builders for tx, marker, dPt, dLbls, cat and val
   * override only getDelegateId.
   */
  private StringRefValue.Factory txFactory;
  private StringRefValue.Builder txBuilder;
  private ShapeProperties2.ShapePropertiesFactory spPrFactory;
  private ShapeProperties2.ShapePropertiesSetter spPrSetter;
  private MarkerElement.MarkerFactory markerFactory;
  private MarkerElement.MarkerBuilder markerBuilder;
  private DataPointData.DataPointFactory dataPointFactory;
  private DataPointData.DataPointSetterBase dataPointBuilder;
  private DataLabels2.DelegateFactory dLblsFactory;
  private DataLabels2.DelegateBase dLblsBuilder;
  private AxisDataSource.AxisDataSourceFactory catFactory;
  private AxisDataSource.AxisDataSourceBase catBuilder;
  private NumDataSource.NumDataSourceFactory valFactory;
  private NumDataSource.NumDataSourceBase valBuilder;
  private ExtensionListBase.Creator extLstFactory;
  private ExtensionListBase.Setter extLstSetter;

  /**
   * Positions 0 to 9 of this table are the case labels in readXml, so the table order and the
   * switch must change together.
   */
  private static final NameTable ELEMENT_NAMES;

  /**
   * Builds the series from the element at the reader's current position through the base class's
   * readFrom.
   */
  public CssValue(XmlReader reader) {
    super();
    readFrom(reader);
  }

  /**
   * Uses resetState instead of parsing, for a series assembled in code through the factories.
   */
  public CssValue() {
    super();
    resetState();
  }

  @Override
  protected void initDefaults() {
    // Gives dPt a list to append to, since readXml and createDataPoint both call addItem with no
    // null check.
    dataPoints = (new GenericList<DataPointData>());
  }

  @Override
  protected void initDelegates() {
    // Each delegate's getDelegateId returns a fixed string naming the operation it stands for.
    // This factory forwards to createTx, which enforces the one-tx rule.
    txFactory =
        new StringRefValue.Factory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddTxInternal()";
          }

          @Override
          public StringRefValue createElement() {
            return createTx();
          }
        };
    txBuilder =
        new StringRefValue.Builder() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
          }
        };

    spPrFactory =
        new ShapeProperties2.ShapePropertiesFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddSpPrInternal()";
          }

          @Override
          public ShapeProperties2 create() {
            return createSpPr();
          }
        };
    spPrSetter =
        new ShapeProperties2.ShapePropertiesSetter() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
          }

          @Override
          public void apply(ShapeProperties2 value) {
            setSpPr(value);
          }
        };
    markerFactory =
        new MarkerElement.MarkerFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddMarkerInternal()";
          }

          @Override
          public MarkerElement createMarker() {
            // The call is qualified with CssValue.this because an unqualified createMarker()
            // inside this anonymous class would resolve to its own createMarker and recurse
            // without end.
            return CssValue.this.createMarker();
          }
        };
    markerBuilder =
        new MarkerElement.MarkerBuilder() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
          }
        };

    dataPointFactory =
        new DataPointData.DataPointFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDPtInternal()";
          }

          @Override
          public DataPointData create() {
            // Unlike the other factories, this path has no one-instance guard, so each call adds
            // another data point.
            return createDataPoint();
          }
        };
    dataPointBuilder =
        new DataPointData.DataPointSetterBase() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
          }
        };
    dLblsFactory =
        new DataLabels2.DelegateFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDLblsInternal()";
          }

          @Override
          public DataLabels2 create() {
            return createDLbls();
          }
        };
    dLblsBuilder =
        new DataLabels2.DelegateBase() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
          }
        };

    catFactory =
        new AxisDataSource.AxisDataSourceFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddCatInternal()";
          }

          @Override
          public AxisDataSource createAxisDataSource() {
            return createCat();
          }
        };
    catBuilder =
        new AxisDataSource.AxisDataSourceBase() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
          }
        };
    valFactory =
        new NumDataSource.NumDataSourceFactory() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddValInternal()";
          }

          @Override
          public NumDataSource create() {
            return createVal();
          }
        };
    valBuilder =
        new NumDataSource.NumDataSourceBase() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
          }
        };

    extLstFactory =
        new ExtensionListBase.Creator() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddExtLstInternal()";
          }

          @Override
          public ExtensionListBase create() {
            return createExtLst();
          }
        };
    extLstSetter =
        new ExtensionListBase.Setter() {
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
          }

          @Override
          public void apply(ExtensionListBase value) {
            setExtLst(value);
          }
        };
  }

  @Override
  protected void initRequiredElements() {
    idx = new UnsignedIntValue();
    order = new UnsignedIntValue();
  }

  @Override
  protected void readXml(XmlReader reader) {
    // The name is captured before attributes are read so the loop can recognise this element's own
    // end tag.
    String startTagName = reader.getLocalName();
    readAttributes(reader);

    // An empty element has no end tag, so the loop would read on into the following siblings.
    // Returning here leaves the reader on this element.
    if (reader.isEmptyElement()) {
      return;
    }

    // after a skip the reader already stands on the next node
    boolean skipRead = false;
    // After a skip the reader has already advanced, so read is not called again unless input has
    // ended. Otherwise read moves one node forward, and a false result ends parsing.
    while ((skipRead && !reader.isEof()) || reader.read()) {
      skipRead = false;
      // node type 15: end element
      if (reader.getNodeType() == 15
          && StringUtils.equalsNullSafe(reader.getLocalName(), startTagName)) {
        break;
      }

      // node type 1: element
      if (reader.getNodeType() != 1) {
        continue;
      }

      // Maps the child's local name to its table position. For example, a child named "dPt" gives
      // 5 and is appended, while a name not in the table falls through to default.
      switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
        case 0:
          {
            // A repeated single-valued child, such as a second idx, quietly replaces the earlier
            // one, whereas the create methods would throw.
            idx = new UnsignedIntValue(reader);
            break;
          }
        case 1:
          {
            order = new UnsignedIntValue(reader);
            break;
          }
        case 2:
          {
            tx = new StringRefValue(reader);
            break;
          }
        case 3:
          {
            spPr = new ShapeProperties2(reader);
            break;
          }
        case 4:
          {
            marker = new MarkerElement(reader);
            break;
          }
        case 5:
          {
            DataPointData dataPoint;
            dataPoint = new DataPointData(reader);
            dataPoints.addItem(dataPoint);
            break;
          }
        case 6:
          {
            dLbls = new DataLabels2(reader);
            break;
          }
        case 7:
          {
            cat = new AxisDataSource(reader);
            break;
          }
        case 8:
          {
            val = new NumDataSource(reader);
            break;
          }
        case 9:
          {
            extLst = new ExtensionListElementData2(reader);
            break;
          }
        default:
          {
            // Skips the whole unknown subtree, then flags the loop to examine the node that skip
            // left the reader on.
            reader.skip();
            skipRead = true;
            break;
          }
      }
    }
  }

  @Override
  public void writeXml(String ns, XmlWriter writer, String localName) {
    writer.writeStartElement(ns, localName, null);

    // Output order is fixed whatever order the children were read in, so a series read with val
    // before cat is written with cat first.
    idx.writeXml("c", writer, "idx");
    order.writeXml("c", writer, "order");
    if (tx != null) {
      tx.writeXml("c", writer, "tx");
    }
    if (spPr != null) {
      spPr.writeXml("c", writer, "spPr");
    }
    if (marker != null) {
      marker.writeXml("c", writer, "marker");
    }
    // Each data point is written as its own dPt element, in the list's iteration order.
    Iterator iterator = dataPoints.getIterator();
    try {
      while (iterator.hasNext()) {
        ((DataPointData) iterator.next()).writeXml("c", writer, "dPt");
      }
    } finally {
      // Runs in finally so that a Disposable iterator is released even when writing a data point
      // throws.
      if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }
    if (dLbls != null) {
      dLbls.writeXml("c", writer, "dLbls");
    }
    if (cat != null) {
      cat.writeXml("c", writer, "cat");
    }
    if (val != null) {
      val.writeXml("c", writer, "val");
    }
    if (extLst != null) {
      extLst.writeXml("c", writer, "extLst");
    }

    writer.writeEndElement();
  }

  @Override
  public StringRefValue.Factory getReflectionBuilder() {
    return txFactory;
  }

  /**
   * Throws BaseException if tx is already present, whether it came from parsing or an earlier
   * call. On success, the new empty instance is stored and returned so the caller can fill it in
   * place.
   */
  private StringRefValue createTx() {
    if (tx != null) {
      throw new BaseException("Only one <tx> element can be added.");
    }
    tx = new StringRefValue();
    return tx;
  }

  @Override
  public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {
    return spPrFactory;
  }

  private ShapeProperties2 createSpPr() {
    if (spPr != null) {
      throw new BaseException("Only one <spPr> element can be added.");
    }
    spPr = new ShapeProperties2();
    return spPr;
  }

  /**
   * Replaces spPr with no check, including with null, which makes writeXml omit it.
   */
  private void setSpPr(ShapeProperties2 value) {
    spPr = value;
  }

  @Override
  public MarkerElement.MarkerFactory getTableBuilder() {
    return markerFactory;
  }

  private MarkerElement createMarker() {
    if (marker != null) {
      throw new BaseException("Only one <marker> element can be added.");
    }
    marker = new MarkerElement();
    return marker;
  }

  @Override
  public DataPointData.DataPointFactory getCellsBuilder() {
    return dataPointFactory;
  }

  /**
   * No limit applies: each call appends a new empty data point and returns it for the caller to
   * fill.
   */
  private DataPointData createDataPoint() {
    DataPointData dPoint = new DataPointData();
    dataPoints.addItem(dPoint);
    return dPoint;
  }

  @Override
  public DataLabels2.DelegateFactory getCellBuilder() {
    return dLblsFactory;
  }

  private DataLabels2 createDLbls() {
    if (dLbls != null) {
      throw new BaseException("Only one <dLbls> element can be added.");
    }
    dLbls = new DataLabels2();
    return dLbls;
  }

  @Override
  public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder() {
    return catFactory;
  }

  private AxisDataSource createCat() {
    if (cat != null) {
      throw new BaseException("Only one <cat> element can be added.");
    }
    cat = new AxisDataSource();
    return cat;
  }

  @Override
  public NumDataSource.NumDataSourceFactory getParagraphBuilder() {
    return valFactory;
  }

  private NumDataSource createVal() {
    if (val != null) {
      throw new BaseException("Only one <val> element can be added.");
    }
    val = new NumDataSource();
    return val;
  }

  @Override
  public ExtensionListBase.Creator getShadowBuilder() {
    return extLstFactory;
  }

  @Override
  public ExtensionListBase.Setter getGlow() {
    return extLstSetter;
  }

  private ExtensionListBase createExtLst() {
    if (extLst != null) {
      throw new BaseException("Only one <extLst> element can be added.");
    }
    extLst = new ExtensionListElementData2();
    return extLst;
  }

  private void setExtLst(ExtensionListBase value) {
    // The cast means only ExtensionListElementData2 values are accepted; any other
    // ExtensionListBase subtype throws ClassCastException here.
    extLst = (ExtensionListElementData2) value;
  }

  @Override
  public UnsignedIntValue getPrimaryFill() {
    return idx;
  }

  @Override
  public UnsignedIntValue getSecondaryFill() {
    return order;
  }

  @Override
  public StringRefValue getReflection() {
    return tx;
  }

  @Override
  public ShapeProperties2 getLineStyle() {
    return spPr;
  }

  @Override
  public MarkerElement getTable() {
    return marker;
  }

  @Override
  public DataPointData[] getCells() {
    // Returns the dPt entries as a DataPointData array built with toArray.
    return dataPoints.toArray(new DataPointData[0]);
  }

  @Override
  public DataLabels2 getCell() {
    return dLbls;
  }

  @Override
  public AxisDataSource getTextBox() {
    return cat;
  }

  @Override
  public NumDataSource getParagraph() {
    return val;
  }

  @Override
  public ExtensionListBase getShadow() {
    return extLst;
  }

  static {
    ELEMENT_NAMES = new NameTable("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "cat", "val", "extLst");
  }

  /**
   * An abstract delegate type that declares no members of its own.
   */
  public abstract static class Creator extends Delegate {
  }
}
