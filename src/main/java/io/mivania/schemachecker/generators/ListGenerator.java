/*
 * Builds a list by drawing a size from one generator and each element from another.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ListGenerator<K> implements Generator<List<K>>{
	private Generator<K> generator;
	private Generator<Integer> size;

	public ListGenerator() {

	}

	public ListGenerator(Generator<K> generator, Generator<Integer> size) {
		this.generator = generator;
		this.size = size;
	}

	public Generator<K> getGenerator() {
		return generator;
	}

	public void setGenerator(Generator<K> generator) {
		this.generator = generator;
	}

	public Generator<Integer> getSize() {
		return size;
	}

	public void setSize(Generator<Integer> size) {
		this.size = size;
	}

	@Override
	public List<K> generate() throws GeneratorException {
		// Size is drawn once per call; zero or a negative size gives an empty list.
		Integer size = this.size.generate();
		List<K> ret = new LinkedList<>();

		for(int i = 0; i < size; i++) {
			// Each element is a separate call, so elements can differ; one failure aborts the
			// whole list.
			ret.add(generator.generate());
		}

		return ret;
	}
	
	/**
	 * Demo entry point printing ten generated lists of objects, each with a prefixed string id and
	 * a product picked from a fixed list.
	 */
	public static void main(String[] args) throws GeneratorException {
		ObjectGenerator gen = new ObjectGenerator();
		gen.put("id", new TransformingGenerator<>(new BoundedIntegerGenerator(1, 10000), x -> "Id" + x.toString()));
		gen.put("product", new EnumGenerator<String>(Arrays.asList("dildo", "spazzolino da denti", "shampoo")));
		
		ListGenerator<Map<String, Object>> lg =
				new ListGenerator<>(gen, new BoundedIntegerGenerator(1, 5));
		
		for(int i = 0; i < 10; i++) {
			System.out.println(lg.generate());
		}
	}
	
	
}
