package unnamed;

import android.content.Context;

@Deprecated
public interface ContextInitializer {
  /**
   * Implementations receive the builder and the default options to adjust during setup.
   */
  void initialize(Context context, SetupBuilder builder, SetupOptions defaultOptions);
}
