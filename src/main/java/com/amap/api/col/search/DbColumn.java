/*
 * Runtime-retained field annotation giving a database column name and its type code, readable
 * through reflection.
 */
package com.amap.api.col.search;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DbColumn {
    String columnName();

    int columnType();
}
