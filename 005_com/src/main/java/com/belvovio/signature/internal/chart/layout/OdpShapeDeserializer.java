/*
 * Builds slide shapes from parsed ODF drawing elements. renderShape looks up an element's name in
 * a static table of loaders, which is filled in the static initializer. Each loader casts the
 * element to its expected type and throws if the cast fails. Most loaders then place a shape in
 * the given collection from the parsed position and size, fill in geometry or text, apply style
 * names, and record the shape in the context's style cache under its id when the id has text.
 * Frames resolve to a table, an image or a text box, in that order. Nested drawing elements inside
 * text boxes and groups are fed back through the same loader table.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.odf.text.CustomShapeElement;
import com.belvovio.signature.internal.odf.text.DrawFrameElement;
import com.belvovio.signature.internal.odf.text.DrawImage;
import com.belvovio.signature.internal.odf.text.EllipseElement;
import com.belvovio.signature.internal.odf.text.GroupElement;
import com.belvovio.signature.internal.odf.text.LineElement;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.OdfConnector;
import com.belvovio.signature.internal.odf.text.OdfDrawPathElementData;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;
import com.belvovio.signature.internal.odf.text.PolygonElement;
import com.belvovio.signature.internal.odf.text.RectElement;
import com.belvovio.signature.internal.odf.text.ShapeElement;
import com.belvovio.signature.internal.odf.text.TableElement;
import com.belvovio.signature.internal.odf.text.TextBox;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Every member is static. Callers reach it through renderShape, fillTextFrame, fillParagraphs and
 * the public append helpers, and the loader table is ready as soon as the class is initialized.
 */
class OdpShapeDeserializer {
   // Maps ODF element names to the loaders that create the matching shapes.
   private static final Dictionary2<String, ShapeLoader> loaders = new Dictionary2<String, ShapeLoader>();

   /**
    * Places a shape over the polygon's parsed bounds, builds its outline from the polygon data,
    * then applies the polygon's style. The id stored in the cache comes from getDrawId rather than
    * getId.
    */
   private static BaseShape loadPolygonShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      PolygonElement polygon = TypeHelper.castTo(shapeElement, PolygonElement.class);
      if (polygon == null) {
         // A non-polygon element handed to this loader is treated as a caller error.
         throw new InvalidOperationException2();
      } else {
         // The parsed rectangle is copied before its fields are read.
         FloatRectangle rect = CssValueParser.parseRectangle(polygon.getX(), polygon.getY(), polygon.getWidth(), polygon.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         ShapePathBuilder.fillPolygonElement(shape, polygon, ctx);
         appendTextString(shape, polygon.getStyleName(), ctx);
         if (CssValueParser.hasText(polygon.getDrawId())) {
            ctx.getStyleCache().addItem(polygon.getDrawId(), shape);
         }

         return shape;
      }
   }

