/*
 * Defines a single-method predicate over T with default combinators. negate, and and or each wrap
 * this instance in a new lambda that calls test only when it is invoked, and and or short-circuit.
 * The companion builds negations and equality predicates.
 */
package androidx.core.util

import java.util.Objects

fun interface Predicate<T> {
    companion object {
        @JvmStatic
        fun <T> not(predicate: Predicate<T>): Predicate<T> {
            Objects.requireNonNull(predicate)
            return predicate.negate()
        }
        
        @JvmStatic
        fun <T> isEqual(o: T?): Predicate<T> {
            // A null argument gives a predicate that matches only null. Otherwise o.equals(target)
            // decides, so equals is never called on a null receiver.
            return if(o == null) {
                Predicate<T> { obj ->
                    obj == null
                }
            } else {
                Predicate<T> { target -> o == target }
            }
        }
    }

    fun test(t: T): Boolean

    fun negate(): Predicate<T> {
        return Predicate { t: T ->
            !this.test(
                t
            )
        }
    }

    fun and(predicate: Predicate<T>): Predicate<T> {
        Objects.requireNonNull(predicate)
        return Predicate { t: T ->
            test(
                t
            ) && predicate.test(t)
        }
    }

    fun or(predicate: Predicate<T>): Predicate<T> {
        Objects.requireNonNull(predicate)
        return Predicate { t: T ->
            test(
                t
            ) || predicate.test(t)
        }
    }
}
