/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingAction (the library is not served).
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
