/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingCommand (the library is not served).
 * A command a layout binds to a view (see binding.viewadapter.view.ViewAdapter.onClickCommand).
 */
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;
    private BindingFunction<Boolean> canExecute0;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute0) {
        this.execute = execute;
        this.canExecute0 = canExecute0;
    }

    /** Runs the action, if there is one and it may run now. */
    public void execute() {
        if (execute != null && canExecute0()) {
            execute.call();
        }
    }

    /** Runs the consumer with the parameter, if there is one and it may run now. */
    public void execute(T parameter) {
        if (consumer != null && canExecute0()) {
            consumer.call(parameter);
        }
    }

    private boolean canExecute0() {
        return canExecute0 == null || Boolean.TRUE.equals(canExecute0.call());
    }
}
