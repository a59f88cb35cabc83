package com.dd.syxjsjpz.utils

/** Outcome of an operation: success with data, or an error with a message. */
sealed class OptionResult<out T>

class OptionSuccess<out T>(val data: T) : OptionResult<T>()

class OptionError(val message: String? = null) : OptionResult<Nothing>()

/**
 * Shared instances: success carrying Unit, and an error with no message.
 */
val OPTION_SUCCESS: OptionResult<Unit> = OptionSuccess(Unit)

val OPTION_ERROR: OptionResult<Nothing> = OptionError()
