// Stand-in for Compose's scatter map under its minified names.
package v

object D_2 {
    val a = Any()
}

class x_2<K, V> : LinkedHashMap<K, V>() {
    val e get() = size

    fun b(key: K) = containsKey(key)

    fun a() = clear()

    fun i(key: K, value: V) {
        put(key, value)
    }

    fun e(key: K) = get(key)
}
