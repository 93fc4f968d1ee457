package com.bravavo.timenode.www.utils;

/**
 * AndroidToJs.saveBitmap中创建但未使用的对象，没有任何行为
 */
public class BitmapDemo {

    public BitmapDemo() {
    }
}
