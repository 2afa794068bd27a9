/*
 * Produces one value meant to satisfy several combined validators by generating from a single one
 * of them: an enum first, then a concrete type, then any validator that yields a generator.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.structural.EnumValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndGenerator implements Generator<Object>{
	/**
	 * Keyed by validator class, so only the last validator of each class is kept; only the varargs
	 * constructor creates it.
	 */
	private Map<Class<?>, Validator> mapVal;
	/**
	 * A fresh factory with only default registrations, not the one that built this object.
	 */
	private GeneratorFactory factory = new GeneratorFactory();
	
	public AndGenerator() {
	
	}
	
	public AndGenerator(Validator... vals) {
		mapVal = new HashMap<>();
		for(Validator val : vals) {
			mapVal.put(val.getClass(), val);
		}
	}
	
	@Override
	public Object generate() {
		if(mapVal.containsKey(EnumValidator.class)) {
			EnumValidator<Object> val = (EnumValidator<Object>)mapVal.get(EnumValidator.class);
			return new EnumGenerator<>(new ArrayList<>(val.getSet())).generate();
		}
		
		if(mapVal.containsKey(TypeValidator.class)) {
			TypeValidator val = (TypeValidator)mapVal.get(TypeValidator.class);
			if(val.getKlass() != Object.class && val.getKlass() != List.class) {
				try {
					return factory.create(val).generate();
				} catch (GeneratorException ex) {
					// no generator for this type: the other validators may have one
				}
			}
		}
		
		// HashMap order is unspecified, so which validator wins here can vary.
		for(Map.Entry<Class<?>, Validator> e : mapVal.entrySet()) {
			try {
				return factory.create(e.getValue()).generate();
			} catch (GeneratorException ex) {
				// no generator for this validator: try the next one
			}
		}
		
		
		return null;
	}
}
