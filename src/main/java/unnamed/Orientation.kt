package unnamed

/**
 * Ordinals follow declaration order: VERTICAL is 0 and HORIZONTAL is 1.
 */
enum class Orientation {
  /** 垂直方向  */
  VERTICAL,
  /** 水平方向  */
  HORIZONTAL
}
