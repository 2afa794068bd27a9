package io.mivania.schemachecker.dao;

import io.mivania.schemachecker.exceptions.ValidatorFactoryException;
import io.mivania.schemachecker.validators.Validator;

/**
 * Data access object to retrieve validators.
 * 
 * @param <K>
 *          the type of the key identifying a particular validator.
 */
public interface ValidatorFactory<K> {

  /**
   * Returns the validator identified by key for values of klass.
   */
  public Validator get(K key, Class<?> klass) throws ValidatorFactoryException;
}
