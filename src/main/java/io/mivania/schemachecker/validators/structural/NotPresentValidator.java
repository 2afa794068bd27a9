/*
 * Requires that a value be absent: any non-null value gives ERROR with the TYPE_NULL message,
 * while null gives SUCCESS with no report. Its schema declares the JSON-Schema null type.
 * MapScopeValidator skips instances of this class when building a schema.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.Map;

public class NotPresentValidator extends AbstractValidator{

	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
			ValidationOutcome ret=new ValidationOutcome();
			if(object!=null){
				ret.setState(EnumValidationState.ERROR);
				ret.setReport(Consts.Messages.Errors.TYPE_NULL);
			}else{
				ret.setState(EnumValidationState.SUCCESS);
			}
			return ret;
	}
	
	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret=new LinkedHashMap<>();
		ret.put(Consts.JsonSchema.TYPE, Consts.JsonSchema.Types.NULL);
		return ret;
	}

}
