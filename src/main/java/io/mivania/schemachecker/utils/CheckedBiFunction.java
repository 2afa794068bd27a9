package io.mivania.schemachecker.utils;

/**
 * A function of two parameters returning a value that can throw a Checked Exception
 * 
 * @param <T>
 * @param <U>
 * @param <R>
 */
@FunctionalInterface
public interface CheckedBiFunction<T, U, R> {

	/**
	 * Lets lambdas that throw checked exceptions be passed without wrapping them.
	 */
	R apply( T t, U u ) throws Exception;
	
}
