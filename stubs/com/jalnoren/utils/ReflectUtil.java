// Stand-in for the maker's plug-in host (not in the repo): reflective calls into the game engine.
package com.jalnoren.utils;

import java.lang.reflect.Method;

public class ReflectUtil {

    public static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void invokeMethod(Object owner, String methodName, Object[] args) throws Exception {
        find(owner.getClass(), methodName, args.length).invoke(owner, args);
    }

    public static void invokeStaticMethod(String className, String methodName, Object[] args) throws Exception {
        find(Class.forName(className), methodName, args.length).invoke(null, args);
    }

    private static Method find(Class<?> cls, String methodName, int argCount) throws NoSuchMethodException {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == argCount) {
                return method;
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + methodName);
    }
}
