/*
 * Maps long type identifiers to FillFormat implementations in a static table filled once when the
 * class is initialized, and looks them up by identifier. Each key holds a single instance, so
 * every caller asking for the same identifier receives the same object and shares any state it
 * keeps.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.c.a.i.internal.blendmodes.Assignment;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.AssignmentList;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.BaseGraphics;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.BigDecimal2;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.Border;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.BorderSource2;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.ColorBurnBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.ColorDodgeBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.DarkenBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.FillFormat;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.FormatProvider;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.GraphicsCanvas;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.MultiplyBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.NodeContainer;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.NormalBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.OverlayBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.PinLightBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.SoftLightBlend;
import com.belvovio.signature.internal.c.a.i.internal.blendmodes.VividLightBlend;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

public final class DecoderRegistry
{
 // Implementations keyed by four-character type codes
 private final static Dictionary2<Long, FillFormat> decoders = 
    new Dictionary2<Long,FillFormat>();
 /**
  * Runs once at class initialization. The eighteen keys are all distinct, so each addItem creates
  * its own entry; a new implementation needs a key not already listed here.
  */
 static
 {
     // Keys are compared by value with the typeId passed to getDecoder, and the registered object
     // itself is handed out.
     decoders.addItem(Long.valueOf(1852797549L),new NormalBlend());
     decoders.addItem(Long.valueOf(1768188278L),new ColorBurnBlend());
     decoders.addItem(Long.valueOf(1684633120L),new ColorDodgeBlend());
     decoders.addItem(Long.valueOf(1684107883L),new DarkenBlend());
     
     decoders.addItem(Long.valueOf(1684629094L),new NodeContainer());
     decoders.addItem(Long.valueOf(1936553316L),new Assignment());

     decoders.addItem(Long.valueOf(1749838196L),new AssignmentList());
     decoders.addItem(Long.valueOf(1749903736L),new BigDecimal2());
     decoders.addItem(Long.valueOf(1818850405L),new BaseGraphics());
         
     

     decoders.addItem(Long.valueOf(1818391150L),new FormatProvider());
     decoders.addItem(Long.valueOf(1818518631L),new Border());
     decoders.addItem(Long.valueOf(1816947060L),new BorderSource2());
     decoders.addItem(Long.valueOf(1836411936L),new MultiplyBlend());
     
     decoders.addItem(Long.valueOf(1870030194L),new OverlayBlend());
     decoders.addItem(Long.valueOf(1884055924L),new PinLightBlend());

     decoders.addItem(Long.valueOf(1935897198L),new GraphicsCanvas());
     decoders.addItem(Long.valueOf(1934387572L),new SoftLightBlend());
     decoders.addItem(Long.valueOf(1984719220L),new VividLightBlend());
 }

 /**
  * Returns the registered instance for typeId, or null when no entry matches, so callers must
  * check for null before use. The long is boxed to Long for both lookups.
  */
 public static FillFormat getDecoder(long typeId)
 {
     // Checking containsKey first lets an unknown id yield null without relying on how get_Item
     // treats a missing key.
     if (decoders.containsKey(typeId))
     {
         return decoders.get_Item(typeId);
     }
     return null;
 }
}
