/*
 * Checks how EasyMainActivity builds its page from intent extras. className picks the fragment
 * shown in the container, title fills the toolbar, other extras reach the fragment's arguments,
 * and showTitle=false hides the toolbar. open() builds and sets up the activity with the given
 * extras, and page() reads back the fragment in the container.
 */
package com.vellarex.ibd.base.model.easy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EasyMainActivityTest {

    /**
     * A minimal page whose text comes from the "greeting" argument, so it shows whether intent
     * extras arrive as fragment arguments.
     */
    class SamplePage : BaseFragment() {
        override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater!!.context).apply { text = requireArguments().getString("greeting") }
    }

    private fun open(extras: Intent.() -> Unit): EasyMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java).apply(extras)
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    private fun EasyMainActivity.page() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun showsPageNamedByClassNameWithTitleAndArguments() {
        val activity = open {
            putExtra("className", SamplePage::class.java.name)
            putExtra("title", "示例")
            // The activity itself does not use "greeting", yet it must reach requireArguments() on
            // the page.
            putExtra("greeting", "你好")
        }
        val page = activity.page()
        assertTrue(page is SamplePage)
        assertEquals("你好", (page!!.view as TextView).text.toString())
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("示例", toolbar.title.toString())
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun missingOrBadClassNameShowsErrorInfoFragment() {
        // Three fallback cases, each ending in ErrorInfoFragment: no className at all, a class
        // that does not exist, and a class that exists but is not a fragment.
        assertTrue(open { putExtra("showTitle", false) }.page() is ErrorInfoFragment)
        assertTrue(open { putExtra("className", "com.example.NoSuchPage") }.page() is ErrorInfoFragment)
        assertTrue(open { putExtra("className", String::class.java.name) }.page() is ErrorInfoFragment)
        // The toolbar check opens a new activity because the activity from the first case was not
        // kept.
        val hidden = open { putExtra("showTitle", false) }
        assertEquals(View.GONE, hidden.findViewById<Toolbar>(R.id.toolbar).visibility)
    }
}
