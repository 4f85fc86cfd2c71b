/*
 * Splits a source string into tokens, one per next() call, each a LayoutBox carrying its text, a
 * kind code in left and its start position. advance feeds characters one at a time from a seekable
 * stream over the string's UTF-8 bytes, keeping line, column and index, and whitespace and ';'
 * comments are skipped before each token. The first character picks a start state from charKinds,
 * and chains of small recursive state methods consume further characters through appendChar and
 * set the kind. Kinds are 0 end of input, 1 number-like runs, 2 to 6 rotate, scale, skewX, skewY
 * and translate, 7 to 9 '(', ')' and ',', and 10 anything else.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.chart.layout.impl.lang.NameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class Lexer {
    // Maps the first character of a token to the scanner state it starts in.
    private static final com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<Integer, Integer> charKinds;

    /**
     * Source of character codes. It starts as a buffered stream over the UTF-8 bytes and is
     * replaced by a Utf8Reader over that stream when a leading EF BB BF byte order mark is found.
     */
    public BufferedSeekableStream reader;
    /**
     * Characters of the token being built. It starts at 128 and appendChar only ever doubles it,
     * so its length is always 128 times a power of two.
     */
    private char[] tokenBuffer;
    /**
     * Number of tokenBuffer characters in use; scanToken resets it to 0 before each token, and the
     * token text is taken from that many leading characters.
     */
    private int tokenLength;
    /**
     * Token being scanned; scanToken fills in its start position and the state methods set its
     * kind.
     */
    private LayoutBox currentToken;
    /**
     * Code of the character under the scanner, already taken from the reader. The end marker 65536
     * lies outside the char range, so it cannot clash with a real character.
     */
    private int currentChar;
    /**
     * Reader position taken just before currentChar was read, so seeking to it reads currentChar
     * again; each token's start position is copied from here.
     */
    private int tokenStart;
    /**
     * 1-based line of currentChar, raised each time a line feed is read from the reader.
     */
    private int lineNumber;
    /**
     * Column of currentChar; it is reset to 0 on a line feed, so the next character on the new
     * line is column 1.
     */
    private int columnInLine;
    /**
     * 0-based count of characters read; it starts at -1 so the first advance yields 0.
     */
    private int charIndex;
    /**
     * Line feeds that advance still has to replay without reading; skipToLineEnd sets it so the
     * line feed ending a comment reaches the whitespace skip without its line being counted twice.
     */
    private int pendingNewlines;
    private LayoutBox queueTail;
    private static final NameTable emptyString;
    /**
     * Head of the queue of tokens that next() hands out before scanning. It starts as an empty
     * sentinel, so the queue is empty when the head has no next.
     */
    private LayoutBox queueHead;

    /**
     * The whole source is encoded to UTF-8 up front and read from memory. The first character is
     * already loaded when the constructor returns, so scanToken can test currentChar at once.
     */
    public Lexer(String source) {
        this.tokenBuffer = new char[128];
        MemoryStream stream = new MemoryStream(com.belvovio.signature.internal.encoding.Encoding.getUTF8().getBytes(source));
        this.reader = new BufferedSeekableStream(stream, false);
        this.readByteOrderMark();
    }

    private void readByteOrderMark() {
        this.tokenStart = -1;
        this.lineNumber = 1;
        this.columnInLine = 0;
        this.charIndex = -1;
        this.pendingNewlines = 0;
        this.advance();
        // 239 is 0xEF, the first byte of a UTF-8 byte order mark. The next two bytes must be 0xBB
        // and 0xBF (187 and 191), otherwise construction fails with a message showing those two
        // bytes in hex.
        if (this.currentChar == 239) {
            this.advance();
            int first = this.currentChar;
            this.advance();
            int second = this.currentChar;
            if (first == 187 && second == 191) {
                this.reader = new Utf8Reader(this.reader);
                // Column and index are reset so the mark does not count as characters; the line
                // stays 1 because none of the mark's bytes is a line feed.
                this.columnInLine = 0;
                this.charIndex = -1;
                this.advance();
            } else {
                throw new WrappedException(StringUtils.format("illegal byte order mark: EF {0,2:X} {1,2:X}", first, second));
            }
        }

        // With one empty sentinel as both ends of the queue, next() scans fresh tokens until
        // tokens are linked after it.
        LayoutBox sentinel = new LayoutBox();
        this.queueHead = sentinel;
        this.queueTail = sentinel;
    }

    private void advance() {
        // Replayed line feeds leave line, column and index alone, because they were counted when
        // the original line feed was read.
        if (this.pendingNewlines > 0) {
            this.currentChar = 10;
            --this.pendingNewlines;
        } else {
            // Taken before the read, so it is the position of the character about to be loaded.
            this.tokenStart = this.reader.getPosition();
            this.currentChar = this.reader.read();
            ++this.columnInLine;
            ++this.charIndex;
            // A lone carriage return counts as a line feed.
            if (this.currentChar == 13 && this.reader.peek() != 10) {
                this.currentChar = 10;
            }

            // In a CR LF pair the CR stays 13 and is later skipped as whitespace; only the LF
            // counts the line, so the pair makes one line break.
            if (this.currentChar == 10) {
                ++this.lineNumber;
                this.columnInLine = 0;
            }

        }
    }

    private void appendChar() {
        // The buffer grows before the write, so the write below always has room: a 128-character
        // buffer becomes 256 when the 129th character comes.
        if (this.tokenLength >= this.tokenBuffer.length) {
            char[] grown = new char[2 * this.tokenBuffer.length];
            SystemArray.copy(SystemArray.wrap(this.tokenBuffer), 0, SystemArray.wrap(grown), 0, this.tokenBuffer.length);
            this.tokenBuffer = grown;
        }

        // 65536 marks the end of the input.
        if (this.currentChar != 65536) {
            // Storing and advancing happen together, so currentChar is always the first character
            // not yet in the token. At the end marker neither happens, so every state method's
            // character test fails and the chain stops.
            this.tokenBuffer[this.tokenLength++] = (char) this.currentChar;
            this.advance();
        }

    }

    /**
     * Called with currentChar on ';'. It skips the rest of that line and returns true if a line
     * feed was found, or false if input ended first.
     */
    private boolean skipToLineEnd() {
        int depth = 1;
        int savedTokenStart = this.tokenStart;
        int savedLine = this.lineNumber;
        int savedColumn = this.columnInLine;
        int savedIndex = this.charIndex;
        // Steps past the ';' itself.
        this.advance();

        while (true) {
            if (this.currentChar == 10) {
                if (--depth == 0) {
                    this.pendingNewlines = this.lineNumber - savedLine;
                    this.advance();
                    return true;
                }

                this.advance();
                continue;
            }

            // Returning false leaves currentChar on the end marker, so scanToken falls through and
            // returns the end-of-input token.
            if (this.currentChar == 65536) {
                return false;
            }

            this.advance();
        }
    }

    private LayoutBox scanToken() {
        // Skips space, tab and line feed (9 to 10) and carriage return.
        while (this.currentChar == 32 || this.currentChar >= 9 && this.currentChar <= 10 || this.currentChar == 13) {
            this.advance();
        }

        // ';' starts a comment that runs to the end of the line.
        if (this.currentChar == 59 && this.skipToLineEnd()) {
            // Scanning restarts after the comment's line feed, which the loop above then skips;
            // each comment line in a row adds one stack frame.
            return this.scanToken();
        } else {
            // 10 is the kind for a character with no rule, and every state method below gets it as
            // kind.
            int kind = 10;
            int start = this.tokenStart;
            // A fresh token records where it starts: top is the reader position, bottom the
            // column, width the line and right the character index.
            this.currentToken = new LayoutBox();
            this.currentToken.top = this.tokenStart;
            this.currentToken.bottom = this.columnInLine;
            this.currentToken.width = this.lineNumber;
            this.currentToken.right = this.charIndex;
            int charKind;
            // Characters missing from charKinds get state 0 and become a one-character token of
            // kind 10.
            if (charKinds.containsKey(this.currentChar)) {
                charKind = charKinds.get_Item(this.currentChar).intValue();
            } else {
                charKind = 0;
            }

            this.tokenLength = 0;
            // The first character is consumed before dispatch, so each state method tests the
            // character after it.
            this.appendChar();
            switch (charKind) {
                // Reached only for the end marker; appendChar stored nothing, so the end token has
                // kind 0 and empty text.
                case -1:
                    this.currentToken.left = 0;
                    break;
                case 0:
                    this.backtrack(kind, start, this.currentToken);
                    break;
                case 1:
                    this.identifier(kind, start, this.currentToken);
                    break;
                case 2:
                    this.signedNumber(kind, start, this.currentToken);
                    break;
                case 3:
                    this.integerPart(kind, start, this.currentToken);
                    break;
                case 4:
                    this.fractionStart(kind, start, this.currentToken);
                    break;
                case 5:
                    this.decimalPart(kind, start, this.currentToken);
                    break;
                case 6:
                    this.exponentDigits(kind, start, this.currentToken);
                    break;
                case 7:
                    this.matchKeywordO(kind, start, this.currentToken);
                    break;
                case 8:
                    this.matchKeywordT(kind, start, this.currentToken);
                    break;
                case 9:
                    this.matchKeywordA(kind, start, this.currentToken);
                    break;
                case 10:
                    this.matchKeywordT2(kind, start, this.currentToken);
                    break;
                case 11:
                    this.matchKeywordE(kind, start, this.currentToken);
                    break;
                case 12:
                    this.finishKeyword2(kind, start, this.currentToken);
                    break;
                case 13:
                    this.matchKeywordA2(kind, start, this.currentToken);
                    break;
                case 14:
                    this.matchKeywordL(kind, start, this.currentToken);
                    break;
                case 15:
                    this.matchKeywordE2(kind, start, this.currentToken);
                    break;
                case 16:
                    this.finishKeyword3(kind, start, this.currentToken);
                    break;
                case 17:
                    this.finishKeyword4(kind, start, this.currentToken);
                    break;
                case 18:
                    this.finishKeyword5(kind, start, this.currentToken);
                    break;
                case 19:
                    this.matchKeywordR(kind, start, this.currentToken);
                    break;
                case 20:
                    this.matchKeywordA3(kind, start, this.currentToken);
                    break;
                case 21:
                    this.matchKeywordN(kind, start, this.currentToken);
                    break;
                case 22:
                    this.matchKeywordS(kind, start, this.currentToken);
                    break;
                case 23:
                    this.matchKeywordL2(kind, start, this.currentToken);
                    break;
                case 24:
                    this.matchKeywordA4(kind, start, this.currentToken);
                    break;
                case 25:
                    this.matchKeywordT3(kind, start, this.currentToken);
                    break;
                case 26:
                    this.matchKeywordE3(kind, start, this.currentToken);
                    break;
                case 27:
                    this.finishKeyword6(kind, start, this.currentToken);
                    break;
                case 28:
                    this.finishKeyword7(kind, start, this.currentToken);
                    break;
                case 29:
                    this.finishKeyword8(kind, start, this.currentToken);
                    break;
                case 30:
                    this.finishKeyword9(kind, start, this.currentToken);
                    break;
                case 31:
                    this.matchKeywordCOrK(kind, start, this.currentToken);
                    break;
                case 32:
                    this.matchKeywordE4(kind, start, this.currentToken);
                    break;
                case 33:
                    this.matchKeywordW(kind, start, this.currentToken);
                    break;
                case 34:
                    this.matchKeywordXOrY(kind, start, this.currentToken);
            }

            // Text is taken only after the state methods finish, so it holds exactly the
            // characters consumed, for example "rotate" for kind 2.
            this.currentToken.text = StringUtils.fromCharArrayRange(this.tokenBuffer, 0, this.tokenLength);
            return this.currentToken;
        }
    }

    /**
     * With kind 10, which every caller here passes, the characters consumed so far stay in the
     * token and it becomes kind 10. Example: "rot" followed by a space returns "rot" as one
     * kind-10 token, and scanning goes on at the space.
     */
    private void backtrack(int kind, int start, LayoutBox token) {
        if (kind != 10) {
            this.tokenLength = start - token.top;
            this.restoreState();
        }

        token.left = kind;
    }

    /**
     * Consumes ASCII letters and digits, one recursive call per character, and marks the token
     * kind 1 at the first other character, so stack depth grows with token length.
     */
    private void identifier(int kind, int start, LayoutBox token) {
        int position = this.tokenStart;
        if (this.currentChar >= 48 && this.currentChar <= 57 || this.currentChar >= 65 && this.currentChar <= 90 || this.currentChar >= 97 && this.currentChar <= 122) {
            this.appendChar();
            this.identifier(1, position, token);
        } else {
            token.left = 1;
        }
    }

    /**
     * Entered after a '-'. A digit moves on to integerPart, further '-' signs are consumed, and
     * anything else ends the token as kind 10, so "-x" gives "-" and "--x" gives "--", each of
     * kind 10.
     */
    private void signedNumber(int kind, int start, LayoutBox token) {
        if (this.currentChar >= 48 && this.currentChar <= 57) {
            this.appendChar();
            this.integerPart(kind, start, token);
        } else if (this.currentChar == 45) {
            this.appendChar();
            this.signedNumber(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    /**
     * Digits, then '.' moves to the fraction. Any other character ends the token as kind 1.
     */
    private void integerPart(int kind, int start, LayoutBox token) {
        if (this.currentChar >= 48 && this.currentChar <= 57) {
            this.appendChar();
            this.integerPart(kind, start, token);
        } else if (this.currentChar == 46) {
            this.appendChar();
            this.fractionStart(kind, start, token);
        } else {
            // Letters end the token here, unlike in decimalPart: "-5px" yields "-5" of kind 1 and
            // then "p" and "x" as kind-10 tokens, while "5px" is one kind-1 token.
            token.left = 1;
        }

    }

    /**
     * Entered right after a '.'. A digit goes on in exponentDigits, a letter switches to
     * identifier, and anything else ends the token, so "5." is a kind-1 token.
     */
    private void fractionStart(int kind, int start, LayoutBox token) {
        int position = this.tokenStart;
        if (this.currentChar >= 65 && this.currentChar <= 90 || this.currentChar >= 97 && this.currentChar <= 122) {
            this.appendChar();
            this.identifier(1, position, token);
        } else if (this.currentChar >= 48 && this.currentChar <= 57) {
            this.appendChar();
            this.exponentDigits(1, position, token);
        } else {
            token.left = 1;
        }
    }

    /**
     * State for tokens that begin with a digit. Example "12.5": scanToken consumes 1, this state
     * takes 2 and passes '.' to fractionStart, which sends 5 to exponentDigits, and the token ends
     * as kind 1.
     */
    private void decimalPart(int kind, int start, LayoutBox token) {
        int position = this.tokenStart;
        if (this.currentChar >= 65 && this.currentChar <= 90 || this.currentChar >= 97 && this.currentChar <= 122) {
            this.appendChar();
            this.identifier(1, position, token);
        } else if (this.currentChar >= 48 && this.currentChar <= 57) {
            this.appendChar();
            this.decimalPart(1, position, token);
        } else if (this.currentChar == 46) {
            this.appendChar();
            this.fractionStart(1, position, token);
        } else {
            token.left = 1;
        }
    }

    /**
     * Digits after the '.'. A second '.' ends the token, so "1.2.3" splits into "1.2" (kind 1),
     * "." (kind 10) and "3" (kind 1).
     */
    private void exponentDigits(int kind, int start, LayoutBox token) {
        int position = this.tokenStart;
        if (this.currentChar >= 65 && this.currentChar <= 90 || this.currentChar >= 97 && this.currentChar <= 122) {
            this.appendChar();
            this.identifier(1, position, token);
        } else if (this.currentChar >= 48 && this.currentChar <= 57) {
            this.appendChar();
            this.exponentDigits(1, position, token);
        } else {
            token.left = 1;
        }
    }

    /**
     * Each keyword state checks one letter and passes on, and a mismatch at any step goes to
     * backtrack. 'r' leads here and then through o, t, a, t, e to kind 2.
     */
    private void matchKeywordO(int kind, int start, LayoutBox token) {
        if (this.currentChar == 111) {
            this.appendChar();
            this.matchKeywordT(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordT(int kind, int start, LayoutBox token) {
        if (this.currentChar == 116) {
            this.appendChar();
            this.matchKeywordA(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordA(int kind, int start, LayoutBox token) {
        if (this.currentChar == 97) {
            this.appendChar();
            this.matchKeywordT2(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordT2(int kind, int start, LayoutBox token) {
        if (this.currentChar == 116) {
            this.appendChar();
            this.matchKeywordE(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordE(int kind, int start, LayoutBox token) {
        if (this.currentChar == 101) {
            this.appendChar();
            this.finishKeyword2(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    /**
     * The kind is set as soon as the last letter matches, with no check of the next character, so
     * "rotated" scans as "rotate" (kind 2) followed by "d" (kind 10).
     */
    private void finishKeyword2(int kind, int start, LayoutBox token) {
        token.left = 2;
    }

    /**
     * Reached after "sc"; a, l, e complete "scale" with kind 3.
     */
    private void matchKeywordA2(int kind, int start, LayoutBox token) {
        if (this.currentChar == 97) {
            this.appendChar();
            this.matchKeywordL(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordL(int kind, int start, LayoutBox token) {
        if (this.currentChar == 108) {
            this.appendChar();
            this.matchKeywordE2(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordE2(int kind, int start, LayoutBox token) {
        if (this.currentChar == 101) {
            this.appendChar();
            this.finishKeyword3(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void finishKeyword3(int kind, int start, LayoutBox token) {
        token.left = 3;
    }

    private void finishKeyword4(int kind, int start, LayoutBox token) {
        token.left = 4;
    }

    private void finishKeyword5(int kind, int start, LayoutBox token) {
        token.left = 5;
    }

    /**
     * 't' leads here; r, a, n, s, l, a, t, e complete "translate" with kind 6.
     */
    private void matchKeywordR(int kind, int start, LayoutBox token) {
        if (this.currentChar == 114) {
            this.appendChar();
            this.matchKeywordA3(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordA3(int kind, int start, LayoutBox token) {
        if (this.currentChar == 97) {
            this.appendChar();
            this.matchKeywordN(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordN(int kind, int start, LayoutBox token) {
        if (this.currentChar == 110) {
            this.appendChar();
            this.matchKeywordS(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordS(int kind, int start, LayoutBox token) {
        if (this.currentChar == 115) {
            this.appendChar();
            this.matchKeywordL2(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordL2(int kind, int start, LayoutBox token) {
        if (this.currentChar == 108) {
            this.appendChar();
            this.matchKeywordA4(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordA4(int kind, int start, LayoutBox token) {
        if (this.currentChar == 97) {
            this.appendChar();
            this.matchKeywordT3(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordT3(int kind, int start, LayoutBox token) {
        if (this.currentChar == 116) {
            this.appendChar();
            this.matchKeywordE3(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordE3(int kind, int start, LayoutBox token) {
        if (this.currentChar == 101) {
            this.appendChar();
            this.finishKeyword6(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void finishKeyword6(int kind, int start, LayoutBox token) {
        token.left = 6;
    }

    /**
     * Reached straight from scanToken for '(' (kind 7); ')' and ',' likewise reach kinds 8 and 9.
     */
    private void finishKeyword7(int kind, int start, LayoutBox token) {
        token.left = 7;
    }

    private void finishKeyword8(int kind, int start, LayoutBox token) {
        token.left = 8;
    }

    private void finishKeyword9(int kind, int start, LayoutBox token) {
        token.left = 9;
    }

    /**
     * After 's', a 'c' leads to the "scale" chain and a 'k' leads to the skew chain.
     */
    private void matchKeywordCOrK(int kind, int start, LayoutBox token) {
        if (this.currentChar == 99) {
            this.appendChar();
            this.matchKeywordA2(kind, start, token);
        } else if (this.currentChar == 107) {
            this.appendChar();
            this.matchKeywordE4(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordE4(int kind, int start, LayoutBox token) {
        if (this.currentChar == 101) {
            this.appendChar();
            this.matchKeywordW(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void matchKeywordW(int kind, int start, LayoutBox token) {
        if (this.currentChar == 119) {
            this.appendChar();
            this.matchKeywordXOrY(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    /**
     * Only uppercase X and Y are accepted: "skewX" is kind 4, "skewY" is kind 5, and "skewx"
     * returns "skew" as kind 10 followed by "x".
     */
    private void matchKeywordXOrY(int kind, int start, LayoutBox token) {
        if (this.currentChar == 88) {
            this.appendChar();
            this.finishKeyword4(kind, start, token);
        } else if (this.currentChar == 89) {
            this.appendChar();
            this.finishKeyword5(kind, start, token);
        } else {
            this.backtrack(kind, start, token);
        }

    }

    private void restoreState() {
        this.reader.seek(this.currentToken.top);
        this.advance();
        this.lineNumber = this.currentToken.width;
        this.columnInLine = this.currentToken.bottom;
        this.charIndex = this.currentToken.right;

        for (int i = 0; i < this.tokenLength; ++i) {
            this.advance();
        }

    }

    /**
     * Tokens linked after queueHead are handed out first, each becoming the new head, and a token
     * is scanned only when none is linked. Once input ends, every later scan returns a fresh
     * kind-0 token, because the end marker is never consumed.
     */
    public final LayoutBox next() {
        if (this.queueHead.next == null) {
            return this.scanToken();
        } else {
            LayoutBox nextToken = this.queueHead.next;
            this.queueHead = nextToken;
            this.queueTail = nextToken;
            return this.queueHead;
        }
    }

    static {
        // Start states by first character: digits go to decimalPart (5), '-' to signedNumber (2),
        // and 'r', 's' and 't' to the keyword chains (7, 31, 19). '(', ')' and ',' go straight to
        // kinds 7, 8 and 9, and the end marker goes to -1.
        charKinds = new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>(128);

        for (int c = 48; c <= 57; ++c) {
            charKinds.set_Item(c, 5);
        }

        for (int c = 45; c <= 45; ++c) {
            charKinds.set_Item(c, 2);
        }

        charKinds.set_Item(114, 7);
        charKinds.set_Item(115, 31);
        charKinds.set_Item(116, 19);
        charKinds.set_Item(40, 28);
        charKinds.set_Item(41, 29);
        charKinds.set_Item(44, 30);
        charKinds.set_Item(65536, -1);
        emptyString = new NameTable("");
    }
}
