/*
 * Checks that GetVersionCode.main prints exactly 2.1.0 and one line end. It swaps System.out for
 * an in-memory stream and restores it in finally, so an exception cannot leave later tests
 * printing nowhere.
 */
package air.nl.texl.texlgevoel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {

	@Test
	public void printsTheBareVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("2.1.0" + System.lineSeparator(), printed.toString());
	}
}
