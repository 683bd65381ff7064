/*
 * Turns an array into a List through java.util.Arrays.asList.
 */
package unnamed

/**
 * 获取一个数组的列表.
 */
fun <T> Array<out T>.asList(): List<T> {
    return java.util.Arrays.asList(*this)
}
