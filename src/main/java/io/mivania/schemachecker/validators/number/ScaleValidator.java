package io.mivania.schemachecker.validators.number;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.string.RegexValidator;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Numeric validator checking that a value has at most the given number of decimals.
 */
public class ScaleValidator extends RegexValidator {

    private int maxScale;

    public static ScaleValidator on(int maxScale) {
        return new ScaleValidator(maxScale);
    }

    public ScaleValidator(int maxScale) {
        // With maxScale 2, "-12.34" matches and "12.345" fails. A leading plus sign or an exponent
        // never matches.
        super("^-?[0-9]+(\\.[0-9]{0," + maxScale + "})?$", String.format(Consts.Messages.Errors.NUM_MAX_DECIMAL, maxScale));
        this.maxScale = maxScale;
    }

    /**
     * Stripping zeros turns a Double 100.0 into "100". That lets it pass even when maxScale is 0.
     */
    @Override
    public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
        // a Double's text may be in scientific notation (1.0E7): count the decimals of its plain form
        return super.validate(object instanceof Double ? BigDecimal.valueOf((Double) object).stripTrailingZeros().toPlainString() : object, context);
    }
    
    @Override
	public Map<String, Object> schema() {
    	Map<String, Object> ret = new LinkedHashMap<String, Object>();
    	// With maxScale 2 this publishes multipleOf 0.01, held as a double.
    	ret.put(Consts.JsonSchema.MULTIPLEOF, Math.pow(10D, -maxScale));
    	return ret;
    }

}
