package com.meldelia.interfaces

/**
 * Called from the no-internet message's retry button with the position the screen passed.
 */
interface InternetConnection {
    fun Retry(pos: Int)
}
