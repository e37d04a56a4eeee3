/*
 * Holds a value computed on first request. A sentinel in value marks it as unset, and getValue
 * runs the initializer once and caches the result. toString reads the value only if it has already
 * been computed.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class LazyImpl<T> implements Lazy<T>, Serializable {

    public Function0<? extends T> initializer;
    public Object value;

    public LazyImpl(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    //  创建后就是该状态,表示没有初始化
    public boolean isInitialized() {
        return (this.value != UNINITIALIZED_VALUE.INSTANCE);
    }

    @Override
    public T getValue() {
        //如果值为初始状态
        if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
            //执行初始化方法获取值
            Function0<? extends T> initializer = this.initializer;
            Intrinsics.a(initializer);

            T invoke = initializer.invoke();
            // A null result is still stored and counts as initialized, since only the sentinel
            // means unset.
            this.value = invoke;
            // Dropping the initializer releases whatever it captured; it is never needed again
            // once value is set.
            this.initializer = null;
            return invoke;
        }

        return (T) this.value;
    }

    @NotNull
    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
