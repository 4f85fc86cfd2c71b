package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import java.awt.Color;

/**
 * Two-color run model.
 *
 * Keeps the run lengths of the current row and switches between
 * the two colors after each run.
 */
public class BinaryModel {
    protected final int[] colors;

    /** Run lengths of the current row */
    protected int[] history;

    /** Current position in history */
    protected int count;

    /** Current color index (0 or 1) */
    protected int state;

    /** Value returned for each color index */
    private final int[] weights;

    /**
     * Constructs a binary model.
     *
     * @param maxRunLength highest index of the history array
     * @param blackIsWhite if true, color index 0 is white and 1 is black
     */
    public BinaryModel(int maxRunLength, boolean blackIsWhite) {
        if (blackIsWhite) {
            colors = new int[]{ArgbColors.toArgb(Color.WHITE), ArgbColors.toArgb(Color.BLACK)};
            // Weight 25500 always goes with the white index and 0 with the black one.
            weights = new int[]{25500, 0};
        } else {
            colors = new int[]{ArgbColors.toArgb(Color.BLACK), ArgbColors.toArgb(Color.WHITE)};
            weights = new int[]{0, 25500};
        }

        // History array for run lengths
        history = new int[maxRunLength + 1];
    }

    /**
     * Gets the value for the current color index.
     *
     * @return weight for current state
     */
    public int getWeight() {
        return weights[state];
    }

    /**
     * Calculates the next state.
     *
     * @return next state (0 or 1)
     */
    public int nextState() {
        // Returns the other index without changing state.
        int result = state + 1;
        if (result > 1)
            result = 0;
        return result;
    }

    /**
     * Gets the current state (0 or 1).
     *
     * @return current state
     */
    public int getState() {
        return state;
    }

    /**
     * Gets the run length history.
     *
     * @return history array
     */
    public int[] getHistory() {
        // Returns the live array, so writes through it change the model.
        return history;
    }

    /**
     * Resets the color index.
     */
    public void reset() {
        // Clears only the color index; history and count are kept.
        state = 0;
    }

    /**
     * Moves to the next history entry and switches the color index.
     */
    public void advance() {
        // count and state move together, so each new run takes the other color.
        count++;
        state++;
        if (state == 2)
            state = 0;
    }
}
