package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * 处理请求和响应的转换
 *
 *
 * @param <F> 来源类型
 * @param <T> 结果类型
 */
public interface ResponseConverter<F, T> {
  /** 返回由 {@code value} 转换得到的 {@code T} 类型实例. */
  T convert(F value) throws IOException;

  /**
   * 转换工厂类
   */
  abstract class Factory {
    /**
     * 获得一个将 {@link ResponseBody} 转化为 {@code type} 的转换器, 默认返回 {@code null}.
     *
     * @param type 需要转化的类型.
     * @param annotations 注解.
     * @param retrofit Retrofit实例.
     */
    public ResponseConverter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations, Retrofit retrofit) {
      // All three directions return null by default, so a subclass overrides only the conversions
      // it supports.
      return null;
    }

    /**
     * 获得一个将 {@code type} 转化为 {@link RequestBody} 的转换器, 默认返回 {@code null}.
     *
     * @param type 需要转化的类型.
     * @param parameterAnnotations 参数上的注解
     * @param methodAnnotations 方法上的注解
     * @param retrofit Retrofit实例.
     */
    public ResponseConverter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return null;
    }

    /**
     * 获得一个将 {@code type} 转化为 {@link String} 的 {@link ResponseConverter} 对象, 默认返回 {@code null}.
     *
     * @param type 需要转化的类型.
     * @param annotations 注解.
     * @param retrofit Retrofit实例.
     */
    public ResponseConverter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                        Retrofit retrofit) {
      return null;
    }

    /**
     * 获取 {@code type} 第 {@code index} 个类型参数的上界.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      // Exposed statically so subclasses can inspect generic parameters without calling Utils
      // themselves.
      return Utils.getParameterUpperBound(index, type);
    }

    /**
     * 获取 {@code type} 的原始类型.
     */
    public static Class<?> getRawType(Type type) {
      // For example, the raw type of List<String> is List.
      return Utils.getRawType(type);
    }
  }
}
