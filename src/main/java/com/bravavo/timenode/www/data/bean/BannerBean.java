/*
 * Wraps one image value of any type. The no-argument constructor leaves it null until setImg is
 * called.
 */
package com.bravavo.timenode.www.data.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    private Object img;//图片资源id

    public BannerBean() {
    }

    public BannerBean(Object img) {
        this.img = img;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }
}
