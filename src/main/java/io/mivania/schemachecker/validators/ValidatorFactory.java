package io.mivania.schemachecker.validators;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.validators.array.EachElementArrayValidator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory to automatically define a suitable validation to an object
 * ( this has to be a structural match with some basic default: no format, cardinality specification, mandatory or optional
 * all optional defined object; array: just size may be specified)
 * 
 *
 */
public class ValidatorFactory {

	/**
	 * Key matches are checked before class matches, so a key validator overrides the class one for
	 * that element.
	 */
	private Map<String, Validator> keyVals = new HashMap<>();
	/**
	 * Looked up by exact runtime class; a subclass instance doesn't match its registered parent
	 * type.
	 */
	private Map<Class<?>, Validator> classVals = new HashMap<>();

	/**
	 * Only these boxed types are registered; Float, Short and others fall through to the
	 * structural checks and then fail.
	 */
	public ValidatorFactory() {
		addValidator( String.class, new TypeValidator( String.class ) );
		addValidator( Integer.class, new TypeValidator( Integer.class ) );
		addValidator( Long.class, new TypeValidator( Long.class ) );
		addValidator( Double.class, new TypeValidator( Double.class ) );
		addValidator( BigDecimal.class, new TypeValidator( BigDecimal.class ) );
		addValidator( Boolean.class, new TypeValidator( Boolean.class ) );
	}

	/*
	 * Add a customized validator based on the element key
	 */
	public void addValidator(String key, Validator v) {
		keyVals.put(key, v);
	}

	/*
	 * Add a customized validator based on the object class
	 */
	public void addValidator(Class<?> klass, Validator v) {
		classVals.put(klass, v);
	}

	/**
	 * Get the validator that is suitable to validate an (optional)key and an object
	 * 
	 * @param key
	 * @param o
	 * @return
	 */
	private Validator getSuitableValidator(String key, Object o) {
		// validators by key
		if ( key != null ) {
			if ( keyVals.containsKey( key ) ) {
				return keyVals.get( key );
			}
		}
		// Validators by class
		if ( o != null && classVals.containsKey( o.getClass() ) ) {
			return classVals.get( o.getClass() );
		}
		// structural validators (basic)
		if ( o instanceof List ) {
			// array
			List<?> list = ( List<?> ) o;
			// a generic array is supposed at the beginning to have all their elements of the same type of the first one
			if ( list.isEmpty() ) return null; // no first element to infer from
			try {
				// The first element's validator is reused for every element. If that fails, a List
				// is not a Map, so lookup ends in null and create throws.
				return new EachElementArrayValidator( create( key, list.get( 0 ) ) );
			} catch (ValidatorException e) {
				e.printStackTrace();
			}
		}
		if ( o instanceof Map ) {
			// map object
			@SuppressWarnings("unchecked")
			Map<String, Object> map = ( Map<String, Object> ) o;
			ObjectValidator ov = new ObjectValidator();
			// Each entry's key is passed down, so key validators apply at any nesting depth.
			for (Map.Entry<String, Object> e : map.entrySet()) {
				try {
					ov.addValidator(e.getKey(), create(e.getKey(), e.getValue()));
				} catch (ValidatorException e1) {
					e1.printStackTrace();
					return null; // a key without a validator: the whole object can't be inferred
				}
			}
			return ov;
		}
		// unsupported type
		return null;
	}

	/**
	 * Create a validator for an anonymous object (without a suggested key)
	 * @param o
	 * @return
	 * @throws ValidatorException
	 */
	public Validator create( Object o ) throws ValidatorException {
		return create( null, o );
	}

	/**
	 * Create a validator based on the specified object (and the eventual key)
	 * 
	 * @param key
	 * @param o
	 * @return
	 * @throws ValidatorException
	 */
	public Validator create( String key, Object o ) throws ValidatorException {
		// A null from lookup becomes an exception, so callers never receive a null validator.
		Validator val = getSuitableValidator(key, o);
		if (val != null) return val;
		throw new ValidatorException("Can't create a validator on elements key:[" + key + "] and obj:[" + o + "]");
	}

}
