/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingFunction (the library is not served).
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingFunction<T> {
    T call();
}
