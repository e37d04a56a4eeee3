/*
 * Marks a deprecated binding type that adds nothing to BaseBinding.
 */
package unnamed;

@Deprecated
public interface LegacyBinding extends BaseBinding {
}
