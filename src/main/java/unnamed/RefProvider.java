/*
 * Supplies the OkHttp Protocol an implementer uses, declared never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import okhttp3.Protocol;

public interface RefProvider {

    @NotNull
    Protocol getProtocol();
}
