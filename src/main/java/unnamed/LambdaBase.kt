package unnamed

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Common base for lambda classes.
 *
 * @see FunctionBase
 */
abstract class LambdaBase<out R>(override val arity: Int) : FunctionBase<R>, Serializable {

  /**
   * The string form is built by Reflection.renderLambdaToString, not Any's default.
   */
  override fun toString() = Reflection.renderLambdaToString(this)
}
