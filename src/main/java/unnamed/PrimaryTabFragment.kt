package unnamed

class PrimaryTabFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through getListType.
   */
  private var layoutId: Int = 774
  public override fun getListType(): Int {
    return layoutId
  }
}
