package io.mivania.schemachecker.annotations;

public @interface RequiredField {

}
