package unnamed

class ArtistFragment : AdFilterFragment() {
  /**
   * Fixed list type handed to AdFilterFragment through listType.
   */
  private var artistListType: Int = 772
  public override val listType: Int get() {
    return artistListType
  }
}
