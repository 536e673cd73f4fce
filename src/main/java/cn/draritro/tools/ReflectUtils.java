package cn.draritro.tools;

import cn.draritro.gamesdk.base.util.Logger;

import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Calls the public static method methodName(paramTypes) of the class clzName with paramsVal;
     * null types or values mean no parameters. A missing class or method, or a call that throws,
     * is logged and answers null.
     */
    public static Object callStaticMethod(String clzName, String methodName, Class<?>[] paramTypes,
                                          Object[] paramsVal) {
        try {
            Method method = Class.forName(clzName).getMethod(methodName, paramTypes);
            return method.invoke(null, paramsVal);
        } catch (Exception e) {
            Logger.d("callStaticMethod " + clzName + "." + methodName + " failed : " + e);
            return null;
        }
    }
}
