/*
 * Accepts only numbers strictly less than a bound fixed at construction, comparing both as
 * BigDecimal. The same rule is described as a JSON schema maximum flagged exclusive.
 */
package io.mivania.schemachecker.validators.number;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class LTValidator extends AbstractValidator  {

	/**
	 * The bound, written unchanged into the schema and into the failure report.
	 */
	protected Number value;
	
	public static LTValidator on(Number value) {
		return new LTValidator(value);
	}
	
	public LTValidator(Number value) {
		this.value = value;
	}

	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		try {
			Number num = null;
			Boolean success = false;
			try {
				num = (Number) object;
				BigDecimal bigDecimalNum = new BigDecimal(num.toString());
				BigDecimal bigDecimalValue = new BigDecimal(value.toString());
				// Strict test: with bound 10, an input of 9.99 passes, while 10 or 10.0 compares
				// as 0 and fails. Both sides go through decimal text so mixed numeric types
				// compare exactly, and text like NaN throws NumberFormatException into the outer
				// catch.
				success = (bigDecimalValue.compareTo(bigDecimalNum) > 0);
			} catch (ClassCastException e) {
				// A non-Number input is reported with the same bound message as a number that is
				// too large.
				return getErrorOutcome(object);
			}

			if (success)
				return new ValidationOutcome(EnumValidationState.SUCCESS);
			else
				return getErrorOutcome(object);

		} catch (Exception e) {
			// This also catches the failure from a null input, whose toString call throws.
			return new ValidationOutcome(EnumValidationState.ERROR, e);
		}
	}
	
	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		ret.put(Consts.JsonSchema.MAXIMUM, this.value);
		ret.put(Consts.JsonSchema.EXCLUSIVEMAXIMUM, true);
		return ret;
	}

	/**
	 * The message is built from the bound alone, whatever object was rejected.
	 */
	protected ValidationOutcome getErrorOutcome(Object object) {
		ValidationOutcome ret = new ValidationOutcome();
		ret.setReport(String.format(Consts.Messages.Errors.NUM_LT, this.value.toString()));
		ret.setState(EnumValidationState.ERROR);
		return ret;
	}
	

}
