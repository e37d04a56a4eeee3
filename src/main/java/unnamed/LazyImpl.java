package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public final class LazyImpl<T> implements e72<T>, Serializable {

    public ResultSupplier<? extends T> initializer;
    public Object value;

    public LazyImpl(@NotNull ResultSupplier<? extends T> initializer) {
        nb2.c(initializer, "initializer");

        this.initializer = initializer;
        // A sentinel rather than null marks "not computed", so a null result is still cached.
        this.value = UninitializedMarker.INSTANCE;
    }

    //  创建后就是该状态,表示没有初始化
    public boolean isInitialized() {
        return (this.value != UninitializedMarker.INSTANCE);
    }

    @Override
    public T getValue() {
        //如果值为初始状态
        if (this.value == UninitializedMarker.INSTANCE) {
            //执行初始化方法获取值
            ResultSupplier<? extends T> initializer = this.initializer;
            nb2.a(initializer);

            T invoke = initializer.invoke();
            this.value = invoke;
            // Dropping the initializer after first use releases whatever it captured.
            this.initializer = null;
            return invoke;
        }

        return (T) this.value;
    }

    @NotNull
    @Override
    public String toString() {
        // Does not force initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
