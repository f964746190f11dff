package com.cymetix.sdk.utils;

import java.lang.reflect.Method;

public final class ReflectiveInvoker {
	
	public static Object invokeStatic(ClassLoader classLoader, String className, String methodName, Class[] argClasses, Object[] args){
		return invokeMethod(classLoader, className, methodName, argClasses, args);
	}
	
	private static Object invokeMethod(final ClassLoader classLoader, final String className, final String methodName, final Class[] argClasses, final Object[] args){
		try {
			// Initialization is requested, so the class's static initializers run on the first
			// lookup. setAccessible also lets private methods through.
			final Method declaredMethod = Class.forName(className, true, classLoader).getDeclaredMethod(methodName, argClasses);
			declaredMethod.setAccessible(true);
			// The null receiver limits this to static methods.
			return declaredMethod.invoke(null, args);
		} catch (Throwable t) {
			// Rethrows the original throwable unwrapped, checked ones included, without declaring
			// them.
			throw sneakyThrow(t);
		}
	}
	
	 private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T
	 {
		  throw (T)t;
	 }
}
