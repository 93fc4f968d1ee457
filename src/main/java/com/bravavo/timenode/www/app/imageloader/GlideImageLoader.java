/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.bravavo.timenode.www.app.imageloader;

public class GlideImageLoader {
}
