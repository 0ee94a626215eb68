package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.api.models.Dependent

import java.util.Stack
import kotlin.collections.contains as containsElement

/**
 * List and Stack helpers: null-safe list fallbacks, index helpers and Stack access that
 * returns `null` instead of throwing.
 */

fun <T> List<T>?.orEmptyList(): List<T> = this ?: mutableListOf()

fun <T> List<T>?.orEmptyListSafe(): List<T> = this ?: mutableListOf()

fun <T> List<T>.lastIndex(): Int = this.size - 1

fun <T> List<T>.firstIndex(): Int = this.indexOf(this.first())

/**
 * Uses the standard lastIndex property. For size 3, getNext(1) returns element 2 and getNext(2)
 * returns null.
 */
fun <T> List<T>.getNext(index: Int): T? = if (index < this.lastIndex) this[index + 1] else null

fun List<Any>?.isNotNullOrEmpty(): Boolean = hasElements()

/**
 * A null list gives false.
 */
fun ArrayList<*>?.isSingleElement(): Boolean = this?.size == 1

// delegates to the standard library's IntArray.contains
@JvmName("containsInt")
fun IntArray.contains(value: Int) = containsElement(value)

fun <T> List<T>?.hasElements(): Boolean = !this.isNullOrEmpty()

fun <T> List<T>?.orEmptyArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this.orEmptyListSafe())

fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()

/**
 * After pushes a, b, c this returns b. The stack is unchanged.
 */
fun <T> Stack<T>.peekSecondOrNull(): T? = if (size >= 2) this[size - 2] else null

fun <T> Stack<T>.popOrNull(): T? = if (isEmpty()) null else pop()

/**
 * Moves [item] to the front of the list, in place.
 *
 * Removes the first element whose `Dependent.id` equals the id of [item], if there is one,
 * and then inserts [item] at index `0`. The elements and [item] must be [Dependent]s.
 *
 * @param item The item to move to the front of the list. May be `null`, in which
 *             case this function no-ops.
 */
fun <T> ArrayList<T>.moveToFront(item: T?) {
    item?.let {
        // Only the first element with the same id is removed. When none matches, remove(null)
        // leaves the list as it is.
        val existing = firstOrNull { element -> (element as Dependent).id == (it as Dependent).id }
        this.remove(existing)
        this.add(0, it)
    }
}
