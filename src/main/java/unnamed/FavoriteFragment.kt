package unnamed

class FavoriteFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through getListType.
   */
  private var layoutId: Int = 772
  public override fun getListType(): Int {
    return layoutId
  }
}
