/*
 * Looks up a validator by class and a string pointer.
 */
package io.mivania.schemachecker.dao;

import io.mivania.schemachecker.exceptions.ValidatorRegistryException;
import io.mivania.schemachecker.validators.Validator;

/**
 * Gathers all validators and provides them.
 */
public interface ValidatorRegistry {

	/**
	 * Declares ValidatorRegistryException for a failed lookup.
	 */
	public Validator get(final Class<?> klass, final String pointer) throws ValidatorRegistryException;

}
