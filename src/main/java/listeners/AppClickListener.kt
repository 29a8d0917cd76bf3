package listeners

import android.view.View
import com.valtavo.ultra.link.adapter.AppAdapter
import model.AppInfo

/**
 * A row tap in the app filter: adds the app's package to the adapter's selection, or takes it out
 * when it is there, and redraws that row.
 */
class AppClickListener(
    private val holder: AppAdapter.AppHolder,
    private val adapter: AppAdapter,
    private val info: AppInfo,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // remove returns false when the package was not selected, so one tap toggles it and never
        // adds it twice.
        if (!adapter.selected.remove(info.packageName)) {
            adapter.selected.add(info.packageName)
        }
        // Redraws only the row at the position given at construction.
        adapter.notifyItemChanged(position)
    }
}
