// Stand-in for the B4A runtime: calls public methods of the wrapped object by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static boolean fits(Class<?> type, Object arg) {
		if (arg == null)
			return !type.isPrimitive();
		if (type == int.class) return arg instanceof Integer;
		if (type == long.class) return arg instanceof Long;
		if (type == float.class) return arg instanceof Float;
		if (type == double.class) return arg instanceof Double;
		if (type == boolean.class) return arg instanceof Boolean;
		return type.isInstance(arg);
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			if (!m.getName().equals(method) || m.getParameterTypes().length != a.length)
				continue;
			boolean ok = true;
			for (int i = 0; i < a.length; i++)
				ok &= fits(m.getParameterTypes()[i], a[i]);
			if (ok)
				return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}
}
