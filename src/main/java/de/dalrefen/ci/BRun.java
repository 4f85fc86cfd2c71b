package de.dalrefen.ci;

/**
 * A run over bytes held in memory.
 */
public class BRun extends Run {

    private BRun(BSource source) {
        super(source.getBytes());
    }

    public static BRun create(BSource source) {
        return new BRun(source);
    }
}
