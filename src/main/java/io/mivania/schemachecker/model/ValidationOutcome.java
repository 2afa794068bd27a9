package io.mivania.schemachecker.model;

/**
 * Possible outcome of a validation validation has the possibility to have a (
 * json format ) message in case of error and warning state
 */
public class ValidationOutcome {

    // it can be: a map a list or an array
    private Object report;

    // default value if the state is not specified is ERROR
    private EnumValidationState state = EnumValidationState.ERROR;

    public ValidationOutcome() {
    }

    public ValidationOutcome(EnumValidationState state) {
        this.state = state;
    }

    public ValidationOutcome(EnumValidationState state, Object report) {
        this.state = state;
        this.report = report;
    }

    /**
     * Only ERROR counts here; a WARNING outcome returns false.
     */
    public Boolean hasErrors() {
        if (state.equals(EnumValidationState.ERROR)) {
            return true;
        }
        return false;
    }

    public Boolean hasWarnings() {
        if (state.equals(EnumValidationState.WARNING)) {
            return true;
        }
        return false;
    }

    public Object getReport() {
        return report;
    }

    public void setReport(Object report) {
        this.report = report;
    }

    public EnumValidationState getState() {
        return state;
    }

    public void setState(EnumValidationState state) {
        this.state = state;
    }

    /**
     * Keeps the most severe state: ERROR is never replaced, WARNING yields only to ERROR, SUCCESS
     * takes any new state. E.g. SUCCESS, then WARNING, then SUCCESS ends as WARNING.
     */
    public void updateState(EnumValidationState state) {
        if (this.getState() == EnumValidationState.WARNING && state.equals(EnumValidationState.ERROR)) {
            this.setState(state);
        }
        if (this.getState() == EnumValidationState.SUCCESS) {
            this.setState(state);
        }
    }

    @Override
	public String toString() {
		return "ValidationOutcome [report=" + report + ", state=" + state + "]";
	}
    
}
