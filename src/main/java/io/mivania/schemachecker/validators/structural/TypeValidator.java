/*
 * Checks that a value is of an expected Java class and describes that class as a JSON-Schema type.
 * Null always fails with NOT_NULL. BigDecimal and Long are checked by parsing the value's string
 * form, so the String "42" passes for Long; every other class requires an instance of it. equals
 * and hashCode depend only on klass, so two validators for the same class count as equal in sets
 * and maps.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.TypeUtils;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class TypeValidator extends AbstractValidator{
	private Class<?> klass;
	
	public static TypeValidator on(Class<?> klass){
		return new TypeValidator(klass);
	}
	
	public TypeValidator(Class<?> klass) {
		this.klass=klass;
	}



	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) {
		if(object==null){
			return new ValidationOutcome(EnumValidationState.ERROR, Consts.Messages.Errors.NOT_NULL);
		}
		
		try{
			// For BigDecimal, Integer 5 becomes "5" and parses, so it passes; "abc" throws
			// NumberFormatException, which the catch turns into an error outcome.
			if(klass==BigDecimal.class)
				new BigDecimal(object.toString());
			else if(klass==Long.class)
				new Long(object.toString());
			else if(!klass.isInstance(object))
				return getErrorOutcome(object);
		}catch(Exception e){
			// Any exception thrown while parsing becomes the same type-mismatch outcome.
			return getErrorOutcome(object);
		}
		
		return ValidationUtils.createSuccessfulOutcome();
	}
	
	private ValidationOutcome getErrorOutcome(Object object){
		ValidationOutcome ret=new ValidationOutcome();
		// The type name comes from TypeUtils, with the UNKNOWN message passed as its fallback
		// argument.
		ret.setReport(
				String.format(Consts.Messages.Errors.NOT_A, 
				TypeUtils.getJsonSchemaType(klass,Consts.Messages.Errors.UNKNOWN))
						);
		ret.setState(EnumValidationState.ERROR);
		return ret;
	}



	@Override
	public Map<String, Object> schema() {
		Map<String,Object> map=new LinkedHashMap<>();
		String type=TypeUtils.getJsonSchemaType(klass,Consts.Messages.Errors.UNKNOWN);
		map.put(Consts.JsonSchema.TYPE,type);
		// For the array type, additionalItems false is added as well.
		if(type.equals(Consts.JsonSchema.Types.ARRAY))
			map.put(Consts.JsonSchema.ADDITIONALITEMS, false);
		return map;
	}
	
	//Getter & Setter
	public Class<?> getKlass() {
		return klass;
	}
	public void setKlass(Class<?> klass) {
		this.klass = klass;
	}

	@Override
	public boolean equals(Object o) {
		// Both equals and hashCode assume klass is non-null.
		return o instanceof TypeValidator && klass.equals(((TypeValidator) o).klass);
	}

	@Override
	public int hashCode() {
		return klass.hashCode();
	}


}
