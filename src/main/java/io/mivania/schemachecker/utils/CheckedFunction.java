package io.mivania.schemachecker.utils;

/**
 * Utility functional interface that allows to throw checked exceptions
 *
 * @param <T>
 * @param <R>
 */
@FunctionalInterface
public interface CheckedFunction<T,R> {
	
	/**
	 * Like Function.apply, but may throw any checked exception.
	 */
	R apply( T value ) throws Exception;
	
}
