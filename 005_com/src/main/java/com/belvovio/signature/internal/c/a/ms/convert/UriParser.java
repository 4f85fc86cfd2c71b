/*
 * Holds the scheme name and default port for one URI scheme, plus a shared static table from
 * scheme name to parser. findScheme builds the table on first use through initSchemeTable, which
 * registers a fixed set of schemes with their ports, then looks up the lower-cased name.
 * checkScheme reports through a one-slot array whether a scheme matches this parser's name, with
 * "*" matching any scheme.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.collections.UriSchemeTable;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.text.regex.RegexPattern;

public class UriParser {
    static Object syncRoot = new Object();
    static UriSchemeTable schemeTable;
    String schemeName;
    private int defaultPort;
    /**
     * Groups 2, 4, 5, 7 and 9 capture scheme, authority, path, query and fragment. Every part may
     * be empty or absent, so any string matches from its start.
     */
    static RegexPattern uriPattern = new RegexPattern("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?", 0);
    /**
     * Splits an authority into user info (group 2), host (group 3) and port digits (group 5). The
     * host group is lazy, so the port group takes the digits: "user@host:8080" yields "user",
     * "host" and "8080".
     */
    static RegexPattern authorityPattern = new RegexPattern("^(([^@]+)@)?(.*?)(:([0-9]+))?$");


    protected UriParser() {
    }

    /**
     * error[0] is written on every call, null on a match, so a caller can reuse the array without
     * clearing it.
     */
    void checkScheme(UriScheme scheme, UriFormatException[] error) {
        if (!Strings.equals(scheme.getScheme(), schemeName) && !"*".equals(schemeName)) {
            error[0] = new UriFormatException("The argument Uri's scheme does not match");
        } else {
            error[0] = null;
        }
    }

    protected void onRegister(String schemeName, int defaultPort) {
    }

    void setSchemeName(String value) {
        schemeName = value;
    }

    int getDefaultPort() {
        return defaultPort;
    }

    void setDefaultPort(int value) {
        defaultPort = value;
    }

    /**
     * The table is filled outside the lock and published inside it only if no other thread has
     * stored one yet; a losing thread's table is dropped.
     */
    private static void initSchemeTable() {
        if (schemeTable != null) {
            return;
        }

        UriSchemeTable table = new UriSchemeTable();
        registerScheme(table, new NamedException(), UriScheme.UriSchemeFile, -1);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeFtp, 21);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeGopher, 70);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeHttp, 80);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeHttps, 443);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeMailto, 25);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeNetPipe, -1);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeNetTcp, -1);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeNews, -1);
        registerScheme(table, new NamedException(), UriScheme.UriSchemeNntp, 119);
        registerScheme(table, new NamedException(), "ldap", 389);

        synchronized (syncRoot) {
            if (schemeTable == null) {
                schemeTable = table;
            } else {
                table = null;
            }
        }
    }

    /**
     * Stores the parser itself when it is a DefaultException; otherwise it stores a new
     * NamedException carrying the same name and port. onRegister is then called on the parser that
     * was passed in.
     */
    private static void registerScheme(UriSchemeTable table, UriParser uriParser, String schemeName, int port) {
        uriParser.setSchemeName(schemeName);
        uriParser.setDefaultPort(port);
        if (uriParser instanceof DefaultException) {
            table.addItem(schemeName, uriParser);
        } else {
            NamedException named = new NamedException();
            named.setSchemeName(schemeName);
            named.setDefaultPort(port);
            table.addItem(schemeName, named);
        }
        uriParser.onRegister(schemeName, port);
    }

    /**
     * Lower-casing with the invariant culture lets mixed-case input match entries registered in
     * lower case, such as "ldap". A null scheme returns null without building the table.
     */
    static UriParser findScheme(String scheme) {
        if (scheme == null) {
            return null;
        }

        initSchemeTable();
        String s = Strings.toLower(scheme, CultureInfo2.getInvariantCulture());
        UriParser result = (UriParser) schemeTable.get_Item(s);
        return result;
    }
}
