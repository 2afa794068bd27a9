/*
 * Wraps a generator and maps each value it yields through a function, so the output type can
 * differ from the input type.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;

import java.util.function.Function;

/**
 * Generator that receive input data and generate output data.
 * 
 */
public class TransformingGenerator<I, O> implements Generator<O> {

	private Generator<I> generator;
	private Function<I, O> function;

	public TransformingGenerator() {
		
	}
	
	public TransformingGenerator(Generator<I> generator, Function<I, O> function) {
		super();
		this.generator = generator;
		this.function = function;
	}

	public Generator<I> getGenerator() {
		return generator;
	}

	public void setGenerator(Generator<I> generator) {
		this.generator = generator;
	}

	public Function<I, O> getFunction() {
		return function;
	}

	public void setFunction(Function<I, O> function) {
		this.function = function;
	}

	@Override
	public O generate() throws GeneratorException {
		// Draws a fresh input per call; the no-arg constructor leaves both fields null, so the
		// setters must run before generate.
		return function.apply(getGenerator().generate());
	}
}
