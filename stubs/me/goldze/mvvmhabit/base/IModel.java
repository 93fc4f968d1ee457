/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.IModel (the library is not served).
 */
package me.goldze.mvvmhabit.base;

public interface IModel {
    /** Called when the view model that holds this model is cleared. */
    void onCleared();
}
