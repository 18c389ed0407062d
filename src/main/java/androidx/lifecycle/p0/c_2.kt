package androidx.lifecycle.p0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

class c_2 {
  private val a_4 = mutableListOf<ViewModelInitializer<*>>()

  /**
   * Each call appends one entry; b passes every entry registered so far, in registration order.
   */
  fun <T : ViewModel> a(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
    a_4.add(ViewModelInitializer(clazz.java, initializer))
  }

  /**
   * Creates a new instance of the [InitializerViewModelFactory].
   */
  fun b(): ViewModelProvider.Factory {
    return InitializerViewModelFactory(*a_4.toTypedArray())
  }
}
