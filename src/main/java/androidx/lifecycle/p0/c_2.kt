package androidx.lifecycle.p0

import androidx.lifecycle.g0
import androidx.lifecycle.i0
import kotlin.reflect.KClass

class c_2 {
  private val a_4 = mutableListOf<f_2<*>>()

  /**
   * Each call appends one entry; b passes every entry registered so far, in registration order.
   */
  fun <T : g0> a(clazz: KClass<T>, initializer: a.() -> T) {
    a_4.add(f_2(clazz.java, initializer))
  }

  /**
   * Creates a new instance of the [b_2].
   */
  fun b(): i0.b_2 {
    return b_2(*a_4.toTypedArray())
  }
}
