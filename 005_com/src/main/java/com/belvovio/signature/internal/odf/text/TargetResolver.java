/*
 * Reads, holds and writes an XML element that carries hue, sat and lum attributes plus an ordered
 * list of transform children such as tint, shade, alpha or gamma. readXml reads the attributes
 * first and then walks the children. It turns each recognized child into a typed value, wraps it
 * in an ElementWrapper under its name and appends it to transforms. writeXml reverses this: it
 * emits the three attributes, then each wrapped transform in list order. The transformNames table
 * drives the switches in readXml, writeXml and createTransform, so one index selects the same
 * value type when reading, creating and writing. Callers add empty transforms through the factory
 * from getTransformFactory, which appends to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.odf.common.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.ms.System.Disposable;
import com.belvovio.signature.internal.odf.ms.System.MathUtils;
import com.belvovio.signature.internal.odf.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.odf.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.odf.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class TargetResolver extends ElementBase {
   /**
    * Hue as read: the attribute's integer divided by 60000, so 5400000 gives 90.0 and 45000 gives
    * 0.75. It stays NaN until an attribute or the setter assigns it.
    */
   private float hue;
   /**
    * Saturation in percent units: both "50%" and "50000" read as 50.0. writeXml multiplies by 1000
    * to get back to the integer form.
    */
   private float saturation;
   /**
    * Luminance, kept in the same percent units as saturation and parsed by the same rule.
    */
   private float luminance;
   /**
    * Transform children in the order they were read or created; writeXml emits them in exactly
    * this order.
    */
   private GenericList<ElementWrapper> transforms;
   /**
    * Set up in initDelegates; each call on it creates an empty transform and appends it to
    * transforms.
    */
   private ElementWrapper.ElementFactory transformFactory;
   /**
    * The position of a name in this table is the case number used by every switch in the class.
    * Reordering, inserting or removing an entry changes which value type each name maps to when
    * reading, creating and writing.
    */
   private static final NameTable transformNames = new NameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma");

   @Override
   protected void readXml(XmlReader reader) {
      // Remembered so the child loop stops at this element's own end tag and not at some other end
      // tag.
      String elementName = reader.getLocalName();
      // Attributes are read before children. readAttributes moves the reader back to the element,
      // so the isEmptyElement test below checks the element and not its last attribute.
      this.readAttributes(reader);
      // A self-closing element has no children and no end tag, so transforms is left as it was.
      if (!reader.isEmptyElement()) {
         boolean skipped = false;

         // After a skipped child the reader already stands on the next node; node type 1 is an element, 15 an end element.
         while((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            // Cleared so that only the node right after a skip bypasses read(); every later node
            // is fetched normally.
            skipped = false;
            // Only element nodes are dispatched. Text, comments and end tags of other elements
            // fall through and the next read() moves on.
            if (reader.getNodeType() == 1) {
               // Each recognized child builds its value from the reader and is stored under the
               // table's name. For example, a child named alphaMod gives index 7 and is stored as
               // a ScalarValue wrapped as "alphaMod".
               switch(transformNames.indexOf(reader.getLocalName())) {
               case 0:
                  ScalarValue tint = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("tint", tint));
                  break;
               case 1:
                  ScalarValue shade = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("shade", shade));
                  break;
               case 2:
                  ComplementElement comp = new ComplementElement(reader);
                  this.transforms.addItem(new ElementWrapper("comp", comp));
                  break;
               case 3:
                  InverseElement inv = new InverseElement(reader);
                  this.transforms.addItem(new ElementWrapper("inv", inv));
                  break;
               case 4:
                  Axis gray = new Axis(reader);
                  this.transforms.addItem(new ElementWrapper("gray", gray));
                  break;
               case 5:
                  ScalarValue alpha = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("alpha", alpha));
                  break;
               case 6:
                  ScalarValue alphaOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("alphaOff", alphaOff));
                  break;
               case 7:
                  ScalarValue alphaMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("alphaMod", alphaMod));
                  break;
               case 8:
                  TextBlock hueElement = new TextBlock(reader);
                  this.transforms.addItem(new ElementWrapper("hue", hueElement));
                  break;
               case 9:
                  TextBlock hueOff = new TextBlock(reader);
                  this.transforms.addItem(new ElementWrapper("hueOff", hueOff));
                  break;
               case 10:
                  ScalarValue hueMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("hueMod", hueMod));
                  break;
               case 11:
                  ScalarValue sat = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("sat", sat));
                  break;
               case 12:
                  ScalarValue satOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("satOff", satOff));
                  break;
               case 13:
                  ScalarValue satMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("satMod", satMod));
                  break;
               case 14:
                  ScalarValue lum = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("lum", lum));
                  break;
               case 15:
                  ScalarValue lumOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("lumOff", lumOff));
                  break;
               case 16:
                  ScalarValue lumMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("lumMod", lumMod));
                  break;
               case 17:
                  ScalarValue red = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("red", red));
                  break;
               case 18:
                  ScalarValue redOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("redOff", redOff));
                  break;
               case 19:
                  ScalarValue redMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("redMod", redMod));
                  break;
               case 20:
                  ScalarValue green = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("green", green));
                  break;
               case 21:
                  ScalarValue greenOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("greenOff", greenOff));
                  break;
               case 22:
                  ScalarValue greenMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("greenMod", greenMod));
                  break;
               case 23:
                  ScalarValue blue = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("blue", blue));
                  break;
               case 24:
                  ScalarValue blueOff = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("blueOff", blueOff));
                  break;
               case 25:
                  ScalarValue blueMod = new ScalarValue(reader);
                  this.transforms.addItem(new ElementWrapper("blueMod", blueMod));
                  break;
               case 26:
                  OpaqueElement gamma = new OpaqueElement(reader);
                  this.transforms.addItem(new ElementWrapper("gamma", gamma));
                  break;
               case 27:
                  BuildContext invGamma = new BuildContext(reader);
                  this.transforms.addItem(new ElementWrapper("invGamma", invGamma));
                  break;
               default:
                  // skip consumes the unknown child with its whole subtree and leaves the reader
                  // on the following node. The flag makes the loop test that node instead of
                  // calling read() and losing it.
                  reader.skip();
                  skipped = true;
               }
            }
         }

      }
   }

   /**
    * Fills hue, saturation and luminance from attributes of the same names; any other attribute is
    * ignored.
    */
   private void readAttributes(XmlReader reader) {
      // Runs only once: the inner loop drains the attributes and the method then returns.
      while(true) {
         while(reader.moveToNextAttribute()) {
            // Attributes prefixed xmlns are namespace declarations, not values, so they are passed
            // over.
            if (!"xmlns".equals(reader.getPrefix())) {
               boolean handled = true;
               // First match is on the attribute's name exactly as written; a miss sets handled to
               // false so the second lookup below gets a try.
               switch(transformNames.indexOf(reader.getName())) {
               case 8:
                  // Integer to float division: 5400000 / 60000.0 = 90.0. A value that
                  // XmlConvert.toInt cannot parse fails here.
                  this.hue = XmlConvert.toInt(reader.getValue()) / 60000.0F;
                  break;
               case 11:
                  // A trailing '%' selects percent parsing of the text before it ("50%" gives
                  // 50.0). Otherwise the integer is divided by 1000 ("50000" gives 50.0). An empty
                  // value makes charAt(-1) throw an index exception.
                  this.saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                  break;
               case 14:
                  // Same rule as saturation: "100%" and "100000" both give 100.0.
                  this.luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                  break;
               default:
                  handled = false;
               }

               // Reached only when the name as written matched none of the three. The name
               // returned by resolveQualifiedName is then tried, with the same parsing rules.
               if (!handled) {
                  switch(transformNames.indexOf(this.resolveQualifiedName(reader))) {
                  case 8:
                     this.hue = XmlConvert.toInt(reader.getValue()) / 60000.0F;
                     break;
                  case 11:
                     this.saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                     break;
                  case 14:
                     this.luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0F;
                  }
               }
            }
         }

         // Returns the reader from the attribute list to the owning element, which readXml's
         // isEmptyElement check and child loop depend on.
         reader.moveToElement();
         return;
      }
   }

   public TargetResolver(XmlReader reader) {
      // Builds the instance from XML through the inherited readFrom.
      this.readFrom(reader);
   }

   public TargetResolver() {
      this.resetState();
   }

   @Override
   protected void initDefaults() {
      // NaN marks a value that has not been given. A real 0 is a valid hue, so 0 could not serve
      // as the marker.
      this.hue = Float.NaN;
      this.saturation = Float.NaN;
      this.luminance = Float.NaN;
      // A fresh, empty list, so readXml and createTransform always have a list to append to.
      this.transforms = new GenericList<>();
   }

   @Override
   protected void initDelegates() {
      // The factory keeps no state of its own. Every call goes back to this instance, so whatever
      // it creates lands in this object's transforms.
      this.transformFactory = new ElementWrapper.ElementFactory() {
         @Override
         public String getDelegateId() {
            // Fixed identifier for this delegate, returned unchanged on every call.
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HslColorElementData.AddColorTransformInternal(System.String)";
         }

         @Override
         public ElementWrapper createPosition(String elementName) {
            return TargetResolver.this.createTransform(elementName);
         }
      };
   }

   @Override
   protected void completeInit() {
   }

   @Override
   public void writeXml(String elementName, XmlWriter writer, String namespace) {
      writer.writeStartElement(elementName, namespace, null);
      // Writes integers in the file's units: a hue of 90.0 becomes round(90 * 60000) = 5400000.
      // All three attributes are written unconditionally, even while a field is still NaN.
      writer.writeAttributeString("hue", XmlConvert.toString(TypeHelper.convert(MathUtils.round(this.hue * 60000.0F), 14)));
      // A saturation of 50.0 becomes 50000. A value read as "50%" is therefore written back in
      // integer form, without the percent sign.
      writer.writeAttributeString("sat", XmlConvert.toString(TypeHelper.convert(MathUtils.round(this.saturation * 1000.0F), 14)));
      writer.writeAttributeString("lum", XmlConvert.toString(TypeHelper.convert(MathUtils.round(this.luminance * 1000.0F), 14)));
      // Iterates the live list. Adding transforms through the factory while this loop runs would
      // change the list being walked.
      Iterator iterator = this.transforms.iterator();

      try {
         while(iterator.hasNext()) {
            ElementWrapper transform = (ElementWrapper)iterator.next();
            // Each wrapper is cast to the type that readXml and createTransform store for its
            // name's index. A name outside the table matches no case and nothing is written for
            // it.
            switch(transformNames.indexOf(transform.getName())) {
            // Every child writes itself, receiving "a" and its stored name as the two string
            // arguments of its own writeXml.
            case 0:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 1:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 2:
               ((ComplementElement)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 3:
               ((InverseElement)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 4:
               ((Axis)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 5:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 6:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 7:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 8:
               ((TextBlock)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 9:
               ((TextBlock)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 10:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 11:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 12:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 13:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 14:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 15:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 16:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 17:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 18:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 19:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 20:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 21:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 22:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 23:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 24:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 25:
               ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 26:
               ((OpaqueElement)transform.getValue()).writeXml("a", writer, transform.getName());
               break;
            case 27:
               ((BuildContext)transform.getValue()).writeXml("a", writer, transform.getName());
            }
         }
      } finally {
         // Runs even if a child's write throws, and disposes the iterator only when it implements
         // Disposable.
         if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }
      }

      // Closes the element opened at the top, after all children have been written.
      writer.writeEndElement();
   }

   /**
    * Gives callers a way to add a transform by name; this class has no other public method that
    * adds one.
    */
   public final ElementWrapper.ElementFactory getTransformFactory() {
      return this.transformFactory;
   }

   /**
    * Creates an empty value of the type fixed for the name's index, appends it and returns the
    * wrapper for the caller to fill in. For example, "gray" is index 4 and gives an Axis. An
    * unknown name such as "foo" throws BaseException with "Wrong element: foo".
    */
   private ElementWrapper createTransform(String elementName) {
      ElementWrapper transform;
      switch(transformNames.indexOf(elementName)) {
      case 0:
         transform = new ElementWrapper("tint", new ScalarValue());
         break;
      case 1:
         transform = new ElementWrapper("shade", new ScalarValue());
         break;
      case 2:
         transform = new ElementWrapper("comp", new ComplementElement());
         break;
      case 3:
         transform = new ElementWrapper("inv", new InverseElement());
         break;
      case 4:
         transform = new ElementWrapper("gray", new Axis());
         break;
      case 5:
         transform = new ElementWrapper("alpha", new ScalarValue());
         break;
      case 6:
         transform = new ElementWrapper("alphaOff", new ScalarValue());
         break;
      case 7:
         transform = new ElementWrapper("alphaMod", new ScalarValue());
         break;
      case 8:
         transform = new ElementWrapper("hue", new TextBlock());
         break;
      case 9:
         transform = new ElementWrapper("hueOff", new TextBlock());
         break;
      case 10:
         transform = new ElementWrapper("hueMod", new ScalarValue());
         break;
      case 11:
         transform = new ElementWrapper("sat", new ScalarValue());
         break;
      case 12:
         transform = new ElementWrapper("satOff", new ScalarValue());
         break;
      case 13:
         transform = new ElementWrapper("satMod", new ScalarValue());
         break;
      case 14:
         transform = new ElementWrapper("lum", new ScalarValue());
         break;
      case 15:
         transform = new ElementWrapper("lumOff", new ScalarValue());
         break;
      case 16:
         transform = new ElementWrapper("lumMod", new ScalarValue());
         break;
      case 17:
         transform = new ElementWrapper("red", new ScalarValue());
         break;
      case 18:
         transform = new ElementWrapper("redOff", new ScalarValue());
         break;
      case 19:
         transform = new ElementWrapper("redMod", new ScalarValue());
         break;
      case 20:
         transform = new ElementWrapper("green", new ScalarValue());
         break;
      case 21:
         transform = new ElementWrapper("greenOff", new ScalarValue());
         break;
      case 22:
         transform = new ElementWrapper("greenMod", new ScalarValue());
         break;
      case 23:
         transform = new ElementWrapper("blue", new ScalarValue());
         break;
      case 24:
         transform = new ElementWrapper("blueOff", new ScalarValue());
         break;
      case 25:
         transform = new ElementWrapper("blueMod", new ScalarValue());
         break;
      case 26:
         transform = new ElementWrapper("gamma", new OpaqueElement());
         break;
      case 27:
         transform = new ElementWrapper("invGamma", new BuildContext());
         break;
      default:
         throw new BaseException(StringUtils.concat("Wrong element: ", elementName));
      }

      // Reached only after a successful match, so a thrown exception leaves the list unchanged.
      this.transforms.addItem(transform);
      return transform;
   }

   public final float getHue() {
      return this.hue;
   }

   /**
    * No range or NaN check. The value is taken in the units writeXml multiplies by 60000.
    */
   public final void setHue(float hue) {
      this.hue = hue;
   }

   public final float getSaturation() {
      return this.saturation;
   }

   /**
    * Expects percent units, such as 25.0 for a quarter, because writeXml multiplies by 1000.
    */
   public final void setSaturation(float saturation) {
      this.saturation = saturation;
   }

   public final float getLuminance() {
      return this.luminance;
   }

   /**
    * Same units and unchecked range as setSaturation.
    */
   public final void setLuminance(float luminance) {
      this.luminance = luminance;
   }

   public final ElementWrapper[] getTransforms() {
      // Hands out the transforms as an array built from the list. New transforms go in through the
      // factory, not through this array.
      return this.transforms.toArray(new ElementWrapper[0]);
   }
}
