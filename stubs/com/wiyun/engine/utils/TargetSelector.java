// Stand-in for the engine's com.wiyun.engine.utils.TargetSelector: a method of a target named by its signature.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
    private final Object target;
    private final String name;
    private final Class<?>[] types;
    private final Object[] args;
    private Method method;

    /** selector is "name(float, int)" (spaces allowed) or a bare "name" for a method without parameters. */
    public TargetSelector(Object target, String selector, Object[] args) {
        this.target = target;
        this.args = args == null ? new Object[0] : args;
        int open = selector.indexOf('(');
        name = (open < 0 ? selector : selector.substring(0, open)).trim();
        String list = open < 0 ? "" : selector.substring(open + 1, selector.lastIndexOf(')')).trim();
        String[] names = list.isEmpty() ? new String[0] : list.split(",");
        types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            types[i] = typeOf(names[i].trim());
        }
    }

    private static Class<?> typeOf(String t) {
        switch (t) {
            case "float": return float.class;
            case "int": return int.class;
            case "boolean": return boolean.class;
            case "long": return long.class;
            case "double": return double.class;
            case "String": return String.class;
            default: return Object.class;
        }
    }

    /** Calls the method with the arguments given at construction. */
    public void invoke() {
        call(args);
    }

    /** Calls the method with delta in place of its first float argument, as the scheduler does. */
    public void invoke(float delta) {
        Object[] a = args.clone();
        for (int i = 0; i < types.length && i < a.length; i++) {
            if (types[i] == float.class) {
                a[i] = delta;
                break;
            }
        }
        call(a);
    }

    private void call(Object[] a) {
        try {
            if (method == null) {
                method = target.getClass().getMethod(name, types);
            }
            method.invoke(target, a);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("selector " + name + " on " + target.getClass().getName(), e);
        }
    }
}
