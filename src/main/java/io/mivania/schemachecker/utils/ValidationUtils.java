package io.mivania.schemachecker.utils;

import io.mivania.schemachecker.annotations.Regex;
import io.mivania.schemachecker.annotations.RequiredField;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.string.RegexValidator;
import io.mivania.schemachecker.validators.structural.AndValidator;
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
		// Only fields declared on this class are mapped, not inherited ones. Every declared field
		// becomes a property, static ones included.
		Field[] fields = kl.getDeclaredFields();
		ObjectValidator ret = new ObjectValidator();

		for (Field field : fields) {
			// The base check is the field's declared type; a @Regex value adds a pattern check
			// that must also pass.
			Validator validator = new TypeValidator(field.getType());
			Regex regex = field.getAnnotation( Regex.class );
			if ( regex != null ) {
				validator = AndValidator.on( validator, new RegexValidator( regex.value() ) );
			}
			// Fields without @RequiredField are registered as optional.
			if ( field.getAnnotation( RequiredField.class ) != null ) {
				ret.addRequired( field.getName(), validator );
			} else {
				ret.addOptional( field.getName(), validator );
			}
		}
		return ret;
	}

}
