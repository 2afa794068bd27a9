/*
 * Checks a String input with Apache Commons UrlValidator, allowing local hosts, and describes the
 * rule as the JSON schema uri format. A URL that fails the check yields an ERROR outcome, while
 * any exception is rethrown wrapped in a ValidatorException.
 */
package io.mivania.schemachecker.validators.business;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.validator.routines.UrlValidator;

public class URLValidator extends AbstractValidator {

	public static URLValidator onThis() {
		return new URLValidator();
	}

	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		try {
			String url = (String) object;
			// ALLOW_LOCAL_URLS lets hosts such as localhost pass; with no scheme list given, the
			// library accepts its default http, https and ftp schemes.
			UrlValidator val = new UrlValidator(UrlValidator.ALLOW_LOCAL_URLS);

			if (val.isValid(url)) {
				return ValidationUtils.createSuccessfulOutcome();
			} else {
				return new ValidationOutcome(EnumValidationState.ERROR, String.format(Consts.Messages.Errors.URI, url));
			}
		} catch (Exception e) {
			// This also catches a ClassCastException from a non-String input, so that input
			// propagates instead of producing an ERROR outcome.
			throw new ValidatorException(e);
		}

	}

	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		ret.put(Consts.JsonSchema.FORMAT, Consts.JsonSchema.Formats.URI);
		return ret;
	}

}
