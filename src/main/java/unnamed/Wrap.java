package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A library object under a short interface name: the proxy implements the short interface (which
 * extends the library's own) and hands every call, equals and hashCode included, to the object it
 * wraps; the short interface's own default members run on the proxy. real() gives the wrapped
 * object back.
 */
public final class Wrap implements InvocationHandler {
    private final Object target;

    private Wrap(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, Object target) {
        if (target == null || type.isInstance(target)) {
            return (T) target;
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Wrap(real(target)));
    }

    public static Object real(Object value) {
        if (value != null && Proxy.isProxyClass(value.getClass()) && Proxy.getInvocationHandler(value) instanceof Wrap) {
            return ((Wrap) Proxy.getInvocationHandler(value)).target;
        }
        return value;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("equals") && args != null && args.length == 1 && method.getParameterTypes()[0] == Object.class) {
            return target.equals(real(args[0]));
        }
        if (method.isDefault() && !method.getDeclaringClass().isInstance(target)) {
            return InvocationHandler.invokeDefault(proxy, method, args);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
