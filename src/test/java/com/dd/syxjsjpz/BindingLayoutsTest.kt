/*
 * Lists each R.layout field that DataBinderMapperImpl knows by its tag (the layout name plus
 * "_0"). Each one is inflated through DataBindingUtil under AppTheme. The test checks that the
 * binding is attached to its root and that every public View field of the binding class is set.
 */
package com.dd.syxjsjpz

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every data-binding layout inflates through the mapper into its binding, with no null view field. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingLayoutBinds() {
        // The app theme is applied so that themed attributes in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = R.layout::class.java.fields.filter {
            DataBinderMapperImpl().getLayoutId("layout/${it.name}_0") != 0
        }
        // Pins the count of binding layouts, so adding or removing one changes this number.
        assertEquals(40, layouts.size)
        for (field in layouts) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false)
            assertEquals(field.name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The instance is the generated subclass; its superclass is the binding class that
            // declares the public View fields.
            binding.javaClass.superclass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${field.name}.${it.name}", it.get(binding)) }
        }
    }
}
