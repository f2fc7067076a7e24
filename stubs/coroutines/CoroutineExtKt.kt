// Stand-in for the shortened form of kotlinx.coroutines' launch with default arguments: a null context is the
// empty one; the mask of defaulted arguments is not needed here.
@file:JvmName("CoroutineExtKt")

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend () -> Unit, mask: Int): Job =
    scope.launchIn(context ?: EmptyCoroutineContext) { block() }
