/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseModel (the library is not served).
 * AppRepository extends it; Api keeps it as its model.
 */
package me.goldze.mvvmhabit.base;

public class BaseModel implements IModel {

    public BaseModel() {
    }

    @Override
    public void onCleared() {
    }
}
