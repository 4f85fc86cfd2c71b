/*
 * Plain mutable record of text settings; order starts at 0.
 */
package com.belvovio.signature.internal.visio.model;

public class TextSetting 
{
	  public int order = 0;
	  public String text;
	  public String altText;
	  public String hint;
	  public String label;
	  public boolean visible;
}
