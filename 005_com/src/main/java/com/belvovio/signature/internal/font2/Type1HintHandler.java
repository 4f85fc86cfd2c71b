/*
 * Parses an optional array definition in a Type1 program, starting at the "array" keyword and
 * ending at any of several definition terminators. Each new match creates a fresh HintTable. Its
 * children report back through accept: a table child contributes its whole table, while a
 * tokenizer child contributes its hint state and also turns the table child off.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.tryCast;

public class Type1HintHandler extends BaseParser {

    private HintTable hintTable;

    public Type1HintHandler(StreamState state, BaseParser parent) {
        super(state, parent);

        setOptional(true);

        super.matchPatterns = new byte[][]{
            Encoding.getASCII().getBytes("array")
        };

        // Each short terminator is listed with both CR and LF endings, so either line ending
        // closes the match.
        super.finalPatterns = new byte[][]{
            Encoding.getASCII().getBytes("def"),
            Encoding.getASCII().getBytes("readonly def"),
            Encoding.getASCII().getBytes("ND\r"),
            Encoding.getASCII().getBytes("ND\n"),
            Encoding.getASCII().getBytes("|-\r"),
            Encoding.getASCII().getBytes("|-\n")
        };

        // The order here matters, because accept casts getChildren()[0] to TableParser.
        super.setChildren(new PatternNode[]{
            new TableParser(state, this),
            new Type1Tokenizer(state, this)
        });

    }

    public final HintTable getHintTable() {
        return hintTable;
    }

    @Override
    public void beginMatch() {
        // Replaced before the base class starts matching, so items from an earlier match never
        // leak into this one.
        hintTable = new HintTable();
        super.beginMatch();
    }

    @Override
    protected void advance(int i) {
        super.advance(i);
    }

    @Override
    public void accept(Object item) {

        Type1Tokenizer tokenizer;
        TableParser parser;

        // When a tokenizer result arrives, the table child is turned off so it does not also
        // consume what follows.
        if ((tokenizer = tryCast(item, Type1Tokenizer.class)) != null) {
            ((TableParser) (super.getChildren()[0])).setEnabled(false);
            hintTable.getHints().add(tokenizer.getHintState());
        } else if ((parser = tryCast(item, TableParser.class)) != null) {
            hintTable.getHints().add(parser.getTable());
        }

        // Runs after the table is updated, so the base class sees the item only once it is
        // recorded.
        super.accept(item);
    }
}
