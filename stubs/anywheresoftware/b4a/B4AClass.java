// Stand-in for the B4A runtime: the base of B4A class modules; ba is the class instance's own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
