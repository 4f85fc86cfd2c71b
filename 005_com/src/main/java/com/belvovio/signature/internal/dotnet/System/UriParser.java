/*
 * Keeps a registry that maps scheme names to parser instances, each holding its scheme and default
 * port. The registry is built on the first getParser call, and the lock decides which built table
 * is published. getParser lowercases the scheme with the invariant culture before the lookup.
 * checkSchemeMatch reports a mismatch through a one-element array, and a parser whose scheme is
 * "*" accepts any scheme.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.CoreException;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.core.base.shared.impl.regex.Regex;
import com.belvovio.signature.internal.text.collation.Culture;

public class UriParser{
	static final Object lock=new Object();
	static Regex uriRegex=new Regex("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?",0);
	/**
	 * Group 2 is the user info before "@", group 3 is the host, matched lazily so it leaves out
	 * the port, and group 5 is the port digits, e.g. "u@h:8080" gives u, h and 8080.
	 */
	static Regex authorityRegex=new Regex("^(([^@]+)@)?(.*?)(:([0-9]+))?$");
	static HashTable schemes;
	String scheme;
	private int defaultPort;

	protected UriParser(){
	}
	void checkSchemeMatch(UriScheme uri,CoreException[] error){
		// The error goes into error[0], and null means the schemes match, so callers check the
		// slot instead of catching.
		if(!StringUtils.equalsNullSafe(uri.getScheme(),scheme) && !"*".equals(scheme)){
			error[0]=new CoreException("The argument Uri's scheme does not match");
		}else{
			error[0]=null;
		}
	}
	protected  void onSchemeSet(String scheme,int port){
		
	}
	void setScheme(String scheme){
		this.scheme=scheme;
	}
	/**
	 * Obtain the default port used by this UriParser.
	 * 
	 * @return The default port.
	 */
	int getDefaultPort(){
		return defaultPort;
	}
	/**
	 * Set the default port for this scheme.
	 * 
	 * @param port The default port.
	 */
	void setDefaultPort(int port){
		defaultPort=port;
	}
	private static void initSchemes(){
		// This check takes no lock, so two threads can both build tables, and only the first one
		// stored under the lock is kept.
		if(schemes!=null){
			return;
		}
		HashTable h=new HashTable();
		// A port of -1 marks a scheme without a default port.
		registerScheme(h, new GenericParser(), UriScheme.file, -1);
		registerScheme(h, new GenericParser(), UriScheme.ftp, 21);
		registerScheme(h, new GenericParser(), UriScheme.gopher, 70);
		registerScheme(h, new GenericParser(), UriScheme.http, 80);
		registerScheme(h, new GenericParser(), UriScheme.https, 443);
		registerScheme(h, new GenericParser(), UriScheme.mailto, 25);
		registerScheme(h, new GenericParser(), UriScheme.news, -1);
		registerScheme(h, new GenericParser(), UriScheme.netPipe, -1);
		registerScheme(h, new GenericParser(), UriScheme.netTcp, -1);
		registerScheme(h, new GenericParser(), UriScheme.nntp, 119);
		registerScheme(h, new GenericParser(), "ldap", 389);
		
		synchronized(lock){
			if(schemes==null){
				schemes=h;
			}else{
				h=null;
			}
		}
	}
	private static void registerScheme(HashTable h,UriParser parser, String scheme, int port){
		parser.setScheme(scheme);
		parser.setDefaultPort(port);
		// Only PlaceholderBase parsers are stored themselves. Any other parser is replaced in the
		// table by a fresh GenericParser with the same scheme and port, but onSchemeSet still runs
		// on the parser that was passed in.
		if(parser instanceof PlaceholderBase){
			h.addItem(scheme, parser);
		}else{
			GenericParser defaultParser=new GenericParser();
			defaultParser.setScheme(scheme);
			defaultParser.setDefaultPort(port);
			h.addItem(scheme, defaultParser);
		}
		parser.onSchemeSet(scheme,port);
	}
	static UriParser getParser(String scheme){
		if(scheme==null)return null;
		initSchemes();
		scheme=StringUtils.toLowerCulture(scheme,Culture.getInvariant());
		return (UriParser)schemes.get_Item(scheme);
	}
}
