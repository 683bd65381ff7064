package unnamed

class GenreFragment : FilterFragment() {
  /**
   * Fixed list type handed to FilterFragment through listType.
   */
  private var type: Int = 774
  public override val listType: Int get() {
    return type
  }
}
