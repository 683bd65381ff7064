package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface ContextInitializer {
  /**
   * Implementations receive Glide and its registry, to register their components during setup.
   */
  void initialize(Context context, Glide glide, Registry registry);
}
