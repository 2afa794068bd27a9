package io.mivania.schemachecker.utils;

import io.mivania.schemachecker.annotations.RequiredField;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.lang.reflect.Field;

/**
 * Utility for converting some objects used in validation to other data layers
 * 
 *
 */
public class ValidationUtils {


	/**
	 * Create a successful validation outcome
	 * 
	 * @return
	 */
	public static ValidationOutcome createSuccessfulOutcome() {
		return new ValidationOutcome( EnumValidationState.SUCCESS );
	}


	/**
	 * Create a validator with the default fields auto mapped
	 * 
	 * @param kl
	 * @return
	 */
	public static ObjectValidator create( Class<?> kl ) {
		Field[] fields = kl.getDeclaredFields();
		ObjectValidator ret = new ObjectValidator();

		for (Field field : fields) {
			if ( field.getAnnotation( RequiredField.class ) != null ) {
				ret.addRequired( field.getName(), new TypeValidator(field.getType()) );
			} else {
				ret.addOptional( field.getName(), new TypeValidator(field.getType()) );
			}
		}
		return ret;
	}

}
