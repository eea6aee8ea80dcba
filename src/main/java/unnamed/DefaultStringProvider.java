/*
 * Lookup that ignores the key and always returns the supplied default value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DefaultStringProvider extends BaseStringProvider {
  @Override
  public final String getDefaultValue(@Nullable String key, String defaultValue) {
    return defaultValue;
  }
}
