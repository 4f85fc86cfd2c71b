package com.teldatec.service.parser;

import com.teldatec.service.recovery.EpubRecoveryService;

/**
 * Gives the parser for a job: one that repairs a damaged book, or one that reports it.
 */
public class ParserFactory {

    private final EpubRecoveryService recoveryService;

    public ParserFactory(EpubRecoveryService recoveryService) {
        this.recoveryService = recoveryService;
    }

    public EpubParser getParser(boolean repair) {
        return new EpubParser(repair ? recoveryService : null);
    }
}
