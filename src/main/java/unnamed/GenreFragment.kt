package unnamed

class GenreFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through listType.
   */
  private var type: Int = 774
  public override val listType: Int get() {
    return type
  }
}
