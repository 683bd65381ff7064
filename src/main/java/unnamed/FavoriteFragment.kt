package unnamed

class FavoriteFragment : FilterFragment() {
  /**
   * Fixed list type handed to FilterFragment through listType.
   */
  private var layoutId: Int = 772
  public override val listType: Int get() {
    return layoutId
  }
}
