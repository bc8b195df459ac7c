/*
 * Creates an object from a class name at run time, then calls its public methods by name.
 * newInstance must come first. invoke then picks a method whose parameter count and types fit the
 * arguments. After release clears the held object, invoke throws NullPointerException.
 */
package com.vellarex.ibd.base.model.util;

import java.lang.reflect.Method;

/**
 * 按类名反射创建对象并调用其方法，用于调用编译期不依赖的模块（如支付）。
 */
public class ProxyHelper {
    private Object proxyObject;

    private ProxyHelper(Object proxyObject) {
        this.proxyObject = proxyObject;
    }

    /** 用无参构造创建 className 的实例；类不存在或无法创建时抛出 IllegalStateException。 */
    public static ProxyHelper newInstance(String className) {
        try {
            return new ProxyHelper(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public Object getProxyObject() {
        return proxyObject;
    }

    /** 调用名为 method、参数个数与类型都匹配 args 的公共方法（含静态方法）。 */
    public Object invoke(String method, Object[] args) {
        // getMethods has no fixed order, so with several fitting overloads any one of them may be
        // called.
        for (Method m : proxyObject.getClass().getMethods()) {
            if (m.getName().equals(method) && accepts(m.getParameterTypes(), args)) {
                try {
                    // An exception thrown inside the called method arrives as
                    // InvocationTargetException. It is wrapped again, so the original error is the
                    // cause of the cause.
                    return m.invoke(proxyObject, args);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot invoke " + method, e);
                }
            }
        }
        throw new IllegalStateException("no method " + method + " on " + proxyObject.getClass().getName());
    }

    public void release() {
        proxyObject = null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            // A null argument fits any parameter type here.
            if (args[i] != null && !types[i].isInstance(args[i])) return false;
        }
        return true;
    }
}
