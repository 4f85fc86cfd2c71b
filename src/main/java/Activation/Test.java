/*
 * Prints the int code of the character '2', which widens to 50.
 */
package Activation;

public class Test {

	public static void main(String[] args) {
		String s="2";
		int g=s.charAt(0);
		System.out.println(g);
	}

}
