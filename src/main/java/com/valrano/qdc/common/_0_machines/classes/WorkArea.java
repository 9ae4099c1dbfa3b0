/*
 * Declares the public class WorkArea, which has no fields, constructors or methods.
 */
package com.valrano.qdc.common._0_machines.classes;

public class WorkArea {

}
