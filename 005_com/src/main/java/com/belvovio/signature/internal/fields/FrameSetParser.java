/*
 * Builds a tree of FrameModel objects from a frameset element and gives the root to the document.
 * The cols or rows attribute sets the split orientation and the list of sizes. Each size is paired
 * with the next frame or frameset child. Frames get their attributes copied onto the child model,
 * and nested framesets recurse into it. src values go, with the base URL, to the resource cache
 * for resolution.
 */
package com.belvovio.signature.internal.fields;

final class FrameSetParser {
   private Document2 frameSink;
   private String baseUrl;
   private ResourceCache urlResolver;
   /**
    * Indexes 0 and 1 tell frame from frameset; 2 to 4 match the scrolling values yes, no and auto.
    */
   private static final com.belvovio.signature.internal.pdf.ElementNameTable FRAME_TOKENS = new com.belvovio.signature.internal.pdf.ElementNameTable("frame", "frameset", "yes", "no", "auto");

   FrameSetParser(Document2 frameSink, String baseUrl, ResourceCache urlResolver) {
      this.frameSink = frameSink;
      this.baseUrl = baseUrl;
      this.urlResolver = urlResolver;
   }

   /**
    * Each call passes a freshly built root model to setRootFrame.
    */
   final void buildFrames(CellStyle element) throws Exception {
      FrameModel frame = new FrameModel();
      this.parseFrameSet(element, frame);
      this.frameSink.setRootFrame(frame);
   }

   private void parseFrameSet(CellStyle element, FrameModel frame) throws Exception {
      String[] sizes = new String[0];
      String attributeValue;
      // cols wins over rows; with neither, the orientation keeps the model's default and the set
      // gets a single "*" size.
      if (!com.belvovio.signature.internal.pdf.StringHelper.equals(attributeValue = element.getAttributes().getAttributeValue("cols", ""), "")) {
         frame.setOrientation(1);
         sizes = com.belvovio.signature.internal.pdf.StringHelper.split(attributeValue, ',');
      } else {
         String attributeValue1;
         if (!com.belvovio.signature.internal.pdf.StringHelper.equals(attributeValue1 = element.getAttributes().getAttributeValue("rows", ""), "")) {
            frame.setOrientation(0);
            sizes = com.belvovio.signature.internal.pdf.StringHelper.split(attributeValue1, ',');
         }
      }

      if (sizes.length == 0) {
         sizes = new String[]{"*"};
      }

      // i carries over between sizes, so children are consumed in order; with sizes "50%,50%" and
      // three frame children, the third child is ignored.
      int i = 0;
      String[] sizeItems = sizes;
      int length = sizes.length;

      for (int index = 0; index < length; index++) {
         String size = sizeItems[index];
         CellStyle frameElement = null;

         // Each size entry takes the next frame or frameset child
         for (; i < element.getChildNodes().getCount() && frameElement == null; i++) {
            CellStyle candidate;
            if ((candidate = (CellStyle)com.belvovio.signature.internal.pdf.Adapters.castAs(element.getChildNodes().get(i), CellStyle.class)) != null
                  && ("frame".equals(candidate.getName()) || "frameset".equals(candidate.getName()))) {
               frameElement = candidate;
            }
         }

         // Fewer matching children than sizes ends this set here and drops the remaining sizes.
         if (frameElement == null) {
            return;
         }

         // The model is attached before its size is parsed, and both frames and framesets get one.
         FrameModel child = new FrameModel();
         frame.getChildFrames().add(child);
         FrameModel childRef = child;
         CssValue sizeValue;
         String sizeText = size;
         // Values are truncated to int: a DoubleValue2 or CssLength gives size type 1, a
         // CssNumericValue gives type 2, and any other kind or an unparsable size gives type 3.
         if ((sizeValue = CssValueParser.parseSingle(com.belvovio.signature.internal.pdf.StringHelper.trim(sizeText))) != null) {
            switch(sizeValue.getKind()) {
            case 3:
               childRef.setSizeType(1);
               childRef.setSize((int)((DoubleValue2)sizeValue).getNumber());
               break;
            case 4:
               childRef.setSizeType(1);
               childRef.setSize((int)((CssLength)sizeValue).getNumber());
               break;
            case 5:
               childRef.setSizeType(2);
               childRef.setSize((int)((CssNumericValue)sizeValue).getNumber());
               break;
            default:
               childRef.setSizeType(3);
               break;
            }
         } else {
            childRef.setSizeType(3);
         }

         switch (FRAME_TOKENS.indexOf(frameElement.getName())) {
         case 0: {
            FrameModel target = child;
            CellStyle source = frameElement;
            FrameSetParser owner = this;

            target.setTitle(source.getAttributes().getAttributeValue("title", ""));
            target.setName(source.getAttributes().getAttributeValue("name", ""));
            target.setMarginWidth(source.getAttributes().getIntAttribute("marginwidth", 0));
            target.setMarginHeight(source.getAttributes().getIntAttribute("marginheight", 0));
            // Only frameborder 1 sets a border, with width 4.5; 0 or a missing attribute leaves
            // the model's defaults.
            if (source.getAttributes().getIntAttribute("frameborder", 0) == 1) {
               target.setFrameBorder(1);
               target.setBorderWidth(com.belvovio.signature.internal.pdf.Adapters.toFloat(4.5D));
            }

            // noresize counts only when its value is the word noresize.
            target.setNoResize("noresize".equals(source.getAttributes().getAttributeValue("noresize", "")));
            // Missing or unknown scrolling values leave the model's scrolling unchanged.
            switch (FRAME_TOKENS.indexOf(source.getAttributes().getAttributeValue("scrolling", ""))) {
            case 2:
               target.setScrolling(1);
               break;
            case 3:
               target.setScrolling(2);
               break;
            case 4:
               target.setScrolling(0);
               break;
            default:
               break;
            }

            String attributeValue1;
            // An empty or missing src leaves both the file name and the URL unset.
            if (!com.belvovio.signature.internal.pdf.StringHelper.equals(attributeValue1 = source.getAttributes().getAttributeValue("src", ""), "")) {
               target.setFileName(attributeValue1);
               target.setResolvedUrl(owner.urlResolver.resolveUrl(owner.baseUrl, attributeValue1));
            }
            break;
         }
         case 1:
            // A nested frameset recurses with the child model as its parent, sharing baseUrl and
            // the resolver.
            this.parseFrameSet(frameElement, child);
            break;
         default:
            break;
         }
      }
   }
}
