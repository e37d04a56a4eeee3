package unnamed;

import java.util.List;

/**
 * Callback receiving a list of strings.
 */
public interface ListCallback {
  void onSuccess(List<String> data);

  void onComplete();
}
