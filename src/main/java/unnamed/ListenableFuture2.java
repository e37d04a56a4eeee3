/*
 * Joins Future and FutureResult under one type without adding members.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ListenableFuture2<R> extends Future<R>, FutureResult<R> {

}
