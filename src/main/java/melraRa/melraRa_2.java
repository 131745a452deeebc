/*
 * Loads a Python script into a script engine looked up by the name "python" and keeps that engine
 * so B4A code can call the script's functions by name. InitInvocable evaluates the script once,
 * from source text, a local .py file or an http address, and stores the engine only if evaluation
 * succeeds. Invoke then runs named functions against that shared state.
 */
package melraRa;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collection;
import java.util.Set;

import javax.script.Bindings;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@BA.ShortName("melraRa")
@BA.Version(1.5f)
@BA.Author("LibraryAuthor")
public class melraRa_2 {

	/**
	 * Stays null until a script evaluates without error, so a failed load lets a later
	 * InitInvocable call try again.
	 */
	private static Invocable invo = null;
	private static boolean debug=false;
	private static boolean fromURL=false;
	
	public static Object Invoke ( final String func, final Object... args){
		
		// A null result also comes back when the function is missing or raises an error, after the
		// stack trace is printed.
		if (invo==null) return null;
		Object reply=null;
		
		try {
			reply = invo.invokeFunction(func, args);
		} catch (NoSuchMethodException | ScriptException e) {
			e.printStackTrace();
		}
		
		return reply;
	
	}
	
	public static void setDebug(final boolean verbose) {
		
		debug=verbose;
		
	}
	
	public static void InitInvocable(String script) throws IOException{
		
		// Once a script has loaded, later calls are ignored, even with a different script.
		if (invo!=null) return;
		
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("python");
	
		
		// For example, "def f(): pass" is evaluated as source, "lib.py" is read as a file, and any
		// text starting with "http" is fetched.
		if (!script.endsWith(".py") && !script.startsWith("http")){
			try {
				engine.eval(script);
			} catch (ScriptException se){
				System.out.println("Script error " + se);
				return;
			}
		} else {
		
			fromURL=false;
			if (script.startsWith("http")){
				fromURL=true;
			}
		
			try {
				if (fromURL) {
				StringBuilder build = new StringBuilder();
				URL from = new URL(script);
				BufferedReader in = new BufferedReader(new InputStreamReader(from.openStream()));
				String line;
				
				try {
				while ((line = in.readLine()) != null) {
		            // The newline is put back because readLine strips it and Python needs line
		            // breaks.
		            build.append(line).append('\n');
				}
				} finally {
				in.close();
				}
				engine.eval(build.toString()); } else {
					try (FileReader reader = new FileReader(script)) {
						engine.eval(reader);
					}
				}
			} catch (FileNotFoundException fnf) {
				System.out.println("file "+ script + " not found");
				return;
			} catch (ScriptException se){
				System.out.println("Script error " + se);
				return;
			}
		}
			
		invo = (Invocable) engine;
		
		if (debug) {
			// print all global var
			Bindings bindings = engine.getBindings(ScriptContext.ENGINE_SCOPE);
			Set<String> keys = bindings.keySet();
			Collection<Object> data = bindings.values();
			
			// Prints each engine-scope binding, pairing the key and the value found at the same
			// position.
			for (int t=0; t<bindings.size();t++){
				System.out.println("key : " + keys.toArray()[t] + " Value :" + data.toArray()[t]); 
			}
		}
	}
	
	
		
}