   /**
    * Builds a rectangle shape that can carry text. Runs are written into the shape's text frame
    * before the style name and then the presentation style name are applied.
    */
   private static BaseShape loadRectShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      RectElement rect = TypeHelper.castTo(shapeElement, RectElement.class);
      if (rect == null) {
         throw new InvalidOperationException2();
      } else {
         FloatRectangle rectangle = CssValueParser.parseRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(5, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), true);
         PropertiesContext props = new PropertiesContext(rect);
         // The text frame is reset before styles and runs are added, so the runs written below go
         // into a fresh frame.
         ListTextWriter.resetTextFrame((TextShape) shape.getShape(), ctx);
         ListTextWriter.applyTextStyles((TextShape) shape.getShape(), props, ctx);
         appendRuns((TextShape) shape.getShape(), new PropertiesContext(rect), rect.getTextElements(), ctx, BorderStyle.getDefault());
         appendTextString(shape, rect.getStyleName(), ctx);
         // The presentation style name is applied after the plain style name.
         appendTextString(shape, rect.getPresentationStyleName(), ctx);
         if (CssValueParser.hasText(rect.getId())) {
            ctx.getStyleCache().addItem(rect.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Same steps as loadRectShape, but uses a different preset number for placeConnector and reads
    * the ellipse's text elements.
    */
   private static BaseShape loadEllipseShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      EllipseElement ellipse = TypeHelper.castTo(shapeElement, EllipseElement.class);
      if (ellipse == null) {
         throw new InvalidOperationException2();
      } else {
         FloatRectangle rect = CssValueParser.parseRectangle(ellipse.getX(), ellipse.getY(), ellipse.getWidth(), ellipse.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(35, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         PropertiesContext props = new PropertiesContext(ellipse);
         ListTextWriter.resetTextFrame((TextShape) shape.getShape(), ctx);
         ListTextWriter.applyTextStyles((TextShape) shape.getShape(), props, ctx);
         appendRuns((TextShape) shape.getShape(), new PropertiesContext(ellipse), ellipse.getTextElements(), ctx, BorderStyle.getDefault());
         appendTextString(shape, ellipse.getStyleName(), ctx);
         appendTextString(shape, ellipse.getPresentationStyleName(), ctx);
         if (CssValueParser.hasText(ellipse.getId())) {
            ctx.getStyleCache().addItem(ellipse.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Handles "circle" elements through the general ShapeElement type. It uses the same preset
    * number as the ellipse loader. It takes its runs from getChildren and applies only the plain
    * style name.
    */
   private static BaseShape loadCircleShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      ShapeElement ellipse = TypeHelper.castTo(shapeElement, ShapeElement.class);
      if (ellipse == null) {
         throw new InvalidOperationException2();
      } else {
         FloatRectangle rect = CssValueParser.parseRectangle(ellipse.getX(), ellipse.getY(), ellipse.getWidth(), ellipse.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(35, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         PropertiesContext props = new PropertiesContext(ellipse);
         ListTextWriter.resetTextFrame((TextShape) shape.getShape(), ctx);
         ListTextWriter.applyTextStyles((TextShape) shape.getShape(), props, ctx);
         appendRuns((TextShape) shape.getShape(), new PropertiesContext(ellipse), ellipse.getChildren(), ctx, BorderStyle.getDefault());
         appendTextString(shape, ellipse.getStyleName(), ctx);
         if (CssValueParser.hasText(ellipse.getId())) {
            ctx.getStyleCache().addItem(ellipse.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Tries table or image content first and falls back to a text box shape when neither is found.
    * Both paths then go through finishShape.
    */
   private static BaseShape loadFrameShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      DrawFrameElement frame = TypeHelper.castTo(shapeElement, DrawFrameElement.class);
      if (frame == null) {
         throw new InvalidOperationException2();
      } else {
         // A null result means the frame holds neither a "table" nor an "image" child.
         BaseShape shape = loadShapeContent(shapes, frame, ctx);
         if (shape == null) {
            shape = loadTextShape(shapes, frame, ctx);
         }

         return finishShape(shape, frame, ctx);
      }
   }

   /**
    * Runs three steps in order: placeholder positioning, then the transform string, then
    * registration in the style cache. The cache entry therefore refers to the shape after it has
    * been positioned and transformed.
    */
   private static BaseShape finishShape(BaseShape shape, DrawFrameElement frame, PresentationContext ctx) {
      positionShape(frame, shape, ctx);
      if (CssValueParser.hasText(frame.getTransform())) {
         appendText(shape, frame.getTransform(), ctx);
      }

      if (CssValueParser.hasText(frame.getId())) {
         ctx.getStyleCache().addItem(frame.getId(), shape);
      }

      return shape;
   }

   /**
    * Lexes and parses the transform attribute. The OdpShapeTransform handler is attached before
    * parse runs, so each parsed transform step is applied to the given shape.
    */
   private static void appendText(BaseShape shape, String transform, PresentationContext ctx) {
      Lexer lexer = new Lexer(transform);
      OdpFormulaParser parser = new OdpFormulaParser(lexer);
      parser.setHandler(new OdpShapeTransform(parser, shape, ctx));
      parser.parse();
   }

   /**
    * Looks for a "table" child first, so a frame holding both a table and an image yields the
    * table. Returns null when neither child is present, which tells loadFrameShape to build a text
    * shape instead.
    */
   private static BaseShape loadShapeContent(ShapeCollection5 shapes, DrawFrameElement frame, PresentationContext ctx) {
      TableElement table = CssValueParser.getNamedObject(TableElement.class, "table", frame.getShapes());
      if (table != null) {
         return loadTableContent(shapes, frame, table, ctx);
      } else {
         DrawImage drawImage = CssValueParser.getNamedObject(DrawImage.class, "image", frame.getShapes());
         if (drawImage != null) {
            BaseShape image = loadImageShape(shapes, frame, drawImage, ctx);
            // The image style reference is applied only when an actual picture frame was created,
            // not when a placeholder shape was added because the image data was missing.
            if (TypeHelper.isInstanceOf(image, PictureFrame.class)) {
               appendImageRef((PictureFrame) image, drawImage, frame.getStyleName(), ctx);
            }

            return image;
         }

         return null;
      }
   }

   /**
    * Places an empty-named shape over the frame's SVG bounds, passing false as the last
    * placeConnector argument. The text is filled from the first TextBox child, if there is one.
    * The style name and then the presentation style name are applied even when no text box exists.
    */
   private static BaseShape loadTextShape(ShapeCollection5 shapes, DrawFrameElement frame, PresentationContext ctx) {
      FloatRectangle rect = CssValueParser.parseRectangle(frame.getSvgX(), frame.getSvgY(), frame.getSvgWidth(), frame.getSvgHeight()).copy();
      AutofitShape shape = (AutofitShape) shapes.placeConnector(5, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), false);
      shape.setName("");
      TextBox textBox = findTextBody(frame.getShapes());
      if (textBox != null) {
         fillTextFrame(shapes, shape, new PropertiesContext(frame), textBox, frame, ctx);
      }

      appendTextString(shape, frame.getStyleName(), ctx);
      appendTextString(shape, frame.getPresentationStyleName(), ctx);
      return shape;
   }

   /**
    * Needs the presentation's image entries and throws when they are null. If the href resolves to
    * an entry, a picture frame is added from its binary data. Otherwise a plain shape is placed
    * over the same bounds, so the frame still occupies its area.
    */
   private static BaseShape loadImageShape(ShapeCollection5 shapes, DrawFrameElement frame, DrawImage drawImage, PresentationContext ctx) {
      FloatRectangle rect = CssValueParser.parseRectangle(frame.getSvgX(), frame.getSvgY(), frame.getSvgWidth(), frame.getSvgHeight()).copy();
      if (ctx.getPresentation().getImageEntries() != null) {
         PictureData image = CssValueParser.findImageEntry(drawImage.getHref(), ctx.getPresentation().getImageEntries(), ctx.getPresentation().getDocumentInfo());
         BaseShape result;
         if (image != null) {
            result = (BaseShape) shapes.addImageShape(5, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), new ImageSource(image.getBinaryData()));
            PictureFrame picture = (PictureFrame) result;
            // Clears the picture's own fill format and sets the fill type byte to 0 on the new
            // picture.
            picture.fillFormat = null;
            picture.getFill().getFillStyle().setFillType((byte) 0);
         } else {
            result = (BaseShape) shapes.placeConnector(5, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         }

         return result;
      } else {
         throw new InvalidOperationException2("ImageEntries shoulde not be null");
      }
   }

   /**
    * Adds an empty table to the collection and hands the frame and table element to
    * TableConverter. The table returned is the one created here.
    */
   private static BaseShape loadTableContent(ShapeCollection5 shapes, DrawFrameElement frame, TableElement table, PresentationContext ctx) {
      Table result = shapes.addEmptyTable();
      TableConverter.convertTable(shapes, frame, table, ctx);
      return result;
   }

   /**
    * For frames with a placeable presentation class, assigns a placeholder index and records the
    * shape in the slide's shape map under that class.
    */
   private static void positionShape(DrawFrameElement frame, BaseShape shape, PresentationContext ctx) {
      if (isPlaceable(frame)) {
         // The presentation class is mapped to a byte index through a lookup table.
         byte index = NumberMappingTables.intToByteTableE.get_Item(frame.getPresentationClass());
         BaseShape prevShape = ctx.getCurrentSlide().findShapeByIndex(index);
         // Reuses the index of an existing shape with the same mapped index. Otherwise it takes
         // the slide's next free index.
         long num = prevShape == null ? ctx.getCurrentSlide().getNextIndex() : prevShape.getArrowhead().getIndex();
         ArrowheadInfo placeholder = new ArrowheadInfo((byte) 0, (byte) 0, index, num, false);
         shape.setArrowhead(placeholder.getOrientation(), placeholder.getSize(), placeholder.getType(), num, placeholder.hasFlag());
         // The slide's next index is advanced even when an existing shape's index was reused. For
         // example, with a next index of 4, a reused index leaves 4 unassigned and the counter
         // moves to 5.
         ctx.getCurrentSlide().setNextIndex(ctx.getCurrentSlide().getNextIndex() + 1L);
         ctx.getCurrentSlide().getShapeMap().set_Item(frame.getPresentationClass(), shape);
      }
   }

   /**
    * Presentation classes 0 and 11 are excluded from placeholder handling. Every other value goes
    * through positionShape.
    */
   private static boolean isPlaceable(DrawFrameElement frame) {
      return frame.getPresentationClass() != 0 && frame.getPresentationClass() != 11;
   }

   /**
    * Turns on autofit, resets the text frame, and walks the text box children in order. Lists get
    * styles, an optional header paragraph, list items and properties. Nested elements whose names
    * are in the loader table are loaded into the same shape collection. Plain "p" children become
    * runs. Any other child is ignored.
    */
   public static void fillTextFrame(ShapeCollection5 shapes, AutofitShape shape, PropertiesContext props, TextBox textBox, DrawFrameElement frame, PresentationContext ctx) {
      shape.setAutofitEnabled(true);
      ListTextWriter.resetTextFrame((TextShape) shape.getShape(), ctx);
      // A one-slot array lets resolveBullets hand back the chosen child array along with its
      // integer result.
      NamedChoice[][] children = new NamedChoice[][] { null };
      int listLevel = resolveBullets(textBox, frame, ctx, children);

      for (NamedChoice child : children[0]) {
         ListElement list = TypeHelper.castTo(child.asElement(), ListElement.class);
         if (list != null) {
            // A fresh border style is created for each list and shared by its header paragraph and
            // its items.
            BorderStyle border = BorderStyle.create(props.getNamespace(), 10);
            appendTextString(shape, props.getNamespace(), ctx);
            if (list.getHeader() != null) {
               // appendListParagraph throws when the header is null, so the header is checked
               // first.
               appendListParagraph((TextShape) shape.getShape(), list, ctx, border);
            }

            appendListItem(shape.getShape2(), props, list, ctx, listLevel, border);
            appendProperties(shape, props, ctx);
            appendTextString(shape, props.getTarget(), ctx);
         } else if (loaders.containsKey(child.getName())) {
            loaders.get_Item(child.getName()).load(shapes, child.asElement(), ctx);
         } else if ("p".equals(child.getName())) {
            appendRuns((TextShape) shape.getShape(), props, new NamedChoice[]{child}, ctx, BorderStyle.create(props.getNamespace(), 10));
         }
      }
   }

   /**
    * Same walk as fillTextFrame, but writes into a given text frame. Shape-level styles and
    * properties are not applied here, and nested drawing elements are skipped because loaders are
    * not consulted.
    */
   public static void fillParagraphs(TextShape textFrame, PropertiesContext props, TextBox textBox, DrawFrameElement frame, PresentationContext ctx) {
      ListTextWriter.resetTextFrame(textFrame, ctx);
      NamedChoice[][] children = new NamedChoice[][] { null };
      int listLevel = resolveBullets(textBox, frame, ctx, children);

      for (NamedChoice child : children[0]) {
         ListElement list = TypeHelper.castTo(child.asElement(), ListElement.class);
         if (list != null) {
            BorderStyle border = BorderStyle.create(props.getNamespace(), 10);
            if (list.getHeader() != null) {
               appendListParagraph(textFrame, list, ctx, border);
            }

            appendListItem(textFrame, props, list, ctx, listLevel, border);
         } else if ("p".equals(child.getName())) {
            appendRuns(textFrame, props, new NamedChoice[]{child}, ctx, BorderStyle.create(props.getNamespace(), 10));
         }
      }
   }

   // Stores the text box children in children[0]; returns the list level to use (2 when the items are unwrapped).
   private static int resolveBullets(TextBox textBox, DrawFrameElement frame, PresentationContext ctx, NamedChoice[][] children) {
      // Without the bulleted-list check, the children stay as they are and items are written at
      // level 1.
      int listLevel = 1;
      children[0] = textBox.getChildren();
      // The check also receives the producing application's name from the document info.
      if (OpenOfficeChecks.isBulletedListFrame(frame, textBox, ctx.getPresentation().getDocumentInfo().getApplicationInfo().getNameOfApplication())) {
         children[0] = OpenOfficeChecks.unwrapListItems(children[0]);
         listLevel = 2;
      }

      return listLevel;
   }

   /**
    * Converts the two endpoints into a bounding box with computeBounds and places a shape over it.
    * The line's style name is applied, but no text is added.
    */
   private static BaseShape loadLineShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      LineElement line = TypeHelper.castTo(shapeElement, LineElement.class);
      if (line == null) {
         throw new InvalidOperationException2();
      } else {
         // Arguments are passed as x1, x2, y1, y2, the order computeBounds expects, not as two
         // points.
         FloatRectangle rect = computeBounds((float) CssValueParser.parseLength(line.getX1()), (float) CssValueParser.parseLength(line.getX2()), (float) CssValueParser.parseLength(line.getY1()), (float) CssValueParser.parseLength(line.getY2())).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         appendTextString(shape, line.getStyleName(), ctx);
         if (CssValueParser.hasText(line.getId())) {
            ctx.getStyleCache().addItem(line.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Takes x and y from the endpoint with the smaller y. When y1 > y2, the width is x1 - x2;
    * otherwise it is x2 - x1. The height is the absolute difference of the y values. Example:
    * x1=30, x2=10, y1=50, y2=20 gives x=10, y=20, width=20, height=30. Example: x1=5, x2=15, y1=0,
    * y2=8 gives x=5, y=0, width=10, height=8.
    */
   private static FloatRectangle computeBounds(float x1, float x2, float y1, float y2) {
      float x = y1 > y2 ? x2 : x1;
      float y = y1 > y2 ? y2 : y1;
      float width = y1 > y2 ? x1 - x2 : x2 - x1;
      float height = MathUtils.abs(y2 - y1);
      return new FloatRectangle(x, y, width, height);
   }

   /**
    * Places a shape over the path's parsed bounds and builds its geometry from the path data
    * through ShapePathBuilder before applying the style name.
    */
   private static BaseShape loadPathShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      OdfDrawPathElementData path = TypeHelper.castTo(shapeElement, OdfDrawPathElementData.class);
      if (path == null) {
         throw new InvalidOperationException2();
      } else {
         FloatRectangle rect = CssValueParser.parseRectangle(path.getX(), path.getY(), path.getWidth(), path.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(0, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         ShapePathBuilder.fillPathElement(shape, path, ctx);
         appendTextString(shape, path.getStyleName(), ctx);
         if (CssValueParser.hasText(path.getId())) {
            ctx.getStyleCache().addItem(path.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Shape creation is left entirely to ShapeFactory. This method only checks the cast and records
    * the id.
    */
   private static BaseShape loadCustomShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      CustomShapeElement element = TypeHelper.castTo(shapeElement, CustomShapeElement.class);
      if (element == null) {
         throw new InvalidOperationException2();
      } else {
         BaseShape shape = ShapeFactory.createShape(shapes, element, ctx);
         if (CssValueParser.hasText(element.getId())) {
            ctx.getStyleCache().addItem(element.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Like loadCustomShape, but delegates to ShapeFactory7 for connector elements.
    */
   private static BaseShape loadConnectorShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      OdfConnector element = TypeHelper.castTo(shapeElement, OdfConnector.class);
      if (element == null) {
         throw new InvalidOperationException2();
      } else {
         BaseShape shape = ShapeFactory7.createShape(shapes, element, ctx);
         if (CssValueParser.hasText(element.getId())) {
            ctx.getStyleCache().addItem(element.getId(), shape);
         }

         return shape;
      }
   }

   /**
    * Adds a group to the collection and renders each child element into the group's own shape
    * collection through renderShape. Unknown child names are skipped there.
    */
   private static BaseShape loadGroupShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      GroupElement group = TypeHelper.castTo(shapeElement, GroupElement.class);
      if (group == null) {
         throw new InvalidOperationException2();
      } else {
         ShapeGroup shape = (ShapeGroup) shapes.addFullSlide();

         for (NamedChoice item : group.getShapes()) {
            renderShape((ShapeCollection5) shape.getShapeCollection(), item, ctx);
         }

         // Returns null rather than the group. Callers that use the returned value must allow for
         // null.
         return null;
      }
   }

   /**
    * Registered under "table:table". It performs the same polygon steps as loadPolygonShape,
    * including the PolygonElement cast.
    */
   private static BaseShape loadTableShape(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
      PolygonElement polygon = TypeHelper.castTo(shapeElement, PolygonElement.class);
      if (polygon == null) {
         throw new InvalidOperationException2();
      } else {
         FloatRectangle rect = CssValueParser.parseRectangle(polygon.getX(), polygon.getY(), polygon.getWidth(), polygon.getHeight()).copy();
         AutofitShape shape = (AutofitShape) shapes.placeConnector(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
         ShapePathBuilder.fillPolygonElement(shape, polygon, ctx);
         appendTextString(shape, polygon.getStyleName(), ctx);
         if (CssValueParser.hasText(polygon.getDrawId())) {
            ctx.getStyleCache().addItem(polygon.getDrawId(), shape);
         }

         return shape;
      }
   }

   /**
    * Writes runs starting at level 1 with no list style. Any extra formatting comes from the
    * properties context and the border style.
    */
   public static void appendRuns(TextShape frame, PropertiesContext propCtx, NamedChoice[] runs, PresentationContext ctx, BorderStyle border) {
      ListTextWriter.applyElements(frame, propCtx, runs, null, 1, ctx, border);
   }

   /**
    * Checks its arguments, applies text styles when the context has a target, then writes the list
    * items using the list style looked up by name.
    */
   private static void appendListItem(TextShape textFrame, PropertiesContext propertiesProviderContext, ListElement listElementData, PresentationContext ctx, int listLvl, BorderStyle border) {
      if (propertiesProviderContext == null) {
         throw new ArgumentNullException2("propertiesProviderContext");
      } else if (listElementData == null) {
         throw new ArgumentNullException2("listElementData");
      } else {
         if (CssValueParser.hasText(propertiesProviderContext.getTarget())) {
            ListTextWriter.applyTextStyles(textFrame, propertiesProviderContext, ctx);
         }

         // If the list's style name is not among the context's list styles, no items are written
         // and the method simply returns.
         if (!ctx.getListStyles().containsKey(listElementData.getStyleName())) {
            return;
         } else {
            ListItemWriter.writeListItems(textFrame, propertiesProviderContext, listElementData, (ListStyle) ctx.getListStyles().get_Item(listElementData.getStyleName()), listLvl, ctx, border);
         }
      }
   }

   /**
    * Writes each "p" child of the list header as its own paragraph. Each paragraph gets bullet
    * type 1 and a space as the bullet character.
    */
   public static void appendListParagraph(TextShape textFrame, ListElement listElement, PresentationContext ctx, BorderStyle border) {
      if (textFrame == null) {
         throw new ArgumentNullException2("textFrame");
      } else if (listElement == null) {
         throw new ArgumentNullException2("listElement");
      } else if (listElement.getHeader() == null) {
         throw new InvalidOperationException2();
      } else {
         Object[] paragraphs = CssValueParser.getNamedObjects("p", listElement.getHeader().getItems());
         // The found objects are copied into a typed array before use, so each one is treated as a
         // text content parser.
         OdfTextContentParser[] paragraphElements = new OdfTextContentParser[paragraphs.length];

         for (int i = 0; i < paragraphs.length; i++) {
            paragraphElements[i] = (OdfTextContentParser) paragraphs[i];
         }

         for (OdfTextContentParser paragraph : paragraphElements) {
            // A null entry among the header paragraphs stops processing with an exception.
            // Paragraphs written before that entry stay in the frame.
            if (paragraph == null) {
               throw new InvalidOperationException2();
            }

            Paragraph tmp = ListTextWriter.createParagraph(textFrame, paragraph, ctx, border);
            tmp.getContent().getBullet().setType((byte) 1);
            tmp.getContent().getBullet().setChar(' ');
         }

      }
   }

   /**
    * Appends the properties to shape
    * @param shape the target shape
    * @param propertiesProviderContext the property provider context
    * @param ctx presentation context
    */
   public static void appendProperties(AutofitShape shape, PropertiesContext propertiesProviderContext, PresentationContext ctx) {
      // When the namespace has no text, the properties are not applied.
      if (CssValueParser.hasText(propertiesProviderContext.getNamespace())) {
         ParagraphStyleApplier.applyProperties(shape, propertiesProviderContext, ctx);
      }
   }

   /**
    * Applies the named style to the shape when the name is not empty
    * @param shape the target shape
    * @param textString style name
    * @param ctx presentation context
    */
   public static void appendTextString(AutofitShape shape, String textString, PresentationContext ctx) {
      // Null or empty style names are skipped. Both rect and ellipse loaders and loadTextShape
      // call this twice, once per style attribute.
      if (CssValueParser.hasText(textString)) {
         ParagraphStyleApplier.applyStyleName(shape, textString, ctx);
      }
   }

   /**
    * Appends the image refs
    * @param pictureFrame the target picture frame
    * @param drawImage the draw image
    * @param styleName style name
    * @param ctx presentation context
    */
   public static void appendImageRef(PictureFrame pictureFrame, DrawImage drawImage, String styleName, PresentationContext ctx) {
      // Without a style name, the picture keeps whatever the loader set.
      if (CssValueParser.hasText(styleName)) {
         ParagraphStyleApplier.applyImageRef(pictureFrame, drawImage, styleName, ctx);
      }
   }

   /**
    * Returns the first child that casts to TextBox. Returns null when the array is empty or holds
    * no text box.
    */
   public static TextBox findTextBody(NamedChoice[] shapes) {
      TextBox text = null;

      for (NamedChoice data : shapes) {
         text = TypeHelper.castTo(data.asElement(), TextBox.class);
         if (text != null) {
            break;
         }
      }

      return text;
   }

   /**
    * Stores the shape in the style cache under the id, but only when the id has text. This is the
    * same check each loader makes inline.
    */
   private static void registerShape(String id, BaseShape shape, PresentationContext ctx) {
      if (CssValueParser.hasText(id)) {
         ctx.getStyleCache().addItem(id, shape);
      }

   }

   /**
    * A null choice throws. An element name not in the loader table is ignored without error, and
    * the shape returned by the loader is discarded.
    */
   public static void renderShape(ShapeCollection5 shapes, NamedChoice choice, PresentationContext ctx) {
      if (choice == null) {
         throw new ArgumentNullException2("shape");
      } else if (loaders.containsKey(choice.getName())) {
         loaders.get_Item(choice.getName()).load(shapes, choice.asElement(), ctx);
      }
   }

   static {
      // Each entry pairs an element name with an anonymous ShapeLoader that forwards to the
      // matching static load method.
      loaders.set_Item("rect", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            // Returns a fixed identifier string for this delegate. The string is not used for
            // dispatch, which goes through load.
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadRectShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadRectShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("ellipse", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadEllipseShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadEllipseShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("circle", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCircleShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadCircleShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("frame", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadFrameShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadFrameShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("line", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadLineShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadLineShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("path", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPathShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadPathShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("polygon", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPolygonShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadPolygonShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("custom-shape", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCustomShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadCustomShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("connector", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadConnectorShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadConnectorShape(shapes, shapeElement, ctx);
         }
      });
      loaders.set_Item("g", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadGroupShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadGroupShape(shapes, shapeElement, ctx);
         }
      });
      // The value is looked up from fillTextFrame and renderShape under its prefixed name.
      loaders.set_Item("table:table", new ShapeLoader() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadTable(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
         }

         @Override
         public BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx) {
            return OdpShapeDeserializer.loadTableShape(shapes, shapeElement, ctx);
         }
      });
   }

   /**
    * A Delegate subtype whose single abstract method receives the target collection, the untyped
    * element and the context, and returns the built shape or null.
    */
   private abstract static class ShapeLoader extends Delegate {
      public abstract BaseShape load(ShapeCollection5 shapes, Object shapeElement, PresentationContext ctx);
   }
}
