package io.mivania.schemachecker.annotations;

public @interface Regex {
	String value();
}
