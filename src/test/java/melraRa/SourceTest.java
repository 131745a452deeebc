/*
 * Passes script source text straight to InitInvocable with debug on, captures the printed globals,
 * and then checks a normal call and a call to an undefined function, which returns null.
 */
package melraRa;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SourceTest {

	@Test
	public void debugListsGlobalsThenInvokes() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		melraRa_2.setDebug(true);
		melraRa_2.InitInvocable("x = 7\ndef add(a, b):\n    return a + b\n");
		// Standard output is restored before the assertions so that failure messages reach the
		// real console.
		System.setOut(old);
		assertTrue(out.toString(), out.toString().contains("key : x Value :7"));
		assertEquals(5, melraRa_2.Invoke("add", 2, 3));
		assertNull(melraRa_2.Invoke("missing"));
	}
}
