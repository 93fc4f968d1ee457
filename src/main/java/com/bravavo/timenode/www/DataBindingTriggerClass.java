/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.bravavo.timenode.www;

public class DataBindingTriggerClass {
}
