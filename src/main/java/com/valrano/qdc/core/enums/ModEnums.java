/*
 * Declares ModEnums, a public class that has no fields, methods or nested types.
 */
package com.valrano.qdc.core.enums;

public class ModEnums {
    
}
