// Stand-in for the Chromium boundary BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package zb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a_2 {
    public static Object a(Class type, InvocationHandler handler) {
        // Skips the library's cast to type.
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
