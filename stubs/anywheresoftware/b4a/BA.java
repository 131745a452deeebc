// Stand-in for the B4A host's BA class: only the annotations this library puts on its class.
package anywheresoftware.b4a;

public class BA {
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }
	public @interface Author { String value(); }
}
