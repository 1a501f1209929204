/*
 * Runtime type annotation whose value ClassCompositorByOrder uses as the sort key, smaller values
 * first.
 */
package com.nx.commons.communication.suit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通信排序注解
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Order {
	public int value();
}
