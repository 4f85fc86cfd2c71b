/*
 * Splits a stream of nodes into tokens of word characters, whitespace, other characters and
 * paragraph ends, leaving what to do with each token to subclass hooks. moveNext pulls nodes from
 * the iterator, tracks nesting depth through nodes of types 22, 23 and 24, and only considers
 * paragraphs, type-28 nodes and single characters of text runs while depth is zero or below. Each
 * call runs until the class of the next character differs from the current token, calls onEmit
 * with that character and returns true; the following call makes the new class current and calls
 * onContainerStart. getContainer follows the paragraph the current token belongs to.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.CharUtil;
import com.belvovio.signature.internal.runtime.IteratorEnumerator;

abstract class TextTokenizer {
    private IteratorEnumerator source;
    private Node4 current;
    private Paragraph2 container;
    private Paragraph2 previousContainer;
    /**
     * Token class: 0 before anything is seen, 1 word, 2 whitespace, 3 other, 4 paragraph end;
     * nextState holds the class of the item that ended the token.
     */
    private int state = 0;
    private int nextState;
    private boolean finished;
    private int position;
    private int depth;
    /**
     * Lets a comma or period directly after a digit count as a word character.
     */
    private boolean lastWasDigit;

    protected TextTokenizer(Iterable collection, Paragraph2 container) {
        this.source = new IteratorEnumerator(collection.iterator());
        this.container = container;
    }

    /**
     * Returns true when a token has ended or, once the source runs out, when any token was begun;
     * after that it always returns false.
     */
    boolean moveNext() throws Exception {
        if (this.finished) {
            return false;
        }
        // Resuming after a returned token: the boundary item becomes the current token, and a
        // paragraph mark also becomes the new container, with the old one kept as
        // previousContainer.
        if (this.isInitialized()) {
            if (this.isParagraph()) {
                this.previousContainer = this.container;
                this.container = (Paragraph2)this.current;
            }
            this.state = this.nextState;
            this.onContainerStart();
        }
        while (true) {
            boolean found;
            // advance to the next paragraph, structured tag or text character outside of fields
            while (true) {
                // Inside a text run, advance one character at a time; once position reaches the
                // text length the run stops being atomic and the next node is fetched.
                if (this.isInitialized() && this.isText() && this.position < ((TextRun8)this.current).getText().length()) {
                    ++this.position;
                } else {
                    if (!this.source.moveNext()) {
                        this.finished = true;
                        found = false;
                        break;
                    }
                    this.current = (Node4)this.source.getCurrent();
                    this.position = 0;
                    Node4 next = this.current;
                    switch (next.getNodeType()) {
                        case 22: {
                            ++this.depth;
                            break;
                        }
                        case 23: {
                            --this.depth;
                            this.onEndNode();
                            break;
                        }
                        case 24: {
                            SeparatorNode separator = (SeparatorNode)next;
                            // Lowers depth only when hasSeparator is false; onEndNode runs either
                            // way.
                            if (!separator.hasSeparator()) {
                                --this.depth;
                            }
                            this.onEndNode();
                            break;
                        }
                    }
                }
                boolean atomic = false;
                // Negative depth still counts as outside, so surplus closing nodes do not stop
                // tokenising.
                if (this.depth <= 0) {
                    switch (this.current.getNodeType()) {
                        case 8:
                        case 28: {
                            atomic = true;
                            break;
                        }
                        case 21: {
                            atomic = this.position < this.current.getText().length();
                            break;
                        }
                    }
                }
                if (atomic) {
                    found = true;
                    break;
                }
            }
            // End of input: a token in progress is reported once, and the finished flag makes
            // later calls return false.
            if (!found) {
                return this.isTerminal();
            }
            this.onBegin();
            switch (this.current.getNodeType()) {
                case 8: {
                    // A paragraph mark ends any begun token without calling onEmit; when nothing
                    // was seen yet (state 0) the recursive call applies state 4 and the paragraph
                    // as container, then keeps scanning.
                    this.nextState = 4;
                    this.lastWasDigit = false;
                    if (this.isTerminal()) {
                        return true;
                    }
                    return this.moveNext();
                }
                case 21: {
                    char ch = ((TextRun8)this.current).getText().charAt(this.position);
                    // 1 = word character, 2 = whitespace, 3 = other, 4 = paragraph end
                    int it;
                    // The word class also covers U+001E, apostrophe, hyphen and no-break space, so
                    // "well-known" stays one token; comma and period join a word only right after
                    // a digit, so "3.14" stays whole while "end." splits before the period.
                    switch (ch) {
                        case '\u001e':
                        case '\'':
                        case '-':
                        case '\u00a0': {
                            it = 1;
                            break;
                        }
                        case ',':
                        case '.': {
                            it = this.lastWasDigit ? 1 : 3;
                            break;
                        }
                        default: {
                            it = Character.isLetterOrDigit(ch) ? 1 : (CharUtil.isWhiteSpace(ch) ? 2 : 3);
                        }
                    }
                    this.nextState = it;
                    // Any non-word character clears the digit flag; a letter leaves it as it was.
                    if (this.nextState != 1) {
                        this.lastWasDigit = false;
                    } else if (Character.isDigit(ch)) {
                        this.lastWasDigit = true;
                    }
                    int n;
                    // A word or whitespace token ends when the class changes, an other or
                    // paragraph token after a single item, and state 0 never ends. For "ab, c": a
                    // and b extend a word, the comma ends it, the space ends the comma token, c
                    // ends the space token, and end of input reports c.
                    switch (this.state) {
                        case 0: {
                            n = 0;
                            break;
                        }
                        case 1: {
                            n = this.nextState != 1 ? 1 : 0;
                            break;
                        }
                        case 2: {
                            n = this.nextState != 2 ? 1 : 0;
                            break;
                        }
                        case 3:
                        case 4: {
                            n = 1;
                            break;
                        }
                        default: {
                            n = 0;
                        }
                    }
                    if (n != 0) {
                        this.onEmit(ch);
                        return true;
                    }
                    this.state = this.nextState;
                    this.onChar(ch);
                    continue;
                }
                // Type-28 nodes land here: onBegin has run for them, but they neither end nor
                // extend a token.
                default: {
                    continue;
                }
            }
        }
    }

    protected void onBegin() {
    }

    protected void onEndNode() throws Exception {
    }

    protected void onChar(char ch) throws Exception {
    }

    protected void onEmit(char ch) {
    }

    protected void onContainerStart() throws Exception {
    }

    /**
     * True only while the current token is a paragraph end.
     */
    final boolean isEndState() {
        switch (this.state) {
            case 4: {
                return true;
            }
            case 1: 
            case 2: 
            case 3: {
                return false;
            }
        }
        return false;
    }

    private boolean isTerminal() {
        switch (this.state) {
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                return true;
            }
        }
        return false;
    }

    protected final int getPosition() {
        return this.position;
    }

    protected final Node4 getCurrent() {
        return this.current;
    }

    protected final TextRun8 getCurrentText() {
        return (TextRun8)this.current;
    }

    final boolean isInitialized() {
        return this.current != null;
    }

    final Paragraph2 getContainer() {
        return this.container;
    }

    final Paragraph2 getPreviousContainer() {
        return this.previousContainer;
    }

    protected final boolean isText() {
        return this.current.getNodeType() == 21;
    }

    protected final boolean isParagraph() {
        return this.current.getNodeType() == 8;
    }
}
