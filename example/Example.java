// Does a host app's part: java Example.java SCRIPT FUNCTION [ARGS...]
import melraRa.melraRa_2;

public class Example {
	public static void main(String[] a) throws Exception {
		melraRa_2.setDebug(true);
		melraRa_2.InitInvocable(a[0]);
		Object[] args = java.util.Arrays.copyOfRange(a, 2, a.length, Object[].class);
		System.out.println(melraRa_2.Invoke(a[1], args));
	}
}
