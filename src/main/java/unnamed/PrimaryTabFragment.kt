package unnamed

class PrimaryTabFragment : FilterFragment() {
  /**
   * Fixed list type handed to FilterFragment through listType.
   */
  private var layoutId: Int = 774
  public override val listType: Int get() {
    return layoutId
  }
}
