package androidx.lifecycle.p0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class c_2 {
  private val a_4 = InitializerViewModelFactoryBuilder()

  /**
   * Each call appends one entry; b passes every entry registered so far, in registration order.
   */
  fun <T : ViewModel> a(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
    a_4.addInitializer(clazz, initializer)
  }

  /**
   * Creates a new factory through the library builder, whose factory class is internal.
   */
  fun b(): ViewModelProvider.Factory {
    return a_4.build()
  }
}
