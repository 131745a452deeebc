/*
 * Loads a temporary script file after first passing a path that does not exist, then checks that a
 * function from the real file can be called.
 */
package melraRa;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileTest {

	@Test
	public void readsScriptFromPyFileAfterMissingOne() throws Exception {
		File py = File.createTempFile("script", ".py");
		Files.write(py.toPath(), "def twice(a):\n    return a * 2\n".getBytes());
		// The added .py suffix names a file that was never created, and the test only passes if
		// this call returns without throwing.
		melraRa_2.InitInvocable(py.getPath() + ".py");
		melraRa_2.InitInvocable(py.getPath());
		assertEquals(8, melraRa_2.Invoke("twice", 4));
	}
}
