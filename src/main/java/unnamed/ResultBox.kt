/* Boxes and unboxes kotlin.Result for Java callers, which can't call its mangled members. */
package unnamed

object ResultBox {
    @JvmStatic fun success(value: Any?): Any = Result.success(value)

    @JvmStatic fun failure(error: Throwable): Any = Result.failure<Any?>(error)

    @JvmStatic fun errorOf(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()

    @JvmStatic fun valueOf(result: Any): Any? = (result as Result<*>).getOrNull()
}
