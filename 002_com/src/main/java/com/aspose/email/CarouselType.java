/*
 * Defines carousel constants Carousel 0 and Slides 1 and registers them with the Enum registry at
 * class load.
 */
package com.aspose.email;

/** 
 Specifies the carousel type.
 
*/
public final class CarouselType extends com.aspose.email.system.Enum
{
	/** 
	 Carousel type.
	
	*/
	public static final int Carousel = 0;
	/** 
	 Slides type.
	
	*/
	public static final int Slides = 1;
	
	static
	{
		// Registered as a flagged enum, unlike CanonicalizationType, which uses a simple one.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(CarouselType.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), Carousel);
			this.addConstant(zbnx.a(new byte[]{}), Slides);
		}});
	}
	
	private CarouselType()
	{
	}
}
