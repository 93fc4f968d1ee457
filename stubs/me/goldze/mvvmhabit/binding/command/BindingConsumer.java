/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingConsumer (the library is not served).
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
