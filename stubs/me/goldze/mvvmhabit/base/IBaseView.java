/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.IBaseView (the library is not served).
 * Written from this project's callers: the three hooks BaseActivity and BaseFragment run.
 */
package me.goldze.mvvmhabit.base;

public interface IBaseView {
    /** Reads the start parameters (intent extras / arguments); runs before the view is bound. */
    void initParam();

    /** Fills the bound view once binding and view model are wired. */
    void initData();

    /** Registers the screen's observers on view-model events. */
    void initViewObservable();
}
