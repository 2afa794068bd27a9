package io.mivania.schemachecker.model;

/**
 * Context for validation validation is optionally preceded to define the
 * validation as request scope dependent, e.g. mandatory field depends on if
 * it's a PUT or POST request
 */
public class ValidationContext {

    /**
     * A null scope means no request scope was given; AbstractValidator builds such contexts for
     * the scope-less validate call.
     */
    private RequestScope scope;
    /**
     * The object validation started from; AbstractValidator sets it to the same object passed to
     * validate.
     */
    private Object input;

    public ValidationContext() {
    }

    public ValidationContext(RequestScope scope, Object input) {
        this.scope = scope;
        this.input = input;
    }

    public RequestScope getScope() {
        return scope;
    }

    public void setScope(RequestScope scope) {
        this.scope = scope;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }
    
    @Override
	public String toString() {
		return "ValidationContext [scope=" + scope + ", input=" + input + "]";
	}

}
