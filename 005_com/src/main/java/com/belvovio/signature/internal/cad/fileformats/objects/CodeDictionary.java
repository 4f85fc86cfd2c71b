package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.bundled.engine.cad.internal.dictionaries.Dictionary2;

import java.util.HashMap;

/**
 * Contains properties of a code dictionary.
 */
public class CodeDictionary {

    /**
     * Each name maps to a list, so several code groups can share one name.
     */
    private Dictionary2<String, CadList<CodeGroup>> codesByName = new Dictionary2<String, CadList<CodeGroup>>();

    /**
     * @return the code groups by name
     */
    public HashMap<String, CadList<CodeGroup>> getCodes() {
        return codesByName.getMap();
    }
}
