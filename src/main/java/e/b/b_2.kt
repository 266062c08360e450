/*
 * Compares two values null-safely in natural order, with null sorting before any value, and
 * supplies a natural-order comparator.
 */
@file:JvmName("b_2")

package e.b

public fun <T : Comparable<*>> a(a: T?, b: T?): Int {
    // Same reference counts as equal, including both being null.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * 返回一个比较器，它按自然排序对 [Comparable] 对象进行排序，即假设比较的对象实现了 [Comparable] 接口。
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> a(): Comparator<T> = naturalOrder<T>() as Comparator<T>
