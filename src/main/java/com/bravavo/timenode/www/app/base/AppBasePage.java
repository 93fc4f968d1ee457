/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravavo.timenode.www.app.base;

public class AppBasePage {
}
