/*
 * Abstract callback base for service calls: a subclass gets a result of type T through Success or
 * an error message through fail, each with the response code. getClazz prefers the clazz field and
 * otherwise infers T by reflection, caching the class found.
 */
package com.cyberix.mconnect.service;

import java.lang.reflect.ParameterizedType;

import org.json.JSONException;

public abstract class ServiceImplementor<T> {

	Class<T> clazz;
	private Class inferedClass;

	public Class<T> getClazz() {
		@SuppressWarnings("unchecked")
		Class<T> clazz1 = clazz != null ? clazz : (Class<T>) getGenericClass();
		return clazz1;
	}

	public Class getGenericClass(){
		if(inferedClass==null) {
			ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
			// A class type argument prints as "class com.a.B", so splitting on the space and
			// taking index 1 yields "com.a.B" for Class.forName; this needs a subclass that
			// directly supplies a concrete type argument.
			String instanceType = superClass.getActualTypeArguments()[0].toString().split(" ")[1];
			try{
				inferedClass = Class.forName(instanceType);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return inferedClass;

	}

	public abstract void Success(T object, String api, int responseCode)
			throws JSONException;

	public abstract void fail(String message, int responseCode);

}
