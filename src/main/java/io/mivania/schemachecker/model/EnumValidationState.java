package io.mivania.schemachecker.model;

/**
 * Possible states of a validation operation
 */
public enum EnumValidationState {
	/**
	 * Declaration order carries no meaning; ValidationOutcome.updateState alone ranks ERROR above
	 * WARNING above SUCCESS.
	 */
	SUCCESS,
	ERROR,
	WARNING
}
