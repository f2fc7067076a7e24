/*
 * A fixed-capacity last-in-first-out pool of any objects that implements the androidx Pool
 * contract. The public items array and size counter are shared by push, release and acquire. Each
 * method works only on the top slot, index size.
 */
package app.pool

import androidx.core.util.Pools.Pool

class ObjectPool(maxSize: Int) : Pool<Any> {
    val items: Array<Any?>
    var size = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() : this(256)

    /**
     * Unlike release, this does no duplicate check, and it drops the item without notice when the
     * pool is full.
     */
    fun push(t: Any?) {
        if (size < items.size) {
            items[size] = t
            size++
        }
    }

    override fun release(instance: Any): Boolean {
        var isInPool = false
        for (i in 0 until size) {
            if (items[i] === instance) {
                isInPool = true
                break
            }
        }
        check(!isInPool) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val index = size - 1
            val element = items[index] as Any
            items[index] = null
            size--
            return element
        }
        return null
    }
}
