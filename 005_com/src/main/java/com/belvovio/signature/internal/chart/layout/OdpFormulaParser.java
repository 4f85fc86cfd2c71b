/*
 * Recursive-descent parser over Lexer tokens (LayoutBox values whose left field is the token kind
 * and text the lexeme) that reads a run of transform items and forwards each to the handler as
 * rotate, scale, skewX, skewY or translate. An item is a kind 2–6 token, token 7, one or more
 * kind-1 values and token 8. Mismatches are reported to output through flush instead of thrown,
 * and parsing carries on. setHandler must be called before parse, since parseItem calls the
 * handler directly.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Shape transform parser.
 */
class OdpFormulaParser {
    public Lexer source;
    public TransformParseErrors output;
    /**
     * After a successful expectToken, previous is the token just consumed; the readers take values
     * from previous.text.
     */
    public LayoutBox current;
    public LayoutBox previous;

    /**
     * Receiver of the parsed transforms.
     */
    private OdpShapeTransform handler;

    public final void setHandler(OdpShapeTransform value) {
        handler = value;
    }

    /**
     * Number of tokens read since the last reported error.
     */
    private int tokenCount = 2;

    /**
     * Static parse transition table.
     */
    private static final boolean[][] transitionTable = {{true, false, false, false, false, false, false, false, false, false, false, false},
            {false, false, true, true, true, true, true, false, false, false, false, false}};

    /**
     * Initializes OdpFormulaParser instance.
     *
     * @param lexer Lexer
     */
    public OdpFormulaParser(Lexer lexer) {
        source = lexer;
        output = new TransformParseErrors();
    }

    /**
     * Report errors
     */
    private void flush(int args) {
        // A new error is reported only after at least two tokens since the last one, which
        // suppresses cascades; tokenCount starts at 2 so an early error still gets through.
        if (tokenCount >= 2)
            output.reportError(current.width, current.bottom, args);
        tokenCount = 0;
    }

    private void advance() {
        while (true) {
            previous = current;
            current = source.next();

            // Tokens of kind above 10 are skipped: current is restored and the next token is read,
            // so the grammar never sees them and transitionTable's 12 columns are not overrun from
            // above.
            if (current.left <= 10) {
                tokenCount++;
                break;
            }


            current = previous;
        }
    }

    private void expectToken(int x) {
        if (current.left == x) {
            advance();
        } else {
            // A mismatched token is not consumed; the expected kind goes to the error report.
            flush(x);
        }
    }

    private boolean canTransition(int x) {
        // Row 1 is true only for kinds 2–6, so parseItems keeps looping while the current token
        // can start another item.
        return transitionTable[x][current.left];
    }

    private void expectTag2() {
        expectToken(2);
    }

    private void expectTag3() {
        expectToken(3);
    }

    private void expectTag4() {
        expectToken(4);
    }

    private void expectTag5() {
        expectToken(5);
    }

    private void expectTag6() {
        expectToken(6);
    }

    private void expectTag7() {
        expectToken(7);
    }

    private void expectTag8() {
        expectToken(8);
    }

    private void readString(String[] name) {
        expectTag2();
        expectTag7();
        expectToken(1);
        name[0] = previous.text;
        expectTag8();
    }

    private void readPair(String[] x, String[] y) {
        expectTag3();
        expectTag7();
        expectToken(1);
        x[0] = previous.text;
        y[0] = x[0];

        // A single value gives x equal to y, so "a" yields (a, a); each kind-9 token followed by a
        // value replaces y, so "a 9 b" yields (a, b).
        while (current.left == 9) {
            advance();
            expectToken(1);
            y[0] = previous.text;
        }

        expectTag8();
    }

    private void readList(String[] name) {
        expectTag4();
        expectTag7();
        expectToken(1);
        name[0] = previous.text;
        expectTag8();
    }

    private void readText(String[] name) {
        expectTag5();
        expectTag7();
        expectToken(1);
        name[0] = previous.text;
        expectTag8();
    }

    private void readSequence(String[] x, String[] y) {
        expectTag6();
        expectTag7();
        expectToken(1);
        // y defaults to "0" and each further kind-1 token overwrites it: "5" yields ("5", "0") and
        // "5 7" yields ("5", "7").
        y[0] = "0";
        x[0] = previous.text;


        while (current.left == 1) {
            advance();
            y[0] = previous.text;
        }


        expectTag8();
    }

    private void parseItem() {

        if (current.left == 2) {
            String[] nameHolder = new String[1];
            readString(nameHolder);
            String name = nameHolder[0];
            handler.applyRotate(name);
        } else if (current.left == 3) {
            String[] xHolder = new String[1];
            String[] yHolder = new String[1];
            readPair(xHolder, yHolder);
            String x = xHolder[0];
            String y = yHolder[0];
            handler.applyScale(x, y);
        } else if (current.left == 4) {
            String[] nameHolder = new String[1];
            readList(nameHolder);
            String name = nameHolder[0];
            handler.applySkewX(name);
        } else if (current.left == 5) {
            String[] nameHolder = new String[1];
            readText(nameHolder);
            String name = nameHolder[0];
            handler.applySkewY(name);
        } else if (current.left == 6) {
            String[] xHolder = new String[1];
            String[] yHolder = new String[1];
            readSequence(xHolder, yHolder);
            String x = xHolder[0];
            String y = yHolder[0];

            handler.applyTranslate(x, y);
        } else {
            // An unexpected kind is reported as 11 without being consumed.
            flush(11);
        }
    }

    private void parseItems() {
        parseItem();


        while (canTransition(1))
            parseItem();
    }

    /**
     * Parse input
     */
    public final void parse() {
        // Seeding current with empty text gives the first advance a non-null previous; parse ends
        // by expecting kind 0.
        current = new LayoutBox();
        current.text = "";
        advance();
        parseItems();
        expectToken(0);
    }
}
