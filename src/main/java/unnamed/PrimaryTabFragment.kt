package unnamed

class PrimaryTabFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through listType.
   */
  private var layoutId: Int = 774
  public override val listType: Int get() {
    return layoutId
  }
}
