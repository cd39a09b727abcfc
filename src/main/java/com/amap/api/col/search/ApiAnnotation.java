/*
 * Runtime-visible annotation for types, carrying a required name and an optional flag that
 * defaults to false.
 */
package com.amap.api.col.search;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiAnnotation{
	String name();
	
	boolean optional() default false;
}
