package unnamed

class FavoriteFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through listType.
   */
  private var layoutId: Int = 772
  public override val listType: Int get() {
    return layoutId
  }
}
