package unnamed

class ArtistFragment : FilterFragment() {
  /**
   * Fixed list type handed to FilterFragment through listType.
   */
  private var artistListType: Int = 772
  public override val listType: Int get() {
    return artistListType
  }
}
