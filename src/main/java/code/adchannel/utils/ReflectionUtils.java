/*
 * Thin wrappers around Java reflection that read and write declared fields, call declared methods
 * and construct objects by class name. The field and instance-method helpers call
 * setAccessible(true) so private members can be reached, and they pass checked reflection
 * exceptions on to the caller. newObj and invokeStaticMethod instead log any failure and return
 * null.
 */
package code.adchannel.utils;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    public static String TAG = "QMOSDK::" + "ReflectionUtils";

    public static Object getPrivateField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the runtime class itself, not its superclasses; the
        // overload taking cls reaches a field declared higher up.
        Field f = object.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }

    public static Object getPrivateField(Object object, Class<?> cls, String name)
            throws NoSuchFieldException, IllegalAccessException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }

    public static Object getStaticPrivateField(Class<?> cls, String name)
            throws NoSuchFieldException, IllegalAccessException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        // Field.get ignores its object argument for a static field, so passing cls here works.
        return f.get(cls);
    }

    public static void setPrivateField(Object object, String name, Object value)
            throws NoSuchFieldException, IllegalAccessException {
        Field f = object.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(object, value);
    }

    /**
     * Explicit parameter types let callers match methods whose parameters are primitives or
     * supertypes of the argument classes.
     */
    public static Object invokePrivateMethod(Object object, String name, Class[] types, Object... values)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method method = object.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(object, values);
    }

    /**
     * Parameter types are taken from each argument's runtime class, so only methods declared with
     * exactly those types match. An Integer argument cannot match an int parameter. With no extra
     * arguments, the lookup finds the no-argument method.
     */
    public static Object invokePrivateMethod(Object object, String name, Object... values) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class[] types = null;

        // values is null only when a caller passes a null array explicitly; types then stays null,
        // which getDeclaredMethod treats as no parameters.
        if (null != values) {
            types = new Class[values.length];
        }

        for (int i = 0; null != values && i < values.length; i++) {
            if (null == values[i]) {
                types[i] = null;
            } else {
                types[i] = values[i].getClass();
            }
        }

        Method method = object.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(object, values);
    }

    public static Object newObj(String classPath,Object... argv)
    {
        // Constructor types come from the arguments' runtime classes, as in invokePrivateMethod.
        // getConstructor finds only public constructors.
        Class[] parameterType = new Class[argv.length];
        for (int i = 0; i < parameterType.length; i++) {
            if (null == argv[i]) {
                parameterType[i] = null;
            } else {
                parameterType[i] = argv[i].getClass();
            }
        }
        Object result = null;
        try {
            Class clazz = Class.forName(classPath);
            Constructor  constructor = clazz.getConstructor(parameterType);
            // Any failure, such as a missing class, no matching constructor or a constructor that
            // throws, is logged and gives null.
            result = constructor.newInstance(argv);
        } catch (Exception e){
            Log.e(TAG,"初始化类失败,className:"+classPath);
            e.printStackTrace();
        }
        return result;
    }

    public static Object invokeStaticMethod(String classPath, String methodName,Class type, Object argv){
        // Wraps the single type and argument in one-element arrays for the general overload.
        return invokeStaticMethod(classPath, methodName, new Class[]{type}, new Object[]{argv});
    }

    public static Object invokeStaticMethod(String classPath, String methodName, Class[] types, Object[] argv){
        Object object = null;
        try {
            // Accessibility is not overridden here, unlike the instance helpers; the null receiver
            // is what invoking a static method expects.
            Method method = Class.forName(classPath).getDeclaredMethod(methodName,types);
            object = method.invoke(null,argv);
        }catch (Exception e){
            Log.e(TAG, "invokeStaticMethod,className:"+ classPath + "\n" +e.getMessage());
            e.printStackTrace();
        }
        return object;
    }
}
