/*
 * Prints a hard-coded version string to standard output when run.
 */
package air.nl.texl.texlgevoel;

public class GetVersionCode {
	
    public static void main(String []args) {
        // The string must be edited here by hand to change the version.
        System.out.println("2.1.0");
    }
}
