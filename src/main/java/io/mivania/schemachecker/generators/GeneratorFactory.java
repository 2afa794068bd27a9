/*
 * Builds generators that produce random data shaped by a validator tree. Lookup tries a generator
 * registered under the property name, then one registered for the validator, then builds one from
 * the validator's kind, recursing into wrapped, element and property validators. Built generators
 * are not cached, and every list generator shares one size generator.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.array.EachElementArrayValidator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.structural.AndValidator;
import io.mivania.schemachecker.validators.structural.EnumValidator;
import io.mivania.schemachecker.validators.structural.RequiredValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GeneratorFactory {
	private Generator<Integer> size;
	/**
	 * Checked before valGens, so a name match overrides the validator.
	 */
	private Map<String, Generator> keyGens;
	/**
	 * Hash lookup: a new TypeValidator matches a registered one only if that class defines equals
	 * and hashCode to compare them by content.
	 */
	private Map<Validator, Generator> valGens;

	public GeneratorFactory() {
		// Shared by every list built here, so all lists draw their sizes from the same 1 to 10
		// bounds.
		size = new BoundedIntegerGenerator(1, 10);
		keyGens = new HashMap<>();
		valGens = new HashMap<>();

		// Primitive and boxed types are registered apart because int.class and Integer.class are
		// different Class objects.
		addGenerator(new TypeValidator(String.class), new RandomAlphanumericGenerator(5, 35));
		addGenerator(new TypeValidator(Integer.class), new BoundedIntegerGenerator(1, 1000));
		addGenerator(new TypeValidator(int.class), new BoundedIntegerGenerator(1, 1000));

		addGenerator(new TypeValidator(Long.class), new BoundedLongGenerator(1l, 1000l));
		addGenerator(new TypeValidator(Double.class), new BoundedDoubleGenerator(1.0, 1000.0));
		addGenerator(new TypeValidator(double.class), new BoundedDoubleGenerator(1.0, 1000.0));

		addGenerator(new TypeValidator(BigDecimal.class), new BoundedBigDecimalGenerator(new BigDecimal("1"), new BigDecimal("1000"), 3));

		addGenerator(new TypeValidator(Boolean.class), new BooleanGenerator());
		addGenerator(new TypeValidator(boolean.class), new BooleanGenerator());

		addGenerator(new TypeValidator(Date.class), new BoundedDateGenerator());

	}

	/**
	 * Re-registering a key replaces the earlier generator.
	 */
	public void addGenerator(String key, Generator gen) {
		keyGens.put(key, gen);
	}

	public void addGenerator(Validator val, Generator gen) {
		valGens.put(val, gen);
	}

	@SuppressWarnings("rawtypes")
	private Generator getSuitableGenerator(String key, Validator val) {
		if(key != null) {
			Generator g1 = keyGens.get(key);
			if(g1 != null) {
				return g1;
			}
		}

		Generator g2 = valGens.get(val);

		if(g2 != null) {
			return g2;
		}

		// Unwraps the inner validator and retries with the same key.
		if (val instanceof RequiredValidator) {
			return getSuitableGenerator(key, ((RequiredValidator) val).getValidator());
		} else if (val instanceof EnumValidator) {
			return new EnumGenerator<>(new ArrayList(((EnumValidator) val).getSet()));
		} else if (val instanceof EachElementArrayValidator) {
			EachElementArrayValidator arrayValidator = (EachElementArrayValidator) val;

			try {
				// The key is dropped for elements; on failure the trace is printed and null is
				// returned.
				return new ListGenerator<>(create(arrayValidator.getValidator()), size);
			} catch (GeneratorException e) {
				e.printStackTrace();
			}
		} else if (val instanceof ObjectValidator) {
			ObjectValidator ov = (ObjectValidator) val;
			ObjectGenerator og = new ObjectGenerator();

			for (Map.Entry<String, ObjectValidator.ObjectProperty> e : ov.getMap().entrySet()) {
				try {
					// If a property's generator fails, its exception is printed and the property
					// is left out of the object.
					og.put(e.getKey(), create(e.getKey(), e.getValue().getValidator()));
				} catch (GeneratorException e1) {
					e1.printStackTrace();
				}
			}

			return og;
		} else if (val instanceof AndValidator) {
			return new AndGenerator(((AndValidator) val).getValidators().toArray(new Validator[0]));
		}

		return null;
	}
	
	
	public Generator create(Validator val) throws GeneratorException {
		return create(null, val);
	}
	
	public Generator create(String key, Validator val) throws GeneratorException {
		Generator gen = getSuitableGenerator(key, val);
		
		if(gen != null) {
			return gen; 
		} else {
			throw new GeneratorException("Can't create a generator");
		}
	}
}
