package unnamed

import java.io.Serializable

/**
 * Common base for lambda classes.
 *
 * @see TypedFunction
 */
abstract class LambdaBase<out R>(val arity: Int) : TypedFunction<R>, Serializable {

  /**
   * The string form is built by Reflection.renderLambdaToString, not Any's default.
   */
  override fun toString() = Reflection.renderLambdaToString(this)
}
