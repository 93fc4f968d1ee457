/*
 * Spins a view one full turn about its vertical axis: initialize records the view's centre and
 * fixes an 800 ms decelerating run, and each frame applyTransformation turns the camera by 360
 * times the interpolated time around that centre.
 */
package com.bravavo.timenode.www.function.activities.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * 拆红包中部动画
 */
public class AwardRotateAnimation extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;

    /**
     * 初始化方法
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        //图片的宽为width，高为height
        super.initialize(width, height, parentWidth, parentHeight);
        // 以图片的中心旋转
        centerX = width / 2;
        centerY = height / 2;
        // Set in initialize, so these replace any duration or interpolator set before the
        // animation starts.
        setDuration(800);// 设置动画的显示时间
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();// 获取矩阵
        // save and restore stop each frame's rotation adding onto the last; at time 0.5 the angle
        // is 180 degrees.
        camera.save();//保存当前状态
        camera.rotateY(360 * interpolatedTime);// 沿y轴做360度变换
        camera.getMatrix(matrix);// 把3D效果应用到matrix上
        // Shifting the centre to the origin and back makes the turn pivot on the middle, e.g.
        // (100, 50) for a 200 by 100 view.
        matrix.preTranslate(-centerX, -centerY);//正数向右移动，负数向左移动
        matrix.postTranslate(centerX, centerY);//正数向下移动，负数向上移动
        camera.restore();//恢复状态
    }

}
