/*
 * The static block builds one set of connected readers when the class loads: a single
 * ElementContext3 and a single SectionPropertiesReader2 are passed to several readers, and
 * ParagraphPropertiesChangeParser is built before the comment writer, the paragraph parser, the
 * styles reader and the numbering parser that take it. createParser then gives the same four
 * static readers to every DocumentPartParser, so any state those readers hold is shared by all
 * parsers.
 */
package com.belvovio.signature.internal.fields;

// ============================================================
//  Builds the shared readers once and creates part parsers that
//  use them.
// ============================================================
final class ParserFactory {
    private static BodyContentReader lexer;
    private static StylesPartReader styleResolver;
    private static NumberingParser expressionHandler;
    private static SectionPropertiesReader2 sharedState;

    static {
        ParserFactory.sharedState = new SectionPropertiesReader2();
        ElementContext3 nodeContext = new ElementContext3();
        HyperlinkHandler2 hyperlinkParser = new HyperlinkHandler2();
        SmartTagReader smartTagParser = new SmartTagReader();
        ContentElementHandler2 contentParser = new ContentElementHandler2(hyperlinkParser, smartTagParser);

        ParagraphPropertiesChangeParser paraPropParser = new ParagraphPropertiesChangeParser((ElementContext3) nodeContext, ParserFactory.sharedState);
        CommentWriter commentParser = new CommentWriter((ElementContext3) nodeContext, (ParagraphPropertiesChangeParser) paraPropParser);
        // The revision writer is attached after construction because it takes contentParser
        // itself, which only exists once contentParser's constructor has returned.
        contentParser.setRevisionWriter(new RevisionWriter2((CommentWriter) commentParser, contentParser, ParserFactory.sharedState));

        ParagraphPropertiesParser paragraphParser = new ParagraphPropertiesParser((ParagraphPropertiesChangeParser) paraPropParser, contentParser);

        ParserFactory.lexer = new BodyContentReader(paragraphParser);

        VmlShapeImporter vmlParser = new VmlShapeImporter();

        ParserFactory.styleResolver = new StylesPartReader((ParagraphPropertiesChangeParser) paraPropParser, (ElementContext3) nodeContext);

        ParserFactory.expressionHandler = new NumberingParser((ParagraphPropertiesChangeParser) paraPropParser, (ElementContext3) nodeContext, vmlParser);

    }

    /**
     * Each call creates a new DocumentPartParser for the given document, package and part; only
     * these three arguments differ from one call to the next.
     */
    static DocumentPartParser createParser(Document2 doc, com.belvovio.signature.internal.pdf.ContentTypesPackage pkg, com.belvovio.signature.internal.pdf.Part part) throws Exception {
        return new DocumentPartParser(doc, pkg, part, ParserFactory.styleResolver, ParserFactory.lexer, ParserFactory.expressionHandler, ParserFactory.sharedState);
    }
}
