/*
 * Defines a RuntimeException subclass that can carry a message or none.
 */
package unnamed

// Custom exceptions.
class AppException : RuntimeException {
    constructor(message: String?) : super(message) {}
    constructor() : super() {}

}
